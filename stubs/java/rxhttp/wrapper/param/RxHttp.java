// Stand-in for the RxHttp library (rxhttp.wrapper.param.RxHttp): builds a GET or JSON POST request,
// runs it with OkHttp on Schedulers.io() and hands the response to a Parser, or downloads it to a file.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.HttpCache;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static Function<Param, Param> onParamAssembly;

    private final Param param;
    private boolean assemblyEnabled = true;
    private long connectTimeout = -1;
    private long readTimeout = -1;
    private long writeTimeout = -1;

    private RxHttp(Param param) {
        this.param = param;
    }

    /** The client every request runs on; debug is accepted and not used. */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    /** Called with each request's Param just before it is sent, unless setAssemblyEnabled(false). */
    public static void setOnParamAssembly(Function<Param, Param> assembly) {
        onParamAssembly = assembly;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new Param(url, Method.GET, false));
    }

    /** A POST whose body is a JSON object. */
    public static RxHttp postJson(String url) {
        return new RxHttp(new Param(url, Method.POST, false));
    }

    /** A multipart/form-data POST carrying the files of addFile. */
    public static RxHttp postForm(String url) {
        return new RxHttp(new Param(url, Method.POST, true));
    }

    /** Adds file as the form part key, under its own file name. */
    public RxHttp addFile(String key, File file) {
        param.files.put(key, file);
        return this;
    }

    /** Adds every member of the JSON object text to the body. */
    public RxHttp addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            param.body.add(e.getKey(), e.getValue());
        }
        return this;
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }

    public RxHttp connectTimeout(long millis) {
        connectTimeout = millis;
        return this;
    }

    public RxHttp readTimeout(long millis) {
        readTimeout = millis;
        return this;
    }

    public RxHttp writeTimeout(long millis) {
        writeTimeout = millis;
        return this;
    }

    /**
     * Emits what parser makes of the response. With a cache set, a network failure is answered from it
     * (form uploads excepted: their answer belongs to the file sent).
     */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                emitter.onNext(execute(call, parser));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the response body to destPath and emits destPath. Progress, the path and any error arrive
     * on scheduler; progressConsumer gets a Progress each time the percentage changes.
     */
    public Observable<String> asDownload(String destPath, Scheduler scheduler, Consumer<Progress> progressConsumer) {
        Observable<Object> steps = Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                download(call, destPath, emitter);
                emitter.onNext(destPath);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
        if (scheduler != null) steps = steps.observeOn(scheduler);
        return steps.doOnNext(step -> {
            if (step instanceof Progress) progressConsumer.accept((Progress) step);
        }).filter(step -> step instanceof String).map(step -> (String) step);
    }

    private Call newCall() throws Throwable {
        Param p = param;
        if (assemblyEnabled && onParamAssembly != null) p = onParamAssembly.apply(p);
        OkHttpClient c = client;
        if (connectTimeout >= 0 || readTimeout >= 0 || writeTimeout >= 0) {
            OkHttpClient.Builder builder = c.newBuilder();
            if (connectTimeout >= 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (readTimeout >= 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout >= 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            c = builder.build();
        }
        return c.newCall(p.buildRequest());
    }

    private <T> T execute(Call call, Parser<T> parser) throws IOException {
        // RxHttp reads and writes its cache only as the request's or the global CacheMode says,
        // and its default, ONLY_NETWORK, does neither. This stub has no modes: whenever a cache is
        // set and no files are sent, it writes every successful answer and falls back on the cache
        // after a network failure, as REQUEST_NETWORK_FAILED_READ_CACHE would.
        HttpCache cache = param.files == null ? RxHttpPlugins.getCache() : null;
        String key = cache == null ? null : cacheKey();
        Response response;
        try {
            response = call.execute();
            if (cache != null && response.isSuccessful()) {
                ResponseBody body = response.body();
                MediaType type = body.contentType();
                byte[] bytes = body.bytes();
                cache.write(key, response, type, bytes);
                response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
            }
        } catch (IOException e) {
            Response cached = cache == null || call.isCanceled() ? null : cache.read(key, call.request());
            if (cached == null) throw e;
            response = cached;
        }
        try {
            return parser.onParse(response);
        } finally {
            response.close();
        }
    }

    /** The url and the body, each without the keys of RxHttpPlugins.setExcludeCacheKeys. */
    private String cacheKey() {
        Set<String> excluded = RxHttpPlugins.getExcludeCacheKeys();
        String url = param.getUrl();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (String key : excluded) builder.removeAllQueryParameters(key);
            url = builder.build().toString();
        }
        JsonObject body = param.body.deepCopy();
        for (String key : excluded) body.remove(key);
        return param.getMethod() + " " + url + " " + body;
    }

    private static void download(Call call, String destPath, ObservableEmitter<Object> emitter) throws IOException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
            ResponseBody body = response.body();
            long total = body.contentLength();
            File file = new File(destPath);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            boolean complete = false;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    Progress progress = new Progress(current, total);
                    if (progress.getProgress() != lastPercent) {
                        lastPercent = progress.getProgress();
                        emitter.onNext(progress);
                    }
                }
                // Without a length the size is known only now: report it as done.
                if (total < 0) emitter.onNext(new Progress(current, current));
                complete = true;
            } finally {
                if (!complete) file.delete();
            }
        }
    }
}
