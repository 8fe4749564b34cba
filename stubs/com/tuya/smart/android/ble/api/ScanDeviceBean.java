/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a device found by a Bluetooth scan. */
package com.tuya.smart.android.ble.api;

public class ScanDeviceBean {
    private final String uuid;
    private final String name;

    public ScanDeviceBean(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getUuid() { return uuid; }

    public String getName() { return name; }
}
