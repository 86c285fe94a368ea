/*
 * Handles sign-in for a teacher by phone number plus either a password or an SMS code. One click
 * handler reads and checks the input, then hands it to the LoginPager presenter. The tv_switch
 * click swaps between the two modes. loginSucceed stores what the server returned and moves on to
 * MainActivity. A countdown helper attached to the send-code text runs after a code is requested
 * and is cancelled when the screen is destroyed.
 */
package com.example.goodlesson.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.goodlesson.R;
import com.example.goodlesson.constant.StaticValue;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.ui.login.bean.LoginBean;
import com.example.goodlesson.ui.login.present.LoginPager;
import com.example.goodlesson.ui.main.MainActivity;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.CountDownHelper;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;

/**
 * Sign-in screen: phone and password, or phone and SMS code. On success the token and the teacher
 * are stored and the home screen opens.
 */
public class LoginActivity extends XActivity<LoginPager> {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ly_pass)
    LinearLayout lyPass;
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Created in initData and cancelled in onDestroy; it drives the tvSendCode text during the
     * wait after a code request.
     */
    private CountDownHelper mCountDownHelper;
    /**
     * True signs in with the SMS code, false with the password.
     */
    private boolean isCodeLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCountDownHelper = new CountDownHelper(tvSendCode, "发送验证码", 60, 1);
        // Prefills the number saved under "phone"; with nothing saved the field is set to an empty
        // string.
        etMobile.setText((String) SPUtils.get("phone", ""));
    }

    @Override
    public LoginPager newP() {
        return new LoginPager();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_login, R.id.tv_send_code, R.id.tv_switch, R.id.tv_register})
    public void onViewClicked(View view) {
        // Read and trimmed on every click, including switch and register, which never use it.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_switch:
                // Each tap flips the mode, and the two rows and the label are set from the new
                // value, so they always change together.
                isCodeLogin = !isCodeLogin;
                lyPass.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                lyCode.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                tvSwitch.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_register:
                IntentUtil.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_send_code:
                if (CheckUtils.isEmpty(mobile)) {
                    T.show("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent and keeps running whatever the
                // reply is, so a failed send still has to wait for it to end.
                mCountDownHelper.start();
                getP().sendVerificationCode(mobile);
                break;
            case R.id.tv_login:
                if (CheckUtils.isEmpty(mobile)) {
                    T.show("请输入手机号");
                    return;
                }
                // Only the field of the current mode is read and checked; text left in the other
                // field is ignored.
                if (isCodeLogin) {
                    String code = etCode.getText().toString().trim();
                    if (CheckUtils.isEmpty(code)) {
                        T.show("请输入验证码");
                        return;
                    }
                    getP().loginByVerificationCode(code, mobile);
                } else {
                    // The password is trimmed too, so leading or trailing spaces never reach the
                    // server.
                    String pass = etPass.getText().toString().trim();
                    if (CheckUtils.isEmpty(pass)) {
                        T.show("请输入密码");
                        return;
                    }
                    getP().loginByPasswd(pass, mobile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the token (sent as the Authorization header from now on) and the teacher, then opens
     * the home screen.
     */
    public void loginSucceed(LoginBean loginBean) {
        // The token is saved before the home screen opens, so that screen can read it from
        // SPUtils.
        SPUtils.put("token", loginBean.getToken());
        StaticValue.saveTeacherVo(loginBean.getTeacherVo());
        IntentUtil.startActivity(this, MainActivity.class);
        // Finishing removes the login screen, so Back from the home screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the helper from updating tvSendCode after the activity is gone.
        mCountDownHelper.cancel();
    }
}
