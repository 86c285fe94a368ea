/*
 * Opens fixed guide screens after AppTests.server() runs in setUp. DownPPTActivity's download
 * button copies a fixed text to the clipboard. LookPdfActivity shows its title. VideoActivity
 * loads a URL ending in guide_video.mp4 into a player with a hidden title and finishes on tv_back.
 */
package com.example.goodlesson.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.example.goodlesson.R;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.main.VideoActivity;
import com.example.goodlesson.widget.MyJzvdStdNoTitleNoClarity;

import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideScreensTest {

    @Before
    public void setUp() {
        AppTests.server();
    }

    @Test
    public void downPptCopiesItsText() {
        DownPPTActivity a = Robolectric.buildActivity(DownPPTActivity.class).setup().visible().get();
        a.tvDown.performClick();
        // Idles the main looper so work posted by the click has run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这里是要复制的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void guidePdfAndGuideVideoOpen() {
        LookPdfActivity pdf = Robolectric.buildActivity(LookPdfActivity.class).setup().visible().get();
        assertEquals("备课指南", pdf.textTitleName.getText().toString());
        AppTests.shot(pdf, "look_pdf");

        // Set before VideoActivity is built, so its player starts without the Wi-Fi prompt and
        // with a 1000 ms media length.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().visible().get();
        MyJzvdStdNoTitleNoClarity player = video.findViewById(R.id.videoplayer);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("guide_video.mp4"));
        // This player has a title view but keeps it GONE.
        assertEquals(android.view.View.GONE, player.titleTextView.getVisibility());
        AppTests.shot(video, "guide_video");
        video.findViewById(R.id.tv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
    }
}
