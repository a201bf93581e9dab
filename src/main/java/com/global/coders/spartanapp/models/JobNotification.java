/*
 * Jackson-bound notification with _id, title, body, status and jobId Strings, null until set, with
 * unknown keys skipped. Unlike JobDetails it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.global.coders.spartanapp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class JobNotification {
    private String _id;
    private String body;
    /**
     * jobId and _id share names with JobDetails fields, but nothing here links the two objects.
     */
    private String jobId;
    private String status;
    private String title;

    public final String getBody() {
        return this.body;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String get_id() {
        return this._id;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void set_id(String _id) {
        this._id = _id;
    }
}
