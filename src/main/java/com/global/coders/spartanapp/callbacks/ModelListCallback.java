/*
 * Callback with a failure without details, a failure with a ServiceResponse, or success with
 * JobNotification items; one class cannot implement both this and ListCallback, because their
 * onlistServiceSuccess methods have the same erasure.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.JobNotification;

public abstract interface ModelListCallback
{
  public abstract void onlistServiceFailure();
  
  public abstract void onlistServiceFailure(ServiceResponse response);
  
  public abstract void onlistServiceSuccess(List<JobNotification> items);
}
