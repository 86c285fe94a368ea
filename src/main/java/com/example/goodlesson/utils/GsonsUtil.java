package com.example.goodlesson.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file bundled in assets and turns JSON text into an object of a given class with one
 * shared Gson.
 */
public class GsonsUtil {
    private static final Gson GSON = new Gson();

    /** The text of a file in assets, or "" when it can't be read. */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the success and the failure path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 only at end of stream; each chunk is copied by its real length n,
            // not the buffer's 8192.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding once after all bytes are collected keeps multi-byte UTF-8 characters that
            // straddle a chunk boundary intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("getJson " + fileName + ": " + e);
            return "";
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
