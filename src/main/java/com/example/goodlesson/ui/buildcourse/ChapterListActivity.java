/*
 * Lets the teacher pick a chapter of one book and returns the server's stage record for it to the
 * caller. initData loads the chapter list into a ChapterAdapter that is told the current chapter.
 * A tap posts the chosen chapter, and only on success is the reply set as the result and the
 * screen closed.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.adapter.ChapterAdapter;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.utils.ParamsUtil;

import java.util.Arrays;

/**
 * 选择章节: the book's chapters ("bookId"; "chapterId" is the current one). The chosen chapter's
 * stage comes back as RESULT_OK with "CoursewareStageBean".
 */
public class ChapterListActivity extends XActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ChapterAdapter mAdapter;
    /**
     * Read from the intent in initData and sent again when a chapter is chosen.
     */
    private String bookId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        textTitleName.setText(R.string.build_choose_chapter);
        // The current chapter id is null when the caller sends none.
        mAdapter = new ChapterAdapter(getIntent().getStringExtra("chapterId"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        postRequest(URL.getInstance().chapterList, ParamsUtil.chapterList(bookId),
                new ResponseParser<>(CoursewareBean.CoursewareStageBean[].class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        // Each list item is a CoursewareStageBean, and its chapterId is what a tap
                        // sends on.
                        mAdapter.setList(Arrays.asList((CoursewareBean.CoursewareStageBean[]) o));
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> chooseChapter(mAdapter.getItem(position).getChapterId()));
    }

    /**
     * Posts the book and chapter ids. The server replies with one CoursewareStageBean, which a
     * caller that started this screen for a result receives in onActivityResult.
     */
    private void chooseChapter(String chapterId) {
        postRequest(URL.getInstance().chapterChoose, ParamsUtil.teacherCoursewareStage(bookId, chapterId),
                new ResponseParser<>(CoursewareBean.CoursewareStageBean.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        // setResult must come before finish for the result to reach the caller.
                        setResult(RESULT_OK, new Intent().putExtra("CoursewareStageBean", (CoursewareBean.CoursewareStageBean) o));
                        finish();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        // Leaving by back sets no result, so the caller sees RESULT_CANCELED with no data.
        finish();
    }

    @Override
    public Object newP() {
        return null;
    }
}
