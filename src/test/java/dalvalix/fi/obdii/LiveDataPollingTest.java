/*
 * Tests the LiveData screen end to end against an Elm327 object that answers from
 * livedata/table.txt, plus replies, on a local port. start() writes the ECU key, WiFi and logging
 * preferences, builds the screen, taps id96 to connect, waits for connectionState 1 and taps id99
 * to start. Each test then steps the looper with idle() until the expected text shows, and stop()
 * taps id99 again, cancels error dialogs and closes the link and the screen. The first test walks
 * every ECU in SHOWN and then checks the log files; the others cover leaving a CAN screen, the
 * chart screen with its workbook export, the Combi timer and the clone warning, the last driven by
 * hand-made "CH1" broadcasts.
 */
package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import dalvalix.fi.obdii.rus.R;
import elm327.Elm327;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import unnamed.BroadcastHelper;
import unnamed.DataLogger;

/** The live screen polling the adapter stand-in (stubs/elm327) over WiFi: each ECU's replies decoded, charted, logged. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataPollingTest {

    /** livekey, and the values that the replies of table.txt encode for that ECU. */
    private static final String[][] SHOWN = {
        {"0", "Engine: 2 880RPM"}, {"1", "Engine: 24°C"}, {"3", "92 13 01 E5 07 13 88 13 92"},
        {"4", "Battery: 12.12V"}, {"5", "Shifter: D"}, {"6", "50 km/h\n0g\n00 Brake Switch: On\nEBD: On\nABS Light: Off"},
        {"7", "Calc. Load: 50.2%"}, {"8", "Engine: 2 700RPM"}, {"9", "Relay 1: ON", "KEY NO.: 1"},
        {"10", "Door Key Lock SW, Passenger, Unlock: TRUE"}, {"11", "AC Button: ON"}, {"12", "Pot. Motor 1: 2.56 Volts"},
        {"13", "Pot. Motor 1: 2.56 Volts"}, {"14", "Engine Coolant Temp: -272.42°C"}, {"15", "System Time: 512.0 seconds"},
        {"20", "Speedo: 60kmh", "Throttle Angle Des.: 50.00%"}, {"21", "Potentiometer 1: 3.31°"}, {"22", "Throttle Position: 64.00%", "Solenoid Status STH: 5%",
            "Curr. Gear (Ratio): Gear 4 Lockup", "New Gear (Ratio): Gear 5 Lockup"},
        {"23", "Velocity Front Left: 50.00kmh"}, {"24", "Additional Heater 1: ON"}};

    /**
     * errorDialogs counts, over a whole test, the error dialogs that stop() cancelled; the first
     * test requires at least one.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<LiveData> controller;
    private LiveData live;
    private int errorDialogs;
    /** Table lines that the test adds to table.txt, or puts in place of its lines. */
    private String replies = "";

    /** Opens the live screen for the ECU with the stand-in behind WiFi, connects and taps Start. */
    private void start(String livekey, Intent intent) throws Exception {
        // replies is appended directly after the table text, so it must begin with "\n" to form
        // its own table lines, as the timer test's does.
        Elm327 adapter = new Elm327(new String(getClass().getResourceAsStream("/livedata/table.txt").readAllBytes(),
                StandardCharsets.UTF_8) + replies);
        // DATALOG and DATALOGLIVE are on so that the live log and the exchange log exist for the
        // checks at the end of the first test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("livekey", livekey)
                .putString("Connections_list_preference", "2").putString("IPADRESS", "127.0.0.1")
                .putString("IPPORT", Integer.toString(adapter.listen(0)))
                .putBoolean("DATALOG", true).putBoolean("DATALOGLIVE", true).commit();
        app.getSharedPreferences("DEVICE", 0).edit().putString("MAC", "127.0.0.1").commit();
        // the live log's header goes out at the first reply of the process (errorCount is static): here, of each test
        LiveData.errorCount = 0;
        controller = Robolectric.buildActivity(LiveData.class, intent).setup();
        live = controller.get();
        tap(R.id.id96);
        // Up to 300 steps wait for the link; there is no failure on timeout, and Start is tapped
        // regardless.
        for (int i = 0; i < 300 && live.connectionState != 1; i++) {
            idle();
        }
        tap(R.id.id99);
    }

    /** Lets the adapter answer and the screen's clock run on by 100 ms. */
    private void idle() throws InterruptedException {
        // The real sleep gives the adapter's thread time to answer before the screen's clock moves
        // on.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int id) {
        ((BottomNavigationView) live.findViewById(R.id.bottom_menu_id)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the value list, or on the ABS screen its wheel boxes and flags. */
    private String shown() {
        // The ABS layout (key "6") has no cmd3 list, so its wheel box and flags are joined by a
        // space; the expected text for "6" spans that join.
        ListView list = live.findViewById(R.id.cmd3);
        if (list == null) {
            return ((TextView) live.findViewById(R.id.wView1)).getText() + " " + ((TextView) live.findViewById(R.id.abs_flags)).getText();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        // List form, e.g. "[Calc. Load: 50.2%, Engine Temp: 83°C]", which contains() and the chart
        // test's equality compare against.
        return rows.toString();
    }

    /**
     * Stop: the close set goes out and the screen returns to idle. Items that get NO DATA five times open the
     * connection error dialog, which holds the run until Cancel returns to idle. Then the link and the screen close.
     */
    private void stop() throws Exception {
        // Each of up to 300 steps also looks for the error dialog and cancels it, since while it
        // is open the run would not reach "Start".
        tap(R.id.id99);
        for (int i = 0; i < 300 && !live.connectItem.getTitle().toString().equals("Start"); i++) {
            idle();
            AlertDialog dialog = errorDialog();
            if (dialog != null) {
                errorDialogs++;
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        assertEquals("Start", live.connectItem.getTitle().toString());
        // The test then requires dataMode to be 3.
        assertEquals(3, LiveData.dataMode);
        // The link is reset and given 10 steps to close before the screen is destroyed.
        live.appCom.reset();
        for (int i = 0; i < 10; i++) {
            idle();
        }
        controller.pause().stop().destroy();
    }

    /** The connection error dialog, if it is open. */
    private AlertDialog errorDialog() {
        // Only a showing dialog whose message starts with this text counts; the ECU choice and
        // clone warning dialogs are ignored.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                && String.valueOf(shadowOf(dialog).getMessage()).startsWith("Error at establishing connection") ? dialog : null;
    }

    /** In a locale that writes a decimal comma ("ru"), as in any other. */
    @Test
    @Config(qualifiers = "ru")
    public void startShowsTheValuesTheRepliesEncodeForEachEcuAndStopEndsTheRun() throws Exception {
        // raw data: the items that the ABS of the table answers
        SharedPreferences.Editor items = PreferenceManager.getDefaultSharedPreferences(app).edit();
        // Committed once before the loop, so these unticked items hold for the raw data run of key
        // "3".
        for (String raw : "00 01 02 04 06 08 09 0A 10 14 16 42 43 44 45 46 0E 0F 60 64 6E".split(" ")) {
            items.putBoolean("RAW" + raw, false);
        }
        items.commit();
        for (String[] ecu : SHOWN) {
            start(ecu[0], new Intent(app, LiveData.class));
            // Key "7" opens a choice dialog at start; its second item is picked.
            if (ecu[0].equals("7")) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            }
            // Each expected value from index 1 on is waited for in turn, up to 600 steps, and a
            // miss reports the key with what was shown.
            for (int v = 1; v < ecu.length; v++) {
                for (int i = 0; i < 600 && !shown().contains(ecu[v]); i++) {
                    idle();
                }
                assertTrue(ecu[0] + ": " + shown(), shown().contains(ecu[v]));
            }
            // OBD-II: the items that the table leaves unanswered bring the connection error dialog
            for (int i = 0; i < 600 && ecu[0].equals("7") && errorDialog() == null; i++) {
                idle();
            }
            // Only key "0" is checked for a round-trip time title such as "120ms" on connectItem2
            // and for the "Speed: 64km/h" info text of notification 1.
            if (ecu[0].equals("0")) {
                for (int i = 0; i < 600 && !live.connectItem2.getTitle().toString().matches("\\d+ms"); i++) {
                    idle();
                }
                assertTrue(live.connectItem2.getTitle().toString(), live.connectItem2.getTitle().toString().matches("\\d+ms"));
                assertEquals("Speed: 64km/h", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                        .getNotification(1).extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
            }
            stop();
        }
        // The dialogs counted come from the key "7" run, whose unanswered items raise the error
        // dialog.
        assertTrue(errorDialogs > 0);
        File dir = app.getFilesDir();
        // The live log joins fields with '&'; the exchange log holds each request with its answer
        // after ">>".
        assertTrue(new String(Files.readAllBytes(new File(dir, "850excel.txt").toPath())).contains("&Engine: 2 880RPM&Speed: 64km/h"));
        String exchanges = new String(Files.readAllBytes(new File(dir, "850log.txt").toPath()));
        assertTrue(exchanges, exchanges.contains("NONE: ECU:0") && exchanges.contains("ATSI >> BUS INIT: ...OK"));
    }

    @Test
    public void leavingTheScreenWhileACanModuleIsPolledEndsTheCanGateKeeper() throws Exception {
        // Key "20" is a CAN module; the screen is left once its speedometer value shows.
        start("20", new Intent(app, LiveData.class));
        for (int i = 0; i < 600 && !shown().contains("Speedo: 60kmh"); i++) {
            idle();
        }
        controller.pause().stop().destroy();
        live.appCom.reset();
        // dataMode is set to 3 after the screen is gone, so the assertion fails if anything the
        // screen left running changes it during 10 seconds of looper time.
        LiveData.dataMode = 3;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, LiveData.dataMode);
    }

    @Test
    public void theGraphScreenChartsThePolledItems() throws Exception {
        // graphkey opens the two-chart form of the screen.
        start("7", new Intent(app, LiveData.class).putExtra("graphkey", true));
        // graph 1 (the second dialog shown) gets the coolant, graph 2 keeps the load: the list and the log hold these
        ShadowDialog.getShownDialogs().get(1).findViewById(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Waits until three values are in valueList; the first is the coolant reading that graph 1
        // was given.
        for (int i = 0; i < 600 && live.valueList.size() < 3; i++) {
            idle();
        }
        View chart = ((android.view.ViewGroup) live.findViewById(R.id.areafordrawring)).getChildAt(0);
        assertTrue(chart instanceof unnamed.GraphView);
        assertEquals(83f, (Float) live.valueList.get(0), 0.01f);
        assertEquals("[Calc. Load: 50.2%, Engine Temp: 83°C]", shown());
        stop();
        // Settings' Export Live Log makes the workbook of the live log
        DataLogger.convertExcelToXls();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(app.getFilesDir(), "850live.xls")))) {
            Sheet sheet = book.getSheet("850Live");
            assertEquals("Calc. Load", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals(" 83°C", sheet.getRow(2).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void theTimerOnCombiShowsReadyWaitingAndTheTimeToAHundred() throws Exception {
        // One table line gives A50701 three replies joined by " | "; the leading newline keeps it
        // apart from table.txt's last line.
        replies = "\n845113 A50701 = 8D 13 51: E5 07 00 5A 82 20 30 00 00 00 10 27 00 00 00 00"
                + " | 8D 13 51: E5 07 32 5A 82 20 30 00 00 00 10 27 00 00 00 00"
                + " | 8D 13 51: E5 07 64 5A 82 20 30 00 00 00 10 27 00 00 00 00";
        start("0", new Intent(app, LiveData.class));
        // For key "0" the stop item is titled "Timer".
        assertEquals("Timer", live.menuStop.getTitle().toString());
        for (int i = 0; i < 600 && !shown().contains("km/h"); i++) {
            idle();
        }
        final List<String> texts = new ArrayList<>();
        // Added only after the speed shows, so every text set afterwards on statusText2 is
        // recorded in order.
        live.statusText2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                texts.add(s.toString());
            }
            public void afterTextChanged(Editable s) { }
        });
        // id97 starts the timer; the first three texts must be "Please stop..", "READY" and
        // "WAITING", and the fourth must end in " seconds".
        tap(R.id.id97);
        for (int i = 0; i < 600 && !live.statusText2.getText().toString().endsWith(" seconds"); i++) {
            idle();
        }
        assertEquals(Arrays.asList("Please stop..", "READY", "WAITING"), texts.subList(0, 3));
        assertTrue(texts.toString(), texts.get(3).endsWith(" seconds"));
        stop();
    }

    @Test
    public void anAdapterThatAnswersAtalWithAQuestionMarkGetsTheCloneWarning() throws Exception {
        // No adapter is used here: the screen is given a MAC and a key, and every answer comes
        // from broadcast().
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("livekey", "0").commit();
        app.getSharedPreferences("DEVICE", 0).edit().putString("MAC", "127.0.0.1").commit();
        controller = Robolectric.buildActivity(LiveData.class).setup();
        live = controller.get();
        broadcast("STATE", "CONNECTED");
        tap(R.id.id99);
        // "OK\r\r>" answers each command every 3 looper seconds, up to 30 times, until the
        // screen's last request is ATAL; then "?" answers it and must bring the ELMCLONE warning.
        for (int i = 0; i < 30 && !"ATAL".equals(LiveData.lastResponse); i++) {
            broadcast("MSG", "OK\r\r>");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        broadcast("MSG", "?\r\r>");
        assertEquals(live.getString(R.string.ELMCLONE), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        controller.pause().stop().destroy();
    }

    /** What ApplicationCOM reports, as it reports it. */
    private void broadcast(String extra, String value) {
        // Sent on "CH1" and followed by idle(), so the screen's receiver has run before the next
        // step.
        BroadcastHelper.getInstance(app).sendBroadcast(new Intent("CH1").putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
