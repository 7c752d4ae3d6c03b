/*
 * Tests SettingsTab, SettingsLive and DataLogger under Robolectric, each starting from files
 * written into the app's files folder and values in the default preferences. open builds a screen
 * through its full lifecycle and idles the main looper. click, footer and tap act on preference
 * rows by key, on footer buttons of the list by text and on buttons of the newest dialog by text,
 * and each idles afterwards, so posted work has run before the assertions. The export tests answer
 * the system document picker through the activity's result path with a file in the cache folder.
 * The update test runs its own loopback HttpServer and points VENDORURL at it.
 */
package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DataLogger;

/** The settings screen's jobs, each from the screen as the app opens it, on files and settings made here. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same default preference file the screens read; tests write to it with commit before
     * opening a screen.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** FileProvider keeps the roots of the first test's data folder in a static cache: each test has its own. */
    @Before
    public void newFileProviderRoots() throws Exception {
        // The static field is read with a null receiver; once the map is cleared, FileProvider
        // builds its roots again from the current test's folders, which the update test's content
        // URI depends on.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so a bare Intent, or one taken from another screen's
        // started activity, builds the given type; setup runs the lifecycle through resume.
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        idle();
        return activity;
    }

    private SettingsTab open() {
        return open(SettingsTab.class, new Intent());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File file(String name, String text) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // getBytes uses the platform charset, and Files.write replaces any earlier content.
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /** Clicks the preference with this key in the screen's list, as a tap does. */
    private static void click(PreferenceActivity activity, String key) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only Preference items are compared by key; a preference missing from the list ends
            // in the AssertionError below.
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // A null view and id 0 are enough to reach the list's item-click handling, which
                // dispatches the click to the preference at that position.
                list.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + key);
    }

    /** Taps the footer button with this text. */
    private static void footer(PreferenceActivity activity, String text) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        // Footers sit after all preference rows in the adapter, so only the last
        // getFooterViewsCount positions are searched; with 12 rows and 3 footers that is positions
        // 9 to 11.
        for (int i = adapter.getCount() - list.getFooterViewsCount(); i < adapter.getCount(); i++) {
            // getView builds the footer's view, and performClick runs the listener the screen
            // attached to it.
            View view = adapter.getView(i, null, list);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static View find(View view, String text) {
        // Exact match on the whole text; Button and CheckBox are TextViews, so this finds both
        // kinds.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button with this text in the dialog on top. */
    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        // The label passed as the message names the text that was not found.
        assertNotNull(text, button);
        button.performClick();
        idle();
    }

    /** Taps the export button, picks a file in the system's picker, and gives it back. */
    private File export(SettingsTab tab, String button, String title) {
        footer(tab, button);
        // The tab must have started ACTION_CREATE_DOCUMENT for a result, with the suggested file
        // name as EXTRA_TITLE.
        ShadowActivity.IntentForResult pick = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.getAction());
        assertEquals(title, pick.intent.getStringExtra(Intent.EXTRA_TITLE));
        File out = new File(app.getCacheDir(), title);
        // The tab gets RESULT_OK with a file URI in the cache folder and writes the export there;
        // the caller reads the file right after this returns.
        shadowOf(tab).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        return out;
    }

    private String summary(PreferenceActivity activity, String key) {
        // String.valueOf turns a null summary into the text null, so assertEquals reports it
        // instead of throwing.
        return String.valueOf(activity.findPreference(key).getSummary());
    }

    @Test
    public void summariesFollowTheValues() {
        // Values are stored as strings before the screen opens, so the summaries below must come
        // from the stored values at creation and not only from a change.
        prefs.edit().putString("Connections_list_preference", "2").putString("livekey", "8")
                .putString("IPADRESS", "127.0.0.1").putString("TempUnitpref", "1").commit();
        SettingsTab tab = open();
        assertEquals("WiFi", summary(tab, "Connections_list_preference"));
        assertEquals("ECM Motronic (M4.4)", summary(tab, "livekey"));
        assertEquals("127.0.0.1", summary(tab, "IPADRESS"));
        assertEquals("°F", summary(tab, "TempUnitpref"));
    }

    @Test
    public void key4OpensTheConnectionTypeList() {
        // The extra makes the tab open the connection-type dialog by itself as soon as it starts.
        SettingsTab tab = open(SettingsTab.class, new Intent().putExtra("key", 4));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertEquals("Connection type", shadowOf(list).getTitle().toString());
        // Choosing position 1 stores 1, and the summary then reads USB.
        list.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("1", prefs.getString("Connections_list_preference", ""));
        assertEquals("USB", summary(tab, "Connections_list_preference"));
    }

    @Test
    public void clearLogDeletesTheLogFilesAfterTheConfirmation() throws Exception {
        File log = file("850log.txt", "scan\r\n");
        File error = file("850error.txt", "error\r\n");
        File sum = file("850sum.txt", "summary");
        SettingsTab tab = open();
        click(tab, "ClrLog");
        // The click only raises the confirmation; nothing is deleted until Accept.
        assertTrue(log.exists());
        tap("Accept");
        assertFalse(log.exists());
        assertFalse(error.exists());
        // Only the scan log and the error log go; the summary file is kept.
        assertTrue(sum.exists());
        // After clearing, the tab starts SettingsTab again.
        assertEquals(SettingsTab.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearLogStaysWhileOnlyTheErrorLogIsThere() throws Exception {
        file("850error.txt", "error\r\n");
        SettingsTab tab = open();
        // The clear option must remain while only the error log exists; footer fails if the Send
        // log button is not present.
        assertNotNull(tab.findPreference("ClrLog"));
        footer(tab, "Send log");
    }

    @Test
    public void clearDataDeletesTheFaultCodesAfterTheConfirmation() {
        SharedPreferences dtc = app.getSharedPreferences("DTC_PREFS_ABS", Context.MODE_PRIVATE);
        dtc.edit().putString("DTC", "ABS 2-1-1").commit();
        SettingsTab tab = open();
        click(tab, "ClrData");
        // Cancel must leave the stored code as it was, so only Accept empties the whole
        // DTC_PREFS_ABS file.
        tap("Cancel");
        assertEquals("ABS 2-1-1", dtc.getString("DTC", null));
        click(tab, "ClrData");
        tap("Accept");
        assertTrue(dtc.getAll().isEmpty());
    }

    @Test
    public void appInfoOpensTheAppsDetailsPage() {
        SettingsTab tab = open();
        click(tab, "OpenSettings");
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data URI has the form package: followed by the app's package name, which opens that
        // app's own details page.
        assertEquals("package:" + app.getPackageName(), next.getDataString());
    }

    @Test
    public void bluetoothDevicesOpensThePicker() {
        app.getSharedPreferences("DEVICE", 0).edit().putString("BTDEVICE", "OBDII").putString("MAC", "AA:BB:CC:DD:EE:FF").commit();
        SettingsTab tab = open();
        // The row's title comes from BTDEVICE in the DEVICE preferences.
        assertEquals("OBDII", tab.findPreference("btdevices").getTitle().toString());
        click(tab, "btdevices");
        assertEquals(btdevice.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // Opening the picker also finishes the tab.
        assertTrue(tab.isFinishing());
    }

    @Test
    public void theEcuPickerSavesLivekey() {
        prefs.edit().putString("livekey", "8").commit();
        SettingsTab tab = open();
        click(tab, "livekey");
        // SELECT with no box changed keeps the stored 8.
        tap("SELECT");
        assertEquals("8", prefs.getString("livekey", ""));
        click(tab, "livekey");
        ((CheckBox) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MSA15.7 (11)")).setChecked(true);
        tap("SELECT");
        assertEquals("1", prefs.getString("livekey", ""));
        assertEquals("ECM MSA15.7", summary(tab, "livekey"));
    }

    @Test
    public void liveItemsShowsTheTicksOfTheChosenEcu() {
        prefs.edit().putString("livekey", "8").commit();
        SettingsTab tab = open();
        click(tab, "liveitems");
        Intent next = shadowOf(tab).getNextStartedActivity();
        // The intent the tab started is built into a real SettingsLive, so the list shown is the
        // one for the chosen livekey value.
        SettingsLive live = open(SettingsLive.class, next);
        assertNotNull(live.findPreference("7ARPM"));
        click(live, "7ARPM");
        // The default true makes a missing key fail this assertion, so the click must have written
        // false.
        assertFalse(prefs.getBoolean("7ARPM", true));
    }

    @Test
    public void exportLogWritesTheLogsToThePickedFile() throws Exception {
        file("850sum.txt", "summary");
        file("850log.txt", "scan");
        File out = export(open(), "Export log", "850Log.txt");
        // The summary comes first, then the scan log, each followed by a newline.
        assertEquals("summary\nscan\n", new String(Files.readAllBytes(out.toPath())));
    }

    @Test
    public void exportLiveLogWritesTheXlsToThePickedFile() throws Exception {
        // A resource file is copied into 850excel.txt as its text.
        file("850excel.txt", new String(getClass().getResourceAsStream("/settings/850excel.txt").readAllBytes()));
        File out = export(open(), "Export Live Log", "850live.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(out))) {
            // The sheet is named 850Live; the first column of a value row holds its time.
            Sheet sheet = book.getSheet("850Live");
            // the first line gives the names, the next its values, a line with other names the names again
            assertEquals("rpm", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("10:00:02", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("5", sheet.getRow(2).getCell(2).getStringCellValue());
            assertEquals("ect", sheet.getRow(3).getCell(3).getStringCellValue());
        }
    }

    @Test
    public void sendLogMailsTheLogsAfterTheInformationOnce() throws Exception {
        // The scan log starts with the header line DataLogger writes at the start of a service
        // log.
        file("850log.txt", "#VOLVO 850 OBD-II LOG - SERVICE#\nscan");
        file("850error.txt", "timeout");
        SettingsTab tab = open();
        footer(tab, "Send log");
        // The first Send log shows an information dialog, and only Accept goes on to the chooser.
        tap("Accept");
        Intent chooser = shadowOf(tab).getNextStartedActivity();
        // The chooser wraps the mail as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("obdii@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the scan log, blank lines, an error section header, then the error log.
        assertTrue(body, body.contains("scan\n\n\n\n#VOLVO 850 OBD-II ERROR SECTION#\n\ntimeout"));
        // Both files are attached as streams.
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        footer(tab, "Send log");
        // The second Send log goes straight to the chooser, because the information dialog is
        // shown only once.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tab).getNextStartedActivity().getAction());
    }

    @Test
    public void checkForUpdateDownloadsTheNewerFileForTheInstaller() throws Exception {
        byte[] apk = "a newer app".getBytes();
        byte[] listing = getClass().getResourceAsStream("/settings/listing.html").readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file/tuotteet/850obdii/rus/", exchange -> {
            // Any path ending in .apk gets the APK bytes, and every other path under the prefix
            // gets the listing.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".apk") ? apk : listing;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            prefs.edit().putString("VENDORURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            SettingsTab tab = open();
            footer(tab, "Check for Update");
            // Up to 100 × 50 ms, about 5 s, for the background check to post its dialog.
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("Update Found!", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
            tap("Download Update");
            Intent install = null;
            // getNextStartedActivity returns null until the download has finished and started the
            // installer; this polls up to about 5 s.
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(50);
                install = shadowOf(tab).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The data is a content URI from the app's FileProvider, not a file URI.
            assertEquals("dalvalix.fi.obdii.rus.provider", install.getData().getAuthority());
            // The saved file's length must match the bytes the server returned.
            assertTrue(Files.readAllBytes(new File(app.getExternalFilesDir(null), "update.apk").toPath()).length == apk.length);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void writeLogPicksTheFileByLevel() throws Exception {
        // Connection type 1 is the one the service header names as USB.
        prefs.edit().putString("Connections_list_preference", "1").commit();
        // Level 1 goes to 850log.txt, 8 to 850error.txt and 3 to 850excel.txt, and each line ends
        // in CRLF.
        DataLogger.writeLog("scan", 1, "user");
        DataLogger.writeLog("timeout", 8, "");
        DataLogger.writeLog("t0&rpm:800", 3, "user");
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "850log.txt").toPath()));
        // The first service line is preceded by the section header, then the user name, the time
        // and the connection type; the time is not checked.
        assertTrue(log, log.startsWith("\n\n#VOLVO 850 OBD-II LOG - SERVICE#\nuser : ") && log.endsWith(" : USB\nscan\r\n"));
        assertEquals("timeout\r\n", new String(Files.readAllBytes(new File(app.getFilesDir(), "850error.txt").toPath())));
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "850excel.txt").toPath())).endsWith("\nt0&rpm:800\r\n"));
    }
}
