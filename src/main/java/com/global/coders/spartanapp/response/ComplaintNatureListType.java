/*
 * Jackson type token that lets JacksonParser.getNaturelist map arrays into ComplaintInfo lists.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.ComplaintInfo;

import java.util.List;

public final class ComplaintNatureListType extends TypeReference<List<ComplaintInfo>> {
}
