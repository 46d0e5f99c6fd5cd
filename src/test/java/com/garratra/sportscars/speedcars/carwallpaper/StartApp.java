/*
 * Builds amitiyoti through the full Robolectric setup so the screen is laid out, then walks its
 * six text views and renders the decor view into a bitmap. The NATIVE graphics mode on the class
 * is what makes draw produce real pixels.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Example, not a test: opens the app as its launcher would, prints what the start screen shows and
 * writes a picture of it to target/amitiyoti.png. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        amitiyoti activity = Robolectric.buildActivity(amitiyoti.class).setup().get();
        // Each id must exist in the layout, since a null view would throw here; views that are
        // GONE or INVISIBLE, such as the exit button while the rate prompt hides it, are left out
        // of the printout.
        for (int id : new int[] {R.id.sweatshirt, R.id.overdrive, R.id.bikini, R.id.apartments, R.id.giving, R.id.samarendu}) {
            TextView view = activity.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                System.out.println(activity.getResources().getResourceEntryName(id) + ": " + view.getText());
            }
        }
        View window = activity.getWindow().getDecorView();
        // Width and height come from the layout pass that setup already ran, so the bitmap matches
        // the window size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so a target folder must
        // already exist there; quality 100 has no effect on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/amitiyoti.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/amitiyoti.png");
    }
}
