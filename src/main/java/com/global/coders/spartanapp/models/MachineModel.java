/*
 * Jackson-bound description of one machine model, used as the element type of MachineInfo's model
 * list. It holds six Strings that are null until set, and unknown keys are ignored. No link is
 * enforced among machinename, mid, pid and serialno.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class MachineModel {
    /**
     * machinemodel and model are distinct keys, and nothing copies one into the other.
     */
    private String machinemodel;
    private String machinename;
    private String mid;
    private String model;
    private String pid;
    private String serialno;

    public final String getMachinemodel() {
        return this.machinemodel;
    }

    public final String getMachinename() {
        return this.machinename;
    }

    public final String getMid() {
        return this.mid;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPid() {
        return this.pid;
    }

    public final String getSerialno() {
        return this.serialno;
    }

    public final void setMachinemodel(String machinemodel) {
        this.machinemodel = machinemodel;
    }

    public final void setMachinename(String machinename) {
        this.machinename = machinename;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final void setSerialno(String serialno) {
        this.serialno = serialno;
    }
}
