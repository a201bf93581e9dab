/*
 * Jackson-bound pair of customername and lid, with unknown keys ignored. Both start as empty
 * strings, so the getters return non-null until a setter stores null.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class CustomerInfo {
    private String customername = "";
    private String lid = "";

    public final String getCustomername() {
        return this.customername;
    }

    public final String getLid() {
        return this.lid;
    }

    /**
     * Null is accepted here and replaces the empty default.
     */
    public final void setCustomername(String customername) {
        this.customername = customername;
    }

    public final void setLid(String lid) {
        this.lid = lid;
    }
}
