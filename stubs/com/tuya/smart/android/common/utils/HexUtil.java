/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: hex helper. */
package com.tuya.smart.android.common.utils;

public class HexUtil {
    /** "0a1B" to {0x0a, 0x1b}; null gives an empty array. */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex == null ? 0 : hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
