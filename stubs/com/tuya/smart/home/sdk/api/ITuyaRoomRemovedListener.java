/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: the cloud's message that a room of
   one of the user's homes was removed. */
package com.tuya.smart.home.sdk.api;

public interface ITuyaRoomRemovedListener {
    void onRoomRemoved(long roomId);
}
