/*
 * Callback with a failure that has no details, a failure carrying a ServiceResponse, and a success
 * that receives a list of ZoneInfo items.
 */
package com.global.coders.spartanapp.callbacks;

import java.util.List;

import com.global.coders.spartanapp.response.ServiceResponse;
import com.global.coders.spartanapp.models.ZoneInfo;

public abstract interface ZoneListCallback
{
  public abstract void onZonelistServiceFailure();
  
  public abstract void onZonelistServiceFailure(ServiceResponse response);
  
  public abstract void onZonelistServiceSuccess(List<ZoneInfo> items);
}
