/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: temperature unit. */
package com.tuya.smart.sdk.enums;

public enum TempUnitEnum { Celsius, Fahrenheit }
