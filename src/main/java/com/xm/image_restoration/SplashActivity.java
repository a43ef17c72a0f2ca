/*
 * Decides what happens at launch and then hands over to MainActivity. On first run a privacy
 * dialog must be confirmed, and cancelling it closes the activity; confirmation stores isFirst as
 * false and sends the ad-config request. Later launches send that request and a profile refresh at
 * once. The ad-config reply caches every ad switch in MMKV and either plays two splash ads in a
 * row or goes straight on, while the profile reply overrides the plugInScreen and
 * motivationalvideo flags from the VIP status. Errors, parse failures and a closed ad config all
 * continue to showNext.
 */
package com.xm.image_restoration;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.VersionsUtils;
import com.xm.image_restoration.advertising.CSJAdvHelper;
import com.xm.image_restoration.advertising.CsjAdvManager;
import com.xm.image_restoration.advertising.OnSuccessListener;
import com.xm.image_restoration.bean.AdvertisingBean;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.dialog.PrivacyPolicyDialog;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_splash);
        initView();
    }

    private void initView() {
        mSplashContainer = findViewById(R.id.splash_container);

        // Defaults to true, so a fresh install shows the privacy dialog; the flag is cleared only
        // on confirm, so cancelling brings the dialog back on the next launch.
        boolean isFirst = MMKVUtils.getBoolean("isFirst", true);
        if (!isFirst) {

            initData();
            // Sent in parallel with initData; whichever reply is handled later decides the stored
            // plugInScreen and motivationalvideo values.
            initGetInfo();
        } else {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(SplashActivity.this);
            privacyPolicyDialog.show();
            privacyPolicyDialog.setOnCancelListener(new PrivacyPolicyDialog.OnCancelListener() {
                @Override
                public void cancel() {
                    finish();
                }
            });
            privacyPolicyDialog.setOnConfirmListener(new PrivacyPolicyDialog.OnConfirmListener() {
                @Override
                public void confirm() {
                    MMKVUtils.put("isFirst", false);
                    // The first-run path does not call initGetInfo, so no profile refresh happens
                    // on that launch.
                    initData();
                }
            });
        }
    }

    private void initData() {
        CsjAdvManager.init(this);
        HashMap<String, Object> map = new HashMap();
        map.put("editionNumber", VersionsUtils.getVersionCode(this));
        RxhttpUtil.getInstance().postFrom(HttpApi.WHETHER_OPEN, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // A null reply returns without calling showNext, so the activity stays on this
                // screen.
                if (s == null) {
                    return;
                } else {
                    try {
                        AdvertisingBean bean = GsonUtils.fromJson(s, AdvertisingBean.class);

                        // Any code other than 1 moves on immediately and zeroes all ten cached ad
                        // switches.
                        if (1 != bean.getCode()) {
                            showNext();
                            cacheAdParams(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                        } else {
                            // With code 1, openScreen 1 loads the splash ads and showNext then
                            // runs only from their callbacks; otherwise it moves on at once. In
                            // both cases the switches are still cached below.
                            if (1 == bean.getOpenScreen()) {
                                //显示开屏广告
                                loadSplashAd();
                            } else {
                                showNext();
                            }

                            // editiongg acts as a master switch: when it is not 1, all ten values
                            // are stored as 0 whatever the individual fields say. Example:
                            // editiongg 0 with banner 1 still stores banner 0.
                            if (bean.getEditiongg() == 1) {
                                //显示广告
                                cacheAdParams(bean.getEditiongg(), bean.getEditionff(), bean.getInformationFlow(),
                                        bean.getBanner(),
                                        bean.getOpenScreen(),
                                        bean.getPlugInScreen(),
                                        bean.getMotivationalvideo(),
                                        bean.getFullScreenVideo(),
                                        bean.getDrawInformationFlow()
                                        , bean.getNewPlugInAds()
                                );
                            } else {
                                //关闭所有广告
                                cacheAdParams(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse or caching failure still moves on, so the launch does not stop
                        // at the splash screen.
                        showNext();
                    }
                }

            }

            @Override
            public void onError(String s) {
                // A failed request moves on without touching the cached ad switches, so values
                // from an earlier launch stay in effect.
                showNext();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * MMKV缓存所有广告参数
     *
     * @param editiongg           0不显示，1显示广告
     * @param editionff           0不显示，1显示广告
     * @param informationFlow     开启信息流，0不显示，1显示广告
     * @param banner              开启不规则banner，0不显示，1显示广告
     * @param openScreen          开启开屏广告，0不显示，1显示广告
     * @param plugInScreen        开启插屏广告，0不显示，1显示广告
     * @param motivationalvideo   开启激励视频广告，0不显示，1显示广告
     * @param fullScreenVideo     开启全屏视频广告，0不显示，1显示广告
     * @param drawInformationFlow 开启draw信息流，0不显示，1显示广告
     * @param neworiginalplugins  开启原生插屏广告，0不显示，1显示广告
     */
    private void cacheAdParams(int editiongg, int editionff, int informationFlow,
                         int banner, int openScreen, int plugInScreen, int motivationalvideo, int fullScreenVideo, int drawInformationFlow,

                         int neworiginalplugins) {
        // Stored as ints under fixed keys that other code reads; MainActivity reads editiongg, and
        // both initGetInfo methods overwrite plugInScreen and motivationalvideo.
        MMKVUtils.put("editiongg", editiongg);
        MMKVUtils.put("editionff", editionff);
        MMKVUtils.put("informationFlow", informationFlow);
        MMKVUtils.put("banner", banner);
        MMKVUtils.put("openScreen", openScreen);
        MMKVUtils.put("plugInScreen", plugInScreen);
        MMKVUtils.put("motivationalvideo", motivationalvideo);
        MMKVUtils.put("fullScreenVideo", fullScreenVideo);
        MMKVUtils.put("drawInformationFlow", drawInformationFlow);
        MMKVUtils.put("newPlugInAds", neworiginalplugins);
    }

    private void initGetInfo() {
        HashMap<String, Object> map = new HashMap();
        // Sends the stored id, or 0 when none is stored, since this runs on every non-first launch
        // whether or not a user id exists.
        map.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                if (s == null) {

                    return;
                } else {
                    try {
                        UserLoginBean bean = GsonUtils.fromJson(s, UserLoginBean.class);
                        switch (bean.getCode()) {
                            case 1:
                                // Unlike MainActivity's version, only the id, phone and VIP usage
                                // count are stored here, not the invite codes or userNumber.
                                MMKVUtils.put("user_id", bean.getUser().getId());
                                MMKVUtils.put("user_Telephone", bean.getUser().getUserTelephone());
                                MMKVUtils.put("user_number", bean.getUser().getVipUseNumber());

                                int vip = bean.getUser().getVip();
                                MMKVUtils.put("user_vip", vip);

                                //用户是VIP则强制不看广告，1为VIP用户
                                if (vip == 1) {
                                    MMKVUtils.put("plugInScreen", 0);
                                    MMKVUtils.put("motivationalvideo", 0);

                                } else {
                                    MMKVUtils.put("user_vip", 0);
                                    // editiongg is read at reply time, so it holds this launch's
                                    // config only if that reply was handled first; otherwise it is
                                    // the value cached on an earlier launch, or 0 if none.
                                    if (MMKVUtils.getInt("editiongg", 0) == 1) {
                                        //后台开关开启则显示广告
                                        MMKVUtils.put("plugInScreen", 1);
                                        MMKVUtils.put("motivationalvideo", 1);
                                    } else {
                                        MMKVUtils.put("plugInScreen", 0);
                                        MMKVUtils.put("motivationalvideo", 0);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Completion and failure of the first ad both chain to a second splash ad in the same
     * container, so up to two ads show before showNext.
     */
    private void loadSplashAd() {
        //加载开屏广告
        CSJAdvHelper.loadCSJKPAdv(this, mSplashContainer, "YOUR_CSJ_SPLASH_CODE_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int code, boolean isEffect) {
                loadSplashAd2();

            }

            @Override
            public void onFail(int code) {
                loadSplashAd2();

            }
        });
    }

    /**
     * Both outcomes of the second ad end in showNext, the only way forward once the ad path is
     * taken.
     */
    private void loadSplashAd2() {
        //加载开屏广告
        CSJAdvHelper.loadCSJKPAdv(this, mSplashContainer, "YOUR_CSJ_SPLASH_CODE_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int code, boolean isEffect) {
                showNext();

            }

            @Override
            public void onFail(int code) {
                showNext();

            }
        });
    }

    /**
     * Finishing the splash removes it from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private void showNext() {
        startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishActivity(this);
    }


}
