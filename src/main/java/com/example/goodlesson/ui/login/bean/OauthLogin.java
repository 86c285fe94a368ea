package com.example.goodlesson.ui.login.bean;

/**
 * Profile handed over by a third-party sign-in (WeChat or QQ), sent by ParamsUtil.loginByWx.
 */
public class OauthLogin {

    private String country;
    private String icon;
    private String nickname;
    private String userID;
    private String unionid;
    private String gender;

    public String getCountry() {
        return country;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserID() {
        return userID;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getGender() {
        return gender;
    }
}
