/*
 * Hosts the three bottom-tab fragments and, once the view is built, starts background work: a
 * permission request whose full grant triggers an update check, and, for a stored positive user
 * id, a profile refresh plus analytics and share SDK setup. Tabs are swapped through
 * switchFragment, which adds each fragment to the container on first use and afterwards only hides
 * and shows, tracking the visible one in currentFragment. The profile refresh writes user fields
 * and the plugInScreen and motivationalvideo ad flags into MMKV, deriving the flags from the VIP
 * status and the cached editiongg value. An update reply with code "2" opens a non-cancellable
 * dialog whose confirm action starts DownloadInstaller.
 */
package com.xm.image_restoration;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.stream.MalformedJsonException;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.hx.lib_common.utils.VersionsUtils;
import com.hx.lib_common.widget.CaiNiaoRadioGroup;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.xm.image_restoration.bean.UserLoginBean;
import com.xm.image_restoration.bean.VersionBean;
import com.xm.image_restoration.databinding.ActivityMainBinding;
import com.xm.image_restoration.ui.fragment.HistoryFragment;
import com.xm.image_restoration.ui.fragment.HomeFragment;
import com.xm.image_restoration.ui.fragment.MineFragment;
import com.xm.image_restoration.update.UpdateDialog;
import com.xm.image_restoration.update.download.DownloadInstaller;
import com.xm.image_restoration.update.download.DownloadProgressCallBack;

