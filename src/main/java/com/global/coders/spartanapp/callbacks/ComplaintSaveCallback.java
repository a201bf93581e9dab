package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

/**
 * Save outcome. ComplaintService calls the no-argument failure when no HTTP response arrived, or
 * the answer was not 2xx or could not be read.
 */
public abstract interface ComplaintSaveCallback
{
  public abstract void onComplaintSaveServiceFailure();
  
  public abstract void onComplaintSaveServiceFailure(ServiceResponse response);
  
  public abstract void onComplaintSaveServiceSuccess(ServiceResponse response);
}
