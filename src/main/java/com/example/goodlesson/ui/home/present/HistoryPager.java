/*
 * Presenter for HistoryPrepareActivity that sends bookshelf, delete and create requests. Each
 * method hands the view's postRequest a URL from URL.getInstance(), parameters built by
 * ParamsUtil, a ResponseParser for the expected body type and a GetCallBack. The view therefore
 * both sends the request and, through getV(), receives the result. The list request lets the
 * caller choose the last postRequest flag, while delete and create pass true. Only the list
 * request reports failure, through loadFail; the others do nothing on fail.
 */
package com.example.goodlesson.ui.home.present;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.home.HistoryPrepareActivity;
import com.example.goodlesson.ui.home.bean.HistoryLessonsBean;
import com.example.goodlesson.utils.ParamsUtil;

public class HistoryPager extends XPresent<HistoryPrepareActivity> {


    /**
     * pageNo goes into the query and is handed back together with the parsed HistoryLessonsBean,
     * so fillBookShelfData receives the page number that the data belongs to.
     */
    public void bookShelf(boolean isLoadDialog,int pageNo,int pageSize){
        getV().postRequest(URL.getInstance().bookShelf,
                ParamsUtil.queryList(pageNo,pageSize),
                new ResponseParser<>(HistoryLessonsBean.class),
                new GetCallBack(){
                    @Override
                    public void succeed(Object o) {
                        getV().fillBookShelfData((HistoryLessonsBean) o,pageNo);
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                        getV().loadFail();
                    }
                },isLoadDialog);
    }

    public void courseware(String bookId,boolean isLoadDialog,int pageNo,int pageSize){

    }

    /**
     * On success the same bookId is passed to deletesucceed. deleteCourseware uses the same
     * callback, so the view gets only an id and not which kind of item was removed.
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
     * coursewareId is turned into parameters by ParamsUtil.deleteShareCourseware. The String body
     * is parsed but not used.
     */
    public void deleteCourseware(String coursewareId){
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
     *创建课件
     */
    public void createCourseware(String coursewareStageId){
        // coursewareStageId is turned into request params by ParamsUtil.resetCourseware. Only success
        // calls back, through the view's createCourseware.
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
