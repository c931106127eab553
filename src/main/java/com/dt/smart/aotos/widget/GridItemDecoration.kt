/*
 * Gives grid items spacing so that every column keeps an equal share of the width. The column is
 * the adapter position modulo the span count, so each item is assumed to fill one cell. Only the
 * (space, includeEdge) constructor turns on the outer margins; the other two constructors leave
 * them off. The parent must use a GridLayoutManager, because any other manager makes the cast
 * throw ClassCastException.
 */
package com.dt.smart.aotos.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 这种布局方式,不改变item高和宽,通过吧方格全部切割成相等的,然后组装到一起,这样就改变了宽和高.
 * 所以这里的偏移是不一样的,水平偏移相加,只比原来少出了一个columnSpacing
 */
class GridItemDecoration : RecyclerView.ItemDecoration {
    private var columnSpace = 0
    private var rowSpace = 0
    private var mIncludeEdge = false

    constructor(space: Int) {
        columnSpace = space
        rowSpace = space
    }

    constructor(space: Int, includeEdge: Boolean) {
        columnSpace = space
        rowSpace = space
        mIncludeEdge = includeEdge
    }

    constructor(columnSpace: Int, rowSpace: Int) {
        this.columnSpace = columnSpace
        this.rowSpace = rowSpace
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val itemPosition = parent.getChildLayoutPosition(view)
        val column = itemPosition % spanCount
        if (mIncludeEdge) {
            // With spanCount 3 and columnSpace 30, columns 0, 1 and 2 get left/right offsets of
            // 30/10, 20/20 and 10/30. Each column gives up 40 pixels, and every gap, including the
            // outer edges, is 30.
            outRect.left = columnSpace - column * columnSpace / spanCount
            outRect.right = (column + 1) * columnSpace / spanCount
            if (itemPosition < spanCount) {
                outRect.top = rowSpace
            }
            outRect.bottom = rowSpace
        } else {
            // With spanCount 3 and columnSpace 30, the offsets are 0/20, 10/10 and 20/0. Each
            // column gives up 20 pixels, the gaps between columns are 30, and the outer edges are
            // flush.
            outRect.left = column * columnSpace / spanCount
            outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
            // Only rows after the first get a top offset, so the first row sits flush at the top
            // and no bottom space is added.
            if (itemPosition >= spanCount) {
                outRect.top = rowSpace
            }
        }
    }
}
