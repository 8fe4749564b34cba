/*
 * Sets a strip's countdown and schedules through their screens and checks the result in two
 * places: the countdown in dp "26" and the schedules in the cloud timer list. Wheels are turned
 * only by synthetic touches in turn, which depends on the row height WheelView draws with. The
 * timers helper reads the list through the SDK's callback and idles before returning. Schedule
 * rows are matched to timers by order, and the list's header row shifts each row index by one.
 */
package com.lorralix.easypixels

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.lorralix.easypixels.deviceview.CountdownActivity
import com.lorralix.easypixels.deviceview.ScheduleActivity
import com.lorralix.easypixels.deviceview.ScheduleSetActivity
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.Timer
import com.tuya.smart.sdk.bean.TimerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J30–J31: a strip's countdown and schedules, on a strip paired through the app. */
class TimersTest : AppTest() {

    /** Drags [wheel] by [items] rows (up turns to later items), as a finger does, and lets go. */
    private fun turn(wheel: WheelView, items: Int) {
        // This is the same row height WheelView computes: an 18 sp text size times 2.2. Moving
        // items × row pixels therefore moves exactly that many rows.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, wheel.resources.displayMetrics) * 2.2f
        val x = 10f
        val t = android.os.SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0f, 0))
        // Moving up turns the wheel forward. For 7 items, an offset of −7 rows crosses seven
        // half-row marks and lands on currentItem + 7 with no offset left over.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, -items * row, 0))
        // Holding still at the same point before lifting keeps the release velocity low, so the
        // fling that WheelView adds on ACTION_UP moves the wheel little or not at all.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, -items * row, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, -items * row, 0))
        idle()
    }

    /** Turns [wheel] until it shows [value] (its items are 0, 1, 2, …). */
    private fun turnTo(wheel: WheelView, value: Int) = turn(wheel, value - wheel.currentItem)

    @Test
    fun countdownSetsSecondsShowsWhatIsLeftAndCancels() {
        val main = newUserWithHome("kim@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)
        tap(device, R.id.devSwitch) // off: the switch page offers a countdown to turn it on
        tap(page(device, "switch").findViewById<View>(R.id.clCountdown))
        val countdown = next(CountdownActivity::class.java)
        assertEquals(app.getString(R.string.countdown_detail_message_on), text(countdown, R.id.tip))
        turnTo(countdown.findViewById(R.id.hourWheel), 1)
        turnTo(countdown.findViewById(R.id.minWheel), 30)
        tap(countdown, R.id.done)
        // The countdown is saved as seconds: 1 h 30 min is 3600 + 1800 = 5400.
        assertEquals(5400, dps(id)["26"])
        assertTrue(countdown.isFinishing)
        resume(device)
        assertEquals("Turns on in 1 h 30 min", page(device, "switch").findViewById<TextView>(R.id.countdownSet).text.toString())

        // 24 h is the longest: its minute wheel holds only 0
        tap(page(device, "switch").findViewById<View>(R.id.clCountdown))
        val longest = next(CountdownActivity::class.java)
        // The screen reopens on the minutes that were last saved.
        assertEquals(30, longest.findViewById<WheelView>(R.id.minWheel).currentItem)
        turnTo(longest.findViewById(R.id.hourWheel), 24)
        assertEquals(0, longest.findViewById<WheelView>(R.id.minWheel).currentItem)
        tap(longest, R.id.done)
        // 24 h and 0 min give 24 × 3600 = 86400.
        assertEquals(86400, dps(id)["26"])

        tap(page(device, "switch").findViewById<View>(R.id.clCountdown))
        val cancel = next(CountdownActivity::class.java)
        tap(cancel, R.id.cancel)
        // Cancelling writes 0 and clears the switch page's countdown label.
        assertEquals(0, dps(id)["26"])
        assertTrue(cancel.isFinishing)
        resume(device)
        assertEquals("", page(device, "switch").findViewById<TextView>(R.id.countdownSet).text.toString())
    }

    @Test
    fun schedulesAreAddedToggledEditedAndDeleted() {
        val main = newUserWithHome("lea@example.com")
        val id = pairStrips(main, 1)[0]
        val device = openStrip(main, 0)
        tap(device, R.id.timer)
        tap(page(device, "timer").findViewById<View>(R.id.clSchedule))
        val schedule = next(ScheduleActivity::class.java)
        assertEquals(View.VISIBLE, schedule.findViewById<View>(R.id.llEmpty).visibility)

        // weekdays at 7:05, turning the light off
        tap(schedule, R.id.addTimer)
        val add = next(ScheduleSetActivity::class.java)
        turnTo(add.findViewById(R.id.hourWheel), 7)
        turnTo(add.findViewById(R.id.minWheel), 5)
        val days = add.findViewById<RecyclerView>(R.id.rcv)
        // Day rows 1 to 5 set characters 1 to 5 of the loops string, which gives 0111110. Rows 0
        // and 6 give 1000001.
        for (day in 1..5) tapRow(days, day)
        tap(add, R.id.rlAction)
        tapInDialog(R.id.rlActionOff)
        assertEquals(app.getString(R.string.turn_off_the_light), text(add, R.id.scheduleAction))
        tap(add, R.id.done)
        assertTrue(add.isFinishing)
        // weekends at 22:30, turning it on
        tap(schedule, R.id.addTimer)
        val add2 = next(ScheduleSetActivity::class.java)
        turnTo(add2.findViewById(R.id.hourWheel), 22)
        turnTo(add2.findViewById(R.id.minWheel), 30)
        tapRow(add2.findViewById(R.id.rcv), 0)
        tapRow(add2.findViewById(R.id.rcv), 6)
        // No action is chosen here, yet the saved timer turns the light on, so turning on is the
        // default action.
        tap(add2, R.id.done)
        resume(schedule)

        val list = schedule.findViewById<RecyclerView>(R.id.rcv)
        assertEquals(View.GONE, schedule.findViewById<View>(R.id.llEmpty).visibility)
        assertEquals(listOf("07:05 Weekdays Action: Turn off the light", "22:30 Weekends Action: Turn on the light"), scheduleRows(list))
        // Each timer's value is the state of dp 20 as JSON: false for off and true for on.
        assertEquals(listOf("0111110" to "{\"20\":false}", "1000001" to "{\"20\":true}"), timers(id).map { it.loops to it.value })

        // the weekday one is switched off, then moved to 7:45 every day
        tapRow(list, 1, R.id.enable)
        assertEquals(listOf(0, 1), timers(id).map { it.status })
        tapRow(list, 1)
        val edit = next(ScheduleSetActivity::class.java)
        assertEquals(7, edit.findViewById<WheelView>(R.id.hourWheel).currentItem)
        turnTo(edit.findViewById(R.id.minWheel), 45)
        // Adding rows 0 and 6 to the weekdays selects every day, which the row shows as Every day.
        tapRow(edit.findViewById(R.id.rcv), 0)
        tapRow(edit.findViewById(R.id.rcv), 6)
        ScheduleSetActivity.timer = null // as when the process is restored
        tap(edit, R.id.done)
        resume(schedule)
        // The edited timer keeps its off action.
        assertEquals("07:45 Every day Action: Turn off the light", scheduleRows(list)[0])

        // the weekend one is deleted
        tapRow(list, 2)
        val delete = next(ScheduleSetActivity::class.java)
        ScheduleSetActivity.timer = null
        tap(delete, R.id.deleteTimer)
        assertTrue(delete.isFinishing)
        resume(schedule)
        assertEquals(listOf("07:45"), timers(id).map { it.time })
        assertEquals(1, scheduleRows(list).size)
    }

    /** The schedule rows as shown (the list's first row is its header). */
    private fun scheduleRows(list: RecyclerView): List<String> =
        (1 until list.adapter!!.itemCount).map { screenText(row(list, it)).trim().replace("\n", " ") }

    /** The strip's timers, as the cloud holds them. */
    private fun timers(devId: String): List<Timer> {
        // The list stays empty if onError runs, or if the callback has not run by the time idle
        // returns.
        var list: List<Timer> = emptyList()
        TuyaHomeSdk.getTimerInstance().getTimerList("onoff", devId, TimerDeviceTypeEnum.DEVICE, object : ITuyaDataCallback<TimerTask> {
            override fun onSuccess(result: TimerTask?) {
                list = result!!.timerList
            }

            override fun onError(errorCode: String, errorMessage: String) {}
        })
        idle()
        return list
    }
}
