/*
 * Lets the user pick a style option, checks the usage quota, then picks, compresses and submits a
 * photo for processing. For type 1 the option list and sample images come from AppDataSourse, and
 * choosing a row updates the sample picture and optionName. The use button opens the image picker
 * directly when the stored flag editiongg is 0. Otherwise it first fetches the user record and
 * sets isSingle from the VIP status and remaining counts. The picked image is compressed with
 * Luban, and the compressed path goes to RepairResultsActivity together with type, optionName,
 * age, sex and isSingle.
 */
package com.xm.image_restoration.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.xm.image_restoration.R;
import com.xm.image_restoration.adpater.EffectOptionsAdapter;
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

public class StyleChangesActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEffectBinding effectBinding;
    /**
     * Extra keys shared by startAct and beforeViews.
     */
    public static String TITLE="title";
    public static String TYPE="type";
    private String title;
    private int type;
    private EffectOptionsAdapter optionsAdapter;
    private List<PictureTypeBean> pictureTypeBeans;
    /**
     * age and sex are never changed in this class, so -1 is always passed on to the upload.
     */
    private int age = -1;
    private int sex = -1;
    /**
     * Drawable resource for the sample picture; only assigned when type is 1.
     */
    private int picture;
    /**
     * Name of the selected style, which RepairResultsActivity sends as option; starts as the first
     * style's name for type 1.
     */
    private String optionName;
    /**
     * Quota flag passed on to RepairResultsActivity: 1 for VIP day uses, 2 for paid uses, and 0 if
     * no check has run. It keeps its value from the previous check across clicks.
     */
    private int isSingle = 0;
    public static void startAct(Activity activity,String title,int type){
        Intent intent =new Intent(activity,StyleChangesActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(TYPE,type);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title=getIntent().getStringExtra(TITLE);
        type=getIntent().getIntExtra(TYPE,-1);
        // Only type 1 fills the sample picture, the option name and the list; for any other type
        // pictureTypeBeans stays null.
        if (type==1){
            picture=AppDataSourse.styleData().get(0).getItemIcon();
            optionName = AppDataSourse.styleData().get(0).getItemName();
        }
        if (type == 1) {
            pictureTypeBeans = AppDataSourse.caption1Data();
        }
        int plugInScreen = MMKVUtils.getInt("plugInScreen", 0);
        LogUtils.e(plugInScreen);
        if (plugInScreen == 1) {
            CSJAdvHelper.loadCSJCPAdv(this, "YOUR_CSJ_INTERSTITIAL_CODE_ID", 0, new OnSuccessListener() {
                @Override
                public void onComplete(int i, int i1, boolean b) {

                }

                @Override
                public void onFail(int i) {

                }
            });
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        return effectBinding=ActivityEffectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        effectBinding.baseTitle.imgBack.setOnClickListener(this);
        effectBinding.use.setOnClickListener(this);
        effectBinding.baseTitle.tvTitle.setText(title);
        effectBinding.effect.setBackgroundResource(R.drawable.bg_style_artwork);
        effectBinding.ivArtwork.setBackground(getDrawable(picture));
        optionsAdapter=new EffectOptionsAdapter(R.layout.item_effect,pictureTypeBeans);
        effectBinding.mRcy.setLayoutManager(new LinearLayoutManager(this));
        effectBinding.mRcy.setAdapter(optionsAdapter);
        // Marks row 0 as selected to match the defaults taken from the first style entry.
        optionsAdapter.setPosition(0);
        optionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //风格迁移下切换选项时同步更新示例图和选项名
                if (type == 1) {
                    int itemIcon = AppDataSourse.styleData().get(position).getItemIcon();
                    effectBinding.ivArtwork.setBackground(getDrawable(itemIcon));
                    optionName = AppDataSourse.styleData().get(position).getItemName();
                }
                // The adapter only records the position; for type 1 the sample image and name are
                // updated above.
                optionsAdapter.setPosition(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.use:
                // editiongg defaults to 1, so the quota check runs unless the stored flag is
                // exactly 0.
                if (MMKVUtils.getInt("editiongg", 1) == 0) {
                    ImageSelector();
                } else {
                    initGetInfo();
                }
                break;
        }
    }

    //获取vip
    private void initGetInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        // Fetches the current user by the stored id and refreshes the cached id, phone and use
        // count before deciding whether to open the picker.
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String pResponse) {
                if (pResponse == null) {
                    return;
                }
                Log.e("response", pResponse);
                try {
                    UserLoginBean user = GsonUtils.fromJson(pResponse, UserLoginBean.class);
                    if (user.getCode() == 1) {
                        MMKVUtils.put("user_id", user.getUser().getId());
                        MMKVUtils.put("user_Telephone", user.getUser().getUserTelephone());
                        MMKVUtils.put("user_number", user.getUser().getVipUseNumber());
                        int vip = user.getUser().getVip();
                        int vipDayNum = user.getUser().getVipDayNum();
                        int vipUseNumber = user.getUser().getVipUseNumber();
                        // Example: vip 1 with vipDayNum 2 sets isSingle to 1; vip 1 with vipDayNum
                        // 0 and vipUseNumber 3 sets isSingle to 2; vip 1 with both at 0 only shows
                        // a toast.
                        if (vip == 1) {
                            if (vipDayNum > 0) {//是vip且有使用次数
                                isSingle = 1;
                                ImageSelector();
                            } else {
                                if (vipUseNumber > 0) {
                                    isSingle = 2;
                                    ImageSelector();
                                } else {
                                    ToastMaker.showShortToast("今日VIP次数已用完,请充值次数");
                                }
                            }
                        } else {
                            if (vipUseNumber > 0) {//不是vip且有使用次数
                                isSingle = 2;
                                ImageSelector();
                            } else {

                                // A non-VIP user with no uses left gets the VIP dialog; the cached
                                // user_vip is set to 0 and a personal-center refresh event is
                                // posted.
                                new VipDialog(StyleChangesActivity.this).show();
                                MMKVUtils.put("user_vip", 0);
                                EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));
                            }
                        }

                    } else {
                        ToastMaker.showShortToast(user.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request errors are silent, so the button then appears to do nothing.
            @Override
            public void onError(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }



    /**
     * Used to match the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * 显示选择框
     */
    private void ImageSelector() {
        // Single selection with the camera allowed, so the result holds one path.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and is ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            List<String> images = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used.
            String path = images.get(0);
            if (TextUtils.isEmpty(path)) {
                ToastMaker.showShortToast("请重新选择图片");
                return;
            }
            compress(path);
        }
    }

    private void compress(String path) {
        // Output goes to FileUtil.getPath(); files under Luban's 100 KB threshold are not
        // compressed.
        Luban.with(ActivityUtils.getTopActivity())
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // 过滤gif图片
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The sizes before and after are only logged; the path of the compressed
                        // file is what gets uploaded.
                        int[] beforwidtHeight = FileUtil.computeSize(new File(path));
                        int[] afterwidtHeight = FileUtil.computeSize(file);
                        LogUtils.e("压缩前：" + beforwidtHeight[0] + "---" + beforwidtHeight[1]);
                        LogUtils.e("压缩后：" + afterwidtHeight[0] + "---" + afterwidtHeight[1]);
                        String filePath = file.getAbsolutePath();
                        // isSingle is read at this moment, so it reflects the most recent quota
                        // check.
                        RepairResultsActivity.startAct(StyleChangesActivity.this, type, filePath, optionName, age, sex, isSingle);

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow with a toast, and no result screen
                        // is launched.
                        ToastMaker.showShortToast("上传图片异常,请重新上传");
                    }
                }).launch();

    }

}
