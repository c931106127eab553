/*
 * Shows one day's no-track periods as a scrollable 24-bar hourly chart, with a detail panel for
 * the selected hour. The routed date is injected before setup and passed to the view model as its
 * parameter. Data flows from noTrackDetail into updateChartData, which builds the bars and posts
 * the earliest period to selectNoTrackPeriod; updatePeriodData then renders that period. Tapping a
 * bar posts its period the same way. Unit changes go from Global.carUnit through unitData, which
 * re-posts noTrackDetail so the whole chart is rebuilt in the new unit.
 */
package com.dt.smart.aotos.ui.record.chart

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.extensions.formatPattern
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.millsFormat
import com.jalrofen.lib_common.extensions.runMain
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityRecordChartBinding
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.net.entity.NoTrackPeriod
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.DataConverter
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Fill
import com.therouter.TheRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecordChartAct : BaseActivity<ActivityRecordChartBinding>(R.layout.activity_record_chart) {

    /**
     * Filled by TheRouter.inject; read both for the title and as the view model's construction
     * parameter.
     */
    var date = 0L

    /**
     * Koin's viewModel delegate is lazy, so the parameter captures date only when vm is first
     * touched (in initViews), after injection has set it.
     */
    internal val vm by viewModel<RecordChartVM>(parameters = { parametersOf(date) })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so date already holds the routed value when the
        // base class starts its setup.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()

        baseTitle = date.formatDate("yyyy-MM-dd")

        setupChartUI()

        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }

        vm.noTrackDetail.observe(this) {
            updateChartData(it)
        }

        vm.selectNoTrackPeriod.observe(this) { period ->
            updatePeriodData(period)
        }

        vm.unitData.observe(this) {
            // Re-posting a fresh copy of the current list, or an empty list when there is none,
            // makes the noTrackDetail observer fire again, so bars and totals are recomputed in
            // the new unit.
            vm.noTrackDetail.postValue(vm.noTrackDetail.value?.toList() ?: emptyList())
        }

        Global.carUnit.observe(this) {
            // Forwarding only on a real change keeps repeated carUnit emissions from triggering
            // redundant chart rebuilds.
            if (vm.unitData.value != Global.isKm()) {
                vm.unitData.postValue(Global.isKm())
            }
        }
    }

    override fun setListener() {
        super.setListener()
    }

    private fun setupChartUI() {
        mBinding.chart.apply {
            description = Description().apply { text = "" }
            setScaleEnabled(false)
            legend.isEnabled = false
            setExtraBottomOffset(5f)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(true)
                enableGridDashedLine(10f, 10f, 0f)
                textSize = 9f
                textColor = resColor(R.color.app_chart_axis_text_color)
                selTextColor = resColor(R.color.app_chart_axis_text_color)
                // Starts the highlighted axis label at hour 0; updateChartData moves it to the
                // selected hour once data arrives.
                selPosition = 0
                axisLineColor = resColor(R.color.app_chart_grid_line_color)
                gridColor = resColor(R.color.app_chart_grid_line_color)
                axisLineWidth = 0f
                // A granularity of 1 keeps labels on whole hours, and the formatter turns value 7
                // into "07:00-08:00".
                granularity = 1f

                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val position = value.toInt()
                        return String.format("%02d:00-%02d:00", position, position + 1)
                    }
                }
            }
            axisRight.isEnabled = false
            axisLeft.apply {
                textColor = resColor(R.color.app_chart_axis_text_color)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                textSize = 12f
                axisLineColor = resColor(R.color.app_chart_grid_line_color)
                zeroLineColor = resColor(R.color.app_chart_grid_line_color)
                gridColor = resColor(R.color.app_chart_grid_line_color)
                axisMinimum = 0f
                // spaceTop is a percentage, so 35% of headroom is added above the tallest bar.
                spaceTop = 35f
            }
        }
    }

    private fun updateChartData(data: List<NoTrackPeriod>) {

        lifecycleScope.launchCatch {
            val isKm = Global.isKm()
            val isL = Global.getCar()?.isL == true
            // small unit when every period is below 10
            val isUnitM = data.all { it.mileage < 10.0 }
            val totalMileage = data.sumOf { it.mileage }

            // The earliest hour is the initial selection; with no data, a default period is used,
            // carrying the small-unit flag computed above.
            val firstPeriod = data.sortedBy { it.timePeriod }.firstOrNull() ?: NoTrackPeriod(
                unitM = isUnitM
            )

            // one bar per hour of the day
            val entries = List(24) { index ->
                val item = data.find { it.timePeriod == index } ?: NoTrackPeriod(
                    timePeriod = index,
                    unitM = isUnitM
                )
                // This overwrites the flag on the list's own objects, so the detail panel later
                // shows the same unit the bars use.
                item.unitM = isUnitM
                // The period is attached as entry data so the selection listener can recover it
                // from the tapped bar.
                val entry = BarEntry(
                    index.toFloat(),
                    if (isUnitM) {
                        DataConverter.converterMileagesOfL(isKm, item.mileage)
                    } else {
                        DataConverter.converterMileageByUnit(isKm, item.mileage)
                    }.toFloat(),
                    item
                )
                entry
            }

            // Goes through LiveData, so updatePeriodData fills the detail panel for the first
            // period on the main thread.
            vm.selectNoTrackPeriod.postValue(firstPeriod)

            runMain {
                // The total picks its unit from its own size, not from the per-bar flag. For
                // example, periods of 6 and 7 are drawn in the small unit, but their total of 13
                // is shown in the main unit with two decimals.
                if (isL) {
                    if (totalMileage < 10.0) {
                        mBinding.mileage.text = DataConverter.converterMileagesStrOfL(isKm, totalMileage)
                        mBinding.unit.text = DataConverter.unitM(isKm)
                    } else {
                        mBinding.mileage.text = DataConverter.converterMileageByUnit(
                            isKm,
                            totalMileage
                        ).formatPattern("0.00")
                        mBinding.unit.text = DataConverter.unit(isKm)
                    }
                } else {
                    mBinding.mileage.text = DataConverter.converterMileageStrByUnit(isKm, totalMileage)
                    mBinding.unit.text = DataConverter.unit(isKm)
                }
                setBarChartData(
                    entries,
                    firstPeriod.timePeriod,
                    isKm,
                    isL,
                    isUnitM
                )
                // Keeps the axis label highlight on the same hour as the highlighted bar.
                mBinding.chart.xAxis.selPosition = firstPeriod.timePeriod
            }
        }
    }

    /**
     * Rebuilds the chart data, value formatting, marker and selection listener on every call, so
     * the flags captured by the formatters and marker always match the latest data.
     */
    internal fun setBarChartData(
        entries: List<BarEntry>,
        selPosition: Int,
        isKm: Boolean,
        isL: Boolean,
        isUnitM: Boolean
    ) {
        // A single gradient fill is used for every bar, with the same colours for normal and
        // highlighted bars.
        val dataSet = BarDataSet(entries, "").apply {
            fills = mutableListOf<Fill>().apply {
                add(
                    Fill(
                        resColor(R.color.app_bart_chart_start_color),
                        resColor(R.color.app_bart_chart_end_color)
                    ).apply {
                        setHighGradientColors(
                            resColor(R.color.app_bart_chart_start_color),
                            resColor(R.color.app_bart_chart_end_color)
                        )
                    }
                )
            }
            // Bar values are hidden; amounts are shown by the marker and the left axis, with two
            // decimals for L cars and one otherwise.
            setDrawValues(false)
            valueTextColor = resColor(R.color.app_chart_select_text_color)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (isL) {
                        value.formatPattern("0.00")
                    } else {
                        value.formatPattern("0.0")
                    }
                }
            }
            valueTextSize = 12f
        }
        val barData = BarData(dataSet).apply {
            barWidth = 0.4f
        }

        mBinding.chart.apply {
            data = barData
            // This fixes the viewport to 4.5 hours, so the 24 bars scroll horizontally. Scaling
            // was disabled in setupChartUI.
            setVisibleXRange(4.5f, 4.5f)
            highlightValue(selPosition.toFloat(), 0)
            // Starts the view half a bar before the selected hour. For selPosition 8, the range
            // 7.5–12 is visible, with the selected bar near the left edge.
            moveViewToX(selPosition.toFloat() - 0.5f)

            axisLeft.apply {
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return if (isL) {
                            if (value == 0f) {
                                "0.00"
                            } else {
                                value.formatPattern("0.00")
                            }
                        } else {
                            if (value == 0f) {
                                "0.0"
                            } else {
                                value.formatPattern("0.0")
                            }
                        }
                    }
                }
            }

            val dataMarkerView =
                ChartDetailsMarkerView(this@RecordChartAct, isKm, isL, isUnitM)
            dataMarkerView.chartView = this
            marker = dataMarkerView
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Placeholder hours also carry a NoTrackPeriod, so empty hours can be selected too
                // and show their own detail.
                override fun onValueSelected(e: Entry?, h: Highlight) {
                    (e?.data as? NoTrackPeriod)?.let {
                        vm.selectNoTrackPeriod.postValue(it)
                        // lift the marker above the bar
                        h.setDraw(h.drawX, h.drawY - 100)
                        // The highlight position is shifted first, so refreshContent places the
                        // marker using the raised coordinates.
                        dataMarkerView.refreshContent(e, h)
                    }
                }

                override fun onNothingSelected() {

                }
            })
        }
    }

    private fun updatePeriodData(period: NoTrackPeriod) {
        val isKm = Global.isKm()
        // The distance label follows the period's unitM flag, which updateChartData set for every
        // bar.
        mBinding.textView17.text = if (period.unitM) {
            DataConverter.unitM(isKm)
        } else {
            DataConverter.unit(isKm)
        }
        // The average speed comes from the period's mileage and its ridingTime divided by 3600,
        // formatted in the current distance unit.
        mBinding.avgSpeed.text =
            DataConverter.converterMileageStrByUnit(isKm, DataConverter.converterAvgSpeed(period.mileage, period.ridingTime / 3600.0))
        mBinding.avgSpeedUnit.text = DataConverter.speedUnit(isKm)

        mBinding.maxSpeed.text = DataConverter.converterMileageStrByUnit(isKm, period.maxSpeed)
        mBinding.maxSpeedUnit.text = DataConverter.speedUnit(isKm)
        // The same ridingTime value is shown as hours:minutes:seconds through millsFormat.
        mBinding.ridingTime.text = period.ridingTime.millsFormat("%02d:%02d:%02d")
        // CO2 is computed from the raw mileage, so it does not depend on the km setting.
        mBinding.reduceCo2.text = DataConverter.converterCo2(period.mileage).formatPattern()
    }
}
