/*
 * A dialog anchored to the bottom of the screen at full width that lets the user take a photo or
 * pick images from the album. It reports the resulting files through pickObserver. Each button
 * first requests permissions through PermissionManager. Only when every requested permission is
 * granted does it start an EasyPhotos camera or album session. The session callback turns the
 * result into File objects, passes them to the observer with an option code, and dismisses the
 * dialog whether the user picked something or cancelled.
 */
package com.dt.smart.aotos.widget.dialog

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogMediaPickBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.permission.PermissionManager
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.utils.file.FileUtils
import java.io.File

/**
 * maxPick is passed to the album's setCount as the largest number of items the user may select.
 */
class MediaPickDialog(private val maxPick: Int = 1) :
    BaseDialogFragment<DialogMediaPickBinding>() {

    companion object {
        private const val REQUEST_PERMISSION = 153
        /**
         * These option codes are the first argument given to pickObserver, so the receiver can
         * tell the camera (OPT_TAKE_PHOTO) apart from an album pick (OPT_PICK_PHOTO or
         * OPT_PICK_VIDEO).
         */
        const val OPT_TAKE_PHOTO = 0x01
        const val OPT_PICK_PHOTO = 0x02
        const val OPT_PICK_VIDEO = 0x03
        const val OPT_PICK_RECORD = 0x04
    }

    var enableCrop = false //是否可以裁剪

    /**
     * The dialog dismisses itself after a result, so a result that arrives while this is null is
     * lost.
     */
    var pickObserver: ((Int, List<File>) -> Unit)? = null


    override fun getLayoutId() = R.layout.dialog_media_pick

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setUpView(view: View) {
        mBinding.cancel.clickWithTrigger {
            dismiss()
        }
        mBinding.camera.clickWithTrigger {
            takePhoto()
        }
        mBinding.album.clickWithTrigger {
            pickPhoto(maxPick)
        }
    }

    private fun takePhoto() {
        // If any listed permission is refused, nothing is launched and the dialog stays open.
        requestPermission(message = resString(R.string.explain_permission_camera), permissionList = PermissionManager.getTakePhotoPermission()) {
            EasyPhotos.createCamera(this, false)
                .setFileProviderAuthority("com.dt.smart.aotos.fileProvider")
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // Only the first camera photo is used, read by its file path. A null or
                        // empty result sends nothing to the observer but still dismisses.
                        photos?.firstOrNull()?.let {
                            pickObserver?.invoke(OPT_TAKE_PHOTO, listOf(File(it.path)))
                        }
                        dismiss()
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                })
        }
    }

    /**
     * 相机和存储卡权限
     */
    private fun requestPermission(
        message:String,
        permissionList: List<String>,
        block: () -> Unit
    ) {
        // The ungrant and denied lists are ignored, and block runs only when all is true.
        PermissionManager.requestPermission(this, message, permissionList, { all, ungrant, denied ->
            if (all) {
                block.invoke()
            }
        })
    }

    private fun pickPhoto(maxPick: Int) {

        requestPermission(message = resString(R.string.explain_permission_photo), permissionList = PermissionManager.getStoragePermissions()) {
            EasyPhotos.createAlbum(this, false, false, GlideEngine)
                .setFileProviderAuthority("com.dt.smart.aotos.fileProvider")
                .setCount(maxPick)//参数说明：最大可选择数
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // A non-null but empty selection still calls the observer, with an empty
                        // list.
                        photos?.let { photoList ->
                            val fileList = photoList.map { uri2File(it.uri) }
                            pickObserver?.invoke(OPT_PICK_PHOTO, fileList)
                        }
                        dismiss()
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                })
        }
    }

    /**
     * Unlike pickPhoto, this opens the album without a permission request first.
     */
    private fun pickVideo(maxPick: Int) {
        EasyPhotos.createAlbum(this, false, false, GlideEngine)
            .setFileProviderAuthority("com.dt.smart.aotos.fileProvider")
            .setCount(maxPick)//参数说明：最大可选择数
            .filter("video")
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    photos?.let { photoList ->
                        val fileList = photoList.map { uri2File(it.uri) }
                        pickObserver?.invoke(OPT_PICK_VIDEO, fileList)
                    }
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
    }

    fun uri2File(uri: Uri): File {
        return FileUtils.getFile(context, uri)
    }


}
