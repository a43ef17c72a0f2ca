/*
 * Builds the home screen. intiView wires four shortcut icons to this fragment and starts an
 * auto-playing banner of three bundled images. loadData fills a two-column grid from
 * AppDataSourse.homePictureData() and loads an interstitial ad when the stored plugInScreen flag
 * is 1. Both click handlers first check the stored user_id and send users with a negative id to
 * LoginActivity. Icons and grid positions each map to a title and a numeric type for an effect,
 * options or recognition activity, and some recognition types pass through advertisingFree, where
 * the stored user_vip and editiongg flags decide whether a rewarded video comes first.
 */
package com.xm.image_restoration.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseFragment;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.R;
import com.xm.image_restoration.adpater.ImageOptimizerAdapter;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.databinding.HomeFragmentBinding;
import com.xm.image_restoration.dialog.AdvertisingTipsDialog;
import com.xm.image_restoration.ui.activity.home.EffectActivity;
import com.xm.image_restoration.ui.activity.home.EffectOptionsActivity;
import com.xm.image_restoration.ui.activity.home.RecognitionActivity;
import com.xm.image_restoration.ui.activity.home.StyleChangesActivity;
import com.xm.image_restoration.ui.activity.login.LoginActivity;
import com.xm.image_restoration.utlis.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private HomeFragmentBinding homeBinding;
    /**
     * Banner drawable ids; intiView appends three entries each time it runs.
     */
    List<Integer> bannerList=new ArrayList<>();

    public static HomeFragment createFragment(){
        return new HomeFragment();
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        homeBinding = HomeFragmentBinding.inflate(inflater);
        return homeBinding;
    }

    @Override
    protected void intiView() {
        homeBinding.icContrast.setOnClickListener(this);
        homeBinding.icDefinition.setOnClickListener(this);
        homeBinding.icLikeAnime.setOnClickListener(this);
        homeBinding.icStyleTransfer.setOnClickListener(this);
        // Appended in this order, so the banner cycles bg1, bg2, bg3.
        bannerList.add(R.mipmap.bg1_banner);
        bannerList.add(R.mipmap.bg2_banner);
        bannerList.add(R.mipmap.bg3_banner);
        homeBinding.banner
                .setAutoPlay(true)
                .setPages(bannerList, new CustomViewHolder())
                .start();
    }

    @Override
    protected void loadData() {
        List<Integer> list = AppDataSourse.homePictureData();
        ImageOptimizerAdapter adapter=new ImageOptimizerAdapter(R.layout.item_image_optimizer,list);
        // With two columns, grid positions 0 and 1 share the first row; the position switch in
        // onItemChildClick counts left to right, row by row.
        homeBinding.myRcy.setLayoutManager(new GridLayoutManager(getContext(),2));
        homeBinding.myRcy.setAdapter(adapter);
        // Only child-view clicks reach onItemChildClick, not whole-item clicks.
        adapter.setOnItemChildClickListener(this);

        // A missing key reads as 0, which skips the interstitial; only a stored 1 loads it.
        int plugInScreen= MMKVUtils.getInt("plugInScreen",0);
        LogUtils.e(plugInScreen);
        //首页插屏广告
        if (plugInScreen==1){
            // Both callbacks are empty, so the screen carries on the same way whether the ad loads
            // or fails.
            CSJAdvHelper.loadCSJCPAdv(getActivity(),"CSJ_INTERSTITIAL_AD_ID" , 0,  new OnSuccessListener() {
                @Override
                public void onComplete(int type, int status, boolean isSuccess) {
                }

                @Override
                public void onFail(int status) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A missing user_id reads as -1, and any negative id opens LoginActivity instead of the
        // tool, so ids of 0 and above pass.
        int userId= MMKVUtils.getInt("user_id", -1);
        if (userId<0){
            LoginActivity.startAct(ActivityUtils.getTopActivity());
            return;
        }
        // The number passed is the type the target activity receives; for example, tapping
        // ic_contrast opens EffectActivity with type 5.
        switch (v.getId()){
            //风格转换
            case R.id.ic_style_transfer:
                StyleChangesActivity.startAct(ActivityUtils.getTopActivity(),"风格转换",1);
                break;
            //动漫效果
            case R.id.ic_like_anime:
                EffectActivity.startAct(ActivityUtils.getTopActivity(),"人像动漫化",2);
                break;
            //对比度增强
            case R.id.ic_contrast:
                EffectActivity.startAct(ActivityUtils.getTopActivity(),"对比度增强",5);
                break;
            //清晰增强
            case R.id.ic_definition:
                EffectActivity.startAct(ActivityUtils.getTopActivity(),"清晰度增强",9);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int userId= MMKVUtils.getInt("user_id", -1);
        if (userId<0){
            LoginActivity.startAct(ActivityUtils.getTopActivity());
            return;
        }
        // Positions follow the order of AppDataSourse.homePictureData(). Position 0 opens
        // EffectActivity directly, 4 and 5 open EffectOptionsActivity, and 1 to 3, 6 and 7 go
        // through advertisingFree. Any position above 7 does nothing.
        switch (position) {
            case 0:
                EffectActivity.startAct(ActivityUtils.getTopActivity(), "黑白上色", 0);
                break;
            case 1:
                advertisingFree("口罩人脸对比", 12);
                break;
            case 2:
                advertisingFree("人脸对比", 13);
                break;
            case 3:
                advertisingFree("脸部检测", 11);
                break;
            case 4:
                EffectOptionsActivity.startAct(ActivityUtils.getTopActivity(), "人像年龄变化",14);
                break;
            case 5:
                EffectOptionsActivity.startAct(ActivityUtils.getTopActivity(), "人像性别变化",15);
                break;
            case 6:
                advertisingFree("公众人物识别", 16);
                break;
            case 7:
                advertisingFree("汽车识别", 17);
                break;
        }
    }

    /**
     * 广告免费
     */
    private void advertisingFree(String title, int type) {
        //是否是会员
        int isVip= MMKVUtils.getInt("user_vip",0);
        // VIP users (user_vip 1) skip any ad; a missing key reads as 0 and counts as non-VIP.
        if (isVip == 1) {
            RecognitionActivity.startAct(ActivityUtils.getTopActivity(), title, type);
        } else {
            //广告开关版本
            int editiongg= MMKVUtils.getInt("editiongg",0);
            // With editiongg 1, a non-VIP must first confirm the dialog and watch a rewarded
            // video. Any other value, including the default 0, opens the activity straight away.
            if (editiongg==1){
                AdvertisingTipsDialog dialog = new AdvertisingTipsDialog(ActivityUtils.getTopActivity());
                dialog.show();
                // confirm only starts the video load, and the dialog stays open until onComplete
                // dismisses it.
                dialog.setOnConfirmListener(new AdvertisingTipsDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        CSJAdvHelper.loadCSJVideo(ActivityUtils.getTopActivity(), "CSJ_REWARD_VIDEO_AD_ID", 0, new OnSuccessListener() {
                            @Override
                            public void onComplete(int adType, int status, boolean isSuccess) {
                                dialog.dismiss();
                                // The activity opens whatever values status and isSuccess carry.
                                RecognitionActivity.startAct(ActivityUtils.getTopActivity(), title, type);
                            }
                            @Override
                            public void onFail(int status) {
                                // The dialog is not dismissed here, and no activity opens.
                                ToastMaker.showShortToast("视频加载失败");
                            }
                        });
                    }
                });
            }else {
                RecognitionActivity.startAct(ActivityUtils.getTopActivity(), title, type);
            }
        }
    }

}
