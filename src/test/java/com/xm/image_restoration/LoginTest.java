package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.ui.activity.login.LoginActivity;
import com.xm.image_restoration.ui.activity.login.PhoneLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Phone login, and QQ / WeChat login.
 */
public class LoginTest extends AppTest {
    /**
     * A well-formed number, and the key under which the server stores the code it sends.
     */
    private static final String PHONE = "13912345678";

    @Test
    public void phoneLoginWithTheSentCodeStoresTheUserAndClosesBothScreens() {
        // With editiongg 0 the login screen shows its phone layout; qqLoginNeedsTheClient sets 1
        // and finds it gone.
        MMKVUtils.put("editiongg", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_3).performClick();
        // The mine tab's views exist only once its fragment is added, so the entry is looked up
        // after waiting.
        idleUntil(() -> main.findViewById(R.id.member) != null);
        main.findViewById(R.id.member).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_phone_layout).getVisibility());
        login.findViewById(R.id.login_phone).performClick();
        // Until the agreement is ticked, the phone button only shows this toast and starts
        // nothing.
        assertEquals("请先同意用户协议、隐私政策", toast());

        login.findViewById(R.id.is_agree_iv).performClick();
        login.findViewById(R.id.login_phone).performClick();
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        ((EditText) phone.findViewById(R.id.edit_phone)).setText(PHONE);
        phone.findViewById(R.id.get_code).performClick();
        idleUntil(() -> "验证码发送成功".equals(toast()));
        ((EditText) phone.findViewById(R.id.edit_code)).setText(String.valueOf(server.codes.get(PHONE)));
        phone.findViewById(R.id.register).performClick();

        idleUntil(phone::isFinishing);
        // A successful code closes both the phone screen and the login screen that opened it.
        assertTrue(login.isFinishing());
        int id = MMKVUtils.getInt("user_id", -1);
        assertEquals(PHONE, server.users.get(id).userTelephone);
        assertEquals(server.users.get(id).myInvCode, MMKVUtils.getString("MY_INV_CODE", ""));
        // MainActivity stays open during login and is expected to show the new phone number as the
        // nickname.
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void phoneLoginRefusesABadNumberAndACodeNotSentToThatNumber() {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("12345");
        phone.findViewById(R.id.get_code).performClick();
        // This toast is asserted without waiting, because the number is refused before any request
        // is sent.
        assertEquals("手机号格式错误", toast());

        ((EditText) phone.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) phone.findViewById(R.id.edit_code)).setText("0");
        phone.findViewById(R.id.register).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));

        phone.findViewById(R.id.get_code).performClick();
        idleUntil(() -> "验证码发送成功".equals(toast()));
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13987654321");
        ((EditText) phone.findViewById(R.id.edit_code)).setText(String.valueOf(server.codes.get(PHONE)));
        phone.findViewById(R.id.register).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        // No failed attempt may create a user, and the phone screen stays open.
        assertTrue(server.users.isEmpty());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void qqLoginNeedsTheClientThenSignsInAsThisDevicesAccount() throws Exception {
        MMKVUtils.put("editiongg", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.login_phone_layout).getVisibility());
        login.findViewById(R.id.is_agree_iv).performClick();
        login.findViewById(R.id.login_qq).performClick();
        // QQ counts as installed only once the package manager can resolve it, so the first click
        // only shows a toast.
        assertEquals("请安装QQ客户端", toast());

        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The QQ activity is registered and given a launcher filter, so the app can now find the
        // QQ client.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        login.findViewById(R.id.login_qq).performClick();
        idleUntil(login::isFinishing);
        int id = MMKVUtils.getInt("user_id", -1);
        assertEquals(server.users.get(id).myInvCode, MMKVUtils.getString("MY_INV_CODE", ""));

        // A second QQ login on the same device must reuse the first account: the same stored id
        // and still one user on the server.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.is_agree_iv).performClick();
        again.findViewById(R.id.login_qq).performClick();
        idleUntil(again::isFinishing);
        assertEquals(id, MMKVUtils.getInt("user_id", -1));
        assertEquals(1, server.users.size());
    }
}
