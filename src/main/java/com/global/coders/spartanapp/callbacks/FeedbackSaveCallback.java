/*
 * Callback for a feedback save: a failure without details, a failure carrying a ServiceResponse,
 * or a success carrying one.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

public abstract interface FeedbackSaveCallback
{
  public abstract void onFeedbackSaveServiceFailure();
  
  public abstract void onFeedbackSaveServiceFailure(ServiceResponse response);
  
  public abstract void onFeedbackSaveServiceSuccess(ServiceResponse response);
}
