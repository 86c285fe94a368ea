package com.example.goodlesson.ui.main.bean;

/**
 * The newest published app version: its number ("1.2.0"), what changed and where its package is.
 */
public class AppVersionBean {

    private String versionNum;
    private String description;
    private String downloadUrl;

    public String getVersionNum() {
        return versionNum;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
