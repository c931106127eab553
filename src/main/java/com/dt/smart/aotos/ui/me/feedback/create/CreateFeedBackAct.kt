/*
 * Builds the create-feedback screen, where the user writes a description, attaches photos in a
 * grid and picks a feedback type, then submits through CreateFeedBackVM. The view model's LiveData
 * holds the description, photos and type. The photo adapter owns the picked photos, and after
 * every add or delete its list is copied into the view model. Submission runs in the view model:
 * its uiState toggles the loading dialog, and a completion event with type 0 closes the screen.
 */
package com.dt.smart.aotos.ui.me.feedback.create

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.coder.vincent.series.common_lib.dpToPx
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityCreateFeedBackBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.GridItemDecoration
import com.dt.smart.aotos.widget.adapter.PhotoEditAdapter
import com.dt.smart.aotos.widget.dialog.FeedbackPickDialog
import com.dt.smart.aotos.widget.dialog.MediaPickDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateFeedBackAct :
    BaseActivity<ActivityCreateFeedBackBinding>(R.layout.activity_create_feed_back) {

    private val vm: CreateFeedBackVM by viewModel()

    private val photoEditAdapter: PhotoEditAdapter by lazy {
        PhotoEditAdapter(
        )
    }

    override var baseTitle: String = resString(R.string.have_feedback)

    override fun initViews() {
        super.initViews()

        mBinding.lifecycleOwner = this

        mBinding.vm = vm

        // Any state other than Loading hides the loading dialog again.
        vm.uiState.observe(this) { state ->
            toggleLoadingDialog(state is UiState.Loading)
        }

        // Only a CompleteEvent of type 0 is handled here; the toast and the FeedBackEvent
        // broadcast happen before finish, and any other event leaves the screen open.
        vm.event.observe(this) { event ->
            if (event is ActionEvent.CompleteEvent && event.type == 0) {
                ToastUtil.show(R.string.feed_back_success)
                AppEventBus.event(Event.FeedBackEvent)
                finish()
            }
        }



        // The text watcher in setListener writes this same counter text, so the two must use the
        // same format string.
        vm.createFeedBackDesc.observe(this) {
            mBinding.feedBackNum.text = resString(R.string.feed_back_limit, it.length)
        }


        photoEditAdapter.setAddItem(R.mipmap.ico_edit_add)
        // Only items whose opt is 0 open the picker; taps on other items do nothing here.
        photoEditAdapter.itemClickAction = { item, position ->
            if (item.opt == 0) {
                showPickFile()
            }
        }
        // Re-reading the adapter after a delete keeps the view model from holding a removed photo.
        photoEditAdapter.itemDeleteAction = { _, _ ->
            vm.createFeedBackPhotos.value = photoEditAdapter.getPhotos()
        }
        mBinding.photoRecyclerView.apply {
            layoutManager = GridLayoutManager(this@CreateFeedBackAct, 3)
            addItemDecoration(GridItemDecoration(10.dpToPx(), false))
            adapter = photoEditAdapter
        }


        // the first feedback type is selected by default
        resources.getStringArray(R.array.feek_back_array)
            .mapIndexed { index, s -> OptItem(index, s) }
            .firstOrNull()?.let { vm.createFeedBackType.value = it }

    }

    private fun showPickFile() {
        // The dialog's limit is maxPhoto minus itemCount plus one; with maxPhoto 9 and 4 items it
        // may pick 6 files.
        MediaPickDialog(photoEditAdapter.maxPhoto - photoEditAdapter.itemCount + 1)
            .apply {
                // The first callback argument is ignored; all files are added before the view
                // model is updated once.
                pickObserver = { ret, files ->
                    files.forEach {
                        photoEditAdapter.addPhoto(it)
                    }
                    vm.createFeedBackPhotos.value = photoEditAdapter.getPhotos()
                }
            }.show(supportFragmentManager, "media_pick")
    }

    override fun setListener() {
        super.setListener()

        mBinding.desc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as length 0.
                mBinding.feedBackNum.text = resString(R.string.feed_back_limit, s?.toString()?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.submitTo.clickWithTrigger {
            // The outcome is not returned here; it arrives through the event and uiState observers
            // set up in initViews.
            vm.submit(this@CreateFeedBackAct)
        }

        mBinding.typeLayout.clickWithTrigger {
            showFeedbackTypeDialog()
        }


    }

    private fun showFeedbackTypeDialog() {
        FeedbackPickDialog().apply {
            // The chosen item overwrites any earlier type, including the default set in initViews.
            onSelect = {
                vm.createFeedBackType.value = it
            }
        }.show(supportFragmentManager, "feed_back_type")
    }
}
