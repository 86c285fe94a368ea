// Stand-in for the RxHttp library (rxhttp.wrapper.param.Param): url, method, headers and JSON body of
// one request, as handed to the parameter assembly set with RxHttp.setOnParamAssembly.
package rxhttp.wrapper.param;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    final JsonObject body = new JsonObject();
    /** The files of a multipart form POST by part name; null for a JSON body. */
    final Map<String, File> files;

    Param(String url, Method method, boolean form) {
        this.url = url;
        this.method = method;
        this.files = form ? new LinkedHashMap<>() : null;
    }

    public Method getMethod() {
        return method;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    String getUrl() {
        return url;
    }

    Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(url).headers(headers.build());
        // When files is set, the fields in body are not sent. RxHttp's form params send their
        // key-value pairs as form parts alongside the files.
        if (files != null) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, File> part : files.entrySet()) {
                File file = part.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                form.addFormDataPart(part.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            builder.post(form.build());
        } else if (method.isPost()) {
            builder.post(RequestBody.create(JSON, body.toString()));
        }
        return builder.build();
    }
}
