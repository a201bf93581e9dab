/*
 * Single-method callback that is handed the clicked ComplaintRecord, so a lambda can implement it.
 */
package com.global.coders.spartanapp.listeners;

import com.global.coders.spartanapp.models.ComplaintRecord;

public interface OnComplaintClickListener {
    void onComplaintClick(ComplaintRecord complaintRecord);
}
