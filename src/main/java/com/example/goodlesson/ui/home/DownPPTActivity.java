/*
 * Screen that receives a "downloadUrl" extra and, when tv_down is tapped, puts a fixed plain-text
 * string on the system clipboard. onCreate resets the ImmersionBar status-bar settings before
 * binding the single view with ButterKnife.
 */
package com.example.goodlesson.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.widget.BoldTextView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 下载PPT
 *
 */
public class DownPPTActivity extends XActivity {

    @BindView(R.id.tv_down)
    BoldTextView tvDown;
    private String downloadUrl;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Holds the "downloadUrl" extra, which is null if the caller does not supply it.
        downloadUrl = getIntent().getStringExtra("downloadUrl");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reset() clears earlier ImmersionBar settings, so init() applies only the library
        // defaults to this window.
        ImmersionBar.with(this).reset().init();
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_p_p_t;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_down)
    public void onViewClicked() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces the current primary clip, under the label "Label".
        cmb.setPrimaryClip(ClipData.newPlainText("Label", "这里是要复制的文字"));

    }
}