import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Requested together through Dexter in initPermissions; the update check runs only when every
     * one of these is granted, so denying the phone-state permission alone also skips it.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Starts as a fresh, never-added Fragment so the first switchFragment call has something
     * non-null to hide; afterwards it always holds the last fragment passed to switchFragment.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Set in getViewBinding; initListener reads rg from it, so getViewBinding must have run before
     * afterViews reaches initListener.
     */
    private ActivityMainBinding mainBinding = null;
    /**
     * The three tab fragments are created once in initView and reused by every tab switch, so each
     * tab keeps its state while hidden.
     */
    private Fragment homeFragment;
    private Fragment historyFragment;
    private Fragment mineFragment;

    @Override
    protected ViewBinding getViewBinding() {
        setTitleBackground(BG_BLACK);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initView();
        initListener();
        // Permission results arrive asynchronously, so checkUpdates is chained from the listener
        // rather than called here.
        initPermissions();

        // The default of 0 when no id was stored skips both the profile refresh and the SDK setup.
        if (MMKVUtils.getInt("user_id", 0) > 0) {
            initGetInfo();
            //初始化UM分享
            initUMeng();
        }

    }

    private void initUMeng() {
        // Uses the top activity from ActivityUtils rather than this; the channel passed is
        // BuildConfig.CHANNEL_ID and the push secret is left empty.
        UMConfigure.init(ActivityUtils.getTopActivity(), BuildConfig.UM_APP_KEY, BuildConfig.CHANNEL_ID, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The returned share API instance is not kept; the call only makes sure it exists for the
        // top activity.
        UMShareAPI.get(ActivityUtils.getTopActivity());
    }

    private void initPermissions() {
        Dexter.withActivity(this).withPermissions(PERMISSIONS).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                // Only a full grant leads to the update check; a partial grant or denial does
                // nothing further, and the rationale callback below is empty so no explanation is
                // shown.
                if (report.areAllPermissionsGranted()) {
                    LogUtils.e("更新");
                    checkUpdates();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }

        }).check();
    }

    private void initView() {
        homeFragment = HomeFragment.createFragment();
        historyFragment = HistoryFragment.createFragment();
        mineFragment = MineFragment.createFragment();
        // The home tab is shown first with a plain commit, which adds it to R.id.container and
        // makes it currentFragment.
        switchFragment(homeFragment).commit();
    }

    private void initListener() {
        mainBinding.rg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {

                // Tab 1 uses commitAllowingStateLoss while tabs 2 and 3 use commit, which throws
                // if the activity state has already been saved.
                if (checkedId == R.id.rb_1) {
                    switchFragment(homeFragment).commitAllowingStateLoss();
                } else if (checkedId == R.id.rb_2) {
                    switchFragment(historyFragment).commit();
                } else if (checkedId == R.id.rb_3) {
                    switchFragment(mineFragment).commit();
                }

                // The checked button scales to 1.3, then 0.7, then back to 1 on both axes over 500
                // ms at constant speed, giving a bounce on each tab change.
                ObjectAnimator animator1x = ObjectAnimator.ofFloat(group.findViewById(checkedId), "scaleX", 1f, 1.3f, 0.7f, 1f);
                ObjectAnimator animator1y = ObjectAnimator.ofFloat(group.findViewById(checkedId), "scaleY", 1f, 1.3f, 0.7f, 1f);
                AnimatorSet set1 = new AnimatorSet();
                set1.setDuration(500);
                set1.playTogether(animator1x, animator1y);
                set1.setInterpolator(new LinearInterpolator());
                set1.start();
            }
        });
    }

    /**
     * Builds but does not commit the transaction, so each caller picks commit or
     * commitAllowingStateLoss. A fragment not yet added is added with its class name as tag while
     * the previous one is hidden; an added one is shown while the previous is hidden. Example:
     * home, history, home adds history and hides home, then hides history and shows home without
     * re-adding it.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.container, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction
                    .hide(currentFragment)
                    .show(targetFragment);
        }
        // Updated before the caller commits, so it already points at the target while the
        // transaction is still pending.
        currentFragment = targetFragment;
        return transaction;
    }

    private void initGetInfo() {
        HashMap<String, Object> map = new HashMap();
        map.put("id", MMKVUtils.getInt("user_id", 0));
        // Only a reply with code 1 changes anything; errors, a null body or other codes leave the
        // cached values as they were.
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
                        // A parse failure, or a code-1 reply without a user, is caught below; puts
                        // already done before the exception stay stored.
                        UserLoginBean bean = GsonUtils.fromJson(s, UserLoginBean.class);
                        switch (bean.getCode()) {
                            case 1:
                                MMKVUtils.put("user_id", bean.getUser().getId());
                                MMKVUtils.put("MY_INV_CODE", bean.getUser().getMyInvCode());
                                MMKVUtils.put("INV_CODE_NUMBER", bean.getUser().getInvCodeCount());
                                MMKVUtils.put("user_Telephone", bean.getUser().getUserTelephone());
                                MMKVUtils.put("user_number", bean.getUser().getVipUseNumber());
                                MMKVUtils.put("userNumber", bean.getUser().getUserNumber());

                                // editiongg is the global ad switch SplashActivity caches from its
                                // WHETHER_OPEN reply; here it decides the per-user ad flags for
                                // non-VIP users.
                                int editiongg = MMKVUtils.getInt("editiongg", 0);
                                LogUtils.e("editiongg2===" + editiongg);

                                // vip 1 clears both ad flags; any other value is stored as
                                // user_vip 0, and the flags then follow editiongg: 1 turns both
                                // on, anything else turns both off. Example: vip 0 with editiongg
                                // 1 stores plugInScreen 1 and motivationalvideo 1.
                                int vip = bean.getUser().getVip();
                                MMKVUtils.put("user_vip", vip);

                                //用户是VIP则强制不看广告，1为VIP用户
                                if (vip == 1) {
                                    MMKVUtils.put("plugInScreen", 0);
                                    MMKVUtils.put("motivationalvideo", 0);
                                } else {
                                    LogUtils.e("editiongg==" + editiongg);
                                    MMKVUtils.put("user_vip", 0);
                                    if (editiongg == 1) {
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

    private void checkUpdates() {
        HashMap<String, Object> map = new HashMap();
        // The installed version code is sent; the reply code is compared as a string, where "1"
        // does nothing, "2" offers the update and any other value is ignored.
        map.put("editionNumber", VersionsUtils.getVersionCode(this));

        RxhttpUtil.getInstance().postFrom(HttpApi.CHECK_UPDATES, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                if (s == null) {
                    return;
                } else {
                    try {
                        VersionBean versionBean = GsonUtils.fromJson(s, VersionBean.class);
                        String code = versionBean.getCode();
                        if ("1".equals(code)) {//当前已是最新版本

                        } else if ("2".equals(code)) {//有新版本
                            String editionName = versionBean.getEditionName();
                            String editionContent = versionBean.getEditionContent();
                            UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, editionName, editionContent);
                            // Outside taps and back are both blocked, and this listener dismisses
                            // the dialog only after a download has started.
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.setCancelable(false);
                            updateDialog.show();
                            updateDialog.setOnConfirmListener(new UpdateDialog.OnConfirmListener() {
                                @Override
                                public void update() {
                                    String address = versionBean.getAddress();
                                    // An empty or null address keeps the dialog open and only
                                    // shows a toast, so the user can tap again.
                                    if (TextUtils.isEmpty(address)) {
                                        ToastMaker.showShortToast("暂无下载地址");
                                        return;
                                    }
                                    goDownloadInstall(address);
                                    updateDialog.dismiss();
                                }
                            });


                        }

                    } catch (MalformedJsonException e) {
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
     * Progress values are only written to the log, the install-start callback is empty, and
     * exceptions are printed without being shown to the user.
     */
    private void goDownloadInstall(String fileUrl) {
        new DownloadInstaller(this, fileUrl, new DownloadProgressCallBack() {
            @Override
            public void downloadProgress(int progress) {
                Log.e("PROGRESS", "Progress" + progress);
            }

            @Override
            public void onInstallStart() {

            }

            @Override
            public void downloadException(Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

}
