/*
 * Shows a day's punch records as cards, each with its title, time window, a period label heading
 * some rows, and controls chosen by the record's status. onBindViewHolder fills each row through
 * bindPeriodLabel and bindPunchStatus, then stores the row position in a tag on the background
 * view. Clicks on that view all reach the adapter's own onClick, which reads the tag back and
 * passes the position to the listener set by setOnPunchClickListener.
 */
package com.melrilin.punch.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;
import com.wifi.welfare.v.R;

import java.util.List;

import unnamed.PunchRecord;

public class PunchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    public final Context context;
    /**
     * Kept by reference, so a caller that changes the list must notify the adapter itself; null is
     * allowed and gives zero rows.
     */
    public final List<PunchRecord> punchRecords;
    public OnPunchClickListener clickListener;

    public PunchCardAdapter(Context context, List<PunchRecord> punchRecords) {
        this.context = context;
        this.punchRecords = punchRecords;
    }

    @Override
    public int getItemCount() {
        return punchRecords == null ? 0 : punchRecords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PunchViewHolder viewHolder = (PunchViewHolder) holder;
        PunchRecord record = punchRecords.get(position);
        viewHolder.titleTv.setText(record.title);
        // Both times come from the record's PunchType; example: "08.00" and "09.00" join to
        // "08.00-09.00" and show as "08:00-09:00".
        String timeStr = PunchType.get(record.type).getStartTime() + "-" + PunchType.get(record.type).getEndTime();
        viewHolder.timeTv.setText(timeStr.replace(".", ":"));

        bindPeriodLabel(viewHolder, position);

        bindPunchStatus(record, viewHolder);

        // The tag is set on every bind because holders are recycled; this lets one shared listener
        // tell which row was clicked.
        viewHolder.bgIv.setTag(R.string.position_tag, position);
        viewHolder.bgIv.setOnClickListener(this);
    }

    /**
     * Only positions 0, 2, 4 and 6 head a group, labelled morning, noon, afternoon and evening, so
     * each label covers two rows. Every other position, including 7 and beyond, hides the label.
     */
    public final void bindPeriodLabel(PunchViewHolder holder, int position) {
        if (position == 0) {
            holder.signGroup.setVisibility(View.VISIBLE);
            holder.classifyTv.setText("上午");
        } else if (position == 2) {
            holder.signGroup.setVisibility(View.VISIBLE);
            holder.classifyTv.setText("中午");
        } else if (position == 4) {
            holder.signGroup.setVisibility(View.VISIBLE);
            holder.classifyTv.setText("下午");
        } else if (position == 6) {
            holder.signGroup.setVisibility(View.VISIBLE);
            holder.classifyTv.setText("晚上");
        } else {
            holder.signGroup.setVisibility(View.GONE);
        }
    }

    public final void bindPunchStatus(PunchRecord record, PunchViewHolder holder) {
        // All four views are hidden first because holders are recycled; otherwise views shown for
        // an earlier record's status would stay visible. A status that matches no branch leaves
        // all four hidden.
        holder.succIv.setVisibility(View.GONE);
        holder.bgIv.setVisibility(View.GONE);
        holder.typeTv.setVisibility(View.GONE);
        holder.makeupGroup.setVisibility(View.GONE);

        // Completed and made-up records both show only the success icon, with no clickable
        // background.
        if (record.status == PunchStatus.completed.getStatus()
                || record.status == PunchStatus.makeUpCard.getStatus()) {
            holder.succIv.setVisibility(View.VISIBLE);
        } else if (record.status == PunchStatus.canPunch.getStatus()) {
            holder.bgIv.setVisibility(View.VISIBLE);
            holder.bgIv.setImageResource(R.drawable.punch_bg_enable);
            holder.typeTv.setVisibility(View.VISIBLE);
            // The text reads "punch now", shown over the enabled background.
            holder.typeTv.setText("立即打卡");
            holder.typeTv.setTextColor(context.getResources().getColor(R.color.text_primary));
        } else if (record.status == PunchStatus.canMakeUpCard.getStatus()) {
            holder.bgIv.setVisibility(View.VISIBLE);
            holder.bgIv.setImageResource(R.drawable.punch_bg_remake);
            holder.makeupGroup.setVisibility(View.VISIBLE);
        } else if (record.status == PunchStatus.Pending.getStatus()) {
            holder.bgIv.setVisibility(View.VISIBLE);
            holder.bgIv.setImageResource(R.drawable.punch_bg_disable);
            holder.typeTv.setVisibility(View.VISIBLE);
            // The text reads "not open", shown in grey over the disabled background.
            holder.typeTv.setText("未开启");
            holder.typeTv.setTextColor(Color.parseColor("#BFC1CF"));
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // The tag was stored as an Integer in onBindViewHolder and is unboxed here; with no
            // listener set, clicks are ignored.
            clickListener.onItemClick((Integer) view.getTag(R.string.position_tag));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.punch_card_item_layout, parent, false);
        return new PunchViewHolder(view);
    }

    public class PunchViewHolder extends RecyclerView.ViewHolder {

        public final Group signGroup;
        public final TextView classifyTv;
        public final TextView titleTv;
        public final TextView timeTv;
        public final ImageView succIv;
        public final ImageView bgIv;
        public final TextView typeTv;
        public final Group makeupGroup;

        public PunchViewHolder(@NonNull View itemView) {
            super(itemView);
            signGroup = itemView.findViewById(R.id.header_sign_group);
            classifyTv = itemView.findViewById(R.id.classify_tv);
            titleTv = itemView.findViewById(R.id.punch_title_tv);
            timeTv = itemView.findViewById(R.id.punch_time_tv);
            succIv = itemView.findViewById(R.id.punch_succ_iv);
            bgIv = itemView.findViewById(R.id.punch_bg_iv);
            typeTv = itemView.findViewById(R.id.punch_type_tv);
            makeupGroup = itemView.findViewById(R.id.makeup_group);
        }
    }

    /**
     * May be set at any time, since onClick reads the field on every click; null turns clicks off.
     */
    public void setOnPunchClickListener(OnPunchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPunchClickListener {
        void onItemClick(int position);
    }
}
