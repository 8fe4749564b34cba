/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: callback. */
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
