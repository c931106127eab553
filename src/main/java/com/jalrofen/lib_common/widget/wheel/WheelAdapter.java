package com.jalrofen.lib_common.widget.wheel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a {@link RecyclerWheelPicker}. Subclasses supply the items through the onWheel and
 * getWheel methods; the RecyclerView methods are routed to them here.
 */
public abstract class WheelAdapter<T> extends RecyclerView.Adapter<WheelViewHolder> {

    /**
     * Height every item row is forced to. The picker sets it when the adapter is attached, before
     * any row is created.
     */
    int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Position of the item that stands for value, used by {@link RecyclerWheelPicker#setDefaultValue}.
     */
    public abstract int getPositionByValue(T t);

    public abstract T getWheelItemData(int position);

    public abstract int getWheelItemCount();

    public abstract WheelViewHolder onWheelCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Called for every row on screen after each layout and scroll step. progress is 0 when the
     * row's centre is at the picker's top or bottom edge (or beyond) and 1 when it is on the
     * picker's centre line; it is negative for rows above the centre line.
     */
    public abstract void onWheelScrollTranslate(RecyclerView.ViewHolder holder, float progress);

    public abstract void onWheelBindViewHolder(WheelViewHolder holder, int position, T t);

    /**
     * Called when the wheel comes to rest on another item than the one selected before.
     */
    public abstract void onWheelSelected(RecyclerView.ViewHolder holder, int position, T t);

    @NonNull
    @Override
    public WheelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onWheelCreateViewHolder(parent, viewType).setItemLayoutParameter(itemHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull WheelViewHolder holder, int position) {
        onWheelBindViewHolder(holder, position, getWheelItemData(position));
    }

    @Override
    public int getItemCount() {
        return getWheelItemCount();
    }
}
