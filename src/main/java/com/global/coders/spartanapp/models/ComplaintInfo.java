/*
 * Small Jackson-bound pair of Strings, nature_of_complaints and nid, both null until set, with
 * unknown keys ignored. Its key is plural, unlike nature_of_complaint in ComplaintRecord and
 * ComplaintDetail.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ComplaintInfo {
    private String nature_of_complaints;
    private String nid;

    public final String getNature_of_complaints() {
        return this.nature_of_complaints;
    }

    public final String getNid() {
        return this.nid;
    }

    public final void setNature_of_complaints(String nature_of_complaints) {
        this.nature_of_complaints = nature_of_complaints;
    }

    public final void setNid(String nid) {
        this.nid = nid;
    }
}
