/*
 * Posts the video list requests with false as the last flag and routes every list result through
 * one shared callback, so the screen handles famous-teacher pages and AI-teacher lists in the same
 * fillData. The click log is sent the same way, but with no callback.
 */
package com.example.goodlesson.ui.buildcourse.present;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XPresent;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.VideoPlayActivity;
import com.example.goodlesson.ui.buildcourse.bean.VieoPlayBean;
import com.example.goodlesson.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Requests of VideoPlayActivity. Every video list (one page of it) comes back through fillData;
 * a failed request hands over an empty list so the loading and load-more states end.
 */
public class VideoPlayPager extends XPresent<VideoPlayActivity> {

    private final GetCallBack listBack = new GetCallBack() {
        @Override
        public void succeed(Object o) {
            // The response is parsed as an array. Arrays.asList gives a fixed-size view, so it is
            // copied into an ArrayList that the screen may add to or remove from.
            getV().fillData(new ArrayList<>(Arrays.asList((VieoPlayBean[]) o)));
        }

        @Override
        public void fail(ErrorInfo error) {
            getV().fillData(new ArrayList<>());
        }
    };

    //名师课堂
    public void famousTeacherVideoList(String chapterId, int pageIndex, int pageSize) {
        getV().postRequest(URL.getInstance().famousTeacherVideoList,
                ParamsUtil.famousTeacherVideoList(chapterId, pageIndex, pageSize),
                new ResponseParser<>(VieoPlayBean[].class), listBack, false);
    }

    /**
     * AI老师: type 1 asks by the coursewares of a history courseware, type 3 by modules.
     */
    public void aiTeacherVideoList(int type, ArrayList<String> ids) {
        // Any type other than 1, not only 3, picks the module endpoint and the module parameters.
        getV().postRequest(type == 1 ? URL.getInstance().aiTeacherVideoList : URL.getInstance().aiTeacherVideoListByModule,
                type == 1 ? ParamsUtil.aiTeacherVideoList(ids) : ParamsUtil.aiTeacherVideoListByModule(ids),
                new ResponseParser<>(VieoPlayBean[].class), listBack, false);
    }

    public void addResClickLog(String chapterId, String modules, String sources, String resourceIds) {
        // A null callback is passed, so nothing here reacts to the log's result or failure.
        getV().postRequest(URL.getInstance().addResClickLog,
                ParamsUtil.addResClickLog(chapterId, modules, sources, resourceIds),
                new ResponseParser<>(String.class), null, false);
    }
}
