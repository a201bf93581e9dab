/*
 * Callback with two failure forms, one without details and one with a ServiceResponse, and a
 * success form that receives a list of ComplaintDetail items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ComplaintDetail;

public abstract interface CustomerListCallback
{
  public abstract void onCustomerlistServiceFailure();
  
  public abstract void onCustomerlistServiceFailure(ServiceResponse response);
  
  public abstract void onCustomerlistServiceSuccess(List<ComplaintDetail> items);
}
