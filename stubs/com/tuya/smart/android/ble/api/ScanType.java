/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: Bluetooth scan type. */
package com.tuya.smart.android.ble.api;

public enum ScanType { SINGLE }
