/*
 * Shows a bottom dialog with three wheel pickers for year, month and day, and reports the chosen
 * date to pickDateObserver when Confirm is tapped. setUpView fills each wheel's adapter with
 * OptItem lists from getData, then places each wheel on its preset item through
 * updateDefaultValue. setMonth and setDay build the first month and day lists from the values
 * given to setDate. After that, the year and month selection callbacks rebuild the lists below
 * them. The day list is always rebuilt through setReDay, which limits it to the length of the
 * month. The wheels share the range fields, currentYear and endDay, so setDate and showType must
 * be set before setUpView runs.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import com.jalrofen.lib_common.widget.wheel.WheelAdapter
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogChooseDateBinding
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.widget.adapter.CommonWheelAdapter

/**
 * 描述: 选择年月日的对话框
 */
class PickDateDialog : BaseDialogFragment<DialogChooseDateBinding>() {
    override fun getLayoutId() = R.layout.dialog_choose_date
    /**
     * Only stores the values, so it must be called before setUpView. month is a zero-based index
     * (0 is January), while year and day are calendar numbers.
     */
    fun setDate(year:Int, month:Int, day:Int){
        this.year=year
        this.month=month
        this.day=day
    }
    //定义一个默认的起始与结束年查询
    private val DEFAULT_START_YEAR: Int = 1900
    private val DEFAULT_END_YEAR: Int = 2020
    private val DEFAULT_START_MONTH: Int = 1
    private val DEFAULT_END_MONTH: Int = 12
    private val DEFAULT_START_DAY: Int = 1
    private val DEFAULT_END_DAY: Int = 31

    private val startYear = DEFAULT_START_YEAR
    private val endYear = DEFAULT_END_YEAR
    private val startMonth = DEFAULT_START_MONTH
    private val endMonth = DEFAULT_END_MONTH
    private val startDay = DEFAULT_START_DAY
    /**
     * endDay is the only var among the bounds, because setDay writes a month-capped value back
     * into it; later setReDay calls for the end month read that stored value.
     */
    private var endDay = DEFAULT_END_DAY

    private lateinit var yearWheelView: RecyclerWheelPicker<OptItem>
    private lateinit var monthWheelView:RecyclerWheelPicker<OptItem>
    private lateinit var dayWheelView:RecyclerWheelPicker<OptItem>

    /**
     * Without a setDate call the wheels open on January 1, 1990, since month 0 is January.
     */
    private var year:Int = 1990
    private var day = 1
    private var month = 0
    /**
     * Holds the year chosen on the year wheel, so the month callback can tell whether the start or
     * end year applies.
     */
    private var currentYear:Int = 1990
    /**
     * The value 1 (NOT_SHOW_DAY_TYPE) hides the day wheel; any other value shows all three wheels.
     */
    var showType:Int=0
    private val NOT_SHOW_DAY_TYPE:Int=1

    /**
     * Month numbers are kept as strings and checked with monthNum.toString(). Any month in neither
     * list is treated as February.
     */
    private val bigMonthList = listOf("1", "3", "5", "7", "8", "10", "12")
    private val littleMonthList = listOf("4", "6", "9", "11")


    /**
     * Receives year, a 1-based month and day; it is not called on Cancel.
     */
    var pickDateObserver: ((year: Int, month: Int, day: Int) -> Unit)? = null

    //建造三个wheel自定义的适配器
    private val yearWheelAdapter = CommonWheelAdapter()
    private val monthWheelAdapter = CommonWheelAdapter()
    private val dayWheelAdapter = CommonWheelAdapter()

