/*
 * Runs a three-step lesson preparation flow for one textbook chapter: teaching guidance, then
 * module courseware, then a test. On start it reads a bookId from the intent and asks the
 * presenter for the teacher's courseware stage. The public fillData takes the loaded
 * CoursewareBean, stores it, and sets each step row's text, finished flag and clickable flag, plus
 * the colours of the create button. Tapping a row opens its screen only when the row is clickable;
 * otherwise it shows the row's text as a toast. Activity results, onNewIntent and EventBus events
 * either change the stored bean and call fillData again, or send a new query to the presenter.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.BaseDialogFragment;
import com.example.goodlesson.dialog.BuildDirectoryFirstAnswerDialog;
import com.example.goodlesson.dialog.BuildDirectoryFirstChapterDialog;
import com.example.goodlesson.dialog.BuildDirectoryFirstGuidanceDialog;
import com.example.goodlesson.dialog.BuildDirectoryFirstModuleDialog;
import com.example.goodlesson.dialog.DialogTool;
import com.example.goodlesson.eventbus.BuildDirectoryEvent;
import com.example.goodlesson.greendao.SaveModuleBeanDao;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.popWindowHelp.PopWindowHelp;
import com.example.goodlesson.ui.buildcourse.adapter.BuildNewCourseAdapter;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.example.goodlesson.ui.buildcourse.bean.SaveModuleBean;
import com.example.goodlesson.ui.buildcourse.present.BuildDirectoryPager;
import com.example.goodlesson.ui.home.HistoryCoursewareActivity;
import com.example.goodlesson.ui.home.bean.HistoryBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.GlideUtils;
import com.example.goodlesson.utils.GreenDaoManager;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;
import com.example.goodlesson.utils.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新的备课流程
 */
