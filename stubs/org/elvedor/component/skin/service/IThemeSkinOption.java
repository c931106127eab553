package org.elvedor.component.skin.service;

import java.util.LinkedHashSet;

/** Stand-in for the skin library's option (org.elvedor.component, not served): the skin pack files of a theme. */
public interface IThemeSkinOption {
    LinkedHashSet<String> getStandardSkinPackPath();
}
