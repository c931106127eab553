/*
 * Shows a paged FAQ list in a pull-to-refresh RecyclerView backed by FaqVM. initViews registers
 * the observers first, then sets up the list and the refresh listener, and then starts the first
 * refresh. FaqVM answers each refresh or load-more with a page event, which ends the animations
 * and either replaces the adapter's list or appends to it. Tapping a row opens that item's id
 * through H5Activity.
 */
package com.dt.smart.aotos.ui.me.faq

import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityFaqBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.Faq
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.web.H5Activity
import com.dt.smart.aotos.widget.adapter.FaqAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * FAQ 列表页面。
 */
class FaqAct : BaseActivity<ActivityFaqBinding>(R.layout.activity_faq) {

    private val vm: FaqVM by viewModel()

    override var baseTitle: String = resString(R.string.faq)

    private val adapter by lazy {
        FaqAdapter { holder, _, item, _ ->
            holder.itemBinding.title.text = item.title

            // 点击事件
            holder.itemBinding.root.clickWithTrigger {
                // 跳转到 H5 页面
                H5Activity.jumpH5Url(3, item.id)
            }

        }
    }

    override fun initViews() {
        super.initViews()

        // The loading dialog is visible only while the state is Loading.
        vm.uiState.observe(this) { state ->
            toggleLoadingDialog(state is UiState.Loading)
        }
        vm.event.observe(this) { event ->
            when (event) {
                is ActionEvent.PageEvent -> {
                    // Both finish calls run for every page event, so one handler ends whichever
                    // action started the request.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // When no more pages exist, load-more is disabled so the footer stops asking
                    // for pages.
                    mBinding.refreshLayout.setEnableLoadMore(event.hasMore)

                    // The safe cast gives null if the payload is not a list, so both branches must
                    // handle null data.
                    val data = event.data as? List<Faq>

                    if (event.isRefresh) {
                        adapter.diffModule.submitList(data)
                    } else {
                        // The current list is copied into a new mutable list before the page is
                        // appended, so a new list is submitted; for example, 30 shown items plus
                        // 30 loaded gives 60.
                        val oldData = adapter.diffModule.currentList.toMutableList()
                        data?.let {
                            oldData.addAll(it)
                        }
                        adapter.diffModule.submitList(oldData)

                    }
                }
                else -> {}
            }
        }

        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = adapter + (adapter.emptyAdapter)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMore()
            }
        })

        // The first load runs only after the observers and listeners are in place.
        vm.refresh()
    }

    override fun setListener() {
        super.setListener()
    }
}
