/*
 * Single-choice list of PictureTypeBean options: the row whose layout position equals the stored
 * position shows the selected marker with text_333 text, and every other row shows the unselected
 * marker with text_999 text. The selection changes only through setPosition.
 */
package com.xm.image_restoration.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.bean.PictureTypeBean;
import com.xm.image_restoration.R;

import java.util.List;

public class EffectOptionsAdapter extends BaseQuickAdapter<PictureTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is drawn as selected until setPosition is called.
     */
    private int position = 0;

    public EffectOptionsAdapter(int layoutResId, List<PictureTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureTypeBean item) {
        // Taps on item_click are delivered through the adapter's child-click listener rather than
        // as whole-row item clicks.
        helper.addOnClickListener(R.id.item_click);
        TextView textView = helper.getView(R.id.title);
        textView.setText(item.getItemName());

        helper.getView(R.id.img).setBackgroundResource(item.itemIcon);
        if (position == helper.getLayoutPosition()) {
            helper.getView(R.id.img).setBackgroundResource(R.mipmap.ic_select_conditions);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_333));
        } else {
            helper.getView(R.id.img).setBackgroundResource(R.mipmap.ic_unselected_condition);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // Rebinding every row is needed so the previously selected row is redrawn unselected as
        // well as the new one highlighted.
        notifyDataSetChanged();
    }

}
