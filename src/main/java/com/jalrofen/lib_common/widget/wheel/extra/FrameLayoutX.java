/*
 * FrameLayout that switches nested scrolling on from all four constructors through init. The
 * NestedScrollingChild methods come from View, since the class declares none of its own.
 */
package com.jalrofen.lib_common.widget.wheel.extra;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.NestedScrollingChild;

public class FrameLayoutX extends FrameLayout implements NestedScrollingChild {
    public FrameLayoutX(@NonNull Context context) {
        super(context);
        init();
    }

    public FrameLayoutX(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameLayoutX(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, hence the RequiresApi
     * LOLLIPOP annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FrameLayoutX(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called last in each constructor, after the superclass has read any XML attributes.
     */
    private void init() {
        setNestedScrollingEnabled(true);
    }
}
