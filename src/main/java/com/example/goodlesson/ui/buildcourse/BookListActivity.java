/*
 * Shows the books the teacher picked before and lets them pick one again, clear that history, or
 * go add another. It shares the list layout with the other pickers but reveals the bottom bar of
 * clear and add buttons. loadBooks fills the adapter and runs again after a successful clear. Item
 * taps reuse AddedSubjectActivity.chooseBook.
 */
package com.example.goodlesson.ui.buildcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.goodlesson.utils.IntentUtil;

import java.util.Arrays;

/**
 * 我的教材: the books the teacher chose before ("bookId" is the current one). Choosing one returns
 * to BuildNewDirectoryActivity as AddedSubjectActivity does; the list can be cleared, and another
 * book added through AddedSubjectActivity.
 */
public class BookListActivity extends XActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private BookAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitleName.setText(R.string.build_my_books);
        lyBottom.setVisibility(View.VISIBLE);
        // The adapter gets the current book's id from the caller; it is null when the extra is
        // absent.
        mAdapter = new BookAdapter(getIntent().getStringExtra("bookId"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadBooks();
    }

    private void loadBooks() {
        // Asks for the selection history with an empty JSON body. The reply, as a BookInfoBean
        // array, is handed to setList.
        postRequest(URL.getInstance().listBoolSelectLog, "{}", new ResponseParser<>(CoursewareBean.BookInfoBean[].class),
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
        // Same path as on the add screen: the choice is posted, then BuildNewDirectoryActivity is
        // brought back and this screen is finished.
        mAdapter.setOnItemClickListener((adapter, view, position) -> AddedSubjectActivity.chooseBook(this, mAdapter.getItem(position)));
    }

    @OnClick({R.id.im_back, R.id.tv_clear, R.id.tv_add})
    public void onViewClicked(View view) {
        // One handler serves all three ids, and the binding routes each click here with its view.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_clear:
                // The list is reloaded only after the server confirms the clear, so the screen
                // then shows what the server still holds.
                postRequest(URL.getInstance().clearBoolSelectLog, "{}", new ResponseParser<>(String.class),
                        new GetCallBack() {
                            @Override
                            public void succeed(Object o) {
                                loadBooks();
                            }

                            @Override
                            public void fail(ErrorInfo error) {
                            }
                        }, true);
                break;
            case R.id.tv_add:
                // A book chosen there returns straight to BuildNewDirectoryActivity. CLEAR_TOP
                // also removes this screen when it sits above that activity.
                IntentUtil.startActivity(this, AddedSubjectActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
