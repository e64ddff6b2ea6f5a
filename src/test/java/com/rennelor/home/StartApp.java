/*
 * Runs the app once under Robolectric as a launcher would, on a 360×640 dp extra-high-density
 * screen with native graphics, and records where it lands. start brings up App with its backend,
 * launches SplashActivity, lets clock time pass and follows every activity started after it. Given
 * a phone property and a login screen, it clicks the agree button of any showing dialog and logs
 * in. screenshot then draws the screen, with any dialog over it, to a PNG and prints the visible
 * texts. The finally block stops the backend even when a step throws.
 */
package com.rennelor.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rennelor.home.ui.login.LoginActivity;
import com.rennelor.home.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in backend and the app at its launcher activity,
 * SplashActivity, follows the app to the screen it reaches, saves that screen as
 * target/screenshots/start.png and prints its texts. With -Dphone=... -Dpassword=... it agrees to
 * the privacy agreement and logs in with that account first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = App.start();
        System.out.println("== Stand-in backend: " + app.backend.url());
        try {
            Activity activity = App.launch(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // StartTest finds nothing started at 1.9 s and LoginActivity started by 2 s, so two
            // seconds must pass before the loop follows each started activity; activity ends as
            // the last one started.
            App.later(Duration.ofSeconds(2));
            while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                activity = App.next();
            }
            String phone = System.getProperty("phone");
            // Login happens only when a phone is given and the app stopped at LoginActivity; a
            // missing password property becomes an empty string.
            if (phone != null && activity instanceof LoginActivity) {
                Dialog agreement = App.dialog();
                // With no dialog showing, the login goes ahead without a click.
                if (agreement != null) App.click(agreement.findViewById(R.id.agree_tv));
                activity = App.login((LoginActivity) activity, phone, System.getProperty("password", ""));
            }
            App.settle();
            screenshot(activity);
        } finally {
            app.stop();
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        Dialog dialog = App.dialog();
        View screen = activity.getWindow().getDecorView();
        // The bitmap is as large as the activity's decor view, so the whole window is drawn into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View dv = dialog.getWindow().getDecorView();
            // A dialog is drawn centred over a screen dimmed with black at alpha 0x99; for
            // example, a 600 px wide dialog on a 720 px wide bitmap is shifted right by (720 -
            // 600) / 2 = 60 px.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/start.png");
        // mkdirs creates target/screenshots, relative to the working directory, if it does not
        // exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== Screen: " + activity.getClass().getSimpleName() + " (" + out.getAbsolutePath() + ")");
        System.out.print(Ui.texts(screen));
        if (dialog != null) {
            System.out.println("== Dialog:");
            System.out.print(Ui.texts(dialog.getWindow().getDecorView()));
        }
    }
}
