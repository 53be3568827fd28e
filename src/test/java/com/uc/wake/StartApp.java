package com.uc.wake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: lays out the phone stand-in, starts MainActivity as Robolectric
 * does, waits for the start-up restore and saves the window as target/screen.png.
 * Its name keeps it out of surefire's default run: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        layOutPhone();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForRestore();
        View window = activity.getWindow().getDecorView();
        // Shows the boxes' checked state without their check animations.
        window.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Copies stubs/device to the folder that PHONE_ROOT names, fresh. */
    static File layOutPhone() throws IOException, InterruptedException {
        File phone = new File(System.getenv("PHONE_ROOT"));
        new ProcessBuilder("rm", "-rf", phone.getPath()).inheritIO().start().waitFor();
        new ProcessBuilder("cp", "-r", "stubs/device", phone.getPath()).inheritIO().start().waitFor();
        return phone;
    }

    /** Idles the main looper until the worker thread's last message has closed the progress dialog. */
    static void waitForRestore() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 300 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
