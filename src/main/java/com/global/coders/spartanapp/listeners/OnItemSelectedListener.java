/*
 * Single-method callback that is handed three Strings for a chosen item: data, machine and model.
 */
package com.global.coders.spartanapp.listeners;

public interface OnItemSelectedListener {
    void onSelected(String data, String machine, String model);
}
