/*
 * Jackson-bound result holding filename and imgurl, both null until set, with unknown keys
 * ignored. The key imgurl is all lower case, unlike imgUrl in ImageInfo.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class UploadedImage {
    private String filename;
    private String imgurl;

    public final String getFilename() {
        return this.filename;
    }

    public final String getImgurl() {
        return this.imgurl;
    }

    public final void setFilename(String filename) {
        this.filename = filename;
    }

    public final void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
