/*
 * Shows two sample images and a caption list for one restoration type, then lets the user pick a
 * photo to process. beforeViews turns the type from the Intent into two drawable ids and a caption
 * list, and may load an interaction ad; afterViews binds them to the views. Tapping the use button
 * either opens the image picker at once or first fetches the user's quota from the server, which
 * sets isSingle and decides whether the picker opens. The picked image returns in onActivityResult
 * and is compressed by Luban. Its compressed path is then handed to RepairResultsActivity together
 * with the type and isSingle.
 */
package com.xm.image_restoration.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.bean.PictureTypeBean;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.FileUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.PictureDataSourse;
import com.xm.image_restoration.R;
import com.xm.image_restoration.adpater.EffectAdapter;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.databinding.ActivityEffectBinding;
import com.xm.image_restoration.dialog.VipDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EffectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code given to the image picker and checked in onActivityResult to recognise the
     * picker's result.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Extra keys written by startAct and read back by beforeViews, so both sides stay in step.
     */
    public static String TITLE = "title";
    public static String TYPE = "type";
    private String title;

    private ActivityEffectBinding effectBinding;

    /**
     * Restoration type from the Intent, or -1 when absent; it selects the images and caption list
     * and is passed unchanged to RepairResultsActivity.
     */
    private int type;
    /**
     * Drawable ids looked up by type: picture becomes the background of the effect view and
     * artwork the background of ivArtwork.
     */
    private int picture, artwork;
    /**
     * Caption rows for the list; only types 0, 2, 4, 5 and 9 assign it, so for any other type
     * EffectAdapter receives null.
     */
    private List<PictureTypeBean> pictureTypeBeans;
    /**
     * Quota mode passed to RepairResultsActivity: 0 until initGetInfo decides, 1 when today's VIP
     * allowance is used, 2 when the remaining use count is used. It is never reset, so a later
     * pick reuses the last value set, and the editiongg path that skips the server sends whatever
     * is held (0 on a first tap).
     */
    private int isSingle = 0;


    /**
     * The caller supplies the header title and the integer type, which travel as extras under
     * TITLE and TYPE.
     */
    public static void startAct(Activity context, String title, int type) {
        Intent intent = new Intent(context, EffectActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra(TITLE);
        // A missing TYPE extra yields -1, and that -1 is still passed to PictureDataSourse.
        type = getIntent().getIntExtra(TYPE, -1);
        picture = PictureDataSourse.getPicture(type);
        artwork = PictureDataSourse.getArtwork(type);
        // Types without a case leave pictureTypeBeans unassigned.
        switch (type) {
            case 0:
                pictureTypeBeans = AppDataSourse.caption0Data();
                break;
            case 2:
                pictureTypeBeans = AppDataSourse.caption2Data();
                break;
            case 5:
                pictureTypeBeans = AppDataSourse.caption5Data();
                break;
            case 4:
                pictureTypeBeans = AppDataSourse.caption4Data();
                break;
            case 9:
                pictureTypeBeans = AppDataSourse.caption9Data();
                break;
        }
        // The stored "plugInScreen" flag gates the ad: only the value 1 loads it, and a missing
        // key reads as 0.
        int turnAd = MMKVUtils.getInt("plugInScreen", 0);
        LogUtils.e(turnAd);
        if (turnAd == 1) {
            loadInteractiveAD();
        }

    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        // afterViews dereferences effectBinding, and it is only assigned here, so this must run
        // first.
        effectBinding = ActivityEffectBinding.inflate(getLayoutInflater());
        return effectBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        effectBinding.baseTitle.imgBack.setOnClickListener(this);
        effectBinding.use.setOnClickListener(this);
        effectBinding.baseTitle.tvTitle.setText(title);
        effectBinding.effect.setBackgroundResource(picture);
        effectBinding.ivArtwork.setBackground(getDrawable(artwork));

        // Each caption row uses the item_effect layout in a vertical list; the adapter is not
        // kept, so rows are display only.
        EffectAdapter mAdapter = new EffectAdapter(R.layout.item_effect, pictureTypeBeans);
        effectBinding.mRcy.setLayoutManager(new LinearLayoutManager(this));
        effectBinding.mRcy.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.use:
                // An editiongg value of 0 opens the picker without a quota check. Any other value,
                // including the -1 default for a missing key, goes through initGetInfo, which
                // opens the picker only when quota allows.
                if (MMKVUtils.getInt("editiongg", -1) == 0) {
                    ImageSelector();
                } else {
                    initGetInfo();
                }
                break;
        }
    }

    /*
     * 获取用户信息
     * */
    private void initGetInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Posts the cached user id (0 if none is stored) to GET_APPUSER; a successful reply
        // refreshes the cached id, phone and use count before the quota decision.
        int id = MMKVUtils.getInt("user_id", 0);
        params.put("id", id);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, params, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                // A null body ends the callback silently, and any exception while parsing or
                // reading the user object is caught and only printed.
                if (json == null) {
                    return;
                }
                Log.e("response", json);
                try {
                    UserLoginBean bean = GsonUtils.fromJson(json, UserLoginBean.class);
                    if (bean.getCode() == 1) {
                        MMKVUtils.put("user_id", bean.getUser().getId());
                        MMKVUtils.put("user_Telephone", bean.getUser().getUserTelephone());

                        MMKVUtils.put("user_number", bean.getUser().getVipUseNumber());


                        int isVip = bean.getUser().getVip();    //1 vip用户
                        int vipDayNum = bean.getUser().getVipDayNum();//今日vip功能剩余数量
                        int vipNumber = bean.getUser().getVipUseNumber();  //剩余使用次数


                        // Order of checks: a VIP spends today's allowance first (isSingle 1), then
                        // the remaining count (isSingle 2), else sees a toast. A non-VIP uses only
                        // the remaining count. Example: vip 1, vipDayNum 0, vipUseNumber 3 gives
                        // isSingle 2, and the picker opens.
                        if (isVip == 1) {
                            //先用今日vip次数
                            if (vipDayNum > 0) {
                                isSingle = 1;
                                ImageSelector();
                            } else {
                                if (vipNumber > 0) {
                                    isSingle = 2;
                                    ImageSelector();
                                } else {
                                    ToastMaker.showShortToast("今日VIP次数已用完,请充值次数");

                                }
                            }
                        } else {
                            //vip功能剩余多少次？
                            if (vipNumber > 0) {
                                isSingle = 2;
                                ImageSelector();
                            } else {
                                // With no quota left the user gets the VIP dialog, the cached VIP
                                // flag is cleared to 0 and UPDATE_PERSONAL_CENTER is broadcast.
                                VipDialog dialog = new VipDialog(EffectActivity.this);
                                dialog.show();
                                MMKVUtils.put("user_vip", 0);
                                EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));


                            }

                        }


                    } else {
                        // Any code other than 1 shows the server's result text and opens nothing.
                        ToastMaker.showShortToast(bean.getResult());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void ImageSelector() {
        // Single selection with camera and preview enabled; the result comes back under
        // REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true
                .start(EffectActivity.this, REQUEST_CODE); // 打开相册
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null data Intent stops the flow.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used, which matches the single-select picker.
                String path = pathList.get(0);
                if (TextUtils.isEmpty(path)) {
                    ToastMaker.showShortToast("请重新选择图片");
                    return;
                }
                compress(path);

            }
        }
    }

    private void compress(String path) {


        // Luban writes its output under FileUtil.getPath() and reports to the listener below;
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(ActivityUtils.getTopActivity())
                .load(path)                                     // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(FileUtil.getPath())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for paths ending in .gif in any letter
                        // case, so Luban leaves those files uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })                                              // 设置哪些不需要进行压缩
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Dimensions before and after compression are only logged; indexes 0 and 1
                        // of each array are read.
                        int[] oldImgSize = FileUtil.computeSize(new File(path));
                        int[] newImgSize = FileUtil.computeSize(file);
                        LogUtils.e("压缩前：" + oldImgSize[0] + "---" + oldImgSize[1]);
                        LogUtils.e("压缩后：" + newImgSize[0] + "---" + newImgSize[1]);
                        String firstPic = file.getAbsolutePath();
                        // This screen has no option, age or sex, so it sends an empty name and -1
                        // for both numbers.
                        RepairResultsActivity.startAct(EffectActivity.this, type, firstPic,  "",-1,-1,isSingle);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only shows a toast, and the user must tap use
                        // again.
                        ToastMaker.showShortToast("上传图片异常,请重新上传");

                    }
                }).launch();
    }


    private void loadInteractiveAD() {
        // Both callbacks are empty, so neither the ad's result nor a failure changes this screen.
        CSJAdvHelper.loadCSJCPAdv(this, "YOUR_CSJ_AD_SLOT_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int adType, int adAction, boolean isHasAd) {
            }

            @Override
            public void onFail(int code) {
            }
        });
    }


}
