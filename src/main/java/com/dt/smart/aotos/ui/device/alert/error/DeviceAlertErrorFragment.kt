/*
 * Shows a paged, pull-to-refresh list of device alert records. Tapping a record marks it read and
 * opens a web page; a long press asks to confirm deletion. The view model loads pages and reports
 * completed actions as events. The fragment applies each event by copying the adapter's current
 * list, editing the copy and submitting it again. Completion events carry the same list position
 * the fragment passed to the view model.
 */
package com.dt.smart.aotos.ui.device.alert.error

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.FragmentListBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.BikeException
import com.dt.smart.aotos.ui.base.BaseFragment
import com.dt.smart.aotos.ui.web.H5Activity
import com.dt.smart.aotos.widget.adapter.DeviceAlertErrorAdapter
import com.dt.smart.aotos.widget.dialog.WarnDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAlertErrorFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list) {

    private val vm: DeviceAlertErrorVM by viewModel()

    /**
     * The binding lambda runs per bound row; itemBinding and bindingAdapterPosition come from its
     * receiver.
     */
    private val alertErrorAdapter =
        DeviceAlertErrorAdapter { _, item, _ ->
            itemBinding.reply.text =
                resString(R.string.love_car_hint, item.carName ?: "", item.code ?: "")
            itemBinding.title.text = item.createTime.formatDate("yyyy-MM-dd HH:mm:ss")
            // Unread marker is shown only while the item has not been read
            itemBinding.read.visibility = if (item.read == 0) View.VISIBLE else View.INVISIBLE
            // The position is read when the tap happens rather than when the row is bound, so it
            // matches the row's place in the list at that moment.
            itemBinding.root.clickWithTrigger { clickItem(bindingAdapterPosition, item) }
            // Returning true consumes the long press, so the tap handler does not also run.
            itemBinding.root.setOnLongClickListener {
                showDeleteDialog(bindingAdapterPosition, item)
                true
            }
        }

    override fun initViews() {
        super.initViews()
        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            if (it is ActionEvent.PageEvent) {
                // Both are finished on every page event, since only one of them was started and
                // the event does not say which.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.setEnableLoadMore(it.hasMore)
                // When data is not a list it becomes null: a refresh then submits null, which
                // clears the list, and a load-more appends nothing.
                val data = it.data as? List<BikeException>
                if (it.isRefresh) {
                    alertErrorAdapter.diffModule.submitList(data)
                    mBinding.rv.scrollToPosition(0)
                } else {
                    // currentList is read-only, so appending needs a mutable copy. For example, 20
                    // shown rows plus a page of 10 gives 30 rows.
                    val list = alertErrorAdapter.diffModule.currentList.toMutableList()
                    list.addAll(data ?: emptyList())
                    alertErrorAdapter.diffModule.submitList(list)
                }
            } else if (it is ActionEvent.CompleteEvent && it.type == 1) {
                ToastUtil.show(R.string.delete_success)
                // The position is the one passed to deleteException, so it must still point at the
                // same row when the event arrives.
                val position = it.data as Int
                val list = alertErrorAdapter.diffModule.currentList.toMutableList()
                list.removeAt(position)
                alertErrorAdapter.diffModule.submitList(list.toList())
            } else if (it is ActionEvent.CompleteEvent && it.type == 2) {
                val position = it.data as Int
                val list = alertErrorAdapter.diffModule.currentList.toMutableList()
                // Copying with read = 1 gives the diff a changed item, so the row is rebound and
                // its unread marker is hidden.
                list[position] = list[position].copy(read = 1)
                alertErrorAdapter.diffModule.submitList(list.toList())
            }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The empty-state adapter is concatenated after the list adapter.
        mBinding.rv.adapter = alertErrorAdapter + alertErrorAdapter.emptyAdapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMore()
            }

        })
        // Loads the first page; later pages come from load-more.
        vm.refresh()
    }

    override fun setListener() {
        super.setListener()
    }

    private fun clickItem(position: Int,item: BikeException) {
        // The row is marked read locally before the request is sent. The type 2 event later
        // applies the same change, which leaves the row unchanged.
        val list = alertErrorAdapter.diffModule.currentList.toMutableList()
        list[position] = list[position].copy(read = 1)
        alertErrorAdapter.diffModule.submitList(list.toList())
        vm.setReadException(position,item)
        H5Activity.jumpH5Url(1,item.id)
    }

    private fun showDeleteDialog(position: Int,item: BikeException) {
        WarnDialog(message = resString(R.string.is_confirm_delete), confirmText = resString(R.string.confirm_revise_pwd)).apply {
            // Confirming only sends the delete request; the row is removed when the type 1 event
            // arrives.
            confirm = {
                vm.deleteException(position,item)
            }
        }.show(childFragmentManager,"delete_confirm")
    }
}
