package org.elvedor.component.skin.pack;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the skin library's resource provider base (org.elvedor.component, not served): finds an app
 * resource in a skin's resources by its type and entry name. Lookups by id go through the id's entry name in the
 * host's resources unless a provider reads the id directly.
 */
abstract class BaseStandardSkinResourcesProvider {
    private final Context context;
    private final Resources hostResources;
    private final Resources skinResources;
    private final String skinPackageName;

    BaseStandardSkinResourcesProvider(Context context, Resources hostResources, Resources skinResources, String skinPackageName) {
        this.context = context;
        this.hostResources = hostResources;
        this.skinResources = skinResources;
        this.skinPackageName = skinPackageName;
    }

    protected Context getContext() {
        return context;
    }

    protected Resources getThemeSkinResources() {
        return skinResources;
    }

    protected int getTargetResourcesId(String type, String entryName) {
        return skinResources.getIdentifier(entryName, type, skinPackageName);
    }

    protected boolean isValidResourcesId(int resId) {
        return resId != 0;
    }

    /** What an id that the skin lacks shows: nothing. */
    protected Drawable requiredDefaultDrawable(int resId) {
        return null;
    }

    protected abstract ColorStateList getColorStateList(String entryName, Resources.Theme theme) throws Throwable;

    protected abstract Integer getColor(String entryName, Resources.Theme theme) throws Throwable;

    protected abstract Bitmap getBitmapForDrawable(String entryName, Resources.Theme theme) throws Throwable;

    protected abstract Drawable getMipmap(String entryName, Resources.Theme theme) throws Throwable;

    protected abstract Drawable getDrawable(String entryName, Resources.Theme theme) throws Throwable;

    protected Integer getColor(int resId, Resources.Theme theme) throws Throwable {
        return getColor(hostResources.getResourceEntryName(resId), theme);
    }

    protected ColorStateList getColorStateList(int resId, Resources.Theme theme) throws Throwable {
        return getColorStateList(hostResources.getResourceEntryName(resId), theme);
    }

    protected Drawable getDrawable(int resId, Resources.Theme theme) throws Throwable {
        String name = hostResources.getResourceEntryName(resId);
        return "mipmap".equals(hostResources.getResourceTypeName(resId)) ? getMipmap(name, theme) : getDrawable(name, theme);
    }

    protected Bitmap getBitmapForDrawable(int resId, Resources.Theme theme) throws Throwable {
        return getBitmapForDrawable(hostResources.getResourceEntryName(resId), theme);
    }
}