    override fun setUpView(view: View) {
        mBinding.cancel.clickWithTrigger {
            dismiss()
        }
        mBinding.confirm.clickWithTrigger {
            // Each value is derived from a wheel index. For the year, index 90 with startYear 1900
            // gives 1990. Month and day add 1 because both of their lists begin at 1 here
            // (startMonth and startDay are 1).
            pickDateObserver?.invoke(
                yearWheelView.selectedIndex + startYear,
                monthWheelView.selectedIndex + 1,
                dayWheelView.selectedIndex + 1
            )
            dismiss()
        }
        // Only the view is hidden, so Confirm still reports the day wheel's selected index plus 1.
        if (NOT_SHOW_DAY_TYPE==showType){
            mBinding.day.visibility=View.GONE
        }
        yearWheelView = mBinding.year as RecyclerWheelPicker<OptItem>
        monthWheelView =mBinding.month as RecyclerWheelPicker<OptItem>
        dayWheelView = mBinding.day as RecyclerWheelPicker<OptItem>

        //对三个wheelview进行适配与初始化
        //Year
        yearWheelAdapter.setData(getData(startYear, endYear))
        yearWheelView.adapter = yearWheelAdapter
        yearWheelView.selectedAreaDrawer = null
        yearWheelView.selectedBackgroundAreaDrawer = SelectAreDrawer()
        updateDefaultValue(yearWheelView, yearWheelAdapter, year - startYear)

        //Month
        monthWheelView.adapter = monthWheelAdapter
        monthWheelView.selectedAreaDrawer = null
        monthWheelView.selectedBackgroundAreaDrawer = SelectAreDrawer()

        //Day
        dayWheelView.adapter = dayWheelAdapter
        dayWheelView.selectedAreaDrawer = null
        dayWheelView.selectedBackgroundAreaDrawer = SelectAreDrawer()

        // setMonth must run before setDay, because the adapters and wheels are assigned just above
        // and setDay places its wheel with updateDefaultValue.
        currentYear = year
        setMonth(year, month)
        setDay(year, month, day)

        // When the year changes, the month list for that year is rebuilt. lastIndex keeps the
        // previous month position, clamped to the new list, and then the day list is rebuilt for
        // the resulting month.
        yearWheelAdapter.onItemSelect = onItemSelect@{ index, _ ->
            currentYear = index + startYear
            var lastIndex: Int = monthWheelView.selectedIndex

            // Applies only when the range covers a single year. In that case the first and last
            // months of the range may use startDay and endDay instead of 1 and 31.
            if (startYear == endYear) {
                monthWheelAdapter.setData(getData(startMonth, endMonth))
                monthWheelAdapter.notifyDataSetChanged()
                updateDefaultValue(monthWheelView, monthWheelAdapter, lastIndex)

                val tempMonth = lastIndex + startMonth
                if (startMonth == endMonth) {
                    setReDay(currentYear, tempMonth, startDay, endDay)
                    return@onItemSelect
                }
                if (tempMonth == startMonth) {
                    setReDay(currentYear, tempMonth, startDay, 31)
                    return@onItemSelect
                }
                if (tempMonth == endMonth) {
                    setReDay(currentYear, tempMonth, 1, endDay)
                    return@onItemSelect
                }
                setReDay(currentYear, tempMonth, 1, 31)

            } else {
                // In the first year, months start at startMonth, so the calendar month is
                // lastIndex + startMonth. With startMonth 1 this gives the full 1..12 list.
                if (currentYear == startYear) {
                    monthWheelAdapter.setData(getData(startMonth, 12))
                    monthWheelAdapter.notifyDataSetChanged()
                    updateDefaultValue(monthWheelView, monthWheelAdapter, lastIndex)
                    if ((lastIndex + startMonth) == startMonth) {
                        setReDay(currentYear, lastIndex + startMonth, startDay, 31)
                        return@onItemSelect
                    }
                    setReDay(currentYear, lastIndex + startMonth, 1, 31)
                    return@onItemSelect
                }

                // In the last year, months run from 1 to endMonth, so the calendar month is
                // lastIndex + 1. Only endMonth is capped at endDay.
                if (currentYear == endYear) {
                    monthWheelAdapter.setData(getData(1, endMonth))
                    monthWheelAdapter.notifyDataSetChanged()
                    updateDefaultValue(monthWheelView, monthWheelAdapter, lastIndex)

                    if ((lastIndex + 1) == endMonth) {
                        setReDay(currentYear, lastIndex + 1, 1, endDay)
                        return@onItemSelect
                    }
                    setReDay(currentYear, lastIndex + 1, 1, 31)
                    return@onItemSelect
                }

                // In any middle year, all twelve months and up to 31 days apply. setReDay then
                // reduces the 31 to the real length of the month.
                monthWheelAdapter.setData(getData(1, 12))
                monthWheelAdapter.notifyDataSetChanged()
                updateDefaultValue(monthWheelView, monthWheelAdapter, lastIndex)

                setReDay(currentYear, monthWheelView.selectedIndex + 1, 1, 31)
                return@onItemSelect
            }
        }
        // When the month changes, only the day list is rebuilt, using the same start- and end-year
        // rules as the year callback.
        monthWheelAdapter.onItemSelect = onItemSelect@{ index, _ ->

            val tempMonth = index + 1
            if (startYear == endYear) {
                // This maps the wheel index back to a calendar month when the list starts at
                // startMonth. For example, index 2 with startMonth 1 gives 3 (March).
                val truthNum = tempMonth + startMonth - 1

                if (startMonth == endMonth) {
                    setReDay(currentYear, truthNum, startDay, endDay)
                    return@onItemSelect
                }
                if (startMonth == truthNum) {
                    setReDay(currentYear, truthNum, startDay, 31)
                    return@onItemSelect
                }

                if (endMonth == truthNum) {
                    setReDay(currentYear, truthNum, 1, endDay)
                    return@onItemSelect
                }
                setReDay(currentYear, truthNum, 1, 31)
                return@onItemSelect

            } else {
                if (currentYear == startYear) {
                    val truthNum = tempMonth + startMonth - 1
                    if (truthNum == startMonth) {
                        setReDay(currentYear, truthNum, startDay, 31)
                        return@onItemSelect
                    }
                    setReDay(currentYear, truthNum, 1, 31)
                    return@onItemSelect
                }

                if (currentYear == endYear) {
                    if (tempMonth == endMonth) {
                        setReDay(currentYear, monthWheelView.selectedIndex + 1, 1, endDay)
                        return@onItemSelect
                    }
                    setReDay(currentYear, monthWheelView.selectedIndex + 1, 1, 31)
                    return@onItemSelect
                }
                setReDay(currentYear, tempMonth, 1, 31)
                return@onItemSelect
            }
        }

    }

