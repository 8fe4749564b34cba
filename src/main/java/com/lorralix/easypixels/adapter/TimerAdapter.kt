/*
 * Renders device timers as rows showing the time, repeat days, action and an enabled marker.
 * Repeat text comes from the loops mask through getRepeatString, and action text comes from the
 * timer's JSON value through getActionString. A status of 1 marks the timer enabled.
 */
package com.lorralix.easypixels.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorralix.easypixels.R
import com.tuya.smart.sdk.bean.Timer

import org.json.JSONObject

class TimerAdapter(layout: Int, datas: ArrayList<Timer>) : BaseQuickAdapter<Timer, BaseViewHolder>(layout, datas) {
    override fun convert(holder: BaseViewHolder, item: Timer) {
        holder
            .setText(R.id.time, item.time)
            .setText(R.id.repeat, getRepeatString(item.loops))
            .setText(R.id.action, getActionString(item.value))
        holder.getView<ImageView>(R.id.enable).isSelected = item.status == 1

    }

    /**
     * Bad JSON, a missing "20" key or a non-Boolean value all land in the catch, which leaves the
     * action text empty.
     */
    fun getActionString(value: String): String {
        try {
            // dp "20" is the on/off switch
            val isOn = JSONObject(value).get("20") as Boolean
            if (isOn) {
                return context.getString(R.string.action_leading_label)+" "+context.getString(R.string.turn_on_the_light)
            }
            return  context.getString(R.string.action_leading_label)+" "+context.getString(R.string.turn_off_the_light)
        } catch (e: Exception) {

        }
        return ""
    }

    // loops is a 7-char mask, Sunday first
    fun getRepeatString(loops: String): String {
        println("loops==?$loops")
        // Four exact masks map to fixed labels, and an all-zero mask gives an empty string.
        if (loops == "0000000") {
            return ""
        } else if (loops == "1111111") {
            return context.getString(R.string.every_day)
        } else if (loops == "1000001") {
            return context.getString(R.string.weekends)
        } else if (loops == "0111110") {
            return context.getString(R.string.weekdays)
        } else {

            val dayNames = arrayListOf(context.getString(R.string.abbr_sunday), context.getString(R.string.abbr_monday),
                context.getString(R.string.abbr_tuesday), context.getString(R.string.abbr_wednesday),
                context.getString(R.string.abbr_thursday), context.getString(R.string.abbr_friday),
                context.getString(R.string.abbr_saturday))
            var result = ""
            var i = 0
            // Walks positions 0 to 6 and appends each set day. For example, 0101000 appends the
            // Monday and Wednesday abbreviations, each after a space that trim removes from the
            // front.
            do {
                if (loops[i] == '1') {
                    result += " " + dayNames[i]
                }
            } while (++i <= 6)
            return result.trim()
        }
    }


}
