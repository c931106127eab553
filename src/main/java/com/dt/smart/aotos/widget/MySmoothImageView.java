/*
 * Extends SmoothImageView so it remembers the last drawable set through setImageDrawable.
 * setImageDrawableLimpid shows a drawable without updating that record, so getOldDrawable still
 * returns the earlier one.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.previewlibrary.wight.SmoothImageView;

public class MySmoothImageView extends SmoothImageView {

    private Drawable oldDrawable;

    public MySmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmoothImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Any drawable passed here, including null, replaces the stored one.
        oldDrawable = drawable;
        super.setImageDrawable(drawable);
    }

    public Drawable getOldDrawable() {
        return oldDrawable;
    }

    public void setImageDrawableLimpid(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

}
