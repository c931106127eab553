package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for TransformersTip (cn.bingoogolapple:bga-transformerstip, not served): a PopupWindow that
 * inflates a layout into a rounded, coloured bubble with an optional arrow and shows it next to its
 * anchor. Subclasses find their views in initView, which runs from the constructor.
 *
 * A gravity (tip or arrow) is an int of flags: 0x40 puts the tip above the anchor, otherwise it is below;
 * 0x01 aligns it to the start, 0x04 to the end, otherwise it is centred. For the arrow, the side says
 * which edge it is on (the edge facing the anchor) and the alignment where along that edge.
 */
public abstract class TransformersTip extends PopupWindow {
    private static final int TO_TOP = 0x40;
    private static final int ALIGN_START = 0x01;
    private static final int ALIGN_END = 0x04;

    private final View anchorView;
    private final float density;
    private int bgColor = 0xCC000000;
    private int radiusDp;
    private int arrowGravity;
    private int arrowHeightDp;
    private int arrowOffsetXDp;
    private int arrowOffsetYDp;
    private int tipGravity;
    private int tipOffsetXDp;
    private int tipOffsetYDp;
    private boolean backgroundDimEnabled;

    public TransformersTip(View anchorView, int layoutRes) {
        super(anchorView.getContext());
        this.anchorView = anchorView;
        Context context = anchorView.getContext();
        density = context.getResources().getDisplayMetrics().density;
        FrameLayout bubble = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layoutRes, bubble, true);
        bubble.setBackground(new TipDrawable());
        setContentView(bubble);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        initView(bubble);
    }

    protected abstract void initView(View contentView);

    public void setArrowGravity(int arrowGravity) {
        this.arrowGravity = arrowGravity;
    }

    public void setBgColorRes(int colorRes) {
        bgColor = anchorView.getContext().getColor(colorRes);
    }

    public void setArrowHeightDp(int arrowHeightDp) {
        this.arrowHeightDp = arrowHeightDp;
    }

    public void setRadiusDp(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    public void setArrowOffsetXDp(int arrowOffsetXDp) {
        this.arrowOffsetXDp = arrowOffsetXDp;
    }

    public void setArrowOffsetYDp(int arrowOffsetYDp) {
        this.arrowOffsetYDp = arrowOffsetYDp;
    }

    public void setTipGravity(int tipGravity) {
        this.tipGravity = tipGravity;
    }

    public void setTipOffsetXDp(int tipOffsetXDp) {
        this.tipOffsetXDp = tipOffsetXDp;
    }

    public void setTipOffsetYDp(int tipOffsetYDp) {
        this.tipOffsetYDp = tipOffsetYDp;
    }

    public void setBackgroundDimEnabled(boolean backgroundDimEnabled) {
        this.backgroundDimEnabled = backgroundDimEnabled;
    }

    /** Measures the bubble and shows it against the anchor as the tip gravity and offsets say. */
    public void show() {
        View bubble = getContentView();
        int arrow = dp(arrowHeightDp);
        boolean arrowAtBottom = (arrowGravity & TO_TOP) != 0;
        bubble.setPadding(0, arrowAtBottom ? 0 : arrow, 0, arrowAtBottom ? arrow : 0);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubble.measure(unspecified, unspecified);
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        int x = aligned(tipGravity, anchorView.getWidth(), width) + dp(tipOffsetXDp);
        int y = ((tipGravity & TO_TOP) != 0 ? -(anchorView.getHeight() + height) : 0) + dp(tipOffsetYDp);
        showAsDropDown(anchorView, x, y);
        if (backgroundDimEnabled) {
            View root = bubble.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            WindowManager wm = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.updateViewLayout(root, params);
        }
    }

    public void dismissTip() {
        dismiss();
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    /** Offset of a box of the given size inside (or against) a span, by a gravity's alignment flags. */
    private static int aligned(int gravity, int span, int size) {
        if ((gravity & ALIGN_START) != 0) {
            return 0;
        }
        if ((gravity & ALIGN_END) != 0) {
            return span - size;
        }
        return (span - size) / 2;
    }

    /** The bubble: a rounded rectangle in the background colour, with the arrow in the padding. */
    private class TipDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path arrowPath = new Path();

        @Override
        public void draw(Canvas canvas) {
            paint.setColor(bgColor);
            float arrow = dp(arrowHeightDp);
            boolean arrowAtBottom = (arrowGravity & TO_TOP) != 0;
            RectF box = new RectF(getBounds());
            if (arrowAtBottom) {
                box.bottom -= arrow;
            } else {
                box.top += arrow;
            }
            float radius = dp(radiusDp);
            canvas.drawRoundRect(box, radius, radius, paint);
            if (arrow <= 0) {
                return;
            }
            float inset = radius + arrow;
            float centreX = box.left + inset
                    + aligned(arrowGravity, Math.round(box.width() - 2 * inset), 0) + dp(arrowOffsetXDp);
            float baseY = arrowAtBottom ? box.bottom : box.top;
            float tipY = (arrowAtBottom ? baseY + arrow : baseY - arrow) + dp(arrowOffsetYDp);
            arrowPath.reset();
            arrowPath.moveTo(centreX - arrow, baseY);
            arrowPath.lineTo(centreX, tipY);
            arrowPath.lineTo(centreX + arrow, baseY);
            arrowPath.close();
            canvas.drawPath(arrowPath, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
