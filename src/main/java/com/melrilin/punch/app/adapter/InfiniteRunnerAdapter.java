/*
 * Shows a fixed 10000 rows that cycle through imageResIds, so the list looks endless. Example:
 * with 3 ids, position 7 shows index 7 % 3 = 1. imageResIds must be set and non-empty before the
 * first bind; null throws NullPointerException and an empty array makes the modulo throw
 * ArithmeticException.
 */
package com.melrilin.punch.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wifi.welfare.v.R;

public class InfiniteRunnerAdapter extends RecyclerView.Adapter<InfiniteRunnerAdapter.ViewHolder> {

    public int[] imageResIds;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int res = imageResIds[position % imageResIds.length];
        holder.imageView.setImageResource(res);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infinite_runner_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed count that does not depend on imageResIds; the modulo in onBindViewHolder maps
        // every position back into the array.
        return 10000;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_infinite_runner_img)
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills imageView through InfiniteRunnerAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
