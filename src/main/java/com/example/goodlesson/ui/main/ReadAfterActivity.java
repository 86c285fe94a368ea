/*
 * Drives a read-after lesson screen: it loads a unit's sections from a bundled JSON asset, lists
 * one section's sentences in a RecyclerView, and lets the learner play each sentence's reference
 * audio, record themselves for scoring and replay that recording. Row taps select a sentence,
 * while child taps on the play, record and my-recording views go through permission requests into
 * playMus or recordImage, or straight into recording playback. Both MediaPlayers, the scoring
 * engine and the per-row flags (play, record, playRecord, check, markRead) are shared state. The
 * play, record and my-recording actions each pause the other player and clear the other rows'
 * flags so only one sound source is active. The directory screen returns a section index that
 * replaces the list.
 */
package com.example.goodlesson.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.goodlesson.Interface.DownCallBack;
import com.example.goodlesson.Interface.MyOnRecordListener;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.ui.main.adapter.ReadAfterAdapter;
import com.example.goodlesson.ui.main.bean.SectionBean;
import com.example.goodlesson.ui.main.bean.SectionBean1;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.FileUtils;
import com.example.goodlesson.utils.GsonsUtil;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.T;
import com.example.goodlesson.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.example.goodlesson.widget.BoldTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.stkouyu.SkEgnManager;
import com.stkouyu.setting.RecordSetting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.entity.Progress;

/**
 * 跟读
 */
