package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served): album and camera picks
 * through the system's own screens. An album pick starts ACTION_GET_CONTENT (images, or the filter's
 * type), a camera pick starts ACTION_IMAGE_CAPTURE writing to a new JPEG in the app's external Pictures
 * folder, shared through the FileProvider authority given. An invisible fragment added to the caller's
 * fragment receives the result in onActivityResult and hands the Photo items to the SelectCallback.
 * No album screen of its own is shown, so the image engine and the layout flags are not used.
 */
public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static Builder createAlbum(Fragment fragment, boolean isShowCamera, boolean isUseWidth,
                                      ImageEngine imageEngine) {
        return new Builder(fragment, false);
    }

    public static Builder createCamera(Fragment fragment, boolean isUseWidth) {
        return new Builder(fragment, true);
    }

    public static final class Builder {
        private final Fragment host;
        private final boolean camera;
        private String authority;
        private int count = 1;
        private String type = "image";

        private Builder(Fragment host, boolean camera) {
            this.host = host;
            this.camera = camera;
        }

        public Builder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /** The most items an album pick returns. */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /** The media type of an album pick: "image" (the default) or "video". */
        public Builder filter(String type) {
            this.type = type;
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment pick = new PickFragment();
            pick.callback = callback;
            pick.count = count;
            Intent intent;
            if (camera) {
                Context context = host.requireContext();
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                pick.cameraFile = file;
                pick.cameraUri = FileProvider.getUriForFile(context, authority, file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, pick.cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType(type + "/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            }
            host.getChildFragmentManager().beginTransaction().add(pick, "easyphotos_pick").commitNow();
            pick.startActivityForResult(intent, PickFragment.REQUEST_CODE);
        }
    }

    /** The invisible fragment that receives the pick's result and then removes itself. */
    public static final class PickFragment extends Fragment {
        static final int REQUEST_CODE = 0x0E51;

        SelectCallback callback;
        int count;
        File cameraFile;
        Uri cameraUri;

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK) {
                if (cameraFile != null) {
                    cameraFile.delete();
                }
                callback.onCancel();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (cameraFile != null) {
                photos.add(new Photo(cameraUri, cameraFile.getAbsolutePath()));
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                        photos.add(new Photo(clip.getItemAt(i).getUri(), null));
                    }
                } else if (data.getData() != null) {
                    photos.add(new Photo(data.getData(), null));
                }
            }
            callback.onResult(photos, false);
        }
    }
}
