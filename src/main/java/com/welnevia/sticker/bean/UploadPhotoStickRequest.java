package com.welnevia.sticker.bean;

/**
 * Adds a picture to the sticker catalogue: url, its description (the name) and level 0..3.
 */
public class UploadPhotoStickRequest {

    private String url;
    private String description;
    private int level;

    public UploadPhotoStickRequest(String url, String description, int level) {
        this.url = url;
        this.description = description;
        this.level = level;
    }
}
