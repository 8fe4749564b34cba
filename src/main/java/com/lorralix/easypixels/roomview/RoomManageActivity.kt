/*
 * Lists the cached rooms of the home given by the intent. Users whose role is not 0 can also add a
 * room or open a room's settings. The list is loaded in onCreate and again on every RoomEvent,
 * which rename, device moves and deletes all post, rather than on resume.
 */
package com.lorralix.easypixels.roomview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeRoomManageAdapter
import com.lorralix.easypixels.databinding.ActivityHomeManageBinding
import com.lorralix.easypixels.events.RoomEvent
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The rooms of a home with their device counts; a room opens its settings. Its own layout has no
 * views, so it uses the home management layout.
 */
class RoomManageActivity : BaseToolBarActivity() {

    lateinit var binding: ActivityHomeManageBinding
    val data = ArrayList<RoomBean>()
    val adapter = HomeRoomManageAdapter(R.layout.item_home_room, data)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept until onDestroy, so RoomEvents posted while a child screen is on top still refresh
        // this list.
        EventBus.getDefault().register(this)
        initToolbar(binding.head.toolBar)
        binding.head.title.setText(R.string.room_management)
        binding.head.done.visibility = View.GONE
        binding.rcv.adapter = adapter
        // Members (role 0) only see the rooms.
        val homeRole = intent.getIntExtra("homeRole", 0)
        binding.createHome.visibility = if (homeRole == 0) View.GONE else View.VISIBLE
        binding.createHome.setText(R.string.add_room)
        binding.createHome.setOnClickListener {
            // Forwards homeId and homeRole, and adds "fromManage".
            startActivity(Intent(this, AddRoomActivity::class.java).putExtras(intent).putExtra("fromManage", true))
        }
        // The listener is set for every role but does nothing for role 0. roomId is taken from the
        // tapped position in data, so data must match what the adapter shows.
        adapter.setOnItemClickListener { _, _, pos ->
            if (homeRole != 0) startActivity(Intent(this, RoomSetActivity::class.java).putExtras(intent)
                .putExtra("roomId", data[pos].roomId))
        }
        loadRooms()
    }

    private fun loadRooms() {
        data.clear()
        // Each reload replaces data wholly from the cache, so deleted rooms drop out.
        data.addAll(TuyaHomeSdk.getDataInstance().getHomeRoomList(intent.getLongExtra("homeId", 0)))
        adapter.setList(data)
    }

    @Subscribe
    fun getRoomEvent(event: RoomEvent) {
        loadRooms()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
