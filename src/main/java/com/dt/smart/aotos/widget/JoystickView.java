/*
 * A circular on-screen joystick view that turns touch drags into a direction, an angle and a
 * strength. The constructor reads colours, flags and bitmaps from XML attributes, and
 * onSizeChanged derives the radii, draw rectangles and scaled bitmaps from the square size.
 * onTouchEvent moves the knob and keeps it inside the pane, then updates the shared angle,
 * strength and direction fields. While a touch is active, a background thread posts those fields
 * to the main thread at a fixed interval, and onMove filters and rescales them for the registered
 * OnMoveListener. onDraw reads the same fields to draw the pane, the knob and the arrows in their
 * pressed or idle images.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dt.smart.aotos.R;

/**
 * Implements Runnable so that the view itself is the body of the repeat thread started on each
 * touch-down.
 */
public class JoystickView extends View implements Runnable {

    private static final int MOVE_TOLERANCE = 10;

    /**
     * Default delay between repeated onMove reports while the finger is down, used by the
     * no-interval setOnMoveListener overload.
     */
    private static final int DEFAULT_LOOP_INTERVAL = 300; // ms

    // color
    private static final int DEFAULT_COLOR_BUTTON = Color.BLACK;
    private static final int DEFAULT_COLOR_BORDER = Color.TRANSPARENT;

    // alpha
    private static final int DEFAULT_ALPHA_BORDER = 255;

    // width & height
    private static final int DEFAULT_WIDTH_BORDER = 3;
    /**
     * Size in pixels that measure returns when the parent leaves a dimension UNSPECIFIED.
     */
    private static final int DEFAULT_SIZE = 200;

    // button
    private static final boolean DEFAULT_FIXED_CENTER = true;
    private static final boolean DEFAULT_AUTO_RECENTER_BUTTON = true;
    private static final boolean DEFAULT_BUTTON_STICK_TO_BORDER = false;

    private Paint mPaintCircleButton;
    private Paint mPaintCircleBorder;
    private Paint mPaintBackground;
    private Bitmap mButtonBitmap, mButtonOnBitmap;
    private Bitmap mBackgroundBitmap;
    private Bitmap mPaneBitmap, mPaneOnBitmap;
    private Bitmap directUpBitmap, directUpOnBitmap;
    private Bitmap directDownBitmap, directDownOnBitmap;
    private Bitmap directLeftBitmap, directLeftOnBitmap;
    private Bitmap directRightBitmap, directRightOnBitmap;
    private Paint mPaintBitmapButton;
    private Rect directLeft, directRight, directTop, directBottom;
    private static final int DEFAULT_COLOR_BACKGROUND = Color.TRANSPARENT;

    private static final boolean DEFAULT_ENABLED = true;

    // Buttons
    private static final float DEFAULT_BUTTON_SIZE_RATIO = 0.35f;
    /**
     * Knob radius as a fraction of half the smaller view side, applied in onSizeChanged.
     */
    private float mButtonSizeRatio;

    private static final float DEFAULT_BACKGROUND_SIZE_RATIO = 1.0f;
    /**
     * Background radius as a fraction of half the smaller view side; together with the view size
     * it sets the padding of backgroundRect.
     */
    private float mBackgroundSizeRatio;

    /**
     * True between an accepted touch-down and its UP or CANCEL. onDraw uses it to choose the
     * pressed ("On") bitmaps.
     */
    private boolean isDragging = false;
    /**
     * Direction last derived by getAngle. The repeat thread reports it and onDraw uses it to
     * rotate the pressed pane.
     */
    private Direct curDirect = Direct.NO;
    /**
     * Degrees in 0..359, counted counter-clockwise from the positive x axis with screen y flipped
     * so that up is 90. It is -1 until the first touch.
     */
    private int curAngle = -1;
    /**
     * Knob distance from the drag center as a percentage of the travel radius (paneRadius -
     * mButtonRadius). It is -1 until the first touch.
     */
    private int curStrength = -1;

    /**
     * Values compared against mButtonDirection, which comes from the JV_buttonDirection attribute:
     * -1 restricts to left/right, 1 to up/down, and 0 allows both.
     */
    public static int BUTTON_DIRECTION_HORIZONTAL = -1;
    public static int BUTTON_DIRECTION_VERTICAL = 1;
    public static int BUTTON_DIRECTION_BOTH = 0;

