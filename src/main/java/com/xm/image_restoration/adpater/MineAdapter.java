/*
 * Binds each MineBean's itemName into tv_item and registers item_click, so taps arrive as
 * child-click events; rows keep no selection state.
 */
package com.xm.image_restoration.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.lib_common.bean.MineBean;
import com.xm.image_restoration.R;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {

    public MineAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        helper.addOnClickListener(R.id.item_click);
        helper.setText(R.id.tv_item, item.itemName);
    }

}
