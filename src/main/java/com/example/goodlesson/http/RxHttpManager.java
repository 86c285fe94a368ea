/*
 * Configures RxHttp at app start. It builds one OkHttpClient with a file-backed cookie store and
 * 10-second timeouts, sets up a disk response cache, and installs a hook that adds common headers
 * to each request that keeps parameter assembly enabled. Requests built after init use these
 * settings.
 */
package com.example.goodlesson.http;

import android.app.Application;

import com.example.goodlesson.utils.CheckUtils;
import com.example.goodlesson.utils.SPUtils;
import com.example.goodlesson.utils.SystemUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.annotation.OkClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * A client with default OkHttp settings, declared for RxHttp under the name SimpleClient. It
     * has none of the cookie, timeout or cache settings that init applies.
     */
    @OkClient(className = "Simple", name = "SimpleClient")
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    public static void init(Application application) {
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");//Cookie缓存路径
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieCacheFile))//设置Cookie缓存
                .connectTimeout(10, TimeUnit.SECONDS)   //设置超时
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // The false argument turns off RxHttp's debug logging.
        RxHttp.init(client, false);

        //设置缓存，请求网络失败时读取缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,//缓存模式
                60*60*1000);//缓存时间，单位:毫秒
        // Cache entries expire after 60*60*1000 = 3,600,000 ms, which is one hour. The "time"
        // parameter is left out of cache keys, so two requests that differ only in it share one
        // entry.
        RxHttpPlugins.setExcludeCacheKeys("time");//设置缓存添加排除项

        //设置公共参数
        RxHttp.setOnParamAssembly(p -> {
            Method method = p.getMethod();
            if (method.isGet()) {//Get请求
            } else if (method.isPost()) {//Post请求
            }
            p.addHeader("Auth-Client-Role", "teacher");
            p.addHeader("Auth-Client-Type", "app_android");

            try {
                p.addHeader("os", SystemUtil.getDeviceBrand() + " (" + SystemUtil.getSystemVersion() + ")");
            }catch (Exception e){}

            // The Authorization header is sent only when a token is stored. For example, token abc
            // gives "Bearer abc"; an empty token sends no header.
            String token = (String) SPUtils.get("token","");
            if (!CheckUtils.isEmpty(token))
                p.addHeader("Authorization", "Bearer " + token);
            return p;
        });

    }
}
