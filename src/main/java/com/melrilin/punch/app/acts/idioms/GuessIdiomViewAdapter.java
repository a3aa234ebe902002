/*
 * Shows an idiom one character per cell, with the background set by each character's state.
 * setEditingText writes one text into every cell whose state is 2 and redraws the list, and
 * setChars swaps in a whole new list.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

public class GuessIdiomViewAdapter extends RecyclerView.Adapter {
    /**
     * Never null: the constructor and setChars both turn a null list into an empty one, so
     * getItemCount and setEditingText need no null check.
     */
    public List<IdiomChar> chars;
    public final Context context;

    public GuessIdiomViewAdapter(Context context, List<IdiomChar> chars) {
        this.context = context;
        this.chars = chars == null ? new ArrayList<>() : chars;
    }

    public void setChars(List<IdiomChar> chars) {
        this.chars = chars== null ? new ArrayList<>() : chars;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        IdiomChar myChar = chars.get(position);

        // State 1 gives the yes background and 2 the edit background; any other value, such as 0
        // or 3, gives the no background.
        int bgResId;
        switch (myChar.state) {
            case 1:
                bgResId = R.drawable.guessidiom_char_tv_bg_yes;
                break;
            case 2:
                bgResId = R.drawable.guessidiom_char_tv_bg_edit;
                break;
            default:
                bgResId = R.drawable.guessidiom_char_tv_bg_no;
                break;
        }
        myViewHolder.charView.setBackground(this.context.getResources().getDrawable(bgResId));
        myViewHolder.charView.setText(myChar.text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guessidiomviewadapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView charView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.charView = itemView.findViewById(R.id.tv_char);
        }
    }

    public static class IdiomChar {
        public String text;
        /**
         * state is fixed at construction while text stays writable, so setEditingText can change
         * text in place without building new objects.
         */
        public final int state;

        public IdiomChar(String text, int state) {
            this.text = text;
            this.state = state;
        }
    }

    /**
     * Example: cells ("一",1), ("",2), ("",2) with text "二" give both state-2 cells "二" and leave
     * the first unchanged; an empty list only triggers the redraw.
     */
    public void setEditingText(String text) {
        for (IdiomChar idiomChar : chars) {
            if (idiomChar.state == 2) {
                idiomChar.text = text;
            }
        }
        notifyDataSetChanged();
    }
}
