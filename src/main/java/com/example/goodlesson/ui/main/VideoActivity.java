/*
 * Full-screen activity that plays one fixed guide video in a custom player as soon as its data is
 * initialised. onCreate hides the system bars and binds the back image and the player. A back
 * press goes to the player first, and a tap on the back image finishes the activity.
 */
package com.example.goodlesson.ui.main;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.widget.MyJzvdStdNoTitleNoClarity;
import com.gyf.immersionbar.ImmersionBar;

public class VideoActivity extends XActivity {

    @BindView(R.id.tv_back)
    ImageView back;
    @BindView(R.id.videoplayer)
    MyJzvdStdNoTitleNoClarity videoplayer;

    private String video = "https://media.sample-host.example/app_package/pc/guide_video.mp4";

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty title and screen mode 0 are passed to the player, and startVideo begins
        // playback right after setup.
        videoplayer.setUp(video,"",0);
        videoplayer.startVideo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player took the press itself, and in that case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback and frees every player whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
