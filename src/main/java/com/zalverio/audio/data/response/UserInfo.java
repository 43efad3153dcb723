/*
 * Profile of one account, read from a reply and edited in place. Every field but uid has a setter,
 * so uid keeps the value it arrived with while the other six can be changed locally. sex, location
 * and birth are free strings; no format is checked here.
 */
package com.zalverio.audio.data.response;

public class UserInfo {
    private String uid;
    private String userName;
    private String nickName;
    private String iconUrl;
    private String sex;
    private String location;
    private String birth;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
