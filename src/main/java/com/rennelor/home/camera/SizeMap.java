/*
 * Groups sizes by reduced aspect ratio, with each group kept in a set sorted by area.
 */
package com.rennelor.home.camera;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 按宽高比分组的相机尺寸。
 */
public class SizeMap {
    private final Map<AspectRatio, SortedSet<Size>> mRatios = new HashMap<>();

    /** Adds a size to its ratio's group; false if it is already there. */
    public boolean add(Size size) {
        // Scans the existing ratios one by one and puts the size into the first group it matches.
        for (AspectRatio ratio : mRatios.keySet()) {
            if (ratio.matches(size)) {
                // A TreeSet rejects a size whose area compares equal; within one ratio, equal area
                // means the same dimensions, so only true duplicates are refused.
                return mRatios.get(ratio).add(size);
            }
        }
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        // A new group is keyed by the reduced ratio, so later sizes with that ratio find it
        // through matches.
        mRatios.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        mRatios.clear();
    }
}
