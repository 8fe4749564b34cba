/*
 * Lets the user name a new home and choose which preset rooms it gets, then creates the home
 * through the Tuya home manager. Room names come from a string-array resource, and taps on a row
 * toggle whether that room is selected. The save button shortens the name, collects the selected
 * room names and shows progress until the SDK callback arrives. On success the activity either
 * returns RESULT_OK to its caller or, when not opened from home management, stores the new home
 * id, posts CloseHelloEvent and opens MainActivity. On error it shows the SDK message as a toast.
 */
package com.lorralix.easypixels.homeview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorralix.easypixels.BaseActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeRoomAdapter
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityCreateHomeBinding
import com.lorralix.easypixels.events.CloseHelloEvent
import com.lorralix.easypixels.mainview.MainActivity
import com.lorralix.easypixels.utils.PreferenceUtils
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback

import android.content.Intent

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class CreateHomeActivity : BaseActivity(), TextWatcher {

    private lateinit var binding: ActivityCreateHomeBinding
    private val datas = ArrayList<RoomBean>()
    /**
     * The default of true never survives, because onCreate overwrites it from the "fromManage"
     * extra, which falls back to false when absent.
     */
    var fromManage: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        binding = ActivityCreateHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromManage = intent.getBooleanExtra("fromManage", false)
        initView()
        initProgressBar()
    }

    private fun initView() {
        binding.homeHead.title.setText(R.string.create_home)
        binding.homeHead.toolBar.setNavigationIcon(R.drawable.close_selector)
        binding.homeHead.toolBar.setNavigationOnClickListener { finish() }
        val roomNames = resources.getStringArray(R.array.roomNames)
        // Every preset room starts selected, so saving without any taps creates all of them.
        for (i in roomNames.indices) {
            val roomBean = RoomBean()
            roomBean.name = roomNames[i]
            roomBean.isSel = true
            datas.add(roomBean)
        }
        binding.rcv.layoutManager = LinearLayoutManager(this)
        val homeRoomAdapter = HomeRoomAdapter(R.layout.item_room, datas)
        binding.rcv.adapter = homeRoomAdapter
        // Flips isSel on the tapped entry of datas and redraws every row, so the checkmark follows
        // the flag.
        homeRoomAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val bean = datas[i]
            bean.isSel = !bean.isSel
            homeRoomAdapter.notifyDataSetChanged()
        }
        binding.homeName.addTextChangedListener(this)
        binding.homeHead.done.setText(R.string.save)
        binding.homeHead.done.setOnClickListener {
            var name = binding.homeName.text.toString()
            // Names longer than 25 characters are cut; a 30-character name keeps characters 0 to
            // 24.
            if (name.length > 25) {
                name = name.subSequence(0, 25).toString()
            }
            val list = ArrayList<String>()
            for (roomBean in datas) {
                if (roomBean.isSel) {
                    list.add(roomBean.name)
                }
            }
            showProgress()
            // Latitude and longitude go in as 0.0 with an empty geo name, and the list can be
            // empty if every room was deselected.
            TuyaHomeSdk.getHomeManagerInstance().createHome(
                name, 0.0, 0.0, "", list,
                object : ITuyaHomeResultCallback {
                    override fun onSuccess(homeBean: HomeBean?) {
                        dismissProgress()
                        if (fromManage) {
                            setResult(RESULT_OK)
                        } else {
                            // Relies on a non-null homeBean on success; a null one would throw
                            // here before the id is saved.
                            PreferenceUtils.putLong(
                                this@CreateHomeActivity,
                                Contents.LAST_HOME_ID,
                                homeBean!!.homeId
                            )
                            EventBus.getDefault().post(CloseHelloEvent())
                            val intent = Intent(this@CreateHomeActivity, MainActivity::class.java)
                            startActivity(intent)
                        }
                        finish()
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        dismissProgress()
                        ToastUtil.showToast(errorMsg)
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher that initView registered on the name field.
        binding.homeName.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Save is enabled only while the field has text; a name made only of spaces still enables
        // it.
        binding.homeHead.done.isEnabled = s!!.isNotEmpty()
    }
}
