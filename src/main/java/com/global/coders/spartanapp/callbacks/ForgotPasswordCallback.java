/*
 * Callback for a forgot-password request: a failure without details, a failure with a
 * ServiceResponse, or success with one.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

public abstract interface ForgotPasswordCallback
{
  public abstract void forgotPasswordServiceFailure();
  
  public abstract void forgotPasswordServiceFailure(ServiceResponse response);
  
  public abstract void forgotPasswordServiceSuccess(ServiceResponse response);
}