    /**
     * Pixel radii computed in onSizeChanged from the smaller view side and the size ratios.
     */
    private int mBackgroundRadius;
    private int mButtonRadius;
    /**
     * Arrow bitmap size, 20 by 20 unless the constructor derives it from the right-on image.
     * paneRadius is 90% of half the side, and directRadius is 80% of paneRadius.
     */
    private int directWidth = 20, directHeight = 20, directRadius, paneRadius;
    /**
     * Shared scratch value: onSizeChanged first stores the background inset here and then
     * overwrites it with the pane inset, which the arrow rects use.
     */
    int padding = 0;

    // position variables
    private int mPosX = 0;
    private int mPosY = 0;
    /**
     * Drag origin for the distance, angle and strength math. It follows the touch-down point when
     * the center is not fixed.
     */
    private int mCenterX = 0;
    private int mCenterY = 0;
    /**
     * Geometric middle of the view. It is used for the touch-down hit test, the pane rotation
     * pivot and to offset the knob drawing.
     */
    private int mFixedCenterX = 0;
    private int mFixedCenterY = 0;
    /**
     * Rects whose left and top give the draw origins of the background and pane bitmaps.
     */
    private Rect backgroundRect;
    private Rect paneRect;

    private OnMoveListener mCallback;
    /**
     * Sleep in milliseconds between two onMove posts from the repeat thread.
     */
    private long mLoopInterval = DEFAULT_LOOP_INTERVAL;
    /**
     * Replaced by a new thread on every accepted ACTION_DOWN and interrupted on UP or CANCEL. The
     * thread built here is never started.
     */
    private Thread mThread = new Thread(this);

    // long press properties
    private int mMoveTolerance;
    /**
     * Runnable that forwards to mOnMultipleLongPressListener. onTouchEvent removes any pending
     * copy from mHandlerMultipleLongPress when the move counter reaches zero.
     */
    private Runnable mRunnableMultipleLongPress;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    private final Handler mHandlerMultipleLongPress = new Handler();
    private OnMultipleLongPressListener mOnMultipleLongPressListener;

    // button properties
    private boolean mEnabled;
    private boolean mFixedCenter;
    private boolean mAutoReCenterButton;
    private boolean mButtonStickToBorder;
    /**
     * One of the BUTTON_DIRECTION_* values. It limits which directions onMove reports, which arrow
     * pairs onDraw draws, and when the pressed pane is shown.
     */
    private int mButtonDirection = 0;
    /**
     * Kept so that setBorderColor can reapply it, because Paint.setColor replaces the alpha with
     * the colour's own.
     */
    private int mBorderAlpha;
    boolean isTouchButton = false;

