/*
 * Drives the app's home screen. It sizes the four entry cards and the banner from the screen
 * width, fills in the teacher's name, avatar and today's date from saved preferences, and decides
 * at startup which prompts come first. A missing password opens the change-password dialog. A
 * first install shows the build-course guide. Otherwise the version check runs. Presenter calls
 * made through getP() begin the remote work. The public methods fillCoursewareCount, appVersion
 * and todayDictumSucceed are not called inside this class and update the screen with their
 * results. The class also opens the customer-service chat after a storage permission grant, and it
 * starts and recycles the evaluation engine.
 */
package com.example.goodlesson.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.goodlesson.Interface.DownCallBack;
import com.example.goodlesson.Interface.MyOnInitEngineListener;
import com.example.goodlesson.R;
import com.example.goodlesson.constant.UserGuideStorage;
import com.example.goodlesson.dialog.BaseDialogFragment;
import com.example.goodlesson.dialog.ChagePassDialog;
import com.example.goodlesson.dialog.DialogTool;
import com.example.goodlesson.dialog.MainGuideDialog;
import com.example.goodlesson.eventbus.HeadEvent;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.popWindowHelp.PopWindowHelp;
import com.example.goodlesson.ui.buildcourse.BuildNewDirectoryActivity;
import com.example.goodlesson.ui.buildcourse.SearchActivity;
import com.example.goodlesson.ui.home.HistoryPrepareActivity;
import com.example.goodlesson.ui.home.LookPdfActivity;
import com.example.goodlesson.ui.main.bean.AppVersionBean;
import com.example.goodlesson.ui.main.bean.CoursewareCount;
import com.example.goodlesson.ui.main.bean.FamousSentenceBean;
import com.example.goodlesson.ui.main.present.MainPager;
import com.example.goodlesson.ui.use.PersonalCenterActivity;
import com.example.goodlesson.ui.use.PersonalInfoActivity;
import com.example.goodlesson.utils.AppUpdateUtils;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.GlideUtils;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;
import com.example.goodlesson.utils.ThreadUtils;
import com.example.goodlesson.widget.CustomizedMQConversationActivity;
import com.example.goodlesson.widget.NumberProgressBar;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.widget.MQImageView;
import com.ninetripods.sydialoglib.IDialog;
import com.stkouyu.SkEgnManager;
import com.stkouyu.setting.EngineSetting;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rxhttp.wrapper.entity.Progress;

public class MainActivity extends XActivity<MainPager> {

