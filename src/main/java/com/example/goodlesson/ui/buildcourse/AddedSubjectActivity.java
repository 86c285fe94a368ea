/*
 * Lists the books the server offers. When one is tapped, it records that book as the teacher's
 * choice and returns to BuildNewDirectoryActivity. initData loads the list into a BookAdapter and
 * initListener hooks item taps to chooseBook. chooseBook is static so that BookListActivity can
 * run the same choose-and-return step.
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
import com.example.goodlesson.ui.buildcourse.adapter.BookAdapter;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.utils.ParamsUtil;

import java.util.Arrays;

/**
 * 添加教材: the books on offer; the chosen one becomes the teacher's current book and
 * BuildNewDirectoryActivity is brought back with it.
 */
public class AddedSubjectActivity extends XActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BookAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitleName.setText(R.string.build_add_book);
        // Passes null where BookListActivity passes the current book's id.
        mAdapter = new BookAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Posts an empty JSON object. The parser turns the reply into a BookInfoBean array, which
        // is why succeed casts to that array type before wrapping it in a fixed-size list for the
        // adapter.
        postRequest(URL.getInstance().filterDic, "{}", new ResponseParser<>(CoursewareBean.BookInfoBean[].class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        mAdapter.setList(Arrays.asList((CoursewareBean.BookInfoBean[]) o));
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @Override
    public void initListener() {
        // Reads the mAdapter built in initData, so it must run after initData. The item is looked
        // up by the tapped position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> chooseBook(this, mAdapter.getItem(position)));
    }

    /**
     * Records the book as chosen, then brings BuildNewDirectoryActivity back (FLAG_ACTIVITY_CLEAR_TOP
     * alone, as its onNewIntent expects) with "BookInfoBean".
     */
    static void chooseBook(XActivity activity, CoursewareBean.BookInfoBean book) {
        // Takes an XActivity rather than this class, so either list screen can post the request
        // and be finished. Every id and name of the book goes into the request body.
        activity.postRequest(URL.getInstance().chooseBook,
                ParamsUtil.chooseBook(book.getBookId(), book.getBookVolume(), book.getBookVolumeName(), book.getPublisherId(),
                        book.getPublisherName(), book.getSubjectId(), book.getSubjectName(), true),
                new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        Intent intent = new Intent(activity, BuildNewDirectoryActivity.class);
                        // The screen is opened only after the server accepts the choice. The bean
                        // travels as an extra, so its class must be Serializable or Parcelable.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("BookInfoBean", book);
                        activity.startActivity(intent);
                        // Finishing here also covers the case where BuildNewDirectoryActivity is
                        // not in the back stack, in which case CLEAR_TOP clears nothing.
                        activity.finish();
                    }

                    @Override
                    public void fail(ErrorInfo error) {
                    }
                }, true);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Object newP() {
        return null;
    }
}
