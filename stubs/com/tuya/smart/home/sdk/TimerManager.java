/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: device timers, kept in memory. */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.json.JSONObject;

public class TimerManager {
    private record Entry(String devId, String task, Timer timer) {
    }

    private final Cloud c;
    private final List<Entry> entries = new ArrayList<>();

    TimerManager(Cloud c) {
        this.c = c;
    }

    void dropDevice(String devId) {
        entries.removeIf(e -> e.devId.equals(devId));
    }

    private Entry find(String devId, String timerId) {
        for (Entry e : entries) if (e.devId.equals(devId) && e.timer.getTimerId().equals(timerId)) return e;
        throw new Err("TIMER_NOT_EXIST", "Timer not found");
    }

    /** Sets time, value, loops and status from the request's actions {"dps":{...},"time":"H:m"}. */
    private static void fill(Timer timer, TuyaTimerBuilder request) throws Exception {
        if (request.actions == null) throw new Err("PARAM_ERROR", "The timer has no action");
        if (request.loops == null || !request.loops.matches("[01]{7}")) throw new Err("PARAM_ERROR", "Invalid repeat days");
        JSONObject actions = new JSONObject(request.actions);
        String[] time = actions.getString("time").split(":");
        String value = actions.getJSONObject("dps").toString();
        timer.setTime(String.format(Locale.US, "%02d:%02d", Integer.parseInt(time[0].trim()), Integer.parseInt(time[1].trim())));
        timer.setValue(value);
        timer.setLoops(request.loops);
        timer.setStatus(request.status);
    }

    /** The timer as sent to the app: a copy, so what the app changes in it stays on the phone. */
    private static Timer copy(Timer timer) {
        Timer copy = new Timer(timer.getTimerId());
        copy.setTime(timer.getTime());
        copy.setLoops(timer.getLoops());
        copy.setValue(timer.getValue());
        copy.setStatus(timer.getStatus());
        return copy;
    }

    public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, ITuyaDataCallback<TimerTask> cb) {
        Cloud.call(() -> {
            c.device(devId);
            // The device type argument is ignored here, so timers are told apart only by device id
            // and task name.
            TimerTask task = new TimerTask(entries.stream().filter(e -> e.devId.equals(devId) && e.task.equals(taskName))
                    .map(e -> copy(e.timer)).collect(Collectors.toList()));
            return () -> cb.onSuccess(task);
        }, cb::onError);
    }

    public void addTimer(TuyaTimerBuilder request, IResultCallback cb) {
        Cloud.call(() -> {
            c.device(request.devId);
            Timer timer = new Timer(String.valueOf(Cloud.nextId()));
            fill(timer, request);
            entries.add(new Entry(request.devId, String.valueOf(request.taskName), timer));
            return cb::onSuccess;
        }, cb::onError);
    }

    public void updateTimer(TuyaTimerBuilder request, IResultCallback cb) {
        Cloud.call(() -> {
            c.device(request.devId);
            fill(find(request.devId, String.valueOf(request.timerId)).timer, request);
            return cb::onSuccess;
        }, cb::onError);
    }

    /** DELETE (the only operation) deletes the timers. */
    public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum op, IResultCallback cb) {
        Cloud.call(() -> {
            // op is never read, so any value deletes the listed timers.
            c.device(devId);
            List<Entry> gone = new ArrayList<>();
            for (String id : timerIds) gone.add(find(devId, id));
            entries.removeAll(gone);
            return cb::onSuccess;
        }, cb::onError);
    }
}
