/*
 * Drives a phone-number sign-up screen: the user asks for an SMS code, then submits phone, code
 * and a password typed twice. ButterKnife binds the fields in onCreate and sends taps on the three
 * clickable labels to onViewClicked, which switches on the view id. Sending a code starts a
 * countdown on the send-code label and posts the number with the REGISTER_USER purpose. Submitting
 * checks the inputs locally and posts them to the registration endpoint only if every check
 * passes.
 */
package com.example.goodlesson.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.login.bean.LoginBean;
import com.example.goodlesson.ui.login.present.ForgetPassPager;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.CountDownHelper;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.T;
import com.gyf.immersionbar.ImmersionBar;

public class RegisterActivity extends XActivity {


    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_chage)
    TextView tvChage;
    /**
     * Created in initData, started on each send-code tap and cancelled in onDestroy, so it must
     * exist before either of those runs.
     */
    private CountDownHelper mCountDownHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCountDownHelper = new CountDownHelper(tvSendCode, "发送验证码", 60, 1);
    }

    @Override
    public ForgetPassPager newP() {
        return new ForgetPassPager();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).reset().init();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code,R.id.tv_chage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_chage:
                // Each input is trimmed before it is checked, so a field of only spaces counts as
                // empty, and a password "abc " matches a confirmation "abc".
                String mobile1 = etMobile.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String pass = etPass.getText().toString().trim();
                String confirmPass = etConfirmPass.getText().toString().trim();
                // Checks run in screen order and stop at the first failure with a single toast:
                // empty phone, empty code, empty password, empty confirmation, then a mismatch.
                // The request is sent only when all five pass.
                if (CheckUtils.isEmpty(mobile1)) {
                    T.show("请输入手机号");
                    return;
                }
                if (CheckUtils.isEmpty(code)) {
                    T.show("请输入验证码");
                    return;
                }
                if (CheckUtils.isEmpty(pass)) {
                    T.show("请输入新密码");
                    return;
                }
                if (CheckUtils.isEmpty(confirmPass)) {
                    T.show("请再次输入新密码");
                    return;
                }
                if (!pass.equals(confirmPass)) {
                    T.show("两次密码不一致");
                    return;
                }
                // Arguments are in the order code, phone, password, matching registerByPhone's
                // parameters.
                registerByPhone(code,mobile1,pass);
                break;
            case R.id.tv_send_code:
                String mobile = etMobile.getText().toString().trim();
                if (CheckUtils.isEmpty(mobile)) {
                    T.show("请输入手机号");
                    return;
                }
                // The countdown starts before the request is posted, and neither callback resets
                // it.
                mCountDownHelper.start();
                sendVerificationCode(mobile);
                break;
        }
    }

    /**
     * Posts the phone number with the REGISTER_USER purpose. The reply is parsed as LoginBean, but
     * neither callback reads it.
     */
    public void sendVerificationCode(String phoneNumber) {
        postRequest(URL.getInstance().sendVerificationCode,
                ParamsUtil.sendVerificationCode(phoneNumber,"REGISTER_USER"),
                new ResponseParser<>(LoginBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {

                    }

                    @Override
                    public void fail(ErrorInfo error) {

                    }
                }, false);
    }


    //手机号注册
    public void registerByPhone(String phoneCode,String phone,String password) {
        // Sends code, phone and password as built by ParamsUtil.forgetPassword. The reply is
        // parsed as a String, and success only shows a toast while the user stays on this screen.
        postRequest(URL.getInstance().registerByPhone,
                ParamsUtil.forgetPassword(phoneCode,phone, password),
                new ResponseParser<>(String.class),
                new GetCallBack() {

                    @Override
                    public void succeed(Object o) {
                        T.show("注册成功");

                    }

                    @Override
                    public void fail(ErrorInfo error) {

                    }
                }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label once the screen is destroyed.
        mCountDownHelper.cancel();
    }
}
