package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.donkingliang.imageselector.ImageSelectorActivity;
import com.hx.lib_common.utils.MMKVUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import appserver.AppServer;
import appserver.TestServer;

/**
 * Helpers for the job tests: the server stand-in, starting screens as the app does, and waiting
 * for the server's answers on the main looper.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected AppServer server;
    protected Application app;

    @Before
    public void setUpServer() throws IOException {
        server = TestServer.get();
        server.users.clear();
        server.lastForms.clear();
        server.feedback.clear();
        server.rawAnswers.clear();
        app = RuntimeEnvironment.getApplication();
    }

    /** EventBus and Dexter keep their state in statics, which outlive a test's activities. */
    @After
    public void forgetStaticState() throws ReflectiveOperationException {
        for (Class<?> owner : new Class<?>[]{EventBus.class, Dexter.class}) {
            java.lang.reflect.Field instance = owner.getDeclaredField(owner == EventBus.class ? "defaultInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds (10 s at most). */
    protected void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The next activity intent the app started, past Dexter's permission screen. */
    protected Intent nextIntent() {
        idleUntil(() -> {
            Intent intent = shadowOf(app).peekNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                shadowOf(app).getNextStartedActivity();
                return false;
            }
            return intent != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, which must be of the given class. */
    protected <T extends Activity> T next(Class<T> activityClass) {
        Intent intent = nextIntent();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Answers the picker that the activity opened with the given pictures. */
    protected void pick(Activity activity, File... pictures) {
        Intent request = nextIntent();
        assertEquals(ImageSelectorActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getAbsolutePath());
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** Clicks a view of a list row, once the list has laid the row out. */
    protected void clickRow(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
    }

    /** The texts of a list's rows, read from the given TextView of each. */
    protected List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            texts.add(((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the index-th link of a text. */
    protected static void clickLink(TextView text, int index) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[index].onClick(text);
    }

    /** A user in the server's store, logged in on the app. */
    protected AppServer.User logIn(int vip, int vipDayNum, int vipUseNumber) {
        AppServer.User user = new AppServer.User();
        user.id = 1000 + server.users.size();
        user.userTelephone = "13800000000";
        user.myInvCode = "TEST" + user.id;
        user.userNumber = String.valueOf(20000000 + user.id);
        user.vip = vip;
        user.vipDayNum = vipDayNum;
        user.vipUseNumber = vipUseNumber;
        server.users.put(user.id, user);
        MMKVUtils.put("user_id", user.id);
        return user;
    }

    /** A small real PNG picture in a file, one colour shading into another. */
    protected File picture(String name, int red) throws IOException {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, (red << 16) | ((x * 5) << 8) | (y * 7));
            }
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }
}
