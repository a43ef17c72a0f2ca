package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xm.image_restoration.ui.fragment.HistoryFragment;
import com.xm.image_restoration.ui.fragment.HomeFragment;
import com.xm.image_restoration.ui.fragment.MineFragment;
import com.xm.image_restoration.update.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Switching tabs, and the update check.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsShowOneFragmentAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_3).performClick();
        // Fragment show and hide transactions run on the main looper, so it is run until idle
        // before checking visibility.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());

        main.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, HistoryFragment.class).isVisible());
        assertTrue(fragment(main, MineFragment.class).isHidden());

        main.findViewById(R.id.rb_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, HistoryFragment.class).isHidden());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // Both update tests grant the activity's declared permissions before it is created.
        shadowOf(app).grantPermissions(MainActivity.PERMISSIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.version_number_tv)).getText().toString().contains("1.0.5"));
        // The dialog's text must match the server setting exactly, so a change to the setting
        // needs no change here.
        assertEquals(server.settings.getProperty("version.content"), ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());

        dialog.findViewById(R.id.update_now).performClick();

        // The downloaded APK is handed over as an ACTION_VIEW intent with the package-archive MIME
        // type, and the file itself must not be empty.
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(app.getExternalFilesDir(null), "update.apk").length() > 0);
    }

    @Test
    public void updateWithoutAddressSaysSo() {
        server.settings.setProperty("version.file", "");
        try {
            shadowOf(app).grantPermissions(MainActivity.PERMISSIONS);
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.update_now).performClick();
            assertEquals("暂无下载地址", toast());
            // Without an address the dialog only toasts and stays showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.settings.setProperty("version.file", "update.apk");
        }
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> fragmentClass) {
        // Fragments are looked up by the tag of their class name; a class with no fragment under
        // that tag gives null.
        return main.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
