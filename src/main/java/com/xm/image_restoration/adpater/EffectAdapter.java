/*
 * Binds each PictureTypeBean to a row by setting its icon as the image background and its name as
 * the title, then colors the title according to the row's position.
 */
package com.xm.image_restoration.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.bean.PictureTypeBean;
import com.xm.image_restoration.R;

import java.util.List;

public class EffectAdapter extends BaseQuickAdapter<PictureTypeBean, BaseViewHolder> {

    public EffectAdapter(int layoutResId, List<PictureTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureTypeBean item) {
        helper.getView(R.id.img).setBackgroundResource(item.itemIcon);
        TextView title = helper.getView(R.id.title);
        title.setText(item.getItemName());
        // Only the row at layout position 0 gets text_333; every other row gets text_999, so the
        // first entry stands out from the rest.
        if (helper.getLayoutPosition() == 0) {
            title.setTextColor(mContext.getResources().getColor(R.color.text_333));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
    }
}
