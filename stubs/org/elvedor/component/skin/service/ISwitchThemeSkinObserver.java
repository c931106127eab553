package org.elvedor.component.skin.service;

/** Stand-in for the skin library's observer (org.elvedor.component, not served): told after each switch. */
public interface ISwitchThemeSkinObserver {
    void onThemeSkinSwitch();
}
