/*
 * Upload outcome: onUploadFailure without details, onUploadServiceFailure with a ServiceResponse,
 * or success with a result string.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

public abstract interface UploadCallback
{
  public abstract void onUploadFailure();
  
  public abstract void onUploadServiceFailure(ServiceResponse response);
  
  public abstract void onUploadServiceSuccess(String result);
}
