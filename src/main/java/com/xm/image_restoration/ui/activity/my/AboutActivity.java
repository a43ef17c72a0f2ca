/*
 * Shows the app's name and version name under a black status bar, with a back button that closes
 * the screen. BaseActivity calls getViewBinding, which inflates the layout and keeps it, and then
 * afterViews, which fills the views in.
 */
package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.xm.image_restoration.BuildConfig;
import com.xm.image_restoration.R;
import com.xm.image_restoration.databinding.ActivityAboutBinding;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding aboutBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        // getViewBinding runs inside BaseActivity.onCreate before setContentView, so the status
        // bar colour is set before the content appears.
        setTitleBackground(BG_BLACK);
        aboutBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        return aboutBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        aboutBinding.baseTitle.tvTitle.setText("关于我们");
        aboutBinding.baseTitle.imgBack.setOnClickListener(v -> finish());
        aboutBinding.appName.setText(getString(R.string.app_name));
        // The version name comes from BuildConfig, so the text follows the build, for example
        // "版本号：" followed by that name.
        aboutBinding.version.setText("版本号：" + BuildConfig.VERSION_NAME);
    }
}
