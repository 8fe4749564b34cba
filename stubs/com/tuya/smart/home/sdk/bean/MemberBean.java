/* Stand-in for the IoT cloud SDK (com.tuya.smart.*), which cannot be had here: a member of a home. */
package com.tuya.smart.home.sdk.bean;

public class MemberBean {
    private final long memberId;
    private final long homeId;
    private final String uid;
    private final String account;
    private String nickName;
    private int role;
    private String headPic = "";

    public MemberBean(long memberId, long homeId, String uid, String account, String nickName, int role) {
        this.memberId = memberId;
        this.homeId = homeId;
        this.uid = uid;
        this.account = account;
        this.nickName = nickName;
        this.role = role;
    }

    public long getMemberId() { return memberId; }

    public long getHomeId() { return homeId; }

    public String getUid() { return uid; }

    public String getAccount() { return account; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    /** 0 member, 1 admin, 2 owner. */
    public int getRole() { return role; }

    public void setRole(int role) { this.role = role; }

    /**
     * Admin here is computed from the role, so role 1 or 2 gives true and there is no setter for
     * it, whereas the SDK bean keeps admin as a field of its own.
     */
    public boolean isAdmin() { return role >= 1; }

    public String getHeadPic() { return headPic; }

    public void setHeadPic(String headPic) { this.headPic = headPic; }
}
