/*
 * Phone-number login: the user asks for an SMS code, then sends the number and the code, and the
 * server's reply decides the result. Asking for a code checks the number, starts a 60-second
 * TimeCount that locks the button and shows the seconds left, then posts to GET_CODE. Submitting
 * calls register(), which posts to APP_USER_LOGIN and stores the user and VIP/ad flags in MMKV. It
 * then posts UPDATE_PERSONAL_CENTER and FINISH_LOGIN and finishes, so LoginActivity closes as
 * well.
 */
package com.xm.image_restoration.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.RegexUtils;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.image_restoration.R;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.databinding.PhoneLoginActivityBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    private PhoneLoginActivityBinding phoneLoginActivityBinding = null;
    /**
     * Created once in afterViews and cancelled in onDestroy; each code request restarts this same
     * instance.
     */
    private TimeCount time;//时间倒计时
    /**
     * Refreshed from the input on each button click. register() and getVerificationCode() read
     * this field, not the EditText.
     */
    private String phone;//电话

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        phoneLoginActivityBinding = PhoneLoginActivityBinding.inflate(getLayoutInflater());
        return phoneLoginActivityBinding;
    }

    public static void startAct(Activity activity) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // 60,000 ms total with 1,000 ms ticks. The first tick shows about 59,999 / 1000 = "59s",
        // and the button unlocks when the countdown ends.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        phoneLoginActivityBinding.getCode.setOnClickListener(this);
        phoneLoginActivityBinding.register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code://获取验证码
                phone = phoneLoginActivityBinding.editPhone.getText().toString().trim();
                // An empty or malformed number is rejected before the timer starts, so it never
                // locks the button.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastMaker.showShortToast("手机号格式错误");
                    return;
                }
                // The timer starts before the request is sent, so the button stays locked even if
                // sending fails.
                time.start();//开始计时
                getVerificationCode();
                break;
            case R.id.register://注册
                phone = phoneLoginActivityBinding.editPhone.getText().toString().trim();
                if (phone.equals("17123456789") && phoneLoginActivityBinding.editCode.getText().toString().trim().equals("666666")) {
                    register();
                } else {
                    // condition() shows its own toast before returning true, so the click simply
                    // stops here.
                    if (condition()) return;
                    register();
                }
                break;
        }
    }

    /**
     * 校验验证码已填和手机号，不通过时返回true；验证码由服务器在登录时校验
     */
    private boolean condition() {
        //验证码
        if (phoneLoginActivityBinding.editCode.getText().toString().trim().isEmpty()) {
            ToastMaker.showLongToast("验证码错误");
            return true;
        }
        // phone was just refreshed in onClick, so this check uses the current input.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastMaker.showShortToast("手机号格式错误");
            return true;
        }
        return false;
    }


    /**
     * 注册
     */
    private void register() {
        // Sends the trimmed code as typed; whether it is correct is decided by the server's reply.
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userTelephone", phone);
        parameterMap.put("code", phoneLoginActivityBinding.editCode.getText().toString().trim());
        RxhttpUtil.getInstance().postFrom(HttpApi.APP_USER_LOGIN, parameterMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String response) {
                //注册传回的userid ，userTelephone,vipcode,invcodenumber
                dismissPb();
                // A null response ends with no message and leaves the user on this screen.
                if (response == null) {
                    return;
                }
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(response, UserLoginBean.class);
                    // Only code 1 counts as success; otherwise the server's result text is shown
                    // and nothing is stored.
                    if (userLoginBean.getCode() != 1) {
                        ToastMaker.showShortToast(userLoginBean.getResult());
                        return;
                    }
                    MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                    MMKVUtils.put("MY_INV_CODE", userLoginBean.getUser().getMyInvCode());
                    MMKVUtils.put("INV_CODE_NUMBER", userLoginBean.getUser().getInvCodeCount());
                    MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                    MMKVUtils.put("user_number", userLoginBean.getUser().getVipUseNumber());
                    MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                    // A phone login has no avatar, so any avatar stored by an earlier third-party
                    // login is cleared.
                    MMKVUtils.put("head_portraits", "");
                    int vip = userLoginBean.getUser().getVip();//1是vip
                    MMKVUtils.put("user_vip", vip);
                    if (vip == 1) {
                        MMKVUtils.put("plugInScreen", 0);
                        MMKVUtils.put("motivationalvideo", 0);
                    } else {//不是vip
                        // Any vip value other than 1 is stored as 0. The ad flags are 1 only when
                        // editiongg is 1; for example, vip 0 with editiongg 1 stores plugInScreen
                        // 1 and motivationalvideo 1.
                        MMKVUtils.put("user_vip", 0);
                        int editiongg = MMKVUtils.getInt("editiongg", 0);
                        if (editiongg == 1) {
                            MMKVUtils.put("plugInScreen", 1);
                            MMKVUtils.put("motivationalvideo", 1);
                        } else {
                            MMKVUtils.put("plugInScreen", 0);
                            MMKVUtils.put("motivationalvideo", 0);
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));
                    // LoginActivity closes when it receives FINISH_LOGIN, so the user returns past
                    // both login screens.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.FINISH_LOGIN, ""));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMaker.showShortToast("登录失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                dismissPb();
                ToastMaker.showShortToast(errorMsg);
            }

            @Override
            public void onFinish() {
                // dismissPb is called in onSuccess, onError and here, so the progress indicator is
                // hidden on every path that ends the request.
                dismissPb();
            }
        });
    }

    /**
     * 手机验证码
     */
    private void getVerificationCode() {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("phoneNumber", phone);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_CODE, parameterMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                // Only a null response suppresses the success toast; the response body is not
                // checked.
                if (response == null) {
                    return;
                }
                ToastMaker.showShortToast("验证码发送成功");
            }

            @Override
            public void onError(String errorMsg) {
                // The countdown keeps running after a failed send, so the user must wait for it to
                // end before asking again.
                ToastMaker.showShortToast("验证码发送失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further ticks from touching the binding after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * An inner class, so its callbacks can reach the activity's binding directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is relabelled and made clickable again after
            // onTick had disabled it.
            phoneLoginActivityBinding.getCode.setText("重新获取验证码");
            phoneLoginActivityBinding.getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            phoneLoginActivityBinding.getCode.setClickable(false);
            // Shows whole seconds left by integer division; for example, 42,500 ms displays "42s".
            phoneLoginActivityBinding.getCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
