/*
 * Shows a riding-record screen with a paged, pull-to-refresh list of records and a line chart of
 * one week's mileage, plus year and month controls. RecordVM drives it through LiveData: page
 * events fill the list adapter, weekNoTrackData redraws the chart, and year and month update the
 * header and arrow buttons. initViews sets up the list and chart axes before it registers the
 * observers. A unit change, seen through Global.carUnit or on every onResume, ends in
 * vm.refresh(). The week chart, its axis labels, its unit label and its marker all depend on
 * whether every plotted record is under 10.
 */
package com.dt.smart.aotos.ui.record

import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.date.DateTime
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatPatternValue
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.FragmentRecordBinding
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ext.resDrawable
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ext.resStringArr
import com.dt.smart.aotos.net.entity.NoTrackResult
import com.dt.smart.aotos.ui.base.BaseFragment
import com.dt.smart.aotos.ui.record.chart.ChartDetailsMarkerView
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.utils.LanguageUtils
import com.dt.smart.aotos.widget.adapter.NoTrackRecordAdapter
import com.dt.smart.aotos.widget.dialog.PickYearDialog
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.lwb.adapter.ext.plus
import org.elvedor.component.skin.pack.IThemeSkinPack
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordFragment : BaseFragment<FragmentRecordBinding>(R.layout.fragment_record) {

    private val vm: RecordVM by viewModel()
    /**
     * Binds one record row. On an isL car, a mileage under 10 is formatted with
     * converterMileagesStrOfL and labelled m or ft. Larger mileages, and all mileages on other
     * cars, use converterMileageStrByUnit with the ble_unit_type labels. Tapping a row opens
     * /record/chart and passes the record's date as "date".
     */
    private val noTrackRecordAdapter by lazy {
        NoTrackRecordAdapter(com.dt.smart.aotos.R.mipmap.ico_empty_record) { _, data, _ ->
            val isL = Global.getCar()?.isL ?: false
            val isKm = data.unitKm
            // Example: on an isL car in km, a mileage of 8 shows the unit_m label and 12 shows
            // ble_unit_type_o2.
            if (isL) {
                if (data.mileage < 10) {
                    itemBinding.mileage.text = DataConverter.converterMileagesStrOfL(isKm, data.mileage)
                    itemBinding.unit.text = resString(if (isKm) R.string.unit_m else R.string.unit_ft)
                } else {
                    itemBinding.mileage.text = DataConverter.converterMileageStrByUnit(isKm, data.mileage)
                    itemBinding.unit.text = resString(if (isKm) R.string.ble_unit_type_o2 else R.string.ble_unit_type_12)
                }
            } else {
                itemBinding.mileage.text = DataConverter.converterMileageStrByUnit(isKm, data.mileage)
                itemBinding.unit.text = resString(if (isKm) R.string.ble_unit_type_o2 else R.string.ble_unit_type_12)
            }

            // The average speed is first rounded with the "0.#" pattern, then unit-converted, and
            // the speed unit is appended.
            itemBinding.averageSpeed.text = "${DataConverter.converterMileageStrByUnit(isKm, data.avgSpeed().formatPatternValue("0.#"))}${DataConverter.speedUnit(isKm)}"
            itemBinding.ridingTime.text = data.ridingTimeFormat()
            itemBinding.monthDay.text = data.dateFormat()
            itemBinding.root.clickWithTrigger {
                routeNavigation("/record/chart") {
                    withLong("date", data.date)
                }
            }
        }
    }
    private val monthDict by lazy {
        resStringArr(R.array.record_date)
    }

    override val statusBarMode: StatusBarMode = StatusBarMode.Screen

    override fun onSkinChange(skinPack: IThemeSkinPack) {
        super.onSkinChange(skinPack)
        // The title is recoloured only when the new skin pack is available.
        if (skinPack.isAvailable) {
            mBinding.titleView.setTextColor(toolBarTitleColor())
        }
    }

    override fun initViews() {
        super.initViews()
        setTitleView(mBinding.titleLayout)
        initRecordUI()
        setupWeekChart()

        vm.event.observe(this) {
            when (it) {
                is ActionEvent.PageEvent -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Load-more stays enabled only while the view model reports more pages.
                    mBinding.refreshLayout.setEnableLoadMore(it.hasMore)
                    // The safe cast yields null when the data is not a List, but it does not check
                    // the element type.
                    val list = it.data as? List<NoTrackResult>

                    // Each record stores the unit in force when its page arrived, and the row
                    // binder formats with that stored unit.
                    val unit = Global.isKm()
                    list?.forEach { data ->
                        data.unitKm = unit
                    }


                    // A refresh replaces the list and shows it from its first row. A load-more
                    // appends the page to a copy of the current list, and a null page appends nothing.
                    if (it.isRefresh) {
                        // The scroll runs in the commit callback, so it happens only after the new
                        // list is in place.
                        noTrackRecordAdapter.diffModule.submitList(list) {
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        // A fresh list instance is built from currentList, so the differ has
                        // separate old and new lists to compare.
                        noTrackRecordAdapter.diffModule.submitList(noTrackRecordAdapter.diffModule.currentList.toMutableList().apply {
                            addAll(list ?: emptyList())
                        })
                    }
                }
                else -> {}
            }
        }

        vm.year.observe(this) { year ->
            mBinding.yearTv.text = "$year"
        }

        // month is a 0-based index into the record_date array. Disabling the arrows at 0 and 11
        // keeps adjustMonth clicks within the twelve entries.
        vm.month.observe(this) { month ->
            mBinding.monthTv.text = monthDict[month]
            mBinding.monthLeft.isEnabled = month > 0
            mBinding.monthRight.isEnabled = month < 11
        }

        vm.weekNoTrackData.observe(this) { data ->
            setupWeekChartUI(data)
        }

        vm.unitData.observe(this) {
            unitChange()
        }
        // The unit is posted only when it differs from unitData, so the unitData observer, and its
        // refresh, runs only on a real change.
        Global.carUnit.observe(this) {
            if (vm.unitData.value != Global.isKm()) {
                vm.unitData.postValue(Global.isKm())
            }
        }
    }

    /**
     * Refreshes on every resume, whether or not the unit changed.
     */
    override fun onResume() {
        super.onResume()
        unitChange()
    }

    private fun unitChange() {
        "单位切换 ${Global.isKm()}".logd()
        vm.refresh()
    }


    /**
     * isM is true when the week's records are all under 10. Only then does an isL car get the
     * unitM label; every other case uses unit().
     */
    private fun updateDataUnit(isM: Boolean) {
        val isL = Global.getCar()?.isL ?: false
        if (isL && isM) {
            mBinding.dataUnit.text = DataConverter.unitM(Global.isKm())
        } else {
            mBinding.dataUnit.text = DataConverter.unit(Global.isKm())
        }
    }

    private fun initRecordUI() {
        // Uses the library's plus operator to chain the record adapter with its emptyAdapter.
        mBinding.recyclerView.adapter = noTrackRecordAdapter + noTrackRecordAdapter.emptyAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.loadMore()
            }
        })
    }

    private fun setupWeekChart() {
        mBinding.lineChart.description.isEnabled = false
        mBinding.lineChart.isScaleXEnabled = false
        mBinding.lineChart.isScaleYEnabled = false
        mBinding.lineChart.legend.apply {
            form = Legend.LegendForm.NONE
        }

        // The seven weekday slots sit at x 0..6. The axis is padded by 0.2 on each side, so the
        // first and last points are not drawn on the edges.
        mBinding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(7, false)
            granularity = 1f
            axisMaximum = 6f + 0.2f
            axisMinimum = 0f - 0.2f
            gridColor = resColor(R.color.app_chart_grid_line_color)
            enableGridDashedLine(10f, 10f, 0f)
            // Chinese and English labels use size 12; every other language uses 11.
            if (LanguageUtils.isZhText() || LanguageUtils.isEnText()) {
                textSize = 12f
            } else {
                textSize = 11f
            }
            textColor = resColor(R.color.app_chart_axis_text_color)
            selTextColor = resColor(R.color.app_chart_select_text_color)
            // Slot 0 is Monday and slot 6 is Sunday. Any other value gets a blank label.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return when (value.toInt()) {
                        0 -> resString(R.string.mon)
                        1 -> resString(R.string.tue)
                        2 -> resString(R.string.web)
                        3 -> resString(R.string.thu)
                        4 -> resString(R.string.fri)
                        5 -> resString(R.string.sat)
                        6 -> resString(R.string.sun)

                        else -> ""
                    }
                }
            }
        }

        val rightAxis = mBinding.lineChart.axisRight
        val leftAxis = mBinding.lineChart.axisLeft
        rightAxis.isEnabled = false
        leftAxis.apply {
            isEnabled = true
            textSize = 12f
            // The y axis always starts at 0, and setupWeekChartUI sets its maximum.
            axisMinimum = 0f
            textColor = resColor(R.color.app_chart_axis_text_color)
            axisLineColor = resColor(R.color.app_chart_grid_line_color)
        }
    }

    private fun setupWeekChartUI(data: List<NoTrackResult>) {
        val isKm = Global.isKm()
        val isL = Global.getCar()?.isL ?: false
        // all() is true for an empty list, so a week with no records takes the small-unit branch.
        val isMileM = data.all { it.mileage < 10 }
        updateDataUnit(isMileM)

        // Every weekday starts as a zero entry, so days without a record plot at 0.
        val values = (0 .. 6).map { index ->
            Entry(index.toFloat(), 0f)
        }.toMutableList()
        val valueEntryArr = data.map { listData ->
            when {
                // In a mixed week the axis uses the larger unit, so records under 10 are plotted
                // flat at 0.
                !isMileM && listData.mileage < 10 -> Entry((listData.getWeekDate() - 1).toFloat(), 0f) // 10以下当做0
                isMileM -> Entry((listData.getWeekDate() - 1).toFloat(), DataConverter.converterMileagesOfL(isKm, listData.mileage).toFloat())
                else -> Entry((listData.getWeekDate() - 1).toFloat(), DataConverter.converterMileageByUnit(isKm, listData.mileage).toFloat())
            }
        }
        // Each record replaces the slot of its weekday (getWeekDate() is 1..7 from Monday, the slots
        // 0..6). If two records share a day, the later one wins.
        valueEntryArr.forEach {
            values[it.x.toInt()] = it
        }
        val lineDataSet = LineDataSet(values, "").apply {
            setCircleColor(resColor(R.color.app_line_chart_high_circle_color))
            color = resColor(R.color.app_theme_color)
            setDrawValues(false)
            setDrawFilled(true)
            fillDrawable = resDrawable(R.drawable.chart_fill_shape)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(false)
            highLightColor = resColor(R.color.app_line_chart_high_line_color)
        }
        val lineData = LineData().apply {
            addDataSet(lineDataSet)
        }
        mBinding.lineChart.data = lineData
        // The fold starts at 42, so the axis top is never below 42 × 1.2 = 50.4. Example: a peak
        // of 60 gives a top of 72.
        val maxValue = values.fold(42f) { a, b -> if (a < b.y) b.y else a }
        val leftAxis = mBinding.lineChart.axisLeft
        leftAxis.axisMaximum = maxValue * 1.2f ;
        // A zero tick reads "0.00" on isL cars and "0.0" otherwise. Other ticks are formatted
        // through ble_unit_type_18 or ble_unit_type_11.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (isL) {
                    return if (value == 0f) "0.00" else resString(R.string.ble_unit_type_18, value)
                } else {
                    return if (value == 0f) "0.0" else resString(R.string.ble_unit_type_11, value)
                }
            }
        }
        // Forces a redraw after the data and axis limits change.
        mBinding.lineChart.invalidate()

        // A new marker is built on every update with the current isKm, isL and isMileM, so tapped
        // values use the same units as the axis.
        mBinding.lineChart.marker = ChartDetailsMarkerView(requireContext(), isKm, isL, isMileM).apply {
            setChartView(mBinding.lineChart)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.yearTv.clickWithTrigger {
            showPickYearDialog()
        }
        mBinding.monthLeft.clickWithTrigger {
            vm.adjustMonth(false)
        }
        mBinding.monthRight.clickWithTrigger {
            vm.adjustMonth(true)
        }
        // The ranking page opens only for a logged-in user. Otherwise isLogin redirects to the
        // login page.
        mBinding.rankBtn.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/record/rank")
            }
        }
    }

    private fun showPickYearDialog() {
        // Falls back to the current year when vm.year has no value yet.
        val year = vm.year.value ?: DateTime.now().year()
        val dialog = PickYearDialog(year)
        dialog.onSelectItem = {
            vm.setYear(it)
        }
        dialog.show(childFragmentManager, "pick_year")
    }

    /**
     * Returns true when logged in. Otherwise it opens the password login page, shows a
     * please-login toast and returns false.
     */
    private fun isLogin() : Boolean {
        if (Global.isLogin()) return true
        routeNavigation("/login/pwd")
        ToastUtil.show(R.string.please_login)
        return false
    }
}
