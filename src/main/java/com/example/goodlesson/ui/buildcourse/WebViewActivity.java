/*
 * Shows the web page named by the url extra in a WebView, with a progress bar, a page-title
 * fallback, zoom, full-screen video and page history on back. Pages talk to the app through the
 * JSBridge object: appTransmitToJS returns login info, and Native turns page events into app
 * events, activity results or new screens. pageUrl is set before the first load and again on every
 * page start, and it decides whether the token is handed out. When isNoVideo and isDirectoryEnter
 * are both set, a finish button appears once the page has loaded and a guidance event is posted
 * when the screen is destroyed.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.R;
import com.example.goodlesson.eventbus.BuildDirectoryEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.bean.CoursewareBean;
import com.example.goodlesson.ui.main.ReadAfterActivity;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.ThreadUtils;
import com.example.goodlesson.utils.WevViewV5;
import com.example.goodlesson.widget.BoldTextView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * @function 网页
 */
public class WebViewActivity extends XActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WevViewV5 webview;
    //视频全屏容器
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.tv_lessons)
    BoldTextView tvLessons;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    private String title;
    private String url;
    /**
     * Read in onCreate from the isHideBar extra; when it is true, the top bar is hidden and the
     * window is shown full screen.
     */
    private boolean isHideBar;
    private boolean isHistoryEnter;//是否从历史记录进入
    private boolean isDirectoryEnter;//从制定课程->课程目录进入
    private String chapterId;
    private String planWordId;
    private boolean isNoVideo;//是否没有视频


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    public void initListener() {
    }


    @Override
    public Object newP() {
        return null;
    }

    private void initWebView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        chapterId = getIntent().getStringExtra("chapterId");
        planWordId = getIntent().getStringExtra("planWordId");
        isHistoryEnter = getIntent().getBooleanExtra("isHistoryEnter", false);
        isDirectoryEnter = getIntent().getBooleanExtra("isDirectoryEnter", false);
        isNoVideo = getIntent().getBooleanExtra("isNoVideo", false);
        webview.setWebViewClient(mWebViewClient);
        // Pages are always fetched from the network rather than from the WebView cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setJavaScriptEnabled(true);
        // Pages see JavaScriptInterface as the global JSBridge object, which only works because
        // JavaScript is turned on by the line above.
        webview.addJavascriptInterface(new JavaScriptInterface(), "JSBridge");
        LogUtil.e("url=" + url);
        // Unless isNoVideo and isDirectoryEnter are both set, the WebView fills its parent with no
        // margins; when both are set, the layout's own parameters stay in place.
        if (!isNoVideo || !isDirectoryEnter) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            //left,top,right,bottom
            layoutParams.setMargins(0, 0, 0, 0);
            webview.setLayoutParams(layoutParams);
        }
        // Set before loadUrl, so a bridge call made before onPageStarted still sees the requested
        // page.
        pageUrl = url;
        webview.loadUrl(url);
        // Only URLs containing officeappsPPT log a teachingDesign click, using planWordId as the
        // resource id.
        if (url.contains(URL.getInstance().officeappsPPT)) {
            addResClickLog(chapterId, "teachingDesign", isHistoryEnter ? "history_courseware" : "module_courseware", planWordId);
        }
        if (!CheckUtils.isEmpty(title)) {
            textTitleName.setText(title);
        }
        // Pinch zoom is allowed, while the next lines hide the on-screen zoom buttons.
        webview.getSettings().setSupportZoom(true);

        webview.getSettings().setBuiltInZoomControls(true);

        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page's own title is shown only when no title extra was given, and only if it
                // is not empty, does not contain http and is not tetx.
                if (CheckUtils.isEmpty(title) && !CheckUtils.isEmpty(pageTitle) && !pageTitle.contains("http") && !pageTitle.equals("tetx")) {
                    textTitleName.setText(CheckUtils.isEmptyString(pageTitle));
                }

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullScreen();

                webview.setVisibility(View.GONE);
                flVideoContainer.setVisibility(View.VISIBLE);
                flVideoContainer.addView(view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                fullScreen();
                webview.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                // Emptying the container keeps a later full-screen view from stacking on top of
                // the old one.
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page has finished loading: the bar is hidden and, in the no-video
                // directory case, the tv_lessons finish button is shown.
                if (newProgress >= 100) {
                    if (isNoVideo && isDirectoryEnter) {
                        tvLessons.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {//开始加载
                    // The bar is shown again for each new load after a finished one had hidden it.
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);//开始加载时进度条出现
                    }
                    progressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        if (isHideBar) {
            chooseProjectTop.setVisibility(View.GONE);
        }
    }


    private void fullScreen() {
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlRequest) {
            if (urlRequest.startsWith("tel:")) {
                telUrl = urlRequest;
                tellPhone(urlRequest);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Tracks every navigation, including links and redirects, so the token check sees the
            // page that is loading now.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    };
    private String telUrl;
    // The page now shown; only the app's own H5 pages are given the token.
    private volatile String pageUrl;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait forces the status bar to show; landscape hides it for full-screen viewing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    private void tellPhone(String telUrl) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String call = telUrl.substring(telUrl.lastIndexOf("/") + 1);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse(call);
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCanGoBack = webview.canGoBack();
        // Back walks the page history while there is any; only on the first page does the key
        // reach the activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCanGoBack && webview.copyBackForwardList().getSize() > 0) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.im_back, R.id.tv_lessons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // The back icon behaves like the back key: it steps back in the page history, or
                // closes the screen when there is none.
                if (webview != null && webview.canGoBack() && webview.copyBackForwardList().getSize() > 0) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            // tv_lessons only closes the screen; onDestroy then posts the guidance event for the
            // no-video directory case.
            case R.id.tv_lessons:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHideBar = getIntent().getBooleanExtra("isHideBar", false);
        if (isHideBar) {
            chooseProjectTop.setVisibility(View.GONE);
            ImmersionBar.with(this)
                    .fullScreen(true)
                    .hideBar(BarHide.FLAG_HIDE_BAR)//隐藏状态栏和导航栏
                    .init();
        }
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted only for the same pair of flags that shows tv_lessons.
        if (isNoVideo && isDirectoryEnter)
            BuildDirectoryEvent.postNoData(BuildDirectoryEvent.Message.guidance);
        // Loading is stopped before the WebView is destroyed, so nothing is still loading when it
        // goes away.
        webview.stopLoading();
        webview.destroy();
    }

    /**
     * Sends a click log and ignores the result: both the success and failure callbacks are empty.
     */
    public void addResClickLog(String chapterIds, String modules, String sources, String resourceIds) {
        postRequest(URL.getInstance().addResClickLog, ParamsUtil.addResClickLog(chapterIds, modules, sources, resourceIds),
                new ResponseParser<String>(String.class), new GetCallBack<String>() {
                    @Override
                    public void succeed(String data) {

                    }

                    @Override
                    public void fail(ErrorInfo error) {

                    }
                }, false);

    }


    class JavaScriptInterface {
        /**
         * Called by the page to get login info as a JSON string with token, role and type; the
         * method argument is only logged.
         */
        @JavascriptInterface
        public String appTransmitToJS(String method) {
            JSONObject object = new JSONObject();
            try {
                // Compares the scheme and encoded authority (host, port and user info) of the
                // current page with SERVICE_H5, ignoring the path. A page on the same host but on
                // another port, or on http instead of https, gets an empty token.
                Uri page = Uri.parse(pageUrl), own = Uri.parse(URL.getInstance().SERVICE_H5);
                boolean isOwnPage = own.getScheme().equals(page.getScheme()) && own.getEncodedAuthority().equals(page.getEncodedAuthority());
                object.put("token", isOwnPage ? SPUtils.get("token", "").toString() : "");
                object.put("role", "teacher");
                object.put("type", "app_android");
            } catch (Exception e) {
            }
            LogUtil.e("method=" + method);
            return object.toString();
        }

        @JavascriptInterface
        public void Native(String method, String params) {
            LogUtil.e("method=" + method + "params=" + params);
            if (method.equals("AnswerFinish")) {//练习题完成
                // params is parsed as an answerDetail; only success equal to 1 posts updateLesson,
                // with the detail stored under answerKey.
                CoursewareBean.CoursewareStageBean.answerDetail answerDetail = GsonUtil.getObject(params, CoursewareBean.CoursewareStageBean.answerDetail.class);
                if (answerDetail.getSuccess() == 1) {
                    HashMap map = new HashMap();
                    map.put("answerKey", answerDetail);
                    BuildDirectoryEvent.postHasData(BuildDirectoryEvent.Message.updateLesson, map);
                }
            } else if (method.equals("AnswerResullt")) {//练习题 返回答案
                // A successful answer goes back to the caller as the answerDetail extra with
                // RESULT_OK, and the screen then closes.
                CoursewareBean.CoursewareStageBean.answerDetail answerDetail = GsonUtil.getObject(params, CoursewareBean.CoursewareStageBean.answerDetail.class);
                if (answerDetail.getSuccess() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("answerDetail", answerDetail);
                    WebViewActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (method.equals("ExitPreview")) {
                finish();
            } else if (method.equals("RemarkTest")) {//佳句点评
                Intent intent = new Intent(WebViewActivity.this, ReadAfterActivity.class);
                // isUnitNice is true only when params is exactly 9.
                intent.putExtra("isUnitNice", params.equals("9"));//是单元精句
                startActivity(intent);
            }
        }
    }

}
