package com.xm.image_restoration.ui.activity.my;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.databinding.ActivitySubmitTextBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * A screen with one text field whose text is sent to the server with the user's id. An empty field
 * sends nothing; the server's answer is shown, and the screen closes when it is accepted.
 */
public abstract class SubmitTextActivity extends BaseActivity {
    private final String title, hint, emptyMessage, api, key;
    private ActivitySubmitTextBinding submitBinding;

    protected SubmitTextActivity(String title, String hint, String emptyMessage, String api, String key) {
        this.title = title;
        this.hint = hint;
        this.emptyMessage = emptyMessage;
        this.api = api;
        this.key = key;
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        submitBinding = ActivitySubmitTextBinding.inflate(getLayoutInflater());
        return submitBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        submitBinding.baseTitle.tvTitle.setText(title);
        submitBinding.baseTitle.imgBack.setOnClickListener(v -> finish());
        submitBinding.editText.setHint(hint);
        submitBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = submitBinding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastMaker.showShortToast(emptyMessage);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        map.put(key, text);
        RxhttpUtil.getInstance().postFrom(api, map, this, new RxhttpUtil.RxHttpCallBack() {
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
