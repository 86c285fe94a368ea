package com.example.goodlesson.ui.use;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.dialog.ChagePassDialog;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;

/**
 * 我的: the teacher's name and phone, changing the password, and logging out.
 */
public class PersonalCenterActivity extends XActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_chage_pass)
    RelativeLayout rlChagePass;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitleName.setText(R.string.center_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvName.setText((String) SPUtils.get("teacher_name", ""));
        tvPhone.setText((String) SPUtils.get("phone", ""));
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.im_back, R.id.rl_chage_pass, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.rl_chage_pass:
                // A teacher who signed in by code has no old password to give.
                ChagePassDialog dialog = ChagePassDialog.newInstance((boolean) SPUtils.get("hasPassword", false));
                dialog.show(getSupportFragmentManager(), ChagePassDialog.class.getName());
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Ends the session on the server, forgets everything stored for the teacher and goes back to
     * the sign-in screen.
     */
    public void logout() {
        postRequest(URL.getInstance().logout, ParamsUtil.logout(), new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        SPUtils.clear();
                        IntentUtil.startFlagActivity(PersonalCenterActivity.this, LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }
}
