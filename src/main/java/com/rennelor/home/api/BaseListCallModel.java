package com.rennelor.home.api;

import java.util.List;

/**
 * A reply that carries a list in data, with its paging (paged lists) or parms (counted lists).
 */
public class BaseListCallModel<T> extends CallModel {
    private List<T> data;
    private Paging paging;
    private Parms parms;

    public List<T> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public Parms getParms() {
        return parms;
    }

    /** Which page this is and whether it is the last one. */
    public static class Paging {
        private int pageIndex;
        private boolean last;

        public int getPageIndex() {
            return pageIndex;
        }

        public boolean isLast() {
            return last;
        }
    }
}
