/*
 * Exercises VideoPlayActivity's list sources, chosen by the "type" extra. These are the
 * famous-teacher list reached from ModuleListActivity, AI-teacher videos by courseware ids (type
 * 1), a chapter without videos (type 2), and videos of one chapter module (type 3). Each test
 * opens the screen through open() and waits for VideoPlaydapter data. It then checks which row is
 * checked, which URL the Jzvd player holds, and the resClickLogs rows written for each play.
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
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.buildcourse.adapter.VideoPlaydapter;
import com.example.goodlesson.ui.buildcourse.bean.VieoPlayBean;

import backend.Backend;
import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayActivityTest {

    private Backend b;

    @Before
    public void setUp() {
        b = AppTests.server();
        AppTests.signIn("1");
        // Skips the Jzvd Wi-Fi prompt and gives every media source a 1000 ms length so playback
        // can start.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Copies only the extras of the given intent onto an explicit one. This lets an intent started
     * by another activity be replayed here with its data intact.
     */
    private static VideoPlayActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtras(extras);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().visible().get();
    }

    private static VideoPlaydapter adapter(VideoPlayActivity a) {
        return (VideoPlaydapter) a.recyclerView.getAdapter();
    }

    private static String playing(VideoPlayActivity a) {
        return a.jzVideo.jzDataSource.getCurrentUrl().toString();
    }

    /**
     * Idles the main looper first so pending layout has bound the row, then returns that row's
     * tv_videoName text.
     */
    private static String title(VideoPlayActivity a, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_videoName)).getText().toString();
    }

    @Test
    public void famousTeacherListFromTheModuleListPlaysTheFirstPagesOnAndPlaysATappedRow() {
        ModuleListActivity modules = Robolectric.buildActivity(ModuleListActivity.class,
                new Intent().putExtra("bookId", "b1").putExtra("chapterId", "c1")).setup().get();
        modules.findViewById(R.id.tv_famous_teacher).performClick();
        // Replays the intent ModuleListActivity started, so the type and ids come from that
        // screen, not from this test.
        VideoPlayActivity a = open(shadowOf(modules).getNextStartedActivity());
        VideoPlaydapter list = adapter(a);
        // Ten rows make one full page. Row 0 starts checked and playing, and playing it writes the
        // first click log.
        AppTests.waitUntil(() -> list.getData().size() == 10);
        assertEquals("名师课堂", a.textTitleName.getText().toString());
        assertTrue(list.getItem(0).isCheck());
        assertEquals(b.base() + "/media/famous/fv1.mp4", playing(a));
        assertEquals("Hello 与 Hi 的用法", title(a, 0));
        AppTests.waitUntil(() -> b.store().table("resClickLogs").size() == 1);
        AppTests.shot(a, "famous_teacher_videos");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));// load more turns on 50 ms after a full page
        // Scrolling to the last row asks for the next page. A single extra item arrives, which is
        // short of a page, and load more is switched off.
        a.recyclerView.scrollToPosition(list.getItemCount() - 1);
        AppTests.waitUntil(() -> list.getData().size() == 11);
        assertFalse(list.getLoadMoreModule().isEnableLoadMore());

        a.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the rl view inside the row, not to the row itself.
        a.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl).performClick();
        VieoPlayBean third = list.getItem(2);
        // Only one row is checked at a time, so tapping row 2 clears row 0.
        assertTrue(third.isCheck() && !list.getItem(0).isCheck());
        assertEquals(b.base() + "/media/famous/fv3.mp4", playing(a));
        AppTests.waitUntil(() -> b.store().table("resClickLogs").size() == 2);
        // The second click log carries fv3, the tapped video's resource id.
        assertEquals("fv3", b.store().table("resClickLogs").get(1).getAsJsonObject().get("resId").getAsString());
    }

    @Test
    public void aChapterWithoutVideosShowsTheEmptyView() {
        VideoPlayActivity a = open(new Intent().putExtra("type", 2).putExtra("chapterId", "c2"));
        // An empty result hides the list, so the wait is on GONE rather than on data.
        AppTests.waitUntil(() -> a.recyclerView.getVisibility() == View.GONE);
        assertTrue(adapter(a).getData().isEmpty());
    }

    @Test
    public void aiTeacherListsByCoursewareAndByModule() {
        // HistoryCoursewareActivity: the resource coursewares of a history courseware, type 1.
        VideoPlayActivity a = open(new Intent().putExtra("type", 1)
                .putStringArrayListExtra("coursewareIds", new ArrayList<>(Arrays.asList("w1", "w2", "w3"))));
        AppTests.waitUntil(() -> adapter(a).getData().size() == 3);
        assertEquals("问候导入", title(a, 0));
        assertEquals("对话练习", title(a, 2));
        assertEquals(b.base() + "/media/ai/w1_1.mp4", playing(a));
        assertEquals("问候导入", a.jzVideo.jzDataSource.title);
        AppTests.shot(a, "ai_teacher_videos");

        // ModuleDetailsAdapter: one module of a chapter, type 3.
        VideoPlayActivity m = open(new Intent().putExtra("type", 3).putExtra("chapterId", "c1").putExtra("coursewareId", "w3")
                .putStringArrayListExtra("moduleIds", new ArrayList<>(Arrays.asList("m3"))));
        AppTests.waitUntil(() -> adapter(m).getData().size() == 2);
        assertEquals("对话练习", adapter(m).getItem(1).getCoursewareName());
        // Tapping row 1 switches the player to that row's video within the same screen.
        m.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        assertEquals(b.base() + "/media/ai/w3_2.mp4", playing(m));
    }
}
