/*
 * Shows one home's details and members, loaded by the id passed in the launching intent, and lets
 * the user rename the home, manage rooms, add or open members, and delete or leave it. onCreate
 * registers with EventBus, builds the views and only then starts the two SDK queries, because
 * their callbacks write into binding and adapter. The fetched HomeBean is kept in the companion's
 * homeBean, and its role value decides which controls appear and whether deleting dismisses the
 * home or removes the current user's membership. Child screens report back through
 * onActivityResult, and EventBus events refresh the detail or close this screen.
 */
package com.lorralix.easypixels.homeview

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorralix.easypixels.BaseToolBarActivity
import com.lorralix.easypixels.R
import com.lorralix.easypixels.adapter.HomeMemberAdapter
import com.lorralix.easypixels.bean.Contents
import com.lorralix.easypixels.databinding.ActivityHomeBinding
import com.lorralix.easypixels.dialogs.ContentChooseDialog
import com.lorralix.easypixels.dialogs.OneChooseDialog
import com.lorralix.easypixels.events.CloseAllEvent
import com.lorralix.easypixels.events.HomeChangeEvent
import com.lorralix.easypixels.events.RoomEvent
import com.lorralix.easypixels.interfaces.DialogClickListener
import com.lorralix.easypixels.roomview.RoomManageActivity
import com.lorralix.easypixels.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeActivity : BaseToolBarActivity() {
    companion object {
        /**
         * Shared by every instance and set again on each detail load and each member tap, so it is
         * null until a load succeeds.
         */
        var homeBean: HomeBean? = null
    }

    /**
     * Request code for the rename screen; it is 0, so it must stay different from ADD_MEMBER and
     * ROOM for onActivityResult to tell the results apart.
     */
    private var NAME = 0
    var homeId: Long = 0
    /**
     * The same list instance the adapter was built with; queryMembers replaces its contents in
     * place, and the item click reads it by position.
     */
    val data = ArrayList<MemberBean>()
    private val ADD_MEMBER = 1
    private val ROOM = 2
    lateinit var adapter: HomeMemberAdapter
    lateinit var binding: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 0 when the extra is absent.
        homeId = intent.getLongExtra("homeId", 0)
        // initView must run first because it creates adapter, which the member query's callback
        // uses; a lateinit read before that would throw.
        initView()
        initData()
    }

    private fun initData() {
        //get home detail
        getHomeDetail()
        queryMembers()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getHomeDetail() {
        // A null bean or an error is treated as fatal and passes CLOSE_ALL_HOME to
        // showGetObjectFail. This method also runs again on every RoomEvent.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                if (bean == null) {
                    showGetObjectFail(CloseAllEvent.CLOSE_ALL_HOME)
                    return
                }
                homeBean = bean
                binding.homeName.setText(bean.getName())
                binding.head.title.setText(bean.getName())
                // The count is the size of the bean's room list: with 3 rooms, n_rooms_format is
                // filled with 3.
                binding.roomCount.setText(String.format(getString(R.string.n_rooms_format), bean.getRooms()
                                .size))
                // Role 2 keeps the delete wording and shows add member; 1 switches to leave
                // wording; 0 also hides add member and stops the name row from opening the rename
                // screen; any other value keeps the layout defaults.
                when (bean.getRole()) {
                    2 -> binding.addMember.setVisibility(
                        View.VISIBLE)
                    1 -> {
                        binding.deleteHome.setText(R.string.leave_home)
                        binding.addMember.setVisibility(View.VISIBLE)
                    }
                    0 -> {
                        binding.deleteHome.setText(R.string.leave_home)
                        binding.addMember.setVisibility(View.INVISIBLE)
                        binding.rlHomeName.setClickable(false)
                        binding.nameNext.setVisibility(View.GONE)
                    }
                    else -> {}
                }
            }

            override fun onError(errorCode: String, errorMsg: String) {
                showGetObjectFail(CloseAllEvent.CLOSE_ALL_HOME)
            }
        })
    }

    private fun queryMembers() {
        TuyaHomeSdk.getMemberInstance().queryMemberList(
            homeId,
            object : ITuyaGetMemberListCallback {
                // Only a non-null list replaces the data; a null result keeps the previous members
                // on screen.
                override fun onSuccess(memberBeans: List<MemberBean>?) {
                    if (memberBeans != null) {
                        data.clear()
                        data.addAll(memberBeans)
                        adapter.setList(data)
                    }
                }

                // Errors only show the message, so the old list stays.
                override fun onError(errorCode: String?, error: String?) {
                    ToastUtil.showToast(error)
                }
            })
    }

    private fun initView() {
        binding.head.done.setVisibility(View.GONE)
        initToolbar(binding.head.toolBar)
        binding.rlHomeName.setOnClickListener { doHomeName() }
        binding.addMember.setOnClickListener { doAdd() }
        binding.rlRoomManage.setOnClickListener { doRoomManage() }
        binding.deleteHome.setOnClickListener { deleteHome() }
        adapter = HomeMemberAdapter(R.layout.item_home_member, data)
        binding.rcv.setAdapter(adapter)
        // Uses the SDK's cached home instead of the fetched one and overwrites homeBean with it;
        // with no cached entry, homeBean becomes null and nothing opens. The ADD_MEMBER request
        // code makes the member list reload on return.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = data[position]
            // The member is handed over through this static field, set before the launch.
            MemberActivity.member = bean
            val cachedHome = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
            homeBean = cachedHome
            if (cachedHome != null) {
                val intent = Intent(this, MemberActivity::class.java)
                intent.putExtra("homeId", cachedHome.getHomeId())
                intent.putExtra("homeRole", homeBean!!.role)
                intent.putExtra("homeName", homeBean!!.name)
                startActivityForResult(intent, ADD_MEMBER)
            }
        }
    }

    private fun deleteHome() {
        var alertMessage: String = getString(R.string.delete_home_alert_message)
        var noteMessage: String = getString(R.string.delete_home_alert_note_message)
        var okText: String = getString(R.string.delete)
        // While the detail hasn't loaded, homeBean is null, so the delete wording stays.
        if (homeBean != null && homeBean!!.role != 2) {
            alertMessage = getString(R.string.leave_home_alert_message)
            noteMessage = getString(R.string.leave_home_alert_note_message)
            okText = getString(R.string.leave)
        }
        val dialog = ContentChooseDialog(alertMessage, noteMessage, okText)
        dialog.show(getSupportFragmentManager(), OneChooseDialog.TAG)
        dialog.listener = (object : DialogClickListener() {
            override fun onOkClick() {
                // The id is added before the request and removed again on error, so it stays
                // listed only while a request is pending or after one succeeded.
                Contents.homeIdDeleteList.add(homeId)
                // Without the detail, the delete wording was shown, so the owner's request is sent.
                when (homeBean?.role ?: 2) {
                    // Searches the loaded members for the current user's uid and removes that
                    // membership; with no loaded list or no match, nothing is sent and the id
                    // stays in homeIdDeleteList.
                    0, 1 -> for (bean in data) {
                        if (bean.uid == TuyaHomeSdk.getUserInstance().user!!.uid) {
                            println("leave home ")
                            TuyaHomeSdk.getMemberInstance().removeMember(bean.memberId,
                                object : IResultCallback {
                                    override fun onSuccess() {
                                        finish()
                                    }

                                    override fun onError(code: String, error: String) {
                                        ToastUtil.showToast(error)
                                        Contents.homeIdDeleteList.remove(
                                            homeId)
                                    }
                                })
                        }
                    }
                    // Role 2, or an unloaded detail, dismisses the whole home instead.
                    2 -> TuyaHomeSdk.newHomeInstance(homeId).dismissHome(
                        object : IResultCallback {
                            override fun onSuccess() {
                                finish()
                            }

                            override fun onError(code: String?, error: String?) {
                                Contents.homeIdDeleteList.remove(homeId)
                                ToastUtil.showToast(error)
                            }
                        })
                    else -> {}
                }
            }
        })
    }

    private fun doAdd() {
        val intent = Intent(this, AddMemberActivity::class.java)
        intent.putExtra("homeId", homeId)
        // Reads the role from the loaded detail; on return, the ADD_MEMBER code makes the member
        // list reload.
        intent.putExtra("homeRole", homeBean!!.role)
        startActivityForResult(intent, ADD_MEMBER)
    }

    private fun doRoomManage() {
        // Takes the role from the SDK's cached home; a missing cache entry is handled like a
        // failed detail load.
        val bean = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
        if (bean == null) {
            showGetObjectFail(CloseAllEvent.CLOSE_ALL_HOME)
            return
        }
        val intent = Intent(this, RoomManageActivity::class.java)
        intent.putExtra("homeId", homeId)
        intent.putExtra("homeRole", bean.role)
        startActivityForResult(intent, ROOM)
    }

    private fun doHomeName() {
        // Renaming opens only after the detail has loaded, and the result comes back under NAME.
        if (homeBean != null) {
            val intent = Intent(this, HomeNameEditActivity::class.java)
            intent.putExtra("id", homeId)
            intent.putExtra("title", getString(R.string.home_rename))
            intent.putExtra("name", homeBean!!.getName())
            startActivityForResult(intent, NAME)
        }
    }

    @Subscribe
    fun  getHomeEvent(event: HomeChangeEvent) {
        val msg = event.msg
        // HOME_REMOVE closes the screen; HOME_INFO_CHANGE is received but changes nothing.
        if (msg == HomeChangeEvent.HOME_REMOVE) {
            finish()
        } else if (msg == HomeChangeEvent.HOME_INFO_CHANGE) {
        }
    }

    @Subscribe
    fun  getRoomAddEvent(event: RoomEvent) {
        // Any room event reloads the whole detail, which refreshes the name labels and the room
        // count.
        getHomeDetail()
    }

    @Subscribe
    fun getCloseAllEvent(event: CloseAllEvent) {
        // Other close messages are ignored.
        if (event.msg == CloseAllEvent.CLOSE_ALL_HOME) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful rename updates the shared homeBean's name and both labels locally, without
        // fetching again; other result codes are ignored. ROOM results are not handled here.
        if (requestCode == NAME) {
            if (resultCode == RESULT_OK) {
                val newName: String? = data!!.getStringExtra("newName")
                if (homeBean != null) {
                    homeBean!!.name = newName
                }
                binding.homeName.setText(newName)
                binding.head.title.setText(newName)
            }
        } else if (requestCode == ADD_MEMBER) {
            // Reloads members whatever the result code, which covers both the add screen and the
            // member screen.
            queryMembers()
        }
    }
}
