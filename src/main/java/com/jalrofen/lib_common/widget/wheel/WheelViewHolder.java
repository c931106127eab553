/*
 * Row holder for a RecyclerView that lets subclasses give each row full width and a fixed height.
 */
package com.jalrofen.lib_common.widget.wheel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class WheelViewHolder extends RecyclerView.ViewHolder {

    public WheelViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("SameParameterValue")
    protected final WheelViewHolder setItemLayoutParameter(int height) {
        // A view with no params gets new RecyclerView.LayoutParams. Existing params are edited in
        // place, so their other settings, such as margins, are kept.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.getLayoutParams().height = height;
        }
        // Returns this for chaining.
        return this;
    }

    @SuppressWarnings("unused")
    private final WheelViewHolder setBackgroundColor(int color) {
        this.itemView.setBackgroundColor(color);
        return this;
    }
}
