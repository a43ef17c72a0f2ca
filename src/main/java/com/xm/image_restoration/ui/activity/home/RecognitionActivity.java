/*
 * Runs one image recognition feature, chosen by an integer type passed in the launch intent.
 * beforeViews maps the type to how many photos to pick and which sample descriptions to list, and
 * afterViews wires two lists: the samples, and the results kept in recognitionData. Picked photos
 * reach onActivityResult; a pair goes to contrast for comparison, while a single photo is
 * compressed with Luban and then uploaded by pictureAnalysis, which hands the response to a
 * type-specific parser. The parsers fill recognitionData and swap which list is shown. After a
 * successful response, typeUse decides which quota endpoint is called, with the user id read from
 * MMKV.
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
import com.bumptech.glide.Glide;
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
import com.xm.image_restoration.adpater.RecognitionAdapter;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.bean.AutoRecognitionBean;
import com.xm.image_restoration.bean.CharacterRecognitionBean;
import com.xm.image_restoration.bean.CharmIdentifyBean;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.databinding.ActivityRecogniTionBinding;
import com.xm.image_restoration.dialog.VipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Shared state across callbacks: type and amount are fixed in beforeViews, while recognitionData,
 * files and typeUse are rewritten on each selection or upload.
 */
public class RecognitionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ties the picker launch to its result so that onActivityResult handles only this request.
     */
    private static final int REQUEST_CODE = 100;
    private ActivityRecogniTionBinding effectBinding;
    private List<PictureTypeBean> pictureTypeBeans;
    /**
     * Extra keys written by startAct and read back in beforeViews.
     */
    public static String TITLE = "title";
    public static String TYPE = "type";
    private String title;
    /**
     * amount is both the picker's maximum count and the switch in onActivityResult between the
     * pair path (2) and the single path (1); it stays 1 for any type that beforeViews does not
     * list.
     */
    private int picture, amount = 1, type;
    private RecognitionAdapter recognitionAdapter;
    /**
     * This same list object is handed to recognitionAdapter, so the upload paths clear it and the
     * parsers append to it before calling replaceData.
     */
    private List<PictureTypeBean> recognitionData = new ArrayList<>();

    //人脸识别对比
    ArrayList<File> files =new ArrayList<>();
    //类型1为天数 2为次数
    private int typeUse = 0;


    /**
     * Launches the screen with the title shown in the header and the type that picks the feature,
     * for example 11, 12, 13, 16 or 17.
     */
    public static void startAct(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, RecognitionActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra(TITLE);
        // A missing extra gives -1, which matches no case, so pictureTypeBeans stays null and
        // amount stays 1.
        type = getIntent().getIntExtra(TYPE, -1);
        // Drawable resource used as the background of the main preview until a picked photo is
        // loaded into it.
        picture = PictureDataSourse.getPicture(type);
        // Types 12 and 13 need two photos to compare; every other listed type takes one.
        switch (type) {
            case 11://颜值打分
                amount = 1;
                pictureTypeBeans = AppDataSourse.caption11Data();
                break;
            case 12://人脸识别
                amount = 2;
                pictureTypeBeans = AppDataSourse.caption12Data();
                break;
            case 13:
                amount = 2;
                pictureTypeBeans = AppDataSourse.caption13Data();
                break;
            case 16://人物识别
                amount = 1;
                pictureTypeBeans = AppDataSourse.caption16Data();
                break;
            case 17://车型识别
                amount = 1;
                pictureTypeBeans = AppDataSourse.caption17Data();
                break;
        }
        // The ad is requested only when the stored plugInScreen flag is exactly 1, and both of its
        // callbacks are empty.
        int mPlugInScreen = MMKVUtils.getInt("plugInScreen", 0);
        LogUtils.e(mPlugInScreen);
        if (mPlugInScreen == 1) {
            CSJAdvHelper.loadCSJCPAdv(this,"YOUR_CSJ_AD_ID",0, new OnSuccessListener() {
                @Override
                public void onComplete(int type, int code, boolean isEffect) {

                }

                @Override
                public void onFail(int code) {

                }
            });
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Set before inflating, so the title style is applied as the binding is handed back to the
        // base class.
        setTitleBackground(BG_BLACK);//设置标题背景颜色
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
        // The sample list and the result list use the same item layout; a successful result hides
        // mRcy and shows recognitionRcy in its place.
        EffectAdapter effectAdapter = new EffectAdapter(R.layout.item_effect, pictureTypeBeans);
        effectBinding.mRcy.setLayoutManager(new LinearLayoutManager(this));
        effectBinding.mRcy.setAdapter(effectAdapter);
        recognitionAdapter = new RecognitionAdapter(R.layout.item_effect, recognitionData);
        effectBinding.recognitionRcy.setLayoutManager(new LinearLayoutManager(this));
        effectBinding.recognitionRcy.setAdapter(recognitionAdapter);
    }

    @Override
    public void onClick(View v) {
        // The use button opens the picker directly, so typeUse keeps whatever value it already
        // had, 0 unless initGetInfo has set it.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.use:
                ImageSelector();
                break;
        }
    }

    /**
     * Fetches the current user, caches id, phone and use count in MMKV, and opens the picker only
     * when a quota remains, recording in typeUse which quota the next result will charge.
     */
    private void initGetInfo(){
        //验证接口
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", MMKVUtils.getInt("user_id",0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER,params, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                if (response == null) return;
                Log.e("response",response);
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(response, UserLoginBean.class);
                    // Any code other than 1 shows the server's result text and stops, leaving
                    // typeUse unchanged.
                    if (userLoginBean.getCode() != 1){
                        ToastMaker.showShortToast(userLoginBean.getResult());
                        return;
                    }
                    MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                    MMKVUtils.put("user_Telephone",userLoginBean.getUser().getUserTelephone());
                    MMKVUtils.put("user_number",userLoginBean.getUser().getVipUseNumber());
                    int vip = userLoginBean.getUser().getVip();

                    int vipDayNum = userLoginBean.getUser().getVipDayNum();
                    int vipUseNumber = userLoginBean.getUser().getVipUseNumber();
                    // VIP users are charged by day first and by use count only when no days
                    // remain. For example, vip 1 with vipDayNum 0 and vipUseNumber 3 gives typeUse
                    // 2.
                    if (vip == 1) {
                        //为VIP
                        if (vipDayNum > 0) {
                            //天数 1
                            typeUse = 1;
                            ImageSelector();

                        } else if (vipUseNumber > 0) {
                            //次数 2
                            typeUse = 2;
                            ImageSelector();

                        } else {
                            ToastMaker.showShortToast("今日VIP次数已用完,请充值次数");
                        }
                    } else {
                        //不是VIP
                        if (vipUseNumber > 0) {
                            //次数 2
                            typeUse = 2;
                            // Users without VIP can still go ahead while they have uses left.
                            ImageSelector();
                        } else {
                            // With no uses left, the VIP dialog opens, the cached VIP flag is
                            // cleared, and an event asks the personal center to refresh.
                            new VipDialog(RecognitionActivity.this).show();
                            MMKVUtils.put("user_vip",0);
                            EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));
                        }                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String toString) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 从相册中选择
     */
    private void ImageSelector() {
        // Multi-select mode with the cap set to amount, so the face comparison allows up to two
        // picks; the result comes back under REQUEST_CODE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(amount) // 图片的最大选择数量
                .canPreview(true) //是否可以预览
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Processing needs both the matching request code and a non-null data intent; paths arrive
        // in the "select_result" string list.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The first path is checked before the count, so an empty first path stops both the
            // pair path and the single path.
            String string = images.get(0);
            if (TextUtils.isEmpty(string)) {
                ToastMaker.showShortToast("请重新选择图片");
                return;
            }
            // In pair mode exactly two paths are needed; picking one photo shows the "two face
            // photos needed" toast and uploads nothing.
            if (amount == 2) {
                if (images.size() == 2) {
                    // Cleared so that a second comparison does not append to the earlier pair,
                    // which keeps indices 0 and 1 pointing at the new photos.
                    if (files != null) files.clear();
                    File file = new File(images.get(0));
                    File file1 = new File(images.get(1));
                    files.add(file);
                    files.add(file1);
                    contrast(files);
                } else {
                    ToastMaker.showShortToast("需要两张人脸照片");
                }
            } else {
                //单张
                if (images.size() == 1) {
                    // A single photo is compressed first; the upload starts from the compression
                    // callback.
                    compress(string);
                }
            }

        }
    }

    /***
     * 人脸识别对比
     */
    private void contrast(ArrayList<File> files){
        // Earlier results are dropped before the new comparison, since the success handler
        // appends.
        if (recognitionData != null) recognitionData.clear();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("urlType", type);
        stringObjectHashMap.put("option", "");
        stringObjectHashMap.put("age", "-1");
        stringObjectHashMap.put("sex", "-1");
        // Both files go up in one request under the upload_file field, with type as urlType and
        // fixed placeholders for option, age and sex.
        RxhttpUtil.getInstance().uploadFile2(HttpApi.PICTURE_ANALYSIS, stringObjectHashMap, "upload_file", files, this, new RxhttpUtil.RxHttpFile() {
            @Override
            public void onFileStart() {
                showPb();
            }

            @Override
            public void onSuccess(String response) {
                if (response == null) return;
                // The second preview is shown only once a response arrives, and the two photos are
                // loaded into it and the main preview before the code is checked.
                effectBinding.effect2.setVisibility(View.VISIBLE);
                Glide.with(RecognitionActivity.this).load(files.get(0).getAbsolutePath()).into(effectBinding.effect);
                Glide.with(RecognitionActivity.this).load(files.get(1).getAbsolutePath()).into(effectBinding.effect2);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Code 0 only shows an error toast; any other code reads data as an integer
                    // similarity and shows it as the only result row.
                    if (0==code){
                        ToastMaker.showShortToast("识别错误");
                    }else {
                        int data = jsonObject.getInt("data");
                        recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "相似度："+data));
                        effectBinding.mRcy.setVisibility(View.GONE);
                        effectBinding.recognitionRcy.setVisibility(View.VISIBLE);
                        recognitionAdapter.replaceData(recognitionData);
                    }


                    // Reached for any parsed code, including 0. A JSONException, for example a
                    // non-integer data field, jumps past it and nothing is charged.
                    if (typeUse == 2) {
                        upVipUseNumber();
                    } else if (typeUse == 1) {
                        upVipDayNum();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onProgress(int progress, long currentSize, long totalSize) {

            }

            @Override
            public void onFinish() {
                dismissPb();
            }

            @Override
            public void onError(String toString) {

            }
        });

    }

    private void compress(String path) {
        // Compresses the chosen photo into FileUtil.getPath() and then uploads the compressed
        // file; the top activity supplies the context.
        Luban.with(ActivityUtils.getTopActivity())
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and .gif files, so Luban does not compress
                        // them.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }

                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The sizes before and after are only logged; the original path is still
                        // captured by the closure here.
                        int[] wh01 = FileUtil.computeSize(new File(path));
                        int[] wh02 = FileUtil.computeSize(file);
                        LogUtils.e("压缩前：" + wh01[0] + "---" + wh01[1]);
                        LogUtils.e("压缩后：" + wh02[0] + "---" + wh02[1]);
                        String absolutePath = file.getAbsolutePath();
                        // The compressed file's absolute path is what gets uploaded and later
                        // shown in the preview.
                        pictureAnalysis(absolutePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure only shows a toast, so no upload and no quota
                        // charge follow.
                        ToastMaker.showShortToast("上传图片异常,请重新上传");
                    }
                }).launch();

    }


    //上传接口
    private void pictureAnalysis(String absolutePath) {
        // Clears results left from the previous run, because each parser appends rows rather than
        // replacing them.
        if (recognitionData != null) recognitionData.clear();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("urlType", type);
        stringObjectHashMap.put("option", "");
        stringObjectHashMap.put("age", "-1");
        stringObjectHashMap.put("sex", "-1");
        // Same form fields as the pair comparison, but a single file under the same upload_file
        // field.
        RxhttpUtil.getInstance().uploadFile(HttpApi.PICTURE_ANALYSIS, stringObjectHashMap, "upload_file", absolutePath, this, new RxhttpUtil.RxHttpFile() {
            @Override
            public void onFileStart() {
                showPb();
            }

            @Override
            public void onSuccess(String response) {
                if (response == null) return;
                //错误处理
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    // Codes -1 and -2 carry a message in data; it is shown and the method returns
                    // before any preview, parsing or quota charge. If parsing throws instead, the
                    // flow goes on.
                    if (code == -1 || code == -2) {
                        ToastMaker.showShortToast(data);
                        dismissPb();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //显示图像
                Glide.with(RecognitionActivity.this).load(absolutePath).into(effectBinding.effect);
                // Types 12 and 13 reach this upload only if amount is 1, and they have no parser
                // here, so nothing is added for them.
                switch (type) {
                    case 11://颜值打分
                        CharmIdentify(response);
                        break;
                    case 12://人脸识别

                        break;
                    case 13:

                        break;
                    case 16://人物识别
                        CharacterRecognition(response);
                        break;
                    case 17://车型识别
                        Vehicle(response);
                        break;
                }
                //2.次数 1.天数
                if (typeUse == 2) {
                    // Charging happens after dispatch whether or not the parser filled any rows;
                    // with typeUse 0 neither update runs.
                    upVipUseNumber();
                } else if (typeUse == 1) {
                    upVipDayNum();
                }
            }

            @Override
            public void onProgress(int progress, long currentSize, long totalSize) {

            }

            @Override
            public void onFinish() {
                dismissPb();
            }

            @Override
            public void onError(String toString) {

            }
        });

    }

    /**
     * 颜值打分
     */
    private void CharmIdentify(String response) {
        // Reads only the first entry of data; an empty list or a missing field throws, which is
        // caught, leaving the sample list visible.
        try {
            CharmIdentifyBean charmIdentifyBean = GsonUtils.fromJson(response, CharmIdentifyBean.class);
            CharmIdentifyBean.DataBean dataBean = charmIdentifyBean.getData().get(0);
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "颜值：" + dataBean.getFaceAttributesInfo().getBeauty()));
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "年龄：" + dataBean.getFaceAttributesInfo().getAge()));
            // Gender is read as a score where 49 or below is female and anything higher is male;
            // for example 49 gives female and 50 gives male.
            if (dataBean.getFaceAttributesInfo().getGender() <= 49) {
                recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "性别：女"));
            } else {
                recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "性别：男"));
            }
            effectBinding.mRcy.setVisibility(View.GONE);
            effectBinding.recognitionRcy.setVisibility(View.VISIBLE);
            recognitionAdapter.replaceData(recognitionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 人物识别
     */
    private void CharacterRecognition(String response) {
        try {
            CharacterRecognitionBean characterRecognitionBean = GsonUtils.fromJson(response, CharacterRecognitionBean.class);
            // Only the first match is shown, as name and basic info.
            CharacterRecognitionBean.DataBean dataBean = characterRecognitionBean.getData().get(0);
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "姓名：" + dataBean.getName()));
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "基本信息：" + dataBean.getBasicInfo()));
            List<CharacterRecognitionBean.DataBean.LabelsBean> labels = dataBean.getLabels();
            // The occupation row is added only when labels has entries, and it joins the first
            // entry's two labels with no separator between them.
            if (labels != null && labels.size() > 0) {
                recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "职业："
                        + labels.get(0).getFirstLabel() + labels.get(0).getSecondLabel()));

            }
            effectBinding.mRcy.setVisibility(View.GONE);
            effectBinding.recognitionRcy.setVisibility(View.VISIBLE);
            recognitionAdapter.replaceData(recognitionData);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /***
     * 车型识别**/
    private void Vehicle(String response) {
        try {
            // Takes the first detected vehicle and adds four rows: brand, series, type and color.
            AutoRecognitionBean autoRecognitionBean = GsonUtils.fromJson(response, AutoRecognitionBean.class);
            AutoRecognitionBean.DataBean  dataBean= autoRecognitionBean.getData().get(0);
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "品牌：" + dataBean.getBrand()));
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "系列：" + dataBean.getSerial()));
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "类型：" + dataBean.getType()));
            recognitionData.add(new PictureTypeBean(R.mipmap.icon_explain, "颜色：" + dataBean.getColor()));
            effectBinding.mRcy.setVisibility(View.GONE);
            effectBinding.recognitionRcy.setVisibility(View.VISIBLE);
            recognitionAdapter.replaceData(recognitionData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to change the use count by -1 for the cached user id; the success body is
     * ignored and only errors reach the user.
     */
    private void upVipUseNumber() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", MMKVUtils.getInt("user_id", 0));
        params.put("vipUseNumber", -1);
        RxhttpUtil.getInstance().postFrom(HttpApi.UP_VIP_USER_NUMBER, params, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String toString) {
                ToastMaker.showShortToast(toString);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Asks the server to change the VIP day count by -1 for the cached user id, then caches the
     * new count it returns.
     */
    private void upVipDayNum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", MMKVUtils.getInt("user_id", 0));
        params.put("vipDayNum", -1);
        RxhttpUtil.getInstance().postFrom(HttpApi.UP_VIP_DAY_NUM, params, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 1 carries a user object; any other code leaves the cached count
                    // unchanged.
                    if (code == 1) {
                        JSONObject user = jsonObject.getJSONObject("user");
                        int vipDayNum = user.getInt("vipDayNum");
                        // Stored under vip_day_num, a key that initGetInfo does not write;
                        // initGetInfo stores the use count under user_number.
                        MMKVUtils.put("vip_day_num", vipDayNum);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String toString) {
                ToastMaker.showShortToast(toString);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
