package org.elvedor.component.skin.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.elvedor.component.skin.pack.IThemeSkinPack;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the skin library's service (org.elvedor.component, not served): keeps the option factory, switches
 * to a theme by loading the first existing skin pack file of its option (an APK of resources), and tells the observers.
 * The default theme has no pack: the app's own resources serve.
 */
public final class ThemeSkinService {
    private static final ThemeSkinService INSTANCE = new ThemeSkinService();
    private final List<ISwitchThemeSkinObserver> observers = new CopyOnWriteArrayList<>();
    private Context context;
    private IOptionFactory factory;
    private volatile IThemeSkinPack current;

    public static ThemeSkinService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IOptionFactory factory) {
        this.context = context.getApplicationContext();
        this.factory = factory;
    }

    public void subscribeSwitchThemeSkin(ISwitchThemeSkinObserver observer) {
        observers.add(observer);
    }

    public IThemeSkinPack getCurrentThemeSkinPack() {
        return current;
    }

    public void switchThemeSkin(int theme) {
        if (factory == null) return;
        if (theme == factory.defaultTheme()) {
            current = null;
        } else {
            IThemeSkinOption option = factory.requireOption(theme);
            IThemeSkinPack pack = option == null ? null : load(option);
            if (pack == null) return;
            current = pack;
        }
        for (ISwitchThemeSkinObserver observer : observers) observer.onThemeSkinSwitch();
    }

    private IThemeSkinPack load(IThemeSkinOption option) {
        PackageManager pm = context.getPackageManager();
        for (String path : option.getStandardSkinPackPath()) {
            PackageInfo info = new File(path).isFile() ? pm.getPackageArchiveInfo(path, 0) : null;
            if (info == null) continue;
            info.applicationInfo.sourceDir = path;
            info.applicationInfo.publicSourceDir = path;
            try {
                return new ApkSkinPack(new File(path).getName(), context.getResources(),
                        pm.getResourcesForApplication(info.applicationInfo), info.packageName);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        return null;
    }

    /** A skin APK: each app resource is looked up there by its type and name. */
    private static final class ApkSkinPack implements IThemeSkinPack {
        private final String name;
        private final Resources host;
        private final Resources skin;
        private final String skinPackage;

        ApkSkinPack(String name, Resources host, Resources skin, String skinPackage) {
            this.name = name;
            this.host = host;
            this.skin = skin;
            this.skinPackage = skinPackage;
        }

        private int skinId(int resId) {
            try {
                return skin.getIdentifier(host.getResourceEntryName(resId), host.getResourceTypeName(resId), skinPackage);
            } catch (Resources.NotFoundException e) {
                return 0;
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
            int id = skinId(resId);
            return id == 0 ? null : skin.getColor(id, null);
        }

        @Override
        public Drawable getDrawable(int resId) {
            int id = skinId(resId);
            return id == 0 ? null : skin.getDrawable(id, null);
        }
    }
}
