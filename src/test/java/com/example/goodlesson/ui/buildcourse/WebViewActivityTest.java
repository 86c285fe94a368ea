/*
 * Tests WebViewActivity's JSBridge calls, its URL handling and its back button. The first test
 * acts as the page: it calls getToken, AnswerFinish, RemarkTest, AnswerResullt and ExitPreview,
 * then checks the token, EventBus messages, started activities and the finishing result. The
 * second test opens an office document URL with a title and ids, then checks the click log,
 * dialing for tel: links, in-place loading of other links, and back walking the WebView history
 * before finishing. Events is public static so other tests in the package can collect
 * BuildDirectoryEvent the same way.
 */
package com.example.goodlesson.ui.buildcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.goodlesson.eventbus.BuildDirectoryEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.ui.main.ReadAfterActivity;
import com.example.goodlesson.utils.SPUtils;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {

    /** What BuildNewDirectoryActivity would receive. */
    public static class Events {
        /**
         * Holds events in delivery order, so index 0 is the first post.
         */
        public final List<BuildDirectoryEvent> got = new ArrayList<>();

        @Subscribe
        public void on(BuildDirectoryEvent e) {
            got.add(e);
        }
    }

    private final Events events = new Events();

    @After
    public void tearDown() {
        // The check is there because only one test registers the collector.
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events);
    }

    /**
     * Package-visible helper that starts the activity with only a url extra.
     */
    static WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
    }

    /**
     * Fetches the object the activity added to its WebView under the name JSBridge.
     */
    static WebViewActivity.JavaScriptInterface bridge(WebViewActivity a) {
        return (WebViewActivity.JavaScriptInterface) shadowOf(a.webview).getJavascriptInterface("JSBridge");
    }

    @Test
    public void theBridgeAnswersThePageAsItCalls() throws Exception {
        AppTests.server();
        AppTests.signIn("1");
        EventBus.getDefault().register(events);
        WebViewActivity a = open(URL.getInstance().preClassTest + "chapterId=c1");
        assertEquals(URL.getInstance().preClassTest + "chapterId=c1", shadowOf(a.webview).getLastLoadedUrl());

        JSONObject auth = new JSONObject(bridge(a).appTransmitToJS("getToken"));
        assertEquals(SPUtils.get("token", ""), auth.getString("token"));
        assertEquals("teacher", auth.getString("role"));
        assertEquals("app_android", auth.getString("type"));
        // Once the page starts loading another origin, getToken still answers but with an empty
        // token.
        a.mWebViewClient.onPageStarted(a.webview, "https://elsewhere.example/page", null);
        assertEquals("", new JSONObject(bridge(a).appTransmitToJS("getToken")).getString("token"));

        String answer = "{\"success\":1,\"questionTotal\":5,\"credit\":\"80\"}";
        // success 1 posts updateLesson with the parsed answerDetail under answerKey, so the
        // questionTotal of 5 comes back as 5.
        bridge(a).Native("AnswerFinish", answer);
        assertEquals(BuildDirectoryEvent.Message.updateLesson, events.got.get(0).getMessage());
        CoursewareBean.CoursewareStageBean.answerDetail sent = (CoursewareBean.CoursewareStageBean.answerDetail)
                ((Map) events.got.get(0).getData()).get("answerKey");
        assertEquals(5, sent.getQuestionTotal());
        // success 0 posts nothing, so the count stays at 1.
        bridge(a).Native("AnswerFinish", "{\"success\":0}");
        assertEquals(1, events.got.size());

        // The lookup defaults to false, so reading true shows RemarkTest set isUnitNice.
        bridge(a).Native("RemarkTest", "9");
        Intent remark = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadAfterActivity.class.getName(), remark.getComponent().getClassName());
        assertTrue(remark.getBooleanExtra("isUnitNice", false));

        // AnswerResullt finishes the activity with RESULT_OK and an answerDetail parcel whose
        // credit is "80".
        bridge(a).Native("AnswerResullt", answer);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        CoursewareBean.CoursewareStageBean.answerDetail back = shadowOf(a).getResultIntent().getParcelableExtra("answerDetail");
        assertEquals("80", back.getCredit());

        // A second activity, opened on the preview URL, checks that ExitPreview closes it.
        WebViewActivity preview = open(URL.getInstance().coursewarePreview + "1");
        bridge(preview).Native("ExitPreview", "");
        assertTrue(preview.isFinishing());
    }

    @Test
    public void telLinksDialBackWalksThePageHistoryAndOfficeLinksAreLogged() {
        Backend b = AppTests.server();
        AppTests.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", URL.getInstance().officeappsPPT + "p1").putExtra("title", "教学设计")
                .putExtra("chapterId", "c1").putExtra("planWordId", "p1");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
        assertEquals("教学设计", a.textTitleName.getText().toString());
        // Opening the office document writes one click log of type teachingDesign.
        AppTests.waitUntil(() -> b.store().table("resClickLogs").size() == 1);
        assertEquals("teachingDesign", b.store().table("resClickLogs").get(0).getAsJsonObject().get("coursewareResEventType").getAsString());
        AppTests.shot(a, "web_view");

        // A tel: link is passed to the dialer as ACTION_DIAL with the same URI. The check waits
        // because the start may come after this call returns.
        a.mWebViewClient.shouldOverrideUrlLoading(a.webview, "tel:4001234567");
        AppTests.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());
        // A link on the service host returns false, so the WebView loads it itself and no activity
        // starts.
        assertFalse(a.mWebViewClient.shouldOverrideUrlLoading(a.webview, URL.getInstance().SERVICE_H5 + "/#/hotels"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Two history entries with canGoBack true make back call goBack once and keep the screen
        // open. With canGoBack false, the same button finishes the activity.
        shadowOf(a.webview).pushEntryToHistory(URL.getInstance().officeappsPPT + "p1");
        shadowOf(a.webview).pushEntryToHistory(URL.getInstance().officeappsPPT + "p2");
        shadowOf(a.webview).setCanGoBack(true);
        a.imBack.performClick();
        assertEquals(1, shadowOf(a.webview).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(a.webview).setCanGoBack(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.imBack.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
