/*
 * Shows the user's invitation code and invite count from MMKV at once, then asks the server for
 * fresh values. A reply with code 1 overwrites both stored values and redraws them; any other
 * reply, a parse failure or a network error leaves the stored values on screen. The stored keys
 * MY_INV_CODE and INV_CODE_NUMBER are the state shared between showCode and the server callback.
 */
package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.databinding.ActivityInvitationBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 活动福利: the user's own invitation code and how many used it, shown as stored, then refreshed
 * from the server.
 */
public class InvitationActivity extends BaseActivity {
    private ActivityInvitationBinding invitationBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, InvitationActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        invitationBinding = ActivityInvitationBinding.inflate(getLayoutInflater());
        return invitationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        invitationBinding.baseTitle.tvTitle.setText("活动福利");
        invitationBinding.baseTitle.imgBack.setOnClickListener(v -> finish());
        // Drawn before the request so the screen is filled even if the server never answers; on
        // first use this shows an empty code and a count of 0.
        showCode();
        HashMap<String, Object> map = new HashMap<>();
        // The user is identified by the stored user_id; with none stored, 0 is sent.
        map.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPINV_CODE, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a reply with code 1 updates the store; other codes are ignored without
                    // a message.
                    if (jsonObject.getInt("code") == 1) {
                        MMKVUtils.put("MY_INV_CODE", jsonObject.getString("myInvCode"));
                        MMKVUtils.put("INV_CODE_NUMBER", jsonObject.getInt("invCodeCount"));
                        // Redraws from the store just written, so screen and store stay in step.
                        showCode();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks code, myInvCode or invCodeCount ends here,
                    // and the earlier values stay shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showCode() {
        // The defaults fill the text when nothing is stored: an empty code and "已邀请：0人".
        invitationBinding.myInvCode.setText("我的邀请码：" + MMKVUtils.getString("MY_INV_CODE", ""));
        invitationBinding.invCodeNumber.setText("已邀请：" + MMKVUtils.getInt("INV_CODE_NUMBER", 0) + "人");
    }
}
