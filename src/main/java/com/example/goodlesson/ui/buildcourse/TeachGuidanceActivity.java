/*
 * Shows teaching guidance for one chapter: it plays the chapter video when there is one and loads
 * a preview page for the book and chapter into a JavaScript-enabled web view. initData reads the
 * intent extras and picks one of two web view clients, depending on whether the document is shown
 * at once. Those clients record the current page URL in loadedPageUrl. The JSBridge object reads
 * that URL on its own thread to decide whether to add the stored token. A successful viewReference
 * call sets isSucceed, and onDestroy then posts a guidance BuildDirectoryEvent.
 */
package com.example.goodlesson.ui.buildcourse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.Interface.OnCompletionListener;
import com.example.goodlesson.R;
import com.example.goodlesson.eventbus.BuildDirectoryEvent;
import com.example.goodlesson.http.URL;
import com.example.goodlesson.mvp.XActivity;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.ui.buildcourse.bean.ModuleListBean;
import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.DisplayUtil;
import com.example.goodlesson.utils.GlideUtils;
import com.example.goodlesson.utils.LogUtil;
import com.example.goodlesson.utils.ParamsUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.WevViewV5;
import com.example.goodlesson.widget.JzvdStdRound;

import org.json.JSONObject;

public class TeachGuidanceActivity extends XActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.tv_docName)
    TextView tvDocName;
    @BindView(R.id.videoplayer)
    JzvdStdRound videoplayer;
    @BindView(R.id.tv_docText)
    TextView tvDocText;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ly_webview)
    LinearLayout lyWebview;
    @BindView(R.id.tv_lessons)
    TextView tvLessons;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.webview)
    WevViewV5 webview;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.ly_progressBar)
    LinearLayout lyProgressBar;

    /**
     * 是否直接展示文档链接
     */
    private boolean isDirectShowDoc;
    /**
     * Parcelable from the "teachingReference" extra; every later step dereferences it, so the
     * extra must be present.
     */
    ModuleListBean.TeachingReferenceListBean mTeachingBean;
    private boolean isDirectoryEnter;
    private String coursewareStageId;
    private String bookId;
    /**
     * Taken from the "isTwoLook" extra; when true, initData forces isDirectShowDoc on.
     */
    private boolean isTwoLook;
    /**
     * 当前主框架页面地址
     */
    private volatile String loadedPageUrl;

    @Override
    public void initData(Bundle savedInstanceState) {
        isDirectShowDoc = getIntent().getBooleanExtra("isDirectShowDoc", false);
        mTeachingBean = getIntent().getParcelableExtra("teachingReference");
        //是否现在课本章节目录点进来的
        isDirectoryEnter = getIntent().getBooleanExtra("isDirectoryEnter", false);
        coursewareStageId = getIntent().getStringExtra("coursewareStageId");
        bookId = getIntent().getStringExtra("bookId");
        isTwoLook = getIntent().getBooleanExtra("isTwoLook", false);

        // With no video, the player, name and download views are hidden, the "more" page opens
        // with isNoVideo=true, and this activity finishes.
        if (CheckUtils.isEmpty(mTeachingBean.getVideoUrl())) {
            videoplayer.setVisibility(View.GONE);
            tvDocName.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
            goMore(CheckUtils.isEmpty(mTeachingBean.getVideoUrl()));
            finish();
            isDirectShowDoc = true;
        } else {
            // With a video but no document text, the whole web area is hidden; otherwise the
            // download view is shown.
            if (CheckUtils.isEmpty(mTeachingBean.getDocText())) {
                lyWebview.setVisibility(View.GONE);
            } else {
                tvDown.setVisibility(View.VISIBLE);
            }
        }

        if (!CheckUtils.isEmpty(mTeachingBean.getVideoUrl())) {
            videoplayer.setUp(mTeachingBean.getVideoUrl(), "", 0);
            GlideUtils.loadRoundImage(TeachGuidanceActivity.this, mTeachingBean.getVideoThumbnailUrl(), videoplayer.posterImageView, 5);
            // Example: if the window is 1080 px wide and dip2px(80) gives 240, the width is 840
            // and the height is (int)(840 × 0.56271183) = 472.
            int playerWidth = DisplayUtil.getWindowWidth(this) - DisplayUtil.dip2px(this, 80.0f);
            ViewGroup.LayoutParams layoutParams = videoplayer.getLayoutParams();
            int playerHeight = (int) (playerWidth * 0.56271183f);
            layoutParams.height = playerHeight;
            layoutParams.width = playerWidth;
            videoplayer.setLayoutParams(layoutParams);
            videoplayer.startVideo();
        }
        // A second look always goes straight to the document, whatever the extra said.
        if (isTwoLook) {
            isDirectShowDoc = true;
        }

        textTitleName.setText("教学指导");
        tvDocName.setText(CheckUtils.isEmptyString(mTeachingBean.getName()));
        // Document mode uses MyWebViewClient, which drives the progress layout and shows the web
        // view on load. Otherwise a bare client only records the URL, and setGravity reveals the
        // page after the video completes.
        if (isDirectShowDoc && !CheckUtils.isEmpty(mTeachingBean.getDocText())) {//判断是否直接展示文档
            tvDocText.setVisibility(View.GONE);
            lyProgressBar.setVisibility(View.VISIBLE);
            webview.setWebViewClient(new MyWebViewClient());
            setGravity();
        } else {
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loadedPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }
            });
        }
        if (isDirectShowDoc) {
            tvSkip.setVisibility(View.VISIBLE);
            tvSkip.setText("关闭");
        }
        //判断是否是现在课本章节目录点进来的
        if (isDirectoryEnter) {
            tvLessons.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.GONE);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        String strUrl = URL.getInstance().previewTeachingGuidance + "bookId=" + bookId + "&chapterId=" + mTeachingBean.getChapterId();
        webview.loadUrl(strUrl);
        // Exposes JavaScriptInterface to page scripts under the name "JSBridge".
        webview.addJavascriptInterface(new JavaScriptInterface(), "JSBridge");
        //查看是否访问文档
        if (!CheckUtils.isEmpty(coursewareStageId)) {
            // Reports that the reference was viewed; a success sets isSucceed for onDestroy.
            viewReference(coursewareStageId, "1000");
        }

    }

    /**
     * Set only by the viewReference success callback and read in onDestroy.
     */
    boolean isSucceed = false;

    private boolean isGuidanceOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(URL.getInstance().previewTeachingGuidance);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    //查看是否访问网址
    public void viewReference(String coursewareStageId, String type) {
        // The last argument false is passed to XActivity's postRequest; failures are ignored, so
        // isSucceed stays false.
        postRequest(URL.getInstance().viewReference, ParamsUtil.viewReference(coursewareStageId, type), new ResponseParser<>(String.class),
                new GetCallBack() {
                    @Override
                    public void succeed(Object o) {
                        isSucceed = true;
                    }

                    @Override
                    public void fail(ErrorInfo error) {

                    }
                }, false);
    }


    @Override
    public void onBackPressed() {
        // Lets the video player handle back first; the activity closes only when the player does
        // not consume the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teach_guidance;
    }


    @Override
    public void initListener() {
        // After the video ends, the document controls are revealed through setGravity.
        videoplayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                setGravity();
            }
        });
    }

    /**
     * 有文档章节时显示"更多",隐藏文档文字
     */
    private void setGravity() {
        if (!CheckUtils.isNull(mTeachingBean.getDoc()) && !CheckUtils.isEmpty(mTeachingBean.getDoc().getSections())) {
            tvMore.setVisibility(View.VISIBLE);
        }
        tvDocText.setVisibility(View.GONE);
        // In direct-doc mode, MyWebViewClient.onPageFinished makes the web view visible instead.
        if (!isDirectShowDoc) {
            webview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // TeachGuidanceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_more, R.id.tv_skip, R.id.tv_lessons})
    public void onViewClicked(View view) {
        // Back, skip/close and lessons all just finish; only "more" opens another screen.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_skip:
                finish();
                break;
            case R.id.tv_more:
                goMore(false);
                break;
            case R.id.tv_lessons:
                finish();
                break;
        }
    }

    /**
     * 打开更多
     */
    private void goMore(boolean isNoVideo) {
        // Uses the teachingGuidance URL, not the preview URL loaded in initData, with the same
        // bookId and chapterId query.
        String strUrl = URL.getInstance().teachingGuidance + "bookId=" + bookId + "&chapterId=" + mTeachingBean.getChapterId();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", strUrl);
        intent.putExtra("isNoVideo", isNoVideo);
        intent.putExtra("isDirectoryEnter", isDirectoryEnter);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The directory event is posted only if the view report succeeded before the activity
        // closed.
        if (isSucceed) {
            BuildDirectoryEvent.postNoData(BuildDirectoryEvent.Message.guidance);
        }
        // Stops loading and destroys the web view after super.onDestroy, releasing its resources
        // with the activity.
        webview.stopLoading();
        webview.destroy();
    }

    /**
     * webview //加载H5获取token,角色名和类型
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public String appTransmitToJS(String method) {
            // Always returns role "teacher" and type "app_android". The token from SPUtils is
            // added only when the current page passes isGuidanceOrigin. Any JSON exception is
            // swallowed, so whatever was put before it is still returned.
            JSONObject jsonObject = new JSONObject();
            try {
                if (isGuidanceOrigin(loadedPageUrl)) {
                    jsonObject.put("token", SPUtils.get("token", "").toString());
                }
                jsonObject.put("role", "teacher");
                jsonObject.put("type", "app_android");
            } catch (Exception e) {
            }
            LogUtil.e("method=" + method);
            return jsonObject.toString();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every navigation inside this web view rather than handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebResourceError getters need API 23, so logging happens only there; the hiding
            // below runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("aini", "onReceivedError: ----url:" + error.getDescription() + "error=" + error.getErrorCode());
            }
            // On a load error, both the progress layout and the web view are hidden, leaving the
            // document area empty.
            lyProgressBar.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the URL before anything else, so JSBridge calls from the new page are
            // checked against it.
            loadedPageUrl = url;
            super.onPageStarted(view, url, favicon);
            lyProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The web view becomes visible only after a page finishes, which replaces the progress
            // layout.
            webview.setVisibility(View.VISIBLE);
            lyProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

}
