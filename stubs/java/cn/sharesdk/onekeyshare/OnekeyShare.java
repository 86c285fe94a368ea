/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), the share sheet of a share service that is
 * not rebuilt: it keeps what would be shared (readable as getLastShared()) and shows its title and url, in
 * a dialog over an activity or in a toast when given the application context.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class OnekeyShare {
    private static volatile OnekeyShare sLastShared;

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private Bitmap imageData;
    private String url;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        sLastShared = this;
        if (context == null) return;
        // The platform, text and images set above play no part here; in ShareSDK, a platform set
        // with setPlatform sends the share straight to that platform instead of opening the share
        // grid.
        String message = (title == null ? "" : title) + "\n" + (url != null ? url : titleUrl == null ? "" : titleUrl);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setTitle("分享").setMessage(message)
                    .setPositiveButton("确定", null).show();
        } else {
            Toast.makeText(context, "分享：" + message, Toast.LENGTH_LONG).show();
        }
    }

    /** What was shown last, or null when nothing was. */
    public static OnekeyShare getLastShared() {
        return sLastShared;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
