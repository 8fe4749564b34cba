/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: the timers of one task. */
package com.tuya.smart.sdk.bean;

import java.util.List;

public class TimerTask {
    private final List<Timer> timerList;

    public TimerTask(List<Timer> timerList) {
        this.timerList = timerList;
    }

    public List<Timer> getTimerList() { return timerList; }
}
