/*
 * Lists blocks in a plain Dialog pinned to the bottom of the screen at full width, and hands the
 * id of the tapped block to an onBlockClick listener. onCreate sets up the window and content
 * layout; onStart then finds the list and cancel views, attaches an adapter over blockBeanList and
 * wires the clicks. Each tap closes the dialog before the listener is called.
 */
package com.lorralix.easypixels.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.lorralix.easypixels.R
import com.lorralix.easypixels.bean.BlockBean

/**
 * The context must not be null, because it is asserted non-null before it reaches Dialog.
 */
class CopyBlockDialog(context: Context?, var blockBeanList: ArrayList<BlockBean>) :
    Dialog(context!!, R.style.DialogStyle) {

    lateinit var actionOn: ImageView
    lateinit var actionOff: ImageView

    var listener: onBlockClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_block)
        val window = window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = params
    }

    override fun onStart() {
        super.onStart()
        val listView = this.findViewById<ListView>(R.id.listView)
        val cancel = this.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener{ this.dismiss() }

        // The adapter reads blockBeanList on each call, so its rows follow whatever list the field
        // holds when the list lays out.
        listView.adapter = Adapter()
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            this.dismiss()
            // The position indexes blockBeanList, and the bean's id is reported. For example,
            // tapping row 2 reports the id of the third bean, not 2.
            listener?.blockId(blockBeanList[position].id)
        }

    }

    inner class Adapter : BaseAdapter() {
        override fun getCount(): Int {
            return blockBeanList.size
        }

        override fun getItem(position: Int): Any {
            return blockBeanList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view =
                View.inflate(this@CopyBlockDialog.context, R.layout.item_dialog_block, null)
            val blockBean = blockBeanList[position]
            val textView = view.findViewById<TextView>(R.id.block)
            textView.text = blockBean.name

            return view
        }

    }

    /**
     * Receives the id of the chosen block; the dialog is already dismissed when it is called.
     */
    interface onBlockClick {
        fun blockId(id: Int)
    }
}
