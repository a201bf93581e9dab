/*
 * Serializable form holding the eight String values entered at registration, including password
 * and otp. All are null until set and are stored without checks.
 */
package com.global.coders.spartanapp.models;

import java.io.Serializable;

public final class RegistrationForm implements Serializable {
    private String company;
    /**
     * customername and username are separate fields, and neither is derived from the other.
     */
    private String customername;
    private String designation;
    private String email;
    private String mobile;
    /**
     * otp and password are plain Strings held in memory. Default Java serialization writes them
     * out along with every other field.
     */
    private String otp;
    private String password;
    private String username;

    public final String getCompany() {
        return this.company;
    }

    public final String getCustomername() {
        return this.customername;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Setters store values as given, so any trimming or format check on email or mobile happens
     * only in callers.
     */
    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setCustomername(String customername) {
        this.customername = customername;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
