/*
 * Tests MainActivity under Robolectric against a loopback HttpServer. The server is rebuilt on a
 * free port before each test, and its root URL is committed to the default preference VENDORURL
 * before any activity is built, so the activity's fetches land on it. It answers fixed bodies for
 * the privacy text, a listing page with one APK link and the APK itself. Because those fetches run
 * off the main thread and post their dialogs back, tests alternate looper idling with short
 * sleeps. The helpers waitForDialog, click, find and texts locate dialogs and buttons by visible
 * text rather than by view id.
 */
package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import dalvalix.fi.obdii.rus.R;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main screen as the launcher opens it; the vendor's server is a loopback server that VENDORURL points at. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Created in vendorServer and stopped in stop for each test; a test may replace one of its
     * contexts before it builds the activity.
     */
    private HttpServer server;
    private Application app;

    @Before
    public void vendorServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress for
        // VENDORURL; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/850privacy.txt", "Privacy policy served here.");
        // The listing holds a single link whose file name carries V1.74, the version the update
        // test expects the dialog to announce.
        serve("/file/tuotteet/850obdii/rus/", "<li><a href=\"850OBDIIV1.74.apk\">850OBDIIV1.74.apk</a></li>");
        serve("/file/tuotteet/850obdii/rus/850OBDIIV1.74.apk", "APK");
        server.start();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the URL is already stored when the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("VENDORURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void firstRunShowsPrivacyTextThenDisclosureThenMainScreen() throws Exception {
        // No PREFERENCE flags are set here, so the activity takes the first-run path.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy dialog exists only after the background fetch of 850privacy.txt returns,
        // which is why waitForDialog polls instead of taking the latest dialog.
        click(waitForDialog("Privacy policy served here."), "Ok, Continue");
        click(waitForDialog("Prominent Disclosure"), "Ok, Continue");
        // Both flags default to the opposite of the asserted value, so each assertion fails if the
        // dialogs did not write the flag.
        assertFalse(app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        assertTrue(app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isTermsDone", false));
        assertTrue(activity.findViewById(R.id.data).isShown());
        assertTrue(activity.findViewById(R.id.bottom_menu_id).isShown());
    }

    @Test
    public void bottomItemsOpenLiveServiceAndSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] items = {R.id.id99, R.id.id98, R.id.id97};
        Class<?>[] screens = {LiveData.class, DynamicTiming.class, SettingsTab.class};
        // Items and screens are paired by index; getNextStartedActivity removes the intent it
        // returns, so each round sees only the start caused by its own click.
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(R.id.bottom_menu_id).findViewById(items[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void infoShowsItsDialogAndUsbOpensTheUsbSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup does not open the options menu, so the test builds one on a MenuBuilder, lets the
        // activity inflate and prepare it, then runs the item as a tap would.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        menu.performIdentifierAction(R.id.info_main, 0);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(info.getWindow().getDecorView()).contains(activity.getString(R.string.INTRODUCTION)));
        // The neutral button's handler is posted, so the looper is idled before the started intent
        // is read.
        info.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsTab.class.getName(), next.getComponent().getClassName());
        // SettingsTest shows that key 4 makes the settings screen open its connection-type list.
        assertEquals(4, next.getIntExtra("key", 0));
    }

    @Test
    public void storedFaultCodesAreListedAndSummarised() throws Exception {
        // Fault codes are stored in three separate preference files, with keys that differ in form
        // per file.
        app.getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).edit().putString("DTC_EMS2K_122", "EMS2K-122 air temperature").commit();
        app.getSharedPreferences("DTC_PREFS_M44", Context.MODE_PRIVATE).edit().putString("DTC_7A_115", "M44-115 coolant").commit();
        app.getSharedPreferences("DTC_PREFS_SRS", Context.MODE_PRIVATE).edit().putString("DTC_58_112", "SRS-112 crash sensor").commit();
        // DATALOG is turned on before setup, and the summary file is checked afterwards.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("DATALOG", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.data);
        // Three rows, one per file, listed in the order EMS2K, M44, SRS.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("EMS2K-122 air temperature", list.getAdapter().getItem(0));
        assertEquals("M44-115 coolant", list.getAdapter().getItem(1));
        assertEquals("SRS-112 crash sensor", list.getAdapter().getItem(2));
        // readAllBytes throws if 850sum.txt is absent, so this also shows that the file was
        // written by the end of setup.
        String summary = new String(Files.readAllBytes(new File(app.getFilesDir(), "850sum.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(summary, summary.contains("M44-115 coolant") && summary.contains("SRS-112 crash sensor"));
    }

    @Test
    public void updateCheckOffersTheListedApkAndDownloadsIt() throws Exception {
        // With both first-run flags already done, no privacy or disclosure dialog appears, and the
        // update check is what shows a dialog.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).putBoolean("isTermsDone", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = waitForDialog("Update Found!");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("new version: V1.74"));
        click(dialog, "Download Update");
        File apk = new File(app.getExternalFilesDir(null), "update.apk");
        // The download runs in the background and ends by starting an activity from the
        // application; this polls up to 100 × 50 ms, about 5 s, for it.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // The saved file must hold exactly the body the server returned for the APK path.
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** A listed name whose version is not a number offers nothing, and the screen goes on. */
    @Test
    public void anApkNameWithLettersInItsVersionIsPassedOver() throws Exception {
        // The listing context is removed and added again with a name whose version contains a
        // letter.
        server.removeContext("/file/tuotteet/850obdii/rus/");
        serve("/file/tuotteet/850obdii/rus/", "<li><a href=\"850OBDIIV1.75b.apk\">850OBDIIV1.75b.apk</a></li>");
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).putBoolean("isTermsDone", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // apkName stays empty until the listing has been read; this polls up to 200 × 50 ms, about
        // 10 s, idling so the posted result can land.
        for (int i = 0; i < 200 && activity.apkName.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("850OBDIIV1.75b.apk", activity.apkName);
        // The name is taken from the listing, yet 1.75b does not give a number, so no update is
        // flagged.
        assertFalse(activity.updateAvailable);
    }

    @Test
    public void storagePromptIsNotShownAgainOnceAsked() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The storage prompt is asked on API 23 to 29 only.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // With SDK_INT at 29 the first call must show the prompt whose text is
            // PopPermissionWrite.
            activity.showWritePermissionPrompt();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(texts(prompt.getWindow().getDecorView()).contains(activity.getString(R.string.PopPermissionWrite)));
            click(prompt, "Accept");
            // The count is taken after Accept; the second call must add no dialog, so answering
            // once is remembered.
            int shown = ShadowDialog.getShownDialogs().size();
            activity.showWritePermissionPrompt();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        } finally {
            // Reset in finally so that a failed assertion does not leave SDK_INT at 29.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    private void serve(String path, String body) {
        // A context also receives every longer path under its prefix that no longer context
        // claims, so the exact-path check below sends those paths a 404.
        server.createContext(path, exchange -> {
            byte[] bytes = exchange.getRequestURI().getPath().equals(path) ? body.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer there is no body; the write of zero bytes then adds
            // nothing before close.
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** The shown dialog that holds the text, once the background fetch has handed it to the main thread. */
    private static Dialog waitForDialog(String text) throws InterruptedException {
        // Up to 200 rounds of idle plus a 50 ms sleep, about 10 s, before it fails with the text
        // it was waiting for.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also lists dialogs shown earlier, such as a privacy dialog
                // already clicked away, so only the ones still showing count.
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    return dialog;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with: " + text);
    }

    private static void click(Dialog dialog, String label) {
        Button button = find(dialog.getWindow().getDecorView(), label);
        button.performClick();
        // Idling runs whatever the click posted, so the caller sees its effects right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button find(View view, String label) {
        // contentEquals compares against the button's CharSequence text without converting it
        // first; the first match in depth-first order wins.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no Button in the tree carries exactly that label.
        return null;
    }

    /**
     * Joins the text of every TextView in the tree, depth-first, one per line, so a contains check
     * can look across a whole dialog, button labels included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
