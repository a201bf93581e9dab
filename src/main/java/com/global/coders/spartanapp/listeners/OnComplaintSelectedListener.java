/*
 * Single-method callback that is handed the selected ComplaintRecord, so a lambda can implement
 * it.
 */
package com.global.coders.spartanapp.listeners;

import com.global.coders.spartanapp.models.ComplaintRecord;

public interface OnComplaintSelectedListener {
    void onSelected(ComplaintRecord complaintsData);
}