    /**
     * Rebuilds the day wheel from startD up to endD. endD is lowered to the month's length, never
     * raised, and the previous day index is kept where it still exists.
     */
    private fun setReDay(year_num: Int, monthNum: Int, startD: Int, endD: Int) {
        val lastIndex = dayWheelView.selectedIndex
        var temp = endD
        if (bigMonthList.contains(monthNum.toString())) {
            if (temp > 31) {
                temp = 31
            }
        } else if (littleMonthList.contains(monthNum.toString())) {
            if (temp > 30) {
                temp = 30
            }
        } else {
            // This is the Gregorian leap rule. 2000 gives February 29 days (divisible by 400),
            // 1900 gives 28 (divisible by 100 only), and 1996 gives 29.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                if (temp > 29) {
                    temp = 29
                }
            } else {
                if (temp > 28) {
                    temp = 28
                }
            }
        }
        dayWheelAdapter.setData(getData(startD, temp))
        dayWheelAdapter.notifyDataSetChanged()
        // If day 31 was selected (index 30) and the month changes to April, the index is clamped
        // to 29, which is day 30.
        updateDefaultValue(dayWheelView, dayWheelAdapter, lastIndex)
    }

    /**
     * Fills the month wheel for the given year and selects the zero-based month. month + 1 -
     * startMonth turns it into an offset within a list that starts at startMonth.
     */
    private fun setMonth(year: Int, month: Int) {
        if (startYear == endYear) {
            monthWheelAdapter.setData(getData(startMonth, endMonth))
            monthWheelAdapter.notifyDataSetChanged()
            updateDefaultValue(monthWheelView, monthWheelAdapter, month + 1 - startMonth)
        } else {

            if (year == startYear) {
                monthWheelAdapter.setData(getData(startMonth, 12))
                monthWheelAdapter.notifyDataSetChanged()
                updateDefaultValue(monthWheelView, monthWheelAdapter, month + 1 - startMonth)
                return
            }

            if (year == endYear) {
                monthWheelAdapter.setData(getData(1, endMonth))
                monthWheelAdapter.notifyDataSetChanged()
                updateDefaultValue(monthWheelView, monthWheelAdapter, month)
                return
            }

            monthWheelAdapter.setData(getData(1, 12))
            monthWheelAdapter.notifyDataSetChanged()
            updateDefaultValue(monthWheelView, monthWheelAdapter, month)
        }

    }

    /**
     * Builds the first day list for the given year and zero-based month, so month + 1 is the
     * calendar month. It then selects day by its offset from firstDay.
     */
    private fun setDay(year: Int, month: Int, day: Int) {
        var isLeap = false
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            isLeap = true
        }

        // The first and last day shown are inclusive; the last defaults to 31 until the month
        // narrows it.
        var firstDay = startDay
        var lastDay = 31
        // This covers a range of a single month: the list runs from startDay up to endDay, capped
        // at the month's length.
        if (startYear == endYear && startMonth == endMonth) {
            if (bigMonthList.contains((month + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
            } else {
                if (littleMonthList.contains((month + 1).toString())) {
                    if (endDay > 30) {
                        endDay = 30
                    }
                } else {
                    if (isLeap) {
                        if (endDay > 29) {
                            endDay = 29
                        }

                    } else {
                        if (endDay > 28) {
                            endDay = 28
                        }
                    }

                }
            }

            lastDay = endDay

        } else {
            // For the first month of the range, the list starts at startDay. endDay is set to that
            // month's full length, not just capped, and the stored field keeps this value.
            if (year == startYear && month + 1 == startMonth) {
                firstDay = startDay
                if (bigMonthList.contains((month + 1).toString())) {
                    endDay = 31
                } else {
                    if (littleMonthList.contains((month + 1).toString())) {
                        endDay = 30
                    } else {
                        if (isLeap) {
                            endDay = 29
                        } else {
                            endDay = 28
                        }
                    }
                }
                lastDay = endDay
            } else {
                // For the last month of the range, the list ends at endDay, capped at the month's
                // length.
                if (year == endYear && month + 1 == endMonth) {
                    if (bigMonthList.contains((month + 1).toString())) {
                        if (endDay > 31) {
                            endDay = 31
                        }
                    } else {
                        if (littleMonthList.contains((month + 1).toString())) {
                            if (endDay > 30) {
                                endDay = 30
                            }
                        } else {
                            if (isLeap) {
                                if (endDay > 29) {
                                    endDay = 29
                                }
                            } else {
                                if (endDay > 28) {
                                    endDay = 28
                                }
                            }

                        }
                    }
                    lastDay = endDay
                } else {
                    // For any other month, the list holds every day of it. For example, a non-leap
                    // February gives 1..28.
                    firstDay = startDay
                    if (bigMonthList.contains((month + 1).toString())) {
                        lastDay = 31
                    } else {
                        if (littleMonthList.contains((month + 1).toString())) {
                            lastDay = 30
                        } else {
                            if (isLeap) {
                                lastDay = 29
                            } else {
                                lastDay = 28
                            }
                        }
                    }
                }

            }
        }
        dayWheelAdapter.setData(getData(firstDay, lastDay))
        dayWheelAdapter.notifyDataSetChanged()
        // The index is an offset from the first day shown. Day 15 with firstDay 1 gives index 14.
        updateDefaultValue(dayWheelView, dayWheelAdapter, day - firstDay)
    }

    /**
     * 设置默认值（数据范围变化时，wheel中当前item可能会不存在了，需要更新）
     */
    private fun updateDefaultValue(
        wheelView: RecyclerWheelPicker<OptItem>,
        adapter: WheelAdapter<OptItem>,
        position: Int
    ) {

        // If the position is outside the list, the nearest end item is used, so a stale index
        // never goes past the new list. The adapter must hold at least one item, because coerceIn
        // rejects a range whose maximum is below its minimum.
        val newDefaultPos = position.coerceIn(0, adapter.wheelItemCount - 1)
        wheelView.defaultValue = adapter.getWheelItemData(newDefaultPos)
    }

    /**
     * Both bounds are inclusive, and each item uses the same number as its value and its text.
     * getData(1, 12) gives 12 items, and a start greater than the end gives an empty list.
     */
    private fun getData(start: Int, end: Int): List<OptItem> {
        val data = mutableListOf<OptItem>()
        for (index in start..end) {
            data.add(OptItem(index, index.toString()))
        }
        return data
    }


    /**
     * The dialog is anchored to the bottom of the window and stretched to its full width.
     */
    override fun getDialogGravity(): Int = Gravity.BOTTOM
    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
