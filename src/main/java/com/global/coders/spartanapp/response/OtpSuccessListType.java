/*
 * Type token for CustomerInfo lists; its package-private constructor limits creation to this
 * package.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.CustomerInfo;

import java.util.List;

public final class OtpSuccessListType extends TypeReference<List<? extends CustomerInfo>> {
	OtpSuccessListType() {
	}
}