    // CONSTRUCTOR
    public JoystickView(Context context, AttributeSet attrs) {
        // Reads all JV_* attributes and builds the paints and bitmaps. Sizes that depend on the
        // view are left to onSizeChanged.
        super(context, attrs);

        // Attributes are resolved against the theme with no default style. The TypedArray must be
        // recycled, which the finally block does even if a read throws.
        TypedArray styled = context.getTheme().obtainStyledAttributes(attrs, R.styleable.JoystickView, 0, 0);
        backgroundRect = new Rect();
        paneRect = new Rect();
        directBottom = new Rect();
        directTop = new Rect();
        directLeft = new Rect();
        directRight = new Rect();
        // color
        final int defaultButtonColor = DEFAULT_COLOR_BUTTON;
        final int defaultBorderColor = DEFAULT_COLOR_BORDER;
        final int defaultBackgroundColor = DEFAULT_COLOR_BACKGROUND;
        final int buttonColor;
        final int borderColor;
        final int backgroundColor;

        // width & height
        final int defaultBorderWidth = DEFAULT_WIDTH_BORDER;
        final int borderWidth;

        final Drawable buttonImage, buttonOnImage;
        final Drawable backgroundImage;
        final Drawable paneImage, paneOnImage;
        final Drawable directUpImage, directUpOnImage;
        final Drawable directDownImage, directDownOnImage;
        final Drawable directLeftImage, directLeftOnImage;
        final Drawable directRightImage, directRightOnImage;

        try {
            buttonColor = styled.getColor(R.styleable.JoystickView_JV_buttonColor, defaultButtonColor);
            borderColor = styled.getColor(R.styleable.JoystickView_JV_borderColor, defaultBorderColor);
            mBorderAlpha = styled.getInt(R.styleable.JoystickView_JV_borderAlpha, DEFAULT_ALPHA_BORDER);
            backgroundColor = styled.getColor(R.styleable.JoystickView_JV_backgroundColor, defaultBackgroundColor);
            borderWidth = styled.getDimensionPixelSize(R.styleable.JoystickView_JV_borderWidth, defaultBorderWidth);
            mFixedCenter = styled.getBoolean(R.styleable.JoystickView_JV_fixedCenter, DEFAULT_FIXED_CENTER);
            mAutoReCenterButton = styled.getBoolean(R.styleable.JoystickView_JV_autoReCenterButton, DEFAULT_AUTO_RECENTER_BUTTON);
            mButtonStickToBorder = styled.getBoolean(R.styleable.JoystickView_JV_buttonStickToBorder, DEFAULT_BUTTON_STICK_TO_BORDER);
            buttonImage = styled.getDrawable(R.styleable.JoystickView_JV_buttonImage);
            buttonOnImage = styled.getDrawable(R.styleable.JoystickView_JV_buttonOnImage);
            backgroundImage = styled.getDrawable(R.styleable.JoystickView_JV_backgroundImage);
            paneImage = styled.getDrawable(R.styleable.JoystickView_JV_paneImage);
            paneOnImage = styled.getDrawable(R.styleable.JoystickView_JV_paneOnImage);
            directUpImage = styled.getDrawable(R.styleable.JoystickView_JV_directUpImage);
            directUpOnImage = styled.getDrawable(R.styleable.JoystickView_JV_directUpOnImage);
            directDownImage = styled.getDrawable(R.styleable.JoystickView_JV_directDownImage);
            directDownOnImage = styled.getDrawable(R.styleable.JoystickView_JV_directDownOnImage);
            directLeftImage = styled.getDrawable(R.styleable.JoystickView_JV_directLeftImage);
            directLeftOnImage = styled.getDrawable(R.styleable.JoystickView_JV_directLeftOnImage);
            directRightImage = styled.getDrawable(R.styleable.JoystickView_JV_directRightImage);
            directRightOnImage = styled.getDrawable(R.styleable.JoystickView_JV_directRightOnImage);
            mEnabled = styled.getBoolean(R.styleable.JoystickView_JV_enabled, DEFAULT_ENABLED);
            // getFraction with base 1 returns the attribute's fraction as a plain float, for
            // example 35% gives 0.35. It falls back to the default when the attribute is absent.
            mButtonSizeRatio = styled.getFraction(R.styleable.JoystickView_JV_buttonSizeRatio, 1, 1, DEFAULT_BUTTON_SIZE_RATIO);
            mBackgroundSizeRatio = styled.getFraction(R.styleable.JoystickView_JV_backgroundSizeRatio, 1, 1, DEFAULT_BACKGROUND_SIZE_RATIO);
            mButtonDirection = styled.getInteger(R.styleable.JoystickView_JV_buttonDirection, BUTTON_DIRECTION_BOTH);
        } finally {
            // Recycling inside finally keeps the typed array from leaking when an attribute read
            // fails.
            styled.recycle();
        }

        // INIT BUTTON PAINT
        mPaintCircleButton = new Paint();
        mPaintCircleButton.setAntiAlias(true);
        mPaintCircleButton.setColor(buttonColor);
        mPaintCircleButton.setStyle(Paint.Style.FILL);

        // Only BitmapDrawable images are kept. Any other drawable type leaves the bitmap field
        // null, and onDraw then skips that image.
        if (buttonImage != null) {
            if (buttonImage instanceof BitmapDrawable) {
                mButtonBitmap = ((BitmapDrawable) buttonImage).getBitmap();
                // mPaintBitmapButton stays null when no button image is given. Canvas.drawBitmap
                // accepts a null paint.
                mPaintBitmapButton = new Paint();
            }
        }
        if (buttonOnImage != null) {
            if (buttonOnImage instanceof BitmapDrawable) {
                mButtonOnBitmap = ((BitmapDrawable) buttonOnImage).getBitmap();
            }
        }

        if (backgroundImage != null) {
            if (backgroundImage instanceof BitmapDrawable) {
                mBackgroundBitmap = ((BitmapDrawable) backgroundImage).getBitmap();
            }
        }
        if (paneImage != null) {
            if (paneImage instanceof BitmapDrawable) {
                mPaneBitmap = ((BitmapDrawable) paneImage).getBitmap();
            }
        }
        if (paneOnImage != null) {
            if (paneOnImage instanceof BitmapDrawable) {
                mPaneOnBitmap = ((BitmapDrawable) paneOnImage).getBitmap();
            }
        }
        if (directUpImage != null) {
            if (directUpImage instanceof BitmapDrawable) {
                directUpBitmap = ((BitmapDrawable) directUpImage).getBitmap();
            }
        }
        if (directUpOnImage != null) {
            if (directUpOnImage instanceof BitmapDrawable) {
                directUpOnBitmap = ((BitmapDrawable) directUpOnImage).getBitmap();
            }
        }
        if (directDownImage != null) {
            if (directDownImage instanceof BitmapDrawable) {
                directDownBitmap = ((BitmapDrawable) directDownImage).getBitmap();
            }
        }
        if (directDownOnImage != null) {
            if (directDownOnImage instanceof BitmapDrawable) {
                directDownOnBitmap = ((BitmapDrawable) directDownOnImage).getBitmap();
            }
        }
        if (directLeftImage != null) {
            if (directLeftImage instanceof BitmapDrawable) {
                directLeftBitmap = ((BitmapDrawable) directLeftImage).getBitmap();
            }
        }
        if (directLeftOnImage != null) {
            if (directLeftOnImage instanceof BitmapDrawable) {
                directLeftOnBitmap = ((BitmapDrawable) directLeftOnImage).getBitmap();
            }
        }
        if (directRightImage != null) {
            if (directRightImage instanceof BitmapDrawable) {
                directRightBitmap = ((BitmapDrawable) directRightImage).getBitmap();
            }
        }
        if (directRightOnImage != null) {
            if (directRightOnImage instanceof BitmapDrawable) {
                directRightOnBitmap = ((BitmapDrawable) directRightOnImage).getBitmap();
                // Arrow size is 80% of this image's own size. For example, a 50 by 30 image gives
                // directWidth 40 and directHeight 24, which replace the 20 by 20 defaults.
                directWidth = (int) (directRightOnBitmap.getWidth() * 0.8);
                directHeight = (int) (directRightOnBitmap.getHeight() * 0.8);
            }
        }
        // INIT BORDER PAINT
        mPaintCircleBorder = new Paint();
        mPaintCircleBorder.setAntiAlias(true);
        mPaintCircleBorder.setColor(borderColor);
        mPaintCircleBorder.setStyle(Paint.Style.STROKE);
        mPaintCircleBorder.setStrokeWidth(borderWidth);
        // A transparent border keeps the alpha from its colour. Any other colour gets the
        // configured alpha on top.
        if (borderColor != Color.TRANSPARENT) {
            mPaintCircleBorder.setAlpha(mBorderAlpha);
        }

        // INIT BACKGROUND PAINT
        mPaintBackground = new Paint();
        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setColor(backgroundColor);
        mPaintBackground.setStyle(Paint.Style.FILL);

        // INIT LONG PRESS
        mRunnableMultipleLongPress = new Runnable() {
            @Override
            public void run() {
                if (mOnMultipleLongPressListener != null) {
                    mOnMultipleLongPressListener.onMultipleLongPress();
                }
            }
        };


    }

