/*
 * Sends each request through the view's postRequest with an address from URL, a body from
 * ParamsUtil and a ResponseParser for the expected result type, then hands the parsed result to
 * one view method. Failures are dropped, except the 5002 case of createCourseware. getV() is
 * called again inside each callback, so the view is looked up when the response arrives, not when
 * the request is sent.
 */
package com.example.goodlesson.ui.buildcourse.present;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.BuildNewDirectoryActivity;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.utils.ParamsUtil;

/**
 * Requests of BuildNewDirectoryActivity. Results reach the view only through its callbacks.
 */
public class BuildDirectoryPager extends XPresent<BuildNewDirectoryActivity> {

    /**
     * The book and the stage of the chapter; an empty chapter id asks for the teacher's current
     * stage of the book, an empty book id for the teacher's current book.
     */
    public void findTeacherCoursewareStage(String bookId, String chapterId, boolean showDialog) {
        getV().postRequest(URL.getInstance().teacherCoursewareStage,
                ParamsUtil.teacherCoursewareStage(bookId, chapterId),
                new ResponseParser<>(CoursewareBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        // The whole stage goes to the view; nothing is kept in the presenter.
                        getV().fillData((CoursewareBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, showDialog);
    }

    /**
     * Whether the teacher has chosen a book before.
     */
    public void queryHistory() {
        // The body is the literal empty JSON object because this query takes no parameters, and
        // the answer is parsed as a Boolean.
        getV().postRequest(URL.getInstance().existsBooKSelectLog, "{}",
                new ResponseParser<>(Boolean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        getV().queryHistorySucceed((Boolean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    public void resetCourseware(String coursewareStageId) {
        getV().postRequest(URL.getInstance().resetCourseware,
                ParamsUtil.resetCourseware(coursewareStageId),
                new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        // The parsed String is ignored; success alone tells the view that the
                        // reset is done.
                        getV().resetCourseSucced();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    /**
     * Code 5002 is the server refusing because resources of the stage changed since they were
     * saved: the view offers to prepare the lesson again.
     */
    public void createCourseware(String coursewareStageId, boolean ignoreChange) {
        getV().postRequest(URL.getInstance().createCourseware,
                ParamsUtil.createCourseware(coursewareStageId, ignoreChange),
                new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        getV().createCourseware();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        // Only error code 5002 reaches the view. The stage id and the server
                        // message are passed along so the dialog can show the message and repeat
                        // the request for the same stage. Every other failure is silent.
                        if (error.getErrorCode() == 5002) {
                            getV().showContinueDialog(coursewareStageId, error.getErrorMsg());
                        }
                    }
                }, true);
    }
}
