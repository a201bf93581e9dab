package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.response.ServiceResponse;

/**
 * AppVersionUpdate calls SplashFailure() when no HTTP response arrives, on a non-2xx HTTP status or
 * when the answer cannot be read, and SplashSuccess after a successful HTTP status.
 */
public abstract interface SplashCallback
{
  public abstract void SplashFailure();
  
  public abstract void SplashFailure(ServiceResponse response);
  
  public abstract void SplashSuccess(ServiceResponse response);
}
