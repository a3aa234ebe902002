/*
 * Renders RecordEntry rows in a RecyclerView and groups them under date headers. The caller hands
 * over the list through setRecords. onBindViewHolder compares each entry's 10-character date
 * prefix with the previous entry's date to decide whether that row shows a header, then fills the
 * time, amount and source.
 */
package com.melrilin.punch.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.wifi.welfare.v.R;

import java.util.List;
import java.util.Locale;

import unnamed.RecordEntry;
import unnamed.TimePrefs;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    /**
     * Null until setRecords is called, and getItemCount reports 0 while it is null. Headers are
     * drawn once per run of equal dates, so two entries with the same date that are split by
     * another date each get their own header.
     */
    public List<RecordEntry> records;

    public RecordAdapter() {
        TimePrefs.open(TimePrefs.PREFS);
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_layout, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        RecordEntry record = records.get(position);
        // The first 10 characters hold the date; a header is shown whenever the date changes
        String headTime = record.time.substring(0, 10);
        // Row 0 always shows the header, labelled with the fixed text for "today" rather than its
        // own date.
        if (position == 0) {
            holder.headGroup.setVisibility(View.VISIBLE);
            holder.headTimeView.setText("今日");
        } else {
            String preTime = records.get(position - 1).time.substring(0, 10);
            if (headTime.equals(preTime)) {
                holder.headGroup.setVisibility(View.GONE);
            } else {
                holder.headGroup.setVisibility(View.VISIBLE);
                holder.headTimeView.setText(headTime);
            }
        }
        // Everything after the date prefix becomes the row's time text. Both substrings throw if
        // time is shorter than 10 characters.
        String createTime = record.time.substring(10);
        holder.createTimeView.setText(createTime);
        // The amount gets a leading plus, so 25 is shown as "+25".
        holder.amountView.setText(String.format(Locale.getDefault(), "+%d", record.amount));
        holder.sourceView.setText(record.source);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setRecords(List<RecordEntry> records) {
        // Only the reference is replaced and no notify call is made here, so the caller must
        // trigger the refresh.
        this.records = records;
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind only sets text and
     * visibility.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView headTimeView;
        public final Group headGroup;
        public final TextView createTimeView;
        public final TextView sourceView;
        public final TextView amountView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            headTimeView = itemView.findViewById(R.id.head_time);
            headGroup = itemView.findViewById(R.id.group_head);
            createTimeView = itemView.findViewById(R.id.createTime_tv);
            sourceView = itemView.findViewById(R.id.source_tv);
            amountView = itemView.findViewById(R.id.amount_tv);
        }
    }
}
