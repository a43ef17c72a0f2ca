/*
 * Drives the mine tab of a freshly built MainActivity through menu rows 0 to 6 of the mRcy list
 * and the log-out button. Each test must call mineTab before menu, text or confirm, because
 * mineTab fills the main field they read. Results are checked on screen, in MMKV and in the server
 * object's users and feedback.
 */
package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.DialogCustom;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.ui.activity.my.AboutActivity;
import com.xm.image_restoration.ui.activity.my.FeedbackActivity;
import com.xm.image_restoration.ui.activity.my.FillInvitationCodeActivity;
import com.xm.image_restoration.ui.activity.my.InvitationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/**
 * The mine tab's header, its menu rows, deleting the account, logging out and the banner ad.
 */
public class MineFragmentTest extends AppTest {
    /**
     * Null until mineTab sets it.
     */
    private MainActivity main;

    @Test
    public void headerShowsTheUserAndServiceRowsCopyTheirNumbers() {
        AppServer.User user = logIn(1, 12, 3);
        // The banner switch is on, so the header's express_container is expected to get exactly
        // one ad view, which the wait below checks.
        MMKVUtils.put("banner", 1);
        mineTab();
        assertEquals("用户ID：" + user.id, text(R.id.signature));
        assertEquals(user.userTelephone, text(R.id.nickname));
        assertEquals("3次", text(R.id.usage_counter));
        idleUntil(() -> ((ViewGroup) main.findViewById(R.id.express_container)).getChildCount() == 1);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 0 copies the service QQ number and shows a toast. Row 1 copies the phone number, and
        // no toast is checked for it.
        clickRow(menu(), 0, R.id.item_click);
        assertEquals("10000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制客服QQ号成功", toast());
        clickRow(menu(), 1, R.id.item_click);
        assertEquals("10000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void invitationShowsOwnCodeAndAnotherUsersCodeCountsForItsOwner() {
        AppServer.User other = logIn(0, 0, 0);
        AppServer.User me = logIn(0, 0, 0);
        mineTab();
        clickRow(menu(), 2, R.id.item_click);
        InvitationActivity invitation = next(InvitationActivity.class);
        // The code appears asynchronously. The check uses endsWith, so the field may carry text
        // before the code.
        idleUntil(() -> ((TextView) invitation.findViewById(R.id.my_inv_code)).getText().toString().endsWith(me.myInvCode));
        assertEquals("已邀请：0人", ((TextView) invitation.findViewById(R.id.inv_code_number)).getText().toString());

        clickRow(menu(), 3, R.id.item_click);
        FillInvitationCodeActivity fill = next(FillInvitationCodeActivity.class);
        // Three submits run in order. An empty one is refused at once with a toast. The user's own
        // code is refused after a wait. Another user's code finishes the screen and raises that
        // user's invCodeCount from 0 to 1.
        fill.findViewById(R.id.submit).performClick();
        assertEquals("请输入邀请码", toast());
        ((EditText) fill.findViewById(R.id.edit_text)).setText(me.myInvCode);
        fill.findViewById(R.id.submit).performClick();
        idleUntil(() -> "不能填写自己的邀请码".equals(toast()));
        ((EditText) fill.findViewById(R.id.edit_text)).setText(other.myInvCode);
        fill.findViewById(R.id.submit).performClick();
        idleUntil(fill::isFinishing);
        assertEquals(1, other.invCodeCount);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        logIn(0, 0, 0);
        mineTab();
        clickRow(menu(), 4, R.id.item_click);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // An empty submit is refused locally: the toast is there at once and server.feedback stays
        // empty.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", toast());
        assertTrue(server.feedback.isEmpty());
        ((EditText) feedback.findViewById(R.id.edit_text)).setText("希望增加批量处理");
        feedback.findViewById(R.id.submit).performClick();
        idleUntil(feedback::isFinishing);
        assertEquals("希望增加批量处理", server.feedback.get(0));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        logIn(0, 0, 0);
        mineTab();
        clickRow(menu(), 5, R.id.item_click);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("照片修复", ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        assertEquals("版本号：1.0.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void deletingTheAccountRemovesItAndRedrawsTheHeader() {
        AppServer.User user = logIn(0, 0, 0);
        mineTab();
        clickRow(menu(), 6, R.id.item_click);
        // confirm clicks the latest dialog's right button, so row 6 must have opened a
        // DialogCustom.
        confirm();
        // Deletion is complete once user_id reads back as the default -1. Only after that are the
        // server and the header checked.
        idleUntil(() -> MMKVUtils.getInt("user_id", -1) == -1);
        assertFalse(server.users.containsKey(user.id));
        assertEquals("点击登录", text(R.id.nickname));
    }

    @Test
    public void loggingOutClearsTheStoredUserOnly() {
        AppServer.User user = logIn(0, 0, 0);
        mineTab();
        // Unlike deletion, logging out is checked with no wait. The stored id and the header
        // change at once, and the server keeps the user.
        main.findViewById(R.id.log_out).performClick();
        confirm();
        assertEquals(-1, MMKVUtils.getInt("user_id", -1));
        assertEquals("点击登录", text(R.id.nickname));
        assertTrue(server.users.containsKey(user.id));
    }

    private void mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened only once userNumber is stored, and the list is waited for because it
        // appears after the click.
        idleUntil(() -> !MMKVUtils.getString("userNumber", "").isEmpty());
        main.findViewById(R.id.rb_3).performClick();
        idleUntil(() -> main.findViewById(R.id.mRcy) != null);
    }

    private RecyclerView menu() {
        return main.findViewById(R.id.mRcy);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void confirm() {
        // The cast fails if the latest dialog is of another type. The dialog must close itself
        // after the click.
        DialogCustom dialog = (DialogCustom) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_right).performClick();
        assertFalse(dialog.isShowing());
    }
}
