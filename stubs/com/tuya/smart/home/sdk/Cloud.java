/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: the in-memory cloud (accounts, homes,
   rooms, members, devices), its data cache, home manager, member and request APIs. */
package com.tuya.smart.home.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaRoomRemovedListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class Cloud implements ITuyaHomeMember {
    /** A refused request: code and message for the caller's onError. */
    static class Err extends RuntimeException {
        final String code;

        Err(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Makes a change now and returns what to tell the caller on the main thread. */
    interface Op {
        Runnable run() throws Exception;
    }

    static class Account {
        final User user;
        String password;

        Account(User user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    static class HomeData {
        final long id;
        String name;
        final List<RoomBean> rooms = new ArrayList<>();
        final List<DeviceBean> devices = new ArrayList<>();
        final List<MemberBean> members = new ArrayList<>();

        HomeData(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static long lastId = 1000; // not reset by init, so stale ids never match a new world

    final Random random = new Random();
    /** By countryCode + " " + lowercased email. */
    final Map<String, Account> accounts = new HashMap<>();
    Account me;
    final Map<Long, HomeData> homes = new LinkedHashMap<>();
    final Map<String, RoomBean> deviceRoom = new HashMap<>();
    final Map<String, Map<Object, Object>> properties = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Set<ITuyaHomeChangeListener> homeListeners = new LinkedHashSet<>();
    final Set<ITuyaRoomRemovedListener> roomListeners = new LinkedHashSet<>();
    final Map<String, Set<IDevListener>> devListeners = new HashMap<>();
    final UserManager users = new UserManager(this);
    final TimerManager timers = new TimerManager(this);
    final Pairing pairing = new Pairing(this);

    static long nextId() {
        return ++lastId;
    }

    static void call(Op op, BiConsumer<String, String> onError) {
        call(0, op, onError);
    }

    /** Runs op now; delivers its result, or the error, on the main thread after delayMs. */
    static void call(long delayMs, Op op, BiConsumer<String, String> onError) {
        Runnable result;
        try {
            // The op's change is made in memory at once, before the calling method returns, and
            // only the answer waits for the main thread, whereas the real SDK sends a network
            // request and nothing changes until the cloud replies.
            result = op.run();
        } catch (Exception e) {
            String code = e instanceof Err ? ((Err) e).code : "SERVER_ERROR";
            String message = e instanceof Err ? e.getMessage() : e.toString();
            result = () -> onError.accept(code, message);
        }
        new Handler(Looper.getMainLooper()).postDelayed(result, delayMs);
    }

    static String key(String countryCode, String email) {
        return countryCode + " " + String.valueOf(email).trim().toLowerCase(Locale.ROOT);
    }

    static String resource(Class<?> near, String name) throws IOException {
        try (InputStream in = near.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Keeps a copy of an uploaded picture under a new name, so each upload has its own URL. */
    static String store(File file, String prefix) throws IOException {
        File copy = File.createTempFile(prefix, ".jpg");
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The returned URL is a local file URI on this phone, not an address on a cloud server as
        // the real service gives for an uploaded picture.
        return Uri.fromFile(copy).toString();
    }

    Account me() {
        if (me == null) throw new Err("USER_SESSION_LOSS", "Please sign in first");
        return me;
    }

    /** The signed-in user's membership of h, or null. */
    MemberBean member(HomeData h) {
        if (me == null) return null;
        for (MemberBean m : h.members) if (m.getUid().equals(me.user.getUid())) return m;
        return null;
    }

    List<HomeData> myHomes() {
        return homes.values().stream().filter(h -> member(h) != null).collect(Collectors.toList());
    }

    HomeData home(long homeId) {
        me();
        HomeData h = homes.get(homeId);
        if (h == null || member(h) == null) throw new Err("HOME_NOT_EXIST", "Home not found");
        return h;
    }

    /** A home the signed-in user administers (admin or owner). */
    HomeData adminHome(long homeId) {
        HomeData h = home(homeId);
        if (member(h).getRole() < 1) throw new Err("PERMISSION_DENIED", "Only the home's owner or an admin can do this");
        return h;
    }

    DeviceBean device(String devId) {
        me();
        DeviceBean d = getDeviceBean(devId);
        if (d == null) throw new Err("DEVICE_NOT_EXIST", "Device not found");
        return d;
    }

    HomeData homeOf(DeviceBean d) {
        for (HomeData h : homes.values()) if (h.devices.contains(d)) return h;
        return null;
    }

    RoomBean room(long roomId) {
        me();
        for (HomeData h : myHomes()) for (RoomBean r : h.rooms) if (r.getRoomId() == roomId) return r;
        throw new Err("ROOM_NOT_EXIST", "Room not found");
    }

    boolean paired(String uuid) {
        return homes.values().stream().anyMatch(h -> h.devices.stream().anyMatch(d -> d.getUuid().equals(uuid)));
    }

    HomeBean bean(HomeData h) {
        return new HomeBean(h.id, h.name, member(h).getRole(), 2, new ArrayList<>(h.rooms), new ArrayList<>(h.devices));
    }

    /** Takes a device out of its home and wipes what the cloud keeps for it; its strip can be paired again. */
    void dropDevice(HomeData h, DeviceBean d) {
        h.devices.remove(d);
        deviceRoom.remove(d.getDevId());
        properties.remove(d.getDevId());
        timers.dropDevice(d.getDevId());
    }

    /** Deletes a home with its rooms, devices and memberships; returns the devices that went. */
    List<DeviceBean> dismiss(HomeData h) {
        homes.remove(h.id);
        List<DeviceBean> gone = new ArrayList<>(h.devices);
        for (DeviceBean d : gone) dropDevice(h, d);
        return gone;
    }

    void homeEvent(Consumer<ITuyaHomeChangeListener> event) {
        new ArrayList<>(homeListeners).forEach(event);
    }

    void devEvent(String devId, Consumer<IDevListener> event) {
        new ArrayList<>(devListeners.getOrDefault(devId, Set.of())).forEach(event);
    }

    void removedEvent(String devId) {
        devEvent(devId, l -> l.onRemoved(devId));
        devListeners.remove(devId);
    }

    // ---- data cache: synchronous, the signed-in user's homes only

    public DeviceBean getDeviceBean(String devId) {
        for (HomeData h : myHomes()) for (DeviceBean d : h.devices) if (d.getDevId().equals(devId)) return d;
        return null;
    }

    public RoomBean getDeviceRoomBean(String devId) {
        return getDeviceBean(devId) == null ? null : deviceRoom.get(devId);
    }

    public List<DeviceBean> getRoomDeviceList(long roomId) {
        return myHomes().stream().flatMap(h -> h.devices.stream()).filter(d -> {
            RoomBean r = deviceRoom.get(d.getDevId());
            return r != null && r.getRoomId() == roomId;
        }).collect(Collectors.toList());
    }

    public List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean h = getHomeBean(homeId);
        return h == null ? new ArrayList<>() : h.getRooms();
    }

    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean h = getHomeBean(homeId);
        return h == null ? new ArrayList<>() : h.getDeviceList();
    }

    public HomeBean getHomeBean(long homeId) {
        HomeData h = homes.get(homeId);
        return h == null || member(h) == null ? null : bean(h);
    }

    // ---- home manager

    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback cb) {
        // lon, lat and geoName are ignored here and never reach the HomeBean, whereas the real SDK
        // keeps a home's location with it.
        call(() -> {
            User user = me().user;
            HomeData h = new HomeData(nextId(), name);
            for (String room : rooms) h.rooms.add(new RoomBean(nextId(), room));
            h.members.add(new MemberBean(nextId(), h.id, user.getUid(), user.getEmail(), user.getNickName(), 2));
            homes.put(h.id, h);
            HomeBean bean = bean(h);
            return () -> {
                cb.onSuccess(bean);
                homeEvent(l -> l.onHomeAdded(h.id));
            };
        }, cb::onError);
    }

    public void queryHomeList(ITuyaGetHomeListCallback cb) {
        call(() -> {
            me();
            List<HomeBean> list = myHomes().stream().map(this::bean).collect(Collectors.toList());
            return () -> cb.onSuccess(list);
        }, cb::onError);
    }

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        homeListeners.add(listener);
    }

    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        homeListeners.remove(listener);
    }

    public void registerRoomRemovedListener(ITuyaRoomRemovedListener listener) {
        roomListeners.add(listener);
    }

    public void unRegisterRoomRemovedListener(ITuyaRoomRemovedListener listener) {
        roomListeners.remove(listener);
    }

    // ---- members

    @Override
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback cb) {
        call(() -> {
            HomeData h = home(homeId);
            for (MemberBean m : h.members) {
                for (Account a : accounts.values()) if (a.user.getUid().equals(m.getUid())) m.setHeadPic(a.user.getHeadPic());
            }
            List<MemberBean> list = new ArrayList<>();
            for (MemberBean m : h.members) list.add(copy(m));
            return () -> cb.onSuccess(list);
        }, cb::onError);
    }

    @Override
    public void addMember(MemberWrapperBean bean, ITuyaDataCallback<MemberBean> cb) {
        call(() -> {
            HomeData h = adminHome(bean.homeId == null ? 0 : bean.homeId);
            Account a = accounts.get(key(bean.countryCode, bean.account));
            if (a == null) throw new Err("USER_NOT_EXIST", "No account " + bean.account + " in this region");
            for (MemberBean m : h.members) {
                if (m.getUid().equals(a.user.getUid())) throw new Err("MEMBER_EXIST", bean.account + " is already a member of this home");
            }
            String nickName = bean.nickName == null || bean.nickName.isEmpty() ? a.user.getNickName() : bean.nickName;
            MemberBean m = new MemberBean(nextId(), h.id, a.user.getUid(), a.user.getEmail(), nickName, bean.role == null ? 0 : bean.role);
            m.setHeadPic(a.user.getHeadPic());
            h.members.add(m);
            MemberBean answer = copy(m);
            return () -> cb.onSuccess(answer);
        }, cb::onError);
    }

    /** An answer is a copy: a change that the app makes to it does not reach the cloud. */
    private static MemberBean copy(MemberBean m) {
        MemberBean c = new MemberBean(m.getMemberId(), m.getHomeId(), m.getUid(), m.getAccount(), m.getNickName(), m.getRole());
        c.setHeadPic(m.getHeadPic());
        return c;
    }

    private MemberBean memberById(long memberId) {
        me();
        for (HomeData h : myHomes()) for (MemberBean m : h.members) if (m.getMemberId() == memberId) return m;
        throw new Err("MEMBER_NOT_EXIST", "Member not found");
    }

    @Override
    public void updateMember(MemberWrapperBean bean, IResultCallback cb) {
        call(() -> {
            MemberBean m = memberById(bean.memberId == null ? 0 : bean.memberId);
            MemberBean self = member(homes.get(m.getHomeId()));
            if (bean.role != null && bean.role != m.getRole() && (self.getRole() != 2 || m == self)) {
                throw new Err("PERMISSION_DENIED", "Only the home's owner can change roles, not their own");
            }
            if (self != m && self.getRole() < 1) throw new Err("PERMISSION_DENIED", "You can only rename yourself");
            if (bean.nickName != null) m.setNickName(bean.nickName);
            if (bean.role != null) m.setRole(bean.role);
            return cb::onSuccess;
        }, cb::onError);
    }

    /** Removing one's own membership is leaving the home. */
    @Override
    public void removeMember(long memberId, IResultCallback cb) {
        call(() -> {
            MemberBean m = memberById(memberId);
            HomeData h = homes.get(m.getHomeId());
            MemberBean self = member(h);
            if (self == m && m.getRole() == 2) throw new Err("PERMISSION_DENIED", "The owner cannot leave; remove the home instead");
            if (self != m && self.getRole() <= m.getRole()) throw new Err("PERMISSION_DENIED", "You cannot remove this member");
            h.members.remove(m);
            return () -> {
                cb.onSuccess();
                if (self == m) homeEvent(l -> l.onHomeRemoved(h.id));
            };
        }, cb::onError);
    }

    // ---- requests

    public <T> void requestWithApiNameWithoutSession(String apiName, String version, Map<String, Object> postData,
                                                     Class<T> type, ITuyaDataCallback<T> cb) {
        call(() -> {
            // Only the country-list API is answered, from a bundled resource, and every other name
            // is refused; the real SDK passes any API name on to the cloud.
            if (!"tuya.m.country.list".equals(apiName)) throw new Err("API_NOT_FOUND", "Unknown API " + apiName);
            T countries = type.cast(resource(Cloud.class, "countries.json"));
            return () -> cb.onSuccess(countries);
        }, cb::onError);
    }
}
