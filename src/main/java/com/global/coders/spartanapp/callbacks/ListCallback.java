/*
 * Callback with a failure that has no details, a failure carrying a ServiceResponse, and a success
 * that receives a list of ComplaintRecord items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ComplaintRecord;

public abstract interface ListCallback
{
  public abstract void onlistServiceFailure();
  
  public abstract void onlistServiceFailure(ServiceResponse response);
  
  public abstract void onlistServiceSuccess(List<ComplaintRecord> items);
}
