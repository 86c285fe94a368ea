/*
 * Tests MainActivity against the Backend after signing in as teacher "1". It covers the header
 * content and first-visit guides, the update download, setting a first password, where each entry
 * leads, and the permission check before customer service. setUp keeps the teacher row from the
 * store. Tests change it to set up a case, and read it to see what the app wrote to the server,
 * since later assertions expect the app's changes to appear on that same object. Most tests turn
 * off the first build-course guide, so that its dialog and popups stay out of their way.
 */
package com.example.goodlesson.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.ChagePassDialog;
import com.example.goodlesson.dialog.MainGuideDialog;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.BuildNewDirectoryActivity;
import com.example.goodlesson.ui.buildcourse.SearchActivity;
import com.example.goodlesson.ui.home.HistoryPrepareActivity;
import com.example.goodlesson.ui.home.LookPdfActivity;
import com.example.goodlesson.ui.use.PersonalCenterActivity;
import com.example.goodlesson.ui.use.PersonalInfoActivity;
import com.example.goodlesson.utils.MD5Utils;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.widget.CustomizedMQConversationActivity;
import com.example.goodlesson.widget.NumberProgressBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.Backend;

/** The home screen against the server stand-in: its content, update, guides, password and cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private Backend b;
    private JsonObject teacher;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
        // This is the live row from the teachers table. Writes the app makes through the server,
        // such as lastGuideStep or password, show up here.
        teacher = b.store().find("teachers", "id", "1");
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Adds a courseware row for teacher 1 with a fresh id from nextId. A generateStatus of 1
     * counts as generated in the home progress.
     */
    private void courseware(String name, int generateStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("id", b.store().nextId());
        row.addProperty("teacherId", "1");
        row.addProperty("name", name);
        row.addProperty("generateStatus", generateStatus);
        b.store().table("coursewares").add(row);
    }

    /**
     * Returns the class name of the next started activity, or null if the click started nothing.
     * Each call takes that intent off the queue, so repeated calls do not see earlier starts.
     */
    private static String opened(MainActivity main, View clicked) {
        clicked.performClick();
        AppTests.waitUntil(() -> true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static DialogFragment fragment(MainActivity main, Class<?> type) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void firstVisitShowsTeacherDateDictumCountThenTheGuide() {
        // One generated and one pending courseware give a total of 2 with 1 done, which the
        // progress later shows as 1/2.
        courseware("春天", 1);
        courseware("秋天", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        assertEquals("张老师", main.tvName.getText().toString());
        // The date line uses the full weekday and the current date, so the expected text is
        // formatted the same way at test time.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 EEEE").format(new Date()), main.tvTime.getText().toString());
        JsonArray dictums = b.store().table("dictums");
        // The day's saying is chosen as day-of-year modulo the number of rows. For example, day 45
        // with 12 rows picks index 45 % 12 = 9.
        String today = ((JsonObject) dictums.get(LocalDate.now().getDayOfYear() % dictums.size())).get("dictumContent").getAsString();
        AppTests.waitUntil(() -> today.contentEquals(main.tvTodayDictum.getText()));
        assertEquals(View.VISIBLE, main.lyTodayDictum.getVisibility());
        AppTests.waitUntil(() -> "生成中1/2".contentEquals(main.tvProgress.getText()));
        AppTests.shot(main, "home");

        AppTests.waitUntil(() -> fragment(main, MainGuideDialog.class) != null);
        // Once the guide has been shown, the first-build flag is already cleared, so it will not
        // show again on a later visit.
        assertFalse(UserGuideStorage.getInstance().isMainFirstBuildCourse());
        AppTests.waitUntil(() -> teacher.has("lastGuideStep"));
        // The Next button in the guide moves on to the popup hint that points at the
        // new-courseware entry.
        fragment(main, MainGuideDialog.class).getDialog().findViewById(R.id.tv_next).performClick();
        AppTests.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView hint = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("从这里开始新建课件", hint.getText().toString());

        // Back on the home screen with coursewares made, the history card is pointed out once.
        controller.pause().resume();
        AppTests.waitUntil(() -> !UserGuideStorage.getInstance().isMainFirstHistoryCourseFinger());
        AppTests.waitUntil(() -> "备好的课件都在“历史备课”里".contentEquals(
                ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getText()));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // Marks the first build-course guide as done, so only the update dialog appears on
        // opening.
        UserGuideStorage.getInstance().setMainFirstBuildCourse(false);
        MainActivity main = home();
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v1.1.0更新内容", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        dialog.findViewById(R.id.tv_down).performClick();
        NumberProgressBar bar = dialog.findViewById(R.id.number_progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        AppTests.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("goodlesson_1.1.0.apk", install.getData().getLastPathSegment());
        assertEquals(100, bar.getProgress());
        // The downloaded APK is expected to be 256 KiB, within 64 bytes, and saved under apk/ in
        // the app's external files dir.
        assertEquals(256 * 1024, new File(main.getExternalFilesDir(null), "apk/goodlesson_1.1.0.apk").length(), 64);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void teacherWithoutPasswordSetsOneFirst() {
        // Clearing the password on both the server row and in SPUtils makes the home screen open
        // the password dialog in set-password mode.
        teacher.addProperty("password", "");
        teacher.addProperty("hasPassword", false);
        SPUtils.put("hasPassword", false);
        MainActivity main = home();
        ChagePassDialog dialog = (ChagePassDialog) fragment(main, ChagePassDialog.class);
        Dialog window = dialog.getDialog();
        // When no password exists there is nothing to confirm, so the old-password field is
        // hidden.
        assertEquals(View.GONE, window.findViewById(R.id.et_old_pass).getVisibility());
        ((EditText) window.findViewById(R.id.et_new_pass)).setText("abc123");
        ((EditText) window.findViewById(R.id.et_confirm_pass)).setText("abc124");
        window.findViewById(R.id.tv_submit).performClick();
        // The mismatch is caught before any request is made, so the toast can be read right after
        // the click.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) window.findViewById(R.id.et_confirm_pass)).setText("abc123");
        window.findViewById(R.id.tv_submit).performClick();
        AppTests.waitUntil(() -> (boolean) SPUtils.get("hasPassword", false));
        assertEquals(MD5Utils.MD5("abc123"), teacher.get("password").getAsString());
        AppTests.waitUntil(() -> fragment(main, ChagePassDialog.class) == null);
        // The first-visit guide follows the new password.
        AppTests.waitUntil(() -> fragment(main, MainGuideDialog.class) != null);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        UserGuideStorage.getInstance().setMainFirstBuildCourse(false);
        MainActivity main = home();
        // Each card goes to one screen, and each call to opened takes one intent off the queue.
        assertEquals(BuildNewDirectoryActivity.class.getName(), opened(main, main.cardView));
        assertEquals(HistoryPrepareActivity.class.getName(), opened(main, main.cardView1));
        assertEquals(PersonalCenterActivity.class.getName(), opened(main, main.cardView3));
        assertEquals(PersonalInfoActivity.class.getName(), opened(main, main.lyPersonalInfor));
        assertEquals(SearchActivity.class.getName(), opened(main, main.imgSearch));
        assertEquals(FamousSentenceActivity.class.getName(), opened(main, main.tvTodayDictum));
        ViewPager pager = main.mContentBanner.getViewPager();
        Set<String> pages = new HashSet<>();
        // The banner's child views are tapped one by one. The set removes duplicates, so repeated
        // pages still give the same two destinations.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(opened(main, pager.getChildAt(i)));
        }
        assertEquals(Set.of(LookPdfActivity.class.getName(), VideoActivity.class.getName()), pages);
    }

    @Test
    public void customerServiceNeedsStoragePermission() {
        UserGuideStorage.getInstance().setMainFirstBuildCourse(false);
        MainActivity main = home();
        // Denying the storage permission makes the customer-service card ask for it instead of
        // opening the chat.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.cardView2.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The denied result is delivered by hand with the request code the activity used, since
        // nothing answers the request on its own.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppTests.waitUntil(() -> "未获得储存卡权限".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric records the permission request as a started activity with this action.
        // Nothing is queued after it, which shows the chat did not open on denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTests.waitUntil(() -> true);
        main.cardView2.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomizedMQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the teacher's name and phone in a serializable map under
        // clientInfo.
        Map<?, ?> info = (Map<?, ?>) chat.getSerializableExtra("clientInfo");
        assertEquals("张老师", info.get("name"));
        assertEquals("13800000000", info.get("tel"));
        CustomizedMQConversationActivity screen = Robolectric.buildActivity(CustomizedMQConversationActivity.class, chat).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "姓名：张老师"));
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text equals the
     * given string, or null if there is none.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
