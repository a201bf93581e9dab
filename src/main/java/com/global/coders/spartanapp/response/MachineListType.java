/*
 * Type token for MachineInfo lists, used by JacksonParser.getIssuelist.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.MachineInfo;

import java.util.List;

public final class MachineListType extends TypeReference<List<MachineInfo>> {
}
