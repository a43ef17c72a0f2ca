/*
 * Shows a titled web page in a WebView. startAct puts a title and URL into the launching Intent,
 * and beforeViews reads them back. afterViews then puts the title in the header, loads the URL and
 * makes the back icon close the screen.
 */
package com.xm.image_restoration.ui.activity.agreement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.xm.image_restoration.databinding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity {

    private ActivityAgreementBinding agreementBinding;
    /**
     * Both values come from the "title" and "url" extras and are null when the caller left one
     * out.
     */
    private String title, url;


    public static void startAct(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        // The binding is kept in a field because afterViews reads it, so this must run before
        // afterViews.
        agreementBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return agreementBinding;

    }

    @Override
    protected void afterViews() {
        super.afterViews();

        agreementBinding.baseTitle.tvTitle.setText(title);

        //加载需要显示的网页
        agreementBinding.mWebView.loadUrl(url);

        agreementBinding.baseTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
