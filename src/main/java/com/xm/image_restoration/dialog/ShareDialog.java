/*
 * Presents a bottom-anchored share sheet with four share targets, a cancel button and an optional
 * banner ad. The one-argument constructor delegates to the theme constructor, which drops the
 * title bar, sets the layout and resizes the window; it then wires the buttons. Each share button
 * hands a SHARE_MEDIA constant to the listener without dismissing; only cancel closes the dialog.
 * The banner loads only when the MMKV-stored "banner" value is 1.
 */
package com.xm.image_restoration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.roundview.RoundTextView;
import com.hx.lib_common.utils.MMKVUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.image_restoration.R;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set before any share button is tapped, since onClick calls it directly.
     */
    private OnShareListener mOnShareListener;
    private FrameLayout expressContainer;

    /**
     * This constructor alone does not call initView. A dialog built through it directly shows the
     * layout but has no click handlers and loads no banner.
     */
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        changeDialogStyle();
    }

    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) return;
        // With the gravity below, the content sits at the bottom of a full-screen window.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM; // 设置起点在最底部
        dialogWindow.setAttributes(lp);
    }

    /**
     * The theme constructor runs first, so the content view exists by the time initView looks up
     * the children.
     */
    public ShareDialog(@NonNull Context context) {
        this(context, R.style.SystemDialog);
        initView();
    }

    private void initView() {
        LinearLayout shareWechat = findViewById(R.id.share_wechat);
        LinearLayout sharingMoments = findViewById(R.id.sharing_moments);
        LinearLayout shareQq = findViewById(R.id.share_qq);
        LinearLayout shareQqSpace = findViewById(R.id.share_qq_space);
        RoundTextView cancel = findViewById(R.id.cancel);
        //广告
        expressContainer = findViewById(R.id.express_container);

        shareWechat.setOnClickListener(this);
        sharingMoments.setOnClickListener(this);
        shareQq.setOnClickListener(this);
        shareQqSpace.setOnClickListener(this);
        cancel.setOnClickListener(this);
        //是否显示Banner广告
        if (MMKVUtils.getInt("banner", 0) == 1) {
            //加载广告
            loadAdvertisement();
        }
    }

    /**
     * 加载广告
     */
    private void loadAdvertisement() {
        // Requests a 600 by 300 banner into expressContainer, tied to the top activity. Both
        // callbacks are empty, so a failed load leaves the container as the layout defines it.
        CSJAdvHelper.loadCSJBannerAdv(ActivityUtils.getTopActivity(), "YOUR_BANNER_AD_CODE_ID", 600, 300, expressContainer, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int code, boolean isEffect) {

            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each share case passes a different SHARE_MEDIA value and leaves the dialog open; for
        // example, share_qq yields SHARE_MEDIA.QQ. Only the cancel case dismisses here.
        switch (v.getId()) {
            case R.id.share_wechat:
                mOnShareListener.share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sharing_moments:
                mOnShareListener.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                mOnShareListener.share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qq_space:
                mOnShareListener.share(SHARE_MEDIA.QZONE);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public interface OnShareListener {
        void share(SHARE_MEDIA share_media);
    }
}
