package com.rennelor.home.api;

/**
 * Counts of a list reply: pages and rows in all.
 */
public class Parms {
    private int pageCount;
    private int totalCount;

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
