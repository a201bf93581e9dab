/*
 * Serializable, Jackson-bound machine entry holding an id, two name fields and a list of
 * MachineModel entries, with unknown keys ignored.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class MachineInfo implements Serializable {
    /**
     * machine_name and machinename are separate fields with separate keys, and the input may fill
     * either one.
     */
    private String machine_name;
    private String machineid;
    private String machinename;
    /**
     * Starts as an empty list, so getModel is non-null until setModel stores null. getModel
     * returns this live list, so a caller's edits change this object.
     */
    private ArrayList<MachineModel> model = new ArrayList<>();

    public final String getMachine_name() {
        return this.machine_name;
    }

    public final String getMachineid() {
        return this.machineid;
    }

    public final String getMachinename() {
        return this.machinename;
    }

    public final ArrayList<MachineModel> getModel() {
        return this.model;
    }

    public final void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public final void setMachineid(String machineid) {
        this.machineid = machineid;
    }

    public final void setMachinename(String machinename) {
        this.machinename = machinename;
    }

    public final void setModel(ArrayList<MachineModel> model) {
        this.model = model;
    }
}
