/*
 * Sends the new room name through the SDK. On success it posts ROOM_NAME_UPDATE, so the room list,
 * the room screen and the settings screen reload, and then it closes.
 */
package com.lorralix.easypixels.roomview

import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.homeview.NameEditActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus

/**
 * Renames the room "id" of the home "homeId".
 */
class RoomNameEditActivity : NameEditActivity() {
    override fun doUpdateName(name: String) {
        showProgress()
        TuyaHomeSdk.newRoomInstance(id).updateRoom(name, object : IResultCallback {
            override fun onSuccess() {
                dismissProgress()
                EventBus.getDefault().post(
                    RoomEvent(RoomEvent.ROOM_NAME_UPDATE, intent.getLongExtra("homeId", 0), id)
                )
                finish()
            }

            // The progress dialog is dismissed on both paths. On failure the screen stays open, so
            // the user can try again.
            override fun onError(code: String?, error: String?) {
                dismissProgress()
                ToastUtil.showToast(error)
            }
        })
    }
}
