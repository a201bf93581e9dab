/*
 * Callback with a failure that has no details, a failure carrying a ServiceResponse, and a success
 * that receives a list of MachineInfo items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.MachineInfo;

public abstract interface IssueListCallback
{
  public abstract void onIssuelistServiceFailure();
  
  public abstract void onIssuelistServiceFailure(ServiceResponse response);
  
  public abstract void onIssuelistServiceSuccess(List<MachineInfo> items);
}
