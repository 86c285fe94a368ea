package com.example.goodlesson.ui.login.present;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.ui.login.bean.LoginBean;
import com.example.goodlesson.utils.ParamsUtil;

/**
 * Requests for LoginActivity. A successful login goes back through loginSucceed; failures are
 * shown by XActivity.showError.
 */
public class LoginPager extends XPresent<LoginActivity> {

    private final GetCallBack loginBack = new GetCallBack() {
        @Override
        public void succeed(Object o) {
            getV().loginSucceed((LoginBean) o);
        }

        @Override
        public void fail(ErrorInfo error) {
        }
    };

    public void loginByPasswd(String password, String mobile) {
        getV().postRequest(URL.getInstance().loginByPasswd,
                ParamsUtil.loginByPasswd(password, mobile),
                new ResponseParser<>(LoginBean.class), loginBack, true);
    }

    public void loginByVerificationCode(String code, String mobile) {
        getV().postRequest(URL.getInstance().loginByVerificationCode,
                ParamsUtil.loginByVerificationCode(code, mobile),
                new ResponseParser<>(LoginBean.class), loginBack, true);
    }

    public void sendVerificationCode(String mobile) {
        getV().postRequest(URL.getInstance().sendVerificationCode,
                ParamsUtil.sendVerificationCode(mobile, "LOGIN_USER"),
                new ResponseParser<>(String.class), null, false);
    }
}
