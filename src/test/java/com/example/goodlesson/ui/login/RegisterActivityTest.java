/*
 * Checks RegisterActivity's form checks in order, then a full registration against the Backend's
 * smsCodes and teachers tables. The fill helper sets all four fields and clicks submit, and each
 * assertion reads the latest toast.
 */
package com.example.goodlesson.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.utils.MD5Utils;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    /**
     * Idles the main looper after the click so that toasts posted to the main thread exist before
     * the caller asserts.
     */
    private static void fill(RegisterActivity a, String mobile, String code, String pass, String confirm) {
        a.etMobile.setText(mobile);
        a.etCode.setText(code);
        a.etPass.setText(pass);
        a.etConfirmPass.setText(confirm);
        a.tvChage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerChecksTheFieldsAndTheSentCode() {
        Backend b = AppTests.server();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();

        // The checks run in a fixed order. An empty mobile is reported first, then an empty new
        // password (even when a code is given), then confirm text that differs.
        fill(a, "", "", "", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(a, "13900001111", "123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(a, "13900001111", "123456", "abc123", "abc124");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        a.tvSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once sending starts, the button label changes from its idle text, which shows the send
        // request went out.
        assertNotEquals("发送验证码", a.tvSendCode.getText().toString());
        AppTests.waitUntil(() -> b.store().find("smsCodes", "mobile", "13900001111") != null);
        String code = b.store().find("smsCodes", "mobile", "13900001111").get("code").getAsString();
        AppTests.shot(a, "register");

        // Gives a code that is sure to be wrong. "000000" becomes "000001", and any other code
        // becomes "000000".
        String wrong = code.equals("000000") ? "000001" : "000000";
        fill(a, "13900001111", wrong, "abc123", "abc123");
        AppTests.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        fill(a, "13900001111", code, "abc123", "abc123");
        AppTests.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject teacher = b.store().find("teachers", "mobile", "13900001111");
        assertNotNull(teacher);
        // The teacher row stores the MD5 of the plain password, never the password text itself.
        assertEquals(MD5Utils.MD5("abc123"), teacher.get("password").getAsString());
    }
}
