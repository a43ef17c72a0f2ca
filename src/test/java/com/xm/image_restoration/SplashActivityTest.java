package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 2: the first start's privacy dialog, and later starts.
 */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartAgreeStoresAdSwitchesAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_sure).performClick();

        assertFalse(MMKVUtils.getBoolean("isFirst", true));
        MainActivity main = next(MainActivity.class);
        assertEquals(1, MMKVUtils.getInt("editiongg", 0));
        assertEquals(1, MMKVUtils.getInt("banner", 0));
        assertEquals(1, MMKVUtils.getInt("newPlugInAds", 0));
        assertTrue(splash.isFinishing());
        assertTrue(main.findViewById(R.id.myRcy).isShown());
    }
}
