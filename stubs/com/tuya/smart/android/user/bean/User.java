/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: an account's profile. */
package com.tuya.smart.android.user.bean;

import java.util.TimeZone;

public class User {
    private final String uid;
    private final String email;
    private String nickName;
    private String timezoneId = TimeZone.getDefault().getID();
    private int tempUnit = 1;
    private String headPic = "";

    /** A new account: its nickname is the part of the email before '@'. */
    public User(String uid, String email) {
        this.uid = uid;
        this.email = email;
        this.nickName = email.substring(0, email.indexOf('@'));
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    public String getUsername() { return email; }

    public String getSnsNickname() { return ""; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getTimezoneId() { return timezoneId; }

    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }

    /** 1 Celsius, 2 Fahrenheit. */
    public int getTempUnit() { return tempUnit; }

    public void setTempUnit(int tempUnit) { this.tempUnit = tempUnit; }

    public String getHeadPic() { return headPic; }

    public void setHeadPic(String headPic) { this.headPic = headPic; }
}
