/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a timer request. */
package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

public class TuyaTimerBuilder {
    public Long timerId;
    public String taskName;
    public String devId;
    /** JSON: {"dps":{...},"time":"H:m"}. */
    public String actions;
    public String loops;
    public int status;

    public static class Builder {
        private final TuyaTimerBuilder timer = new TuyaTimerBuilder();

        public Builder timerId(long timerId) { timer.timerId = timerId; return this; }

        public Builder taskName(String taskName) { timer.taskName = taskName; return this; }

        public Builder devId(String devId) { timer.devId = devId; return this; }

        /** Only device timers exist. */
        public Builder deviceType(TimerDeviceTypeEnum type) { return this; }

        public Builder actions(String actions) { timer.actions = actions; return this; }

        public Builder loops(String loops) { timer.loops = loops; return this; }

        /** Timer names are not shown anywhere. */
        public Builder aliasName(String aliasName) { return this; }

        public Builder status(int status) { timer.status = status; return this; }

        /** Nothing is pushed. */
        public Builder appPush(boolean appPush) { return this; }

        public TuyaTimerBuilder build() { return timer; }
    }
}
