/*
 * Callback with two failure forms, one without details and one with a ServiceResponse, and a
 * success form that receives a list of ComplaintInfo items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ComplaintInfo;

public abstract interface NatureListCallback
{
  public abstract void onNaturelistServiceFailure();
  
  public abstract void onNaturelistServiceFailure(ServiceResponse response);
  
  public abstract void onNaturelistServiceSuccess(List<ComplaintInfo> items);
}
