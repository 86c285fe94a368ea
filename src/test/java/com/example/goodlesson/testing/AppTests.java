/*
 * Static steps shared by the Robolectric tests. server() resets the Backend, the stored settings
 * and the click debouncer. signIn writes a token and one teacher's profile into SPUtils. waitUntil
 * pumps the main looper while io threads answer, and shot renders an activity window to a PNG.
 * Tests call server() before signIn, so the profile comes from fresh seed rows and no token from
 * an earlier test is left behind.
 */
package com.example.goodlesson.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.goodlesson.utils.SPUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/** Shared test steps: the server stand-in, a signed-in teacher, waiting for answers, screenshots. */
public final class AppTests {

    /**
     * Not meant to be instantiated; every member is static.
     */
    private AppTests() {
    }

    /** The server stand-in with its seed data and no tokens; the app's stored settings cleared. */
    public static Backend server() {
        Backend b = Backend.get();
        // Resetting the Backend and clearing SPUtils together means no earlier test's token or
        // choices reach the next one.
        b.reset();
        SPUtils.clear();
        // ButterKnife's click debouncer is a static flag that a queued runnable sets again; a test that ends
        // right after a click leaves it off for every later test in the sandbox.
        try {
            // getDeclaredField with setAccessible reaches the field whatever its visibility; the
            // receiver is null because the field is static.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return b;
    }

    /** Stores a fresh token and the teacher's row under the keys the screens read. */
    public static void signIn(String teacherId) {
        Backend b = Backend.get();
        // The seed row must have name, mobile, avatar and hasPassword, since each getAs call below
        // reads a member of it.
        JsonObject t = b.store().find("teachers", "id", teacherId);
        // The token comes from the Backend's login, so calls needing a token are accepted.
        SPUtils.put("token", b.login(teacherId));
        SPUtils.put("teacher_id", teacherId);
        SPUtils.put("teacher_name", t.get("name").getAsString());
        SPUtils.put("phone", t.get("mobile").getAsString());
        SPUtils.put("avatar", t.get("avatar").getAsString());
        SPUtils.put("hasPassword", t.get("hasPassword").getAsBoolean());
    }

    /** Runs the main looper until cond holds (answers arrive from io threads); fails after 10 s. */
    public static void waitUntil(BooleanSupplier cond) {
        // The deadline is 10 s in nanoseconds (10_000_000_000); nanoTime does not move with
        // wall-clock changes.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Idling runs the callbacks io threads posted to the main thread, so the condition
            // sees each answer once delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("condition not met within 10 s");
            try {
                // A short sleep lets io threads post their answers before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window into target/screens/<name>.png (tests with GraphicsMode NATIVE). */
    public static File shot(Activity a, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects a zero width or
        // height, so it is first measured and laid out at the screen size.
        if (v.getMeasuredWidth() == 0 || v.getMeasuredHeight() == 0) {
            DisplayMetrics m = a.getResources().getDisplayMetrics();
            v.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/screens on first
        // use.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
