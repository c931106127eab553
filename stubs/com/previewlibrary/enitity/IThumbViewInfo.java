package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): one picture to preview, handed
 * to the preview screen as a Parcelable; its url, an optional video url, and the on-screen bounds of its
 * thumbnail (the rectangle the preview opens from).
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    String getVideoUrl();

    Rect getBounds();
}