    @BindView(R.id.card_view)
    RelativeLayout cardView;
    @BindView(R.id.card_view1)
    RelativeLayout cardView1;
    @BindView(R.id.card_view2)
    RelativeLayout cardView2;
    @BindView(R.id.card_view3)
    RelativeLayout cardView3;
    @BindView(R.id.img_head)
    MQImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ly_personal_infor)
    LinearLayout lyPersonalInfor;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_build_2)
    TextView tvBuild2;
    @BindView(R.id.tv_build_3)
    TextView tvBuild3;
    @BindView(R.id.tv_history2)
    TextView tvHistory2;
    @BindView(R.id.tv_history3)
    TextView tvHistory3;
    @BindView(R.id.tv_service2)
    TextView tvService2;
    @BindView(R.id.tv_service3)
    TextView tvService3;
    @BindView(R.id.tv_personal2)
    TextView tvPersonal2;
    @BindView(R.id.tv_personal3)
    TextView tvPersonal3;
    @BindView(R.id.image_main_horn)
    ImageView imageMainhorn;
    @BindView(R.id.tv_today_dictum)
    TextView tvTodayDictum;
    @BindView(R.id.img_main_left)
    ImageView imgMainLeft;
    @BindView(R.id.img_main_right)
    ImageView imgMainRight;
    @BindView(R.id.ly_today_dictum)
    FrameLayout lyTodayDictum;
    @BindView(R.id.tv_left_finger)
    TextView tvLeftFinger;
    @BindView(R.id.tv_right_finger)
    TextView tvRightFinger;
    @BindView(R.id.ly_beike1)
    LinearLayout lyBeike1;
    /**
     * Teacher name from preferences. It is reloaded in onResume and falls back to phone wherever
     * it is shown or sent empty.
     */
    private String name;
    private String phone;
    /**
     * Banner height in pixels, two thirds of the window width. todayDictumSucceed reuses it when
     * it replaces the banner's layout params.
     */
    private int mBannerheight;
    private String loadAvatar;
    @BindView(R.id.banner_guide_content)
    BGABanner mContentBanner;
    /**
     * Drawable ids shown on the banner, picked by page position. It must hold as many entries as
     * mImgArrayList.
     */
    private ArrayList<Integer> mArrayList = new ArrayList<>();
    /**
     * Banner models. Only their count matters, because fillBannerItem ignores the model.
     */
    private ArrayList<String> mImgArrayList = new ArrayList<>();
    MainGuideDialog mMainGuideFragment = null;
    /**
     * Assigned from the update dialog's view in showVersionUpdateDialog. It stays null until that
     * dialog is built.
     */
    private NumberProgressBar numberProgressBar;
    private boolean isMainFirstBuildCourse;//是否是第一次进入首页 注意：与isFirstInstall的区别
    /**
     * Null until fillCoursewareCount first runs, so onResume skips the history guide before the
     * first count arrives.
     */
    private CoursewareCount mCoursewareCount;
    /**
     * lyBeike1's top offset, read after layout in showBuildCourseGuideDialog.
     */
    private int top;
    private MainGuideDialog mHistoryFragment;
    private EngineSetting setting;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全面屏全透展示
        ImmersionBar.with(this).reset().init();
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Height of the entry cards in pixels. The loop in initData gives every card the same value,
     * and showBuildCourseGuideDialog adds it to top to place the guide.
     */
    int imgheight = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] mainKey = getResources().getStringArray(R.array.main_key);
        View[] views = new View[]{cardView, cardView1, cardView2, cardView3};
        List<String> mainKeyList = Arrays.asList(mainKey);
        Drawable nowDrawable = getResources().getDrawable(R.mipmap.main_good1);
        int intrinsicWidth = nowDrawable.getIntrinsicWidth();
        int intrinsicHeight = nowDrawable.getIntrinsicHeight();
        // Starts the engine setup before the layout work. Its cloud initialization then runs on a
        // separate thread.
        initEngineSetting();
        // Height over width of the main_good1 drawable. Each card keeps this ratio at half the
        // remaining width.
        float aspectRatio = (intrinsicHeight * 1f) / intrinsicWidth;
        for (int i = 0; i < views.length; i++) {
            ViewGroup.LayoutParams params = views[i].getLayoutParams();
            // With a 1080 px window, 60 dp as 180 px and a ratio of 0.8: (1080 - 180) / 2 = 450,
            // and 450 * 0.8 = 360 px for each card.
            params.height = imgheight = (int) (((DisplayUtil.getWindowWidth(this) - DisplayUtil.dip2px(this, 60)) / 2) * aspectRatio);
            views[i].setLayoutParams(params);
        }
        int windowWidth = DisplayUtil.getWindowWidth(this);
        ViewGroup.LayoutParams bannerParams = mContentBanner.getLayoutParams();
        // A 1080 px window gives a banner height of 720 px.
        mBannerheight = (int) (windowWidth * 0.6666667f);
        bannerParams.height = mBannerheight;
        bannerParams.width = windowWidth;
        mContentBanner.setLayoutParams(bannerParams);
        mImgArrayList.add("");
        mImgArrayList.add("");
        mArrayList.add(R.mipmap.guai);
        mArrayList.add(R.mipmap.guai1);
        // The banner takes its page count (two) from mImgArrayList. The adapter below chooses each
        // image from mArrayList by position.
        mContentBanner.setData(R.layout.item_banner, mImgArrayList, null);
        mContentBanner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                ImageView imageView = itemView.findViewById(R.id.imageView);
                // get(position) goes out of range if mArrayList is shorter than the banner's data
                // list.
                imageView.setImageResource(mArrayList.get(position));
            }
        });
        mContentBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                if (position == 0) {
                    IntentUtil.startActivity(MainActivity.this, LookPdfActivity.class);
                } else if (position == 1) {
                    IntentUtil.startActivity(MainActivity.this, VideoActivity.class);
                }
            }
        });
        String avatar = (String) SPUtils.get("avatar", "");
        // The avatar is loaded only when a URL was saved. Otherwise imgHead keeps its layout
        // image.
        if (!CheckUtils.isEmpty(avatar)) {
            GlideUtils.loadIameg(MainActivity.this, avatar, imgHead);
        }
        // Formats the date as year, month and day in Chinese units, followed by the full weekday
        // name in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        tvTime.setText(format);
        name = (String) SPUtils.get("teacher_name", "");
        phone = (String) SPUtils.get("phone", "");
        // Shows the phone number when no teacher name is saved.
        tvName.setText(CheckUtils.isEmpty(name) ? phone : name);
        isMainFirstBuildCourse = UserGuideStorage.getInstance().isMainFirstBuildCourse();
        // The three branches are exclusive. Only the last one starts the app version check, so a
        // first visit to the home screen and the password prompt skip the update dialog.
        if (!CheckUtils.isHasPassword()) {//没设置密码
            ChagePassDialog chagePassFragment = ChagePassDialog.newInstance();
            chagePassFragment.setOnSubmitClickListener(new BaseDialogFragment.DialogSubmitListener() {
                @Override
                public void onSubmitClick(int id, Object data) {
                    //判断是否已设置密码 && 是不是第一次安装 && 是否是首页打开 ->显示引导弹窗
                    boolean hasPassword = (boolean) SPUtils.get("hasPassword", false);
                    if (hasPassword && CheckUtils.isFirstInstall() && isMainFirstBuildCourse) {
                        showBuildCourseGuideDialog();
                    }
                }
            });
            // Uses the class name as the fragment tag.
            chagePassFragment.show(getSupportFragmentManager(), chagePassFragment.getClass().getName());
        } else if (CheckUtils.isFirstInstall() && isMainFirstBuildCourse) {
            // On a first install, only today's dictum is requested. todayDictumSucceed then opens
            // the build-course guide.
            getP().todayDictum();
        } else {
            getP().todayDictum();
            getP().appVersion();
        }
    }

    private void showVersionUpdateDialog(AppVersionBean appVersionBean) {
        // Builds the update dialog. The download, progress bar and install steps are wired inside
        // onBuildChildView, once the dialog's views exist.
        DialogTool.getInstance().showVersionUpdateDialog(MainActivity.this, false, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                View tv_down = view.findViewById(R.id.tv_down);
                TextView tv_description = view.findViewById(R.id.tv_description);
                TextView tv_version = view.findViewById(R.id.tv_version);
                numberProgressBar = view.findViewById(R.id.number_progressBar);
                // The title is "v", then the server's version number, then the "update contents"
                // label.
                tv_version.setText("v" + appVersionBean.getVersionNum() + "更新内容");
                tv_description.setText(appVersionBean.getDescription());
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swaps the download button for the progress bar so the download cannot be
                        // started twice from this dialog.
                        tv_down.setVisibility(View.GONE);
                        numberProgressBar.setVisibility(View.VISIBLE);
                        getP().downloadVersion(appVersionBean, new DownCallBack() {
                            @Override
                            public void progress(Progress progress) {
                                // progress.getProgress() is passed to the bar as it is.
                                int p = progress.getProgress();
                                Log.e("aini", "progressConsumer=" + p);
                                numberProgressBar.setProgress(p);
                            }

                            @Override
                            public void succeed(String filePath) {
                                // Hands the downloaded file at filePath to AppUpdateUtils for
                                // installation, then closes the dialog.
                                AppUpdateUtils.installApp(MainActivity.this, new File(filePath));
                                dialog.dismiss();
                            }

                            @Override
                            public void fail(ErrorInfo errorInfo) {
                                // On failure the error message is shown and the dialog closes. A
                                // new download needs the dialog to be shown again.
                                T.show(errorInfo.getErrorMsg());
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public MainPager newP() {
        return new MainPager();
    }

    @Override
    public void initListener() {

    }

    /**
     * Asks for write access to external storage before the service chat opens. The chat opens only
     * in onGranted, and a denial shows a message instead.
     */
    public void getPermission() {
        // 要申请的权限
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        goService();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        T.show("未获得储存卡权限");
                    }
                });
    }

    @OnClick({R.id.img_search, R.id.card_view, R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.ly_personal_infor, R.id.tv_today_dictum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search://搜索
                IntentUtil.startActivity(MainActivity.this, SearchActivity.class);
                break;

            case R.id.card_view://新建课件目录
                // Clears the in-memory first-visit flag, so onResume on return can show the
                // history guide instead of the build-course guide.
                isMainFirstBuildCourse = false;
                IntentUtil.startActivity(MainActivity.this, BuildNewDirectoryActivity.class);
                break;
            case R.id.card_view1://历史备课
                IntentUtil.startActivity(MainActivity.this, HistoryPrepareActivity.class);
                break;
            case R.id.card_view2: //联系客服
                // The service chat needs storage permission, so this goes through the permission
                // request rather than calling goService directly.
                getPermission();
                break;
            case R.id.card_view3:// 我的
                IntentUtil.startActivity(MainActivity.this, PersonalCenterActivity.class);
                break;
            case R.id.ly_personal_infor:// 个人信息
                IntentUtil.startActivity(MainActivity.this, PersonalInfoActivity.class);
                break;
            case R.id.tv_today_dictum://查看全部今日名言
                IntentUtil.startActivity(MainActivity.this, FamousSentenceActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            }
        }
    }


    /**
     * Requests the teacher guide from the presenter, then places the build-course guide dialog
     * under the first row of cards. The dialog's vertical position is lyBeike1's top plus the card
     * height.
     */
    public void showBuildCourseGuideDialog() {
        getP().teacherGuide();
        // Posting waits for lyBeike1's message queue, so getTop() reads a laid-out position rather
        // than 0.
        lyBeike1.post(new Runnable() {
            @Override
            public void run() {
                top = lyBeike1.getTop();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The stored flag is cleared before the dialog shows, so the guide appears
                        // only once even if the user leaves it early.
                        UserGuideStorage.getInstance().setMainFirstBuildCourse(false);
                        DialogTool.getInstance().showBuildCourseGuideDialog(getSupportFragmentManager(), top + imgheight, new BaseDialogFragment.DialogSubmitListener() {
                            @Override
                            public void onSubmitClick(int id, Object data) {
                                if (id == R.id.tv_next) {
                                    // After the user taps next, the activity may already be
                                    // finishing. A popup anchored to its views is then skipped.
                                    if (MainActivity.this.isFinishing())
                                        return;
                                    PopWindowHelp.getInstance().showBuildCourseGuidePop(MainActivity.this, tvLeftFinger);//新建课件
                                    isMainFirstBuildCourse = false;
                                }
                            }
                        }, false);
                    }
                });

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //name改变立即更新
        name = (String) SPUtils.get("teacher_name", "");
        if (!CheckUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        //判断是不是第一次安装 && 是否是首页打开 && 有历史记录 ->显示历史记录
        if (mCoursewareCount != null && mCoursewareCount.getTotal() != 0
                && CheckUtils.isFirstInstall()
                && !isMainFirstBuildCourse) {
            showHistoryCourseDialog();
        }
        // Refreshes the courseware count on every resume.
        getP().CoursewareCount();
    }


    @Subscribe
    public void onEvent(HeadEvent event) {
        switch (event.getMessage()) {
            case updateHead:
                // For updateHead the event's data must be a File. It is loaded straight into the
                // header avatar.
                File file = (File) event.getData();
                GlideUtils.loadIameg(MainActivity.this, file, imgHead);

                break;
        }
    }


    /**
     * Keeps the count for onResume's history-guide check. With 2 coursewares being generated out
     * of 5, the label reads "生成中2/5". When none are being generated, the label is cleared.
     */
    public void fillCoursewareCount(CoursewareCount coursewareCount) {
        mCoursewareCount = coursewareCount;
        if (coursewareCount.getCreatingTotal() != 0) {
            tvProgress.setText("生成中" + coursewareCount.getCreatingTotal() + "/" + coursewareCount.getTotal());
        } else {
            tvProgress.setText("");
        }
    }

    public void showHistoryCourseDialog() {
        if (MainActivity.this.isFinishing())
            return;
        //判断是否首次进入首页
        if (UserGuideStorage.getInstance().isMainFirstHistoryCourseFinger()) {
            PopWindowHelp.getInstance().showHistoryCourseGuidePop(MainActivity.this, tvRightFinger);//引导课程
            UserGuideStorage.getInstance().setMainFirstHistoryCourseFinger(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ThreadUtils' work and releases the evaluation engine that initEngineSetting
        // initialized.
        ThreadUtils.stopThread();
        SkEgnManager.getInstance(this).recycle();
    }

    public void appVersion(AppVersionBean appVersionBean) {
        String versionName = AppUpdateUtils.getVersionName(this);
        //上传本地版本名字 判断是否要进行更新
        boolean shouldUpdate = AppUpdateUtils.isShouldUpdate(versionName, appVersionBean.getVersionNum());
        if (shouldUpdate) {
            showVersionUpdateDialog(appVersionBean);
        }
    }

    public void todayDictumSucceed(FamousSentenceBean.RecordsBean dictum) {
        // The dictum strip and the moved views appear only when the content is not empty. The
        // guide check below runs either way.
        if (!CheckUtils.isEmpty(dictum.getDictumContent())) {
            lyTodayDictum.setVisibility(View.VISIBLE);
            tvTodayDictum.setText(dictum.getDictumContent());
            // Lifts the banner 118 dp from the bottom and keeps its full width and mBannerheight,
            // making room for the dictum strip.
            setMargins(Gravity.LEFT, ViewGroup.LayoutParams.MATCH_PARENT, mBannerheight, mContentBanner, 0, 0, 0, 118);
            setMargins(Gravity.LEFT | Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imageMainhorn, 0, 0, 0, 118);
            // The left and right images sit 149 dp up and are inset 30 dp, converted here to
            // pixels, from their sides.
            setMargins(Gravity.LEFT | Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imgMainLeft, DisplayUtil.dip2px(this, 30), 0, 0, 149);
            setMargins(Gravity.RIGHT | Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imgMainRight, 0, 0, DisplayUtil.dip2px(this, 30), 149);
        }
        // On a first install this is where the build-course guide starts, because initData asked
        // only for the dictum in that case.
        if (CheckUtils.isFirstInstall() && isMainFirstBuildCourse) {
            showBuildCourseGuideDialog();
        }
    }

    /**
     * Replaces the view's layout params with new FrameLayout params, so any earlier size or
     * margins are discarded. Callers therefore pass width and height explicitly. Only bottom is in
     * dp. Left, top and right must already be in pixels.
     */
    private void setMargins(int layoutGravity, int width, int height, View view, int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        // 设置 layout_gravity
        layoutParams.gravity = layoutGravity;

        // 设置 margin，bottom 以 dp 计
        layoutParams.setMargins(left, top, right, DisplayUtil.dip2px(this, bottom));


        // 将参数应用到调用控件的 layoutParams
        view.setLayoutParams(layoutParams);
    }

    public void goService() {
        HashMap<String, String> clientInfo = new HashMap<>();
        // Sends the phone number as the display name when no teacher name is set. The avatar is
        // added only when one was saved.
        clientInfo.put("name", CheckUtils.isEmpty(name) ? phone : name);
        String avatar = (String) SPUtils.get("avatar", "");
        if (!CheckUtils.isEmpty(avatar)) {
            clientInfo.put("avatar", avatar);
        }
        clientInfo.put("tel", phone);
        // Opens the customer-service conversation in CustomizedMQConversationActivity with the
        // client details attached.
        Intent intent = new MQIntentBuilder(this, CustomizedMQConversationActivity.class)
                .setClientInfo(clientInfo)   //传递客户信息给美洽后台
                .build();
        startActivity(intent);
    }

    /**
     * 初始化评测引擎设置，并在子线程中初始化云端内核
     */
    public void initEngineSetting() {
        setting = EngineSetting.getInstance(this);
        // The listener is an anonymous subclass with no overrides, so it only gets
        // MyOnInitEngineListener's own behavior.
        setting.setOnInitEngineListener(new MyOnInitEngineListener() {
        });
        // Engine initialization runs on a new thread, off the UI thread. Nothing here waits for it
        // to finish before the screen is used.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化内核
                SkEgnManager.getInstance(MainActivity.this).initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "userId", setting);
            }
        }).start();
    }
}
