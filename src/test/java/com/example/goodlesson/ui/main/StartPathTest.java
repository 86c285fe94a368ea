/*
 * Walks the first-run screens under Robolectric with a fresh test server for each test: the guide
 * banner, the welcome screen's privacy dialog with its two links, and on to login. started() pops
 * the next intent the activity started and returns null when there is none. assertOpens checks
 * which screen that intent targets. Because getNextStartedActivity consumes what it returns, each
 * check sees only the activities started since the previous check. Stored flags are read with a
 * default of true, so an unwritten flag means the privacy dialog was never accepted.
 */
package com.example.goodlesson.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.WebViewActivity;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Guide -> welcome -> privacy -> login, as a new user goes; the decline and signed-in branches. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        AppTests.server();
    }

    private static Intent started(Activity a) {
        AppTests.waitUntil(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Activity from, Class<?> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static WelcomeActivity welcome() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void newUserWalksGuideWelcomeAndPrivacyToLogin() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        BGABanner banner = guide.findViewById(R.id.banner_guide_content);
        // The guide has three pages, and the enter button shows only once the last page, index 2,
        // is current. Jumping there without a smooth scroll makes the page change take effect at
        // once.
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, guide.tvEnter.getVisibility());
        banner.getViewPager().setCurrentItem(2, false);
        assertEquals(View.VISIBLE, guide.tvEnter.getVisibility());
        guide.tvEnter.performClick();
        assertOpens(guide, WelcomeActivity.class);

        WelcomeActivity welcome = welcome();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        // links[0] must cover the service agreement title and links[1] the privacy policy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《好课教师用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《好课教师隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the policy link opens WebViewActivity with the privacyPolicy address in its url
        // extra.
        links[1].onClick(content);
        Intent policy = started(welcome);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(URL.getInstance().privacyPolicy, policy.getStringExtra("url"));

        privacy.findViewById(R.id.btn_ok).performClick();
        assertOpens(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
        // Accepting also authorizes StatService and stores isFirstPrivacyInstall as false. The
        // default of true would come back if the key had never been written.
        assertTrue(StatService.isAuthorized(welcome));
        assertFalse((boolean) SPUtils.get("isFirstPrivacyInstall", true));

        // Seen once, the guide goes straight on to the welcome screen.
        GuidePageActivity again = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        assertOpens(again, WelcomeActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void secondDeclineOfPrivacyClosesTheApp() {
        WelcomeActivity welcome = welcome();
        Dialog first = ShadowDialog.getLatestDialog();
        // The first decline only replaces the dialog with a new one, and the welcome screen stays
        // open.
        first.findViewById(R.id.btn_cancel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(welcome.isFinishing());
        second.findViewById(R.id.btn_cancel).performClick();
        // The second decline finishes the welcome screen and starts nothing. It also leaves the
        // privacy flag unwritten, so the default of true comes back.
        assertTrue(welcome.isFinishing());
        assertNull(started(welcome));
        assertTrue((boolean) SPUtils.get("isFirstPrivacyInstall", true));
    }

    @Test
    public void signedInTeacherGoesHomeAfterTheDelay() {
        AppTests.signIn("1");
        WelcomeActivity welcome = welcome();
        // A signed-in teacher gets no privacy dialog, and nothing starts until 1.5 s of
        // main-looper time have passed.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(welcome));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertOpens(welcome, MainActivity.class);
    }
}
