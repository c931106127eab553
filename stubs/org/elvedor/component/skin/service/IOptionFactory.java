package org.elvedor.component.skin.service;

/** Stand-in for the skin library's option factory (org.elvedor.component, not served): theme id to skin option. */
public interface IOptionFactory {
    IThemeSkinOption requireOption(int theme);

    int defaultTheme();
}
