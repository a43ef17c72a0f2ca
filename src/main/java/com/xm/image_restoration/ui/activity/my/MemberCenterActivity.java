/*
 * Shows a banner and a list of purchase packages, records the row the user taps and the chosen pay
 * method, and then asks the server to create an order that PayUtils carries out. The type extra is
 * read in beforeViews, before afterViews and the package request need it. onItemChildClick fills
 * the selected price, name and description fields, which the purchase button checks and both pay
 * requests send. After a PAY_SUCCESS event, the user record is fetched again, written to MMKV and
 * announced with UPDATE_PERSONAL_CENTER.
 */
package com.xm.image_restoration.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.hx.lib_common.utils.VersionsUtils;
import com.xm.image_restoration.R;
import com.xm.image_restoration.adpater.MemberCenterAdapter;
import com.xm.image_restoration.bean.AlipayResult;
import com.xm.image_restoration.bean.MemberCenterBean;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.bean.WXResult;
import com.xm.image_restoration.databinding.ActivityMemberCenterBinding;
import com.xm.image_restoration.utlis.CustomViewHolder;
import com.xm.image_restoration.utlis.PayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the packages of one kind (membership or count card), lets the user pick one and a pay
 * method, then asks the server for an order and hands it to PayUtils. It reloads the user's stored
 * info when a payment succeeds (PAY_SUCCESS).
 */
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created in getViewBinding and used by afterViews, the click handlers and the user-info
     * callback.
     */
    private ActivityMemberCenterBinding memberCenterBinding;
    List<Integer> bannerList = new ArrayList<>();
    private MemberCenterAdapter mAdapter;
    /**
     * Holds only the packages whose setmealType equals type. Rows are appended and never cleared,
     * so it relies on initData running once per screen.
     */
    private List<MemberCenterBean.DataBean> packageList = new ArrayList<>();
    /**
     * This field and the two below are set together in onItemChildClick. They stay at their
     * defaults (0 and null) until a row is tapped.
     */
    private double sjPrice; // 实际支付金额
    private String setmealName; // 商品名称
    private String setmealDescribe; // 描述信息
    private int payType = 1; // 支付方式 1：微信 2：支付宝
    /**
     * 0 shows the membership texts and any other value shows the count-card texts. It is also
     * matched against each package's setmealType.
     */
    private int type;

    /**
     * The type is passed as the "type" extra, which beforeViews reads back.
     */
    public static void startAct(Activity activity, int type) {
        Intent intent = new Intent(activity, MemberCenterActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        memberCenterBinding = ActivityMemberCenterBinding.inflate(getLayoutInflater());
        return memberCenterBinding;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Read here so that afterViews and the package callback can use it. A missing extra gives
        // 0, which means the membership screen.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        //初始化Banner
        bannerList.add(R.drawable.bg_banner_pay);
        bannerList.add(R.drawable.bg_banner_pay2);
        bannerList.add(R.drawable.bg_banner_pay3);
        // The three drawables rotate automatically and are drawn by CustomViewHolder.
        memberCenterBinding.banner.setAutoPlay(true).setPages(bannerList, new CustomViewHolder()).start();
        // 初始化适配器
        mAdapter = new MemberCenterAdapter(R.layout.item_member_price);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        memberCenterBinding.mRcy.setLayoutManager(layoutManager);
        memberCenterBinding.mRcy.setAdapter(mAdapter);
        // Only the child view iten_money is handled; taps on other children are ignored.
        mAdapter.setOnItemChildClickListener(this);

        memberCenterBinding.immediatelyOpened.setOnClickListener(this);
        memberCenterBinding.wechatClick.setOnClickListener(this);
        memberCenterBinding.alipayClick.setOnClickListener(this);
        memberCenterBinding.ivExit.setOnClickListener(this);

        // The stored count at opening time. On the count screen it is refreshed only by
        // initGetInfo after a payment.
        int number = MMKVUtils.getInt("user_number", 0);
        if (type == 0) {
            memberCenterBinding.titleType.setText("会员");
            memberCenterBinding.tv1.setText("每天12次处理照片的额度");
            memberCenterBinding.tv2.setText("会员期内每月赠送5张次数卡");
            memberCenterBinding.tv3.setText("处理和下载图片不看广告");
        } else {
            memberCenterBinding.titleType.setText("次数");
            memberCenterBinding.tv1.setText("次数卡修复,识别照片,需要使用次数卡");
            memberCenterBinding.tv2.setText("剩余" + number + "次");
            memberCenterBinding.tv3.setText("次数卡是次卡，非每日配额，不使用不会消耗");
        }

        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iten_money) {
            mAdapter.setPosition(position);
            sjPrice = packageList.get(position).getSjPrice();
            setmealName = packageList.get(position).getSetmealName();
            setmealDescribe = packageList.get(position).getSetmealDescribe();
        }
    }


    //---------请求-----------------------------------------------
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the app's version code as editionNumber with the package request.
        map.put("editionNumber", VersionsUtils.getVersionCode(this));
        RxhttpUtil.getInstance().postFrom(HttpApi.PAY_PACKAGE, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result == null) return;
                // The response is dropped if the adapter has not been created.
                if (mAdapter == null) return;
                try {
                    MemberCenterBean bean = GsonUtils.fromJson(result, MemberCenterBean.class);
                    // A code of 0 leaves the list empty and shows no message; every other code
                    // goes on to parse data.
                    if (bean.getCode() == 0) {
                        return;
                    }

                    List<MemberCenterBean.DataBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        // Example: if the data has setmealType values 0, 1, 0 and type is 0, then
                        // items 0 and 2 are kept.
                        for (int i = 0; i < list.size(); i++) {
                            if (type == list.get(i).getSetmealType()) {
                                packageList.add(bean.getData().get(i));
                            }
                        }
                        // The adapter is refreshed only when the server returned at least one
                        // package.
                        mAdapter.replaceData(packageList);
                    }

                } catch (Exception e) {
                    // Parse failures are only logged, and the list stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // The progress bar is dismissed in onSuccess, onError and onFinish, so any of them
                // can close it.
                ToastMaker.showShortToast(error);
                dismissPb();
            }

            @Override
            public void onFinish() {
                dismissPb();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch either changes payType and its two indicator icons, closes the screen, or
        // starts a payment.
        switch (v.getId()) {
            case R.id.iv_exit://返回
                finish();
                break;
            case R.id.wechat_click://微信支付
                payType = 1;
                memberCenterBinding.ivWechatOption.setBackgroundResource(R.mipmap.ic_selected_pay);
                memberCenterBinding.ivAlipayOption.setBackgroundResource(R.mipmap.ic_non_payment);
                break;
            case R.id.alipay_click://支付宝支付
                payType = 2;
                memberCenterBinding.ivWechatOption.setBackgroundResource(R.mipmap.ic_non_payment);
                memberCenterBinding.ivAlipayOption.setBackgroundResource(R.mipmap.ic_selected_pay);
                break;
            case R.id.immediately_opened: //立即开通
                // A selection is detected by the name and description, which stay null until a row
                // is tapped.
                if (TextUtils.isEmpty(setmealName) || TextUtils.isEmpty(setmealDescribe)) {
                    ToastMaker.showShortToast("请选择开通套餐");
                    return;
                }
                // payType is only ever 1 or 2, set by the two option rows; its default of 1 means
                // WeChat.
                switch (payType) {
                    case 1:
                        WeChatPay();
                        break;
                    case 2:
                        AliPay();
                        break;
                }
                break;
        }
    }

    //---------微信支付-----------------------------------------------
    private void WeChatPay() {
        HashMap<String, Object> map = new HashMap<>();
        // String.valueOf on a double always gives a decimal, so 19.9 becomes "19.9" and 20 becomes
        // "20.0".
        map.put("total_amount", String.valueOf(sjPrice)); // 实际支付金额
        map.put("subject", setmealName); // 商品名称
        map.put("body", setmealDescribe); // 描述信息
        // These identity fields come from MMKV and fall back to 0 or "" when no user is stored.
        map.put("userid", MMKVUtils.getInt("user_id", 0)); // 用户ID
        map.put("userTelephone", MMKVUtils.getString("user_Telephone", "")); // 用户手机号
        map.put("userNumber", MMKVUtils.getString("userNumber", "")); // 用户账号
        // No progress bar is shown here. The response is parsed into WXResult and passed to
        // PayUtils.payWX with an empty first argument.
        RxhttpUtil.getInstance().postFrom(HttpApi.WXWRAP_PAY, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) return;
                try {
                    WXResult wxResult = GsonUtils.fromJson(result, WXResult.class);
                    PayUtils.getInstance(MemberCenterActivity.this).payWX("", wxResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // The server's error text is replaced by a fixed message.
                ToastMaker.showShortToast("获取支付信息失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //---------支付宝支付-----------------------------------------------
    private void AliPay() {
        HashMap<String, Object> map = new HashMap<>();
        // The same parameters as WeChatPay; only the endpoint and the response handling differ.
        map.put("total_amount", String.valueOf(sjPrice)); // 实际支付金额
        map.put("subject", setmealName); // 商品名称
        map.put("body", setmealDescribe); // 描述信息
        map.put("userid", MMKVUtils.getInt("user_id", 0)); // 用户ID
        map.put("userTelephone", MMKVUtils.getString("user_Telephone", "")); // 用户手机号
        map.put("userNumber", MMKVUtils.getString("userNumber", "")); // 用户账号
        RxhttpUtil.getInstance().postFrom(HttpApi.ALI_PAY, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) return;
                try {
                    AlipayResult aliPay = GsonUtils.fromJson(result, AlipayResult.class);
                    // Only the body field of the Alipay response is passed on to payAli.
                    String body = aliPay.getBody();
                    PayUtils.getInstance(MemberCenterActivity.this).payAli("", body);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                ToastMaker.showShortToast("获取支付信息失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // The base class handles the event first; this method reacts only to PAY_SUCCESS.
        super.onMessageEvent(event);
        // 支付成功后刷新用户信息
        if (event.getCode() == EventConstant.PAY_SUCCESS) {
            initGetInfo();
        }
    }

    private void initGetInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The user is looked up by the stored user_id, which defaults to 0 when absent.
        map.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (result == null) return;
                try {
                    UserLoginBean bean = GsonUtils.fromJson(result, UserLoginBean.class);
                    // Here 1 means success, unlike initData, which treats only 0 as failure. On
                    // failure the server's result text is shown.
                    if (bean.getCode() != 1) {
                        ToastMaker.showShortToast(bean.getResult());
                        return;
                    }
                    // Overwrites the stored id, phone, remaining count and VIP days with the fresh
                    // values.
                    MMKVUtils.put("user_id", bean.getUser().getId());
                    MMKVUtils.put("user_Telephone", bean.getUser().getUserTelephone());
                    MMKVUtils.put("user_number", bean.getUser().getVipUseNumber());
                    MMKVUtils.put("vip_day_num", bean.getUser().getVipDayNum());
                    // Only the count-card screen shows a remaining count, so only it updates tv2.
                    if (type == 1) {
                        memberCenterBinding.tv2.setText("剩余" + bean.getUser().getVipUseNumber() + "次");
                    }

                    // Example: vip 0 with editiongg 1 stores user_vip 0 and sets both ad flags to
                    // 1. vip 1 sets both ad flags to 0 and leaves user_vip unchanged.
                    int vip = bean.getUser().getVip();
                    if (vip != 1) {
                        MMKVUtils.put("user_vip", 0);
                        if (MMKVUtils.getInt("editiongg", 0) == 1) {
                            MMKVUtils.put("plugInScreen", 1);
                            MMKVUtils.put("motivationalvideo", 1);
                        }
                    } else if (vip == 1) {
                        MMKVUtils.put("plugInScreen", 0);
                        MMKVUtils.put("motivationalvideo", 0);
                    }
                    // UPDATE_PERSONAL_CENTER is posted after the stored values are written, so
                    // listeners read the updated info.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_PERSONAL_CENTER, ""));

                } catch (Exception e) {
                    // Parse errors are logged, and no update event is posted.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