public class ReadAfterActivity extends XActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    BoldTextView textTitleName;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MediaPlayer mediaPlayer = new MediaPlayer();  // 播放音乐的MediaPlayer
    /**
     * Plays the learner's own recorded .wav file, while mediaPlayer handles the reference voice.
     */
    MediaPlayer mRecordPlayer = new MediaPlayer();
    /**
     * Runs the delayed auto-stop of a recording; stopRecord and onDestroy remove it.
     */
    private Handler mHandler = new Handler();
    /**
     * Row whose recording awaits a score, or -1 when an incoming score should be ignored.
     */
    private int mRecordPosition = -1;
    /**
     * Chooses which bundled JSON asset initData reads.
     */
    private boolean isUnitNice;
    /**
     * All sections of the unit; handed to DirectoryActivity and indexed by the section it returns.
     */
    private ArrayList<SectionBean1.DataBean.UnitBean.SectionsBean> mSectionList;
    private ReadAfterAdapter mReadAfterAdapter;
    /**
     * Row of the last child tap, read later by the permission callbacks and the recording
     * completion listener.
     */
    private SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item;
    /**
     * Index of the last row selected by a tap, reset to 0 when a section is chosen; the permission
     * callbacks pass it on as the row index.
     */
    private int position;
    private static final int REQUEST_ANSWER_CODE = 10;

    //------------------测评-跟读--------------------------------
    MyOnRecordListener mMyOnRecordListener = new MyOnRecordListener() {

        // Receives the engine's JSON result after a recording stops: it reads result.overall as
        // the score and tokenId as the recording's id, stores both on the row at mRecordPosition
        // and marks that row read. A result arriving after mRecordPosition has been reset to -1 (a
        // row tap or a section change) is dropped, and a parse error is only printed.
        @Override
        public void onScore(String result) {
            super.onScore(result);
            // The isFinishing guard keeps a result that arrives while the screen closes from
            // touching the dialog or the adapter.
            if (!isFinishing()) {
                // Runs before the empty check, so it also happens when the result text is empty.
                dissDialog();
                if (!CheckUtils.isEmpty(result)) {
                    try {
                        if (mRecordPosition == -1) return;
                        JSONObject json = new JSONObject(result);
                        String totalScore = json.getJSONObject("result").getString("overall");
                        SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = mReadAfterAdapter.getItem(mRecordPosition);
                        // The tokenId also names the file that the my-recording button plays back,
                        // files/record/<tokenId>.wav under the app's external data folder.
                        refSentencesBean.setTokenId(CheckUtils.isEmptyString(json.getString("tokenId")));
                        refSentencesBean.setTotalScore(totalScore);
                        LogUtil.e("totalScore=" + totalScore);
                        refSentencesBean.setMarkRead(true);
                        mReadAfterAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_read_after;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Reads word9.json when the isUnitNice extra is true, otherwise word10.json (the extra
     * defaults to false), and shows section 0. The parsed data must hold at least one section with
     * at least one sentence, because index 0 is read without checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        isUnitNice = getIntent().getBooleanExtra("isUnitNice", false);
        String json;
        if (isUnitNice) {
            json = GsonsUtil.getJson(this, "word9.json");
        } else {
            json = GsonsUtil.getJson(this, "word10.json");
        }
        SectionBean1 sectionBean = GsonsUtil.fromJson(json, SectionBean1.class);
        mSectionList = sectionBean.getData().getUnit().getSections();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvReference.setText("目录");
        tvReference.setVisibility(View.VISIBLE);
        textTitleName.setText(mSectionList.get(0).getSentence().getEn());
        List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> data = mSectionList.get(0).getChildSentences();
        // Pre-selects the first sentence so the first row starts highlighted.
        data.get(0).setCheck(true);
        textTitleName.setText(mSectionList.get(0).getSentence().getEn());
        mReadAfterAdapter = new ReadAfterAdapter(data);
        // Only these three child ids are registered, so they are the only child views whose taps
        // reach onItemChildClick.
        mReadAfterAdapter.addChildClickViewIds(R.id.start_music);
        mReadAfterAdapter.addChildClickViewIds(R.id.my_record_tv);
        mReadAfterAdapter.addChildClickViewIds(R.id.record_image);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(DisplayUtil.dip2px(this, 0.5f)).margin(DisplayUtil.dip2px(this, 20), DisplayUtil.dip2px(this, 20)).colorResId(R.color.dcdc).build());
        recyclerView.setAdapter(mReadAfterAdapter);
    }

    @Override
    public void initListener() {
        // The tapped row is stored in the item field first, because the permission callbacks read
        // it later, once the grant arrives.
        mReadAfterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                item = mReadAfterAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.start_music:
                        // The grant callback passes the activity's position field (set by the last
                        // row tap, reset to 0 on a section change) together with the item stored
                        // above.
                        getPermission();
                        break;
                    case R.id.record_image:
                        getPermissionrecord();
                        break;
                    case R.id.my_record_tv:
                        // Playback of the learner's take is refused while this row is recording
                        // and until a score has given it a tokenId.
                        if (item.isRecord()) {
                            T.show("当前正在录音");
                            return;
                        }
                        if (CheckUtils.isEmpty(item.getTokenId())) {
                            T.show("您还没有录音哦");
                            return;
                        }
                        // For tokenId "abc" this is <external
                        // storage>/Android/data/<package>/files/record/abc.wav.
                        String path = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplication().getPackageName() + "/files/record/" + item.getTokenId() + ".wav";
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        // Stops any recording in progress and clears every row's play flag.
                        // playRecord is cleared on every row except the tapped one, so the tapped
                        // row's own flag still decides below whether this tap starts or pauses.
                        List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> data = mReadAfterAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = data.get(i);
                            if (refSentencesBean.isRecord()) {
                                stopRecord(refSentencesBean);
                            }
                            refSentencesBean.setPlay(false);
                            if (position != i) {
                                refSentencesBean.setPlayRecord(false);
                            }
                        }

                        // Toggle: the first tap plays the file from the start through reset,
                        // setDataSource and prepare, and a second tap pauses it. If the file is
                        // missing, the tap does nothing.
                        if (!item.isPlayRecord()) {
                            try {
                                File file = new File(path);
                                if (file.exists()) {
                                    mRecordPlayer.reset();
                                    mRecordPlayer.setDataSource(file.getAbsolutePath());
                                    mRecordPlayer.prepare();
                                    mRecordPlayer.start();
                                    item.setPlayRecord(true);
                                    mReadAfterAdapter.notifyDataSetChanged();
                                    // Reads the item field at completion time, not the row
                                    // captured when playback started.
                                    mRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // 播放完成
                                            if (item != null) {
                                                item.setPlayRecord(false);
                                                mReadAfterAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            item.setPlayRecord(false);
                            mRecordPlayer.pause();
                            mReadAfterAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Row taps change the selected sentence. Tapping the row that is already selected does
        // nothing. Otherwise the row becomes the only checked one, the other rows are marked
        // playComplete and not playing, and mRecordPosition is reset so a score still on its way
        // is discarded.
        mReadAfterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Qualified with ReadAfterActivity.this because the parameter of the same name
                // hides the field; the permission callbacks read this field later.
                ReadAfterActivity.this.position = position;
                SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = mReadAfterAdapter.getItem(position);
                if (refSentencesBean.isCheck()) {
                    return;
                }
                refSentencesBean.setCheck(true);
                mRecordPosition = -1;
                List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> data = mReadAfterAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i != position) {
                        SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean1 = data.get(i);
                        refSentencesBean1.setPlayComplete(true);
                        refSentencesBean1.setPlay(false);
                        refSentencesBean1.setCheck(false);
                    }
                }
                mReadAfterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles recording for the given row. Both players are paused, every play flag is cleared and
     * the other rows lose their record flag; then either a new take starts or the running one
     * stops. A new take stores the row in mRecordPosition so onScore knows where to put the score,
     * and it schedules an automatic stop after 9990 ms, just under ten seconds.
     */
    private void recordImage(int position, SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item) {
        if (mRecordPlayer.isPlaying()) {
            mRecordPlayer.pause();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        for (int i = 0; i < mReadAfterAdapter.getData().size(); i++) {
            SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = mReadAfterAdapter.getData().get(i);
            refSentencesBean.setPlayRecord(false);
            refSentencesBean.setPlay(false);
            if (position != i) {
                refSentencesBean.setRecord(false);
            }
        }
        if (!item.isRecord()) {
            mRecordPosition = position;
            item.setRecord(true);
            mReadAfterAdapter.notifyDataSetChanged();
            try {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRecord(item);
                    }
                }, 9990);
            } catch (Exception ignored) {

            }
            // Evaluates the sentence's English text with core type para.eval and provide type
            // native; the result arrives in mMyOnRecordListener.onScore.
            RecordSetting setting = new RecordSetting("para.eval", item.getEn());
            setting.setCoreProvideType("native");
            SkEgnManager.getInstance(this).startRecord(setting, mMyOnRecordListener);
        } else {
            stopRecord(item);
        }
    }

    /**
     * Recording needs the two storage permissions plus the microphone permission. recordImage runs
     * only if all three are granted, and a denial shows a toast instead.
     */
    private void getPermissionrecord() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            recordImage(position, item);

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        T.show("未获得储存卡权限，无法评测");
                    }
                });
    }

    /**
     * Same pattern for the reference audio, asking only for the two storage permissions before
     * playMus runs.
     */
    private void getPermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            playMus(position, item);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        T.show("未获得储存卡权限，无法评测");
                    }
                });
    }

    /**
     * Toggles a row's reference audio. It pauses the learner's take, stops any recording, clears
     * playRecord on every row and play on the other rows, then starts this row's voice or pauses
     * it. An empty voice returns without starting anything. A voice not starting with http gets
     * the server base prepended, e.g. "a.mp3" becomes SERVICE + "a.mp3", and FileUtils.Stringfile
     * maps that URL to the local path passed on.
     */
    void playMus(int position, SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item) {
        if (mRecordPlayer.isPlaying()) {
            mRecordPlayer.pause();
        }
        List<SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean> data = mReadAfterAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = data.get(i);
            if (refSentencesBean.isRecord()) {
                stopRecord(refSentencesBean);
            }
            refSentencesBean.setPlayRecord(false);
            if (position != i) {
                refSentencesBean.setPlay(false);
            }
        }
        if (!item.isPlay()) {
            String url = item.getVoice();
            if (CheckUtils.isEmpty(url)) return;
            if (!url.startsWith("http")) url = URL.getInstance().SERVICE + url;// the assets name voices under the service
            startNewMusic(position, url, FileUtils.Stringfile(url, this), item);
        } else if (item.isPlay()) {
            mediaPlayer.pause();
            item.setPlay(false);
            mReadAfterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a take. It clears the row's record flag and cancels the pending auto-stop;
     * removeCallbacksAndMessages(null) drops every callback on mHandler. It then stops the engine
     * and shows a dialog, which onScore closes through dissDialog.
     */
    private void stopRecord(SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item) {
        item.setRecord(false);
        mHandler.removeCallbacksAndMessages(null);
        SkEgnManager.getInstance(ReadAfterActivity.this).stopRecord();
        showDialog();
        mReadAfterAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the cached file at path from the start and flags the row as playing until completion.
     * If the file is not cached yet, download takes over. An IOException from setDataSource or
     * prepare leaves the row marked not playing.
     */
    private void startNewMusic(int pos, String url, String path, SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item) {
        try {
            File file = new File(path);
            if (file.exists()) {
                mediaPlayer.reset();
                // I want to play music in my path
                mediaPlayer.setDataSource(file.getAbsolutePath());
                LogUtil.e("file.getAbsolutePath()=" + file.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
                if (item != null) {
                    item.setPlay(true);
                    mReadAfterAdapter.notifyDataSetChanged();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (item != null) {
                            item.setPlay(false);
                            mReadAfterAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                download(pos, url, item, path);
            }

        } catch (IOException e) {
            e.printStackTrace();
            item.setPlay(false);
        }
    }


    /**
     * Fetches the voice into path through downRequest, passing the target file's current length (0
     * when it does not exist yet). An empty file name derived from the URL returns silently. On
     * success the player starts on the new file and playMus is called again; because the row's
     * play flag is still false, playMus now finds the file cached, and startNewMusic restarts it
     * and sets the flag. A failure only shows the error message.
     */
    private void download(int pos, String url, SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean item, String path) {
        String fileName = FileUtils.StringfileName(url);
        if (CheckUtils.isEmpty(fileName)) return;
        // mkdirs creates a directory named after the file under <external storage>/<package>/.
        String dirPath = Environment.getExternalStorageDirectory() + "/" + getApplication().getPackageName() + "/" + fileName;
        File file = new File(dirPath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }
        File targetFile = new File(path);
        long size = targetFile.length();
        {
            // 下载音频
            downRequest(url, size, path, new DownCallBack() {
                @Override
                public void succeed(String path) {
                    File file = new File(path);
                    try {
                        mediaPlayer.reset();
                        // I want to play music in my path
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        playMus(pos, item);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void progress(Progress progress) {
                }

                @Override
                public void fail(ErrorInfo e) {
                    T.show(e.getErrorMsg());
                }
            }, true);
        }
    }


    /**
     * Back closes the screen. The reference text opens DirectoryActivity with the full section
     * list and waits for the chosen section under request code 10.
     */
    @OnClick({R.id.im_back, R.id.tv_reference})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_reference:
                intent = new Intent(this, DirectoryActivity.class);
                intent.putParcelableArrayListExtra("sectionsData", mSectionList);
                startActivityForResult(intent, REQUEST_ANSWER_CODE);
                break;
        }
    }

    /**
     * When a section is chosen (RESULT_OK with code 10), the current rows are reset, position goes
     * back to 0 to match the pre-selected first sentence, and the adapter switches to the new
     * section's sentences. The index defaults to 0 when the extra is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_ANSWER_CODE) {
            int sectionIndex = data.getIntExtra("position", 0);
            // Must run before setNewData, since it walks the adapter's current data, which is the
            // section being left.
            resetPlayState();
            position = 0;
            mSectionList.get(sectionIndex).getChildSentences().get(0).setCheck(true);
            mReadAfterAdapter.setNewData(mSectionList.get(sectionIndex).getChildSentences());
            textTitleName.setText(mSectionList.get(sectionIndex).getSentence().getEn());
        }
    }

    /**
     * Pauses both players, forgets the scoring row and stops the engine, then clears every state
     * flag on each current row, including markRead; tokenId and totalScore stay set on the beans.
     * Rows still flagged as recording also go through stopRecord, which shows the waiting dialog.
     */
    private void resetPlayState() {
        if (mRecordPlayer.isPlaying()) {
            mRecordPlayer.pause();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mRecordPosition = -1;
        SkEgnManager.getInstance(ReadAfterActivity.this).stopRecord();
        for (int i = 0; i < mReadAfterAdapter.getData().size(); i++) {
            SectionBean.ClickReadsBean.RegionsBean.RefSentencesBean refSentencesBean = mReadAfterAdapter.getData().get(i);
            if (refSentencesBean.isRecord()) {
                stopRecord(refSentencesBean);
            }
            refSentencesBean.setPlayRecord(false);
            refSentencesBean.setPlay(false);
            refSentencesBean.setCheck(false);
            refSentencesBean.setPlayComplete(false);
            refSentencesBean.setRecord(false);
            refSentencesBean.setMarkRead(false);
        }
        mReadAfterAdapter.notifyDataSetChanged();
    }

    /**
     * Releases both players and stops the engine. Removing the mHandler callbacks cancels a
     * pending auto-stop that would otherwise call stopRecord on the finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mRecordPlayer != null) {
            mRecordPlayer.stop();
            mRecordPlayer.release();
        }
        SkEgnManager.getInstance(ReadAfterActivity.this).stopRecord();
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
