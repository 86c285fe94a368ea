/*
 * Checks the stored flags that CheckUtils, StaticValue and UserGuideStorage read and write, with
 * each test starting from Robolectric's fresh preferences. Sign-in state comes from a token plus
 * the saved teacher fields. SPUtils.clear() is shown to wipe those but to leave the guide flags
 * untouched.
 */
package com.example.goodlesson.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.example.goodlesson.constant.StaticValue;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.ui.login.bean.LoginBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored flags the start path, sign-in and first-use guides read. */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    @Test
    public void signInStoresTheTeacherAndSignOutForgetsItButNotTheGuidesSeen() {
        assertTrue(CheckUtils.isFirstGuideInstall());
        assertFalse(CheckUtils.isLogin());
        SPUtils.put("isFirstGuideInstall", false);      // as WelcomeActivity does
        assertFalse(CheckUtils.isFirstGuideInstall());

        LoginBean.TeacherVoBean teacher = new LoginBean.TeacherVoBean();
        teacher.setId("7");
        teacher.setName("王老师");
        teacher.setMobile("13800000000");
        teacher.setHasPassword(true);
        SPUtils.put("token", "abc");                    // as LoginActivity does
        StaticValue.saveTeacherVo(teacher);
        // isLogin holds once both the token and the teacher are saved. saveTeacherVo writes id,
        // name and phone under the keys read below.
        assertTrue(CheckUtils.isLogin());
        assertTrue(CheckUtils.isHasPassword());
        assertEquals("7", SPUtils.get("teacher_id", ""));
        assertEquals("王老师", SPUtils.get("teacher_name", ""));
        assertEquals("13800000000", SPUtils.get("phone", ""));

        UserGuideStorage guides = UserGuideStorage.getInstance();
        assertTrue(guides.isMainFirstBuildCourse() && guides.isFirstChapter() && guides.isFirstLookMyLessons());
        guides.setMainFirstBuildCourse(false);
        guides.setisFirstGuidance(false);

        // Clearing logs out and drops hasPassword. The two guide flags set to false stay false,
        // and the never-set first-chapter flag still reads true.
        SPUtils.clear();                                // sign-out, or an expired login
        assertFalse(CheckUtils.isLogin());
        assertFalse(CheckUtils.isHasPassword());
        assertFalse(guides.isMainFirstBuildCourse());
        assertFalse(guides.isFirstGuidance());
        assertTrue(guides.isFirstChapter());
    }

    @Test
    public void guidesShowOnAFreshInstallOnlyNotAfterAnUpdate() {
        assertTrue(CheckUtils.isFirstInstall());
        Context app = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo is the live record that PackageManager reports. Adding
        // 60000 ms puts lastUpdateTime a minute after install, and isFirstInstall turns false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime += 60_000;
        assertFalse(CheckUtils.isFirstInstall());
    }

    @Test
    public void passwordLeavesTheAppOnlyAsItsMd5() throws Exception {
        JSONObject body = new JSONObject(ParamsUtil.loginByPasswd("123456", "13800000000"));
        // The request body carries the fixed MD5 hex digest of 123456, never the plain password,
        // while the mobile number goes as given.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", body.getString("password"));
        assertEquals("13800000000", body.getString("mobile"));
    }
}
