/*
 * LinearLayout that enables nested scrolling from every constructor through init. The
 * NestedScrollingChild methods are inherited from View, since the class declares none.
 */
package com.jalrofen.lib_common.widget.wheel.extra;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.NestedScrollingChild;

public class LinearLayoutX extends LinearLayout implements NestedScrollingChild {
    public LinearLayoutX(Context context) {
        super(context);
        init();
    }

    public LinearLayoutX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearLayoutX(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * LinearLayout's four-argument constructor starts at API 21, so callers must check the version
     * before using it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LinearLayoutX(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Any new constructor must call this too, or views built through it skip this setting.
     */
    private void init() {
        setNestedScrollingEnabled(true);
    }
}
