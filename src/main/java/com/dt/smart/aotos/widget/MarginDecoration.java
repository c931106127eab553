/*
 * Gives every RecyclerView item the same spacing: marginTop above it and marginRight to its right,
 * 6dp each by default, with no left or bottom offset.
 */
package com.dt.smart.aotos.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.utils.SizeUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int marginRight;
    private int marginTop;

    public MarginDecoration() {
        this(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
    }

    /**
     * The parameters come in the order top, then right.
     */
    public MarginDecoration(int top, int right) {
        this.marginTop = top;
        this.marginRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, marginTop, marginRight, 0);
    }
}
