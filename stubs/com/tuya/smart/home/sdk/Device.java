/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: operations on one device. */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import org.json.JSONObject;

public class Device implements ITuyaDevice {
    private final Cloud c;
    private final String devId;
    private IDevListener listener;

    Device(Cloud c, String devId) {
        this.c = c;
        this.devId = devId;
    }

    /** Merges a JSON object of dps into the device (whole numbers become Integer), then tells its listeners. */
    public void publishDps(String dps, IResultCallback cb) {
        Cloud.call(() -> {
            DeviceBean d = c.device(devId);
            if (!d.isOnline()) throw new Err("DEVICE_OFFLINE", "The device is offline");
            JSONObject json = new JSONObject(dps);
            Map<String, Object> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                values.put(key, value instanceof Number n && n.doubleValue() == n.intValue() ? (Object) n.intValue() : value);
            }
            d.getDps().putAll(values);
            return () -> {
                cb.onSuccess();
                c.devEvent(devId, l -> l.onDpUpdate(devId, dps));
            };
        }, cb::onError);
    }

    public void registerDevListener(IDevListener listener) {
        this.listener = listener;
        c.devListeners.computeIfAbsent(devId, k -> new LinkedHashSet<>()).add(listener);
    }

    public void unRegisterDevListener() {
        c.devListeners.getOrDefault(devId, new LinkedHashSet<>()).remove(listener);
        listener = null;
    }

    public void renameDevice(String name, IResultCallback cb) {
        Cloud.call(() -> {
            c.device(devId).setName(name);
            return () -> {
                cb.onSuccess();
                c.devEvent(devId, l -> l.onDevInfoUpdate(devId));
            };
        }, cb::onError);
    }

    public void updateIcon(File file, IResultCallback cb) {
        Cloud.call(() -> {
            c.device(devId).setIconUrl(Cloud.store(file, "icon"));
            return () -> {
                cb.onSuccess();
                c.devEvent(devId, l -> l.onDevInfoUpdate(devId));
            };
        }, cb::onError);
    }

    public void removeDevice(IResultCallback cb) {
        // Here removing a device does the same as a factory reset; in the real SDK only
        // resetFactory also clears the device's data.
        resetFactory(cb);
    }

    /** Removes the device from its home and wipes its dps, properties and timers; the strip can be paired again. */
    public void resetFactory(IResultCallback cb) {
        Cloud.call(() -> {
            DeviceBean d = c.device(devId);
            c.dropDevice(c.homeOf(d), d);
            return () -> {
                cb.onSuccess();
                c.removedEvent(devId);
            };
        }, cb::onError);
    }

    public void saveDeviceProperty(String key, String value, IResultCallback cb) {
        Cloud.call(() -> {
            c.device(devId);
            c.properties.computeIfAbsent(devId, k -> new HashMap<>()).put(key, value);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void getDeviceProperty(IPropertyCallback<Map<Object, Object>> cb) {
        Cloud.call(() -> {
            c.device(devId);
            Map<Object, Object> saved = new HashMap<>(c.properties.getOrDefault(devId, Map.of()));
            return () -> cb.onSuccess(saved);
        }, cb::onError);
    }
}
