package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served): one picked item. uri is its
 * content Uri; path is the file a camera shot was written to (null for album items, which are reached
 * through uri).
 */
public class Photo {
    public final Uri uri;
    public final String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
