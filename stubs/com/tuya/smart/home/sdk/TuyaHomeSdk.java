/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: entry points to an in-memory cloud. */
package com.tuya.smart.home.sdk;

import android.app.Application;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class TuyaHomeSdk {
    private static Cloud cloud;

    /** Starts a fresh, empty cloud. */
    public static void init(Application app) {
        // The application argument is ignored and each call replaces the cloud, dropping all
        // accounts and homes; the real SDK keeps that state on its servers.
        cloud = new Cloud();
    }

    private static Cloud cloud() {
        if (cloud == null) cloud = new Cloud();
        return cloud;
    }

    public static Cloud getDataInstance() { return cloud(); }

    public static Cloud getHomeManagerInstance() { return cloud(); }

    public static ITuyaHomeMember getMemberInstance() { return cloud(); }

    public static Cloud getRequestInstance() { return cloud(); }

    public static UserManager getUserInstance() { return cloud().users; }

    public static TimerManager getTimerInstance() { return cloud().timers; }

    public static Pairing getActivatorInstance() { return cloud().pairing; }

    public static Pairing getBleManager() { return cloud().pairing; }

    public static Pairing getBleOperator() { return cloud().pairing; }

    public static Home newHomeInstance(long homeId) { return new Home(cloud(), homeId); }

    public static Room newRoomInstance(long roomId) { return new Room(cloud(), roomId); }

    public static ITuyaDevice newDeviceInstance(String devId) { return new Device(cloud(), devId); }
}
