/*
 * Drives LoginActivity through Robolectric against the Backend from AppTests.server() and checks
 * the sign-in paths: password sign-in, a refused password, and SMS-code sign-in. Each test types
 * into the activity's fields, clicks through the click helper, then checks what was saved in
 * SPUtils, the latest toast, and which activity was started. setUp builds a fresh server and a
 * fresh activity before every test, so no test depends on another.
 */
package com.example.goodlesson.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.main.MainActivity;
import com.example.goodlesson.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Sign-in by password and by SMS code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend b;
    private LoginActivity login;

    @Before
    public void setUp() {
        b = AppTests.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void click(View v) {
        v.performClick();
        AppTests.waitUntil(() -> true);
    }

    private void assertHomeOpened() {
        // Read the started intent only after the activity is finishing. Before that,
        // getNextStartedActivity may still be null and the next line would throw.
        AppTests.waitUntil(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void passwordSignInStoresTheSessionAndOpensHome() {
        login.etMobile.setText("13800000000");
        login.etPass.setText("123456");
        click(login.tvLogin);
        assertHomeOpened();
        assertEquals("张老师", SPUtils.get("teacher_name", ""));
        assertEquals("1", SPUtils.get("teacher_id", ""));
        assertTrue((boolean) SPUtils.get("hasPassword", false));
        // Only the length of the token is fixed, not its value. A 32-character string shows that a
        // generated token was stored.
        assertEquals(32, ((String) SPUtils.get("token", "")).length());
    }

    @Test
    public void wrongPasswordIsRefused() {
        login.etMobile.setText("13800000000");
        login.etPass.setText("654321");
        click(login.tvLogin);
        AppTests.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused sign-in must not save a session, so reading the token with an empty default
        // still gives the empty string.
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void codeSignInOfANewNumberMakesATeacherWithoutPassword() {
        // The switch hides the password row and shows the code row, so the checks below tell which
        // mode the screen is in.
        click(login.tvSwitch);
        assertEquals(View.VISIBLE, login.lyCode.getVisibility());
        assertEquals(View.GONE, login.lyPass.getVisibility());
        login.etMobile.setText("13900000001");
        click(login.tvSendCode);
        JsonArray codes = b.store().table("smsCodes");
        AppTests.waitUntil(() -> codes.size() == 1);
        String code = ((JsonObject) codes.get(0)).get("code").getAsString();

        // Picks a code that can never match the one sent. If the server sent "000000", the test
        // types "111111"; otherwise it types "000000".
        login.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(login.tvLogin);
        AppTests.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        login.etCode.setText(code);
        click(login.tvLogin);
        assertHomeOpened();
        assertEquals("13900000001", SPUtils.get("phone", ""));
        assertFalse((boolean) SPUtils.get("hasPassword", true));
        // A successful code sign-in removes the SMS code row for that number, so the same code
        // cannot be used a second time.
        assertNull(b.store().find("smsCodes", "mobile", "13900000001"));
    }
}
