/*
 * Reads "homeId" from the intent, which defaults to 0. Save stays disabled until the name field
 * has text. Saving adds the room behind the progress dialog. On success it posts RoomEvent with
 * the home and new room ids and closes; on failure it toasts and stays open.
 */
package com.lorralix.easypixels.roomview

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.databinding.ActivityRoomAddBinding
import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.sdk.api.ITuyaDataCallback
import org.greenrobot.eventbus.EventBus

/**
 * Names a new room of the home "homeId"; RoomEvent(ROOM_ADD) tells the screens that list rooms.
 */
class AddRoomActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityRoomAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val homeId = intent.getLongExtra("homeId", 0)
        initProgressBar()
        // The close icon still finishes the screen through onNavigationOnClick.
        initToolbar(binding.homeHead.toolBar, R.drawable.close_selector)
        binding.homeHead.title.setText(R.string.add_room)
        binding.homeHead.done.setText(R.string.save)
        // Disabled at start because the field starts empty.
        binding.homeHead.done.isEnabled = false
        // Re-checked after each edit, so clearing the field disables Save again.
        binding.roomName.doAfterTextChanged { binding.homeHead.done.isEnabled = !it.isNullOrEmpty() }
        binding.homeHead.done.setOnClickListener {
            // Names are capped at 25 characters, as home names are.
            val name = binding.roomName.text.toString().take(25)
            // Save is not disabled during the call; the modal dialog blocks further taps.
            showProgress()
            TuyaHomeSdk.newHomeInstance(homeId).addRoom(name, object : ITuyaDataCallback<RoomBean> {
                override fun onSuccess(result: RoomBean?) {
                    dismissProgress()
                    // Listeners receive the home and the new room's id along with ROOM_ADD.
                    EventBus.getDefault().post(RoomEvent(RoomEvent.ROOM_ADD, homeId, result!!.roomId))
                    finish()
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    dismissProgress()
                    ToastUtil.showToast(errorMessage)
                }
            })
        }
    }
}
