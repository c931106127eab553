/*
 * Shows a paged ranking list with a day, week, month or all-time selector, plus a separate row for
 * the current user's own rank. Pull-to-refresh, load-more and the selector all call into RankVM.
 * Results return through two observed streams. Each PageEvent on `event` stops the refresh
 * indicators, enables load-more only while `hasMore` is true, and either replaces the list or
 * appends to it. `meRankData` fills the user's row. The selector must set `vm.sort` before it
 * starts a refresh, so the reload uses the new period.
 */
package com.dt.smart.aotos.ui.record.rank

import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityRankingBinding
import com.dt.smart.aotos.ext.avatar
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.Rank
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.widget.adapter.RankAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankAct : BaseActivity<ActivityRankingBinding>(R.layout.activity_ranking) {

    private val vm by viewModel<RankVM>()

    /**
     * Holds the radio button currently shown in bold, so the next selection can set it back to
     * normal. initViews sets it to the day button.
     */
    var lastRb: RadioButton? = null

    private val rankAdapter by lazy {
        // Rows are recycled, so every bind sets the rank text and the medal's visibility again.
        // The else branch must hide the medal that a reused top-three row would otherwise still
        // show.
        RankAdapter { holder, position, item, payloads ->
            holder.itemBinding.headName.avatar(item.headName)
            // A null nickname shows as an empty string.
            holder.itemBinding.nickName.text = item.nickName ?: ""
            // The unit is read from Global.isKm() at bind time, so each row formats with the
            // setting current when it is bound.
            holder.itemBinding.mileage.text = DataConverter.converterMileageStrByUnit(Global.isKm(), item.mileage)
            holder.itemBinding.unit.text = DataConverter.unit(Global.isKm())
            // Rank numbers come from the adapter position, not from the item: position 0 shows "1"
            // with ico_rank_1, and position 3 shows "4" with no medal.
            holder.itemBinding.sort.text = (holder.bindingAdapterPosition + 1).toString()
            // The first three places get a medal icon
            when (holder.bindingAdapterPosition) {
                0 -> {
                    holder.itemBinding.rankLevel.setImageResource(R.mipmap.ico_rank_1)
                    holder.itemBinding.rankLevel.visibility = View.VISIBLE
                }
                1 -> {
                    holder.itemBinding.rankLevel.setImageResource(R.mipmap.ico_rank_2)
                    holder.itemBinding.rankLevel.visibility = View.VISIBLE
                }
                2 -> {
                    holder.itemBinding.rankLevel.setImageResource(R.mipmap.ico_rank_3)
                    holder.itemBinding.rankLevel.visibility = View.VISIBLE
                }
                else -> {
                    // INVISIBLE rather than GONE, so the row keeps its layout whether or not a
                    // medal is shown.
                    holder.itemBinding.rankLevel.visibility = View.INVISIBLE
                }

            }
        }
    }

    override var baseTitle: String = resString(R.string.ranking)

    override fun initViews() {
        super.initViews()
        lastRb = mBinding.dayRanking
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = rankAdapter + rankAdapter.emptyAdapter
        // Both gestures only ask the VM for data. The list changes later, when the matching
        // PageEvent arrives.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMore()
            }

        })

        vm.event.observe(this) { event ->
            when (event) {
                is ActionEvent.PageEvent -> {
                    // Both finish calls run on every page event, so the spinning indicator stops
                    // whether the event answers a refresh or a load-more.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setEnableLoadMore(event.hasMore)
                    // If the payload is not a List, the safe cast gives null. In the append branch
                    // a null adds no rows.
                    val datas = event.data as? List<Rank>
                    if (event.isRefresh) {
                        // A refresh replaces the whole list; the redraw (a row that only moved keeps
                        // the rank and medal of its old position) and the scroll to the top run in
                        // the commit callback, after the new list is in place.
                        rankAdapter.diffModule.submitList(datas) {
                            rankAdapter.notifyItemRangeChanged(0, rankAdapter.itemCount)
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        // Builds a new list from currentList plus the new page rather than
                        // changing the submitted list in place, so the diff sees an old and a new
                        // list.
                        val userList = rankAdapter.diffModule.currentList.toMutableList()
                        userList.addAll(datas ?: listOf())
                        rankAdapter.diffModule.submitList(userList)
                    }
                }
                else -> {

                }
            }
        }
        vm.meRankData.observe(this) { meRank->
            mBinding.meLayout.visibility = if (meRank?.rank == null) View.GONE else View.VISIBLE
            mBinding.icon.avatar(meRank?.headName)
            mBinding.nickName.text = meRank?.nickName ?: ""
            // Unlike the list, whose positions start at 0, this rank is 1-based: rank 1 gets
            // ico_rank_1, and rank 0 or rank 4 and above hides the medal.
            when (meRank?.rank ?: 0) {
                1 -> {
                    mBinding.rankLevel.setImageResource(R.mipmap.ico_rank_1)
                    mBinding.rankLevel.visibility = View.VISIBLE
                }
                2 -> {
                    mBinding.rankLevel.setImageResource(R.mipmap.ico_rank_2)
                    mBinding.rankLevel.visibility = View.VISIBLE
                }
                3 -> {
                    mBinding.rankLevel.setImageResource(R.mipmap.ico_rank_3)
                    mBinding.rankLevel.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.rankLevel.visibility = View.INVISIBLE
                }

            }
            mBinding.rank.text = (meRank?.rank ?: 0).toString()
            mBinding.mileage.text = DataConverter.converterMileageStrByUnit(Global.isKm(), meRank?.mileage ?: 0.0)
            mBinding.unit.text = DataConverter.unit(Global.isKm())
        }
        // Loads the first page once the observers are in place, using whatever sort the VM starts
        // with.
        vm.refresh()
    }

    override fun setListener() {
        super.setListener()
        // Sort codes are 1 for day, 2 for week, 3 for month and 4 for all. The old button is set
        // to normal before the new one is set to bold. autoRefresh runs the onRefresh listener,
        // which calls vm.refresh with the sort just set.
        mBinding.rankingGroup.setOnCheckedChangeListener { group, checkedId ->
            lastRb?.run { setTypeface(this,0) }
            when (checkedId) {
                R.id.day_ranking -> {
                    vm.sort = 1
                    setTypeface(mBinding.dayRanking,1)
                    lastRb = mBinding.dayRanking
                }
                R.id.week_ranking -> {
                    setTypeface(mBinding.weekRanking,1)
                    vm.sort = 2
                    lastRb = mBinding.weekRanking
                }
                R.id.month_ranking -> {
                    setTypeface(mBinding.monthRanking,1)
                    vm.sort = 3
                    lastRb = mBinding.monthRanking
                }
                R.id.all_ranking -> {
                    setTypeface(mBinding.allRanking,1)
                    vm.sort = 4
                    lastRb = mBinding.allRanking
                }
            }
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * `style` goes to Typeface.defaultFromStyle, where 0 is NORMAL and 1 is BOLD.
     */
    private fun setTypeface(rb:RadioButton, style:Int){
        rb.typeface = Typeface.defaultFromStyle(style)
    }
}
