package com.jalrofen.lib_common.base

/**
 * How a page treats the status bar: its own colour above the content, a colour drawn over the content, or
 * transparent over a full-screen page.
 */
enum class StatusBarMode {
    Color,
    Gradual,
    Screen
}
