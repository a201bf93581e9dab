/*
 * Type token for ComplaintRecord lists, used by JacksonParser.getJoblist.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class JobListType extends TypeReference<List<? extends com.global.coders.spartanapp.models.ComplaintRecord>> {
	JobListType() {
	}
}
