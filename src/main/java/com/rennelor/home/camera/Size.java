/*
 * An immutable width and height whose natural order is by area.
 */
package com.rennelor.home.camera;

/**
 * 相机尺寸（宽、高），按面积从小到大排序。
 */
public class Size implements Comparable<Size> {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int compareTo(Size another) {
        // Returns the difference in area: 1920x1080 against 1280x720 gives 2073600 - 921600 =
        // 1152000, which is positive. Sizes with equal area, such as 4x1 and 2x2, compare as 0.
        return mWidth * mHeight - another.mWidth * another.mHeight;
    }
}
