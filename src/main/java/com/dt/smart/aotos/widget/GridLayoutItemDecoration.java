/*
 * Draws dividers between RecyclerView items from one drawable: a vertical strip to the right of
 * each visible child and, for complete rows, a thin line beneath each child. onDraw runs the
 * horizontal pass and then the vertical pass, each switched by a constructor flag. The row math
 * uses the span count when the layout manager is a GridLayoutManager and treats any other layout
 * manager as one column.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.utils.SizeUtils;

/**
 * 九宫格数据信息图片分隔装饰
 */

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivide;
    private boolean isDrawHorizontal = true;
    private boolean isDrawVertical = true;
    private int verticalTop;
    private int verticalBottom;

    public GridLayoutItemDecoration(Context context, int resId, boolean isDrawHorizontal,
                                    boolean isDrawVertical, int verticalTop, int verticalBottom) {
        mDivide = ContextCompat.getDrawable(context, resId);
        this.isDrawHorizontal = isDrawHorizontal;
        this.isDrawVertical = isDrawVertical;
        this.verticalTop = verticalTop;
        this.verticalBottom = verticalBottom;
    }

    public GridLayoutItemDecoration(Context context, int resId) {
        // The defaults draw in both directions and trim vertical dividers by 24dp at the top and
        // 20dp at the bottom.
        this(context, resId,true, true, SizeUtils.dp2px(24), SizeUtils.dp2px(20));
    }

    private int getColumnCount(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            // With one column, each child counts as its own row in drawHorizontal.
            return 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (isDrawHorizontal) {
            drawHorizontal(c, parent);
        }
        if (isDrawVertical) {
            drawVertical(c, parent);
        }
    }

    /**
     * 画竖向线的方法
     * @param c Canvas
     * @param parent RecyclerView
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + mDivide.getIntrinsicWidth();
            // The strip spans the child's height plus margins, shortened by verticalTop at the top
            // and by verticalBottom at the bottom.
            int top = child.getTop() - params.topMargin + verticalTop;
            int bottom = child.getBottom() + params.bottomMargin - verticalBottom;
            mDivide.setBounds(new Rect(left, top, right, bottom));
            mDivide.draw(c);
        }
    }

    /**
     * 画横向线的方法
     * @param c Canvas
     * @param parent RecyclerView
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();

        int columnCount = getColumnCount(parent.getLayoutManager());

        int rowCount = childCount / columnCount;
        int leftoverCount = childCount % columnCount;
        // 只有一行且没有多余项时不画横线
        if ((rowCount == 1 && leftoverCount > 0) || rowCount >= 2) {
            // Only complete rows are covered, so a trailing partial row gets no line: 7 children
            // in 3 columns draw under indices 0 to 5.
            for (int j = 0; j < columnCount * (rowCount); j++) {
                View child = parent.getChildAt(j);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();


                int left = child.getLeft() - params.leftMargin;
                // Extending right by the divider width carries the line under the vertical strip
                // drawn beside the child.
                int right = child.getRight() + mDivide.getIntrinsicWidth() + params.rightMargin;
                int top = child.getBottom() + params.bottomMargin;
                // The line thickness is a fixed 0.25dp, not the drawable's intrinsic height.
                int bottom = top + SizeUtils.dp2px(0.25f);

                // Only the first child in the covered range gets a 20dp left inset, and only the
                // last one a 20dp right inset; children between them keep their full width.
                if (j == 0) {
                    //第一列
                    left += SizeUtils.dp2px(20);
                } else if (j == columnCount * (rowCount) - 1) {
                    //最后一列
                    right -= SizeUtils.dp2px(20);
                }

                mDivide.setBounds(new Rect(left, top, right, bottom));
                mDivide.draw(c);
            }
        }
    }

}
