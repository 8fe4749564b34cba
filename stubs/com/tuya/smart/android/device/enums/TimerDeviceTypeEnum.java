/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: timer target. */
package com.tuya.smart.android.device.enums;

public enum TimerDeviceTypeEnum { DEVICE }
