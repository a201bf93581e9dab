package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

/**
 * Save outcome. ComplaintService calls the no-argument failure when no HTTP response arrived.
 */
public abstract interface ComplaintSaveCallback
{
  public abstract void onComplaintSaveServiceFailure();
  
  public abstract void onComplaintSaveServiceFailure(ServiceResponse response);
  
  public abstract void onComplaintSaveServiceSuccess(ServiceResponse response);
}
