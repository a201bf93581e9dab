/*
 * Type token for ZoneInfo lists, used by JacksonParser.getZonelist.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.ZoneInfo;

import java.util.List;

public final class ZoneListType extends TypeReference<List<ZoneInfo>> {
}
