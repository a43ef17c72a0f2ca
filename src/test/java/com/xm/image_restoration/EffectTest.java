package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.dialog.ShareDialog;
import com.xm.image_restoration.dialog.TheSavedDialog;
import com.xm.image_restoration.dialog.VipDialog;
import com.xm.image_restoration.ui.activity.home.EffectActivity;
import com.xm.image_restoration.ui.activity.home.EffectOptionsActivity;
import com.xm.image_restoration.ui.activity.home.RepairResultsActivity;
import com.xm.image_restoration.ui.activity.home.StyleChangesActivity;
import com.xm.image_restoration.ui.activity.my.MemberCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/**
 * The effect screens, their quota check, the result and saving it.
 */
public class EffectTest extends AppTest {

    @Test
    public void colourisingUploadsThePictureAndShowsTheResult() throws IOException {
        // A user who is not a VIP, with two paid uses. Setting editiongg to 1 turns the quota
        // check on; editionWithoutAdsSkipsTheQuotaCheck shows that 0 skips it.
        logIn(0, 0, 2);
        MMKVUtils.put("editiongg", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.myRcy), 0, R.id.img);
        EffectActivity effect = next(EffectActivity.class);
        effect.findViewById(R.id.use).performClick();
        pick(effect, picture("old.png", 90));

