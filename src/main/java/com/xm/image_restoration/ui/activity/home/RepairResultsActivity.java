/*
 * Shows the result of an image-processing request and lets the user save and share it. The
 * launcher passes the processing type, local image path, option, age, sex and a quota flag as
 * extras. afterViews requests storage permissions and uploads the image, and the response is shown
 * in one of two ways depending on type: Base64 data is decoded into a Bitmap, and a URL is loaded
 * with Glide. The save icon writes the result layout to a file on a worker thread and hands the
 * path to a main-thread Handler, which starts a media scan, shows the saved dialog and offers
 * sharing. Sharing reuses the fields type, result and bitmap, so it depends on the upload having
 * filled them first.
 */
package com.xm.image_restoration.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.FileUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xm.image_restoration.R;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.databinding.ActivityRepairResultsBinding;
import com.xm.image_restoration.dialog.ShareDialog;
import com.xm.image_restoration.dialog.TheSavedDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairResultsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in getViewBinding; afterViews, the upload callbacks and the save thread all read
     * it, so they rely on getViewBinding having run first.
     */
    private ActivityRepairResultsBinding resultsBinding;
    /**
     * Extra keys written by startAct and read back in beforeViews; both sides must use these same
     * constants.
     */
    public static String TYPE = "type";
    public static String ABSOLUTE_PATH = "absolutePath";
    public static String OPTION = "option";
    public static String AGE = "age";
    public static String SEX = "sex";
    public static String IS_SINGLE = "isSingle";
    /**
     * Selects both the upload's urlType and how the response data is read; -1 when the extra is
     * missing, which matches no display case.
     */
    private int type;
    /**
     * absolutePath is the local file to upload; result holds the response's data field, which is a
     * message, Base64 image data or a URL depending on code and type.
     */
    private String absolutePath, result;
    private String option;
    private int age;
    private int sex;
    /**
     * Quota flag from the launcher: 2 charges vipUseNumber on save, 1 charges vipDayNum, and any
     * other value charges nothing.
     */
    private int typeUse;
    /**
     * Decoded image kept so the Base64 result types can be shared; it stays null for URL types.
     */
    private Bitmap bitmap;

    /**
     * isSingle is stored under IS_SINGLE and read back into typeUse.
     */
    public static void startAct(Activity activity, int type, String absolutePath, String option, int age, int sex,int isSingle) {
        Intent intent = new Intent(activity, RepairResultsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ABSOLUTE_PATH, absolutePath);
        intent.putExtra(OPTION, option);
        intent.putExtra(AGE, age);
        intent.putExtra(SEX, sex);
        intent.putExtra(IS_SINGLE, isSingle);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Missing int extras default to -1, and that value goes into the upload map unchanged.
        type = getIntent().getIntExtra(TYPE, -1);
        absolutePath = getIntent().getStringExtra(ABSOLUTE_PATH);
        option = getIntent().getStringExtra(OPTION);
        age = getIntent().getIntExtra(AGE, -1);
        sex = getIntent().getIntExtra(SEX, -1);
        typeUse=getIntent().getIntExtra(IS_SINGLE, -1);
        // The interstitial ad loads only when the stored flag plugInScreen is 1; both callbacks
        // are empty, so the screen carries on whether or not the ad loads.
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
        // Assigns the field while returning it, so later callbacks can reach the views through
        // resultsBinding.
        return resultsBinding = ActivityRepairResultsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        resultsBinding.titleBar.tvTitle.setText("修复结果");
        resultsBinding.titleBar.imgBack.setOnClickListener(this);
        resultsBinding.titleBar.imgTitle.setVisibility(View.VISIBLE);
        resultsBinding.titleBar.imgTitle.setBackgroundResource(R.mipmap.ic_download);
        resultsBinding.titleBar.imgTitle.setOnClickListener(this);
        // The permission check and the upload start together; the upload does not wait for the
        // permission result.
        initPermissions();
        pictureAnalysis();
    }

    //动态权限申请
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};//需要的权限
    /**
     * Starts true, so a save click made before Dexter reports is not blocked; onPermissionsChecked
     * then sets it to whether both storage permissions were granted.
     */
    private boolean isNeedCheck = true;//是否需要检查权限

    /**
     * 动态权限申请
     */
    private void initPermissions() {
        // A denial only sets isNeedCheck to false; the rationale callback never continues the
        // token, so the request simply stops there.
        Dexter.withActivity(this).withPermissions(PERMISSIONS).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {// 是否全部授权
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }
        }).check();
    }

    /**
     * 图片处理
     */
    private void pictureAnalysis() {
        // Progress is shown before the upload, and onFinish dismisses it.
        showPb();
        HashMap<String, Object> map = new HashMap<>();
        map.put("urlType", type);
        map.put("option", option);
        map.put("age", age);
        map.put("sex", sex);
        // Sends the file at absolutePath as the multipart field upload_file, together with
        // urlType, option, age and sex.
        RxhttpUtil.getInstance().uploadFile(HttpApi.PICTURE_ANALYSIS, map, "upload_file", absolutePath, this, new RxhttpUtil.RxHttpFile() {
            @Override
            public void onFileStart() {
            }

            @Override
            public void onSuccess(String pResponse) {
                // A null body is ignored, and the screen stays open with no image.
                if (pResponse == null) {
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(pResponse);
                    int code = jsonObject.getInt("code");
                    // data is read before code is checked, so a response without data throws
                    // JSONException and is only logged, leaving the image empty.
                    result = jsonObject.getString("data");
                    // Codes 0 and -1 mean data holds a message: it is shown as a toast and the
                    // screen closes.
                    if (code == 0 || code == -1) {
                        ToastMaker.showShortToast(result);
                        finish();
                        return;
                    }
                    // Example: type 1 with code 1 decodes data as Base64 into bitmap, type 14
                    // passes data to Glide as a URL, and type 3 leaves the image view unchanged.
                    switch (type) {
                        // Base64 编码的图片数据
                        case 0:
                        case 1:
                        case 5:
                        case 9:
                            setImage(result,resultsBinding.img);
                            break;
                        // 图片地址
                        case 2:
                        case 14:
                        case 15:
                            Glide.with(RepairResultsActivity.this)
                                    .load(result)
                                    .into(resultsBinding.img);
                            break;
                        default:
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                dismissPb();
            }

            @Override
            public void onProgress(int progress, long downloadedBytes, long totalBytes) {

            }

            @Override
            public void onError(String response) {
                // A request error shows its message and closes the screen, because there is
                // nothing to display.
                ToastMaker.showShortToast(response);
                finish();
            }
        });
    }

    /**
     * 解码并显示返回的图片
     */
    private void setImage(String s,ImageView view) {
        // Decodes the Base64 text into bytes and then into a Bitmap, and keeps it in the field so
        // the share path sends this same image.
        byte[] imgBytes = EncodeUtils.base64Decode(s);
        bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        view.setImageBitmap(bitmap);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_title:
                // Saving is refused while the last permission report said a storage permission was
                // denied.
                if (!isNeedCheck) {
                    ToastMaker.showShortToast("请同意存储权限");
                    return;
                }
                //看激励视频
                if (MMKVUtils.getInt("motivationalvideo", 0) != 1) {
                    saveImg();
                } else {
                    CSJAdvHelper.loadCSJVideo(this, "YOUR_CSJ_REWARD_VIDEO_CODE_ID", 0, new OnSuccessListener() {
                        @Override
                        public void onComplete(int i, int i1, boolean b) {
                            saveImg();
                        }

                        @Override
                        public void onFail(int i) {
                            ToastMaker.showShortToast("视频加载失败");
                        }
                    });
                }

                // The quota charge is sent as soon as the save or video load has started, not when
                // it finishes, so it is sent even if the video fails to load.
                if (typeUse == 2) {
                    upVipUseNumber();
                } else if (typeUse == 1) {
                    upVipDayNum();
                }
                break;
        }
    }

    /**
     * 使用次数减一
     */
    private void upVipUseNumber() {
        // The request carries the stored user_id and vipUseNumber -1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        map.put("vipUseNumber", -1);
        RxhttpUtil.getInstance().postFrom(HttpApi.UP_VIP_USER_NUMBER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String pResponse) {
                if (pResponse == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(pResponse);
                    int code = jsonObject.getInt("code");
                    // Only code 1 replaces the cached user_number with the server's count; other
                    // codes and errors leave the cache as it was.
                    if (code == 1) {
                        JSONObject user = jsonObject.getJSONObject("user");
                        MMKVUtils.put("user_number", user.getInt("vipUseNumber"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                ToastMaker.showShortToast(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * VIP次数减一
     */
    private void upVipDayNum() {
        // Same pattern as upVipUseNumber, but for vipDayNum; on code 1 the returned value is
        // cached as vip_day_num.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        map.put("vipDayNum", -1);
        RxhttpUtil.getInstance().postFrom(HttpApi.UP_VIP_DAY_NUM, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String pResponse) {
                if (pResponse == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(pResponse);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        JSONObject user = jsonObject.getJSONObject("user");
                        MMKVUtils.put("vip_day_num",user.getInt("vipDayNum"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                ToastMaker.showShortToast(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so its messages are
     * handled on the main thread, where views and dialogs can be touched.
     */
    private SaveHandler editHandler = new SaveHandler();

    /**
     * 下载
     */
    private void saveImg() {
        // The progress shown here is dismissed by SaveHandler once the file has been written.
        showPb();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Renders the result layout to an image file off the main thread; the path travels
                // to the handler in message.obj.
                String path = FileUtil.viewSaveToImage(resultsBinding.layout);
                Message message = editHandler.obtainMessage();
                message.what = HANDLER_SAVE_IMAGE;
                message.obj = path;

                editHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * What value SaveHandler checks for; messages with any other what are ignored.
     */
    public static final int HANDLER_SAVE_IMAGE = 201;

    @SuppressLint("HandlerLeak")
    private class SaveHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SAVE_IMAGE) {

                String path = msg.obj.toString();
                // The media-scan broadcast makes the saved file appear in the gallery.
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
                ToastMaker.showShortToast("下载成功,请到图库查看");
                dismissPb();
                // The dialog is skipped once the activity is finishing or destroyed, because a
                // dialog needs a live window.
                if (isFinishing() || isDestroyed()) return;

                TheSavedDialog theSavedDialog = new TheSavedDialog(RepairResultsActivity.this, path);
                theSavedDialog.show();
                theSavedDialog.setOnToShareListener(new TheSavedDialog.OnToShareListener() {
                    @Override
                    public void toShare() {
                        ShareDialog shareDialog = new ShareDialog(RepairResultsActivity.this);
                        shareDialog.show();
                        shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
                            @Override
                            public void share(SHARE_MEDIA shareMedia) {
                                UMImage umImage = null;
                                // Shares the same source the screen displayed: the decoded bitmap
                                // for Base64 types, or the URL string for URL types.
                                switch (type){
                                    case 0:
                                    case 1:
                                    case 5:
                                    case 9:
                                        umImage = new UMImage(RepairResultsActivity.this, bitmap);
                                        break;
                                    case 2:
                                    case 14:
                                    case 15:
                                        umImage = new UMImage(RepairResultsActivity.this, result);
                                        break;
                                    default:
                                        break;
                                }

                                umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                new ShareAction(RepairResultsActivity.this)
                                        .setPlatform(shareMedia)
                                        .withMedia(umImage).setCallback(umShareListener)
                                        .share();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Every share outcome is ignored; the listener exists only to fill ShareAction's callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can complete flows that return from another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
