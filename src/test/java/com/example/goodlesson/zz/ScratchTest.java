package com.example.goodlesson.zz;

import com.example.goodlesson.utils.GsonsUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import android.widget.Toast;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        System.out.println("ASSETS " + java.util.Arrays.toString(c.getAssets().list("")));
        System.out.println("JSON " + GsonsUtil.getJson(c, "word9.json").length());
        com.example.goodlesson.utils.T.show("hello");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + com.example.goodlesson.utils.UtilsApp.getContext());
        Toast.makeText(c, "x", 0).show();
        System.out.println("TOAST2 " + ShadowToast.getTextOfLatestToast());
    }
}
