/*
 * Carries one video row for the player screens; every field except check has only a getter, so
 * check is the only state a screen can change on a row.
 */
package com.example.goodlesson.ui.buildcourse.bean;

/**
 * One video of the famous-teacher list (videoName, thumbnailUrl) or of the AI-teacher lists
 * (coursewareName, videoThumbnailUrl); check marks the row that is playing.
 */
public class VieoPlayBean {

    private String videoId;
    private String videoName;
    private String videoUrl;
    private String thumbnailUrl;
    private String videoThumbnailUrl;
    private String coursewareName;
    private String chapterId;
    /**
     * False until setCheck; nothing here clears it on other rows, so a screen moving the mark must
     * reset the previous row itself.
     */
    private boolean check;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
