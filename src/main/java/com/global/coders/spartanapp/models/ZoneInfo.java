/*
 * Jackson-bound zone entry with zid, zonecode and zonename Strings, null until set, with unknown
 * keys ignored.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ZoneInfo {
    /**
     * zid is independent of zonecode and zonename; nothing here ties the three together.
     */
    private String zid;
    private String zonecode;
    private String zonename;

    public final String getZid() {
        return this.zid;
    }

    public final String getZonecode() {
        return this.zonecode;
    }

    public final String getZonename() {
        return this.zonename;
    }

    public final void setZid(String zid) {
        this.zid = zid;
    }

    public final void setZonecode(String zonecode) {
        this.zonecode = zonecode;
    }

    public final void setZonename(String zonename) {
        this.zonename = zonename;
    }
}
