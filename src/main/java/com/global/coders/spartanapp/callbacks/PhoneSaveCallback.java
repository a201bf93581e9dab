/*
 * Callback for a phone save: a failure without details, a failure carrying a ServiceResponse, or a
 * success carrying one.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

public abstract interface PhoneSaveCallback
{
  public abstract void onPhoneSaveServiceFailure();
  
  public abstract void onPhoneSaveServiceFailure(ServiceResponse response);
  
  public abstract void onPhoneSaveServiceSuccess(ServiceResponse response);
}
