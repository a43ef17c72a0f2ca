/*
 * Presents the privacy prompt: a sentence with two tappable, theme-coloured links, plus cancel and
 * agree buttons. The constructor inflates the layout, builds the spannable sentence, then makes
 * the window full-screen. Each link opens AgreementActivity from the top activity with a title and
 * a URL constant from HttpApi. Each button dismisses the dialog first and then notifies its
 * listener, so both listeners must be set before the user can tap.
 */
package com.xm.image_restoration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.hx.lib_common.config.HttpApi;
import com.xm.image_restoration.R;
import com.xm.image_restoration.ui.activity.agreement.AgreementActivity;

/**
 * 隐私政策提示框
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    /**
     * Looked up once in initView and reused by setAgreement, which needs termsService already
     * assigned.
     */
    private TextView termsService, tvCacel, tvSure;
    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        setContentView(R.layout.privacy_policy_dialog);
        initView();
        changeDialogStyle();
    }

    private void initView() {
        termsService = findViewById(R.id.terms_service);
        tvCacel = findViewById(R.id.tv_cacel);
        tvSure = findViewById(R.id.tv_sure);

        tvCacel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        setAgreement();
    }

    private void setAgreement() {
        SpannableString spannableInfo = new SpannableString("您可阅读《用户协议》和《隐私政策》了解详细信息，如您同意，请点击“同意”开始接收我们的服务。");
        // Each span handles the tap and also restyles its own text via updateDrawState, which uses
        // the theme colour in place of the default link styling and turns the underline off.
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.startAct(ActivityUtils.getTopActivity(), "用户协议", HttpApi.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.startAct(ActivityUtils.getTopActivity(), "隐私协议", HttpApi.PRIVACY_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        //绑定关键字
        spannableInfo.setSpan(userAgreement, 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableInfo.setSpan(privacyPolicy, 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //绑定关键字颜色
        spannableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_color)), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_color)), 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        termsService.setText(spannableInfo);
        //必须设置，否则点击无反应
        termsService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void changeDialogStyle() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp == null) return;
        // The window fills the screen with content centred.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss before calling the listener, so the listener runs after dismissal
        // has been requested.
        switch (v.getId()) {
            case R.id.tv_cacel:
                dismiss();
                // Called directly, so setOnCancelListener must run before the cancel button can be
                // tapped.
                mOnCancelListener.cancel();
                break;
            case R.id.tv_sure:
                dismiss();
                mOnConfirmListener.confirm();
                break;
        }
    }

    /**
     * Overloads Dialog's own setOnCancelListener with this class's nested interface type. It only
     * feeds the cancel-button branch of onClick; cancelling by back press goes through the
     * platform DialogInterface listener instead.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnCancelListener {
        void cancel();
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
