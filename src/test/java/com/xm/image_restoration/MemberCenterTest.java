/*
 * Opens the member centre from the mine tab, through either the membership entry or the count-card
 * entry, and checks that each lists its own two packages. A test chooses a row, places an order
 * and checks the fields of the server's last form for the payment action. The order then ends with
 * the PAYMENT_FAILURE event, seen by an EffectTest.EventLog subscriber. The count-card test then
 * posts PAY_SUCCESS after raising the user's count on the server, and waits for the screen and the
 * stored count to show the new value.
 */
package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.ui.activity.my.MemberCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

/**
 * The member centre lists the packages of its kind, orders the chosen one and pays.
 */
public class MemberCenterTest extends AppTest {

    @Test
    public void membershipIsOrderedWithWechatPayWhichStaysUnpaid() {
        // A user who is not a VIP, with no uses left.
        logIn(0, 0, 0);
        MemberCenterActivity member = open(R.id.member);
        RecyclerView packages = member.findViewById(R.id.mRcy);
        // Rows come from the server's answer, so the test waits until at least one is present
        // before reading texts.
        idleUntil(() -> packages.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("月度会员", "年度会员"), rowTexts(packages, R.id.opening_time));
        member.findViewById(R.id.immediately_opened).performClick();
        // Ordering with no package chosen only shows this toast.
        assertEquals("请选择开通套餐", toast());

        List<Integer> events = new ArrayList<>();
        EventBus.getDefault().register(new EffectTest.EventLog(events));
        // Clicking the price view of row 1 chooses the second package listed, the one whose name
        // is asserted as the subject below.
        clickRow(packages, 1, R.id.iten_money);
        member.findViewById(R.id.immediately_opened).performClick();
        idleUntil(() -> events.contains(EventConstant.PAYMENT_FAILURE));
        assertEquals("支付未完成", toast());
        // WeChat is used because no other payment was picked, so the order goes to
        // toWXWrapPayXX.action with the chosen package's price and name.
        assertEquals("98.0", server.lastForms.get("toWXWrapPayXX.action").get("total_amount"));
        assertEquals("年度会员", server.lastForms.get("toWXWrapPayXX.action").get("subject"));
    }

    @Test
    public void countCardIsOrderedWithAlipayForTheAccountAndPaymentRefreshesTheCount() {
        AppServer.User user = logIn(0, 0, 3);
        MemberCenterActivity member = open(R.id.member_number);
        RecyclerView packages = member.findViewById(R.id.mRcy);
        idleUntil(() -> packages.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("10次卡", "50次卡"), rowTexts(packages, R.id.opening_time));
        // The remaining count on screen comes from the user's vipUseNumber of 3.
        assertEquals("剩余3次", ((TextView) member.findViewById(R.id.tv2)).getText().toString());

        List<Integer> events = new ArrayList<>();
        EventBus.getDefault().register(new EffectTest.EventLog(events));
        clickRow(packages, 0, R.id.iten_money);
        // Choosing Alipay sends the order to toPay.action, together with the account's userNumber.
        member.findViewById(R.id.alipay_click).performClick();
        member.findViewById(R.id.immediately_opened).performClick();
        idleUntil(() -> events.contains(EventConstant.PAYMENT_FAILURE));
        assertEquals(user.userNumber, server.lastForms.get("toPay.action").get("userNumber"));
        assertEquals("9.9", server.lastForms.get("toPay.action").get("total_amount"));

        // The count is raised on the server's user first, so the refresh that follows PAY_SUCCESS
        // reads 13 both on screen and into the stored user_number.
        user.vipUseNumber = 13;
        EventBus.getDefault().post(new MessageEvent(EventConstant.PAY_SUCCESS, ""));
        idleUntil(() -> "剩余13次".equals(((TextView) member.findViewById(R.id.tv2)).getText().toString()));
        assertEquals(13, MMKVUtils.getInt("user_number", 0));
    }

    /** Opens the member centre from the mine tab, once the stored user is refreshed. */
    private MemberCenterActivity open(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity must first have stored the refreshed user's userNumber, which the
        // count-card order sends.
        idleUntil(() -> !MMKVUtils.getString("userNumber", "").isEmpty());
        main.findViewById(R.id.rb_3).performClick();
        // The entry belongs to the mine fragment, so it exists only after that tab is shown.
        idleUntil(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        return next(MemberCenterActivity.class);
    }
}
