/*
 * Lists homes in a DialogFragment pinned to the top of the screen and reports either a chosen home
 * or a press on the manage button to a HomeDialogClickListener. The home list and homeId come in
 * through the constructor and go to a HomeDialogAdapter when the view is created, while onStart
 * sizes the window. Both actions dismiss the dialog before the listener is called.
 */
package com.lorralix.easypixels.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeDialogAdapter
import com.lorralix.easypixels.databinding.DialogHomesBinding
import com.lorralix.easypixels.interfaces.HomeDialogClickListener
import com.tuya.smart.home.sdk.bean.HomeBean

/**
 * Without arguments it holds an empty list and homeId 0.
 */
class HomesDialog(var datas: ArrayList<HomeBean> = ArrayList(), var homeId: Long = 0) : DialogFragment() {
    companion object{
        val TAG = "HomesDialog"
    }

    lateinit var binding: DialogHomesBinding

    var listener: HomeDialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after its activity was recreated, it has lost its homes and
        // listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogHomesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. It is made full width at the top with a transparent
        // background, so the layout draws its own edges.
        val window: Window = dialog!!.window!!
        window.setGravity(Gravity.TOP)
        val wlp = window.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = wlp

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same datas list that the click handler indexes below, so a tapped
        // position maps back to the shown home.
        val homeDialogAdapter =
            HomeDialogAdapter(R.layout.item_home, datas, homeId)
        binding.rcv.adapter = homeDialogAdapter

        binding.homeManage.setOnClickListener {
                                              this.dismiss()
                                              listener?.onManageClick() }

        homeDialogAdapter.setOnItemClickListener { adapter, view, position ->
                this.dismiss()
                val bean = datas[position]
                // The home's own homeId is reported, not the row position.
                listener?.onHomeClick(bean.homeId)
        }
    }


}
