/*
 * Callback whose detailed failure and success both receive a ModelResponse, while the no-argument
 * failure carries no details at all.
 */
package com.global.coders.spartanapp.callbacks;

import com.global.coders.spartanapp.models.ModelResponse;

public abstract interface SendSerialNumberCallback
{
  public abstract void onSendSerialNumberFailure();
  
  public abstract void onSendSerialNumberFailure(ModelResponse response);
  
  public abstract void onSendSerialNumberSuccess(ModelResponse response);
}
