/*
 * Uses the same template as the checkbox base, but for a plain View with no default style. The
 * constructor calls initView, reads attributes listed by getAttrs() through the two initAttr
 * hooks, then calls setListener and processLogic. All of these run during construction, before
 * subclass field initializers.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class JMBaseView extends View {

    public JMBaseView(Context context) {
        this(context, null);
    }

    public JMBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(context, attrs);
        setListener();
        processLogic();
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, getAttrs());
        int count = ta.length();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            initAttr(attr, ta);
        }
        initAttr(ta);
        // The array is recycled right after both hooks return, so subclasses must copy values out
        // rather than keep the TypedArray.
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

    protected abstract void setListener();

    protected abstract void processLogic();


}
