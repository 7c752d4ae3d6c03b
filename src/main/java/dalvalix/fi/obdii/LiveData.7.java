package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.Logger;
import dalvalix.fi.obdii.rus.R;

/**
 * Statics here are shared by every instance in the process, so state such as dataMode (default 3)
 * and checkedKeys survives a restart of this activity.
 */
public class LiveData extends Activity {
    public static int armedState;
    public static int lastState;
    public static boolean paused;
    public static String[] checkedKeys;
    public static String lastResponse;
    public static boolean connectionOpen;
    public static int dataMode = 3;
    public static boolean adapterReady;
    public static boolean busReady;
    public int protocolId;
    public String statusText;
    public StringBuffer totalData;
    public long startTime;
    public LinearLayout dataLayout;
    public TextView statusText2;
    public long lastPollTime;
    public long elapsedMillis;
    public double lastSpeed;
    public MenuItem menuStop;
    public int lastProtocolId;
    public boolean selecting;
    public MenuItem menuGraph;
    public boolean doneScanning;
    public TextView actionText;
    public boolean scanning;
    public String[] commands;
    public boolean firstScan;
    public boolean dataPending;
    public SharedPreferences prefs;
    public boolean changingEcu;
    public boolean mainScreen;
    public Runnable clearRunnable;
    public boolean done;
    public boolean assessing;
    public boolean finished;
    public IntentFilter intentFilter = new IntentFilter("CH1");
    public Boolean dataRunning;
    public Context context;
    public boolean connected2;
    public File logFile;
    public Handler handler;
    public Boolean enabledFlag;
    public BufferedWriter logWriter;
    public ArrayList frameBuffer;
    public ArrayList pidTable;
    public int pollIndex2;
    public int restartTarget;

    /**
     * Puts the screen into a waiting state. Watchdog code 1 drops every pending post on the
     * handler, not just the watchdog, and marks the connection open.
     */
    public void showWait() {
        actionText.setText("Wait");
        actionText.setEnabled(false);
        menuGraph.setEnabled(false);
        menuGraph.setTitle("Wait");
        restartTarget = 1;
        armedState = 1;
        scheduleWatchdog(1);
        // Only modes 6 and 3 set pollIndex2; any other mode keeps its previous value.
        if (dataMode == 6) {
            pollIndex2 = 1;
        } else if (dataMode == 3) {
            pollIndex2 = 3;
        }
    }

