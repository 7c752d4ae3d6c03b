/*
 * Drives the DynamicTiming screen under Robolectric against an Elm327 object that answers from a
 * text table on a local port. open() loads the table, points the WiFi preferences at the adapter's
 * port, collects every sent command from the "CH2" broadcasts into sent, starts the screen through
 * MainActivity's navigation and connects. Tests then tap bottom-navigation items and call until(),
 * which advances the main looper while replies arrive on real threads. They assert on sent
 * commands, TextViews, the saved fault codes and the menu title, and leave() tears the screen and
 * link down after every test.
 */
package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.view.menu.ActionMenuItemView;
import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;
import elm327.Elm327;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.BroadcastHelper;

/** The Service screen: dynamic pump timing on the MSA 15.7, over WiFi to the adapter stand-in (stubs/elm327). */
@RunWith(RobolectricTestRunner.class)
public class DynamicTimingTest {

    /**
     * Every test sets controller, either through open() or directly, because leave() destroys it
     * after each test.
     */
    ActivityController<DynamicTiming> controller;
    DynamicTiming screen;
    /** The commands that went to the adapter, from ApplicationCOM's "Data Sent" messages. */
    final List<String> sent = new ArrayList<>();

    /** Opens the screen with the adapter answering from the table (plus the lines given) and connects with Play. */
    void open(String table, String... lines) throws Exception {
        // The extra lines are joined by newlines and appended to the table text; the cold-engine
        // test passes one that makes the A56E01 reply read as ECT 40°C.
        String text = new String(getClass().getResourceAsStream("/timing/" + table).readAllBytes(), StandardCharsets.UTF_8);
        Elm327 adapter = new Elm327(text + String.join("\n", lines));
        // Selects connection type "2" with the loopback address and the port that listen(0)
        // returned, written as text since the preference is a string.
        ApplicationCOM.preferences.edit().putString("Connections_list_preference", "2").putString("IPADRESS", "127.0.0.1")
                .putString("IPPORT", Integer.toString(adapter.listen(0))).commit();
        // Registered before the screen exists, so the commands sent at startup are caught too.
        BroadcastHelper.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("MSG");
                if (message != null && message.contains("Data Sent : ")) {
                    // Keeps the text after the first ": ", trimmed and with spaces removed, e.g.
                    // "Data Sent : A5 6E 01" becomes "A56E01", the form the assertions compare
                    // against.
                    sent.add(message.substring(message.indexOf(": ") + 2).trim().replace(" ", ""));
                }
            }
        }, new IntentFilter("CH2"));
        // The intent that MainActivity started is used, so the screen starts as it does from the
        // app; run(1) lets its first second of posted work run before Play is pressed.
        controller = Robolectric.buildActivity(DynamicTiming.class, service()).setup();
        screen = controller.get();
        run(1);
        connect();
    }

    /** Play on the action bar: waits until the link is up. */
    void connect() throws InterruptedException {
        // Walks every view in the window to find the action-bar item with id stop_connection and
        // clicks it.
        for (View view : views(screen.getWindow().getDecorView())) {
            if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == R.id.stop_connection) {
                view.performClick();
            }
        }
        // Waits up to 1000 rounds of 10 ms real time for connectionState 1; it never fails by
        // itself, and a link that does not come up shows only in later assertions.
        for (int i = 0; i < 1000 && screen.connectionState != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** "Service" on the main screen: the screen that it starts. */
    static Intent service() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).putBoolean("isTermsDone", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting id98 makes MainActivity start an activity; the assertion checks it is
        // DynamicTiming before its intent is handed back.
        main.bottomNavigationView.setSelectedItemId(R.id.id98);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicTiming.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The user leaves the screen: it lets go of the adapter's broadcasts; the link ends. */
    @After
    public void leave() {
        // The activity goes through its whole lifecycle before the service stops, so the next test
        // starts with no screen and no link.
        controller.pause().stop().destroy();
        ((ApplicationCOM) RuntimeEnvironment.getApplication()).stopCurrentService();
    }

    /**
     * Breadth-first walk: the list grows while it is read, and index i visits each view once,
     * appending its children, so the root comes first and deeper views follow level by level.
     */
    static List<View> views(View root) {
        List<View> views = new ArrayList<>(List.of(root));
        for (int i = 0; i < views.size(); i++) {
            for (int c = 0; views.get(i) instanceof ViewGroup && c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(c));
            }
        }
        return views;
    }

    /** Runs the screen's own clock until the condition holds, at most for the seconds given; replies come in real time. */
    void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        // Each step first waits up to 50 × 2 ms of real time while DynamicTiming.awaitingReply
        // holds, idling the looper so replies are delivered, then moves the looper clock on by 100
        // ms. A limit of 30 seconds is therefore 300 steps of screen time; the loop never fails on
        // timeout.
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            for (int wait = 0; wait < 50 && DynamicTiming.awaitingReply; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    void run(int seconds) throws InterruptedException {
        // A condition that is never true makes until() use every step, e.g. run(12) advances the
        // screen clock by 12 seconds.
        until(() -> false, seconds);
    }

    /** A whole round of the polling has been answered: the next one has begun. */
    boolean polled() {
        // True when A56201 was sent and an A56E01 follows it, e.g. [A56E01, A56201, A58D01,
        // A56E01] passes, while [A56E01, A56201] does not.
        return sent.contains("A56201") && sent.lastIndexOf("A56E01") > sent.indexOf("A56201");
    }

    void tap(int item) throws InterruptedException {
        // Selecting the item fires the navigation listener; idle() then runs what it posted before
        // the test goes on.
        screen.bottomNav.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    String title() {
        // The tests read the screen's state from this title: "Start", "Stop", "Start Timing" or
        // "Stop Timing".
        return screen.timingMenuItem.getTitle().toString();
    }

    @Test
    public void startReadsTheFaultCodesAndPollsTheEngine() throws Exception {
        open("faults.txt");
        tap(R.id.id99);
        until(this::polled, 30);
        assertTrue(sent.toString(), sent.containsAll(List.of("ATSP3", "ATH1", "ATIIA11", "ATSI", "AE01", "A56E01", "A58D01", "A57601")));
        assertEquals("ECT:90°C", text(R.id.cmdECT));
        assertEquals("Fuel Temp:40°C", text(R.id.cmdFUEL));
        assertEquals("850RPM", text(R.id.cmdRPM));
        assertEquals("0km/h", text(R.id.cmdSPD));
        // Three entries are expected: the summary under DTC_11 and one DTC_11_<code> key for each
        // code, holding that code's string resource.
        Map<String, ?> codes = screen.getSharedPreferences("DTC_PREFS", Context.MODE_PRIVATE).getAll();
        assertEquals("MSA 15.7 has 2 DTC: 0A 03", codes.get("DTC_11"));
        assertEquals(screen.getString(R.string.EFI112), codes.get("DTC_11_112"));
        assertEquals(screen.getString(R.string.EFI711), codes.get("DTC_11_711"));
        assertEquals(3, codes.size());
        assertEquals("Stop", title());
        assertEquals("FOUND FAULT CODES!", screen.displayLines.get(0));
    }

    @Test
    public void startTimingShowsTheLiveTimingUntilStopTiming() throws Exception {
        open("engine.txt");
        tap(R.id.id99);
        // The first tap starts polling until the title offers "Start Timing"; the second starts
        // timing, and the third (below) stops it, which must send B04D00.
        until(() -> title().equals("Start Timing") && polled(), 30);
        tap(R.id.id99);
        until(() -> title().equals("Stop Timing") && text(R.id.cmdLive).equals("Current:0.25°"), 30);
        assertTrue(sent.toString(), sent.containsAll(List.of("ATSH871113", "B04D01FF0000", "B0B701FF04B0", "B04301FF0000")));
        assertEquals("RUNNING", screen.displayLines.get(0));
        assertEquals("Current:0.25°", text(R.id.cmdLive));
        assertEquals("New: 0.2° to -0.9°", text(R.id.cmdNew));
        assertEquals("Used: 0.3° to -2.0°", text(R.id.cmdOld));
        tap(R.id.id99);
        until(() -> title().equals("Start"), 30);
        assertTrue(sent.contains("B04D00"));
        assertEquals("STOPPED", screen.displayLines.get(0));
    }

    @Test
    public void aColdEngineWaitsUnlessTheTestBoxIsTicked() throws Exception {
        open("engine.txt", "841113 A56E01 = 85 13 11: E5 6E 0C 3A 42");
        tap(R.id.id99);
        until(this::polled, 30);
        assertEquals("ECT:40°C", text(R.id.cmdECT));
        assertEquals("Stop", title());
        assertEquals("WAITING RIGHT CONDITIONS", screen.displayLines.get(0));
        // Ticking checkpass lets the cold engine go on to the "Start Timing" stage within 5
        // seconds.
        screen.findViewById(R.id.checkpass).performClick();
        until(() -> title().equals("Start Timing"), 5);
        assertEquals("Start Timing", title());
    }

    @Test
    public void clearAsksThenReadsAndClearsTheFaultCodes() throws Exception {
        open("faults.txt");
        // id97 opens a confirmation dialog; only after its positive button is AF01 sent, and it
        // must come after the fault codes are read with AE01.
        tap(R.id.id97);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> sent.contains("AF01") && polled(), 60);
        assertTrue(sent.toString(), sent.indexOf("AF01") > sent.indexOf("AE01"));
        assertEquals("MSA 15.7 has 2 DTC: 0A 03", screen.getSharedPreferences("DTC_PREFS", Context.MODE_PRIVATE).getString("DTC_11", ""));
        assertEquals("ECT:90°C", text(R.id.cmdECT));
    }

    /** The link is lost as Start is tapped, before any reply: once it is back, Start sends the sequence again. */
    @Test
    public void startAfterTheLinkWasLostSendsTheSequenceAgain() throws Exception {
        open("engine.txt");
        ((ApplicationCOM) RuntimeEnvironment.getApplication()).closeWifi();
        screen.bottomNav.setSelectedItemId(R.id.id99);
        run(12);
        assertEquals(0, screen.connectionState);
        connect();
        sent.clear();
        tap(R.id.id99);
        until(() -> !sent.isEmpty(), 5);
        // until() returns as soon as anything is sent, so only the first command after
        // reconnecting is compared, and it must be ATPC alone.
        assertEquals(List.of("ATPC"), sent);
    }

    /** Opened while the link comes up (Play on the main screen), before the action bar has its buttons. */
    @Test
    public void theScreenOpensWhileTheLinkConnects() {
        ((ApplicationCOM) RuntimeEnvironment.getApplication()).state = "Connecting...";
        controller = Robolectric.buildActivity(DynamicTiming.class).setup();
        screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.connectionState);
        assertEquals("Connecting...", text(R.id.c_status));
    }

    @Test
    public void anAdapterThatAnswersAsACloneBringsTheWarning() throws Exception {
        // The added table line makes the adapter answer ATAL with "?", which must bring the
        // ELMCLONE warning dialog.
        open("engine.txt", "* ATAL = ?");
        tap(R.id.id99);
        String warning = screen.getString(R.string.ELMCLONE);
        until(() -> warning.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())), 30);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(warning, shadowOf(dialog).getMessage().toString());
    }
}
