/*
 * Presenter for HistoryCoursewareActivity. Every method posts through the view's postRequest with
 * a URL from URL.getInstance(), ParamsUtil parameters, a typed ResponseParser and a GetCallBack
 * that reports back via getV(). Results go to a few view callbacks: fillBookShelfData for both
 * list requests, deletesucceed for both deletions, and shareCourseware or createCourseware for the
 * rest. Only the two list requests call loadFail. Deletion, sharing and creation do nothing on
 * failure, and each passes true as the last postRequest flag.
 */
package com.example.goodlesson.ui.home.present;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.home.HistoryCoursewareActivity;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.ui.home.bean.HistoryLessonsBean;
import com.example.goodlesson.utils.ParamsUtil;

/**
 * Same requests as HistoryPager, but for HistoryCoursewareActivity. Bookshelf and courseware lists
 * both reach the view as a HistoryBean page, and no page number is passed back.
 */
public class HistoryPager2 extends XPresent<HistoryCoursewareActivity> {


    /**
     * Only the paged teacherBookShelf is used; the customized courseware total is not shown here.
     * Failure calls loadFail.
     */
    public void bookShelf(boolean isLoadDialog,int pageNo,int pageSize){
        getV().postRequest(URL.getInstance().bookShelf,
                ParamsUtil.queryList(pageNo,pageSize),
                new ResponseParser<>(HistoryLessonsBean.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        // The wrapper is unpacked here, and whatever getTeacherBookShelf holds,
                        // including null, is handed on to the view.
                        getV().fillBookShelfData(((HistoryLessonsBean) o).getTeacherBookShelf());
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        getV().loadFail();
                    }
                },isLoadDialog);
    }

    /**
     * Works like HistoryPager.deleteBook: success reports the bookId through deletesucceed, and
     * failure is ignored.
     */
    public void deleteBook(String bookId){
        getV().postRequest(URL.getInstance().deleteBook,
                ParamsUtil.deleteBook(bookId),
                new ResponseParser<>(String.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().deletesucceed(bookId);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                },true);
    }

    /**
     * 课件数据
     */
    public void courseware(String bookId,boolean isLoadDialog,int pageNo,int pageSize){
        // bookId is sent along with pageNo and pageSize through ParamsUtil.coursewareList. The
        // parsed page reaches the same fillBookShelfData as bookShelf, and no page number comes
        // with it.
        getV().postRequest(URL.getInstance().courseware,
                ParamsUtil.coursewareList(bookId,pageNo,pageSize),
                new ResponseParser<>(HistoryBean.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().fillBookShelfData((HistoryBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        getV().loadFail();
                    }
                },isLoadDialog);
    }

    public void deleteCourseware(String coursewareId){
        // The parsed String body is not used. Success only hands the coursewareId to
        // deletesucceed, the same callback that deleteBook uses.
        getV().postRequest(URL.getInstance().deleteCourseware,
                ParamsUtil.deleteShareCourseware(coursewareId),
                new ResponseParser<>(String.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().deletesucceed(coursewareId);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                },true);
    }


    /**
     * coursewareId 课件id
     */
    public void shareByIdCourseware(String coursewareId){
        // Params are built with the same deleteShareCourseware helper as the delete request, keyed
        // by coursewareId. The result is parsed as HistoryBean and passed to shareCourseware.
        // Failure gives no callback.
        getV().postRequest(URL.getInstance().shareById,
                ParamsUtil.deleteShareCourseware(coursewareId),
                new ResponseParser<>(HistoryBean.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().shareCourseware((HistoryBean) o);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                },true);
    }

    /**
     *创建课件
     */
    public void createCourseware(String coursewareStageId){
        // Same request as HistoryPager.createCourseware: coursewareStageId goes through
        // ParamsUtil.resetCourseware, and only success calls the view's createCourseware, with no
        // data.
        getV().postRequest(URL.getInstance().createCourseware,
                ParamsUtil.resetCourseware(coursewareStageId),
                new ResponseParser<>(String.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().createCourseware();
                    }
                    @Override
                    public void fail(ErrorInfo error) {
                    }
                },true);
    }


}
