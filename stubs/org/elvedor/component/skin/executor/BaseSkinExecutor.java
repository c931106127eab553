package org.elvedor.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the skin library's executor base (org.elvedor.component, not served): applies a skin's colours
 * and drawables to one kind of view, attribute by attribute.
 */
public abstract class BaseSkinExecutor<T extends View> {
    protected final SkinElement skinElement;

    public BaseSkinExecutor(SkinElement skinElement) {
        this.skinElement = skinElement;
    }

    protected abstract void applyColor(T target, ColorStateList colorStateList, String attrName);

    protected abstract void applyColor(T target, int color, String attrName);

    protected abstract void applyDrawable(T target, Drawable drawable, String attrName);
}
