/*
 * Lists the rooms of the current home, taken from a MainViewModel shared with the host activity.
 * Two paths refill the same data list: an observer on viewModel.homeBean, and pull-to-refresh,
 * which queries the SDK directly. After each refill, the list is swapped for an empty view when
 * there are no rooms, the add button is hidden for role 0, and the refresh spinner stops. Tapping
 * a room opens RoomActivity with the home id, room id and role. viewModel must be set in
 * onCreateInit before onViewCreated reads it.
 */
package com.lorralix.easypixels.mainview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lorralix.easypixels.BaseFragment
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.RoomAdapter
import com.lorralix.easypixels.databinding.FragmentRoomsBinding
import com.lorralix.easypixels.roomview.RoomActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback

class RoomsFragment: BaseFragment() {
    lateinit var binding: FragmentRoomsBinding
    /**
     * Scoped to the host activity, so this fragment sees the same home state as the activity.
     */
    lateinit var viewModel: MainViewModel
    /**
     * The one list given to the adapter. Both refill paths clear and refill it, so click positions
     * index straight into it.
     */
    val data = ArrayList<RoomBean>()
    lateinit var adapter: RoomAdapter
    override fun onCreateInit() {
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoomsBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RoomAdapter(R.layout.item_rooms,data)
        binding.deviceRcv.adapter =adapter
        getRooms()
        binding.emptyView.emptyAddBtn.setOnClickListener{
            doAddRoom()
        }
        // The position matches data because setList always receives this same list; the home id
        // and role come from the current homeBean.
        adapter.setOnItemClickListener { adapter, view, position ->
            val room = data[position]

            val intent = Intent(context, RoomActivity::class.java)
            intent.putExtra("homeId", viewModel.homeBean.value!!.homeId)
            intent.putExtra("roomId", room.roomId)
            intent.putExtra("homeRole",viewModel.homeBean.value!!.role)
            startActivity(intent)
        }
        // Pull-to-refresh fetches rooms from the SDK instead of waiting for homeBean to emit
        // again.
        binding.srf.setOnRefreshListener{
            queryRooms()
        }
    }

    private fun doAddRoom(){
        // With no home loaded, nothing happens; otherwise adding is handed to the host, which is
        // cast to MainActivity.
        if (viewModel.homeBean.value==null) return
        (activity as MainActivity).doAddRoom()
    }


    private fun getRooms(){
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and each new view
        // receives the current value again.
        viewModel.homeBean.observe(viewLifecycleOwner){
            // A null home only stops the spinner and leaves the shown list as it is.
            if (it==null){
                binding.srf.isRefreshing =false

            }
            if (it != null) {
                val rooms = it.rooms
                println("rooms -" + rooms.size  )
                println("rooms22 -" + TuyaHomeSdk.getDataInstance()
                    .getHomeRoomList(viewModel.currentHomeId)  )

                // Replaces the list wholesale with the home's rooms.
                data.clear()
                data.addAll(rooms)
                adapter.setList(data)
                if (data.size == 0){
                    binding.emptyView.clEmpty.visibility =View.VISIBLE
                    binding.deviceRcv.visibility =View.GONE
                    // For example, a home with role 0 and no rooms shows the empty view without
                    // the add button; any other role shows the button.
                    if (it.role==0) {
                        binding.emptyView.emptyAddBtn.visibility =View.GONE
                    } else {
                        binding.emptyView.emptyAddBtn.visibility =View.VISIBLE
                    }
                }else{
                    binding.emptyView.clEmpty.visibility =View.GONE
                    binding.deviceRcv.visibility =View.VISIBLE
                }
                binding.srf.isRefreshing =false
            }
        }
    }

    /**
     * Uses currentHomeId and currentRole rather than homeBean. The result is not stored in the
     * view model, so the next homeBean emission overwrites it.
     */
    private fun queryRooms(){
        TuyaHomeSdk.newHomeInstance(viewModel.currentHomeId).queryRoomList(object :
            ITuyaGetRoomListCallback {
            override fun onSuccess(roomBeans: List<RoomBean>?) {
                // A null result leaves data unchanged.
                if (roomBeans==null) return
                println("rooms 3333 -" + roomBeans.size  )
                data.clear()
                data.addAll(roomBeans)
                adapter.setList(data)
                if (data.size == 0){
                    binding.emptyView.clEmpty.visibility =View.VISIBLE
                    binding.deviceRcv.visibility =View.GONE
                    if (viewModel.currentRole==0) {
                        binding.emptyView.emptyAddBtn.visibility =View.GONE
                    } else {
                        binding.emptyView.emptyAddBtn.visibility =View.VISIBLE
                    }
                }else{
                    binding.emptyView.clEmpty.visibility =View.GONE
                    binding.deviceRcv.visibility =View.VISIBLE
                }
                binding.srf.isRefreshing =false
            }
            // On failure the previous list stays and the spinner stops.
            override fun onError(errorCode: String, error: String) {
                ToastUtils.showShort(error)
                binding.srf.isRefreshing =false
            }
        })
    }
}
