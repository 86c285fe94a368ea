/*
 * Writes the signed-in teacher's profile to SPUtils, where later screens read it by these keys.
 */
package com.example.goodlesson.constant;

import com.example.goodlesson.ui.login.bean.LoginBean;
import com.example.goodlesson.utils.SPUtils;

public class StaticValue {

    /** Stores the signed-in teacher under the keys the screens read. */
    public static void saveTeacherVo(LoginBean.TeacherVoBean teacher) {
        // Overwrites any earlier teacher's values; a null teacher throws here, before anything is
        // written.
        SPUtils.put("teacher_id", teacher.getId());
        SPUtils.put("teacher_name", teacher.getName());
        SPUtils.put("phone", teacher.getMobile());
        SPUtils.put("avatar", teacher.getAvatar());
        SPUtils.put("hasPassword", teacher.isHasPassword());
    }
}
