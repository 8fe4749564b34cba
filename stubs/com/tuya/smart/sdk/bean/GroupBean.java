/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: device group (only named by the app). */
package com.tuya.smart.sdk.bean;

public class GroupBean {
}
