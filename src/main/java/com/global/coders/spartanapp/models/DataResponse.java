/*
 * Serializable holder of four Strings: a data payload plus a status code, description and title,
 * all null until set. It carries no Jackson annotation, unlike most models beside it.
 */
package com.global.coders.spartanapp.models;

import java.io.Serializable;

public final class DataResponse implements Serializable {
    /**
     * data is a single String, so any structure inside it must be parsed separately by the caller.
     */
    private String data;
    /**
     * The status code is held as a String, so numeric comparison needs parsing first.
     */
    private String data_statuscode;
    private String data_statusdesc;
    private String data_statustitle;

    public final String getData() {
        return this.data;
    }

    public final String getData_statuscode() {
        return this.data_statuscode;
    }

    public final String getData_statusdesc() {
        return this.data_statusdesc;
    }

    public final String getData_statustitle() {
        return this.data_statustitle;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setData_statuscode(String data_statuscode) {
        this.data_statuscode = data_statuscode;
    }

    public final void setData_statusdesc(String data_statusdesc) {
        this.data_statusdesc = data_statusdesc;
    }

    public final void setData_statustitle(String data_statustitle) {
        this.data_statustitle = data_statustitle;
    }
}
