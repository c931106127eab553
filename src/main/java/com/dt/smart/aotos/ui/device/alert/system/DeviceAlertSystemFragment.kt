/*
 * Shows system messages as a paged, pull-to-refresh list and lets the user open a message or
 * delete it with a long press. The view model sends pages and finished actions back as events. The
 * fragment then copies the adapter's current list, changes the copy and submits it, so the diff
 * redraws only the rows that changed. Row positions go to the view model and come back inside
 * completion events, so they must still match the shown list when those events arrive.
 */
package com.dt.smart.aotos.ui.device.alert.system

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.FragmentListBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.SystemNew
import com.dt.smart.aotos.ui.base.BaseFragment
import com.dt.smart.aotos.ui.web.H5Activity
import com.dt.smart.aotos.widget.adapter.DeviceAlertSystemAdapter
import com.dt.smart.aotos.widget.dialog.WarnDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Desc 系统消息fragment
 **/
class DeviceAlertSystemFragment :
    BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    val vm: DeviceAlertSystemVM by viewModel()

    private val alertSystemAdapter =
        DeviceAlertSystemAdapter { holder, position, item, payloads ->
            holder.itemBinding.title.text = item.title ?: ""
            holder.itemBinding.desc.text = item.desc ?: ""
            holder.itemBinding.createTime.text = item.createTime.formatDate("yyyy-MM-dd HH:mm:ss")
            // Any status other than "0" hides the dot. Invisible rather than gone keeps the row
            // layout fixed.
            holder.itemBinding.readStatus.isInvisible = item.readStatus != "0"
            holder.itemBinding.root.clickWithTrigger {
                // The position is read at click time, not bind time, so a row shifted by a later
                // submit still reports its current index.
                clickItem(holder.bindingAdapterPosition, item)
            }
            holder.itemBinding.root.setOnLongClickListener {
                showDeleteDialog(holder.bindingAdapterPosition, item)
                // Returning true consumes the long press, so the click handler does not also fire.
                true
            }
        }

    override fun initViews() {
        super.initViews()
        vm.uiState.observe(this) {
            // Any state other than Loading hides the dialog.
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            when (it) {
                is ActionEvent.PageEvent -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Load-more stays disabled once a page reports no further data.
                    mBinding.refreshLayout.setEnableLoadMore(it.hasMore)
                    val data = it.data as? List<SystemNew>
                    // A refresh replaces the whole list. A later page is appended to a copy of the
                    // current list, and a null page adds nothing.
                    if (it.isRefresh) {
                        alertSystemAdapter.diffModule.submitList(data)
                    } else {
                        val temp = alertSystemAdapter.diffModule.currentList.toMutableList()
                        temp.addAll(data ?: emptyList())
                        alertSystemAdapter.diffModule.submitList(temp)
                    }
                }

                is ActionEvent.CompleteEvent -> {
                    // Types 1 and 2 carry a row position in data. Type 3 applies to every row.
                    if (it.type == 1) {
                        ToastUtil.show(R.string.delete_success)
                        val position = it.data as Int
                        val temp = alertSystemAdapter.diffModule.currentList.toMutableList()
                        temp.removeAt(position)
                        alertSystemAdapter.diffModule.submitList(temp.toList())
                    } else if (it.type == 2) {
                        val position = it.data as Int
                        val temp = alertSystemAdapter.diffModule.currentList.toMutableList()
                        // The item is replaced with a copy instead of being changed in place, so
                        // the old and new items differ and the diff redraws that row.
                        temp[position] = temp[position].copy(readStatus = "1")
                        alertSystemAdapter.diffModule.submitList(temp.toList())
                    }
                    else if (it.type == 3) {
                        // Each item is copied, as above, so the diff sees every dot change.
                        val temp = alertSystemAdapter.diffModule.currentList
                            .map { systemNew -> systemNew.copy(readStatus = "1") }
                        alertSystemAdapter.diffModule.submitList(temp)
                    }
                }

                else -> {}
            }
        }

        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The library's plus operator joins the list adapter and its emptyAdapter into one
        // adapter.
        mBinding.rv.adapter = alertSystemAdapter + alertSystemAdapter.emptyAdapter

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMore()
            }
        });

        // The first page loads as soon as the views are set up. Later loads come from pull
        // gestures.
        vm.refresh()
    }

    private fun clickItem(position: Int, item: SystemNew) {
        val temp = alertSystemAdapter.diffModule.currentList.toMutableList()
        // The row is marked read locally first, so its dot clears before the view model call.
        // setReadStatus gets the same position.
        temp[position] = temp[position].copy(readStatus = "1")
        alertSystemAdapter.diffModule.submitList(temp.toList())
        vm.setReadStatus(position, item)
        // The literal 2 and the item id are passed to H5Activity as they are.
        H5Activity.jumpH5Url(2, item.id)

    }

    /**
     * vm.delete runs only when the confirm button is pressed. Cancelling leaves the list
     * untouched.
     */
    private fun showDeleteDialog(position: Int, item: SystemNew) {
        WarnDialog(
            title = resString(R.string.is_confirm_delete),
            enableCancel = true,
            message = "",
        ).also { dialog ->
            dialog.confirm = {
                vm.delete(
                    position,
                    item
                )
            }
        }.show(childFragmentManager, "delete_confirm")
    }

}
