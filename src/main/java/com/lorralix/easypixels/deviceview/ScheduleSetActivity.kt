/*
 * Screen for creating or editing one device timer through the Tuya timer SDK, chosen by the
 * intent's isAdd flag. In edit mode, the hour and minute wheels, weekday toggles and on/off action
 * are prefilled from the companion timer. The wheels, the weekday list and the action dialog
 * change activity state: the data list and actionONOff. doSave turns that state into a JSON
 * actions string and a seven-character loop string, then adds or updates the timer and finishes on
 * success. The activity stays registered with EventBus until onDestroy and closes itself if its
 * device is removed.
 */
package com.lorralix.easypixels.deviceview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.ArrayWheelAdapter
import com.lorralix.easypixels.databinding.ActivityScheduleSetBinding
import com.lorralix.easypixels.dialogs.ActionDialog
import com.lorralix.easypixels.events.DeviceEvent
import com.lorralix.easypixels.interfaces.ActionDialogClickListener
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.android.device.builder.TuyaTimerBuilder
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.Timer
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ScheduleSetActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityScheduleSetBinding
    lateinit var adapter: DayAdapter
    var isAdd: Boolean = false
    var deviceId: String = ""

    /**
     * Seven WeekBean entries, Sunday first, filled in onCreate; the index of each entry is its
     * position in the loop string.
     */
    var data= arrayListOf<WeekBean>()
    var actionDialog: ActionDialog ?= null

    /**
     * Called back by ActionDialog; it keeps the chosen state and refreshes the label, so doSave
     * later sends whatever was picked last.
     */
    val actionListener = object : ActionDialogClickListener {
        override fun onAction(on: Boolean) {
            actionONOff = on
            setActionText()
        }

    }
    /**
     * Weekday flags as '1' or '0', Sunday first; for example, Sunday and Saturday selected give
     * "1000001". doSave rebuilds it from data, so its start value is never sent.
     */
    var repeatString = "0000000"
    var actionONOff = true

    companion object {
        /**
         * Static, so it outlives this activity instance. This class only reads it, in initview,
         * doDelete and updateTimer, and never assigns it.
         */
        var timer : Timer ?= null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityScheduleSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A deviceId extra is required; without it, the !! throws and the screen never opens.
        deviceId = intent.getStringExtra("deviceId")!!
        isAdd = intent.getBooleanExtra("isAdd", false)
        initToolbar(binding.head.toolBar, R.drawable.close_selector)
        if (isAdd){
            binding.head.title.setText(R.string.add_schedule)
            binding.deleteTimer.visibility = View.GONE
        }else{
            binding.head.title.setText(R.string.edit_schedule)
        }
        binding.head.done.visibility = View.VISIBLE
        binding.head.done.text = getString(R.string.save)
        binding.head.done.isEnabled = true
        binding.head.done.setOnClickListener {
            doSave()
        }
        // Wheel values equal wheel positions (0–23 and 0–59), so currentItem can be read and set
        // directly as the hour or minute.
        val hour = arrayListOf<Int>()
        for (h in 0..23){
            hour.add(h)
        }
        val min = arrayListOf<Int>()
        for (m in 0..59){
            min.add(m)
        }

        binding.hourWheel.adapter = ArrayWheelAdapter(hour)
        binding.minWheel.adapter = ArrayWheelAdapter(min)

        // New timers start at the current local time; edit mode is filled later by initview.
        if (isAdd){
            binding.head.title.setText(R.string.add_schedule)
            val calendar = Calendar.getInstance() //日历对象
            val curH = calendar.get(Calendar.HOUR_OF_DAY) //获取小时
            val curM = calendar.get(Calendar.MINUTE) //获取分钟
            if (curH == 24){
                binding.hourWheel.currentItem = 0
            }else{
                binding.hourWheel.currentItem = curH
            }
            binding.minWheel.currentItem = curM
        }else{
            binding.head.title.setText(R.string.edit_schedule)
        }

        val weeks = arrayListOf(
            getString(R.string.abbr_sunday),
            getString(R.string.abbr_monday),
            getString(R.string.abbr_tuesday),
            getString(R.string.abbr_wednesday),
            getString(R.string.abbr_thursday),
            getString(R.string.abbr_friday),
            getString(R.string.abbr_saturday)
        )
        for (week in weeks){
            data.add(WeekBean(week))
        }

        // The adapter must exist and data must hold all seven days before initview runs, because
        // initview indexes data[0..6] and notifies the adapter.
        adapter = DayAdapter(R.layout.item_repeat, data)
        binding.rcv.adapter = adapter
        // Each tap flips one day, redraws the list and rebuilds repeatString right away.
        adapter.setOnItemClickListener { adapter, view, position ->
            data[position].isSelect = !data[position].isSelect
            adapter.notifyDataSetChanged()
            updateRepeatString()
        }
        binding.deleteTimer.setOnClickListener {
            doDelete()
        }
        binding.rlAction.setOnClickListener {
            doAction()
        }
        initview()
    }

    /**
     * One dialog is created lazily and reused; on reuse, its action is reset to the current
     * actionONOff, so it opens showing the saved choice.
     */
    private fun doAction() {
        if (actionDialog == null){
            actionDialog = ActionDialog(this, actionONOff)
            actionDialog!!.listener = actionListener
        }else{
            actionDialog!!.action = actionONOff
        }
        if (!actionDialog!!.isShowing){
            actionDialog?.show()
        }

    }

    /**
     * Reads time as "H:M", loops as a string of at least seven characters, and value as JSON whose
     * "20" entry is a Boolean. If the JSON parse or the cast fails, the exception is swallowed and
     * actionONOff keeps its default of true.
     */
    private fun initview() {
        if (!isAdd && timer != null){
            println("timer-->$timer")
            val loops = timer!!.loops
            val values = timer!!.value
            val times = timer!!.time
            // For example, "7:05" splits into hour 7 and minute 5; a string without ':' would
            // throw here, outside the try.
            val timeSp = times.split(":")
            val hour = timeSp[0].toInt()
            val min = timeSp[1].toInt()
            if (hour == 24){
                binding.hourWheel.currentItem = 0
            }else{
                binding.hourWheel.currentItem = hour
            }
            binding.minWheel.currentItem = min
            // One flag per weekday, starting with Sunday
            for (i in 0..6){
                if (loops[i] == '1'){
                    data[i].isSelect = true
                }
            }
            adapter.notifyDataSetChanged()
            try {
                val value = JSONObject(values)
                actionONOff = value["20"] as Boolean
                binding.scheduleAction.setText(if (actionONOff) R.string.turn_on_the_light else R.string.turn_off_the_light)
            }catch (e : Exception){

            }
        }else if (isAdd){
            setActionText()
        }
    }

    private fun setActionText() {
        binding.scheduleAction.setText(if (actionONOff) R.string.turn_on_the_light else R.string.turn_off_the_light)
    }

    /**
     * Builds one character per WeekBean in list order; for example, only Monday selected gives
     * "0100000".
     */
    private fun updateRepeatString() {
        var loops = ""
        for (bean in data){
            loops += if (bean.isSelect) "1" else "0"
        }

        repeatString = loops
    }

    private fun doDelete() {
        // Only shown in edit mode. The timerId to remove is the companion timer's, or the
        // intent's once the process was restored.
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(deviceId, TimerDeviceTypeEnum.DEVICE, listOf(timer?.timerId ?: intent.getStringExtra("timerId")!!), TimerUpdateEnum.DELETE,object : IResultCallback{
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(error)
            }

            override fun onSuccess() {
                finish()
            }

        })
    }

    /**
     * Collects the wheel positions and action into {"dps":{"20":bool},"time":"H:M"}, serialises it
     * with Gson and passes it to addTimer or updateTimer.
     */
    private fun doSave() {
        val hour = binding.hourWheel.currentItem
        val min = binding.minWheel.currentItem
        println("hour=$hour  min=$min")
        // Rebuilding here matters in edit mode: the days loaded in initview are not yet in
        // repeatString, because updateRepeatString runs only on taps and here.
        updateRepeatString()
        val dps = HashMap<String, Any>()
        dps["20"] = actionONOff
        val upBean = HashMap<String, Any>()
        upBean["dps"] = dps
        // No zero padding: hour 7 and minute 5 give "7:5".
        upBean["time"] = "$hour:$min"
        val dpsStr = Gson().toJson(upBean)
        println("add update Timer dps->$dpsStr")
        println("add update Timer repeatString->$repeatString")

        if (isAdd){
            addTimer(dpsStr)
        }else{
            updateTimer(dpsStr)
        }

    }

    private fun updateTimer(dpsStr : String?) {
        // The local val is not in scope inside its own initializer, so the timer used for timerId
        // is the companion's loaded timer, or the intent's id once the process was restored.
        val timer = TuyaTimerBuilder.Builder()
            .timerId((timer?.timerId ?: intent.getStringExtra("timerId")!!).toLong())
            .devId(deviceId)
            .deviceType(TimerDeviceTypeEnum.DEVICE)
            .actions(dpsStr)
            .loops(repeatString)
            .aliasName("timer")
            .status(1)
            .appPush(true)
            .build()
        // The screen stays open on error so the user can retry; only success finishes it.
        TuyaHomeSdk.getTimerInstance().updateTimer(timer,object : IResultCallback{
            override fun onError(errorCode: String, errorMsg: String) {
                ToastUtil.showToast(errorMsg)
            }
            override fun onSuccess() {
                finish()
            }
        })
    }

    private fun addTimer(dpsStr : String?) {
        // No timerId is set here; a new timer is created under the task name "onoff".
        val timer = TuyaTimerBuilder.Builder()
            .taskName("onoff")
            .devId(deviceId)
            .deviceType(TimerDeviceTypeEnum.DEVICE)
            .actions(dpsStr)
            .loops(repeatString)
            .aliasName("timer")
            .status(1)
            .appPush(true)
            .build()
        TuyaHomeSdk.getTimerInstance().addTimer(timer,object : IResultCallback{
            override fun onError(errorCode: String, errorMsg: String) {
                ToastUtil.showToast(errorMsg)
            }

            override fun onSuccess() {
                finish()
            }
        })
    }

    /**
     * Inner class, so each instance holds a reference to the activity; isSelect is changed in
     * place by the click listener and initview.
     */
    inner class WeekBean(
        val name: String,
        var isSelect: Boolean = false
    )

    /**
     * Draws a day's label and shows its selection through the selected state of both the
     * background image and the text.
     */
    inner class DayAdapter(layout: Int, data: ArrayList<WeekBean>) : BaseQuickAdapter<WeekBean, BaseViewHolder>(layout, data){
        override fun convert(holder: BaseViewHolder, item: WeekBean) {
            val bg: ImageView = holder.getView(R.id.dayBg)
            val day: TextView = holder.getView(R.id.day)
            day.text = item.name
            bg.isSelected = item.isSelect
            day.isSelected = item.isSelect
        }

    }

    /**
     * Only removal of this screen's own device closes it; other events, including
     * DEVICE_API_DP_UPDATE, are ignored.
     */
    @Subscribe
    public fun getDeviceEvent(event: DeviceEvent){
        when (event.msg) {
            DeviceEvent.DEVICE_REMOVE -> {
                if (event.deviceId == deviceId) {
                    finish()
                }
            }
            DeviceEvent.DEVICE_API_DP_UPDATE -> {
                return
            }
        }
    }

    /**
     * Unregistering here pairs with the register call in onCreate. A dialog still showing is
     * dismissed so it does not outlive the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (actionDialog != null && actionDialog!!.isShowing){
            actionDialog?.dismiss()
        }
    }
}
