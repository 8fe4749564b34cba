/*
 * Shows the same home list and manage button as HomesDialog, but as a plain Dialog built from a
 * Context. The binding is inflated in onCreate. Each time the dialog is shown, onStart attaches
 * the adapter, wires both clicks and sizes the window. A home tap or manage press dismisses the
 * dialog, then calls the HomeDialogClickListener.
 */
package com.lorralix.easypixels.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeDialogAdapter
import com.lorralix.easypixels.databinding.DialogHomesBinding
import com.lorralix.easypixels.interfaces.HomeDialogClickListener
import com.tuya.smart.home.sdk.bean.HomeBean

class HomesDialog2(context: Context?, var datas: ArrayList<HomeBean>, var homeId: Long) :
    Dialog(context!!, R.style.DialogStyle) {
    companion object{
        val TAG = "HomesDialog"
    }

    lateinit var binding: DialogHomesBinding

    var listener: HomeDialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogHomesBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()

        binding.rcv.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every onStart from the current datas and homeId.
        val homeDialogAdapter =
            HomeDialogAdapter(R.layout.item_home, datas, homeId)
        binding.rcv.adapter = homeDialogAdapter

        binding.homeManage.setOnClickListener {
            this.dismiss()
            listener?.onManageClick() }

        homeDialogAdapter.setOnItemClickListener { adapter, view, position ->
            this.dismiss()
            val bean = datas[position]
            listener?.onHomeClick(bean.homeId)
        }

        val window = window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.TOP
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // With up to nine homes the window wraps its content; from ten on, its height is fixed.
        // For example, 9 homes wrap, while 10 homes get 500dp converted to pixels.
        if (datas.size <= 9) {
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            wlp.height = ConvertUtils.dp2px(500f)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = wlp

    }


}
