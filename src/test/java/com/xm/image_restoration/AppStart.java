/*
 * Starts the app's launcher activity under Robolectric, runs the main looper once, and saves a PNG
 * of what is on screen. The launch intent comes from the package manager, and its component class
 * is loaded by reflection. The activity's window is drawn onto one bitmap, and any dialog still
 * showing is then drawn on top of it.
 */
package com.xm.image_restoration;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): starts the app as the launcher does, against the server stand-in,
 * and writes what the screen shows to target/app-start.png. Not part of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        // This is the intent a launcher would use, and it is null when the app declares no
        // launcher activity, which is why it is asserted.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The condition is already true, so this runs just one 100 ms step of the main looper,
        // letting posted work finish before drawing.
        idleUntil(() -> true);
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        window.draw(canvas);
        // A dialog has its own window outside the activity's decor view, so it is drawn onto the
        // same canvas afterwards to appear over the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent launch) {
        try {
            // The launch intent names its activity only by component class name, so the class is
            // looked up by reflection and cast unchecked.
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
