/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: one device's operations, as
   TuyaHomeSdk.newDeviceInstance hands them out. */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.api.IPropertyCallback;
import java.io.File;
import java.util.Map;

public interface ITuyaDevice {
    void publishDps(String dps, IResultCallback cb);

    void registerDevListener(IDevListener listener);

    /** Drops the listener that this instance registered. */
    void unRegisterDevListener();

    void renameDevice(String name, IResultCallback cb);

    void updateIcon(File file, IResultCallback cb);

    void removeDevice(IResultCallback cb);

    void resetFactory(IResultCallback cb);

    void saveDeviceProperty(String key, String value, IResultCallback cb);

    void getDeviceProperty(IPropertyCallback<Map<Object, Object>> cb);
}
