/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: callback. */
package com.tuya.smart.android.device.api;

public interface IPropertyCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
