package org.elvedor.component.skin.service;

/**
 * Stand-in for the skin library's Config (org.elvedor.component, not served): the switches the app sets.
 */
public final class Config {
    private static final Config INSTANCE = new Config();
    private int skinMode;
    private boolean debugMode;
    private boolean strictMode;

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setSkinMode(int skinMode) {
        this.skinMode = skinMode;
    }

    public void setEnableDebugMode(boolean enable) {
        debugMode = enable;
    }

    public void setEnableStrictMode(boolean enable) {
        strictMode = enable;
    }
}
