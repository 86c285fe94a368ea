/*
 * Exercises the profile and personal-centre screens against the Backend that AppTests.server()
 * returns, with teacher 1 signed in. Assertions read the teacher's row from the backend store as a
 * live JsonObject, so a change the app sends shows there as soon as the server applies it. Clicks
 * that start screens are awaited with started(), and results are handed back with receiveResult.
 * Each flow therefore runs in order: click, server call, result, then UI check.
 */
package com.example.goodlesson.ui.use;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.ChagePassDialog;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.home.ChangeNameActivity;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.ui.main.MainActivity;
import com.example.goodlesson.utils.MD5Utils;
import com.example.goodlesson.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;

/** 个人信息 and 我的 against the server stand-in: rename, avatar, password, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private Backend b;
    private JsonObject teacher;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
        teacher = b.store().find("teachers", "id", "1");
        // The main-screen first-build-course flag is cleared before any screen opens.
        UserGuideStorage.getInstance().setMainFirstBuildCourse(false);
    }

    private static Intent started(Activity a) {
        // Waits for an intent to be queued, since a click may start its screen only after a server
        // reply. getNextStartedActivity then consumes that intent.
        AppTests.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void renameAndNewAvatarReachTheServerAndTheHomeHeader() throws Exception {
        // Home is kept as a controller so it can be paused and resumed later to show the new name.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().visible();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
        assertEquals("13800000000", info.tvPhone.getText().toString());

        info.rlName.performClick();
        Intent rename = started(info);
        assertEquals(ChangeNameActivity.class.getName(), rename.getComponent().getClassName());
        Activity change = Robolectric.buildActivity(ChangeNameActivity.class, rename).setup().get();
        ((EditText) change.findViewById(R.id.ed_name)).setText("李老师");
        change.findViewById(R.id.tv_change).performClick();
        // The rename screen finishes only after the server answers. Its result is then delivered
        // to the profile screen by hand.
        AppTests.waitUntil(change::isFinishing);
        shadowOf(info).receiveResult(rename, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals("李老师", info.tvName.getText().toString());
        assertEquals("李老师", teacher.get("name").getAsString());

        File png = new File(info.getCacheDir(), "picked.png");
        // A 40 by 40 PNG of one solid colour serves as the picked picture. Its bytes are compared
        // later with what the server stored.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap picked = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            picked.eraseColor(0xFFE53935);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.rlHead.performClick();
        Intent pick = started(info);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Success shows when the stored avatar becomes an address on the backend's base URL.
        // Downloading that address must give back exactly the bytes written, so the upload leaves
        // the file unchanged.
        AppTests.waitUntil(() -> teacher.get("avatar").getAsString().startsWith(b.base()));
        try (InputStream in = new URL(teacher.get("avatar").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
        // The new address also lands in SPUtils under avatar, and the home header later shows a
        // bitmap.
        AppTests.waitUntil(() -> teacher.get("avatar").getAsString().equals(SPUtils.get("avatar", "")));
        ImageView head = home.get().findViewById(R.id.img_head);
        AppTests.waitUntil(() -> head.getDrawable() instanceof BitmapDrawable);
        AppTests.shot(info, "personal-info");
        // The name is checked only after pause and resume have re-run home's onResume.
        home.pause().resume();
        assertEquals("李老师", ((TextView) home.get().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void changingThePasswordChecksTheOldOne() {
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().visible().get();
        assertEquals("张老师", center.tvName.getText().toString());
        AppTests.shot(center, "personal-center");
        center.rlChagePass.performClick();
        AppTests.waitUntil(() -> true);
        // The dialog fragment is found by its tag, which is the dialog class's name.
        DialogFragment fragment = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag(ChagePassDialog.class.getName());
        Dialog dialog = fragment.getDialog();
        // The old-password field is visible for this teacher, and the first attempt uses a wrong
        // old password.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_old_pass).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_old_pass)).setText("000000");
        ((EditText) dialog.findViewById(R.id.et_new_pass)).setText("abc123");
        ((EditText) dialog.findViewById(R.id.et_confirm_pass)).setText("abc123");
        dialog.findViewById(R.id.tv_submit).performClick();
        AppTests.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's stored password is still the MD5 of 123456, so a wrong old password changes
        // nothing.
        assertEquals(MD5Utils.MD5("123456"), teacher.get("password").getAsString());

        ((EditText) dialog.findViewById(R.id.et_old_pass)).setText("123456");
        // Only the old password is retyped; the new and confirm fields keep abc123.
        dialog.findViewById(R.id.tv_submit).performClick();
        AppTests.waitUntil(() -> MD5Utils.MD5("abc123").equals(teacher.get("password").getAsString()));
        AppTests.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void logOutEndsTheSessionAndTheOldTokenIsAnsweredExpired() {
        // The token is saved so it can be put back after logout, to replay a stale session.
        String token = (String) SPUtils.get("token", "");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().visible().get();
        center.tvLogout.performClick();
        Intent login = started(center);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(center.isFinishing());
        // Logout clears the stored token and teacher name, so SPUtils reads both back as empty.
        assertEquals("", SPUtils.get("token", ""));
        assertEquals("", SPUtils.get("teacher_name", ""));

        // A screen still holding the old token is told the login has expired and sent to sign in.
        SPUtils.put("token", token);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The expired dialog appears only after the server rejects the old token, so it is awaited
        // among all shown dialogs. By then the token has been cleared again.
        AppTests.waitUntil(() -> expiredDialog() != null);
        Dialog expired = expiredDialog();
        assertEquals("", SPUtils.get("token", ""));
        expired.findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    private static Dialog expiredDialog() {
        // Scans every shown dialog, not only the latest one, and matches by content text.
        // contentEquals compares characters, so styled text still matches. Null means no such
        // dialog is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.dialog_content);
            if (content != null && "登录已经过期，请重新登录".contentEquals(content.getText())) return d;
        }
        return null;
    }
}
