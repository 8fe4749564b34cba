/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a paired device. */
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    private final String devId;
    private final String uuid;
    private String name;
    private String iconUrl;
    private final String ip;
    private final String mac;
    private final String timezoneId;
    private Map<String, Object> dps;
    /**
     * Every device built by this stub starts online and changes only through setOnline, whereas
     * the SDK bean takes its online state from the cloud.
     */
    private boolean online = true;

    public DeviceBean(String devId, String uuid, String name, String iconUrl, String ip, String mac, String timezoneId, Map<String, Object> dps) {
        this.devId = devId;
        this.uuid = uuid;
        this.name = name;
        this.iconUrl = iconUrl;
        this.ip = ip;
        this.mac = mac;
        this.timezoneId = timezoneId;
        this.dps = dps;
    }

    public String getDevId() { return devId; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) { this.online = online; }

    /** Data point id to value (Boolean, Integer or String). */
    public Map<String, Object> getDps() { return dps; }

    public void setDps(Map<String, Object> dps) { this.dps = dps; }

    public String getIp() { return ip; }

    public String getMac() { return mac; }

    public String getTimezoneId() { return timezoneId; }
}
