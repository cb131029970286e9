/*
 * Robolectric harness that starts the launcher through the HOME intent and draws the resulting
 * window into a bitmap saved as a PNG. LauncherTest shares startFromHome, so every test begins
 * from the activity the manifest declares for HOME rather than from a fixed class.
 */
package com.tallalia.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the launcher as Android would, from the HOME intent, under Robolectric, and saves a
 * picture of the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenRunner
{
    /** Starts the activity that the manifest gives for HOME. */
    public static Launcher startFromHome() throws ClassNotFoundException
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        // Resolving the intent finds the HOME activity registered for this package. The cast to
        // Launcher fails if that activity is a different class.
        String name = context.getPackageManager().resolveActivity(home, 0).activityInfo.name;
        return (Launcher) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), home).setup().get();
    }

    @Test
    public void start() throws Exception
    {
        View screen = startFromHome().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so a quality of 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
