/*
 * Shows one feedback conversation as a scrolling list and lets the user reply with text or a
 * picked image. The conversation id comes from the "id" extra and is passed to the view model when
 * it is first created. The view model's CompleteEvent stream drives the list: type 0 replaces all
 * items, and type 1 appends a single reply. Pull-to-refresh and the first load both call
 * getFeedBack.
 */
package com.dt.smart.aotos.ui.me.feedback.conversation

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityFeedBackConversationBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.FeedBackConversation
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.preview.BigImagePreviewActivity
import com.dt.smart.aotos.widget.dialog.MediaPickDialog
import com.therouter.TheRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeedBackConversationAct : BaseActivity<ActivityFeedBackConversationBinding>(R.layout.activity_feed_back_conversation) {

    // Injected by TheRouter from the "id" extra
    lateinit var conversationId: String

    /**
     * The lambda reads conversationId only when vm is first accessed, so the id must be assigned
     * before that or the lateinit read throws.
     */
    private val vm by viewModel<FeedBackConversationVM> { parametersOf(conversationId) }

    private val conversationAdapter: FeedBackConversationAdapter by lazy {
        FeedBackConversationAdapter().apply {
            previewPhotoClick = { position, item ->
                BigImagePreviewActivity.previewImage(this@FeedBackConversationAct, item, position)
            }
        }
    }

    private val pickFileDialog by lazy {
        MediaPickDialog().apply {
            // Only the first picked item is sent. An empty list sends nothing.
            pickObserver = { _, list ->
                list.firstOrNull()?.run {
                    vm.sendFeedBackImageReply(this@FeedBackConversationAct, this)
                }
            }
        }
    }

    override var baseTitle: String = resString(R.string.feed_back_details)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that conversationId is assigned before anything later in
        // creation reads vm.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The action item replies with a photo.
     */
    override fun clickAction(id: Int) {
        // The id is ignored, so every action item opens the picker.
        pickFileDialog.show(supportFragmentManager, "media_pick")
    }

    override fun initViews() {
        super.initViews()
        setActionItem(iconRes = R.mipmap.ico_edit_add)
        mBinding.lifecycleOwner = this
        mBinding.vm = vm
        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            when (it) {
                is ActionEvent.CompleteEvent -> {
                    when (it.type) {
                        // Full conversation list loaded
                        0 -> {
                            (it.data as List<FeedBackConversation>).run {
                                conversationAdapter.setData(this)
                                mBinding.refreshLayout.finishRefresh()
                            }
                        }
                        // A new reply was sent
                        1 -> {
                            (it.data as FeedBackConversation).run {
                                conversationAdapter.add(this)
                                // Scrolls to the new last index; for example, five items after the
                                // add scroll to position 4.
                                mBinding.recyclerView.smoothScrollToPosition(conversationAdapter.itemCount - 1)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FeedBackConversationAct)
            adapter = conversationAdapter
        }
        mBinding.refreshLayout.apply {
            // There is no paging; a refresh refetches the whole conversation.
            setEnableLoadMore(false)
            setOnRefreshListener {
                vm.getFeedBack()
            }
        }
        // Initial load. Its result arrives as a type 0 event through the observer above.
        vm.getFeedBack()
    }

    override fun setListener() {
        super.setListener()
        mBinding.send.clickWithTrigger {
            val content = vm.newFeedBackContent.value
            // Null or empty text only shows a toast, but whitespace-only text is still sent.
            if (content.isNullOrEmpty())
                ToastUtil.show(R.string.error_07)
            else {
                vm.sendFeedBackReply(content)
            }
        }
    }
}
