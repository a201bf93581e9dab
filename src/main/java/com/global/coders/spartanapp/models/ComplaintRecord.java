/*
 * Mutable, Serializable bean for one complaint; it is the type passed to OnComplaintClickListener
 * and OnComplaintSelectedListener. Its sixteen String fields start null and go through plain
 * accessors. Jackson binds keys by accessor name and drops unknown ones. It shares fifteen field
 * names with ComplaintDetail and adds created_time, which ComplaintDetail has no field for, so any
 * copy between the two leaves that value behind.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ComplaintRecord implements Serializable {
    private String accepted_date;
    private String app_customer_feedback;
    private String call_receivedtime;
    /**
     * cmp_id and complaint_id are independent, and setting one leaves the other unchanged.
     */
    private String cmp_id;
    private String complaint_id;
    /**
     * created_time exists only in this class. Like the other time fields, it is an unparsed
     * String.
     */
    private String created_time;
    private String description;
    private String empemail;
    private String empname;
    private String machine_serialno;
    private String machinemodel;
    private String machinename;
    private String nature_of_complaint;
    /**
     * status, status_name and sub_status are set separately and are never cross-checked.
     */
    private String status;
    private String status_name;
    private String sub_status;

    /**
     * Getters return null for any key missing from the bound input.
     */
    public final String getAccepted_date() {
        return this.accepted_date;
    }

    public final String getApp_customer_feedback() {
        return this.app_customer_feedback;
    }

    public final String getCall_receivedtime() {
        return this.call_receivedtime;
    }

    public final String getCmp_id() {
        return this.cmp_id;
    }

    public final String getComplaint_id() {
        return this.complaint_id;
    }

    public final String getCreated_time() {
        return this.created_time;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEmpemail() {
        return this.empemail;
    }

    public final String getEmpname() {
        return this.empname;
    }

    public final String getMachine_serialno() {
        return this.machine_serialno;
    }

    public final String getMachinemodel() {
        return this.machinemodel;
    }

    public final String getMachinename() {
        return this.machinename;
    }

    public final String getNature_of_complaint() {
        return this.nature_of_complaint;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatus_name() {
        return this.status_name;
    }

    public final String getSub_status() {
        return this.sub_status;
    }

    /**
     * Setters accept null and store the reference unchanged.
     */
    public final void setAccepted_date(String accepted_date) {
        this.accepted_date = accepted_date;
    }

    public final void setApp_customer_feedback(String app_customer_feedback) {
        this.app_customer_feedback = app_customer_feedback;
    }

    public final void setCall_receivedtime(String call_receivedtime) {
        this.call_receivedtime = call_receivedtime;
    }

    public final void setCmp_id(String cmp_id) {
        this.cmp_id = cmp_id;
    }

    public final void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public final void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEmpemail(String empemail) {
        this.empemail = empemail;
    }

    public final void setEmpname(String empname) {
        this.empname = empname;
    }

    public final void setMachine_serialno(String machine_serialno) {
        this.machine_serialno = machine_serialno;
    }

    public final void setMachinemodel(String machinemodel) {
        this.machinemodel = machinemodel;
    }

    public final void setMachinename(String machinename) {
        this.machinename = machinename;
    }

    public final void setNature_of_complaint(String nature_of_complaint) {
        this.nature_of_complaint = nature_of_complaint;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public final void setSub_status(String sub_status) {
        this.sub_status = sub_status;
    }
}
