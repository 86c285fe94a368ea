/*
 * Splash screen that decides whether to show a privacy consent dialog before it moves on to the
 * main or login screen. initData records the guide as seen and reads the saved privacy flag. When
 * consent was given earlier or the user is logged in, it schedules goHomePage on mHandler after
 * 1.5 seconds. initListener uses the flag read in initData and shows the dialog only to a
 * first-time, logged-out user. Agreeing saves consent and moves on, and declining twice closes the
 * screen.
 */
package com.example.goodlesson.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.buildcourse.WebViewActivity;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;

public class WelcomeActivity extends XActivity {

    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;

    Handler mHandler = new Handler();
    /**
     * Read from preferences in initData, with true as the default when nothing is saved. Until
     * initData runs it is false, so initListener sees the saved value only if initData runs first.
     */
    private boolean isFirstPrivacyInstall;
    /**
     * Counts how many times the dialog has been shown, so that a second refusal ends the activity.
     */
    int showTotal = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the window background, so only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .reset()
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed goHomePage, so it cannot start another screen after this one
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SPUtils.put("isFirstGuideInstall", false);
        isFirstPrivacyInstall = (boolean) SPUtils.get("isFirstPrivacyInstall", true);
        // Logged-in users skip the dialog even when consent was never saved. They wait 1500 ms and
        // then go to the main screen.
        if (!isFirstPrivacyInstall || CheckUtils.isLogin()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHomePage();
                }
            }, 1500);
        }
    }

    /**
     * Both branches finish this activity, so pressing back on the next screen does not return to
     * the splash.
     */
    private void goHomePage() {
        if (CheckUtils.isLogin()) {
            IntentUtil.startActivity(this, MainActivity.class);
            finish();
        } else {
            IntentUtil.startActivity(this, LoginActivity.class);
            finish();
        }

    }

    @Override
    public void initListener() {
        if (isFirstPrivacyInstall) {
            if (!CheckUtils.isLogin()) {
                showPrivacyDialog();
            }

        }
    }

    private void showPrivacyDialog() {
        // The count goes up before the dialog is built, so the first display gives 1 and the
        // re-shown dialog gives 2.
        showTotal = showTotal + 1;
        new SYDialog.Builder(this)
                .setTitle("隐私政策提示")
                .setDialogView(R.layout.lib_ui_layout_dialog_default)
                .setAnimStyle(-1)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setContent(getString(R.string.privacy_tips))
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        TextView dialog_content = view.findViewById(R.id.dialog_content);
                        String text = getString(R.string.privacy_tips);
                        // These are character offsets into privacy_tips. The range [31,43) opens
                        // the registration clause and [44,54) opens the privacy policy. The string
                        // must be at least 54 characters long, or setSpan throws.
                        int startIndex = 31;
                        int lastIndex = 43;
                        int startIndex1 = 44;
                        int lastIndex1 = 54;
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        ClickableSpan clickableSpan = new TextPrivacyClick(false);
                        builder.setSpan(clickableSpan, startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan1 = new TextPrivacyClick(true);
                        builder.setSpan(clickableSpan1, startIndex1, lastIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod is needed for the ClickableSpans to receive clicks.
                        // The transparent highlight hides the background flash on a tap.
                        dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
                        dialog_content.setHighlightColor(getResources().getColor(R.color.transparent));
                        dialog_content.setText(builder);
                    }

                })
                .setPositiveButton("同意", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        // Navigation starts before the flag is saved, and finish only ends the
                        // activity, so the steps that follow still run. Consent is reported to the
                        // statistics service and to MobSDK. The saved false flag stops the dialog
                        // on later launches.
                        goHomePage();
                        StatService.setAuthorizedState(WelcomeActivity.this, true);
                        SPUtils.put("isFirstPrivacyInstall", false);
                        MobSDK.submitPolicyGrantResult(true, null);
                    }
                }).setNegativeButton("不同意", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        //取消按钮点击
                        dialog.dismiss();
                        // On the first refusal showTotal is 1, so the dialog is shown again and
                        // the count becomes 2. Refusing that one finishes the activity without
                        // saving anything.
                        if (showTotal == 2) {
                            finish();
                        } else {
                            showPrivacyDialog();
                        }
                    }
                }).show();

    }

    /**
     * Link span in the dialog text, drawn in colorPrimary without an underline. A click opens
     * WebViewActivity with the privacy policy URL when isPrivacy is true, and otherwise with the
     * registration clause URL.
     */
    private class TextPrivacyClick extends ClickableSpan {
        private boolean isPrivacy;

        public TextPrivacyClick(boolean isPrivacy) {
            this.isPrivacy = isPrivacy;
        }

        @Override
        public void updateDrawState(TextPaint ds) {//设置链接文字颜色
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            IntentUtil.startActivity(WelcomeActivity.this, WebViewActivity.class, new Intent()
                    .putExtra("url", isPrivacy ? URL.getInstance().privacyPolicy : URL.getInstance().registClause));
        }
    }

}