    /**
     * Speed-run timer state machine: 0 shows a prompt, 1 waits for a stop, 2 waits for a start, 3
     * runs until the speed reaches 100. The checks are separate ifs, so one call can advance
     * several states. For example, state 0 at speed 0.5 ends at READY.
     */
    public void updateTimer() {
        if (lastState == 0) {
            statusText2.setVisibility(View.VISIBLE);
            lastState = 1;
            statusText2.setText("Please stop..");
        }

        // The gap between 0.7 and 1 keeps a speed near the threshold from flipping between READY
        // and WAITING.
        if ((lastSpeed <= .7) && (lastState == 1)) {
            lastState = 2;
            statusText2.setText("READY");
        }
        if ((lastSpeed > 1) && (lastState == 2)) {
            lastState = 3;
            statusText2.setText("WAITING");
            lastPollTime = System.currentTimeMillis();
        }
        // From state 2, a speed of 100 or more passes both this check and the one above in one
        // call, giving an elapsed time of about zero.
        if ((lastSpeed >= 100) && (lastState == 3)) {
            lastState = 0;
            elapsedMillis = System.currentTimeMillis() - lastPollTime;
            // The pattern has only seconds and milliseconds, so 8345 ms gives "08:345", and 68345
            // ms gives the same because the minute is dropped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ss:S");
            String txtElapsedTime = dateFormat.format(new Date(elapsedMillis));
            SharedPreferences extraInfoPrefs = getSharedPreferences("EXTRAINFO_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor extraInfoEditor = extraInfoPrefs.edit();
            extraInfoEditor.putString("TIMER", txtElapsedTime + " seconds").apply();
            statusText2.setText(txtElapsedTime + " seconds");
            menuStop.setEnabled(true);
        }
    }

    /**
     * Arms a single watchdog. Each timed code removes the pending clearRunnable first, so at most
     * one is queued. Delays are 10000 ms for code 0, 2500 for 2 and 4, 600 for 3 and 2900 for 8.
     * Code 9 only clears connectionOpen and posts nothing, so a firing that sees connectionOpen
     * ends the chain.
     */
    public void scheduleWatchdog(final int code) {

        if (code == 0) {
            handler.removeCallbacks(clearRunnable);
            clearRunnable = new Runnable() {
                public void run() {
                    Logger.log();
                    new StringBuilder().append("[LiveData] WatchDog(): ").append(code).append(" -Triggered!")
                            .append(busReady);
                    // Code 0 does not clear connectionOpen before posting, unlike codes 2 and 3.
                    if (connectionOpen) {
                        scheduleWatchdog(9);
                        return;
                    }
                    if (getProtocolIndex() == 1) {
                        selectCommands();
                        setProtocolIndex(2);
                    } else {
                        lastResponse = "";
                        statusText = "";
                        getLogBuffer().setLength(0);
                        // Clamp to the last command so the array index stays in range. An empty
                        // commands array still fails here.
                        if (getErrorCode() > commands.length - 1) {
                            setErrorCode(commands.length - 1);
                        }
                        sendCommand(LiveData.this, commands[getErrorCode()]);
                        adapterReady = true;
                        // Code 0 re-arms itself after each send, so it repeats every 10 seconds
                        // until cancelled.
                        scheduleWatchdog(0);
                    }
                }
            };
            handler.postDelayed(clearRunnable, 10000);
        }

        if (code == 1) {
            handler.removeCallbacks(clearRunnable);
            // Clears every callback and message on this handler, including any other posts.
            handler.removeCallbacksAndMessages(null);
            connectionOpen = true;
        }
        if (code == 10) {
            handler.removeCallbacksAndMessages(null);
        }

        if (code == 4) {
            handler.removeCallbacks(clearRunnable);
            clearRunnable = new Runnable() {
                public void run() {
                    Logger.log();
                    new StringBuilder().append("[LiveData] WatchDog(): ").append(code).append(" -Triggered!")
                            .append(busReady);
                    if (connectionOpen) {
                        scheduleWatchdog(9);
                        return;
                    }
                    adapterReady = false;
                    if (getErrorCode() >= 0 && !LiveData.paused) {
                        setErrorCode(getErrorCode() + 1);
                        sendNextCommand();
                    }
                }
            };
            handler.postDelayed(clearRunnable, 2500);
        }

        if (code == 3) {
            connectionOpen = false;
            handler.removeCallbacks(clearRunnable);
            clearRunnable = new Runnable() {
                public void run() {
                    Logger.log();
                    new StringBuilder().append("[LiveData] WatchDog(): ").append(code).append(" -Triggered!")
                            .append(busReady);
                    if (connectionOpen) {
                        scheduleWatchdog(9);
                        return;
                    }
                    adapterReady = false;
                    if (getErrorCode() >= 0 && !LiveData.paused) {
                        setErrorCode(getErrorCode() + 1);
                        sendNextCommand();
                    }
                }
            };
            handler.postDelayed(clearRunnable, 600);
        }

        if (code == 8) {
            handler.removeCallbacks(clearRunnable);
            clearRunnable = new Runnable() {
                public void run() {
                    Logger.log();
                    new StringBuilder().append("[Service] WatchDog(): ").append(code)
                            .append(" -Triggered! [CAN BUS OPEN TIME]");
                    handleCanBusTimeout(LiveData.this);
                }
            };
            handler.postDelayed(clearRunnable, 2900);
        }

        if (code == 9) {
            connectionOpen = false;
        }
        // Checks run in order. busReady only re-arms; adapterReady is consumed once to send and
        // re-arm; only after those does the error code advance.
        if (code == 2) {
            connectionOpen = false;
            handler.removeCallbacks(clearRunnable);
            clearRunnable = new Runnable() {
                public void run() {
                    Logger.log();
                    new StringBuilder().append("[LiveData] WatchDog(): ").append(code).append(" -Triggered!")
                            .append(busReady);
                    if (busReady) {
                        scheduleWatchdog(2);
                        return;
                    }

                    if (adapterReady) {
                        adapterReady = false;
                        sendNextCommand();
                        scheduleWatchdog(2);
                        return;
                    }

                    if (connectionOpen) {
                        scheduleWatchdog(9);
                        return;
                    }
                    adapterReady = false;
                    if (getErrorCode() >= 0 && !LiveData.paused) {
                        setErrorCode(getErrorCode() + 1);
                        sendNextCommand();
                    }
                }
            };
            handler.postDelayed(clearRunnable, 2500);
        }
    }

    /**
     * Builds the PID list from the XML chosen by protocolId. Any unlisted id, such as 2 or 9,
     * keeps pref_items_obd. frameBuffer is recreated on each call. pidTable is only appended to,
     * so it must already exist, and repeated calls duplicate its rows.
     */
    public final void loadPrefItems() throws IOException, XmlPullParserException {
        frameBuffer = new ArrayList<>();
        XmlPullParser pid_xml = getResources().getXml(R.xml.pref_items_obd);
        if (protocolId == 6) pid_xml = getResources().getXml(R.xml.pref_items_01);
        if (protocolId == 1) pid_xml = getResources().getXml(R.xml.pref_items_11);
        if (protocolId == 0) pid_xml = getResources().getXml(R.xml.pref_items_51);
        if (protocolId == 3) pid_xml = getResources().getXml(R.xml.pref_items_raw);
        if (protocolId == 4) pid_xml = getResources().getXml(R.xml.pref_items_58);
        if (protocolId == 5) pid_xml = getResources().getXml(R.xml.pref_items_6e);
        if (protocolId == 7) pid_xml = getResources().getXml(R.xml.pref_items_obd);
        if (protocolId == 8) pid_xml = getResources().getXml(R.xml.pref_items_7a);
        if (protocolId == 10) pid_xml = getResources().getXml(R.xml.pref_items_2d);
        if (protocolId == 11) pid_xml = getResources().getXml(R.xml.pref_items_29);
        if (protocolId == 12) pid_xml = getResources().getXml(R.xml.pref_items_2e);
        if (protocolId == 13) pid_xml = getResources().getXml(R.xml.pref_items_2f);
        if (protocolId == 14) pid_xml = getResources().getXml(R.xml.pref_items_18);
        if (protocolId == 15)
            pid_xml = getResources().getXml(R.xml.pref_items_srs99);
        if (protocolId == 20)
            pid_xml = getResources().getXml(R.xml.pref_items_me7);
        if (protocolId == 21) pid_xml = getResources().getXml(R.xml.pref_items_etm);
        if (protocolId == 22)
            pid_xml = getResources().getXml(R.xml.pref_items_tcm);
        if (protocolId == 23)
            pid_xml = getResources().getXml(R.xml.pref_items_abs99);
        if (protocolId == 24)
            pid_xml = getResources().getXml(R.xml.pref_items_msa158);
        Logger.log();
        while (pid_xml.getEventType() != XmlPullParser.END_DOCUMENT) {
            // Attributes are read by position (0, 1 and 3), so the XML must keep that attribute
            // order on every CheckBoxPreference.
            if (pid_xml.getEventType() == XmlPullParser.START_TAG && pid_xml.getName().equals("CheckBoxPreference")) {
                frameBuffer.add(pid_xml.getAttributeValue(0));
                pidTable.add(new ArrayList<>(Arrays.asList(pid_xml.getAttributeValue(0), pid_xml.getAttributeValue(1), pid_xml.getAttributeValue(3))));
                Logger.log();
                new StringBuilder().append(pid_xml.getAttributeValue(0)).append(" : ").append(pid_xml.getAttributeValue(1))
                        .append(" : ").append(pid_xml.getAttributeValue(3));
            }
            pid_xml.next();
        }
    }

    /**
     * Always reads pref_items_raw, whatever protocolId is.
     */
    public final void loadCheckedKeys() throws IOException, XmlPullParserException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ArrayList<String> checked_keys = new ArrayList<>();
        frameBuffer = new ArrayList<>();
        XmlPullParser pid_xml = getResources().getXml(R.xml.pref_items_raw);
        Logger.log();
        while (pid_xml.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (pid_xml.getEventType() == XmlPullParser.START_TAG && pid_xml.getName().equals("CheckBoxPreference")) {
                frameBuffer.add(pid_xml.getAttributeValue(0));
                pidTable.add(new ArrayList<>(Arrays.asList(pid_xml.getAttributeValue(0), pid_xml.getAttributeValue(1), pid_xml.getAttributeValue(3))));
                Logger.log();
                new StringBuilder().append(pid_xml.getAttributeValue(0)).append(" : ").append(pid_xml.getAttributeValue(1))
                        .append(" : ").append(pid_xml.getAttributeValue(3));
                // Attribute 1 is the preference key. A key never saved counts as checked, so the
                // default is all items selected.
                if (prefs.getBoolean(pid_xml.getAttributeValue(1), true)) checked_keys.add(pid_xml.getAttributeValue(0));
            }
            pid_xml.next();
        }
        // checkedKeys holds attribute 0 values in document order; it is empty if nothing is
        // checked.
        LiveData.checkedKeys = checked_keys.toArray(new String[checked_keys.size()]);
    }

    /**
     * A changed protocolId is saved as a string under "livekey". The activity then restarts with
     * its current intent so the new item list loads.
     */
    public void saveLiveKey() {
        if (protocolId != lastProtocolId) {
            Logger.log();
            new StringBuilder().append("LiveKey Update! ").append(pollIndex2);
            prefs.edit().putString("livekey", Integer.toString(protocolId)).apply();
            Intent mStartActivity = getIntent();
            // With pollIndex2 at 0 the key is saved but there is no restart, and the showEcuName
            // call below is skipped too.
            if (pollIndex2 == 0) return;
            finish();
            startActivity(mStartActivity);
        }
        showEcuName();
    }

}
