package com.xm.image_restoration.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.xm.image_restoration.R;
import com.xm.image_restoration.databinding.UpdateDialogBinding;

/**
 * 版本更新弹窗: the new version's name and notes; 立即更新 calls the confirm listener.
 */
public class UpdateDialog extends Dialog {
    private OnConfirmListener mOnConfirmListener;

    public UpdateDialog(@NonNull Context context, String editionName, String editionContent) {
        super(context, R.style.SystemDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        UpdateDialogBinding binding = UpdateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionNumberTv.setText("发现新版本 " + editionName);
        binding.updateContent.setText(editionContent);
        binding.updateNow.setOnClickListener(v -> mOnConfirmListener.update());
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void update();
    }
}
