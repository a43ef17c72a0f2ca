/*
 * Builds a two-button dialog from the dialog_custom layout. The chained setters fill the title,
 * the message and the listener before show(). A button click calls the listener if one is set,
 * then dismisses, so the listener never has to close the dialog itself.
 */
package com.hx.lib_common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 确认弹窗: a title, a message and two buttons. Each button hands the dialog to its listener
 * method, then the dialog closes.
 */
public class DialogCustom extends Dialog {
    private final TextView title, msg;
    private ActionLister actionLister;

    public DialogCustom(@NonNull Context context) {
        super(context);
        // Must come before setContentView, or the platform refuses the feature.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        title = findViewById(R.id.dialog_title);
        msg = findViewById(R.id.dialog_msg);
        findViewById(R.id.dialog_left).setOnClickListener(v -> {
            // Called before dismiss(), so the listener still sees the dialog showing.
            if (actionLister != null) actionLister.onLeftClick(this);
            dismiss();
        });
        findViewById(R.id.dialog_right).setOnClickListener(v -> {
            if (actionLister != null) actionLister.onRightClick(this);
            dismiss();
        });
    }

    public DialogCustom setTitle(String text) {
        title.setText(text);
        return this;
    }

    public DialogCustom setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public DialogCustom setActionLister(ActionLister lister) {
        actionLister = lister;
        return this;
    }

    public interface ActionLister {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }
}
