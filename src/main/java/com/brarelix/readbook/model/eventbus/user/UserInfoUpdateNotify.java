/*
 * Holds a nickname, an image URL and an int infoType. The two-argument constructor stores its
 * string in exactly one of the first two fields, chosen by infoType, and records the type itself.
 */
package com.brarelix.readbook.model.eventbus.user;

public class UserInfoUpdateNotify {

    private String nickname;

    private String img_url;

    private int infoType;

    /**
     * Leaves both strings null and infoType 0, so each field must be filled through its setter.
     */
    public UserInfoUpdateNotify() {
    }

    public String getImg_url() {
        return img_url;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    // infoType 0: obj is the avatar url, 1: obj is the nickname
    public UserInfoUpdateNotify(String obj, int infoType) {
        // For ("x", 1) only nickname becomes "x"; any type other than 0 or 1 stores neither
        // string.
        switch (infoType) {
            case 0:
                this.img_url = obj;
                break;
            case 1:
                this.nickname = obj;
                break;
            default:
                break;
        }
        // The type is kept even when no case matched, so a receiver can see, for example, 7 with
        // both strings null.
        this.infoType = infoType;
    }
}
