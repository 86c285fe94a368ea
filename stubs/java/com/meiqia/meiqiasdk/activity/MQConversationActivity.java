/*
 * Stand-in for Meiqia's conversation screen (com.meiqia.meiqiasdk), the customer-service chat SDK, which is
 * not rebuilt (no chat service is reached): an AppCompatActivity that shows a title and the client info it
 * was handed (MQIntentBuilder's extra), one plain TextView a line.
 */
package com.meiqia.meiqiasdk.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MQConversationActivity extends AppCompatActivity {
    /** Intent extra: the client info, a HashMap<String, String>. */
    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 0, 0, pad);
        title.setTextColor(0xFF333333);
        content.addView(title);
        // Name, phone and avatar first, then any other keys.
        Map<String, String> info = new TreeMap<>(getClientInfo());
        for (String key : new String[]{"name", "tel", "avatar"}) {
            if (info.containsKey(key)) addLine(content, key, info.remove(key));
        }
        for (Map.Entry<String, String> entry : info.entrySet()) {
            addLine(content, entry.getKey(), entry.getValue());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(0xFFFFFFFF);
        scroll.addView(content);
        setContentView(scroll);
    }

    private void addLine(LinearLayout content, String key, String value) {
        TextView line = new TextView(this);
        line.setText(label(key) + "：" + value);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        line.setTextColor(0xFF333333);
        content.addView(line);
    }

    /** The client info this screen was opened with; empty when none was given. */
    @SuppressWarnings("unchecked")
    protected Map<String, String> getClientInfo() {
        Serializable info = getIntent().getSerializableExtra(CLIENT_INFO);
        return info instanceof Map ? (Map<String, String>) info : new HashMap<>();
    }

    private static String label(String key) {
        switch (key) {
            case "name":
                return "姓名";
            case "tel":
                return "电话";
            case "avatar":
                return "头像";
            default:
                return key;
        }
    }
}
