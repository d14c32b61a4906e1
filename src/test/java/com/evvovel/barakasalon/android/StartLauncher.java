/*
 * Starts the app once, prints the server host, the current destination's resource name and every
 * text on screen, then renders the window's decor view into a PNG under target. GraphicsMode
 * NATIVE makes Robolectric draw real pixels, so the image shows the actual layout.
 */
package com.evvovel.barakasalon.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app in Robolectric against the backend stand-in, prints what its
 * first screen shows and draws the window to target/start.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void launch() throws Exception {
        AppRobot app = AppRobot.start();
        app.settle();
        System.out.println("Backend stand-in: " + AppRobot.server().getHost());
        // getResourceEntryName turns the destination id into its resource name, such as
        // "homeFragment".
        System.out.println("Screen: " + app.activity.getResources().getResourceEntryName(app.destination()));
        for (String text : app.texts()) {
            // Newlines are flattened so each text prints on one line.
            System.out.println("  " + text.replace('\n', ' '));
        }
        View decor = app.activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; settle above lets layout finish, since createBitmap
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A path relative to the working directory: target must already exist there or
        // FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png.getAbsolutePath());
    }
}
