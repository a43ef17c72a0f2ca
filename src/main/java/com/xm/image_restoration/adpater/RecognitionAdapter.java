/*
 * Binds each PictureTypeBean's icon as the image background and its name as the title. Unlike
 * EffectAdapter, which dims every row after the first, every row here uses text_333, so no entry
 * is singled out.
 */
package com.xm.image_restoration.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.bean.PictureTypeBean;
import com.xm.image_restoration.R;

import java.util.List;

public class RecognitionAdapter extends BaseQuickAdapter<PictureTypeBean, BaseViewHolder> {

    public RecognitionAdapter(int layoutResId, List<PictureTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureTypeBean item) {
        helper.getView(R.id.img).setBackgroundResource(item.itemIcon);
        TextView title = helper.getView(R.id.title);
        title.setText(item.getItemName());
        title.setTextColor(mContext.getResources().getColor(R.color.text_333));
    }
}
