/*
 * Offers a membership prompt in a full-screen, centred dialog with an open-membership button and a
 * close icon. The one-argument constructor builds the window through the theme constructor and
 * then wires both views. Tapping the button starts MemberCenterActivity from the top activity with
 * argument 0 and then dismisses.
 */
package com.xm.image_restoration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;
import com.xm.image_restoration.ui.activity.my.MemberCenterActivity;

/**
 * 转会员弹窗
 */
public class VipDialog extends Dialog implements View.OnClickListener {
    /**
     * This constructor wires no clicks; only the one-argument constructor calls initView after it.
     */
    public VipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        changeDialogStyle();
    }

    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) return;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public VipDialog(@NonNull Context context) {
        this(context, R.style.SystemDialog);
        initView();
    }

    private void initView() {
        RoundTextView provisioning = findViewById(R.id.provisioning);
        ImageView close = findViewById(R.id.close);

        provisioning.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // In the provisioning case the activity is started before dismiss, so the launch uses the
        // top activity while this dialog is still showing.
        switch (v.getId()) {
            case R.id.provisioning:
                MemberCenterActivity.startAct(ActivityUtils.getTopActivity(), 0);
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
