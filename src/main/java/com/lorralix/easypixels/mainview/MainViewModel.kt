/*
 * Holds the selected home for MainActivity and its fragments. queryHome fetches the home's details
 * asynchronously and, on success, publishes them through homeBean while updating currentHomeId and
 * currentRole and clearing homeDelete. The change-listener methods register and unregister the
 * shared TuyaListeners objects and should be called in pairs.
 */
package com.lorralix.easypixels.mainview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorralix.easypixels.bean.TuyaListeners
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback

class MainViewModel : ViewModel() {
    /**
     * Starts as null, so observers must skip null values.
     */
    val homeBean: MutableLiveData<HomeBean> = MutableLiveData(null)
    var currentHomeId = 0L
    var currentRole = 0

    /**
     * Read by DevicesFragment to ignore device removals during a home deletion; reset by every
     * successful query.
     */
    var homeDelete = false


    fun queryHome(homeId: Long) {
        println("queryHome times")
        // 0 means no home is selected, so nothing is fetched.
        if (homeId == 0L) {
            println("queryHome 0000000")
            return
        }
        val homeInstance = TuyaHomeSdk.newHomeInstance(homeId)
        homeInstance.getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                // setValue rather than postValue, so this callback has to run on the main thread.
                homeBean.value = bean
                currentHomeId = bean.homeId
                currentRole = bean.role
                homeDelete = false
                println("$homeId   queryHome onSuccess->${bean.homeId}   currentRole=${bean.role}   bean.name${bean.name}")
            }

            // On failure, no field or LiveData is changed.
            override fun onError(errorCode: String, errorMsg: String) {
                println("queryHome onError")
            }
        })
    }

    fun registerHomeChangeListener() {
        val manager = TuyaHomeSdk.getHomeManagerInstance()
        manager.registerTuyaHomeChangeListener(TuyaListeners.tuyaHomeChangeListener)
        manager.registerRoomRemovedListener(TuyaListeners.tuyaRoomRemovedListener)
    }

    fun unregisterHomeChangeListener() {
        val manager = TuyaHomeSdk.getHomeManagerInstance()
        manager.unRegisterTuyaHomeChangeListener(TuyaListeners.tuyaHomeChangeListener)
        manager.unRegisterRoomRemovedListener(TuyaListeners.tuyaRoomRemovedListener)
    }

}
