/*
 * Holds one image URL in a public field that is set by the constructor. The field can be used
 * directly or through two getter and setter pairs that differ only in letter case.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ImageInfo {
    public String imgUrl;

    public ImageInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    /**
     * getimgUrl and getImgUrl return the same field.
     */
    public final String getimgUrl() {
        return this.imgUrl;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setimgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
