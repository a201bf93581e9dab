/*
 * Login callback: two failure forms, without and with a ServiceResponse, and a success form that
 * receives the user as a ComplaintDetail.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ComplaintDetail;

public abstract interface LoginCallback
{
  public abstract void loginServiceFailure();
  
  public abstract void loginServiceFailure(ServiceResponse response);
  
  public abstract void loginServiceSuccess(ComplaintDetail user);
}
