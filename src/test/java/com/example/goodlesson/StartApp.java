/*
 * Launches the activity the manifest names as launcher and walks a new user's first screens: every
 * guide page, then the welcome activity, its privacy dialog and the login activity. The test first
 * gets a Backend from AppTests.server() and prints its base address. Each screen goes through
 * print, which collects the visible texts and draws the window to a PNG. The order matters: each
 * activity is built from the intent its predecessor recorded when clicked, and next rejects any
 * other started activity.
 */
package com.example.goodlesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.ui.login.LoginActivity;
import com.example.goodlesson.ui.main.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The start command (mvn -q test -Pstart): starts the server stand-in, launches the launcher
 * activity and walks the path a new user takes (guide -> welcome -> privacy agreed -> login),
 * printing each screen (activity and visible texts) and saving it as target/screens/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Backend backend = AppTests.server();
        System.out.println("server stand-in: " + backend.base());

        // The launcher, as the manifest names it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume, and visible() attaches the window so views get a
        // size and can be drawn; asSubclass fails fast if the launcher class is not an Activity.
        Activity guide = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().visible().get();
        // Pages are switched on the banner's inner ViewPager directly.
        ViewPager pager = ((BGABanner) guide.findViewById(R.id.banner_guide_content)).getViewPager();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Passing false jumps to the page without scrolling, so the page is current at once.
            pager.setCurrentItem(page, false);
            // The pager may hold more than one page view at a time, so this waits until every
            // attached page shows its image.
            AppTests.waitUntil(() -> imagesLoaded(pager));
            print(guide, guide.getWindow().getDecorView(), "start-1-guide-" + (page + 1));
        }
        guide.findViewById(R.id.tv_enter).performClick();

        // The click on tv_enter must have started WelcomeActivity, or next throws.
        WelcomeActivity welcome = next(guide, WelcomeActivity.class);
        print(welcome, welcome.getWindow().getDecorView(), "start-2-welcome");
        // This is the newest dialog shown so far, which has to be the privacy dialog opened while
        // the welcome activity was set up; if no dialog was shown, the next line throws a
        // NullPointerException.
        Dialog privacy = ShadowDialog.getLatestDialog();
        print(welcome, privacy.getWindow().getDecorView(), "start-3-privacy");
        privacy.findViewById(R.id.btn_ok).performClick();

        LoginActivity login = next(welcome, LoginActivity.class);
        print(login, login.getWindow().getDecorView(), "start-4-login");
        System.out.println("sign in with 13800000000 / 123456 (the seeded teacher)");
    }

    /** The activity the given one started, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes the next started intent off the queue, so intent is null if the activity
        // started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " did not open " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void print(Activity activity, View root, String png) {
        AppTests.waitUntil(() -> true);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Only a dialog's root differs from the activity's decor view, so the privacy screen
        // prints as "== WelcomeActivity (dialog)".
        System.out.println("== " + activity.getClass().getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        System.out.print(texts);
        System.out.println("   -> " + shot(root, png).getPath());
    }

    /** Draws the window (an activity's or a dialog's) into target/screens/<name>.png. */
    private static File shot(View root, String name) {
        // A view that has not been laid out has width or height 0, and createBitmap then throws;
        // this is why every activity is made visible first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Glide sets the page images after a round on its own threads. */
    private static boolean imagesLoaded(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every page view must contain an R.id.imageView, or the cast leads to a
            // NullPointerException.
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void collect(View view, StringBuilder out) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A non-empty text prints as is; an empty EditText prints its hint in brackets
            // instead, and other empty TextViews print nothing.
            if (text.getText().length() > 0) {
                out.append("   ").append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append("   [").append(text.getHint()).append("]\n");
            }
        }
        // Children are visited depth-first in child order, so the lines follow the view tree from
        // top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
