package com.global.coders.spartanapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.coders.spartanapp.R;
import com.global.coders.spartanapp.listeners.OnComplaintClickListener;
import com.global.coders.spartanapp.models.ComplaintRecord;

import java.util.List;

/**
 * One row per complaint: id, machine and model, nature, status and date. A tap hands the
 * complaint to the listener.
 */
public final class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ComplaintHolder> {
    private final List<ComplaintRecord> complaints;
    private final OnComplaintClickListener listener;

    public ComplaintAdapter(List<ComplaintRecord> complaints, OnComplaintClickListener listener) {
        this.complaints = complaints;
        this.listener = listener;
    }

    @Override
    public ComplaintHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint, parent, false);
        return new ComplaintHolder(view);
    }

    @Override
    public void onBindViewHolder(ComplaintHolder holder, int position) {
        final ComplaintRecord complaint = complaints.get(position);
        holder.tvComplaintId.setText(complaint.getComplaint_id());
        holder.tvMachine.setText(complaint.getMachinename() + " - " + complaint.getMachinemodel());
        holder.tvNature.setText(complaint.getNature_of_complaint());
        holder.tvStatus.setText(complaint.getStatus_name() != null ? complaint.getStatus_name() : complaint.getStatus());
        holder.tvDate.setText(complaint.getCreated_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onComplaintClick(complaint);
            }
        });
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    static final class ComplaintHolder extends RecyclerView.ViewHolder {
        final TextView tvComplaintId;
        final TextView tvMachine;
        final TextView tvNature;
        final TextView tvStatus;
        final TextView tvDate;

        ComplaintHolder(View itemView) {
            super(itemView);
            tvComplaintId = itemView.findViewById(R.id.tvComplaintId);
            tvMachine = itemView.findViewById(R.id.tvMachine);
            tvNature = itemView.findViewById(R.id.tvNature);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
