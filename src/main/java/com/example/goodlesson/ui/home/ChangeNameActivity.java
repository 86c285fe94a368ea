/*
 * Lets the user rename either their own teacher user name or one courseware item, chosen by the
 * boolean extra "isChageUseName". initData fills the labels and the current name: from SPUtils in
 * user mode, or from a Parcelable "item" extra in courseware mode. Tapping tv_change trims the
 * input, rejects it if empty, then posts to teacherUpdate or renameById. On success it updates
 * local state: the saved teacher record, or the renamed bean plus a chageName event. It then
 * returns the new value to the caller with RESULT_OK and finishes.
 */
package com.example.goodlesson.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.constant.StaticValue;
import com.example.goodlesson.eventbus.HistoryPrepareEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.ui.home.bean.HistoryCourseBean;
import com.example.goodlesson.ui.login.bean.LoginBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;

/**
 * 重命名
 *
 */
public class ChangeNameActivity extends XActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.tv_left_ole_name)
    TextView tvLeftOleName;
    @BindView(R.id.tv_left_new_name)
    TextView tvLeftNewName;
    /**
     * Holds the "item" extra when it is a history record; it is what gets mutated, posted as an
     * event and returned on success.
     */
    private HistoryBean.RecordsBean mRecordsBean;
    /**
     * Set instead of mRecordsBean when "item" is a courseware entry; both stay null in user mode
     * or when "item" matches neither type.
     */
    private HistoryCourseBean.CoursewareVoListBean mCoursewareVoListBean;
    /**
     * Read once in initData, this flag picks the labels, the empty-input prompt and which endpoint
     * the rename goes to.
     */
    private boolean isChageUseName;
    /**
     * Id extra sent with the new name to renameById; it is null if the caller did not supply "id".
     */
    private String coursewareId;
    private String name;

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitleName.setText("重命名");

        // Defaults to false, so a caller that omits the extra gets courseware mode.
        isChageUseName = getIntent().getBooleanExtra("isChageUseName", false);
        if (isChageUseName) {
            tvLeftOleName.setText("原用户名:");
            tvLeftNewName.setText("新用户名:");

            // Reads the stored teacher name, with "" as the default for a missing key; it is
            // passed through CheckUtils before display.
            String oldName = (String) SPUtils.get("teacher_name", "");

            tvName.setText(CheckUtils.isEmptyString(oldName));
        } else {
            // If the extra is absent or is neither bean type, no bean is kept and tvName keeps its
            // layout text.
            Parcelable item = getIntent().getParcelableExtra("item");

            if (item instanceof HistoryBean.RecordsBean) {
                mRecordsBean = (HistoryBean.RecordsBean) item;
                tvName.setText(mRecordsBean.getName());
            } else if (item instanceof HistoryCourseBean.CoursewareVoListBean) {
                mCoursewareVoListBean = (HistoryCourseBean.CoursewareVoListBean) item;
                tvName.setText(mCoursewareVoListBean.getName());
            }

            coursewareId = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_name;
    }

    /**
     * Returning null means this screen supplies no presenter object to the base class.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.im_back, R.id.tv_change})
    public void onViewClicked(View view) {
        // Both ids reach this method through the @OnClick binding, so the default branch is not
        // hit from that binding.
        switch (view.getId()) {

            case R.id.im_back:

                finish();
                break;
            case R.id.tv_change:

                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", the prompt is shown and no request is sent.
                String newName = edName.getText().toString().trim();
                if (CheckUtils.isEmpty(newName)) {
                    T.show(isChageUseName ? " 请输入新的用户名" : "请输入新的课件名");
                    return;
                }

                // User-name mode sends null plus the new name through ParamsUtil.teacherUpdate and
                // parses the reply as a TeacherVoBean.
                if (isChageUseName) {
                    //编辑老师资料
                    postRequest(URL.getInstance().teacherUpdate, ParamsUtil.teacherUpdate(null, newName),
                            new ResponseParser<>(LoginBean.TeacherVoBean.class), new GetCallBack() {

                                @Override
                                public void succeed(Object o) {
                                    // The cast holds because the parser above was built for
                                    // TeacherVoBean. Saving the record keeps later reads of the
                                    // teacher data in step with the new name.
                                    StaticValue.saveTeacherVo((LoginBean.TeacherVoBean) o);
                                    T.show("修改成功");

                                    // The caller reads the new name from the "newName" extra of
                                    // this result.
                                    Intent intent = new Intent();
                                    intent.putExtra("newName", newName);
                                    setResult(RESULT_OK, intent);

                                    finish();
                                }

                                @Override
                                public void fail(ErrorInfo errorInfo) {

                                }
                            }, true);
                } else {
                    // Courseware mode sends coursewareId with the new name. The reply is parsed as
                    // a String and the success path does not read it.
                    postRequest(URL.getInstance().renameById, ParamsUtil.renameById(coursewareId, newName),
                            new ResponseParser<>(String.class), new GetCallBack() {

                                @Override
                                public void succeed(Object o) {
                                    T.show("修改成功");

                                    // The caller gets the renamed item through the result intent, the
                                    // history lists through the chageName event.
                                    if (mRecordsBean != null) {
                                        // The bean is changed in place, so the object in the event
                                        // and in the result intent both carry the new name.
                                        mRecordsBean.setName(newName);
                                        HistoryPrepareEvent.postHasData(HistoryPrepareEvent.Message.chageName, mRecordsBean);
                                    }

                                    // A courseware bean only gets its name set; no event is posted
                                    // for it.
                                    if (mCoursewareVoListBean != null) {
                                        mCoursewareVoListBean.setName(newName);
                                    }
                                    Intent intent = new Intent();
                                    // The key is "coursewareVoListBean" whichever bean is sent. A
                                    // history record wins when present, otherwise the courseware
                                    // bean goes, and that bean is null if "item" matched neither
                                    // type.
                                    intent.putExtra("coursewareVoListBean", CheckUtils.isNull(mRecordsBean) ? (Parcelable) mCoursewareVoListBean : (Parcelable) mRecordsBean);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void fail(ErrorInfo errorInfo) {

                                }
                            }, true);

                }


                break;
            default:
                break;
        }
    }

}
