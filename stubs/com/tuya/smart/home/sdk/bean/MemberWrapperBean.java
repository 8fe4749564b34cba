/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a member request. */
package com.tuya.smart.home.sdk.bean;

/** Fields left null were not set; an update changes only the fields that were set. */
public class MemberWrapperBean {
    public Long homeId;
    public Long memberId;
    public String nickName;
    public String account;
    public String uid;
    public String countryCode;
    public Integer role;
    public Boolean admin;
    public boolean autoAccept;

    public static class Builder {
        private final MemberWrapperBean bean = new MemberWrapperBean();

        public Builder setHomeId(long homeId) { bean.homeId = homeId; return this; }

        public Builder setMemberId(long memberId) { bean.memberId = memberId; return this; }

        public Builder setNickName(String nickName) { bean.nickName = nickName; return this; }

        public Builder setAccount(String account) { bean.account = account; return this; }

        public Builder setUid(String uid) { bean.uid = uid; return this; }

        public Builder setCountryCode(String countryCode) { bean.countryCode = countryCode; return this; }

        public Builder setRole(int role) { bean.role = role; return this; }

        public Builder setAdmin(boolean admin) { bean.admin = admin; return this; }

        public Builder setAutoAccept(boolean autoAccept) { bean.autoAccept = autoAccept; return this; }

        public MemberWrapperBean build() { return bean; }
    }
}
