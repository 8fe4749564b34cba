/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: operations on one home. */
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.home.sdk.Cloud.HomeData;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;

public class Home {
    private final Cloud c;
    private final long homeId;

    Home(Cloud c, long homeId) {
        this.c = c;
        this.homeId = homeId;
    }

    public void getHomeDetail(ITuyaHomeResultCallback cb) {
        Cloud.call(() -> {
            HomeBean bean = c.bean(c.home(homeId));
            return () -> cb.onSuccess(bean);
        }, cb::onError);
    }

    public void updateHome(String name, double lon, double lat, String geoName, IResultCallback cb) {
        Cloud.call(() -> {
            // lon, lat and geoName are ignored and only the name changes, whereas the real SDK
            // also updates the home's location.
            c.adminHome(homeId).name = name;
            return () -> {
                cb.onSuccess();
                c.homeEvent(l -> l.onHomeInfoChanged(homeId));
            };
        }, cb::onError);
    }

    public void queryRoomList(ITuyaGetRoomListCallback cb) {
        Cloud.call(() -> {
            List<RoomBean> rooms = new ArrayList<>(c.home(homeId).rooms);
            return () -> cb.onSuccess(rooms);
        }, cb::onError);
    }

    public void addRoom(String name, ITuyaDataCallback<RoomBean> cb) {
        Cloud.call(() -> {
            RoomBean room = new RoomBean(Cloud.nextId(), name);
            c.adminHome(homeId).rooms.add(room);
            return () -> cb.onSuccess(room);
        }, cb::onError);
    }

    /** The room's devices stay in the home, in no room. */
    public void removeRoom(long roomId, IResultCallback cb) {
        Cloud.call(() -> {
            HomeData h = c.adminHome(homeId);
            if (!h.rooms.removeIf(r -> r.getRoomId() == roomId)) throw new Err("ROOM_NOT_EXIST", "Room not found");
            c.deviceRoom.values().removeIf(r -> r.getRoomId() == roomId);
            return () -> {
                cb.onSuccess();
                new ArrayList<>(c.roomListeners).forEach(l -> l.onRoomRemoved(roomId));
            };
        }, cb::onError);
    }

    /** Owner only: deletes the home with its rooms, devices, members and timers. */
    public void dismissHome(IResultCallback cb) {
        Cloud.call(() -> {
            HomeData h = c.home(homeId);
            if (c.member(h).getRole() != 2) throw new Err("PERMISSION_DENIED", "Only the home's owner can remove it");
            List<DeviceBean> gone = c.dismiss(h);
            return () -> {
                cb.onSuccess();
                c.homeEvent(l -> l.onHomeRemoved(homeId));
                for (DeviceBean d : gone) c.removedEvent(d.getDevId());
            };
        }, cb::onError);
    }
}
