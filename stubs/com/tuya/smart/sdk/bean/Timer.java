/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a device timer. */
package com.tuya.smart.sdk.bean;

public class Timer {
    private final String timerId;
    private String time;
    private String loops;
    private String value;
    private int status;

    public Timer(String timerId) {
        this.timerId = timerId;
    }

    public String getTimerId() { return timerId; }

    /** "HH:mm". */
    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    /** Seven '0'/'1' days, Sunday first. */
    public String getLoops() { return loops; }

    public void setLoops(String loops) { this.loops = loops; }

    /** The dps the timer sets, as a JSON object. */
    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    /** 1 enabled, 0 disabled. */
    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }
}
