/*
 * Bottom dialog offering an on and an off choice, which it reports to listener as true or false
 * and then closes. onCreate sets the layout and the window placement; onStart looks up the views,
 * shows the selection given by action, wires the clicks and replaces texts. Because actionOn and
 * actionOff are assigned in onStart, doOn and doOff only work once the dialog has been shown.
 */
package com.lorralix.easypixels.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorralix.easypixels.R
import com.lorralix.easypixels.interfaces.ActionDialogClickListener

/**
 * A null context throws NullPointerException here, before the dialog is built.
 */
class ActionDialog(
    context: Context?,
    var action:Boolean,
    var title:String="",
    var onText:String = "",
    var offText:String = ""):Dialog(context!!, R.style.DialogStyle) {

    var listener:ActionDialogClickListener? = null
    lateinit var actionOn:ImageView
    lateinit var actionOff:ImageView

    /**
     * Runs on every show, so the highlight is reset from action each time; clicks never change
     * action, so a reshown dialog shows the constructor value unless the caller updates it.
     */
    override fun onStart() {
        super.onStart()
        actionOn = findViewById<ImageView>(R.id.actionOn)
        actionOff = findViewById<ImageView>(R.id.actionOff)
        if (!action){
            actionOff.isSelected = true
            actionOn.isSelected = false
        }else{
            actionOff.isSelected = false
            actionOn.isSelected = true
        }


        findViewById<RelativeLayout>(R.id.rlActionOn).setOnClickListener {
            doOn()
        }
        findViewById<RelativeLayout>(R.id.rlActionOff).setOnClickListener {
            doOff()
        }
        findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        // An empty title, onText or offText keeps the text the layout already has.
        if (title.length>0){
            findViewById<TextView>(R.id.title).text = title
        }
        if (onText.length>0){
            findViewById<TextView>(R.id.onText).text = onText
        }
        if (offText.length>0){
            findViewById<TextView>(R.id.offText).text = offText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE) //取消标题
        setContentView(R.layout.dialog_action) //自定义View

        val dialogWindow = this.window!!
        val lp = dialogWindow.attributes
        // Bottom gravity with full width and a transparent window background makes the layout span
        // the screen's bottom edge with only its own backgrounds visible.
        lp.gravity = Gravity.BOTTOM //底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.setAttributes(lp)
    }

    private fun doOn() {
        actionOff.isSelected = false
        actionOn.isSelected = true
        // The dialog is dismissed before the listener runs; with no listener set, a click only
        // closes it.
        dismiss()
        listener?.onAction(true)
    }

    private fun doOff() {
        actionOff.isSelected = true
        actionOn.isSelected = false
        dismiss()
        listener?.onAction(false)
    }

}
