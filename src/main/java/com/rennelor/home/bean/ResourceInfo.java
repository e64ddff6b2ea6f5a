package com.rennelor.home.bean;

/**
 * 一张已上传的图片。position is its place among the selected images (from 1); the natural order
 * is by position, so the pictures keep the order the user picked them in.
 */
public class ResourceInfo implements Comparable<ResourceInfo> {
    private int position;
    private String picId;
    private String resourcepath;
    private int width;
    private int height;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getResourcepath() {
        return resourcepath;
    }

    public void setResourcepath(String resourcepath) {
        this.resourcepath = resourcepath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int compareTo(ResourceInfo o) {
        return Integer.compare(position, o.position);
    }
}
