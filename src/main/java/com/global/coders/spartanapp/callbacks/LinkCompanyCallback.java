/*
 * Callback for linking a company: the detailed failure and the success both receive a
 * DataResponse, while the other failure gets nothing.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.models.DataResponse;

public abstract interface LinkCompanyCallback
{
  public abstract void onLinkCompanyCallbackFailure();
  
  public abstract void onLinkCompanyCallbackFailure(DataResponse response);
  
  public abstract void onLinkCompanyCallbackSuccess(DataResponse response);
}
