/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: Bluetooth pairing callback. */
package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBleConfigListener {
    void onSuccess(DeviceBean bean);

    void onFail(String code, String msg, Object handle);
}
