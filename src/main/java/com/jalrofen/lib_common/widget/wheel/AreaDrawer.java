package com.jalrofen.lib_common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the selected band of a {@link RecyclerWheelPicker}. rect is the band in the picker's own
 * coordinates: the picker's full width and one item high, centred vertically.
 */
public interface AreaDrawer {

    void onDraw(Context context, Canvas canvas, Rect rect);
}
