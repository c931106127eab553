/*
 * Gives checkbox subclasses a fixed construction order: initView, then attribute reading, then
 * processLogic(attrs), all run from the three-argument constructor with the AppCompat checkbox
 * style by default. The hooks run before subclass field initializers, so any value a hook stores
 * in a field that has an initializer is replaced.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public abstract class JMBaseCompoundButton extends AppCompatCheckBox {

    public JMBaseCompoundButton(Context context) {
        this(context, null);
    }

    public JMBaseCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public JMBaseCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(context, attrs);
        processLogic(attrs);
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, getAttrs());
        int count = ta.length();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            // attr is the position within the getAttrs() array for each attribute that is actually
            // set; initAttr(ta) then receives the whole array before it is recycled, so neither
            // hook may keep ta.
            initAttr(attr, ta);
        }
        initAttr(ta);
        ta.recycle();
    }

    protected int[] getAttrs() {
        return new int[]{0};
    }

    protected abstract void initView();

    protected void initAttr(int attr, TypedArray ta) {
    }

    protected void initAttr(TypedArray typedArray) {
    }

    protected abstract void processLogic(AttributeSet attrs);
}
