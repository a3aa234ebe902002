/*
 * Lists names in a RecyclerView, each row pairing a congratulation line for that name with a
 * randomly drawn cash amount. names, random and cashColor are public fields that the caller fills.
 * Without names no rows appear, and without random the amount text is empty. The amount is drawn
 * again on every bind, so a row scrolled back into view can show a different value.
 */
package com.melrilin.punch.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wifi.welfare.v.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerViewHolder> {

    public List<String> names;
    public Random random;
    public int cashColor;

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_winner_list_layout, parent, false);
        WinnerViewHolder holder = new WinnerViewHolder(view);
        // The color is applied once per created holder, so changing cashColor later only affects
        // holders created afterwards.
        holder.nameView.setTextColor(cashColor);
        holder.cashView.setTextColor(cashColor);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerViewHolder holder, int position) {
        if (names == null) {
            return;
        }
        holder.nameView.setText(String.format(Locale.getDefault(), "恭喜用户%s喜提元宵红包", names.get(position)));
        holder.cashView.setText(randomCash());
    }

    // Picks a random amount; rarer draws give larger amounts
    public final String randomCash() {
        if (random == null) {
            return "";
        }
        // num is uniform over 1 to 100, so the branches below are taken with 1%, 4%, 10%, 15%, 20%
        // and 50% chance.
        int num = random.nextInt(100) + 1;
        if (num == 1) {
            // Gives 88.0 up to just under 100, formatted to one decimal in the default locale. For
            // example, nextInt 3 and nextFloat 0.46 give 91.46, shown as "91.5元".
            float value = random.nextInt(12) + 88 + random.nextFloat();
            return String.format(Locale.getDefault(), "%.1f元", value);
        } else if (num <= 5) {
            // Gives 49.0 up to just under 65.
            float value = random.nextInt(16) + 49 + random.nextFloat();
            return String.format(Locale.getDefault(), "%.1f元", value);
        } else if (num <= 15) {
            // This tier returns a fixed amount instead of a drawn one.
            return "0.3元";
        } else if (num <= 30) {
            float value = random.nextInt(12) + 25 + random.nextFloat();
            return String.format(Locale.getDefault(), "%.1f元", value);
        } else if (num <= 50) {
            float value = random.nextInt(4) + 14 + random.nextFloat();
            return String.format(Locale.getDefault(), "%.1f元", value);
        } else if (num <= 100) {
            // The most frequent tier, which yields 2.0 up to just under 10.
            float value = random.nextInt(8) + 2 + random.nextFloat();
            return String.format(Locale.getDefault(), "%.1f元", value);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView cashView;

        public WinnerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.winner_name);
            cashView = itemView.findViewById(R.id.winner_cash);
        }
    }
}
