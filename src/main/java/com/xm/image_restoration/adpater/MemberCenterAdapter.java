/*
 * Lists membership packages: each row shows the package name, the current price and a
 * struck-through original price prefixed with ¥. The row matching the stored position gets the
 * selected background. setPosition moves that highlight and redraws all rows.
 */
package com.xm.image_restoration.adpater;

import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.image_restoration.R;
import com.xm.image_restoration.bean.MemberCenterBean;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberCenterBean.DataBean, BaseViewHolder> {

    /**
     * -1 never equals a layout position, so no package is highlighted until setPosition is called.
     */
    private int position = -1;

    public MemberCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenterBean.DataBean item) {
        helper.addOnClickListener(R.id.iten_money);
        helper.setText(R.id.opening_time, item.getSetmealName());
        helper.setText(R.id.current_price, String.valueOf(item.getSjPrice()));
        helper.setText(R.id.original_price, "¥" + item.getCkPrice());
        TextView original_price = helper.getView(R.id.original_price);
        // The strike-through marks the original price as the crossed-out figure beside the current
        // price.
        original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        RelativeLayout iten_money = helper.getView(R.id.iten_money);
        if (helper.getLayoutPosition() == position) {
            iten_money.setBackgroundResource(R.drawable.shape_select_pay_select);
        } else {
            iten_money.setBackgroundResource(R.drawable.shape_bg_pay);
        }

    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
