/*
 * Applies skin values to a plain View by attribute name: "background", "foreground",
 * "backgroundTint", "foregroundTint" and, for MaterialButton only, "icon". The two applyColor
 * overloads and applyDrawable hand work to one another, so each attribute ends up with one
 * concrete setter. Attribute names that no switch matches are silently ignored.
 */
package org.elvedor.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

/**
 * 普通的 {@link View} 皮肤更换执行器<p/>
 */
public class ViewSkinExecutor<T extends View> extends BaseSkinExecutor<T> {

    public ViewSkinExecutor(SkinElement skinElement) {
        super(skinElement);
    }

    @Override
    protected void applyColor(T target, ColorStateList colorStateList, String attrName) {
        switch (attrName) {
            case "backgroundTint":
                ViewCompat.setBackgroundTintList(target, colorStateList);
                break;
            case "foregroundTint":
                // A foreground tint is only set on API 23 and up; on older devices the value is
                // dropped with no fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    target.setForegroundTintList(colorStateList);
                }
                break;
            case "background":
            case "foreground":
                // ColorStateListDrawable exists from API 29. Below that, only the default color is
                // kept, so a list with a pressed color and a default color loses the pressed
                // state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    applyDrawable(target, new ColorStateListDrawable(colorStateList), attrName);
                } else {
                    // The int overload sends "background" to setBackgroundColor and "foreground"
                    // to a ColorDrawable, so this does not call back into this method.
                    applyColor(target, colorStateList.getDefaultColor(), attrName);
                }
                break;
        }
    }

    @Override
    protected void applyColor(T target, int color, String attrName) {
        switch (attrName) {
            case "background":
                target.setBackgroundColor(color);
                break;
            case "foreground":
                applyDrawable(target, new ColorDrawable(color), attrName);
                break;
            case "backgroundTint":
            case "foregroundTint":
                // A single color becomes a one-state list, and the list overload sets tints
                // directly, so the two overloads cannot loop.
                applyColor(target, ColorStateList.valueOf(color), attrName);
                break;
        }
    }

    @Override
    protected void applyDrawable(T target, Drawable drawable, String attrName) {
        switch (attrName) {
            case "background":
                ViewCompat.setBackground(target, drawable);
                break;
            case "foreground":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    target.setForeground(drawable);
                }
                break;
            case "icon":
                // Other view types ignore "icon".
                if (target instanceof MaterialButton) {
                    ((MaterialButton) target).setIcon(drawable);
                }
                break;
        }
    }

}
