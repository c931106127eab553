package org.elvedor.component.plugin.standard;

import android.app.Application;

import org.elvedor.component.skin.service.IOptionFactory;
import org.elvedor.component.skin.service.ThemeSkinService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the skin library's window plug-in (org.elvedor.component, not served): hands the app and its option
 * factory to the skin service and keeps the activities that skins skip.
 */
public final class WindowManager {
    private static final WindowManager INSTANCE = new WindowManager();
    private final Set<String> skipped = ConcurrentHashMap.newKeySet();

    public static WindowManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, IOptionFactory factory) {
        ThemeSkinService.getInstance().init(application, factory);
    }

    public void addSkip(String activityName) {
        skipped.add(activityName);
    }
}
