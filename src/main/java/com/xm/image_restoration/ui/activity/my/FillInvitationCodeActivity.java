package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.databinding.ActivityFillInvitationCodeBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 填写邀请码: sends another user's invitation code to the server. An empty field sends nothing.
 */
public class FillInvitationCodeActivity extends BaseActivity {
    private ActivityFillInvitationCodeBinding fillInvitationCodeBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, FillInvitationCodeActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        fillInvitationCodeBinding = ActivityFillInvitationCodeBinding.inflate(getLayoutInflater());
        return fillInvitationCodeBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        fillInvitationCodeBinding.baseTitle.tvTitle.setText("填写邀请码");
        fillInvitationCodeBinding.baseTitle.imgBack.setOnClickListener(v -> finish());
        fillInvitationCodeBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = fillInvitationCodeBinding.editCode.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastMaker.showShortToast("请输入邀请码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        map.put("invCode", text);
        RxhttpUtil.getInstance().postFrom(HttpApi.UP_USER_CODE_NUMBER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    ToastMaker.showShortToast(jsonObject.getString("result"));
                    if (jsonObject.getInt("code") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                ToastMaker.showShortToast(s);
            }

            @Override
            public void onFinish() {
                dismissPb();
            }
        });
    }
}
