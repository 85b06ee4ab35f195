/*
 * Follows the chain of screens the app opens by itself, starting from MainActivity, one activity
 * at a time until a screen starts nothing. Each screen gets the main looper drained first, so
 * posted work has landed before anything is recorded. Its shown texts are then gathered from the
 * view tree, and its decor view is drawn with Robolectric's native graphics into a numbered PNG
 * file.
 */
package com.zalvarex.yuyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (not a test: run it with `mvn -q test -Dtest=AppStart`). YuApp
 * comes from the manifest; MainActivity is launched and each activity the app starts by itself is
 * followed. Every screen's name and visible texts are printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // screen counts from 1 and prefixes each file name, so the files sort in the order the
        // screens were visited.
        for (int screen = 1; activity != null; screen++) {
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built from the class named in the started intent and receives
            // that intent, so its extras reach it as they would from a real start.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(activity.getClass().getSimpleName() + ":" + texts);
        // A view that has not been laid out has width or height 0, which createBitmap rejects.
        // Each side is therefore at least 1 pixel, and such a screen gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens if it is missing; a later run overwrites files with the same
        // number and class name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks every ancestor's visibility, so text inside hidden containers is
        // skipped. Buttons and edit fields count here because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // The recursion is depth-first with children in index order, so texts are printed in the
        // order of the view hierarchy.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
