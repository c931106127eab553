package org.elvedor.component.skin.pack;

import android.graphics.drawable.Drawable;

/** Stand-in for the skin library's pack (org.elvedor.component, not served): a skin's colours and drawables. */
public interface IThemeSkinPack {
    String getName();

    boolean isAvailable();

    Integer getColor(int resId);

    Drawable getDrawable(int resId);
}
