/*
 * Serializable holder of a status code and description plus customerame, machinemodel and
 * model_data, all Strings that are null until set. It carries no Jackson annotation.
 */
package com.global.coders.spartanapp.models;

import java.io.Serializable;

public final class ModelResponse implements Serializable {
    /**
     * The field keeps the spelling customerame, the same name ComplaintDetail uses. Renaming its
     * accessors would change the property name.
     */
    private String customerame;
    private String data_statuscode;
    private String data_statusdesc;
    private String machinemodel;
    /**
     * model_data is a single String, so any structure inside it needs separate parsing.
     */
    private String model_data;

    public final String getCustomerame() {
        return this.customerame;
    }

    public final String getData_statuscode() {
        return this.data_statuscode;
    }

    public final String getData_statusdesc() {
        return this.data_statusdesc;
    }

    public final String getMachinemodel() {
        return this.machinemodel;
    }

    public final String getModel_data() {
        return this.model_data;
    }

    public final void setCustomerame(String customerame) {
        this.customerame = customerame;
    }

    public final void setData_statuscode(String data_statuscode) {
        this.data_statuscode = data_statuscode;
    }

    public final void setData_statusdesc(String data_statusdesc) {
        this.data_statusdesc = data_statusdesc;
    }

    public final void setMachinemodel(String machinemodel) {
        this.machinemodel = machinemodel;
    }

    public final void setModel_data(String model_data) {
        this.model_data = model_data;
    }
}
