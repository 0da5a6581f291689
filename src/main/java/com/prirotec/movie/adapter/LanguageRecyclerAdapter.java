/*
 * Binds a list of labels to single TextView rows, marks the row at the fixed selected_position as
 * activated, and forwards clicks to the caller's function as positions.
 */
package com.prirotec.movie.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirotec.movie.R;

import java.util.List;
import java.util.function.Function;

/**
 * One row per label. A click reports the row's position; the row at selected_position is shown as
 * chosen (-1: none).
 */
public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageRecyclerAdapter.ViewHolder> {
    List<String> labels;
    int selected_position;
    /**
     * The return value of apply is ignored, so a lambda can simply return null.
     */
    Function<Integer, Void> clickListener;

    public LanguageRecyclerAdapter(List<String> labels, int selected_position, Function<Integer, Void> clickListener) {
        this.labels = labels;
        this.selected_position = selected_position;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_language must itself be a TextView, or this cast throws.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt_label.setText(labels.get(position));
        // selected_position is set only by the constructor, so moving the mark needs a new
        // adapter.
        holder.txt_label.setActivated(position == selected_position);
        // The position is read at click time, so a row that moved after binding reports where it
        // is now; it may be -1 while the layout is changing.
        holder.txt_label.setOnClickListener(v -> clickListener.apply(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_label;

        ViewHolder(TextView itemView) {
            super(itemView);
            txt_label = itemView;
        }
    }
}
