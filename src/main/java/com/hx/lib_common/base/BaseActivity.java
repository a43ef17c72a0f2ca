package com.hx.lib_common.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screens built from a view binding: beforeViews, then getViewBinding's root as the content, then
 * afterViews. Every screen receives the app's MessageEvents on the main thread while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int BG_BLACK = Color.BLACK;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeViews();
        setContentView(getViewBinding().getRoot());
        EventBus.getDefault().register(this);
        afterViews();
    }

    protected void beforeViews() {
    }

    protected abstract ViewBinding getViewBinding();

    protected void afterViews() {
    }

    /**
     * Colours the status bar above the screen.
     */
    protected void setTitleBackground(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void showPb() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call more than once, and before showPb.
     */
    public void dismissPb() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    protected void onDestroy() {
        dismissPb();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