public class BuildNewDirectoryActivity extends XActivity<BuildDirectoryPager> {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_bookVersion_bookVolume)
    TextView tvBookVersionBookVolume;
    @BindView(R.id.img_chage)
    TextView imgChage;
    @BindView(R.id.ly_grade)
    RelativeLayout lyGrade;
    @BindView(R.id.tv_gradeName_subjectName)
    TextView tvGradeNameSubjectName;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_gradeName)
    TextView tvGradeName;
    @BindView(R.id.tv_subjectName)
    TextView tvSubjectName;
    @BindView(R.id.tv_bookVersion)
    TextView tvBookVersion;
    @BindView(R.id.tv_bookVolumeName)
    TextView tvBookVolumeName;
    @BindView(R.id.chang_chapter)
    TextView changChapter;
    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_need_know)
    TextView tvNeedKnow;
    /**
     * One HistoryBean per step row, in the order of R.array.build_course. fillData changes these
     * beans, reaching them through this list and through the adapter's getData(), and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<HistoryBean> mArrayList = new ArrayList<>();
    //科目、章节、检测题页面的请求码
    private static final int REQUEST_SUBJECT_CODE=11;
    /**
     * Request code passed by goChapter and matched in onActivityResult, where the returned stage
     * replaces the current one.
     */
    private static final int REQUEST_CHAPTER_CODE=12;
    /**
     * Used only when the test is not yet submitted. Its result marks the stage as submitted in
     * place, without a new query.
     */
    private static final int REQUEST_ANSWER_CODE=13;
    /**
     * Holds the last dialog built by showAgainDialog or createCourseware, so that mOnClickListener
     * can dismiss it before acting on a button.
     */
    private  IDialog mDialog;
    /**
     * Indexed in parallel with R.array.build_course in initData. That array can have at most three
     * entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] noCheckImage = {R.mipmap.buil_directory_no_check1, R.mipmap.buil_directory_no_check2, R.mipmap.buil_directory_no_check3};
    private int[] checkImage = {R.mipmap.buil_directory_check1, R.mipmap.buil_directory_check2, R.mipmap.buil_directory_check3};
    /**
     * Set only by fillData and null until the first result arrives. The click and dialog handlers
     * check it before use.
     */
    private CoursewareBean mCoursewareBean;
    private BuildNewCourseAdapter mBuildNewCourseAdapter;
    /**
     * Starts as the intent's "bookId" and is then overwritten by fillData with the loaded book's
     * id. Later queries and the saved-module lookup use it.
     */
    private String bookId;
    /**
     * Read once in initData, defaulting to "". It is part of the key for the locally saved module
     * draft.
     */
    private String teacherId;
    /**
     * The four guide dialogs are kept in fields so that their submit callbacks can dismiss them
     * before navigating.
     */
    private BuildDirectoryFirstChapterDialog mBuildDirectoryFirstChapterDialog;
    private BuildDirectoryFirstModuleDialog mBuildDirectoryFirstModuleDialog;
    private BuildDirectoryFirstAnswerDialog mBuildDirectoryFirstAnswerDialog;
    private BuildDirectoryFirstGuidanceDialog mBuildDirectoryFirstGuidanceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_new_course;
    }

    @Override
    public BuildDirectoryPager newP() {
        return new BuildDirectoryPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets and reapplies the immersive status bar. ButterKnife.bind then fills the @BindView
        // fields that the rest of the class uses.
        ImmersionBar.with(this).reset().init();
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each row pairs a step string with the checked and unchecked images at the same index, a
        // placeholder text and two false flags. Taps therefore only toast until fillData sets the
        // rows.
        String[] stringArray = getResources().getStringArray(R.array.build_course);
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        for (int i = 0; i < stringArray.length; i++) {
            HistoryBean historyBean = new HistoryBean(stringArray[i], checkImage[i], noCheckImage[i], "选择科目", false, false);
            mArrayList.add(historyBean);
        }
        teacherId = (String) SPUtils.get("teacher_id", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBuildNewCourseAdapter = new BuildNewCourseAdapter(mArrayList);
        recyclerView.setAdapter(mBuildNewCourseAdapter);
        // Paint.setFlags replaces every paint flag with just the underline, so anti-aliasing has
        // to be switched on again afterwards. The same pair of calls is repeated for each
        // underlined link.
        tvNeedKnow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNeedKnow.getPaint().setAntiAlias(true);
        imgChage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        imgChage.getPaint().setAntiAlias(true);
        // Only the two "change" links get fake bold; the "need to know" link is underlined only.
        imgChage.getPaint().setFakeBoldText(true);
        changChapter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        changChapter.getPaint().setAntiAlias(true);
        changChapter.getPaint().setFakeBoldText(true);
        // Starts the first load for the intent's bookId with an empty chapter id. Until the result
        // arrives, the rows keep their placeholders.
        getP().findTeacherCoursewareStage(bookId, "", true);

    }

    @Override
    public void initListener() {
        // The list position selects the step. A row that is not clickable toasts its own content,
        // which fillData set to the reason. For example, a stage with guidance references but no
        // guide duration and no courseware leaves row 1 with "请完成教学指导", and tapping it shows that
        // text.
        mBuildNewCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HistoryBean historyBean = (HistoryBean) adapter.getItem(position);
                switch (position) {
                    // 流程可点击时进入对应页面，否则toast提示

                    case 0://教学指导
                        if (historyBean.isSureclick()) {
                            // true makes a stage with no guidance references show a toast. The
                            // guide dialog path passes false, which stays silent.
                            goTeachGuidance(true);
                        } else {
                            T.show(historyBean.getContent());
                        }
                        break;
                    case 1://模块课件
                        if (historyBean.isSureclick()) {
                            goModule();
                        } else {
                            T.show(historyBean.getContent());
                        }
                        break;
                    case 2://检测题
                        if (historyBean.isSureclick()) {
                            goAnswer();
                        } else {
                            T.show(historyBean.getContent());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with EventBus so that onEvent receives BuildDirectoryEvent.
        return true;
    }

    /**
     * Opens TeachGuidanceActivity with the first teaching reference of the current stage.
     * isTwoLook is true when teachingGuideDuration is not null; for example, it is "1000" after a
     * guidance event. The stage is read without a null check. Both callers reach this only after
     * fillData has found a stage, because row 0 is made clickable, and the guidance dialog is
     * shown, only in that branch.
     */
    private void goTeachGuidance(boolean judgeShow) {
        CoursewareBean.CoursewareStageBean coursewareStage = mCoursewareBean.getCoursewareStage();
        if (!CheckUtils.isEmpty(coursewareStage.getTeachingReferenceList()) ) {
            ModuleListBean.TeachingReferenceListBean teachingReferenceListBean = coursewareStage.getTeachingReferenceList().get(0);
            IntentUtil.startActivity(this, TeachGuidanceActivity.class, new Intent()
                    .putExtra("teachingReference", teachingReferenceListBean)
                    .putExtra("bookId", bookId)
                    .putExtra("isDirectoryEnter", true)
                    .putExtra("coursewareStageId", coursewareStage.getId())
                    .putExtra("isTwoLook", CheckUtils.isNull(coursewareStage.getTeachingGuideDuration()) ? false : true));
        }else if(judgeShow){
            // Shown only when judgeShow is true and the stage has no teaching references.
            T.show("教学指导正在完善中，先完成【模块化备课】吧");

        }
    }


    /**
     * Status 2 means the test was submitted, so the preview page opens as a plain activity. Any
     * other status opens the test page for a result, which onActivityResult uses to mark the stage
     * submitted. Both URLs are built by appending the query pairs directly to the base string,
     * without encoding. For example, stage "s1", book "b2" and chapter "c3" give preview +
     * "coursewareStageId=s1&bookId=b2&chapterId=c3". The test URL puts bookId first.
     */
    private void goAnswer() {

        if(!CheckUtils.isNull(mCoursewareBean.getCoursewareStage())){
            CoursewareBean.CoursewareStageBean coursewareStageBean = mCoursewareBean.getCoursewareStage();
                if(mCoursewareBean.getCoursewareStage().getStatus()==2){
                    String preClassTestPreview = URL.getInstance().preClassTestPreview;
                    String coursewareStageId=coursewareStageBean.getId();
                    // This local bookId comes from the loaded book info and hides the field of the
                    // same name inside this block.
                    String bookId=mCoursewareBean.getBookInfo().getBookId();
                    String chapterId=coursewareStageBean.getChapterId();
                    String url=preClassTestPreview+"coursewareStageId="+coursewareStageId+"&bookId="+bookId+"&chapterId="+chapterId;
                    IntentUtil.startActivity(this,WebViewActivity.class,new Intent().putExtra("url",url));
                }else {
                    String url=  URL.getInstance().preClassTest+"bookId="+mCoursewareBean.getBookInfo().getBookId()+"&chapterId="+
                            coursewareStageBean.getChapterId()+"&coursewareStageId="+coursewareStageBean.getId();
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivityForResult(intent,REQUEST_ANSWER_CODE);
                }

        }

    }

    /**
     * Opens the module list with the book, chapter and stage identifiers and both chapter names.
     * The activity is not started for a result.
     */
    private void goModule() {
        if(!CheckUtils.isNull(mCoursewareBean.getCoursewareStage())){
            CoursewareBean.CoursewareStageBean coursewareStage = mCoursewareBean.getCoursewareStage();
            IntentUtil.startActivity(this, ModuleListActivity.class,new Intent()
                    .putExtra("bookId",mCoursewareBean.getBookInfo().getBookId())
                    .putExtra("chapterId",coursewareStage.getChapterId())
                    .putExtra("coursewareStageId",coursewareStage.getId())
                    .putExtra("chapterName",coursewareStage.getChapterName())
                    .putExtra("parentChapterName",coursewareStage.getParentChapterName()));

        }

    }

    /**
     * Needs loaded book info. It sends the current chapter id, or "" when there is no stage yet,
     * so the chapter list can start from that chapter. The choice comes back through
     * REQUEST_CHAPTER_CODE.
     */
    private void goChapter() {
        if(!CheckUtils.isNull(mCoursewareBean)&&!CheckUtils.isNull(mCoursewareBean.getBookInfo())){
            Intent intent = new Intent(this, ChapterListActivity.class);
            intent.putExtra("chapterId", CheckUtils.isNull(mCoursewareBean.getCoursewareStage())?"": mCoursewareBean.getCoursewareStage().getChapterId());
            intent.putExtra("bookId", mCoursewareBean.getBookInfo().getBookId());
            startActivityForResult(intent,REQUEST_CHAPTER_CODE);
        }
    }

    /**
     * Shows the redo dialog only for a finished row and returns whether it was shown. All three
     * dialog buttons share mOnClickListener, which first dismisses the dialog stored in mDialog.
     */
    private boolean showAgainDialog(HistoryBean historyBean) {
        if (historyBean.isFinish()) {
            DialogTool.getInstance().showAgainDialog(this, new IDialog.OnBuildListener() {
                @Override
                public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                    mDialog = dialog;
                    TextView tvAgain = view.findViewById(R.id.tv_again);
                    TextView tvContinue = view.findViewById(R.id.tv_continue);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    tvAgain.setOnClickListener(mOnClickListener);
                    tvContinue.setOnClickListener(mOnClickListener);
                    tvCancel.setOnClickListener(mOnClickListener);

                }
            });
            return true;
        }
        return false;
    }

    /**
     * Shared by the redo dialog and the finish dialog. The dialog is always dismissed first. Only
     * tv_again and tv_history_course start further work; tv_continue, tv_cancel and
     * tv_continue_finish just close the dialog.
     */
    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!CheckUtils.isNull(mDialog)) {
                mDialog.dismiss();
            }
            switch (view.getId()) {
                case R.id.tv_again:
                    if (CheckUtils.isNull(mCoursewareBean) || CheckUtils.isNull(mCoursewareBean.getCoursewareStage()))
                        return;
                    // Asks the presenter to reset the current stage; resetCourseSucced handles the
                    // success case.
                    getP().resetCourseware(mCoursewareBean.getCoursewareStage().getId());
                    break;
                case R.id.tv_history_course:
                    if (CheckUtils.isNull(mCoursewareBean)) return;
                    CoursewareBean.BookInfoBean bookInfo = mCoursewareBean.getBookInfo();
                    Intent intent = new Intent();
                    // For example, grade "G", subject "S", version "V" and volume "U" give
                    // shareContent "G-S-V-U" and name "GSU". The name leaves out the publisher
                    // version.
                    String shareContent = bookInfo.getGradeName() + "-" +
                            bookInfo.getSubjectName() + "-" +
                            bookInfo.getPublisherVersionName() + "-" +
                            bookInfo.getBookVolumeName();
                    intent.putExtra("shareContent", shareContent);
                    intent.putExtra("bookId", bookInfo.getBookId());
                    intent.putExtra("name", bookInfo.getGradeName() + bookInfo.getSubjectName() + bookInfo.getBookVolumeName());
                    IntentUtil.startActivity(BuildNewDirectoryActivity.this, HistoryCoursewareActivity.class, intent);
                    break;

            }
        }
    };

    /**
     * Handles the header and footer controls bound by ButterKnife. Each case checks its own
     * conditions, because the bean may not be loaded yet.
     */
    @OnClick({R.id.image_back, R.id.img_chage, R.id.tv_create, R.id.tv_need_know, R.id.ly_grade, R.id.chang_chapter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:

                finish();
                break;
            case R.id.ly_grade:
            case R.id.img_chage:
                // Both the grade area and the change link ask whether the teacher has subjects;
                // queryHistorySucceed below picks the next screen from that answer.
                getP().queryHistory();
                break;
            case R.id.chang_chapter:
                if(CheckUtils.isNull(mCoursewareBean)||CheckUtils.isNull(mCoursewareBean.getBookInfo())){
                    T.show("请选择科目");

                }else {
                    goChapter();

                }
                break;
            case R.id.tv_create:
                // Creating does nothing without a stage that has courseware. It also does nothing
                // unless the status is 2, the same state in which fillData turns the button
                // yellow.
                if (CheckUtils.isNull(mCoursewareBean) || CheckUtils.isNull(mCoursewareBean.getCoursewareStage())||
                CheckUtils.isNull(mCoursewareBean.getCoursewareStage().getCourseware())) return;
                if (mCoursewareBean.getCoursewareStage().getStatus()==2) {
                    getP().createCourseware(mCoursewareBean.getCoursewareStage().getId(), false);

                }
                break;
            case R.id.tv_need_know:
                IntentUtil.startActivity(this, WebViewActivity.class, new Intent().
                        putExtra("url", URL.getInstance().prepareLessonTips));
                break;
            default:
                break;
        }
    }

    /**
     * Marks the first course build as done, deletes the saved module draft for this book, chapter
     * and teacher, and shows the finish dialog. The stage is queried again from inside the
     * dialog's build callback with false, so the rows refresh while the dialog is up.
     */
    public void createCourseware() {
        SaveModuleBean saveModuleBean = getSaveModuleBean();
        UserGuideStorage.getInstance().setCurrentPhoneFirstBuildCourse(true);
        if (!CheckUtils.isNull(saveModuleBean)) {
            GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao().deleteByKey(saveModuleBean.getId());
        }
        DialogTool.getInstance().showCourseFinishDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                getP().findTeacherCoursewareStage(bookId, "", false);
                mDialog = dialog;
                View tv_history_course = view.findViewById(R.id.tv_history_course);
                TextView tv_finish_course = view.findViewById(R.id.tv_continue_finish);
                tv_finish_course.setOnClickListener(mOnClickListener);
                tv_history_course.setOnClickListener(mOnClickListener);
            }
        });

    }

    /**
     * Single-button prompt whose positive action resets the given stage. setAnimStyle(-1) is
     * passed as it stands.
     */
    public void showContinueDialog(String coursewareStageId, String content) {
        new SYDialog.Builder(this)
                .setTitle(getString(R.string.warm_prompt))
                .setDialogView(R.layout.layout_single_dialog_default)
                .setAnimStyle(-1)
                .setContent(content)
                .setPositiveButton(getString(R.string.again_create), new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        getP().resetCourseware(coursewareStageId);
                    }
                })
                .show();
    }

    /**
     * Looks up the draft by bookId, the current stage's chapterId and teacherId. It returns null
     * when no stage is loaded or no row matches. greenDAO's unique() throws if more than one row
     * matches.
     */
    private SaveModuleBean getSaveModuleBean() {
        if (CheckUtils.isNull(mCoursewareBean) || CheckUtils.isNull(mCoursewareBean.getCoursewareStage()))
            return null;
        return getModuleDao().queryBuilder().where(SaveModuleBeanDao.Properties.BookId.eq(bookId),
                SaveModuleBeanDao.Properties.ChapterId.eq(mCoursewareBean.getCoursewareStage().getChapterId()),
                SaveModuleBeanDao.Properties.Teacher_id.eq(teacherId)).unique();
    }

    private SaveModuleBeanDao getModuleDao() {
        return GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao();

    }

    /**
     * After a reset, the local draft for the chapter is deleted and the stage is loaded again, so
     * fillData redraws the rows from the server state.
     */
    public void resetCourseSucced() {
        SaveModuleBean saveModuleBean = getSaveModuleBean();
        if (!CheckUtils.isNull(saveModuleBean)) {
            GreenDaoManager.getInstance().getSession().getSaveModuleBeanDao().deleteByKey(saveModuleBean.getId());
        }
        getP().findTeacherCoursewareStage(bookId, "", true);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.FLAG_ACTIVITY_CLEAR_TOP==intent.getFlags()){
            boolean isAgainLesson = intent.getBooleanExtra("isAgainLesson", false);
            boolean isSaveCourseware = intent.getBooleanExtra("isSaveCourseware", false);
            CoursewareBean.BookInfoBean bookInfoBean= intent.getParcelableExtra("BookInfoBean");
            if (isAgainLesson&&!CheckUtils.isNull(mCoursewareBean.getBookInfo())){
                getP().findTeacherCoursewareStage(mCoursewareBean.getBookInfo().getBookId(), "", true);
            }
            if (!CheckUtils.isNull(bookInfoBean)){
                getP().findTeacherCoursewareStage(bookInfoBean.getBookId(), "", true);

            }
            // A saved courseware reloads the same chapter by passing its chapter id instead of "".
            if (isSaveCourseware&&!CheckUtils.isNull(mCoursewareBean)&&!CheckUtils.isNull(mCoursewareBean.getCoursewareStage()))
            {
                getP().findTeacherCoursewareStage(mCoursewareBean.getBookInfo().getBookId(), mCoursewareBean.getCoursewareStage().getChapterId(), true);

            }
        }



    }

    /**
     * Without any subject, the teacher is sent to add one. Otherwise the book list opens with the
     * current bookId.
     */
    public void queryHistorySucceed(boolean isHavaSubject){

        if (!isHavaSubject){
            startActivity(new Intent(BuildNewDirectoryActivity.this, AddedSubjectActivity.class));
        }else {
            Intent intent=new Intent(BuildNewDirectoryActivity.this, BookListActivity.class);
            intent.putExtra("bookId",bookId);
            startActivity(intent);
        }

    }

    /**
     * Rebuilds the whole screen from the bean. It is called for fresh loads and also after local
     * edits to the stage, so every branch sets all the row fields it depends on.
     */
    public void fillData(CoursewareBean coursewareBean) {
        mCoursewareBean = coursewareBean;
        /**初始化布局状态*/
        tvCreate.setTextColor(getResources().getColor(R.color.build_glay));
        tvCreate.setBackgroundResource(R.drawable.login_glay_button);
        if (!CheckUtils.isNull(mCoursewareBean.getBookInfo())) {
            //找到教材 第一次选择教材结束 填充数据
            UserGuideStorage.getInstance().setFirstAddSubject(false);
            CoursewareBean.BookInfoBean bookInfo = mCoursewareBean.getBookInfo();
            GlideUtils.loadNoIameg(this, bookInfo.getBookCoverUrl(), imgBg);
            // For example, grade "G" and subject "S" show "G-S".
            tvGradeNameSubjectName.setText(bookInfo.getGradeName() + "-" + bookInfo.getSubjectName());
            // When either shown value is empty, the two parts are joined without a dash.
            if (CheckUtils.isEmpty(bookInfo.getPublisherVersionName()) || CheckUtils.isEmpty(bookInfo.getBookVolumeName())) {
                tvBookVersionBookVolume.setText(CheckUtils.isEmptyString(bookInfo.getPublisherVersionName()) + CheckUtils.isEmptyString(bookInfo.getBookVolumeName()));

            } else {
                tvBookVersionBookVolume.setText(bookInfo.getPublisherVersionName() + "-" + bookInfo.getBookVolumeName());

            }
            // From here on, queries and the draft lookup use the loaded book rather than the
            // intent's bookId.
            bookId = bookInfo.getBookId();
            tvGradeName.setText(bookInfo.getGradeName());
            tvSubjectName.setText(bookInfo.getSubjectName());
            tvBookVersion.setText(bookInfo.getPublisherVersionName());
            tvBookVolumeName.setText(bookInfo.getBookVolumeName());
            CoursewareBean.CoursewareStageBean coursewareStage = mCoursewareBean.getCoursewareStage();
            // With no stage, every row becomes "请选择章节" and none is clickable, so taps only repeat
            // that prompt.
            if (CheckUtils.isNull(coursewareStage)) {
                //未找到备课 填充数据
                if (UserGuideStorage.getInstance().isFirstChapter() && CheckUtils.isFirstInstall()) {
                    showFirstChapterDialog();
                }
                tvChapterName.setText("请选择章节");
                for (int i = 0; i < mArrayList.size(); i++) {
                    HistoryBean historyBean = mArrayList.get(i);
                    historyBean.setContent("请选择章节");
                    historyBean.setFinish(false);
                    historyBean.setSureclick(false);


                }
                mBuildNewCourseAdapter.notifyDataSetChanged();
            } else {
                // The toast is shown only for a stage that names a chapter which no longer exists.
                // The rows are still filled from the stage.
                if (!coursewareStage.isChapterExists()&&!CheckUtils.isEmpty(coursewareStage.getChapterId())){
                    T.show("当前备课章节已删除，请选择其它章节进行备课");

                }
                UserGuideStorage.getInstance().setFirstChapter(false);
                tvChapterName.setText(mCoursewareBean.getCoursewareStage().getChapterName());
                HistoryBean historyBean1 = mBuildNewCourseAdapter.getData().get(0);
                HistoryBean historyBean2 = mBuildNewCourseAdapter.getData().get(1);
                HistoryBean historyBean3 = mBuildNewCourseAdapter.getData().get(2);

                // Guidance counts as pending only when references exist, no guide duration is set
                // and no courseware exists. In that case row 0 is open and unfinished, and rows 1
                // and 2 are locked. Any other stage, including one with no references, counts
                // guidance as done.
                if ( !CheckUtils.isEmpty(coursewareStage.getTeachingReferenceList())&&CheckUtils.isEmpty(coursewareStage.getTeachingGuideDuration())
                        &&CheckUtils.isNull(coursewareStage.getCourseware())
                ) {
                    if (CheckUtils.isFirstInstall()&&UserGuideStorage.getInstance().isFirstGuidance()){
                        UserGuideStorage.getInstance().setisFirstGuidance(false);
                        showFirstGuidanceDialog();
                    }
                    for (int i = 0; i < mArrayList.size(); i++) {
                        HistoryBean historyBean = mArrayList.get(i);
                        if (i == 0) {
                            historyBean.setContent("暂未完成");
                            historyBean.setFinish(false);
                            historyBean.setSureclick(true);
                        } else {
                            historyBean.setContent("请完成教学指导");
                            historyBean.setFinish(false);
                            historyBean.setSureclick(false);

                        }
                    }
                } else {
                    // In this branch the guidance guide flag is cleared without showing its
                    // dialog.
                    UserGuideStorage.getInstance().setisFirstGuidance(false);

                    //已生成教学指导
                    historyBean1.setContent("已完成教学指导");
                    historyBean1.setFinish(true);
                    historyBean1.setSureclick(true);
                    //生成过教学指导 那么是否 生成过模块化备课
                    CoursewareBean.CoursewareStageBean.CoursewaresBean courseware = coursewareStage.getCourseware();
                    if (!CheckUtils.isNull(courseware)) {
                        //生成完教学指导 生成完模块化备课
                        historyBean2.setFinish(true);
                        historyBean2.setSureclick(true);
                        // For example, 3 modules and 12 slides give "共选3模块-12张".
                        historyBean2.setContent("共选" + courseware.getModuleTotal() + "模块-" +  courseware.getSlideTotal() + "张");
                        // Once courseware exists, all five module-related guide flags are cleared
                        // so that those guides are not shown.
                        UserGuideStorage.getInstance().setFirstModule(false);
                        UserGuideStorage.getInstance().setFirstModuleList(false);
                        UserGuideStorage.getInstance().setFirstModuleDetails(false);
                        UserGuideStorage.getInstance().setFirstPrevieweCourse(false);
                        UserGuideStorage.getInstance().setFirstSaveCourse(false);

                        //检测题是否已经提交
                        CoursewareBean.CoursewareStageBean.answerDetail answerDetail = coursewareStage.getAnswerDetail();
                            // Any status other than 2 means the test is unsubmitted: row 2 is open
                            // but unfinished, and the create button stays grey.
                            if (coursewareStage.getStatus()!=2) {
                                if (CheckUtils.isFirstInstall()&&UserGuideStorage.getInstance().isFirstAnswer()){
                                    UserGuideStorage.getInstance().setFirstAnswer(false);
                                    showFirstAnswerDialog();
                                }
                                //未作答
                                historyBean3.setSureclick(true);
                                historyBean3.setFinish(false);
                                historyBean3.setContent("暂未完成");

                            } else {
                                UserGuideStorage.getInstance().setFirstAnswer(false);
                                //提交检测题
                                historyBean3.setSureclick(true);
                                historyBean3.setFinish(true);
                                // An empty credit gives, for example, "共5题"; credit 10 gives
                                // "共5题-获得10积分". With a null answerDetail, row 2 keeps its earlier
                                // text.
                                if (!CheckUtils.isNull(answerDetail))
                                    historyBean3.setContent(CheckUtils.isEmpty(answerDetail.getCredit()) ? "共" + answerDetail.getQuestionTotal() + "题" : "共" + answerDetail.getQuestionTotal() + "题-获得" + answerDetail.getCredit() + "积分");
                                //全部完成备课
                                tvCreate.setTextColor(getResources().getColor(R.color.login_text));
                                tvCreate.setBackgroundResource(R.drawable.login_yellow_button);
                            }

                    } else {
                        //生成完教学指导 未生成模块化备课
                        if (CheckUtils.isFirstInstall()&&UserGuideStorage.getInstance().isFirstModule()){

                            // Row 1 is open and row 2 is locked until module courseware exists.
                            showFirstModuleDialog();
                        }
                        historyBean2.setContent("暂未完成");
                        historyBean2.setSureclick(true);
                        historyBean2.setFinish(false);

                        historyBean3.setContent("请完成模块化备课");
                        historyBean3.setSureclick(false);
                        historyBean3.setFinish(false);

                    }
                }
                // One refresh covers every row change made in this stage branch.
                mBuildNewCourseAdapter.notifyDataSetChanged();


            }


        } else {
            //未找到教材 第一次选择教材逻辑
            if (UserGuideStorage.getInstance().isFirstAddSubject() && CheckUtils.isFirstInstall()) {
                UserGuideStorage.getInstance().setFirstAddSubject(false);
                PopWindowHelp.getInstance().showSubjectGuidePop(this, tvGradeNameSubjectName);
            }
        }
    }

    /**
     * When the guide's rl_chapter area is tapped, it dismisses itself and opens the test. The
     * caller in fillData has already cleared the answer guide flag.
     */
    private void showFirstAnswerDialog() {
        mBuildDirectoryFirstAnswerDialog = DialogTool.getInstance().showBuildDirectoryAnswerDialog(getSupportFragmentManager(), new BaseDialogFragment.DialogSubmitListener() {
            @Override
            public void onSubmitClick(int id, Object data) {
                if (R.id.rl_chapter == id) {
                    mBuildDirectoryFirstAnswerDialog.dismiss();
                    goAnswer();
                }
            }

        });


    }

    /**
     * Calls goTeachGuidance(false), so a stage without references closes the guide without a
     * toast.
     */
    private void showFirstGuidanceDialog() {
        mBuildDirectoryFirstGuidanceDialog = DialogTool.getInstance().showBuildFirstGuidanceDialog(getSupportFragmentManager(), new BaseDialogFragment.DialogSubmitListener() {
            @Override
            public void onSubmitClick(int id, Object data) {
                if (R.id.rl_chapter == id) {
                    mBuildDirectoryFirstGuidanceDialog.dismiss();
                    goTeachGuidance(false);

                }
            }

        });

    }

    /**
     * Clears its own flag before showing, so the chapter guide appears at most once even if
     * fillData runs again.
     */
    private void showFirstChapterDialog() {
        UserGuideStorage.getInstance().setFirstChapter(false);
        mBuildDirectoryFirstChapterDialog = DialogTool.getInstance().showBuildFirstChapterDialog(getSupportFragmentManager(), new BaseDialogFragment.DialogSubmitListener() {
            @Override
            public void onSubmitClick(int id, Object data) {
                if (R.id.rl_chapter == id) {
                    mBuildDirectoryFirstChapterDialog.dismiss();
                    goChapter();
                }
            }

        });



    }

    /**
     * Also clears its own flag first; the module guide then opens the module list on rl_chapter.
     */
    private void showFirstModuleDialog() {
        UserGuideStorage.getInstance().setFirstModule(false);
        mBuildDirectoryFirstModuleDialog = DialogTool.getInstance().showBuildSecondDialog(getSupportFragmentManager(), new BaseDialogFragment.DialogSubmitListener() {
            @Override
            public void onSubmitClick(int id, Object data) {
                if (R.id.rl_chapter == id) {
                    mBuildDirectoryFirstModuleDialog.dismiss();
                    goModule();
                }
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT_CODE:
                    CoursewareBean.BookInfoBean bookInfoBean = data.getParcelableExtra("BookInfoBean");
                    getP().findTeacherCoursewareStage(bookInfoBean.getBookId(), "", true);
                    break;
                case REQUEST_CHAPTER_CODE:
                    // The previous stage's status is set to 1 before it is replaced. fillData then
                    // runs with the new stage; if the returned stage is null, the rows go back to
                    // "请选择章节".
                    CoursewareBean.CoursewareStageBean coursewareStageBean= data.getParcelableExtra("CoursewareStageBean");
                    if (!CheckUtils.isNull(mCoursewareBean)){
                        //重新选择章节后，将原进程状态置为1，再用新章节填充数据
                        if (!CheckUtils.isNull(mCoursewareBean.getCoursewareStage())) {
                            mCoursewareBean.getCoursewareStage().setStatus(1);
                        }
                        mCoursewareBean.setCoursewareStage(coursewareStageBean);
                        fillData(mCoursewareBean);
                    }
                    break;
                // Copies the returned answer detail into the stage and sets status 2, so fillData
                // shows the test as submitted and enables create without a new query.
                case REQUEST_ANSWER_CODE:
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (CheckUtils.isNull(mCoursewareBean)||CheckUtils.isNull(mCoursewareBean.getCoursewareStage())){
                                return;
                            }
                            if (CheckUtils.isNull(mCoursewareBean)||CheckUtils.isNull(mCoursewareBean.getCoursewareStage())){
                                return;
                            }
                            CoursewareBean.CoursewareStageBean.answerDetail answerDetail=data.getParcelableExtra("answerDetail");
                            mCoursewareBean.getCoursewareStage().setAnswerDetail(answerDetail);
                            mCoursewareBean.getCoursewareStage().setStatus(2);
                            fillData(mCoursewareBean);
                        }
                    });
                    break;
                default:break;
            }

        }
    }

    @Subscribe
    public void onEvent(BuildDirectoryEvent event) {
        switch (event.getMessage()) {
            case updateLesson:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.isNull(mCoursewareBean)||CheckUtils.isNull(mCoursewareBean.getCoursewareStage())){
                            return;
                        }
                        HashMap<String,CoursewareBean.CoursewareStageBean.answerDetail> hashMap=(HashMap<String,CoursewareBean.CoursewareStageBean.answerDetail>)event.getData();
                        CoursewareBean.CoursewareStageBean.answerDetail answerDetail=hashMap.get("answerKey");
                        mCoursewareBean.getCoursewareStage().setAnswerDetail(answerDetail);
                        mCoursewareBean.getCoursewareStage().setStatus(2);
                        fillData(mCoursewareBean);
                    }
                });

                break;
            case againLesson:
                if (!CheckUtils.isNull(mCoursewareBean.getBookInfo())){
                    getP().findTeacherCoursewareStage(mCoursewareBean.getBookInfo().getBookId(), "", true);
                }
                break;
            case guidance:
                // Setting any non-empty guide duration makes fillData count guidance as done. It
                // also makes goTeachGuidance send isTwoLook as true.
                CoursewareBean.CoursewareStageBean coursewareStage = mCoursewareBean.getCoursewareStage();
                if (CheckUtils.isNull(coursewareStage)){
                    return;
                }
                coursewareStage.setTeachingGuideDuration("1000");
                fillData(mCoursewareBean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ThreadUtils.stopThread runs after the base class teardown.
        ThreadUtils.stopThread();
    }
}
