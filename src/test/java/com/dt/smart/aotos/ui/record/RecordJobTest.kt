/*
 * Checks the records tab, the day chart and the leaderboard end to end. records() seeds the
 * rider's meter with ten dated rides, signs in, waits for the app's sync to take them all and
 * opens the records tab; each test drives its screens from there. uploadAs instead posts another
 * rider's rides straight to the server over HTTP. All dates derive from today at 09:00, so the
 * expected day, week, month and year totals hold on any run date. until, rows and pick wrap the
 * follow calls that each screen change needs.
 */
package com.dt.smart.aotos.ui.record

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.AppRunner
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.record.chart.RecordChartAct
import com.dt.smart.aotos.ui.record.rank.RankAct
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarDataSet
import com.google.gson.Gson
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.meter.SimulatedMeter

/**
 * J81-J84 from the app's start, each signed in with rides that the simulated meter's history put on the server through
 * the app's own sync; another rider's are uploaded as that rider's app would.
 */
@RunWith(AppRunner::class)
class RecordJobTest {
    /**
     * Today at 09:00, so the 17:00 ride below falls on the same day.
     */
    private val now = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0)
    /**
     * Falls in the current Monday-first week but not today: the day before, or the day after when
     * today is Monday.
     */
    private val weekRide = if (now.dayOfWeek == DayOfWeek.MONDAY) now.plusDays(1) else now.minusDays(1)
    /**
     * Another month of the same year: the previous one, or February when today is in January.
     */
    private val otherMonth = if (now.monthValue > 1) now.minusMonths(1) else now.plusMonths(1)

    private fun seconds(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toEpochSecond()

    /** Uploads rides as another rider's app would: logged in, then the history as a list of record lists. */
    private fun uploadAs(email: String, vararg rides: Pair<LocalDateTime, Int>) {
        Stand.api.createAccount(email, "secret12")
        // Posts the body as JSON and returns the reply text. The bearer header is set only when a
        // token is given.
        fun post(path: String, body: Any, token: String?) = (URL(Stand.api.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // Pulls the token out of the login reply; the !! fails the test if the reply has none.
        val token = Regex("\"token\":\"(\\w+)\"").find(post("user/login", mapOf("email" to email, "password" to "secret12"), null))!!
        // Each ride becomes a 900 s record with its distance in tenths of a km, sent as one list
        // inside the body's list.
        post("bike/track/not", listOf(rides.map { (at, tenthKm) ->
            HistoryTrip().apply { ridingDate = seconds(at); ridingTime = 900; mileage = tenthKm }.mapRecord()
        }), token.groupValues[1])
    }

    /** Follows the app until [done] holds, up to [max] seconds (the machine may be busy); returns the screen started last. */
    private fun until(app: Application, max: Int = 15, done: (Activity?) -> Boolean = { it != null }): Activity? {
        // Each round is one follow, and the first screen that satisfies done is returned, so by
        // default that is the first non-null screen.
        repeat(max) { follow(app).let { if (done(it)) return it } }
        throw AssertionError("not reached in $max s")
    }

    /**
     * Reads only the rows laid out as children and skips any child without the view.
     */
    private fun rows(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * Pairs each row's name and distance, as in "rec 16.3".
     */
    private fun RecyclerView.entries() = rows(this, R.id.nickName).zip(rows(this, R.id.mileage)) { n, m -> "$n $m" }

    /** Picks row [index] of the wheel dialog shown under [tag] and confirms it. */
    private fun pick(app: Application, fragments: androidx.fragment.app.FragmentManager, tag: String, index: Int) {
        // The first follow lets the dialog appear, and the second lets the wheel settle before
        // confirm.
        follow(app)
        val dialog = fragments.findFragmentByTag(tag)!!.requireView()
        dialog.findViewById<RecyclerWheelPicker<*>>(R.id.wheel_view).scrollToPosition(index)
        follow(app)
        dialog.findViewById<View>(R.id.confirm).performClick()
    }

    /** Signed in with the meter's rides synced, the records tab showing this month's list. */
    private fun records(app: Application): Pair<HomeActivity, RecyclerView> {
        // The meter's trips are cleared first, so only the rides below get synced.
        val meter = Stand.rider("rec@example.com").apply { clearTrips() }
        // Rides as (time, seconds, slot, tenths of a km): today 12.3 km in slot 2 and 4.0 km in
        // slot 4, 5.5 km in otherMonth, 7.7 km a year before that, and six 1.0 km rides on days 1
        // to 6 two years before.
        for ((at, time, slot, tenthKm) in listOf(listOf(now, 1800, 2, 123), listOf(now.withHour(17), 900, 4, 40),
                listOf(otherMonth, 600, 1, 55), listOf(otherMonth.minusYears(1), 600, 1, 77)) +
                (1..6).map { listOf(otherMonth.minusYears(2).withDayOfMonth(it), 600, 1, 10) }) {
            meter.addTrip(SimulatedMeter.Trip(seconds(at as LocalDateTime), time as Int, 250, slot as Int, tenthKm as Int))
        }
        val home = logIn(app, "rec@example.com", "secret12") as HomeActivity
        // Done once the meter reports all ten synced and none left. The 30 rounds give the sync
        // more time.
        until(app, 30) { meter.getSyncedTrips().size == 10 && meter.getTrips().isEmpty() }
        follow(app, 2) // the last upload
        home.findViewById<View>(R.id.fragment_record).performClick()
        until(app) { home.findViewById<View>(R.id.recycler_view) != null }
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Today's rides make 12.3 + 4.0 = 16.3 km, the month's only row.
        until(app) { rows(list, R.id.mileage) == listOf("16.3") }
        return home to list
    }

    /** J81, J82: this month's rides by day and this week's chart; miles chosen in the bike's settings; another month and year. */
    @Test
    fun monthListInTheChosenUnitAndWeekChart() {
        val app = RuntimeEnvironment.getApplication()
        val (home, list) = records(app)
        // 16.3 km over 1800 + 900 s = 45 min is 21.7 km/h.
        assertEquals(listOf("21.7km/h", "00:45:00"), listOf(R.id.average_speed, R.id.riding_time).map { rows(list, it)[0] })
        val week = home.findViewById<LineChart>(R.id.line_chart).data.dataSets[0].entries
        assertEquals(listOf(16.3f), week.filter { it.y > 0 }.map { it.y })
        // Today is the week chart's only non-zero point, at Monday-first index dayOfWeek - 1.
        assertEquals(now.dayOfWeek.value - 1, week.indexOfFirst { it.y > 0 })
        home.findViewById<View>(R.id.fragment_device).performClick()
        follow(app)
        home.findViewById<View>(R.id.car_set).performClick()
        val settings = until(app) as FragmentActivity
        settings.findViewById<View>(R.id.unit_set_layout).performClick()
        pick(app, settings.supportFragmentManager, "unit", 1)
        home.findViewById<View>(R.id.fragment_record).performClick()
        // Index 1 of the unit wheel gives miles, so 16.3 km reads 10.1 mi.
        until(app) { rows(list, R.id.mileage) == listOf("10.1") && rows(list, R.id.unit) == listOf("mi") }
        // Moves toward otherMonth: back, unless today is in January.
        home.findViewById<View>(if (otherMonth < now) R.id.month_left else R.id.month_right).performClick()
        until(app) { rows(list, R.id.mileage) == listOf("3.4") }
        home.findViewById<View>(R.id.year_tv).performClick()
        val record = home.supportFragmentManager.fragments.first { it is RecordFragment }
        // The wheel counts years from 2018, so this picks last year. The month stays otherMonth,
        // whose 7.7 km is 4.8 mi.
        pick(app, record.childFragmentManager, "pick_year", now.year - 1 - 2018)
        until(app) { rows(list, R.id.mileage) == listOf("4.8") }
        assertEquals("${now.year - 1}", home.findViewById<TextView>(R.id.year_tv).text)
        // a full month after an empty one (2018) opens at its first row
        home.findViewById<View>(R.id.year_tv).performClick()
        pick(app, record.childFragmentManager, "pick_year", 0)
        until(app) { rows(list, R.id.mileage).isEmpty() }
        home.findViewById<View>(R.id.year_tv).performClick()
        pick(app, record.childFragmentManager, "pick_year", now.year - 2 - 2018)
        // Two years back, otherMonth holds the six 1.0 km rides, and the list must open at its
        // top.
        until(app) { list.adapter!!.itemCount == 6 }
        assertEquals(0, list.computeVerticalScrollOffset())
    }

    /** J83: a day's rides in their slots, the first slot selected, then another through the chart's highlight. */
    @Test
    fun dayDetailWithASlotSelected() {
        val app = RuntimeEnvironment.getApplication()
        records(app).second.getChildAt(0).performClick()
        val day = until(app) as RecordChartAct
        val chart = day.findViewById<BarChart>(R.id.chart)
        until(app) { day.findViewById<TextView>(R.id.mileage).text == "16.3" }
        // Bars sit at their slot with their km: slot 2 has 12.3 and slot 4 has 4.0.
        assertEquals(listOf(2 to 12.3f, 4 to 4.0f), (chart.data.dataSets[0] as BarDataSet).entries.filter { it.y > 0 }.map { it.x.toInt() to it.y })
        // 30 min is the first slot's 1800 s, since that slot starts selected.
        assertEquals("00:30:00", day.findViewById<TextView>(R.id.riding_time).text)
        chart.highlightValue(4f, 0)
        follow(app)
        assertEquals("4.0km", chart.marker.findViewById<TextView>(R.id.tv_value).text)
        // Slot 4's 900 s is 15 min, and 4.0 km in a quarter hour is 16.0 km/h.
        assertEquals(listOf("00:15:00", "16.0", "25.0"), listOf(R.id.riding_time, R.id.avg_speed, R.id.max_speed)
            .map { day.findViewById<TextView>(it).text.toString() })
    }

    /** J84: the leaderboard by day, week, month and all, with my own rank. */
    @Test
    fun leaderboardByPeriodWithMyRank() {
        // The other rider rides 20.0 km this week but not today, 10.0 km a week ago and 30.0 km a
        // year ago.
        uploadAs("other@example.com", weekRide to 200, now.minusDays(7) to 100, now.minusYears(1) to 300)
        val app = RuntimeEnvironment.getApplication()
        records(app).first.findViewById<View>(R.id.rank_btn).performClick()
        val rank = until(app) as RankAct
        val board = rank.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = rank.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Which of those rides fall in this month depends on today. On the 20th both do: 300
        // tenths, shown as 30.0, ahead of rec's 16.3.
        val inMonth = listOf(weekRide to 200, now.minusDays(7) to 100).filter { it.first.month == now.month }.sumOf { it.second }
        val month = (listOf("rec 16.3") + if (inMonth > 0) listOf("other ${inMonth / 10}.0") else emptyList())
            .sortedByDescending { it.substringAfter(' ').toDouble() }
        // Day: only rec rode today. Week: 20.0 beats 16.3, and the week-old ride is last week's.
        // All: 200 + 100 + 300 tenths is 60.0, and rec's 12.3 + 4.0 + 5.5 + 7.7 + 6 × 1.0 is 35.5.
        for ((tab, expected) in listOf(R.id.day_ranking to listOf("rec 16.3"), R.id.week_ranking to listOf("other 20.0", "rec 16.3"),
                R.id.month_ranking to month, R.id.all_ranking to listOf("other 60.0", "rec 35.5"))) {
            rank.findViewById<View>(tab).performClick()
            // Also waits for the refresh to settle, so a board still loading is not matched.
            until(app) { refresh.state == RefreshState.None && board.entries() == expected }
            // Ranks run 1 to n down the board, and my own rank is rec's place in it.
            assertEquals((1..expected.size).map { "$it" }, rows(board, R.id.sort))
            assertEquals("${expected.indexOfFirst { it.startsWith("rec") } + 1}",
                rank.findViewById<View>(R.id.me_layout).findViewById<TextView>(R.id.rank).text)
        }
    }
}
