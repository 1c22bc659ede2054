/*
 * Runs the app outside a device, using Robolectric in place of Android. main runs the start test
 * through JUnit and exits with its result, and open builds each activity the way the system would
 * from an intent.
 */
package com.galririo.vpnproxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: launches the manifest's launcher activity as Android
 * would, lets it hand on, prints the screen then showing and saves its picture to target/screen.png.
 * Run by `mvn test-compile exec:exec`; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        // Runs this same class as a JUnit test so that the Robolectric runner supplies the Android
        // environment.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 on success and 1 on any failure, so a build step can tell them apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest entry for the launcher activity, so whichever
        // activity is declared there is opened.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started " + splash.getClass().getSimpleName());
        // A real-time pause before idling the main looper, matching what the splash test does, so
        // that the splash has already started its next activity when it is looked up.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null if the splash started nothing, and open would then
        // throw on getComponent.
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        System.out.println("Showing " + screen.getClass().getSimpleName() + ":");
        print(root);
        // The decor view's laid-out size sets the picture size; createBitmap throws if either side
        // is 0. NATIVE graphics mode is what makes draw paint real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist;
        // for PNG the quality value is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved to target/screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through create, start and resume to visible, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // Skips views that are not visible together with all their children; buttons and text
        // fields print too, since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
