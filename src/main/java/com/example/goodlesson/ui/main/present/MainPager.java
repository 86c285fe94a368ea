package com.example.goodlesson.ui.main.present;

import com.example.goodlesson.Interface.DownCallBack;
import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.main.MainActivity;
import com.example.goodlesson.ui.main.bean.AppVersionBean;
import com.example.goodlesson.ui.main.bean.CoursewareCount;
import com.example.goodlesson.ui.main.bean.FamousSentenceBean;
import com.example.goodlesson.utils.ParamsUtil;

import java.io.File;

/**
 * Requests for MainActivity. Results go back only through its public callbacks; failures are
 * shown by XActivity.showError.
 */
public class MainPager extends XPresent<MainActivity> {

    public void todayDictum() {
        getV().getRequest(URL.getInstance().todayDictum,
                new ResponseParser<>(FamousSentenceBean.RecordsBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        getV().todayDictumSucceed((FamousSentenceBean.RecordsBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, false);
    }

    public void appVersion() {
        getV().getRequest(URL.getInstance().appVersion,
                new ResponseParser<>(AppVersionBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        getV().appVersion((AppVersionBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, false);
    }

    /**
     * Downloads the new package into the app's files under apk/, named after its version.
     */
    public void downloadVersion(AppVersionBean bean, DownCallBack callBack) {
        File dir = new File(getV().getExternalFilesDir(null), "apk");
        dir.mkdirs();
        String path = new File(dir, "goodlesson_" + bean.getVersionNum() + ".apk").getAbsolutePath();
        getV().downRequest(bean.getDownloadUrl(), path, callBack, false);
    }

    /**
     * Tells the server the teacher has seen the home guide.
     */
    public void teacherGuide() {
        getV().postRequest(URL.getInstance().teacherGuide, ParamsUtil.lastGuideStep(),
                new ResponseParser<>(String.class), null, false);
    }

    public void CoursewareCount() {
        getV().getRequest(URL.getInstance().coursewareCount,
                new ResponseParser<>(CoursewareCount.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        getV().fillCoursewareCount((CoursewareCount) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, false);
    }
}
