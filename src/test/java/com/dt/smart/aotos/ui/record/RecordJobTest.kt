package com.dt.smart.aotos.ui.record

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.launch
import com.dt.smart.aotos.net.api.ApiProxy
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
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J81-J84 from the app's start: the records tab's month list with month and year navigation and the week chart, a
 * day's detail with a slot selected, and the leaderboard by day, week, month and all. My rides go to the server as
 * the app uploads a meter's history; another rider's rides make the leaderboard.
 */
@RunWith(RobolectricTestRunner::class)
class RecordJobTest {
    private val now = LocalDateTime.now().withHour(9).withMinute(0).withSecond(0)
    private val weekRide = if (now.dayOfWeek == DayOfWeek.MONDAY) now.plusDays(1) else now.minusDays(1)
    private val otherMonth = if (now.monthValue > 1) now.minusMonths(1) else now.plusMonths(1)

    private fun trip(at: LocalDateTime, seconds: Int, tenthKm: Int, slot: Int) = HistoryTrip().apply {
        ridingDate = at.atZone(ZoneId.systemDefault()).toEpochSecond()
        ridingTime = seconds; mileage = tenthKm; maxSpeed = 250; timePeriod = slot
    }

    /** Uploads trips as another rider's app would: logged in, then the history as a list of record lists. */
    private fun uploadAs(email: String, vararg trips: HistoryTrip) {
        Stand.api.createAccount(email, "secret12")
        fun post(path: String, body: Any, token: String?): String =
            (URL(Stand.api.baseUrl() + path).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                setRequestProperty("Content-Type", "application/json")
                token?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
                inputStream.bufferedReader().readText()
            }
        val token = Regex("\"token\":\"(\\w+)\"").find(post("user/login", mapOf("email" to email, "password" to "secret12"), null))!!.groupValues[1]
        post("bike/track/not", listOf(trips.map { it.mapRecord() }), token)
    }

    /** Follows the app until [done] holds, up to [max] seconds (the machine may be busy); returns the screen started last. */
    private fun until(app: Application, max: Int = 10, done: (Activity?) -> Boolean = { it != null }): Activity? {
        repeat(max) { follow(app).let { if (done(it)) return it } }
        throw AssertionError("not reached in $max s")
    }

    private fun RecyclerView.entries() = rows(this, R.id.nickName).zip(rows(this, R.id.mileage)) { n, m -> "$n $m" }

    private fun rows(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun recordsChartAndRankFromTheStart() {
        Stand.api.createAccount("rec@example.com", "secret12")
        uploadAs("other@example.com", trip(weekRide, 900, 50, 1), trip(now.minusDays(7), 1800, 100, 1), trip(now.minusYears(1), 1800, 300, 1))
        val app = RuntimeEnvironment.getApplication()
        launch(app)
        var home = until(app) as HomeActivity
        home.findViewById<View>(R.id.fragment_record).performClick()
        follow(app)
        home.findViewById<View>(R.id.rank_btn).performClick() // logged out: the login page
        val login = until(app)!!
        login.findViewById<EditText>(R.id.account_et).setText("rec@example.com")
        login.findViewById<EditText>(R.id.pwd_et).setText("secret12")
        login.findViewById<View>(R.id.login_btn).performClick()
        home = until(app) as HomeActivity
        runBlocking {
            ApiProxy.app.upLoadHistoryTrip(listOf(listOf(trip(now, 1800, 123, 2), trip(now.withHour(17), 900, 40, 4),
                trip(otherMonth, 600, 55, 1), trip(otherMonth.minusYears(1), 600, 77, 1)).map { it.mapRecord() }))
        }

        // J81, J82: this month's rides by day, in km, and this week's chart
        home.findViewById<View>(R.id.fragment_record).performClick()
        until(app) { home.findViewById<View>(R.id.recycler_view) != null }
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        until(app) { rows(list, R.id.mileage) == listOf("16.3") }
        assertEquals(listOf("21.7km/h"), rows(list, R.id.average_speed))
        assertEquals(listOf("00:45:00"), rows(list, R.id.riding_time))
        val week = home.findViewById<LineChart>(R.id.line_chart).data.dataSets[0].entries
        assertEquals(16.3f, week[now.dayOfWeek.value - 1].y, 0.01f)
        assertEquals(16.3f, week.sumOf { it.y.toDouble() }.toFloat(), 0.01f)

        // J83: the day's rides in their slots, the first slot selected, then another through the chart's highlight
        list.getChildAt(0).performClick()
        val day = until(app) as RecordChartAct
        val chart = day.findViewById<BarChart>(R.id.chart)
        until(app) { day.findViewById<TextView>(R.id.mileage).text == "16.3" }
        val bars = (chart.data.dataSets[0] as BarDataSet).entries
        assertEquals(listOf(2 to 12.3f, 4 to 4.0f), bars.filter { it.y > 0 }.map { it.x.toInt() to it.y })
        assertEquals("00:30:00", day.findViewById<TextView>(R.id.riding_time).text)
        chart.highlightValue(4f, 0)
        follow(app)
        assertEquals("4.0km", chart.marker.findViewById<TextView>(R.id.tv_value).text)
        assertEquals(listOf("00:15:00", "16.0", "25.0"), listOf(R.id.riding_time, R.id.avg_speed, R.id.max_speed)
            .map { day.findViewById<TextView>(it).text.toString() })

        // J81: another month, then the same month a year before
        home.findViewById<View>(if (otherMonth < now) R.id.month_left else R.id.month_right).performClick()
        until(app) { rows(list, R.id.mileage) == listOf("5.5") }
        home.findViewById<View>(R.id.year_tv).performClick()
        follow(app)
        val dialog = (home as FragmentActivity).supportFragmentManager.fragments.first { it is RecordFragment }
            .childFragmentManager.findFragmentByTag("pick_year")!!.requireView()
        dialog.findViewById<RecyclerWheelPicker<*>>(R.id.wheel_view).scrollToPosition(now.year - 1 - 2018)
        follow(app)
        dialog.findViewById<View>(R.id.confirm).performClick()
        until(app) { rows(list, R.id.mileage) == listOf("7.7") }
        assertEquals("${now.year - 1}", home.findViewById<TextView>(R.id.year_tv).text)

        // J84: the leaderboard by day, week, month and all, with my own rank
        home.findViewById<View>(R.id.rank_btn).performClick()
        val rank = until(app) as RankAct
        val board = rank.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = rank.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val inMonth = listOf(weekRide to 5.0, now.minusDays(7) to 10.0).filter { it.first.month == now.month }.sumOf { it.second }
        val month = listOf("rec 16.3") + if (inMonth > 0) listOf(String.format(Locale.ROOT, "other %.1f", inMonth)) else emptyList()
        for ((tab, expected) in listOf(R.id.day_ranking to listOf("rec 16.3"), R.id.week_ranking to listOf("rec 16.3", "other 5.0"),
            R.id.month_ranking to month, R.id.all_ranking to listOf("other 45.0", "rec 29.5"))) {
            rank.findViewById<View>(tab).performClick()
            until(app) { refresh.state == RefreshState.None && board.entries() == expected }
            assertEquals("${expected.indexOf(expected.first { it.startsWith("rec") }) + 1}",
                rank.findViewById<View>(R.id.me_layout).findViewById<TextView>(R.id.rank).text)
        }
    }
}
