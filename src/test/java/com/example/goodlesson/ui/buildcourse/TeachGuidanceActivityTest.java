/*
 * Checks TeachGuidanceActivity and TeachingPreviewActivity. Both take a TeachingReferenceListBean
 * parsed from REFERENCE with a chosen videoUrl. With a video, the guidance screen plays it, loads
 * the preview page, records a viewing duration on the stage row, and shows a "more" link once
 * playback completes. It posts a BuildDirectoryEvent only when destroyed. With an empty videoUrl
 * it hands off to WebViewActivity and finishes. setUp registers the shared Events collector on the
 * default EventBus, and tearDown must unregister it so later tests do not keep collecting into it.
 */
package com.example.goodlesson.ui.buildcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.goodlesson.R;
import com.example.goodlesson.eventbus.BuildDirectoryEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.Backend;
import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeachGuidanceActivityTest {

    /**
     * reference() fills %s with the video URL, and an empty string selects the no-video path. The
     * two doc sections become the two rows of the preview list.
     */
    private static final String REFERENCE = "{\"chapterId\":\"c1\",\"name\":\"Section A 教学指导\",\"videoUrl\":\"%s\","
            + "\"videoThumbnailUrl\":\"\",\"docText\":\"本课学习用英语介绍自己。\",\"doc\":{\"docTitle\":\"Section A 教学指导\","
            + "\"sections\":[{\"title\":\"教学目标\",\"content\":\"能用 My name's... 介绍自己。\"},"
            + "{\"title\":\"教学重点\",\"content\":\"What's your name? 的问答。\"}]}}";
    /**
     * Reuses WebViewActivityTest's collector, whose got list keeps events in arrival order.
     */
    private final WebViewActivityTest.Events events = new WebViewActivityTest.Events();
    private Backend b;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
        // Marks the Jzvd Wi-Fi prompt as already shown so playback starts without a dialog.
        // ShadowMediaPlayer then reports a 1000 ms length with no preparation delay for any
        // source.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static ModuleListBean.TeachingReferenceListBean reference(String videoUrl) {
        return new Gson().fromJson(String.format(REFERENCE, videoUrl), ModuleListBean.TeachingReferenceListBean.class);
    }

    /**
     * bookId b1 and chapterId c1 make up the query the expected guidance URLs end with. Stage s1
     * is the row the video test stores.
     */
    private static Intent guidance(ModuleListBean.TeachingReferenceListBean reference) {
        return new Intent(RuntimeEnvironment.getApplication(), TeachGuidanceActivity.class)
                .putExtra("teachingReference", reference).putExtra("bookId", "b1").putExtra("coursewareStageId", "s1");
    }

    @Test
    public void withVideoItPlaysReportsTheViewAndOpensMore() {
        // The stage row, with teacherId 1, must exist before the activity starts. The test later
        // polls this same object for teachingGuideDuration, so the duration has to land on this
        // row.
        JsonObject stage = new JsonObject();
        stage.addProperty("id", "s1");
        stage.addProperty("teacherId", "1");
        b.store().table("stages").add(stage);
        String video = b.base() + "/media/guide/c1.mp4";
        ActivityController<TeachGuidanceActivity> screen =
                Robolectric.buildActivity(TeachGuidanceActivity.class, guidance(reference(video))).setup().visible();
        TeachGuidanceActivity a = screen.get();

        assertEquals(View.VISIBLE, a.videoplayer.getVisibility());
        assertEquals(video, a.videoplayer.jzDataSource.getCurrentUrl().toString());
        assertEquals("Section A 教学指导", a.tvDocName.getText().toString());
        assertEquals(URL.getInstance().previewTeachingGuidance + "bookId=b1&chapterId=c1", shadowOf(a.webview).getLastLoadedUrl());
        AppTests.waitUntil(() -> stage.has("teachingGuideDuration"));
        AppTests.shot(a, "teach_guidance");

        // Calls the player's completion callback directly to reach the end of playback. Only after
        // that are tvMore and the web view expected to be visible.
        a.videoplayer.onStateAutoComplete();
        assertEquals(View.VISIBLE, a.tvMore.getVisibility());
        assertEquals(View.VISIBLE, a.webview.getVisibility());
        a.tvMore.performClick();
        // Idles the main looper so work posted by the click runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(URL.getInstance().teachingGuidance + "bookId=b1&chapterId=c1", more.getStringExtra("url"));
        // The lookup defaults to true, so reading false proves the extra was set to false.
        assertFalse(more.getBooleanExtra("isNoVideo", true));

        // No event has arrived yet. The guidance message is posted only while the activity is torn
        // down.
        assertTrue(events.got.isEmpty());
        screen.pause().stop().destroy();
        assertEquals(BuildDirectoryEvent.Message.guidance, events.got.get(0).getMessage());
    }

    @Test
    public void withoutVideoItHandsOffToTheGuidancePage() {
        // With an empty videoUrl the activity finishes during setup and starts WebViewActivity
        // instead.
        TeachGuidanceActivity a = Robolectric.buildActivity(TeachGuidanceActivity.class, guidance(reference(""))).setup().get();
        assertTrue(a.isFinishing());
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The lookup defaults to false, so reading true proves isNoVideo was set.
        assertTrue(page.getBooleanExtra("isNoVideo", false));
    }

    @Test
    public void theBridgeGivesTheTokenOnlyToTheGuidanceOrigin() throws Exception {
        Intent intent = guidance(reference(b.base() + "/media/guide/c1.mp4"));
        intent.removeExtra("coursewareStageId");
        TeachGuidanceActivity a = Robolectric.buildActivity(TeachGuidanceActivity.class, intent).setup().get();
        TeachGuidanceActivity.JavaScriptInterface bridge =
                (TeachGuidanceActivity.JavaScriptInterface) shadowOf(a.webview).getJavascriptInterface("JSBridge");

        shadowOf(a.webview).performSuccessfulPageLoadClientCallbacks();// later loads report their page
        // Another chapter under the same preview prefix still counts as the guidance origin, so
        // getToken includes a token.
        a.webview.loadUrl(URL.getInstance().previewTeachingGuidance + "bookId=b1&chapterId=c2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new JSONObject(bridge.appTransmitToJS("getToken")).has("token"));

        // Three near misses: a different host, the service URL switched to https, and the service
        // URL with its first port prefixed by 1 (for example :8080 becomes :18080). Each must get
        // the teacher role but no token.
        String[] others = {"https://h5.other.example/#/teachingGuidance", URL.getInstance().SERVICE_H5.replace("http:", "https:"),
                URL.getInstance().SERVICE_H5.replaceFirst(":(\\d+)", ":1$1")};
        for (String other : others) {
            a.webview.loadUrl(other);
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject answer = new JSONObject(bridge.appTransmitToJS("getToken"));
            assertFalse(other, answer.has("token"));
            assertEquals("teacher", answer.getString("role"));
        }
    }

    @Test
    public void previewListsTheDocumentSections() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingPreviewActivity.class)
                .putExtra("teachingReference", reference(""));
        TeachingPreviewActivity a = Robolectric.buildActivity(TeachingPreviewActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two doc sections give two rows. Only the first row shows the document title, and the
        // second row hides it with GONE.
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        View first = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Section A 教学指导", ((TextView) first.findViewById(R.id.tv_doc_title)).getText().toString());
        assertEquals("教学目标", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        View second = a.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.tv_doc_title).getVisibility());
        AppTests.shot(a, "teaching_preview");
    }
}
