/*
 * Mutable bean holding one complaint's full set of text fields. Each field is a String that starts
 * null and is read and written only through plain accessors, with no checks. When Jackson binds
 * it, keys map through the accessor names, so setAccepted_date receives the key accepted_date. It
 * shares fifteen field names with ComplaintRecord but has no created_time. It adds customer,
 * contact, site, zone, feedback and remark fields. Every field is a String and none is transient,
 * so default Java serialization writes them all.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown, JSON keys that match no property are dropped, so they do not raise an error
 * during binding.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ComplaintDetail implements Serializable {
    /**
     * Date and time values are kept as raw Strings and nothing here parses or checks their format.
     * Any ordering or arithmetic on them has to parse them first.
     */
    private String accepted_date;
    private String app_customer_feedback;
    private String arrive_date;
    private String assigned_time;
    private String call_receivedtime;
    /**
     * cid, cmp_id and complaint_id are three independent fields, and setting one never changes the
     * others.
     */
    private String cid;
    private String cmp_id;
    private String companyname;
    private String complaint_id;
    private String condition_of_machine;
    private String contactperson;
    private String customer_feedback;
    private String customeradress;
    /**
     * customerame and customername are distinct fields bound to distinct keys, so a payload that
     * fills one leaves the other null.
     */
    private String customerame;
    private String customername;
    private String description;
    private String emailid;
    private String empemail;
    private String empname;
    private String leaving_date;
    private String machine_serialno;
    private String machinemodel;
    private String machinename;
    private String manager_feedback;
    private String mobile;
    private String nature_of_complaint;
    private String parts_taken;
    private String reached_site;
    private String remark_cus;
    private String remark_eng;
    /**
     * The field keeps the spelling serverity. Renaming getServerity or setServerity would change
     * the key Jackson reads and writes.
     */
    private String serverity;
    private String site_person_contact;
    /**
     * status, status_name and sub_status are stored separately, and nothing keeps them consistent
     * with each other.
     */
    private String status;
    private String status_name;
    private String sub_status;
    /**
     * uid, username, empname and empemail are separate, and none is derived from another.
     */
    private String uid;
    private String username;
    /**
     * Zone data is split across zonecode, zoneid and zonename, with no link enforced between them.
     * ZoneInfo uses zid where this class has zoneid.
     */
    private String zonecode;
    private String zoneid;
    private String zonename;

    /**
     * Each getter returns the stored reference as is. It returns null when the key was absent from
     * the input or was never set.
     */
    public final String getAccepted_date() {
        return this.accepted_date;
    }

    public final String getApp_customer_feedback() {
        return this.app_customer_feedback;
    }

    public final String getArrive_date() {
        return this.arrive_date;
    }

    public final String getAssigned_time() {
        return this.assigned_time;
    }

    public final String getCall_receivedtime() {
        return this.call_receivedtime;
    }

    public final String getCid() {
        return this.cid;
    }

    public final String getCmp_id() {
        return this.cmp_id;
    }

    public final String getCompanyname() {
        return this.companyname;
    }

    public final String getComplaint_id() {
        return this.complaint_id;
    }

    public final String getCondition_of_machine() {
        return this.condition_of_machine;
    }

    public final String getContactperson() {
        return this.contactperson;
    }

    public final String getCustomer_feedback() {
        return this.customer_feedback;
    }

    public final String getCustomeradress() {
        return this.customeradress;
    }

    /**
     * Reads customerame, not customername, so the two getters return different fields.
     */
    public final String getCustomerame() {
        return this.customerame;
    }

    public final String getCustomername() {
        return this.customername;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEmailid() {
        return this.emailid;
    }

    public final String getEmpemail() {
        return this.empemail;
    }

    public final String getEmpname() {
        return this.empname;
    }

    public final String getLeaving_date() {
        return this.leaving_date;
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

    public final String getManager_feedback() {
        return this.manager_feedback;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNature_of_complaint() {
        return this.nature_of_complaint;
    }

    public final String getParts_taken() {
        return this.parts_taken;
    }

    public final String getReached_site() {
        return this.reached_site;
    }

    public final String getRemark_cus() {
        return this.remark_cus;
    }

    public final String getRemark_eng() {
        return this.remark_eng;
    }

    /**
     * This getter's name fixes the serialized key as serverity.
     */
    public final String getServerity() {
        return this.serverity;
    }

    public final String getSite_person_contact() {
        return this.site_person_contact;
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

    public final String getUid() {
        return this.uid;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getZonecode() {
        return this.zonecode;
    }

    public final String getZoneid() {
        return this.zoneid;
    }

    public final String getZonename() {
        return this.zonename;
    }

    /**
     * Each setter stores its argument directly, including null or empty strings. The setters are
     * final and the class is final, so no subclass can intercept them.
     */
    public final void setAccepted_date(String accepted_date) {
        this.accepted_date = accepted_date;
    }

    public final void setApp_customer_feedback(String app_customer_feedback) {
        this.app_customer_feedback = app_customer_feedback;
    }

    public final void setArrive_date(String arrive_date) {
        this.arrive_date = arrive_date;
    }

    public final void setAssigned_time(String assigned_time) {
        this.assigned_time = assigned_time;
    }

    public final void setCall_receivedtime(String call_receivedtime) {
        this.call_receivedtime = call_receivedtime;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    public final void setCmp_id(String cmp_id) {
        this.cmp_id = cmp_id;
    }

    public final void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public final void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public final void setCondition_of_machine(String condition_of_machine) {
        this.condition_of_machine = condition_of_machine;
    }

    public final void setContactperson(String contactperson) {
        this.contactperson = contactperson;
    }

    public final void setCustomer_feedback(String customer_feedback) {
        this.customer_feedback = customer_feedback;
    }

    public final void setCustomeradress(String customeradress) {
        this.customeradress = customeradress;
    }

    /**
     * Writes customerame only; customername changes only through setCustomername.
     */
    public final void setCustomerame(String customerame) {
        this.customerame = customerame;
    }

    public final void setCustomername(String customername) {
        this.customername = customername;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public final void setEmpemail(String empemail) {
        this.empemail = empemail;
    }

    public final void setEmpname(String empname) {
        this.empname = empname;
    }

    public final void setLeaving_date(String leaving_date) {
        this.leaving_date = leaving_date;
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

    public final void setManager_feedback(String manager_feedback) {
        this.manager_feedback = manager_feedback;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setNature_of_complaint(String nature_of_complaint) {
        this.nature_of_complaint = nature_of_complaint;
    }

    public final void setParts_taken(String parts_taken) {
        this.parts_taken = parts_taken;
    }

    public final void setReached_site(String reached_site) {
        this.reached_site = reached_site;
    }

    public final void setRemark_cus(String remark_cus) {
        this.remark_cus = remark_cus;
    }

    public final void setRemark_eng(String remark_eng) {
        this.remark_eng = remark_eng;
    }

    public final void setServerity(String serverity) {
        this.serverity = serverity;
    }

    public final void setSite_person_contact(String site_person_contact) {
        this.site_person_contact = site_person_contact;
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

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setZonecode(String zonecode) {
        this.zonecode = zonecode;
    }

    public final void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public final void setZonename(String zonename) {
        this.zonename = zonename;
    }
}
