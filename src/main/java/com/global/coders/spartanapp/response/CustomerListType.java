/*
 * Jackson type token that lets JacksonParser.getCustomerlist map arrays into ComplaintDetail
 * lists.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.ComplaintDetail;

import java.util.List;

public final class CustomerListType extends TypeReference<List<ComplaintDetail>> {
}
