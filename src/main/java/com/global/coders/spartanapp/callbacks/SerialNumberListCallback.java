/*
 * Callback with a failure that has no details, a failure carrying a ServiceResponse, and a success
 * that receives a list of ComplaintRecord items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ComplaintRecord;

public abstract interface SerialNumberListCallback
{
  public abstract void onPostNewSerialNuimberFailure();
  
  public abstract void onPostNewSerialNuimberFailure(ServiceResponse response);
  
  public abstract void onPostNewSerialNuimberSuccess(List<ComplaintRecord> items);
}
