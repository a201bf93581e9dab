/*
 * Mutable holder for the status code, title, description and data text that
 * JacksonParser.getResponse fills field by field; ignoreUnknown lets Jackson skip extra keys if
 * the class is mapped directly.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public final class ServiceResponse {

	/**
	 * Kept as an int, so the status code read by getResponse must be numeric.
	 */
	private int data_statuscode;
	private String data_statustitle;
	private String data_statusdesc;
	/**
	 * Holds the payload as text, as read by getString.
	 */
	private String data;

	public final String getData() {
		return this.data;
	}

	public final int getData_statuscode() {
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

	public final void setData_statuscode(int data_statuscode) {
		this.data_statuscode = data_statuscode;
	}

	public final void setData_statusdesc(String data_statusdesc) {
		this.data_statusdesc = data_statusdesc;
	}

	public final void setData_statustitle(String data_statustitle) {
		this.data_statustitle = data_statustitle;
	}
}
