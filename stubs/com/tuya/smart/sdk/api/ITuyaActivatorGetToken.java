/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: pairing-token callback. */
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
