/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: operations on one room. */
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class Room {
    private final Cloud c;
    private final long roomId;

    Room(Cloud c, long roomId) {
        this.c = c;
        this.roomId = roomId;
    }

    public void updateRoom(String name, IResultCallback cb) {
        Cloud.call(() -> {
            c.room(roomId).setName(name);
            return cb::onSuccess;
        }, cb::onError);
    }

    /** Moves a device of the same home into this room, out of any other. */
    public void addDevice(String devId, IResultCallback cb) {
        Cloud.call(() -> {
            RoomBean room = c.room(roomId);
            DeviceBean d = c.device(devId);
            if (!c.homeOf(d).rooms.contains(room)) throw new Err("DEVICE_NOT_EXIST", "The device is not in this room's home");
            c.deviceRoom.put(devId, room);
            return cb::onSuccess;
        }, cb::onError);
    }

    /** The device stays in the home, in no room. */
    public void removeDevice(String devId, IResultCallback cb) {
        Cloud.call(() -> {
            RoomBean room = c.room(roomId);
            c.device(devId);
            if (c.deviceRoom.get(devId) != room) throw new Err("DEVICE_NOT_EXIST", "The device is not in this room");
            c.deviceRoom.remove(devId);
            return cb::onSuccess;
        }, cb::onError);
    }
}
