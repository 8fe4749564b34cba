/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a room. */
package com.tuya.smart.home.sdk.bean;

public class RoomBean {
    private long roomId;
    private String name;
    private boolean sel;

    public RoomBean() {
    }

    public RoomBean(long roomId, String name) {
        this.roomId = roomId;
        this.name = name;
    }

    public long getRoomId() { return roomId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    /** A selection flag for the app's lists. */
    public boolean isSel() { return sel; }

    public void setSel(boolean sel) { this.sel = sel; }
}
