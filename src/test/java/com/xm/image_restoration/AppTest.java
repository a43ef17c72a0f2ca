package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.hx.lib_common.utils.MMKVUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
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
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void forgetSubscribers() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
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

    /** Starts the next activity the app asked for, which must be of the given class. */
    protected <T extends Activity> T next(Class<T> activityClass) {
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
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
