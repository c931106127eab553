package org.elvedor.component.skin.service;

import android.content.Context;

import org.elvedor.component.skin.pack.IThemeSkinPack;
import org.elvedor.component.skin.pack.ThemeSkinPack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the skin library's service (org.elvedor.component, not served): keeps the option factory, switches
 * to a theme by loading the first skin pack file of its option (an APK of resources) that loads, and tells the
 * observers. The default theme's pack is the app's own resources.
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
        current = ThemeSkinPack.ofHost(this.context);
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
            current = ThemeSkinPack.ofHost(context);
        } else {
            IThemeSkinOption option = factory.requireOption(theme);
            IThemeSkinPack pack = option == null ? null : load(option);
            if (pack == null) return;
            current = pack;
        }
        for (ISwitchThemeSkinObserver observer : observers) observer.onThemeSkinSwitch();
    }

    private IThemeSkinPack load(IThemeSkinOption option) {
        for (String path : option.getStandardSkinPackPath()) {
            IThemeSkinPack pack = ThemeSkinPack.load(context, path);
            if (pack != null) return pack;
        }
        return null;
    }
}
