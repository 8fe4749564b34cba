/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: timer operation. */
package com.tuya.smart.home.sdk.constant;

public enum TimerUpdateEnum { DELETE }
