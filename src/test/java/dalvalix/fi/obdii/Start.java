/*
 * Runs as a single test in a fixed order: preferences from system properties, resolving the
 * intent, building the activity, advancing time, printing, then pictures. Dialog pictures are
 * written before the picture of the screen itself. Only dialogs still showing after the wait are
 * printed and drawn, and the started intent is only peeked.
 */
package dalvalix.fi.obdii;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: opens the launcher activity of the manifest (or the activity named by -Dstart=) as Android would,
 * under Robolectric, prints the texts on the screen and writes a picture of it to target/start-NAME.png.
 * Run by `mvn test -Dtest=Start [-Dstart=LiveData]`; the plain test run leaves it out. Each -Dpref.KEY=VALUE is put
 * in the default preferences first (true/false as a boolean), e.g. -Dpref.VENDORURL=http://127.0.0.1:8000/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String key : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(key);
            if (!key.startsWith("pref.")) {
                continue;
            }
            // Only the exact lowercase true and false become booleans; TRUE or 1 is stored as a
            // string.
            if (value.equals("true") || value.equals("false")) {
                // substring(5) drops the five characters of pref., so pref.VENDORURL is stored as
                // VENDORURL.
                prefs.putBoolean(key.substring(5), Boolean.parseBoolean(value));
            } else {
                prefs.putString(key.substring(5), value);
            }
        }
        // commit stores everything before the activity is built, so onCreate sees these values.
        prefs.commit();
        String name = System.getProperty("start", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A name that starts with dalvalix. is used as given; otherwise the package is put in
            // front, so LiveData becomes dalvalix.fi.obdii.LiveData.
            intent = new Intent().setClassName(app, name.startsWith("dalvalix.") ? name : "dalvalix.fi.obdii." + name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // three seconds of the app's time, for its background fetches and delayed titles
        for (int i = 0; i < 10; i++) {
            // The real sleep, 2 s in all, gives background threads wall time, while idleFor moves
            // the looper's clock 300 ms each round for delayed posts.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName() + ": " + activity.getTitle());
        printTexts(screen);
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                View window = dialog.getWindow().getDecorView();
                printTexts(window);
                // The number is raised before use, counting only dialogs still showing, so the
                // files are named dialog1, dialog2 and so on.
                picture(window, type.getSimpleName() + "-dialog" + ++shown);
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // peek leaves the intent in the queue and only reports it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("== started: " + next);
        }

        picture(screen, type.getSimpleName());
    }

    private static void picture(View view, String name) throws Exception {
        // createBitmap rejects a width or height of 0, which an unmeasured view would have, so
        // each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree; empty texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
