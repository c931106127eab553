/*
 * Serves skin resources straight from the host app, so the default skin reads the app's own
 * resources and package. Lookups by name turn an entry name into an id for the type "color",
 * "drawable" or "mipmap", then call the id overload. The id overloads read getThemeSkinResources()
 * with the given theme first. Drawable and color-state-list reads that fail fall back to
 * AppCompatResources on the context. Color reads have no such fallback.
 */
package org.elvedor.component.skin.pack;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 适配默认皮肤的资源提供实现类<p/>
 * 包含各个资源 ID 的反查，直接使用宿主自身的资源位置<p/>
 */
final class DefaultSkinResourcesProvider extends BaseStandardSkinResourcesProvider {

    /* 构造 */

    DefaultSkinResourcesProvider(Context context) {
        // The same Resources is passed as both host and skin resources, so every lookup lands in
        // the app itself.
        super(context, context.getResources(), context.getResources(), context.getPackageName());
    }

    @Override
    protected ColorStateList getColorStateList(String entryName, Resources.Theme theme) throws Throwable {
        // The name overloads skip the validity check, so whatever an unknown name yields is
        // decided by the id overload.
        int colorId = getTargetResourcesId("color", entryName);
        return getColorStateList(colorId, theme);
    }

    @Override
    protected Integer getColor(String entryName, Resources.Theme theme) throws Throwable {
        int colorId = getTargetResourcesId("color", entryName);
        return getColor(colorId, theme);
    }

    @Override
    protected Bitmap getBitmapForDrawable(String entryName, Resources.Theme theme) throws Throwable {
        int colorId = getTargetResourcesId("drawable", entryName);
        return getBitmapForDrawable(colorId, theme);
    }

    @Override
    protected Bitmap getBitmapForDrawable(int resId, Resources.Theme theme) throws Throwable {
        // The theme is not used here, and decodeResource gives null for a resource that is not a
        // bitmap image, such as vector XML.
        return BitmapFactory.decodeResource(getThemeSkinResources(), resId);
    }

    @Override
    protected Drawable getDrawable(int resId, Resources.Theme theme) throws Throwable {
        // An invalid id never reaches Resources; requiredDefaultDrawable decides what is returned.
        if (!isValidResourcesId(resId)) {
            return requiredDefaultDrawable(resId);
        }
        /*
         * 优先使用皮肤资源按主题解析，失败时再交由 AppCompatResources 处理
         */
        Drawable drawable = null;
        try {
            // Any exception is swallowed and leaves drawable null, which triggers the
            // AppCompatResources fallback below.
            drawable = getThemeSkinResources().getDrawable(resId, theme);
        } catch (Exception ignore) {
        }
        return drawable == null ? AppCompatResources.getDrawable(getContext(), resId) : drawable;
    }

    @Override
    protected Integer getColor(int resId, Resources.Theme theme) throws Throwable {
        // The theme-aware getColor exists only from API 23, so older devices ignore the theme. A
        // missing id throws to the caller here because nothing catches it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getThemeSkinResources().getColor(resId, theme) : getThemeSkinResources().getColor(resId);
    }

    @Override
    protected ColorStateList getColorStateList(int resId, Resources.Theme theme) throws Throwable {
        ColorStateList colorStateList = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorStateList = getThemeSkinResources().getColorStateList(resId, theme);
            } else {
                colorStateList = getThemeSkinResources().getColorStateList(resId);
            }
        } catch (Exception ignore) {
        }
        /*
         * 解析失败时再通过 AppCompatResources.getColorStateList 获取，而不是一开始就调用
         */
        return colorStateList != null ? colorStateList : AppCompatResources.getColorStateList(getContext(), resId);
    }

    @Override
    protected Drawable getMipmap(String entryName, Resources.Theme theme) throws Throwable {
        // Mipmaps go through the same id path as drawables, including the invalid-id default and
        // the AppCompat fallback.
        int drawableId = getTargetResourcesId("mipmap", entryName);
        return getDrawable(drawableId, theme);
    }

    @Override
    protected Drawable getDrawable(String entryName, Resources.Theme theme) throws Throwable {
        int drawableId = getTargetResourcesId("drawable", entryName);
        return getDrawable(drawableId, theme);
    }

}
