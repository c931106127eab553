/*
 * Shows a paged list of feedback entries inside a refresh layout, backed by a Koin-injected view
 * model. Pull-to-refresh and load-more gestures call the view model. Its page events either
 * replace the list or append to it, and load-more stays enabled only while more pages exist. A
 * FeedBackEvent received through EventBus also triggers a refresh. Each row is styled by its
 * message type and opens a conversation screen for its id.
 */
package com.dt.smart.aotos.ui.me.feedback

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.lifecycler.EventBusLifecycleObserver
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityFeedBackBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.FeedBack
import com.dt.smart.aotos.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackAct : BaseActivity<ActivityFeedBackBinding>(R.layout.activity_feed_back) {

    override var baseTitle: String = resString(R.string.feedback)

    private val vm: FeedBackVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
    }

    override fun clickAction(id: Int) {
        // The only action item set up here is the create icon, so any id routes to the apply
        // screen.
        routeNavigation("/me/feedback/apply")
    }

    override fun initViews() {
        super.initViews()
        setActionItem(iconRes = R.mipmap.ico_create)

        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }

        vm.event.observe(this) {
            if (it is ActionEvent.PageEvent) {
                // Both indicators are finished whichever gesture started the request, so the one
                // that is running stops.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // The cast is unchecked for element type; a non-list payload gives null, which
                // clears the list on refresh and appends nothing on load-more.
                val data = it.data as? List<FeedBack>
                if (it.isRefresh) {
                    feedBackAdapter.diffModule.submitList(data)
                } else {
                    // Append the next page to the items already shown
                    val mutableList = feedBackAdapter.diffModule.currentList.toMutableList()
                    mutableList.addAll(data ?: emptyList())
                    feedBackAdapter.diffModule.submitList(mutableList)
                }
                // A last page turns off the load-more footer until the next refresh event
                // re-enables it.
                mBinding.refreshLayout.setEnableLoadMore(it.hasMore)
            }
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FeedBackAct)
            // The adapter is combined with its own emptyAdapter into the single adapter the list
            // uses.
            adapter = feedBackAdapter + feedBackAdapter.emptyAdapter
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refreshFeedBack()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMoreFeedBack()
            }
        })
    }

    override fun setListener() {
        super.setListener()
    }

    /**
     * The binder lambda runs for each bound row, resetting colour and background so recycled rows
     * don't keep stale styling.
     */
    private val feedBackAdapter by lazy {
        FeedBackAdapter { _, item, _ ->
            if (item.msgType == 2) {
                itemBinding.status.setTextColor(resColor(R.color.app_feedback_reply_text_color))
                itemBinding.status.setBackgroundResource(R.drawable.feed_back_reply)
            } else {
                itemBinding.status.setTextColor(resColor(R.color.app_feedback_no_reply_text_color))
                itemBinding.status.setBackgroundResource(R.drawable.feedback_no_reply)
            }
            itemBinding.status.text = item.getFeedBackStatus()
            itemBinding.data.text = item.createTime_2
            itemBinding.title.text = resString(R.string.feed_back_title, item.getFeedBackType())
            itemBinding.content.text = item.desc
            itemBinding.root.clickWithTrigger {
                routeNavigation(
                    "/me/feedback/conversation"
                ) {
                    // The conversation screen receives the entry's id under the key "id".
                    withString("id", item.id)
                }
            }
        }
    }

    /**
     * Reloads from the first page whenever a FeedBackEvent is posted, such as after new feedback
     * is submitted elsewhere.
     */
    @Subscribe
    fun subscribeFeedBack(event: Event.FeedBackEvent) {
        vm.refreshFeedBack()
    }

}
