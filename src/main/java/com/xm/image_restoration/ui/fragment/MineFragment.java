/*
 * Shows the personal-centre screen: a header built from values in MMKV storage (user id, avatar,
 * phone number, usage count, VIP crown), several clickable header views, and a list of menu rows
 * from AppDataSourse.mineData(). setInformation reads those stored values and redraws the header.
 * It runs at the end of intiView, after clearData removes the login keys, and on an
 * UPDATE_PERSONAL_CENTER event. Both click handlers send users with a negative stored user_id to
 * LoginActivity. Logging out from the header clears local keys only, while the last menu row posts
 * to HttpApi.LOG_OUT and clears them only when the reply carries code 1.
 */
package com.xm.image_restoration.ui.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.hx.lib_common.DialogCustom;
import com.hx.lib_common.base.BaseFragment;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.bean.MineBean;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.R;
import com.xm.image_restoration.adpater.MineAdapter;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.databinding.MineFragmentBinding;
import com.xm.image_restoration.ui.activity.login.LoginActivity;
import com.xm.image_restoration.ui.activity.my.AboutActivity;
import com.xm.image_restoration.ui.activity.my.FeedbackActivity;
import com.xm.image_restoration.ui.activity.my.FillInvitationCodeActivity;
import com.xm.image_restoration.ui.activity.my.InvitationActivity;
import com.xm.image_restoration.ui.activity.my.MemberCenterActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private MineFragmentBinding mineFragmentBinding;

    /**
     * Built when the fragment object is created; the same list instance backs the adapter and is
     * passed again to replaceData on every header refresh.
     */
    List<MineBean> mineData = AppDataSourse.mineData();


    public static MineFragment createFragment() {
        return new MineFragment();
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        mineFragmentBinding = MineFragmentBinding.inflate(inflater);
        return mineFragmentBinding;
    }

    /**
     * Set in intiView; setInformation calls replaceData on it, so setInformation must not run
     * before intiView has created it.
     */
    private MineAdapter mAdapter;

    @Override
    protected void intiView() {
        mineFragmentBinding.logOut.setOnClickListener(this);
        mineFragmentBinding.nickname.setOnClickListener(this);
        mineFragmentBinding.member.setOnClickListener(this);
        mineFragmentBinding.memberNumber.setOnClickListener(this);
        mAdapter = new MineAdapter(R.layout.item_mine, mineData);
        mineFragmentBinding.mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mineFragmentBinding.mRcy.setNestedScrollingEnabled(false);
        mineFragmentBinding.mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(position, view));
        // Runs last because setInformation ends with mAdapter.replaceData, and mAdapter is
        // assigned only a few lines above.
        setInformation();
    }

    @Override
    protected void loadData() {
        // A missing key reads as 0 and leaves expressContainer empty; only a stored 1 loads the
        // banner ad.
        int isOpen=MMKVUtils.getInt("banner",0);
        if (isOpen==1){
            // 600 and 300 are passed as the banner size. Both callbacks are empty, so the screen
            // does not react to success or failure.
            CSJAdvHelper.loadCSJBannerAdv(ActivityUtils.getTopActivity(), "CSJ_BANNER_AD_ID", 600, 300, mineFragmentBinding.expressContainer, new OnSuccessListener() {
                @Override
                public void onComplete(int type, int status, boolean isSuccess) {

                }

                @Override
                public void onFail(int status) {

                }
            });

        }

    }

    /**
     * Positions follow the order of AppDataSourse.mineData(). The first two copy contact values to
     * the clipboard; the last asks for confirmation before deleting the account on the server.
     */
    private void onChildClick(int position, View view) {
        // Same guard as onClick: a missing id reads as -1 and opens LoginActivity, so even the
        // copy-contact rows need a non-negative user_id.
        int userId= MMKVUtils.getInt("user_id", -1);
        if (userId<0){
            LoginActivity.startAct(ActivityUtils.getTopActivity());
            return;
        }
        switch (position) {
            case 0:
                ClipboardUtils.copyText("10000001");
                ToastMaker.showShortToast("复制客服QQ号成功");
                break;
            case 1:
                ClipboardUtils.copyText("10000000000");
                ToastMaker.showShortToast("复制客服电话成功");
                break;
            case 2:
                InvitationActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case 3:
                FillInvitationCodeActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case 4:
                FeedbackActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case 5:
                AboutActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case 6:
                // The left button only closes the dialog; the right one calls logOut and does not
                // dismiss the dialog itself.
                new DialogCustom(ActivityUtils.getTopActivity()).setTitle("温馨提示").setMsg("确认注销账号吗？")
                        .setActionLister(new DialogCustom.ActionLister() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                            @Override
                            public void onRightClick(Dialog dialog) {
                                logOut();
                            }
                        }).show();
                break;
        }
    }
    /**
     * Despite its name, this is the server step behind the account-deletion row. It posts the
     * stored user_id (0 if absent) as form field userid to HttpApi.LOG_OUT.
     */
    private void logOut() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",MMKVUtils.getInt("user_id",0));
        RxhttpUtil.getInstance().postFrom(HttpApi.LOG_OUT, map, getActivity(), new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                // A null body ends the callback with local data unchanged.
                if (json==null){
                    return;
                }
                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only code 1 clears local data. Other codes, onError, and a body that is not
                    // valid JSON or lacks an int code all leave the user logged in, because the
                    // exception is only printed.
                    if (code==1){
                        clearData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Removes five login keys and redraws the header, which then shows 点击登录 and an empty ID line
     * because user_id now reads as -1. user_number is not removed, so the usage counter keeps its
     * last value.
     */
    private void clearData() {
        MMKVUtils.remove("user_id");
        MMKVUtils.remove("user_Telephone");
        MMKVUtils.remove("user_vip");
        MMKVUtils.remove("user_name");
        MMKVUtils.remove("head_portraits");
        setInformation();
    }

    @Override
    public void onClick(View v) {
        // The guard lets an id of 0 through, so the nickname case below can still see 0.
        int userId= MMKVUtils.getInt("user_id", -1);
        if (userId<0){
            LoginActivity.startAct(ActivityUtils.getTopActivity());
            return;
        }
        switch (v.getId()) {
            //退出登录
            case R.id.log_out:
                // Logging out here clears only local keys and sends no request, unlike the
                // account-deletion row.
                new DialogCustom(ActivityUtils.getTopActivity()).setTitle("温馨提示").setMsg("确认退出登录吗？")
                        .setActionLister(new DialogCustom.ActionLister() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onRightClick(Dialog dialog) {
                        clearData();
                    }
                }).show();
                break;
            //会员中心
            case R.id.member:
                // member and member_number both open MemberCenterActivity and differ only in the
                // int passed: 0 here, 1 below.
                MemberCenterActivity.startAct(ActivityUtils.getTopActivity(),0);
                break;
            //使用次数详情
            case R.id.member_number:
                MemberCenterActivity.startAct(ActivityUtils.getTopActivity(),1);
                break;
            //登录
            case R.id.nickname:
                // Here this is true only for userId 0, since negative ids already returned above;
                // for a positive id, tapping the nickname does nothing.
                if (userId<=0){
                    LoginActivity.startAct(ActivityUtils.getTopActivity());
                }
                break;
        }
    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // UPDATE_PERSONAL_CENTER is posted after a login, so the header is redrawn with the new
        // user's data.
        if (event.getCode() == EventConstant.UPDATE_PERSONAL_CENTER){
            //已登陆
            setInformation();
        }
    }

    /**
     * 设置用户信息
     */
    private void setInformation(){
        int userId= MMKVUtils.getInt("user_id", -1);
        // Only positive ids are shown; 0 and the missing-key -1 leave the line blank.
        mineFragmentBinding.signature.setText(userId>0?"用户ID："+userId:"");
        String img=MMKVUtils.getString("head_portraits","");
        // The placeholder fills the avatar view until the stored head_portraits value loads.
        Glide.with(getContext()).load(img).placeholder(R.mipmap.default_picture_product).into(mineFragmentBinding.headPortrait);

        String name=MMKVUtils.getString("user_Telephone","");
        // A logged-in user's nickname shows the stored phone number, not user_name; userId 0 or -1
        // shows 点击登录.
        mineFragmentBinding.nickname.setText(userId<=0?"点击登录":name);
        int userNumber= MMKVUtils.getInt("user_number", 0);
        // A missing user_number reads as 0 and is shown as 0次.
        mineFragmentBinding.usageCounter.setText(userNumber+"次");
        int user_vip= MMKVUtils.getInt("user_vip", 0);
        // Only user_vip 1 lights the crown; any other value, including a missing key, shows the
        // unlit one.
        if (user_vip==1){
            Glide.with(ActivityUtils.getTopActivity()).load(R.mipmap.ic_crown_light).into(mineFragmentBinding.icVip);
        }else {
            Glide.with(ActivityUtils.getTopActivity()).load(R.mipmap.ic_crown_not_light).into(mineFragmentBinding.icVip);
        }
        // Hands the same mineData list back to the adapter to refresh the rows along with the
        // header.
        mAdapter.replaceData(mineData);
    }


}