        RepairResultsActivity results = next(RepairResultsActivity.class);
        assertEquals(2, results.getIntent().getIntExtra(RepairResultsActivity.IS_SINGLE, -1));
        // The picture made by picture() is 48 pixels wide, so a width of 48 shows that the bitmap
        // on screen came from this upload.
        assertEquals(48, shownBitmap(results).getWidth());
        // lastForms maps an action name to the fields of the last form sent to it, and it is
        // cleared before every test.
        assertEquals("0", server.lastForms.get("imgRp.action").get("urlType"));
    }

    @Test
    public void styleTransferSendsTheChosenStyle() throws IOException {
        logIn(0, 0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ic_style_transfer).performClick();
        StyleChangesActivity style = next(StyleChangesActivity.class);
        // Choosing style row 3 is what puts "gothic" into the form asserted below.
        clickRow(style.findViewById(R.id.mRcy), 3, R.id.item_click);
        style.findViewById(R.id.use).performClick();
        pick(style, picture("face.png", 200));

        RepairResultsActivity results = next(RepairResultsActivity.class);
        assertNotNull(shownBitmap(results));
        assertEquals("gothic", server.lastForms.get("imgRp.action").get("option"));
        assertEquals("1", server.lastForms.get("imgRp.action").get("urlType"));
    }

    @Test
    public void ageChangeSendsTheChosenAgeAndLoadsTheResultAddress() throws IOException {
        logIn(0, 0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.myRcy), 4, R.id.img);
        EffectOptionsActivity options = next(EffectOptionsActivity.class);
        clickRow(options.findViewById(R.id.mRcy), 4, R.id.item_click);
        options.findViewById(R.id.use).performClick();
        pick(options, picture("young.png", 120));

        RepairResultsActivity results = next(RepairResultsActivity.class);
        // This waits for any drawable, not a bitmap, because this result is loaded from an
        // address.
        idleUntil(() -> ((ImageView) results.findViewById(R.id.img)).getDrawable() != null);
        assertEquals("50", server.lastForms.get("imgRp.action").get("age"));
        assertEquals("14", server.lastForms.get("imgRp.action").get("urlType"));
    }

    /** VIP day count first, then the paid count; a VIP with neither is told so. */
    @Test
    public void quotaIsTakenFromTheDayCountBeforeThePaidCount() throws IOException {
        // Each row holds the vip, vipDayNum and vipUseNumber passed to logIn, then the expected
        // IS_SINGLE. For example, {1, 3, 5, 1} is a VIP with day count left, which gives 1. {1, 0,
        // 5, 2} has no day count and falls to the paid count, which gives 2. For {0, 3, 5, 2} the
        // user is not a VIP, so the day count is ignored.
        int[][] cases = {{1, 3, 5, 1}, {1, 0, 5, 2}, {0, 3, 5, 2}};
        for (int[] c : cases) {
            // Every logIn adds a new user with id 1000 plus the store size and overwrites user_id,
            // so each case runs as its own user.
            logIn(c[0], c[1], c[2]);
            EffectActivity effect = effectScreen(9);
            effect.findViewById(R.id.use).performClick();
            pick(effect, picture("sharp.png", 10));
            assertEquals(c[3], next(RepairResultsActivity.class).getIntent().getIntExtra(RepairResultsActivity.IS_SINGLE, -1));
        }
        logIn(1, 0, 0);
        effectScreen(9).findViewById(R.id.use).performClick();
        // A VIP with neither count left gets no picker, only this toast.
        idleUntil(() -> "今日VIP次数已用完,请充值次数".equals(toast()));
    }

    @Test
    public void noQuotaLeftOffersMembershipAndTellsTheOtherScreens() {
        logIn(0, 0, 0);
        // It starts at 1, so the later assert of 0 proves that the check itself wrote the flag.
        MMKVUtils.put("user_vip", 1);
        List<Integer> events = new ArrayList<>();
        // The subscriber lives only for this test, because AppTest's @After drops EventBus's
        // default instance.
        EventBus.getDefault().register(new EventLog(events));
        effectScreen(5).findViewById(R.id.use).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(0, MMKVUtils.getInt("user_vip", -1));
        assertTrue(events.contains(106));
        // No started activity means that the picker was never opened.
        assertNull(shadowOf(app).peekNextStartedActivity());

        ShadowDialog.getLatestDialog().findViewById(R.id.provisioning).performClick();
        assertEquals(0, next(MemberCenterActivity.class).getIntent().getIntExtra("type", -1));
    }

    @Test
    public void editionWithoutAdsSkipsTheQuotaCheck() {
        logIn(0, 0, 0);
        MMKVUtils.put("editiongg", 0);
        EffectActivity effect = effectScreen(2);
        effect.findViewById(R.id.use).performClick();
        assertTrue(nextIntent().getComponent().getClassName().contains("ImageSelector"));
        // getAppUserId.action is missing from this test's forms, which shows the user lookup was
        // never requested.
        assertFalse(server.lastForms.containsKey("getAppUserId.action"));
    }

    @Test
    public void savingAfterTheRewardVideoKeepsTheImageOffersSharingAndUsesTheQuota() throws IOException {
        // The returned User is the same object held in the server's store, so changes the server
        // makes to it can be read in the conditions below.
        AppServer.User user = logIn(0, 0, 2);
        MMKVUtils.put("motivationalvideo", 1);
        MMKVUtils.put("banner", 1);
        // This starts the result screen directly with IS_SINGLE 2, skipping the effect screen and
        // the picker.
        RepairResultsActivity results = results(5, picture("dark.png", 30), 2);
        assertNotNull(shownBitmap(results));

        results.findViewById(R.id.img_title).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TheSavedDialog);
        assertEquals("下载成功,请到图库查看", toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // Saving must both leave exactly one file in the public pictures folder and broadcast a
        // media scan.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        TheSavedDialog savedDialog = (TheSavedDialog) ShadowDialog.getLatestDialog();
        // One child in express_container shows that the saved dialog filled its container.
        idleUntil(() -> ((ViewGroup) savedDialog.findViewById(R.id.express_container)).getChildCount() == 1);

        savedDialog.findViewById(R.id.friends_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        // Sharing takes one use, both on the server (2 to 1) and in the stored user_number.
        idleUntil(() -> user.vipUseNumber == 1);
        idleUntil(() -> MMKVUtils.getInt("user_number", -1) == 1);
    }

    @Test
    public void serverErrorIsToldAndTheResultScreenCloses() throws IOException {
        logIn(0, 0, 1);
        File notAPicture = new File(app.getCacheDir(), "note.txt");
        // Text bytes are uploaded in place of an image, so the server answers with an error.
        java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes());
        RepairResultsActivity results = results(0, notAPicture, 2);
        idleUntil(results::isFinishing);
        assertEquals("图片格式不支持，请上传图片", toast());
    }

    private EffectActivity effectScreen(int type) {
        Intent intent = new Intent(app, EffectActivity.class).putExtra(EffectActivity.TITLE, "效果").putExtra(EffectActivity.TYPE, type);
        return Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
    }

    /**
     * The option is empty and age and sex are -1, the values used when no option is chosen.
     */
    private RepairResultsActivity results(int type, File picture, int isSingle) {
        Intent intent = new Intent(app, RepairResultsActivity.class).putExtra(RepairResultsActivity.TYPE, type)
                .putExtra(RepairResultsActivity.ABSOLUTE_PATH, picture.getAbsolutePath()).putExtra(RepairResultsActivity.OPTION, "")
                .putExtra(RepairResultsActivity.AGE, -1).putExtra(RepairResultsActivity.SEX, -1).putExtra(RepairResultsActivity.IS_SINGLE, isSingle);
        return Robolectric.buildActivity(RepairResultsActivity.class, intent).setup().get();
    }

    private Bitmap shownBitmap(RepairResultsActivity results) {
        ImageView img = results.findViewById(R.id.img);
        // idleUntil fails the test if no bitmap is shown within 10 seconds.
        idleUntil(() -> img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap() != null);
        Drawable drawable = img.getDrawable();
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** Records the codes of the app's events. */
    public static class EventLog {
        /**
         * The list belongs to the test that reads it, so recorded codes are visible to its
         * idleUntil conditions.
         */
        private final List<Integer> codes;

        EventLog(List<Integer> codes) {
            this.codes = codes;
        }

        @Subscribe
        public void onEvent(MessageEvent event) {
            codes.add(event.getCode());
        }
    }
}
