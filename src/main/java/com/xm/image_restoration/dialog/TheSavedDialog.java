/*
 * Shows the just-saved image in a bottom-anchored full-screen dialog with a close icon, a share
 * button and an optional banner ad. The path given to the constructor is stored and loaded into
 * the image view with Glide during initView. The same MMKV "banner" value checked in ShareDialog
 * decides whether the banner is requested. Close dismisses, while the share button only notifies
 * the listener and leaves the dialog open.
 */
package com.xm.image_restoration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.R;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;

/**
 * 保存成功弹窗
 */
public class TheSavedDialog extends Dialog implements View.OnClickListener {
    private OnToShareListener mOnToShareListener;

    /**
     * Kept for the Glide.with call in initView, which scopes the image request to this context.
     */
    private Context context;
    private String imgPath; //图片路径
    private FrameLayout expressContainer;

    /**
     * Stores context and path before setContentView so initView, which runs later from the other
     * constructor, can read them. This constructor alone leaves the clicks unwired and the image
     * unloaded.
     */
    public TheSavedDialog(@NonNull Context context, int themeResId, String imgPath) {
        super(context, themeResId);
        this.context = context;
        this.imgPath = imgPath;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.the_save_dialog);
        changeDialogStyle();
    }

    public TheSavedDialog(@NonNull Context context, String imgPath) {
        this(context, R.style.SystemDialog, imgPath);
        initView();
    }

    private void initView() {
        ImageView close = findViewById(R.id.close);
        ImageView img = findViewById(R.id.img);
        RoundTextView friendsShare = findViewById(R.id.friends_share);
        //广告
        expressContainer = findViewById(R.id.express_container);

        // Glide loads asynchronously, so the image can appear after the dialog is already visible.
        Glide.with(context).load(imgPath).into(img);

        close.setOnClickListener(this);
        friendsShare.setOnClickListener(this);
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
        // Same 600 by 300 banner request as ShareDialog, into this dialog's own container. The
        // empty callbacks leave the dialog unchanged on success or failure.
        CSJAdvHelper.loadCSJBannerAdv(ActivityUtils.getTopActivity(), "YOUR_BANNER_AD_CODE_ID", 600, 300, expressContainer, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int code, boolean isEffect) {

            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) return;
        // Full-screen window with bottom gravity, matching ShareDialog.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM; // 设置起点在最底部
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.friends_share:
                // Called directly, so setOnToShareListener must run before the share button can be
                // tapped. The dialog stays open after the call.
                mOnToShareListener.toShare();
                break;
        }
    }

    public void setOnToShareListener(OnToShareListener onToShareListener) {
        mOnToShareListener = onToShareListener;
    }

    public interface OnToShareListener {
        void toShare();
    }
}
