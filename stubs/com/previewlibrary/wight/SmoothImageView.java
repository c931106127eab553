package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): the preview screen's image
 * view. Here it is a plain ImageView; the app's MySmoothImageView builds on it.
 */
public class SmoothImageView extends ImageView {
    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context) {
        super(context);
    }
}
