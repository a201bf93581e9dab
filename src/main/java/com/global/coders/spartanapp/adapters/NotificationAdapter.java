package com.global.coders.spartanapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.coders.spartanapp.R;
import com.global.coders.spartanapp.models.JobNotification;

import java.util.List;

/**
 * One row per notification: title, body and status.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    private final List<JobNotification> notifications;

    public NotificationAdapter(List<JobNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        JobNotification notification = notifications.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvBody.setText(notification.getBody());
        holder.tvStatus.setText(notification.getStatus());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static final class NotificationHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvBody;
        final TextView tvStatus;

        NotificationHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBody = itemView.findViewById(R.id.tvBody);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
