/*
 * Gives every RadioButton found below this layout after inflation the same checked listener. When
 * one is checked, a recursive walk unchecks the rest, and then the group's listener gets the
 * checked id. Buttons added later are not watched.
 */
package com.hx.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested layouts: checking one unchecks the others and
 * tells the listener.
 */
public class CaiNiaoRadioGroup extends LinearLayout {
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set while uncheckOthers runs, so the changes it causes are not handled as user choices.
     */
    private boolean updating;

    public CaiNiaoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watch(this);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(this::onButtonChecked);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Unchecks are ignored: only a newly checked button drives the group.
        if (!isChecked || updating) {
            return;
        }
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        if (onCheckedChangeListener != null) {
            // Reports the id of the button just checked; a button without an id gives View.NO_ID.
            onCheckedChangeListener.onCheckedChanged(this, button.getId());
        }
    }

    private void uncheckOthers(View view, CompoundButton checked) {
        // The checked button itself is skipped; every other RadioButton at any depth is cleared.
        if (view instanceof RadioButton && view != checked) {
            ((RadioButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId);
    }
}
