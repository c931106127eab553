package org.elvedor.component.skin.executor;

/**
 * Stand-in for the skin library's SkinElement (org.elvedor.component, not served): the element a skin executor
 * is made for. The app's code only hands it to executors.
 */
public final class SkinElement {
}
