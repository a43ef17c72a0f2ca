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
import com.xm.image_restoration.databinding.ActivityFeedbackBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 意见反馈: sends the text typed to the server. An empty field sends nothing.
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding feedbackBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        feedbackBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return feedbackBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        feedbackBinding.baseTitle.tvTitle.setText("意见反馈");
        feedbackBinding.baseTitle.imgBack.setOnClickListener(v -> finish());
        feedbackBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = feedbackBinding.editFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastMaker.showShortToast("请输入反馈内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        map.put("content", text);
        RxhttpUtil.getInstance().postFrom(HttpApi.INSERT_FEEDBACK, map, this, new RxhttpUtil.RxHttpCallBack() {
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
