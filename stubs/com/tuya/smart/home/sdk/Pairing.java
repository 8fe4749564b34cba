/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: Bluetooth scan and Wi-Fi pairing of
   the virtual strips listed in com/tuya/smart/android/ble/api/strips.json. */
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.home.sdk.Cloud.HomeData;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONObject;

public class Pairing {
    public interface ScanCallback {
        void onResult(ScanDeviceBean bean);
    }

    /** A 1x1 picture: there is no product icon server. */
    private static final String ICON = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final Cloud c;
    private final Handler scan = new Handler(Looper.getMainLooper());

    Pairing(Cloud c) {
        this.c = c;
    }

    private static JSONArray strips() {
        try {
            return new JSONArray(Cloud.resource(ScanDeviceBean.class, "strips.json"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports, 500 ms apart, each strip that is not paired to anyone. */
    public void startLeScan(int timeoutMs, ScanType type, ScanCallback cb) {
        JSONArray strips = strips();
        for (int i = 0; i < strips.length() && 500L * (i + 1) < timeoutMs; i++) {
            JSONObject strip = strips.optJSONObject(i);
            String uuid = strip.optString("uuid");
            scan.postDelayed(() -> {
                if (!c.paired(uuid)) cb.onResult(new ScanDeviceBean(uuid, strip.optString("name")));
            }, 500L * (i + 1));
        }
    }

    /** Ends the scan: no further strip is reported. */
    public void stopLeScan() {
        scan.removeCallbacksAndMessages(null);
    }

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken cb) {
        Cloud.call(() -> {
            c.home(homeId);
            String token = String.format("%016x", c.random.nextLong());
            c.tokens.put(token, homeId);
            return () -> cb.onSuccess(token);
        }, cb::onFailure);
    }

    /** Sends the home's Wi-Fi (params ssid, password) and a token to the strip; it joins and is added to the home. */
    public void startBleConfig(long homeId, String uuid, Map<String, Object> params, ITuyaBleConfigListener cb) {
        Cloud.call(1000, () -> {
            HomeData h = c.home(homeId);
            if (!Long.valueOf(homeId).equals(c.tokens.get(String.valueOf(params.get("token"))))) {
                throw new Err("TOKEN_INVALID", "Invalid pairing token");
            }
            JSONObject strip = null;
            JSONArray strips = strips();
            for (int i = 0; i < strips.length(); i++) if (strips.getJSONObject(i).getString("uuid").equals(uuid)) strip = strips.getJSONObject(i);
            if (strip == null) throw new Err("DEVICE_NOT_FOUND", "Device not found");
            if (c.paired(uuid)) throw new Err("DEVICE_ALREADY_BOUND", "The device is already paired");
            if (!strip.getString("ssid").equals(params.get("ssid"))) throw new Err("WIFI_NOT_FOUND", "The device cannot find Wi-Fi " + params.get("ssid"));
            if (!strip.getString("password").equals(params.get("password"))) throw new Err("WIFI_PASSWORD_ERROR", "Wrong Wi-Fi password");
            Map<String, Object> dps = new HashMap<>();
            dps.put("20", true);
            DeviceBean d = new DeviceBean("vdev" + Cloud.nextId(), uuid, strip.getString("name"), ICON,
                    "192.168.1." + (2 + c.random.nextInt(250)),
                    String.format("a4:c1:38:%02x:%02x:%02x", c.random.nextInt(256), c.random.nextInt(256), c.random.nextInt(256)),
                    TimeZone.getDefault().getID(), dps);
            h.devices.add(d);
            long linkLostAfterMs = strip.optLong("linkLostAfterMs");
            if (linkLostAfterMs > 0) {
                // a strip at the edge of the router's range: its Wi-Fi link drops a while after it joined
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    d.setOnline(false);
                    c.devEvent(d.getDevId(), l -> l.onStatusChanged(d.getDevId(), false));
                }, linkLostAfterMs);
            }
            return () -> cb.onSuccess(d);
        }, (code, message) -> cb.onFail(code, message, uuid));
    }
}
