/*
 * RxHttp parser used by the request helpers. It reads the whole body as text and looks for the
 * envelope. It then either returns data converted to the requested class or throws, so every
 * failure reaches the error callback as an exception that ErrorInfo can sort.
 */
package com.example.goodlesson.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

/**
 * Reads the server's envelope {"code":..,"msg":..,"data":..}. Code 200 gives data as type; any
 * other code fails with a CodeException carrying that code and msg. A reply that is not an
 * envelope fails with its HTTP status when that is not 2xx.
 */
public class ResponseParser<T> implements Parser<T> {
    public static final int SUCCESS = 200;
    /**
     * One shared instance; Gson can be used from several threads.
     */
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    public ResponseParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads and closes the body, so the body is read only once, here.
        String text = body == null ? "" : body.string();
        JsonObject envelope = null;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject() && element.getAsJsonObject().has("code")) {
                envelope = element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // Unreadable text on a 2xx reply is a parse error; on an error status it falls through
            // to the HTTP status exception below.
            if (response.isSuccessful()) throw e;
        }
        if (envelope == null) {
            if (!response.isSuccessful()) {
                throw new HttpStatusCodeException(response);
            }
            throw new JsonParseException("not an envelope: " + text);
        }
        // Example: {"code":401,"msg":"x"} throws CodeException(401, "x") even under HTTP 200; a
        // missing or null msg becomes an empty message.
        int code = envelope.get("code").getAsInt();
        JsonElement msgElement = envelope.get("msg");
        String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        if (code != SUCCESS) {
            throw new CodeException(code, msg);
        }
        JsonElement data = envelope.get("data");
        if (type == String.class) {
            // An answer without data (a delete, a rename) hands on its message.
            if (data == null || data.isJsonNull()) return type.cast(msg);
            // Example: data 5 gives "5", and data {"a":1} gives its JSON text.
            return type.cast(data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data == null || data.isJsonNull()) {
            // RxJava carries no null: an answer without data gives an empty bean.
            return GSON.fromJson("{}", type);
        }
        // Gson fills fields by name; fields absent from data keep their defaults.
        return GSON.fromJson(data, type);
    }

    /**
     * An envelope whose code is not a success: its code and msg.
     */
    public static class CodeException extends IOException {
        private final int code;

        /**
         * Extending IOException lets onParse throw it under its declared throws clause; ErrorInfo
         * therefore checks for it before plain IOException.
         */
        public CodeException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
