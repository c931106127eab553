package com.jalrofen.lib_common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical wheel picker built on RecyclerView. Rows are ITEM_HEIGHT_DP high; top and bottom
 * padding let the first and last rows reach the centre line, and a snap helper brings the nearest
 * row onto it when a scroll ends. The row on the centre line is the selected one.
 */
public class RecyclerWheelPicker<T> extends RecyclerView {

    private static final int ITEM_HEIGHT_DP = 40;

    /**
     * Rows shown when the layout does not fix the height (wrap_content).
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private int itemHeight;
    private final Rect selectedArea = new Rect();

    private WheelAdapter<T> adapter;
    private AreaDrawer selectedAreaDrawer;
    private AreaDrawer selectedBackgroundAreaDrawer;
    private int selectedIndex;
    private T defaultValue;

    public RecyclerWheelPicker(@NonNull Context context) {
        super(context);
        init();
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // RecyclerView skips onDraw when over-scroll is off; the background drawer needs it.
        setWillNotDraw(false);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setAdapter(WheelAdapter<T> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.itemHeight = itemHeight;
        }
        selectedIndex = 0;
        super.setAdapter(adapter);
    }

    @Override
    public WheelAdapter<T> getAdapter() {
        return adapter;
    }

    public AreaDrawer getSelectedAreaDrawer() {
        return selectedAreaDrawer;
    }

    /**
     * Drawn over the rows. Null draws nothing.
     */
    public void setSelectedAreaDrawer(AreaDrawer selectedAreaDrawer) {
        this.selectedAreaDrawer = selectedAreaDrawer;
        invalidate();
    }

    public AreaDrawer getSelectedBackgroundAreaDrawer() {
        return selectedBackgroundAreaDrawer;
    }

    /**
     * Drawn under the rows. Null draws nothing.
     */
    public void setSelectedBackgroundAreaDrawer(AreaDrawer selectedBackgroundAreaDrawer) {
        this.selectedBackgroundAreaDrawer = selectedBackgroundAreaDrawer;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The item on the centre line, or null when the adapter has no item there.
     */
    public T getSelected() {
        if (adapter == null || selectedIndex < 0 || selectedIndex >= adapter.getWheelItemCount()) {
            return null;
        }
        return adapter.getWheelItemData(selectedIndex);
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /**
     * Selects the adapter's position for value (see {@link WheelAdapter#getPositionByValue}) and
     * brings it onto the centre line. The adapter must be set first. onWheelSelected is not
     * called.
     */
    public void setDefaultValue(T value) {
        this.defaultValue = value;
        scrollToPosition(adapter.getPositionByValue(value));
    }

    /**
     * Brings position onto the centre line and makes it the selected index.
     */
    @Override
    public void scrollToPosition(int position) {
        selectedIndex = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = itemHeight * VISIBLE_ITEM_COUNT;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With this padding a row laid out at the top of the content area sits on the centre line.
        int top = (h - itemHeight) / 2;
        setPadding(getPaddingLeft(), top, getPaddingRight(), h - itemHeight - top);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        translateItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        translateItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            selectCenterItem();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c) {
        super.onDraw(c);
        if (selectedBackgroundAreaDrawer != null) {
            selectedBackgroundAreaDrawer.onDraw(getContext(), c, getSelectedArea());
        }
    }

    @Override
    public void draw(@NonNull Canvas c) {
        super.draw(c);
        if (selectedAreaDrawer != null) {
            selectedAreaDrawer.onDraw(getContext(), c, getSelectedArea());
        }
    }

    private Rect getSelectedArea() {
        int top = (getHeight() - itemHeight) / 2;
        selectedArea.set(0, top, getWidth(), top + itemHeight);
        return selectedArea;
    }

    private void translateItems() {
        if (adapter == null) {
            return;
        }
        float center = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = (child.getTop() + child.getBottom()) / 2f - center;
            float progress = center > 0 ? 1f - Math.min(Math.abs(offset) / center, 1f) : 1f;
            adapter.onWheelScrollTranslate(getChildViewHolder(child), offset < 0 ? -progress : progress);
        }
    }

    /**
     * Takes the row whose centre is nearest the centre line (the one the snap helper moves to) as
     * selected, and tells the adapter when that changes the selection.
     */
    private void selectCenterItem() {
        if (adapter == null) {
            return;
        }
        float center = getHeight() / 2f;
        View nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getTop() + child.getBottom()) / 2f - center);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(nearest);
        int position = holder.getBindingAdapterPosition();
        if (position == NO_POSITION || position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        adapter.onWheelSelected(holder, position, adapter.getWheelItemData(position));
    }
}
