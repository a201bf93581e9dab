/*
 * Callback for a service call with one success path and two failure paths, one carrying a
 * ServiceResponse and one carrying nothing.
 */
package com.global.coders.spartanapp.listeners;

import com.global.coders.spartanapp.response.ServiceResponse;

public interface ServiceCallback {
    void onServiceSuccess(ServiceResponse response);

    void onServiceFailure(ServiceResponse response);

    void onServiceFailure();
}
