/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a home as the signed-in user sees it. */
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.List;

public class HomeBean {
    private final long homeId;
    private String name;
    private final int role;
    private final int homeStatus;
    private final List<RoomBean> rooms;
    private final List<DeviceBean> deviceList;

    public HomeBean(long homeId, String name, int role, int homeStatus, List<RoomBean> rooms, List<DeviceBean> deviceList) {
        this.homeId = homeId;
        this.name = name;
        this.role = role;
        this.homeStatus = homeStatus;
        this.rooms = rooms;
        this.deviceList = deviceList;
    }

    public long getHomeId() { return homeId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** 0 member, 1 admin, 2 owner. */
    public int getRole() { return role; }

    /** 2 = accepted. */
    public int getHomeStatus() { return homeStatus; }

    public List<RoomBean> getRooms() { return rooms; }

    public List<DeviceBean> getDeviceList() { return deviceList; }
}
