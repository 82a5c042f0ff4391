/*
 * Runs the app's start in Robolectric and records what it reaches. The splash screen is set up,
 * then the main looper is advanced in 100 ms steps until the splash records a started activity.
 * That intent is replayed into a new activity of the class it names. The new screen's decor view
 * is walked for its visible texts, then measured, laid out and drawn into a 1080 by 1920 bitmap
 * that is written as a PNG. The NATIVE graphics mode is what lets the draw put real pixels into
 * the bitmap.
 */
package app.livraria.catolica;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.livraria.catolica.view.activity.SplashActivity;

/**
 * The README's start command: starts the app from SplashActivity with the API stand-in running, follows
 * it to the screen it reaches, prints that screen's texts and saves target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // At most 100 rounds of 100 ms gives the splash up to 10 seconds of looper time, and the
        // loop ends at the first recorded start. Each idleFor moves the main looper's clock
        // forward and runs the posts that fall due, so a delayed start in the splash gets to run.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("SplashActivity started no screen", next);
        // The recorded intent is passed on, so the screen gets the extras the splash put in it.
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // Measure and then layout must both run before draw, so that every view has bounds inside
        // the bitmap. EXACTLY fixes the root at 1080 by 1920 whatever its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the tree depth-first, parent before children, with the same two-space indent at every
     * depth. A view that is not VISIBLE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            // A field with neither text nor hint prints no line.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
