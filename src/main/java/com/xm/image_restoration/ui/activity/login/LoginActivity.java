/*
 * Login screen that offers QQ and WeChat login, plus phone login when the stored "editiongg" flag
 * is 0. Every login path is blocked until the user ticks the agreement icon. Ticking that icon
 * also starts the Umeng analytics and share SDKs, which authorization() then uses to get the QQ or
 * WeChat profile. A completed authorisation flows into wechatLogin(), which posts the uid, name
 * and avatar to the server and stores the returned id. It then calls initGetInfo(), which loads
 * the full profile, writes VIP and ad flags to MMKV, broadcasts UPDATE_PERSONAL_CENTER and closes
 * the screen.
 */
package com.xm.image_restoration.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.image_restoration.BuildConfig;
import com.xm.image_restoration.R;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.databinding.ActivityLoginBinding;
import com.xm.image_restoration.ui.activity.agreement.AgreementActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Flipped by the agreement icon; each login button checks it first and only shows a toast
     * while it is false. It starts false, so every new instance of the screen needs a fresh tick.
     */
    private boolean isAgreementSelected = false;//用户协议

    /**
     * Assigned in getViewBinding(); afterViews(), setAgreement() and the click handlers all
     * dereference it, so they must run after the binding is inflated.
     */
    private ActivityLoginBinding loginBinding = null;

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Reads 0 when the key was never written, so the phone login layout is shown by default.
        // Any other stored value leaves that layout at its layout-file visibility.
        if (MMKVUtils.getInt("editiongg", 0) == 0) {
            loginBinding.loginPhoneLayout.setVisibility(View.VISIBLE);
        }
        //条款按钮
        loginBinding.isAgreeIv.setOnClickListener(this);
        //qq登录
        loginBinding.loginQq.setOnClickListener(this);
        // wechat
        loginBinding.loginWechat.setOnClickListener(this);
        // phone 登录
        loginBinding.loginPhone.setOnClickListener(this);
        setAgreement();
    }

    /**
     * Starts the screen with no extras and no result request; the screen closes itself once login
     * finishes.
     */
    public static void startAct(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 设置用户协议
     */
    private void setAgreement() {
        // The span offsets below index this exact text: 7–13 covers "《用户协议》" (chars 7 to 12) and
        // 13–19 covers "《隐私协议》" (chars 13 to 18, the last one). Changing the wording means
        // recomputing all four ranges.
        SpannableString agreementFormat = new SpannableString("我已阅读并同意《用户协议》《隐私协议》");
        agreementFormat.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page from whichever activity is on top when the link is
                // tapped.
                AgreementActivity.startAct(ActivityUtils.getTopActivity(), "用户协议", HttpApi.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the theme colour and removes the underline that ClickableSpan
                // draws by default.
                ds.setColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementFormat.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startAct(ActivityUtils.getTopActivity(), "隐私协议", HttpApi.PRIVACY_AGREEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Plain colour spans over the same two ranges, so the links show the theme colour apart
        // from the ClickableSpan draw state.
        agreementFormat.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.theme_color)), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementFormat.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.theme_color)), 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginBinding.termsService.setText(agreementFormat);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not open.
        loginBinding.termsService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化友盟SDK
     */
    private void initUMeng() {
        // Called only from the tick branch of onClick, so the SDKs start only after the user
        // agrees. Unticking and ticking again runs this once more.
        UMConfigure.init(ActivityUtils.getTopActivity(), "YOUR_UMENG_APP_KEY", BuildConfig.CHANNEL_ID, UMConfigure.DEVICE_TYPE_PHONE, "");
        //自动采集页面的 Activity 名称
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //获取平台实例对象
        UMShareAPI.get(ActivityUtils.getTopActivity());
        // The share config is set before any login button can pass the agreement check, so
        // authorization() always runs with this config in place.
        UMShareConfig config = new UMShareConfig();
        //获取用户资料时需要授权
        config.isNeedAuthOnGetUserInfo(true);
        //设置配置
        UMShareAPI.get(ActivityUtils.getTopActivity()).setShareConfig(config);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.is_agree_iv:
                if (isAgreementSelected) {
                    // Unticking only flips the flag and the icon; the SDK stays initialised.
                    loginBinding.isAgreeIv.setBackground(getResources().getDrawable(R.mipmap.ic_agreement_normal));
                    isAgreementSelected = !isAgreementSelected;
                } else {
                    loginBinding.isAgreeIv.setBackground(getResources().getDrawable(R.mipmap.ic_agreement_selected));
                    isAgreementSelected = !isAgreementSelected;
                    //初始化友盟SDK
                    initUMeng();
                    return;
                }
                break;
            case R.id.login_phone:
                if (!isAgreementSelected) {
                    ToastMaker.showLongToast("请先同意用户协议、隐私政策");
                    return;
                }
                PhoneLoginActivity.startAct(LoginActivity.this);
                break;
            case R.id.login_qq:
                if (!isAgreementSelected) {
                    ToastMaker.showLongToast("请先同意用户协议、隐私政策");
                    return;
                }
                // getLaunchIntentForPackage returns null when the package is not installed, so the
                // user gets an install hint instead of an authorisation attempt.
                Intent QQintent = getPackageManager().
                        getLaunchIntentForPackage("com.tencent.mobileqq");
                if (QQintent == null) {
                    ToastMaker.showLongToast("请安装QQ客户端");
                } else {
                    authorization(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.login_wechat:
                if (!isAgreementSelected) {
                    ToastMaker.showLongToast("请先同意用户协议、隐私政策");
                    return;
                }
                Intent weChatintent = getPackageManager().
                        getLaunchIntentForPackage("com.tencent.mm");
                if (weChatintent == null) {
                    ToastMaker.showLongToast("请安装微信客户端");
                } else {
                    authorization(SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }

    /**
     * 单独授权
     */
    private void authorization(SHARE_MEDIA share_media) {
        // getPlatformInfo authorises and fetches the profile in one call, and its results arrive
        // on this listener. onActivityResult below has to forward to UMShareAPI for this flow to
        // finish.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                Log.d("", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, final Map<String, String> data) {
                Log.d("", "onComplete 授权完成");
                // Reads the "uid", "name" and "iconurl" keys; a missing key gives null, which is
                // passed on unchanged.
                String uid = data.get("uid");
                String name = data.get("name");
                String iconurl = data.get("iconurl");
                Log.e("log", "uid==" + uid + "name==" + name);
                // QQ and WeChat results both go through wechatLogin, where they are sent as
                // openid, nickname and userImg.
                wechatLogin(uid, name, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                //授权失败的回调
                Log.d("", "onError 授权失败");
                ToastUtils.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.d("", "onCancel 授权取消");
                ToastUtils.showShort("授权取消");
            }
        });
    }

    /**
     * Posts the third-party identity to APP_WX_LOGIN. A code of 1 means success; any other code
     * shows the server's result text and stops. On success the id, phone and avatar URL are
     * stored, and initGetInfo loads the rest of the profile. The screen stays open until that
     * second request ends.
     */
    private void wechatLogin(String uid, String name, String iconurl) {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("openid", uid);
        parameterMap.put("nickname", name);
        parameterMap.put("userImg", iconurl);
        RxhttpUtil.getInstance().postFrom(HttpApi.APP_WX_LOGIN, parameterMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(response, UserLoginBean.class);
                    if (userLoginBean.getCode() != 1) {
                        ToastMaker.showShortToast(userLoginBean.getResult());
                        return;
                    }
                    MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                    MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                    MMKVUtils.put("head_portraits", iconurl);
                    initGetInfo(userLoginBean.getUser().getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMaker.showShortToast("登录失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastMaker.showShortToast(errorMsg);
            }

            @Override
            public void onFinish() {
                //请求结束
            }
        });
    }

    /**
     * Loads the full profile by id and overwrites the stored user fields. Ad flags follow from VIP
     * status: when vip is 1, plugInScreen and motivationalvideo are both 0. For a non-VIP they are
     * 1 only when editiongg is 1. Example: vip 0 with editiongg 1 stores 1 and 1, while vip 0 with
     * editiongg 2 stores 0 and 0.
     */
    private void initGetInfo(int id) {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, parameterMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                // A null response returns without finishing, so the login screen stays open.
                if (response == null) {
                    return;
                }
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(response, UserLoginBean.class);
                    // A code other than 1 also returns silently with the screen still open.
                    // onError, by contrast, closes the screen.
                    if (userLoginBean.getCode() != 1) {
                        return;
                    }
                    MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                    MMKVUtils.put("MY_INV_CODE", userLoginBean.getUser().getMyInvCode());
                    MMKVUtils.put("INV_CODE_NUMBER", userLoginBean.getUser().getInvCodeCount());
                    MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                    MMKVUtils.put("user_number", userLoginBean.getUser().getVipUseNumber());
                    int editiongg = MMKVUtils.getInt("editiongg", 0);
                    int vip = userLoginBean.getUser().getVip();//1是vip
                    MMKVUtils.put("user_vip", vip);
                    if (vip == 1) {
                        MMKVUtils.put("plugInScreen", 0);
                        MMKVUtils.put("motivationalvideo", 0);
                    } else {//不是vip
                        // Any vip value other than 1 is stored as 0.
                        MMKVUtils.put("user_vip", 0);
                        if (editiongg == 1) {
                            MMKVUtils.put("plugInScreen", 1);
                            MMKVUtils.put("motivationalvideo", 1);
                        } else {
                            MMKVUtils.put("plugInScreen", 0);
                            MMKVUtils.put("motivationalvideo", 0);
                        }
                    }
                    // The event is posted before finishing, so the personal centre refreshes from
                    // the values just written.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));
                    ActivityUtils.finishActivity(LoginActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The screen closes even when the request fails; the user id saved by wechatLogin
                // is still stored.
                ActivityUtils.finishActivity(LoginActivity.this);
            }

            @Override
            public void onFinish() {
                //请求结束
            }
        });
    }

    //将授权结果转交给友盟SDK处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so the authorisation started in authorization()
        // reaches its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // PhoneLoginActivity posts FINISH_LOGIN after a successful phone login, so this screen
        // closes along with it.
        if (messageEvent.getCode() == EventConstant.FINISH_LOGIN) {
            ActivityUtils.finishActivity(LoginActivity.this);
        }
    }
}
