/*
 * Each Integer item is a drawable resource id that becomes the img view's background, and taps on
 * that image are delivered as child clicks.
 */
package com.xm.image_restoration.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.image_restoration.R;

import java.util.List;

public class ImageOptimizerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageOptimizerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.addOnClickListener(R.id.img);
        helper.getView(R.id.img).setBackgroundResource(item);
    }

}
