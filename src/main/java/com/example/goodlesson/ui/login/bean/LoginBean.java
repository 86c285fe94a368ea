/*
 * Maps the JSON data of the login, register and send-code replies. It keeps the session token and
 * the signed-in teacher's profile, which LoginActivity saves after a successful sign-in.
 */
package com.example.goodlesson.ui.login.bean;

/**
 * Data of the login, register and send-code answers: the session token and the signed-in teacher.
 */
public class LoginBean {

    /**
     * Has no setter and is set only when the reply is mapped; it is null if the reply had no
     * token.
     */
    private String token;
    private TeacherVoBean teacherVo;

    public String getToken() {
        return token;
    }

    public TeacherVoBean getTeacherVo() {
        return teacherVo;
    }

    /**
     * The teacher profile; apart from avatar, its values can be changed after loading through the
     * setters.
     */
    public static class TeacherVoBean {
        private String id;
        private String name;
        private String mobile;
        private String avatar;
        private boolean hasPassword;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Read only from the reply here; the setter allows it to be changed locally later.
         */
        public boolean isHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(boolean hasPassword) {
            this.hasPassword = hasPassword;
        }
    }
}
