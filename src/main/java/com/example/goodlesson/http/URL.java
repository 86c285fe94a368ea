/*
 * Holds each server endpoint as a string field of one lazily created instance, reached through
 * URL.getInstance(). Two bases are chosen when the instance is built: from the system properties
 * when set, otherwise by isDebug. Most other fields append a path to one of those bases. All
 * strings are built while the instance is created, so changing isDebug or SERVICE afterwards does
 * not rebuild any endpoint.
 */
package com.example.goodlesson.http;

public class URL {

    /**
     * Only the field initialisers below read this flag. With the default false, both bases and
     * STOMP take the non-debug branch.
     */
    public boolean isDebug = false;
    /**
     * Fields initialise top to bottom, so isDebug, SERVICE and SERVICE_H5 must stay above every
     * string built from them. Otherwise concatenation sees null and yields "null/login/...".
     */
    // The system properties "goodlesson.service" and "goodlesson.h5", when set, replace these bases.
    public String SERVICE = System.getProperty("goodlesson.service", isDebug ? "https://staging.example/teacher" : "https://service.example/api");
    public String SERVICE_H5 = System.getProperty("goodlesson.h5", isDebug ? "https://staging.example/app-h5/dist" : "https://h5.service.example");

    public String STOMP  = isDebug ? SERVICE+"/ws" : SERVICE+"/ws/";


    public String loginByPasswd = SERVICE + "/login/loginByPasswd";
    public String loginByVerificationCode = SERVICE + "/login/loginByVerificationCode";
    public String logout = SERVICE + "/login/logout";
    public String sendVerificationCode = SERVICE + "/sms/sendVerificationCode";
    public String updatePassword = SERVICE + "/teacher/updatePassword";
    public String loginByThirdAuth = SERVICE + "/login/loginByThirdAuth";
    public String password = SERVICE + "/user/code-update-password";
    public String forgetPassword = SERVICE + "/teacher/forgetPassword";
    public String registerByPhone = SERVICE + "/register/registerByPhone";
    public String bindThirdOauth = SERVICE + "/teacher/bindThirdOauth";
    public String bindPhone = SERVICE + "/teacher/bindPhone";
    /**
     * Ends in a slash, so a further path segment is appended after it.
     */
    public String unbindWxOauth = SERVICE + "/teacher/unbindThirdOauth/"; //wxOauth


    public String bookShelf = SERVICE + "/bookShelf/all";
    public String listInDirectory = SERVICE + "/teacherCourseware/listInDirectory";
    public String deleteBook = SERVICE + "/bookShelf/deleteBook";
    public String courseware = SERVICE + "/teacherCourseware/list";
    public String listForApp = SERVICE + "/teacherCourseware/listForApp";
    public String deleteCourseware = SERVICE + "/teacherCourseware/deleteById";
    public String startForModule = SERVICE + "/prepareCoursewareLog/startForModule";
    public String renameById = SERVICE + "/teacherCourseware/renameById";
    public String shareById = SERVICE + "/teacherCoursewareShare/shareById";
    public String filterDic = SERVICE + "/book/filterDic";
    public String getDownloadInfo = SERVICE + "/teacherCourseware/getDownloadInfo";
    public String chapterList = SERVICE + "/chapter/list";
    public String moduleList = SERVICE + "/module/list";
    public String coursewareList = SERVICE + "/courseware/list";
    public String teacherCoursewareStage = SERVICE + "/teacherCoursewareStage/find";
    public String listBoolSelectLog = SERVICE + "/book/listBoolSelectLog";
    public String clearBoolSelectLog = SERVICE + "/book/clearBoolSelectLog";
    public String chooseBook = SERVICE + "/book/chooseBook";
    public String chapterChoose = SERVICE + "/chapter/choose";

    public String saveCourseware = SERVICE + "/teacherCourseware/save";
    public String resetCourseware = SERVICE + "/teacherCourseware/reset";
    public String createCourseware = SERVICE + "/teacherCourseware/create";

    public String famousTeacherVideoList = SERVICE + "/video/famousTeacherVideoList";
    public String aiTeacherVideoList = SERVICE + "/video/aiTeacherVideoList";
    public String appVersion = SERVICE + "/appVersion/findLast";
    public String todayDictum = SERVICE + "/dictum/today";
    public String dictumList = SERVICE + "/dictum/list";

    public String modifiedResource = SERVICE + "/modifiedResource/verify";



    //影音
    public String aiTeacherVideoListByModule = SERVICE + "/video/aiTeacherVideoListByModule";
    public String addResClickLog = SERVICE + "/courseware/addResClickLog";
    public String listByModule = SERVICE + "/video/listByModule";
    public String addReferenceLog = SERVICE + "/teachingReference/addReferenceLog";
    public String viewReference = SERVICE + "/teachingReference/viewReference";
    public String fileUpload = SERVICE + "/file/upload";
    public String teacherUpdate = SERVICE + "/teacher/update";
    public String coursewareCount = SERVICE + "/teacherCourseware/count";
    public String teacherGuide = SERVICE + "/teacherGuide/add";
    public String existsBooKSelectLog = SERVICE + "/book/existsBooKSelectLog";
    public String searchCourseware = SERVICE + "/teacherCourseware/searchForApp";
    public String getCurrentTeacherInfo = SERVICE + "/teacher/getCurrentTeacherInfo";
    public String teachingReference = SERVICE + "/teachingReference/queryByChapter";

    /***
     * H5
     */
    public String preClassTestPreview = SERVICE_H5 + "/#/preClassTestPreview?"; //课前测试
    /**
     * Strings that end in "?" take a query string appended directly. For example, teachingGuidance
     * + "a=1" gives .../#/teachingGuidance?a=1. Because the path sits after "#", it is a
     * client-side route of the H5 site.
     */
    public String teachingGuidance = SERVICE_H5 + "/#/teachingGuidance?"; //教学指导
    public String previewTeachingGuidance = SERVICE_H5 + "/#/previewTeachingGuidance?"; //教学指导预览
    public String preClassTest = SERVICE_H5 + "/#/preClassTest?"; //课前测试设置
    /**
     * Ends with "coursewareId=", so only the id value is appended.
     */
    public String coursewarePreview = SERVICE_H5 + "/#/coursewarePreview?coursewareId="; //备课学案预览
    public String registClause = SERVICE_H5 + "/#/serviceAgreement"; //服务协议
    public String prepareLessonTips = SERVICE_H5 + "/#/prepareLessonTips"; //备课知识
    public String privacyPolicy = SERVICE_H5 + "/#/privacyPolicy"; //隐私政策
    public String acocuntQuestion = SERVICE_H5 + "/#/accountQuestion"; //账号问题
    /**
     * Uses neither base, so isDebug and the system properties leave it unchanged. The trailing
     * "files/" expects a file identifier to be appended.
     */
    public String officeappsPPT = "https://office.service.example/wv/wordviewerframe.aspx?WOPISrc=https://wopi.service.example/wopi/files/";

    //单例
    public static URL getInstance() {
        // The JVM initialises the holder class on the first call here, and does so exactly once
        // even when calls are concurrent, so every caller shares one instance.
        return SingletionInternalClassHolder.instance;
    }
    //内部类用来存放单例（单例模式的特性）
    private static class SingletionInternalClassHolder {
        /**
         * The constructor is private, so this is the only instance ever built.
         */
        private static final URL instance = new URL();
    }
    //私有构造器
    private URL() {

    }
}
