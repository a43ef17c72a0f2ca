/*
 * Has no behaviour of its own: the constructor hands SubmitTextActivity three fixed texts, the
 * INSERT_FEEDBACK endpoint and "content" as the key the typed text goes under.
 */
package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;

import com.hx.lib_common.config.HttpApi;

/**
 * 意见反馈: sends the text typed to the server.
 */
public class FeedbackActivity extends SubmitTextActivity {

    public FeedbackActivity() {
        super("意见反馈", "请输入您的意见或建议", "请输入反馈内容", HttpApi.INSERT_FEEDBACK, "content");
    }

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