    /**
     * Code-only construction with no attributes, so every setting falls back to its DEFAULT_*
     * value.
     */
    public JoystickView(Context context) {
        this(context, null);
    }

    /**
     * defStyleAttr is ignored; attributes are read exactly as in the two-argument constructor.
     */
    public JoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Puts the knob, the drag center and the fixed center at half the view width on both axes.
     * onMeasure asks for a square, so the width also gives the vertical middle.
     */
    private void initPosition() {
        mPosX = getWidth() / 2;
        mCenterX = getWidth() / 2;
        mFixedCenterX = getWidth() / 2;
        mPosY = getWidth() / 2;
        mCenterY = getWidth() / 2;
        mFixedCenterY = getWidth() / 2;
    }

    /**
     * Draws in a fixed order: background, then pane, then knob, then arrows, so the arrows end up
     * on top of the knob.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackgroundBitmap != null) {
            canvas.drawBitmap(mBackgroundBitmap, backgroundRect.left, backgroundRect.top, mPaintBitmapButton);
        }

        // The pressed pane shows only during a drag in a single-axis mode when the current
        // direction lies on that axis. In BUTTON_DIRECTION_BOTH mode the idle pane is drawn.
        if (isDragging && (((mButtonDirection == BUTTON_DIRECTION_VERTICAL) && (curDirect == Direct.UP || curDirect == Direct.DOWN))
                || (mButtonDirection == BUTTON_DIRECTION_HORIZONTAL && (curDirect == Direct.LEFT || curDirect == Direct.RIGHT)))) {
            canvas.save();
            // Turns the pressed pane toward the drag around the view center. For example, curAngle
            // 90 (up) rotates by 0, and curAngle 0 (right) rotates by 90.
            canvas.rotate(90 - curAngle, mFixedCenterX, mFixedCenterY);
            if (mPaneOnBitmap != null)
                canvas.drawBitmap(mPaneOnBitmap, paneRect.left, paneRect.top, mPaintBitmapButton);
            // Restoring the canvas keeps the rotation from reaching the knob and arrows drawn
            // afterward.
            canvas.restore();

        } else {
            if (mPaneBitmap != null)
                canvas.drawBitmap(mPaneBitmap, paneRect.left, paneRect.top, mPaintBitmapButton);
        }

        if (isDragging) {
            if (mButtonOnBitmap != null) {
                // The knob bitmap is centred on the touch position, shifted by the gap between the
                // fixed center and the drag center. With a fixed center that gap is zero.
                canvas.drawBitmap(mButtonOnBitmap,
                        mPosX + mFixedCenterX - mCenterX - mButtonOnBitmap.getWidth() / 2,
                        mPosY + mFixedCenterY - mCenterY - mButtonOnBitmap.getHeight() / 2, mPaintBitmapButton);
            }
        } else {
            if (mButtonBitmap != null) {
                canvas.drawBitmap(mButtonBitmap,
                        mPosX + mFixedCenterX - mCenterX - mButtonBitmap.getWidth() / 2,
                        mPosY + mFixedCenterY - mCenterY - mButtonBitmap.getHeight() / 2, mPaintBitmapButton);
            }
        }

        // The up and down arrows are drawn unless the joystick is horizontal-only.
        if (mButtonDirection != BUTTON_DIRECTION_HORIZONTAL) {
            if (isDragging) {
                if (directUpOnBitmap != null) {
                    canvas.drawBitmap(directUpOnBitmap, directTop.left, directTop.top, mPaintBitmapButton);
                }
            } else {
                if (directUpBitmap != null) {
                    canvas.drawBitmap(directUpBitmap, directTop.left, directTop.top, mPaintBitmapButton);
                }
            }

            if (isDragging) {
                if (directDownOnBitmap != null) {
                    canvas.drawBitmap(directDownOnBitmap, directBottom.left, directBottom.top, mPaintBitmapButton);
                }
            } else {
                if (directDownBitmap != null) {
                    canvas.drawBitmap(directDownBitmap, directBottom.left, directBottom.top, mPaintBitmapButton);
                }
            }
        }
        // The left and right arrows are drawn unless the joystick is vertical-only.
        if (mButtonDirection != BUTTON_DIRECTION_VERTICAL) {
            if (isDragging) {
                if (directLeftOnBitmap != null) {
                    canvas.drawBitmap(directLeftOnBitmap, directLeft.left, directLeft.top, mPaintBitmapButton);
                }
            } else {
                if (directLeftBitmap != null) {
                    canvas.drawBitmap(directLeftBitmap, directLeft.left, directLeft.top, mPaintBitmapButton);
                }
            }
            if (isDragging) {
                if (directRightOnBitmap != null) {
                    canvas.drawBitmap(directRightOnBitmap, directRight.left, directRight.top, mPaintBitmapButton);
                }
            } else {
                if (directRightBitmap != null) {
                    canvas.drawBitmap(directRightBitmap, directRight.left, directRight.top, mPaintBitmapButton);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int previousWidth, int previousHeight) {
        super.onSizeChanged(newWidth, newHeight, previousWidth, previousHeight);
        initPosition();
        // Worked case: d = 200 with ratios 0.35 and 1.0 gives mButtonRadius 35, mBackgroundRadius
        // 100, a background padding of 0, paneRadius 90 and a pane padding of 10.
        final int d = Math.min(newWidth, newHeight);
        mButtonRadius = (int) (d / 2 * mButtonSizeRatio);
        mBackgroundRadius = (int) (d / 2 * mBackgroundSizeRatio);
        padding = (d / 2) - mBackgroundRadius;
        backgroundRect.set(padding, padding, d - padding, d - padding);
        // Pane radius is fixed at 90% of half the side and is independent of the background ratio.
        padding = (d / 2) - (paneRadius = (int) ((d / 2) * 0.9));
        paneRect.set(padding, padding, d - padding, d - padding);
        // Arrow size is 80% of the unscaled right-on image. It is read once in the constructor,
        // before that bitmap is replaced by its scaled copy further down.
        directRadius = (int) (paneRadius * 0.8);
        // onDraw uses only each arrow rect's left and top as the bitmap origin. With d = 200, a
        // pane padding of 10 and directHeight 20, the up arrow starts at y 10 and the right arrow
        // at x 170.
        directTop.set(mFixedCenterX - directWidth / 2, padding, mFixedCenterX + directRadius / 2, padding + directHeight);
        directLeft.set(padding, mFixedCenterY - directWidth / 2, padding + directHeight, mFixedCenterY
                + directWidth / 2);
        // The right arrow shares the left arrow's vertical span and sits against the right inner
        // edge of the pane.
        directRight.set(d - padding - directHeight, directLeft.top, d - padding, directLeft.bottom);
        directBottom.set(directTop.left, d - padding - directHeight, directTop.right, padding);

        if (mButtonBitmap != null) {
            mButtonBitmap = Bitmap.createScaledBitmap(mButtonBitmap, mButtonRadius * 2, mButtonRadius * 2, true);
        }
        if (mButtonOnBitmap != null) {
            mButtonOnBitmap = Bitmap.createScaledBitmap(mButtonOnBitmap, mButtonRadius * 2, mButtonRadius * 2, true);
        }

        if (mBackgroundBitmap != null) {
            // The background is scaled to the full square side, whatever the background ratio.
            mBackgroundBitmap = Bitmap.createScaledBitmap(mBackgroundBitmap, d, d, true);
        }
        if (mPaneBitmap != null) {
            mPaneBitmap = Bitmap.createScaledBitmap(mPaneBitmap, paneRadius * 2, paneRadius * 2, true);
        }
        if (mPaneOnBitmap != null) {
            mPaneOnBitmap = Bitmap.createScaledBitmap(mPaneOnBitmap, paneRadius * 2, paneRadius * 2, true);
        }
        if (directUpBitmap != null) {
            directUpBitmap = Bitmap.createScaledBitmap(directUpBitmap, directWidth, directHeight, true);
        }
        if (directUpOnBitmap != null) {
            directUpOnBitmap = Bitmap.createScaledBitmap(directUpOnBitmap, directWidth, directHeight, true);
        }
        if (directDownBitmap != null) {
            directDownBitmap = Bitmap.createScaledBitmap(directDownBitmap, directWidth, directHeight, true);
        }
        if (directDownOnBitmap != null) {
            directDownOnBitmap = Bitmap.createScaledBitmap(directDownOnBitmap, directWidth, directHeight, true);
        }
        if (directLeftBitmap != null) {
            // Left and right arrows take width and height swapped relative to up and down, which
            // matches their swapped rect sizes.
            directLeftBitmap = Bitmap.createScaledBitmap(directLeftBitmap, directHeight, directWidth, true);
        }
        if (directLeftOnBitmap != null) {
            directLeftOnBitmap = Bitmap.createScaledBitmap(directLeftOnBitmap, directHeight, directWidth, true);
        }
        if (directRightBitmap != null) {
            directRightBitmap = Bitmap.createScaledBitmap(directRightBitmap, directHeight, directWidth, true);
        }
        if (directRightOnBitmap != null) {
            directRightOnBitmap = Bitmap.createScaledBitmap(directRightOnBitmap, directHeight, directWidth, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int d = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
        setMeasuredDimension(d, d);
    }

    /**
     * Uses the parent's size for EXACTLY and AT_MOST, and DEFAULT_SIZE when the parent sets no
     * constraint.
     */
    private int measure(int measureSpec) {
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return DEFAULT_SIZE;
        } else {
            return View.MeasureSpec.getSize(measureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 根据JoystickView的方法自己定义的变量，来确定拖动的状态，主要用于禁止拖动来监控
        if (null != this.mCallback && this.mCallback.getEnableState() < 0) {
            // A negative enable state from the listener makes the view ignore the event entirely.
            return false;
        }
        if (!mEnabled) {
            return false;
        }
        // DOWN 事件时判断点是否在圆圈内，不在则不处理
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (Math.sqrt(
                    Math.pow(e.getX() - mFixedCenterX, 2) + Math.pow(e.getY() - mFixedCenterY, 2)) >
                    mButtonRadius) {
                return false;
            }
        }

        // Raw touch coordinates. They may lie outside the pane until the clamp below pulls them
        // in.
        mPosY = (int) e.getY();
        mPosX = (int) e.getX();

        // Ending the touch stops the repeat thread and sends a single onMove with strength 0 and
        // isAutoBack true. That call happens only when auto-recentering is on.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // STOP THREAD
            mThread.interrupt();

            // RESET BUTTON POSITION
            if (mAutoReCenterButton) {
                resetButtonPosition();
                onMove(Direct.NO, 0, 0, true);
            }

            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }

        } else {
            // While a drag is in progress, the parent is told not to intercept, so a scrolling
            // container does not take over the gesture.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // A thread left running from an earlier gesture is interrupted before a new one
            // replaces it, so only one thread posts reports at a time.
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
            }
            mThread = new Thread(this);
            mThread.start();
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With a floating center, the drag origin moves to the touch-down point, so the
                // drag starts at distance and strength 0.
                if (!mFixedCenter) {
                    mCenterX = mPosX;
                    mCenterY = mPosY;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A pending long-press callback is removed only when the pre-decremented counter
                // lands exactly on zero.
                if (--mMoveTolerance == 0) {
                    mHandlerMultipleLongPress.removeCallbacks(mRunnableMultipleLongPress);
                }
                break;
        }

        // Distance from the drag center, reused as the divisor when scaling back onto the travel
        // circle.
        double abs = Math.sqrt(((mPosX - mCenterX) * (mPosX - mCenterX)) + ((mPosY - mCenterY) * (mPosY - mCenterY)));

        // keep the button inside the pane
        if (Math.sqrt((mPosX - mCenterX) * (mPosX - mCenterX) + (mPosY - mCenterY) *
                (mPosY - mCenterY)) + mButtonRadius > paneRadius) {

            mPosX = (int) ((mPosX - mCenterX) * (paneRadius - mButtonRadius) / abs + mCenterX);
            mPosY = (int) ((mPosY - mCenterY) * (paneRadius - mButtonRadius) / abs + mCenterY);
        }

        // getAngle runs before curStrength and isDragging are updated below, so its direction
        // choice sees the values from the previous event.
        curAngle = getAngle();
        curStrength = getStrength();
        // CANCEL ends dragging like UP does.
        isDragging = (e.getAction() != MotionEvent.ACTION_UP) && (e.getAction() != MotionEvent.ACTION_CANCEL);
        if (mCallback != null) {
            mCallback.onDragging(isDragging);
        }
        invalidate();

        return true;
    }

    /**
     * Converts the knob offset to degrees with atan2 on (centerY - posY, posX - centerX), so
     * screen-down y counts as negative. Negative results are shifted into 0..359. Worked case: an
     * offset straight down gives -90, which becomes 270.
     */
    private int getAngle() {
        int a = (int) Math.toDegrees(Math.atan2(mCenterY - mPosY, mPosX - mCenterX));
        if (a < 0) {
            a += 360;
        }
        // A direction is set only during a drag with strength of at least 20; otherwise it falls
        // back to NO. For example, 100° maps to UP and 180° to LEFT.
        if (isDragging && curStrength >= 20) {
            if (a > 45 && a < 135) {
                curDirect = Direct.UP;
            } else if (a >= 135 && a < 225) {
                curDirect = Direct.LEFT;
            } else if (a > 135 && a < 315) {
                curDirect = Direct.DOWN;
            } else if (a <= 45 || a >= 315) {
                curDirect = Direct.RIGHT;
            }
        } else {
            curDirect = Direct.NO;
        }
        return a;
    }

    /**
     * Percentage of travel used. A knob 55 px out with paneRadius 90 and mButtonRadius 35 gives
     * 100 × 55 / 55 = 100.
     */
    private int getStrength() {
        return (int) (100 * Math.sqrt((mPosX - mCenterX) * (mPosX - mCenterX) + (mPosY - mCenterY)
                * (mPosY - mCenterY)) / (paneRadius - mButtonRadius));
    }

    /**
     * Moves the knob back to the drag center without a redraw. In onTouchEvent, the invalidate
     * that follows handles the redraw.
     */
    public void resetButtonPosition() {
        mPosX = mCenterX;
        mPosY = mCenterY;
    }

    // GETTER

    public int getButtonDirection() {
        return mButtonDirection;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public float getButtonSizeRatio() {
        return mButtonSizeRatio;
    }

    public float getmBackgroundSizeRatio() {
        return mBackgroundSizeRatio;
    }

    public boolean isAutoReCenterButton() {
        return mAutoReCenterButton;
    }

    public boolean isButtonStickToBorder() {
        return mButtonStickToBorder;
    }

    /**
     * Maps the knob x into 0..100 over the width left after the knob radius at each side. It
     * returns 50 before layout, when the width is still 0. Worked case: width 200, radius 35 and
     * mPosX 100 give 65 × 100 / 130 = 50.
     */
    public int getNormalizedX() {

        if (getWidth() == 0) {
            return 50;
        }

        return Math.round((mPosX - mButtonRadius) * 100.0f / (getWidth() - mButtonRadius * 2));
    }

    /**
     * Same mapping as getNormalizedX, applied to the vertical axis using the view height.
     */
    public int getNormalizedY() {

        if (getHeight() == 0) {
            return 50;
        }

        return Math.round((mPosY - mButtonRadius) * 100.0f / (getHeight() - mButtonRadius * 2));
    }

    public int getBorderAlpha() {
        return mBorderAlpha;
    }

    // SETTER

    public void setButtonDrawable(Drawable d) {
        if (d != null) {
            if (d instanceof BitmapDrawable) {
                mButtonBitmap = ((BitmapDrawable) d).getBitmap();
                if (mButtonRadius != 0) {
                    mButtonBitmap = Bitmap.createScaledBitmap(mButtonBitmap, mButtonRadius * 2, mButtonRadius * 2, true);
                }
                if (mPaintBitmapButton != null) {
                    mPaintBitmapButton = new Paint();
                }
            }
        }
    }

    public void setButtonColor(int color) {
        mPaintCircleButton.setColor(color);
        invalidate();
    }

    /**
     * Reapplies the stored alpha after setColor, because setColor also sets the alpha from the
     * colour value.
     */
    public void setBorderColor(int color) {
        mPaintCircleBorder.setColor(color);
        if (color != Color.TRANSPARENT) {
            mPaintCircleBorder.setAlpha(mBorderAlpha);
        }
        invalidate();
    }

    public void setBorderAlpha(int alpha) {
        this.mBorderAlpha = alpha;
        mPaintCircleBorder.setAlpha(mBorderAlpha);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        mPaintBackground.setColor(color);
        invalidate();
    }

    /**
     * Uses the 300 ms default repeat interval; the overload below takes an explicit interval.
     */
    public void setOnMoveListener(OnMoveListener listener) {
        mCallback = listener;
        mLoopInterval = DEFAULT_LOOP_INTERVAL;
    }

    public void setOnMoveListener(int loopInterval, OnMoveListener listener) {
        mCallback = listener;
        mLoopInterval = loopInterval;
    }

    public void setOnMultiLongPressListener(OnMultipleLongPressListener listener) {
        mOnMultipleLongPressListener = listener;
    }

    /**
     * Enabling a fixed center recenters both the knob and the drag origin at the view middle.
     */
    public void setFixedCenter(boolean mFixedCenter) {
        if (mFixedCenter) {
            initPosition();
        }
        this.mFixedCenter = mFixedCenter;
        invalidate();
    }

    /**
     * Changes only the local flag checked in onTouchEvent, not the View's own enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Values outside (0, 1] are ignored. An accepted ratio takes effect at the next onSizeChanged,
     * where the radii are computed.
     */
    public void setButtonSizeRatio(float n) {
        if (n > 0 & n <= 1) {
            this.mButtonSizeRatio = n;
        }
    }

    public void setBackgroundSizeRatio(float n) {
        if (n > 0 & n <= 1) {
            this.mBackgroundSizeRatio = n;
        }
    }

    public void setAutoReCenterButton(boolean autoReCenterButton) {
        this.mAutoReCenterButton = autoReCenterButton;
    }

    public void setButtonStickToBorder(boolean buttonStickToBorder) {
        this.mButtonStickToBorder = buttonStickToBorder;
    }

    public void setButtonDirection(int n) {
        this.mButtonDirection = n;
    }

    /**
     * Drops reports whose direction falls outside the allowed axis. Strength is rescaled so the
     * first 20% counts as 0 and 20..100 spreads over 0..100. For example, 60 becomes (60 - 20) /
     * 80 × 100 = 50.
     */
    private void onMove(Direct direct, int angle, int strength, boolean isAutoBack) {
        if (mButtonDirection == BUTTON_DIRECTION_VERTICAL && (direct == Direct.LEFT || direct == Direct.RIGHT)) {
            return;
        }
        if (mButtonDirection == BUTTON_DIRECTION_HORIZONTAL && (direct == Direct.UP || direct == Direct.DOWN)) {
            return;
        }
        if (mCallback != null) {
            strength -= 20;
            if (strength < 0) {
                strength = 0;
            }
            mCallback.onMove(direct, angle, (int) ((strength / 80.0f) * 100), isAutoBack);
        }
    }

    @Override
    public void run() {
        while (!Thread.interrupted()) {
            post(new Runnable() {
                public void run() {
                    onMove(curDirect, curAngle, curStrength, false);
                }
            });
            try {
                Thread.sleep(mLoopInterval);
            } catch (InterruptedException e) {
                // An interrupt during the sleep clears the flag and throws, so the loop has to
                // break here rather than rely on the while check.
                break;
            }
        }
    }

    /**
     * Callbacks on the main thread. getEnableState is consulted on every touch, and a negative
     * value makes the view ignore input.
     */
    public interface OnMoveListener {
        void onMove(Direct direct, int angle, int strength, boolean isAutoBack);

        void onDragging(boolean isDragging);

        int getEnableState();
    }

    public interface OnMultipleLongPressListener {
        void onMultipleLongPress();
    }


    /**
     * NO stands for no direction: the knob is released, idle or under 20% strength.
     */
    public enum Direct {
        UP,//上
        DOWN,//下
        LEFT,//左
        RIGHT,//右
        NO//无方向
    }
}
