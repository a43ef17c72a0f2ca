/*
 * Has no behaviour of its own: the constructor hands SubmitTextActivity the screen's texts, the
 * UP_USER_CODE_NUMBER endpoint and "invCode" as the key the typed code is sent under.
 */
package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;

import com.hx.lib_common.config.HttpApi;

/**
 * 填写邀请码: sends another user's invitation code to the server.
 */
public class FillInvitationCodeActivity extends SubmitTextActivity {

    public FillInvitationCodeActivity() {
        super("填写邀请码", "请输入邀请码", "请输入邀请码", HttpApi.UP_USER_CODE_NUMBER, "invCode");
    }

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, FillInvitationCodeActivity.class));
    }
}
