/*
 * Base activity for MVP screens that also wraps RxHttp calls with a loading dialog and shared
 * error handling. onCreate runs a fixed order: optional immersion bar, registration with
 * ActivityManager, presenter creation and attach, then layout, ButterKnife binding and bindEvent
 * when getLayoutId is positive, then EventBus registration, and finally initData and initListener.
 * onDestroy undoes these steps. The request helpers keep their Disposable in mDisposable, so
 * cancelling the dialog aborts the call. Failures go to the callback and then, for get and post,
 * to showError, which can send the user to LoginActivity.
 */
package com.example.goodlesson.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.example.goodlesson.Interface.DownCallBack;
import com.example.goodlesson.Interface.GetCallBack;
import com.example.goodlesson.Interface.OnError;
import com.example.goodlesson.R;
import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.utils.ActivityManager;
import com.example.goodlesson.utils.IntentUtil;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.parse.Parser;

/**
 * getLayoutId, newP, initData and initListener are called here but not defined, so a concrete
 * subclass must provide them.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {

    private VDelegate vDelegate;

    /**
     * The presenter, created on the first getP() call through newP and cleared in onDestroy.
     */
    private P p;
    public Activity mContext;
    /**
     * This is the only request the loading dialog's cancel can abort. getRequest and postRequest
     * always overwrite it, while downRequest does so only when isdialog is true, so starting a
     * second call loses the handle of the first.
     */
    public Disposable mDisposable;
    /**
     * Built once in showDialog and then reused; it is reset to null only when showing it fails
     * with BadTokenException.
     */
    private LoadingDailog dialog;
    public boolean showErrorHide = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isImmersionBarEnabled()) initImmersionBar();
        ActivityManager.getAppManager().addActivity(this);
        // Called for its side effect, so the presenter exists and is attached before the layout
        // and initData use it.
        getP();
        // A layout id of 0 or less skips setContentView, bindUI and bindEvent.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
            bindEvent();


        }
        // EventBus throws when a registered class has no @Subscribe method, so a subclass that
        // returns true from useEventBus needs at least one.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        initData(savedInstanceState);
        initListener();
    }

    /**
     * 初始化沉浸式状态栏，在 {@link #isImmersionBarEnabled} 返回true生效
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
    }

    public LoadingDailog showDialog() {
        try {
            if (dialog == null) {
                dialog = new LoadingDailog.Builder(XActivity.this)//传入Context
                        .setMessage("加载中...")
                        .create();
                dialog.setCancelable(true);
                // Cancelling the dialog disposes the current mDisposable, so the dialog and its
                // request end together.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mDisposable != null && !mDisposable.isDisposed())
                            mDisposable.dispose();
                    }
                });
            }
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // Thrown when the window cannot take the dialog, for example while the activity is
            // finishing. Dropping the instance makes the next call build a fresh one, and this
            // call returns null.
            dialog = null;
        } catch (IllegalStateException e) {
        }

        return dialog;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Only explicit intents that name a component get the fade; a null or implicit intent
        // keeps the default transition.
        if (!(intent == null || intent.getComponent() == null))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void dissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * @param url      完整链接
     * @param parser   回调的实体类
     * @param back     回调接口
     * @param isdialog 是否需要显示加载框
     */
    public void getRequest(String url, Parser<?> parser,
                           GetCallBack back, boolean isdialog) {

        if (isdialog) {
            showDialog();
        }

        mDisposable = RxHttp.get(url)
                .asParser(parser)
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                    if (isdialog) {
                        dissDialog();
                    }
                    if (back != null) {
                        back.succeed(o);
                    }
                }, (OnError) error -> {
                    if (isdialog) {
                        dissDialog();
                    }
                    // The callback hears of the failure before showError runs. Code 5002 skips
                    // showError, so the caller handles it alone; for example, a 401 calls
                    // back.fail and then opens LoginActivity.
                    if (back != null) {
                        back.fail(error);
                    }

                    if (error.getErrorCode() != 5002) {
                        showError(error);
                    }
                });
    }


    /**
     * @param url      完整链接
     * @param json     上传的body json格式的字符串
     * @param parser   回调的实体类
     * @param back     回调接口
     * @param isdialog 是否需要显示加载框
     */
    public void postRequest(String url, String json, Parser<?> parser, GetCallBack back, boolean isdialog) {
        if (isdialog) {
            showDialog();
        }

        // The json string is added as the request's JSON body.
        mDisposable = RxHttp.postJson(url)
                .addAll(json)
                .asParser(parser)
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            if (back != null) {
                                back.succeed(o);
                            }
                        }, (OnError) error -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            if (back != null)
                                back.fail(error);
                            if (error.getErrorCode() != 5002) {
                                showError(error);
                            }
                        }
                );

    }

    /**
     * @param url      完整链接
     * @param offset   当前未使用
     * @param path     文件保存路径
     * @param callback
     * @param isdialog 是否需要显示加载框
     */
    public Disposable downRequest(String url, long offset, String path, DownCallBack callback, boolean isdialog) {
        if (isdialog) {
            showDialog();
        }

        // Turning assembly off skips the hook set in RxHttpManager, so downloads carry no
        // Auth-Client, os or Authorization headers. The per-request timeouts here replace the
        // 10-second ones from init.
        Disposable disposable = RxHttp.get(url)
                .setAssemblyEnabled(false)
                .connectTimeout(1000000)
                .readTimeout(1200000)
                .writeTimeout(1000000)
                .asDownload(path, AndroidSchedulers.mainThread(), progress -> {
                    // callback is used without a null check here and below, so it must not be
                    // null.
                    callback.progress(progress);
                })
                .to(RxLife.to(this))
                .subscribe(o -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            callback.succeed(o);
                        }
                        , (OnError) error -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            callback.fail(error);
                        }
                );

        // Stored only when the dialog is shown, so cancelling the dialog stops this download.
        // Otherwise the caller must keep the returned Disposable in order to cancel it.
        if (isdialog) {
            mDisposable = disposable;
        }
        return disposable;
    }

    /**
     * Unlike the overload above, this one never opens the loading dialog. isdialog only makes it
     * dismiss an already open dialog when done and store the Disposable in mDisposable. Each
     * progress event is also logged.
     */
    public Disposable downRequest(String url, String path, DownCallBack callback, boolean isdialog) {
        Disposable disposable = RxHttp.get(url)
                .setAssemblyEnabled(false)
                .connectTimeout(1000000)
                .readTimeout(1200000)
                .writeTimeout(1000000)
                .asDownload(path, AndroidSchedulers.mainThread(), progress -> {
                    Log.e("aini", "progressConsumer=" + progress.getProgress() + "getCurrentSize=" + progress.getCurrentSize());
                    callback.progress(progress);
                })
                .to(RxLife.to(this))
                .subscribe(o -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            callback.succeed(o);
                        }
                        , (OnError) error -> {
                            if (isdialog) {
                                dissDialog();
                            }
                            callback.fail(error);
                        }
                );

        if (isdialog) {
            mDisposable = disposable;
        }

        return disposable;
    }

    public void showError(ErrorInfo errorInfo) {
        // Codes are checked in order. 401 shows a toast and opens LoginActivity; -1100 and -1101
        // clear storage and show the expiry dialog; 200 does nothing; any other code only shows
        // its message as a toast.
        if (errorInfo.getErrorCode() == 401) {
            T.show(errorInfo.getErrorMsg());
            IntentUtil.startFlagActivity(mContext, LoginActivity.class);
        } else if (errorInfo.getErrorCode() == -1100 || errorInfo.getErrorCode() == -1101) {
            // Clearing SPUtils also removes the stored token, so later requests go out without the
            // Authorization header added in RxHttpManager.
            SPUtils.clear();
            // The dialog cannot be cancelled, so the positive button is the only way out. Its
            // dismiss fires onDismiss, which opens LoginActivity.
            new SYDialog.Builder(this)
                    .setTitle(getString(R.string.warm_prompt))
                    .setDialogView(R.layout.layout_single_dialog_default)
                    .setCancelable(false)
                    .setCancelableOutSide(false)
                    .setAnimStyle(-1)
                    .setContent("登录已经过期，请重新登录")
                    .setOnDismissListener(new IDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(IDialog dialog) {
                            IntentUtil.startFlagActivity(mContext, LoginActivity.class);
                        }
                    })
                    .setPositiveButton(getString(R.string.determine), new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {

                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (errorInfo.getErrorCode() != 200) {
            T.show(errorInfo.getErrorMsg());
        }
    }

    /**
     * 初始化 ButterKnife
     *
     * @param rootView
     */
    @Override
    public void bindUI(View rootView) {
        // Binds against the activity itself, so rootView is ignored and the views come from the
        // layout set in onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvent() {

    }

    protected VDelegate getvDelegate() {
        // Created on first use from mContext, so it depends on onCreate having set mContext.
        if (vDelegate == null) {
            vDelegate = VDelegateBase.create(mContext);
        }
        return vDelegate;
    }

    /**
     * 获得全局的，防止使用getP()为空
     */
    protected P getP() {
        // newP may return null, in which case null is returned. An existing presenter is attached
        // again only if it has no view.
        if (p == null) {
            p = newP();
        }
        //safe 安全判断，防止出现getP().xxx()为空
        if (p != null && !p.hasV()) {
            p.attachV(this);
        }
        return p;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exceptions from the delegate's pause are swallowed, so onPause always completes.
        try {
            getvDelegate().pause();
        }catch (Exception e){
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // useEventBus must return the same value here as in onCreate. Otherwise EventBus either
        // keeps a reference to the destroyed activity or is asked to unregister one it never
        // registered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (getP() != null) {
            getP().detachV();
        }
        ActivityManager.getAppManager().finishActivity(this);
        getvDelegate().destory();
        this.p = null;
        this.vDelegate = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The default id of 0 inflates no menu.
        if (getOptionsMenuId() > 0) {
            getMenuInflater().inflate(getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 设置菜单
     *
     * @return
     */
    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 是否可以使用沉浸式，
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        // With the default false, onCreate never calls initImmersionBar.
        return false;
    }

}
