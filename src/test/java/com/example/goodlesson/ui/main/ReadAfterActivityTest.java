/*
 * Drives ReadAfterActivity under Robolectric against the test server started before each test.
 * Tests open the activity with open(), take rows from its ReadAfterAdapter and tap views found by
 * view(), which drains the main looper first so that pending binds and posted work have run.
 * Asynchronous results, such as a finished download or an arriving score, are awaited through a
 * row flag with AppTests.waitUntil. Stars are compared by the drawable resource id that each
 * ImageView was loaded from.
 */
package com.example.goodlesson.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.main.adapter.ReadAfterAdapter;
import com.example.goodlesson.ui.main.bean.SectionBean;
import com.example.goodlesson.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAfterActivityTest {

    @Before
    public void setUp() {
        AppTests.server();
        // Every source reports a 400 ms duration and no preparation delay, so ShadowMediaPlayer
        // can prepare and play a voice without decoding it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private static ReadAfterActivity open(boolean unitNice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadAfterActivity.class).putExtra("isUnitNice", unitNice);
        // setup() runs create, start, post-create and resume. visible() attaches the window so the
        // RecyclerView lays out its rows; without it, findViewHolderForAdapterPosition can return
        // null.
        return Robolectric.buildActivity(ReadAfterActivity.class, intent).setup().visible().get();
    }

    private static ReadAfterAdapter adapter(ReadAfterActivity a) {
        return (ReadAfterAdapter) a.recyclerView.getAdapter();
    }

    /**
     * An id of 0 returns the whole row, which is used to tap a row itself. The row must already be
     * laid out, because a position with no view holder makes this throw a NullPointerException.
     */
    private static View view(ReadAfterActivity a, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static int starOf(ReadAfterActivity a, int position) {
        // getCreatedFromResId gives the R.drawable id of the star's current drawable, so it can be
        // compared with constants such as word_star.
        return shadowOf(((ImageView) view(a, position, R.id.word_star)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playDownloadsTheServedVoiceThenPlaysIt() {
        ReadAfterActivity a = open(true);
        SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean row = adapter(a).getItem(0);
        File local = new File(FileUtils.Stringfile(URL.getInstance().SERVICE + row.getVoice(), a));
        assertTrue(!local.exists());

        view(a, 0, R.id.start_music).performClick();
        // Download and playback start asynchronously, so the test goes on only once the row's
        // isPlay flag is set.
        AppTests.waitUntil(row::isPlay);

        assertTrue(local.length() > 44);
        assertTrue(a.mediaPlayer.isPlaying());
        AppTests.shot(a, "read_after_play");
        view(a, 0, R.id.start_music).performClick();
        assertTrue(!row.isPlay() && !a.mediaPlayer.isPlaying());
        // A voice straight under the domain is kept in the download folder itself.
        assertEquals(Environment.getExternalStorageDirectory() + "/" + a.getPackageName() + "///a.mp3",
                FileUtils.Stringfile("https://voice.example.com/a.mp3", a));
        assertEquals("", FileUtils.StringfileName("https://voice.example.com/a.mp3"));
    }

    @Test
    public void recordingIsScoredShownAsStarsAndReplayed() throws Exception {
        // Every read fills the requested buffer with a sine wave of amplitude 12000, well inside
        // the short range. The recorder therefore gets non-silent audio, and reads never come back
        // short.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) data[offset + i] = (short) (Math.sin(i * 0.3) * 12000);
                return size;
            }
        });
        ReadAfterActivity a = open(false);
        SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean row = adapter(a).getItem(0);

        view(a, 0, R.id.record_image).performClick();
        assertTrue(row.isRecord());
        assertEquals(View.VISIBLE, view(a, 0, R.id.word_my_gif).getVisibility());
        AppTests.shot(a, "read_after_recording");
        // A wall-clock 1.5 s separates the start and stop taps, so the recording has length before
        // it is stopped and scored.
        Thread.sleep(1500);
        view(a, 0, R.id.record_image).performClick();
        AppTests.waitUntil(() -> row.getTotalScore() != null);

        assertTrue(Double.parseDouble(row.getTotalScore()) > 0);
        assertNotEquals(R.drawable.word_star, starOf(a, 0));
        // The recording is kept under the app's external files/record folder and named by the
        // row's tokenId. It must be longer than a 44-byte canonical WAV header, so it holds
        // samples.
        File wav = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + a.getPackageName()
                + "/files/record/" + row.getTokenId() + ".wav");
        assertTrue(wav.length() > 44);
        AppTests.shot(a, "read_after_scored");

        view(a, 0, R.id.my_record_tv).performClick();
        // Replay uses mRecordPlayer, which is separate from the mediaPlayer that plays the
        // reference voice.
        assertTrue(row.isPlayRecord() && a.mRecordPlayer.isPlaying());
    }

    @Test
    public void directoryChoiceSwitchesTheSectionAndEndsARecording() {
        ReadAfterActivity a = open(true);
        view(a, 0, R.id.record_image).performClick();
        a.tvReference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DirectoryActivity.class.getName(), asked.intent.getComponent().getClassName());

        DirectoryActivity d = Robolectric.buildActivity(DirectoryActivity.class, asked.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, d.recyclerView.getAdapter().getItemCount());
        AppTests.shot(d, "directory");
        d.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());

        // receiveResult delivers DirectoryActivity's result intent to ReadAfterActivity's
        // onActivityResult. The section of the second directory entry then fills the title and the
        // rows, with the first row selected.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("Unit 9 Section B", a.textTitleName.getText().toString());
        assertEquals("How are you today?", adapter(a).getItem(0).getEn());
        assertTrue(adapter(a).getItem(0).isCheck());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));// past the recording's auto-stop
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aClickReadKeepsItsSizeAcrossAParcel() {
        SectionBean.ClickReadsBean page = new SectionBean.ClickReadsBean();
        page.setWidth(750);
        page.setHeight(1334);
        page.setBackgroundImage("p1.png");
        Parcel p = Parcel.obtain();
        page.writeToParcel(p, 0);
        // The parcel must be rewound to position 0 before reading; otherwise createFromParcel
        // would start at the end of the written data.
        p.setDataPosition(0);
        SectionBean.ClickReadsBean back = SectionBean.ClickReadsBean.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(750, back.getWidth());
        assertEquals(1334, back.getHeight());
        assertEquals("p1.png", back.getBackgroundImage());
    }

    @Test
    public void starsFollowTheScoreBands() {
        ReadAfterActivity a = open(false);
        SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean row = adapter(a).getItem(0);
        assertEquals(R.drawable.word_star, starOf(a, 0));
        // Scores pair with stars by index. 20 gives star1 and 20.5 gives star2, so 20 still lies
        // in the lowest band. 80 gives star4 and 80.5 gives star5, and 100 stays at star5.
        String[] scores = {"20", "20.5", "40", "60", "80", "80.5", "100"};
        int[] stars = {R.drawable.word_star1, R.drawable.word_star2, R.drawable.word_star2, R.drawable.word_star3,
                R.drawable.word_star4, R.drawable.word_star5, R.drawable.word_star5};
        for (int i = 0; i < scores.length; i++) {
            row.setTotalScore(scores[i]);
            // notifyItemChanged makes the row rebind with the new score. starOf drains the looper
            // through view(), so the bind has run before the drawable is read. The score string
            // also serves as the assertion message.
            adapter(a).notifyItemChanged(0);
            assertEquals(scores[i], stars[i], starOf(a, 0));
        }
    }

    @Test
    public void aScoreArrivingAfterTheRowWasLeftIsDropped() {
        ReadAfterActivity a = open(false);
        view(a, 0, R.id.record_image).performClick();
        view(a, 1, 0).performClick();

        // A score for tokenId late with overall 90 is fed straight into the listener, as if it
        // arrived after the selection moved to row 1. Neither row may take it.
        a.mMyOnRecordListener.onScore("{\"tokenId\":\"late\",\"result\":{\"overall\":\"90\"}}");

        assertNull(adapter(a).getItem(0).getTotalScore());
        assertNull(adapter(a).getItem(1).getTotalScore());
        assertTrue(adapter(a).getItem(1).isCheck() && !adapter(a).getItem(0).isCheck());
    }
}
