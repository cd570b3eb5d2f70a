/*
 * Drives the app as a chain of screens numbered from 1. Each activity is built from the intent the
 * one before it started, until none starts within four seconds. Each screen has its pending
 * main-looper work run, then its visible texts, its web view URL if it has one, and a PNG of its
 * decor view are dumped. nextStarted is also used by the other tests to follow one activity into
 * the next.
 */
package info.valretec.tuhanmenentukan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import info.valretec.tuhanmenentukan.adapter.Item_Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start: does the host's part for the app under Robolectric. It starts the launcher activity
 * that the manifest names, hands each intent that an activity starts on to the activity it names,
 * and for each screen prints its title and texts and writes target/screen-N.png. With
 * -Dopen=&lt;cell name&gt; it taps that cell on the grid. Run: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity returns null when the manifest names no launcher activity for this
        // package. Reading activityInfo would then throw a NullPointerException.
        ActivityInfo launcher = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // An explicit class gives the intent a component, which the loop reads for the first
        // screen just as it does for later ones.
        intent.setClassName(launcher.packageName, launcher.name);
        String open = System.getProperty("open");
        // The loop stops only when nextStarted returns null, so an app that keeps starting
        // activities keeps it running.
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            show(activity, screen);
            if (activity instanceof MainActivity && open != null) {
                tap((GridView) activity.findViewById(R.id.category_gridview), open);
            }
            intent = nextStarted(activity);
        }
    }

    private static void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (((Item_Category) grid.getItemAtPosition(i)).getId().equals(name)) {
                System.out.println("tap: " + name);
                // getChildAt counts only laid-out children, so the adapter position is shifted by
                // the first visible one. For example, position 5 with first visible 3 is child 2.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                return;
            }
        }
        System.out.println("no cell named " + name);
    }

    /** The intent that the activity starts within 4 s, or null. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls 40 times at 100 ms, about 4 s in all. The looper is idled before each check so
        // that work already due can start an activity.
        for (int waited = 0; waited < 4000; waited += 100) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        // Runs pending layout and posted work so the decor view has its size before it is drawn.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName()
                + ", title: " + activity.getTitle());
        printTexts(decor);
        WebView web = activity.findViewById(R.id.wv);
        if (web != null) {
            System.out.println("  url: " + shadowOf(web).getLastLoadedUrl());
        }
        // createBitmap throws if the decor has zero width or height, so the activity must already
        // be set up and laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must exist there. Numbering
        // restarts at 1 on every run, which overwrites earlier pictures.
        String file = "target/screen-" + screen + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private static void printTexts(View view) {
        // An invisible or gone view skips its whole subtree, so texts inside a hidden container
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
