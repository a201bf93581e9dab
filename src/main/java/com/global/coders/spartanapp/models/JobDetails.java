/*
 * Serializable, Jackson-bound bean for a job with _id, customer, issue, jobId and product. All
 * five are Strings that start null, and unknown keys are ignored.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class JobDetails implements Serializable {
    /**
     * _id and jobId are separate fields, and nothing here relates them.
     */
    private String _id;
    private String customer;
    private String issue;
    private String jobId;
    private String product;

    public final String getCustomer() {
        return this.customer;
    }

    public final String getIssue() {
        return this.issue;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getProduct() {
        return this.product;
    }

    /**
     * The accessor name get_id yields the property name _id.
     */
    public final String get_id() {
        return this._id;
    }

    public final void setCustomer(String customer) {
        this.customer = customer;
    }

    public final void setIssue(String issue) {
        this.issue = issue;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setProduct(String product) {
        this.product = product;
    }

    public final void set_id(String _id) {
        this._id = _id;
    }
}
