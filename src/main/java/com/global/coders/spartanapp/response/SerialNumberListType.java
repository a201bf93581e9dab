/*
 * Type token for ModelResponse lists; its package-private constructor limits creation to this
 * package.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.ModelResponse;

import java.util.List;

public final class SerialNumberListType extends TypeReference<List<? extends ModelResponse>> {
	SerialNumberListType() {
	}
}
