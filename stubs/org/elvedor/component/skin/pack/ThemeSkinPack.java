package org.elvedor.component.skin.pack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Stand-in for the skin library's packs (org.elvedor.component, not served): the app's own resources as the
 * default pack, or a skin APK's resources, each read through its resource provider.
 */
public final class ThemeSkinPack implements IThemeSkinPack {
    private final String name;
    private final BaseStandardSkinResourcesProvider provider;

    private ThemeSkinPack(String name, BaseStandardSkinResourcesProvider provider) {
        this.name = name;
        this.provider = provider;
    }

    public static IThemeSkinPack ofHost(Context context) {
        return new ThemeSkinPack("default", new DefaultSkinResourcesProvider(context));
    }

    /** The pack of a skin APK file, or null when the file is not one. */
    public static IThemeSkinPack load(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = new File(path).isFile() ? pm.getPackageArchiveInfo(path, 0) : null;
        if (info == null) return null;
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        try {
            return new ThemeSkinPack(new File(path).getName(), new StandardSkinResourcesProvider(context,
                    context.getResources(), pm.getResourcesForApplication(info.applicationInfo), info.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Integer getColor(int resId) {
        try {
            return provider.getColor(resId, null);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public Drawable getDrawable(int resId) {
        try {
            return provider.getDrawable(resId, null);
        } catch (Throwable e) {
            return null;
        }
    }
}
