/*
 * Shows a full-screen dialog with cancel and confirm buttons and an express-ad slot. The
 * constructor sets the layout, wires the buttons, starts the ad load into the container, then
 * resizes the window, so the ad load begins as soon as the dialog object exists, before it is
 * shown. Cancel dismisses; confirm forwards to the listener and does not dismiss the dialog.
 */
package com.xm.image_restoration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.xm.image_restoration.R;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;

/**
 * 广告提示框
 */
public class AdvertisingTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Set through setOnConfirmListener. onClick calls it directly for the confirm button, so it
     * must be set before the user can press confirm.
     */
    private OnConfirmListener mOnConfirmListener;

    /**
     * Passed to the ad helper together with expressContainer.
     */
    private RoundLinearLayout google; //谷歌
    private FrameLayout expressContainer; //模板广告容器

    public AdvertisingTipsDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        setContentView(R.layout.advertising_tips_dialog);
        initView();
        changeDialogStyle();
    }

    private void initView() {
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        expressContainer = findViewById(R.id.express_container);
        google = findViewById(R.id.google);
        //事件
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        loadExpressAd();
    }

    /**
     * 加载模板广告
     */
    private void loadExpressAd() {
        // The ad is tied to whatever activity ActivityUtils reports as on top, not to this
        // dialog's own context. Both result callbacks are empty, so success and failure leave the
        // dialog unchanged.
        CSJAdvHelper.loadExpressAd(ActivityUtils.getTopActivity(), expressContainer, google, "YOUR_EXPRESS_AD_CODE_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int code, boolean isEffect) {

            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    /**
     * Returns early when the dialog has no window or attributes. Otherwise setAttributes is
     * needed, because editing the LayoutParams object alone does not apply it to the window.
     */
    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) return;
        // The window fills the screen in both directions.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initView are handled; any other ID falls through with
        // no action.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                mOnConfirmListener.confirm();
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
