/*
 * Stores one boolean per first-use guide in a private preferences file. Every getter defaults to
 * true, so a fresh install shows all the guides. A screen calls the matching setter with false
 * after showing its guide. All reads and writes go through get and set on the same file.
 */
package com.example.goodlesson.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.goodlesson.utils.UtilsApp;

/**
 * First-use guide flags, each true until its guide has been shown (CurrentPhoneFirstBuildCourse:
 * set once a courseware was created on this device). Kept apart from SPUtils so signing out does
 * not bring the guides back.
 */
public class UserGuideStorage {
    private static final String FILE_NAME = "user_guide";
    /**
     * Created eagerly; it holds no state, since the preferences are looked up again on every call.
     */
    private static final UserGuideStorage INSTANCE = new UserGuideStorage();

    public static UserGuideStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Needs UtilsApp.init to have run, which MyApplication.onCreate does before any screen opens.
     */
    private SharedPreferences sp() {
        return UtilsApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private boolean get(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * apply writes to disk in the background but updates the in-memory values at once, so a get
     * right after a set sees the new value.
     */
    private void set(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The key strings are what is stored on disk; renaming one resets that guide to true for
     * existing users.
     */
    public boolean isFirstGuidance() {
        return get("first_guidance", true);
    }

    /**
     * Passing false marks the guide as shown; passing true shows it again.
     */
    public void setisFirstGuidance(boolean value) {
        set("first_guidance", value);
    }

    public boolean isFirstChapter() {
        return get("first_chapter", true);
    }

    public void setFirstChapter(boolean value) {
        set("first_chapter", value);
    }

    public boolean isFirstModule() {
        return get("first_module", true);
    }

    public void setFirstModule(boolean value) {
        set("first_module", value);
    }

    public boolean isFirstAnswer() {
        return get("first_answer", true);
    }

    public void setFirstAnswer(boolean value) {
        set("first_answer", value);
    }

    public boolean isFirstAddSubject() {
        return get("first_add_subject", true);
    }

    public void setFirstAddSubject(boolean value) {
        set("first_add_subject", value);
    }

    public void setFirstModuleList(boolean value) {
        set("first_module_list", value);
    }

    public void setFirstModuleDetails(boolean value) {
        set("first_module_details", value);
    }

    public void setFirstPrevieweCourse(boolean value) {
        set("first_preview_course", value);
    }

    public void setFirstSaveCourse(boolean value) {
        set("first_save_course", value);
    }

    public boolean isFirstLookMyLessons() {
        return get("first_look_my_lessons", true);
    }

    public void setFirstLookMyLessons(boolean value) {
        set("first_look_my_lessons", value);
    }

    /**
     * The home-screen guides use keys of their own, so they are tracked apart from the
     * lesson-preparation guides.
     */
    public boolean isMainFirstBuildCourse() {
        return get("main_first_build_course", true);
    }

    public void setMainFirstBuildCourse(boolean value) {
        set("main_first_build_course", value);
    }

    public boolean isMainFirstHistoryCourseFinger() {
        return get("main_first_history_course_finger", true);
    }

    public void setMainFirstHistoryCourseFinger(boolean value) {
        set("main_first_history_course_finger", value);
    }

    public void setCurrentPhoneFirstBuildCourse(boolean value) {
        set("current_phone_first_build_course", value);
    }
}
