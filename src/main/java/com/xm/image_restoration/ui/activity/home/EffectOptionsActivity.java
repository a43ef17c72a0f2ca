/*
 * Lets the user pick one option for restoration type 1, 14 or 15 and then a photo to process.
 * beforeViews seeds the option state from the first list item: a style name and preview image for
 * type 1, an age parsed from the item name for 14, or a sex flag for 15. Item clicks in afterViews
 * replace that state and move the adapter's highlighted row. The use button either opens the
 * picker directly or checks quota on the server first. The chosen image is compressed by Luban,
 * and its path is sent to RepairResultsActivity with the type, option name, age, sex and isSingle.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.xm.image_restoration.adpater.EffectOptionsAdapter;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.databinding.ActivityRecogniTionBinding;
import com.xm.image_restoration.dialog.VipDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EffectOptionsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code given to the image picker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    public static String TITLE = "title";
    public static String TYPE = "type";
    /**
     * optionName is only assigned for type 1 (a style name); for other types it stays null and is
     * forwarded as it is.
     */
    private String title, optionName;

    private ActivityRecogniTionBinding effectBinding;

    private int type;
    /**
     * Background drawable of the effect view; for type 1 it is replaced by the selected style's
     * icon.
     */
    private int picture;
    private List<PictureTypeBean> pictureTypeBeans;
    /**
     * Kept in a field so the item-click listener can move the highlighted position.
     */
    private EffectOptionsAdapter optionsAdapter;

    /**
     * -1 means unset: age changes only for type 14 when the item name parses as an integer.
     */
    private int age = -1;
    /**
     * -1 means unset: for type 15, sex is 0 when the item name equals the compared literal and 1
     * otherwise.
     */
    private int sex = -1;
    /**
     * 0 until initGetInfo decides; 1 uses today's VIP allowance and 2 the remaining count. It is
     * not reset between picks.
     */
    private int isSingle = 0;


    public static void startAct(Activity context, String title, int type) {
        Intent intent = new Intent(context, EffectOptionsActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra(TITLE);
        // A missing TYPE extra yields -1, which matches none of the branches below.
        type = getIntent().getIntExtra(TYPE, -1);
        picture = PictureDataSourse.getPicture(type);
        if (type == 1) {
            // Style index 0 matches the adapter's initial position 0 set in afterViews, so the
            // preview and highlighted row agree at start.
            picture = AppDataSourse.styleData().get(0).getItemIcon();
            optionName = AppDataSourse.styleData().get(0).getItemName();


        } else if (type == 14) {
            try {
                // Example: an item name of "30" gives age 30; a non-numeric name is caught and age
                // stays -1.
                age = Integer.valueOf(AppDataSourse.caption14Data().get(0).getItemName());
            } catch (NumberFormatException e) { // 如果字符串不是合法的整数，会抛出 NumberFormatException
                e.printStackTrace();
            }

        } else if (type == 15) {
            try {

                // The literal is compared first, so a null item name gives sex 1 instead of
                // throwing.
                if ("女".equals(AppDataSourse.caption15Data().get(0).getItemName())) {
                    sex = 0;
                } else {
                    sex = 1;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        // Only types 1, 14 and 15 assign the list; for others the adapter receives null.
        switch (type) {
            case 1:
                pictureTypeBeans = AppDataSourse.caption1Data();
                break;
            case 14:
                pictureTypeBeans = AppDataSourse.caption14Data();
                break;
            case 15:
                pictureTypeBeans = AppDataSourse.caption15Data();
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
        effectBinding = ActivityRecogniTionBinding.inflate(getLayoutInflater());
        return effectBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        effectBinding.baseTitle.imgBack.setOnClickListener(this);
        effectBinding.use.setOnClickListener(this);
        effectBinding.baseTitle.tvTitle.setText(title);
        effectBinding.effect.setBackgroundResource(picture);

        optionsAdapter = new EffectOptionsAdapter(R.layout.item_effect, pictureTypeBeans);
        effectBinding.mRcy.setLayoutManager(new LinearLayoutManager(this));
        effectBinding.mRcy.setAdapter(optionsAdapter);

        // Highlights row 0 to match the state seeded from item 0 in beforeViews.
        optionsAdapter.setPosition(0);
        optionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    // The tapped position from the caption1Data list indexes styleData, so the two
                    // lists must keep the same order and styleData must be at least as long.
                    int itemIcon = AppDataSourse.styleData().get(position).getItemIcon();
                    effectBinding.effect.setBackgroundResource(itemIcon);
                    optionName = AppDataSourse.styleData().get(position).getItemName();


                } else if (type == 14) {
                    try {
                        // A failed parse is caught and age keeps its previous value, not -1.
                        age = Integer.valueOf(AppDataSourse.caption14Data().get(position).getItemName());
                        LogUtils.e(age);
                    } catch (NumberFormatException e) { // 如果字符串不是合法的整数，会抛出 NumberFormatException
                        e.printStackTrace();
                    }

                } else if (type == 15) {
                    try {

                        if ("女".equals(AppDataSourse.caption15Data().get(position).getItemName())) {
                            sex = 0;
                        } else {
                            sex = 1;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                }


                // The highlight moves after the state update, so it also moves when a type 14
                // parse fails.
                optionsAdapter.setPosition(position);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.use:
                // The default here is 1, so a missing editiongg key also leads to the server quota
                // check; only 0 skips it.
                if (MMKVUtils.getInt("editiongg", 1) == 0) {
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
        // Posts the cached user id (0 if none is stored); a successful reply refreshes the cached
        // id, phone and use count before the decision.
        int id = MMKVUtils.getInt("user_id", 0);
        params.put("id", id);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, params, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                // A null body ends the callback silently, and any parse or field-access exception
                // is caught and only printed.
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



                        // A VIP spends today's allowance first (isSingle 1), then the remaining
                        // count (isSingle 2), else sees a toast. A non-VIP uses only the remaining
                        // count. Example: vip 0, vipUseNumber 0 shows the VIP dialog.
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
                                // No quota: show the VIP dialog, clear the cached VIP flag to 0
                                // and broadcast UPDATE_PERSONAL_CENTER.
                                VipDialog dialog = new VipDialog(EffectOptionsActivity.this);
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


    /**
     * Single select, as onActivityResult uses only the first path.
     */
    private void ImageSelector() {
        // Camera and preview are enabled, and the result returns to onActivityResult under
        // REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true
                .start(EffectOptionsActivity.this, REQUEST_CODE); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null data Intent stops the flow.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                // An empty first path asks the user to choose again and skips compression.
                if (TextUtils.isEmpty(path)) {
                    ToastMaker.showShortToast("请重新选择图片");
                    return;
                }
                compress(path);

            }
        }
    }

    private void compress(String path) {


        // Output goes under FileUtil.getPath(), and ignoreBy(100) leaves files under 100 KB
        // uncompressed.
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

                        // The values sent are those held at this moment, so the last tapped option
                        // wins, and untouched fields stay at null or -1.
                        RepairResultsActivity.startAct(EffectOptionsActivity.this, type, firstPic, optionName, age, sex,isSingle);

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
