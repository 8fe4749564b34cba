/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: accounts, sign-in and profile.
   Verification codes are "mailed" by printing them on standard output. */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.Cloud.Account;
import com.tuya.smart.home.sdk.Cloud.Err;
import com.tuya.smart.home.sdk.Cloud.HomeData;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks and changes accounts through the shared Cloud object c and keeps pending verification
 * codes in a local map, whereas the SDK sends each of these requests to the cloud service.
 */
public class UserManager {
    private static final int REGISTER = 1, RESET_PASSWORD = 3;

    private record Code(String value, long expires) {
    }

    private final Cloud c;
    /** By type + " " + account key. */
    private final Map<String, Code> codes = new HashMap<>();

    UserManager(Cloud c) {
        this.c = c;
    }

    public User getUser() {
        return c.me == null ? null : c.me.user;
    }

    public boolean isLogin() {
        return c.me != null;
    }

    private static void checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err("EMAIL_INVALID", "Invalid email address");
    }

    /** Uses up a matching, unexpired code. */
    private void useCode(int type, String key, String code) {
        Code sent = codes.get(type + " " + key);
        if (sent == null || !sent.value.equals(code) || System.currentTimeMillis() > sent.expires) {
            throw new Err("VERIFY_CODE_ERROR", "Incorrect or expired verification code");
        }
        codes.remove(type + " " + key);
    }

    /** type 1: sign-up code; type 3: password reset code. */
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback cb) {
        Cloud.call(() -> {
            checkEmail(userName);
            String key = Cloud.key(countryCode, userName);
            if (type == REGISTER && c.accounts.containsKey(key)) throw new Err("USER_EXIST", "This email is already registered");
            if (type == RESET_PASSWORD && !c.accounts.containsKey(key)) throw new Err("USER_NOT_EXIST", "No account with this email");
            if (type != REGISTER && type != RESET_PASSWORD) throw new Err("PARAM_ERROR", "Unknown code type " + type);
            String code = String.format("%06d", c.random.nextInt(1_000_000));
            codes.put(type + " " + key, new Code(code, System.currentTimeMillis() + 5 * 60_000));
            System.out.println("[mail to " + userName + "] verification code: " + code);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IResultCallback cb) {
        Cloud.call(() -> {
            checkEmail(email);
            String key = Cloud.key(countryCode, email);
            if (c.accounts.containsKey(key)) throw new Err("USER_EXIST", "This email is already registered");
            useCode(REGISTER, key, code);
            c.me = new Account(new User("u" + Cloud.nextId(), email.trim()), passwd);
            c.accounts.put(key, c.me);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void loginWithEmail(String countryCode, String email, String passwd, IResultCallback cb) {
        Cloud.call(() -> {
            Account a = c.accounts.get(Cloud.key(countryCode, email));
            if (a == null || !a.password.equals(passwd)) throw new Err("USER_PASSWD_WRONG", "Incorrect account or password");
            c.me = a;
            return cb::onSuccess;
        }, cb::onError);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPassword, IResetPasswordCallback cb) {
        Cloud.call(() -> {
            String key = Cloud.key(countryCode, email);
            Account a = c.accounts.get(key);
            if (a == null) throw new Err("USER_NOT_EXIST", "No account with this email");
            useCode(RESET_PASSWORD, key, code);
            a.password = newPassword;
            return cb::onSuccess;
        }, cb::onError);
    }

    public void logout(ILogoutCallback cb) {
        Cloud.call(() -> {
            // Sign-out here only clears c.me; the SDK also ends the session with the cloud.
            c.me = null;
            return cb::onSuccess;
        }, cb::onError);
    }

    public void updateUserInfo(IResultCallback cb) {
        Cloud.call(() -> {
            // Only calls c.me(); the profile is not reloaded, whereas the SDK call fetches the
            // user's info from the cloud.
            c.me();
            return cb::onSuccess;
        }, cb::onError);
    }

    public void setTempUnit(TempUnitEnum unit, IResultCallback cb) {
        Cloud.call(() -> {
            c.me().user.setTempUnit(unit == TempUnitEnum.Celsius ? 1 : 2);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void updateNickName(String name, IResultCallback cb) {
        Cloud.call(() -> {
            c.me().user.setNickName(name);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void updateTimeZone(String timezoneId, IResultCallback cb) {
        Cloud.call(() -> {
            c.me().user.setTimezoneId(timezoneId);
            return cb::onSuccess;
        }, cb::onError);
    }

    public void uploadUserAvatar(File file, IResultCallback cb) {
        Cloud.call(() -> {
            c.me().user.setHeadPic(Cloud.store(file, "avatar"));
            return cb::onSuccess;
        }, cb::onError);
    }

    /** Deletes the account: homes it owns are dismissed, its other memberships end, and so does the session. */
    public void cancelAccount(IResultCallback cb) {
        Cloud.call(() -> {
            Account a = c.me();
            for (HomeData h : c.myHomes()) {
                if (c.member(h).getRole() == 2) c.dismiss(h);
                else h.members.remove(c.member(h));
            }
            c.accounts.values().remove(a);
            c.me = null;
            return cb::onSuccess;
        }, cb::onError);
    }
}
