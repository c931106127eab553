/*
 * Serves skin resources from a separate skin package, whose Resources and package name are handed
 * to the base class along with the host Resources. Each lookup turns an entry name into an id for
 * its resource type. It returns null when the id is invalid, and otherwise reads from
 * getThemeSkinResources(). Where a theme-aware overload is used, it is chosen on API 23 and up.
 * There is no AppCompat fallback, so exceptions from Resources reach the caller.
 */
package org.elvedor.component.skin.pack;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

/**
 * 标准的皮肤资源提供实现类<p/>
 * 包含各个资源 ID 的反查<p/>
 */
final class StandardSkinResourcesProvider extends BaseStandardSkinResourcesProvider {

    /* 构造 */

    StandardSkinResourcesProvider(Context context, Resources hostResources, Resources skinResources, String skinPackageName) {
        super(context, hostResources, skinResources, skinPackageName);
    }

    @Override
    protected ColorStateList getColorStateList(String entryName, Resources.Theme theme) throws Throwable {
        int colorId = getTargetResourcesId("color", entryName);
        // Null tells the caller that the skin has no such color, not that it failed.
        if (!isValidResourcesId(colorId)) {
            return null;
        }
        // The theme-aware overload only exists from API 23. Older devices cannot resolve theme
        // attributes inside the color list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getThemeSkinResources().getColorStateList(colorId, theme);
        }
        return getThemeSkinResources().getColorStateList(colorId);
    }

    @Override
    protected Integer getColor(String entryName, Resources.Theme theme) throws Throwable {
        int colorId = getTargetResourcesId("color", entryName);
        if (!isValidResourcesId(colorId)) {
            return null;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getThemeSkinResources().getColor(colorId, theme);
        }
        return getThemeSkinResources().getColor(colorId);
    }

    @Override
    protected Bitmap getBitmapForDrawable(String entryName, Resources.Theme theme) throws Throwable {
        int drawableId = getTargetResourcesId("drawable", entryName);
        if (!isValidResourcesId(drawableId)) {
            return null;
        }
        // The theme is ignored, and decodeResource returns null for non-bitmap drawables such as
        // vector or selector XML.
        return BitmapFactory.decodeResource(getThemeSkinResources(), drawableId);
    }

    @Override
    protected Drawable getMipmap(String entryName, Resources.Theme theme) throws Throwable {
        int drawableId = getTargetResourcesId("mipmap", entryName);
        if (!isValidResourcesId(drawableId)) {
            return null;
        }
        // Mipmaps use the theme only on API 23 and up; older devices read them without it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getThemeSkinResources().getDrawable(drawableId, theme);
        }
        return getThemeSkinResources().getDrawable(drawableId);
    }

    @Override
    protected Drawable getDrawable(String entryName, Resources.Theme theme) throws Throwable {
        // Unlike getMipmap, a valid drawable id always goes through the theme-taking overload,
        // with no API level check.
        int drawableId = getTargetResourcesId("drawable", entryName);
        if (!isValidResourcesId(drawableId)) {
            return null;
        }
        // 使用 theme 去解析 <selector>
        return getThemeSkinResources().getDrawable(drawableId, theme);
    }

}
