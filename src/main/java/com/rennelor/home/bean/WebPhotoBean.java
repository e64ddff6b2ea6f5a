package com.rennelor.home.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Carries a list of bitmaps together with a position index.
 */
public class WebPhotoBean {

    private ArrayList<Bitmap> imgUrls;

    /**
     * Not checked against the list size; any int is stored.
     */
    private int position;

    public WebPhotoBean(ArrayList<Bitmap> imgUrls, int position) {
        this.imgUrls = imgUrls;
        this.position = position;
    }

    public ArrayList<Bitmap> getImgUrls() {
        // A null list yields a new empty list on every call, so anything added to that list is
        // lost.
        return imgUrls == null ? new ArrayList<>() : imgUrls;
    }

    public void setImgUrls(ArrayList<Bitmap> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
