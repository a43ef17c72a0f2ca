/*
 * Starts SplashActivity under different stored states and follows it to MainActivity or to its
 * finish. On a first start a PrivacyPolicyDialog shows. Agreeing stores isFirst false, shows the
 * splash ad, stores the ad switches and opens home. Declining finishes and leaves isFirst
 * untouched. Later starts skip the dialog and refresh the user, and a cut-off ad config must still
 * lead home.
 */
package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.dialog.PrivacyPolicyDialog;
import com.xm.image_restoration.ui.activity.agreement.AgreementActivity;
import com.xm.image_restoration.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first start's privacy dialog, later starts, and the agreements; the splash ad.
 */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartAgreeStoresAdSwitchesShowsSplashAdAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_sure).performClick();

        assertFalse(MMKVUtils.getBoolean("isFirst", true));
        ViewGroup adContainer = splash.findViewById(R.id.splash_container);
        idleUntil(() -> adContainer.getChildCount() == 1);
        assertEquals("开屏广告", ((TextView) adContainer.getChildAt(0)).getText().toString());
        MainActivity main = next(MainActivity.class);
        // All three switches read 1 after agreeing. The default 0 in the reads means a 1 can only
        // come from a write.
        assertEquals(1, MMKVUtils.getInt("editiongg", 0));
        assertEquals(1, MMKVUtils.getInt("banner", 0));
        assertEquals(1, MMKVUtils.getInt("newPlugInAds", 0));
        assertTrue(splash.isFinishing());
        assertTrue(main.findViewById(R.id.myRcy).isShown());
    }

    @Test
    public void firstStartDisagreeFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cacel).performClick();
        assertTrue(splash.isFinishing());
        // isFirst is still unset (read as the default true), so the next start shows the dialog
        // again.
        assertTrue(MMKVUtils.getBoolean("isFirst", true));
    }

    @Test
    public void laterStartRefreshesUserAndTurnsAdsOffForVip() {
        MMKVUtils.put("isFirst", false);
        // The stored user ends up with user_vip 1. For that user, plugInScreen and
        // motivationalvideo must read 0 (the -1 default proves they were written), while banner
        // stays 1.
        logIn(1, 12, 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);

        next(MainActivity.class);
        // The refresh is asynchronous. A non-empty userNumber marks its end, so the switch checks
        // must follow this wait.
        idleUntil(() -> !MMKVUtils.getString("userNumber", "").isEmpty());
        assertEquals(1, MMKVUtils.getInt("user_vip", 0));
        assertEquals(0, MMKVUtils.getInt("plugInScreen", -1));
        assertEquals(0, MMKVUtils.getInt("motivationalvideo", -1));
        assertEquals(1, MMKVUtils.getInt("banner", 0));
    }

    @Test
    public void aMalformedAdConfigStillOpensHome() {
        MMKVUtils.put("isFirst", false);
        // The reply stops mid-object, so parsing it fails. The splash must still finish and start
        // home.
        server.rawAnswers.put("getGG.action", "{\"code\":1,\"openScreen\":");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second argument chooses the link. Here 0 in the dialog gives the user agreement, and
        // 1 on the login screen gives the privacy agreement.
        clickLink(ShadowDialog.getLatestDialog().findViewById(R.id.terms_service), 0);
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // The WebView's last loaded URL must be the HttpApi constant for that page.
        assertEquals(HttpApi.USER_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.mWebView)).getLastLoadedUrl());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickLink(login.findViewById(R.id.terms_service), 1);
        agreement = next(AgreementActivity.class);
        assertEquals("隐私协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(HttpApi.PRIVACY_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
