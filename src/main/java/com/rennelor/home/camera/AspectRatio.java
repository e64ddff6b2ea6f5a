/*
 * A width-to-height ratio stored in lowest terms. of divides both sides by their greatest common
 * divisor, and matches reduces a Size the same way before comparing it. For example, of(1920,
 * 1080) becomes 16:9, and a 1280x720 size reduces by 80 to 16:9, so it matches.
 */
package com.rennelor.home.camera;

/**
 * 宽高比，约分后保存。
 */
public class AspectRatio {
    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        // The divisor is 0 only when both sides are 0; the pair is then kept as given, which
        // avoids a division by zero.
        return gcd == 0 ? new AspectRatio(x, y) : new AspectRatio(x / gcd, y / gcd);
    }

    /**
     * Uses Euclid's algorithm: for 1920 and 1080 the pairs run through (1080, 840), (840, 240),
     * (240, 120) and (120, 0), returning 120.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(Size size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        // A 0x0 size has a divisor of 0 and never matches.
        return gcd != 0 && mX == size.getWidth() / gcd && mY == size.getHeight() / gcd;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).mX == mX && ((AspectRatio) o).mY == mY;
    }

    @Override
    public int hashCode() {
        // Rotates mX by 16 bits before the XOR, so 16:9 and 9:16 get different hashes; equal
        // ratios always get equal hashes, which keeps the class consistent with equals.
        return mY ^ ((mX << (Integer.SIZE / 2)) | (mX >>> (Integer.SIZE / 2)));
    }
}
