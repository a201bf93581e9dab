/*
 * Type token for JobNotification lists; its package-private constructor limits creation to this
 * package.
 */
package com.global.coders.spartanapp.response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.global.coders.spartanapp.models.JobNotification;

import java.util.List;

public final class NotificationListType extends TypeReference<List<? extends JobNotification>> {
	NotificationListType() {
	}
}
