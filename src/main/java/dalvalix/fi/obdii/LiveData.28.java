package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.DataLogger;
import unnamed.ToastHelper;
import unnamed.NavBarStyler;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

/**
 * The command sequencing state is kept in static fields, so it outlives the finish() and
 * startActivity relaunches used to switch views. Instance fields start from their defaults in each
 * new instance.
 */
public class LiveData extends Activity
{
    public static boolean queuedSwapPending;
    public static int armedState;
    public static int pidGroupCount;
    public static int connectState;
    public static int delayCounter;
    public static boolean dataReady;
    public static String[] checkedKeys;
    /**
     * -1 means no entry of the current set is in progress. sendNextCommand turns it into 0 before
     * sending and writes -1 back when a set ends.
     */
    public static int commandIndex = -1;
    public static int idleTicks;
    public static boolean forwardEnabled;
    public static String[] ecuCommands;
    /**
     * 3 is the value resetLive restores; sendNextCommand moves it to 0 once initAdapterCommands
     * completes.
     */
    public static int dataMode = 3;
    public static int prevRunState = 3;
    public static int baudIndex;
    public static int sendIndex;
    // Set once a command has been sent to the adapter
    public static boolean adapterReady;
    public static String[] initAdapterCommands = {"ATPC", "ATD", "AT Z"};
    public static String keepAliveCommand = "CC 50 B2 F0 03 00 00 00";
    public static String[] combiCommands = {"ATSH 82 51 13", "A0", "ATPC", "ATRV"};
    public static String[] aw50Commands = {"ATSH 82 6E 13", "A0", "ATPC", "ATRV"};
    public static String[] absCommands = {"ATSH 82 01 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectD = {"ATSH 82 58 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectE = {"ATSH 82 11 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectF = {"ATSH 82 7A 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectG = {"ATSH 82 41 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectH = {"ATSH 82 2D 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectI = {"ATSH 82 29 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectJ = {"ATSH 82 2E 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectK = {"ATSH 82 2F 13", "A0", "ATPC", "ATRV"};
    public static String[] headerSelectL = {"ATSH 82 18 13", "A0", "ATPC", "ATRV"};
    public static String[] closeCommands = {"ATPC", "ATRV"};
    public static String[] me7Commands = {"CB 7A A0", "ATPC", "ATZ"};
    public static String[] etmCommands = {"CB 12 A0", "ATPC", "ATZ"};
    public static String[] shutdownCommandsC = {"CB 6E A0", "ATPC", "ATZ"};
    public static String[] absBcmCommands = {"CB 01 A0", "ATPC", "ATZ"};
    public static String[] msa158Commands = {"CB 11 A0", "ATPC", "ATZ"};

    public int speedUnit;
    public int protocolId;
    public int selectedIndex;
    public int dataLength;
    public boolean autoConnect;
    public String statusText;
    public long lastUpdateTime;
    public ScrollView dataScroll;
    public ScrollView footerBodyScroll;
    public boolean dataPending;
    public ListView dataList;
    public BottomNavigationView bottomNav;
    public boolean busy;
    public MenuItem connectMenuItem;
    public boolean awaitingReply;
    public MenuItem connectItem;
    public MenuItem connectItem2;
    public MenuItem menuStop;
    public int lastProtocolId;
    public MenuItem menuGraph;
    public TextView actionText;
    public String[] commands;
    public boolean changingEcu;
    public boolean autoStart;
    public ArrayAdapter listAdapter;
    public SharedPreferences preferences;
    public Spinner ecuSpinner;
    public boolean connected;
    public String lastCommand;
    public Runnable canGateTask;
    public boolean headerSent;
    public boolean paused;
    public boolean logging;
    public boolean scanning;
    public boolean initialized;
    public ApplicationCOM appCom = null;
    public IntentFilter dataFilter = new IntentFilter("CH1");
    public int connectCounter = 0;
    public int connectionState = 0;
    public Boolean enabledFlag;
    public Boolean graphMode;
    public Context context;
    public boolean active;
    public Boolean connecting;
    public Handler uiHandler;
    public boolean clearRequested;
    public Boolean dataRunning;
    public BufferedWriter logWriter;
    public List valueList;
    public ArrayList chartLabels1;
    public int chartWidth1;
    public int pollIndex;
    public List chartValues2;
    public ArrayList chartLabels2;
    public int chartWidth2;
    public int frameCount;
    public int restartTarget;
    public int pollIndex2;
    public String logLine;
    public ArrayList logLines;

    // Picks the command set for the selected ECU
    public void selectCommands()
    {
        // On auto-connect the last protocol is restored and armedState cleared; the flag is reset
        // so this happens only once.
        if(autoConnect)
        {
            protocolId = lastProtocolId;
            autoConnect = false;
            armedState = 0;
        }

        // Every set is assigned by reference to a shared static array, and sendNextCommand
        // compares sets with ==, so these assignments must not become copies. Ids not listed here,
        // such as 16 to 19 or anything above 24, leave commands as it was. Id 3 also leaves it
        // alone and picks ecuCommands below.
        if (protocolId == 0 || protocolId == 1)
        {
            commands = combiCommands;
        }
        if (protocolId == 2 || protocolId == 5)
        {
            commands = aw50Commands;
        }
        if (protocolId == 4 || protocolId == 15)
        {
            commands = headerSelectD;
        }

        if (protocolId == 6)
        {
            commands = absCommands;
        }
        if (protocolId == 7)
        {
            commands = closeCommands;
        }

        if (protocolId == 8)
        {
            commands = headerSelectF;
        }

        if (protocolId == 9)
        {
            commands = headerSelectG;
        }

        if (protocolId == 10)
        {
            commands = headerSelectH;
        }
        if (protocolId == 11)
        {
            commands = headerSelectI;
        }
        if (protocolId == 12)
        {
            commands = headerSelectJ;
        }
        if (protocolId == 13)
        {
            commands = headerSelectK;
        }
        if (protocolId == 14)
        {
            commands = headerSelectL;
        }

        if (protocolId == 20)
        {
            commands = me7Commands;
        }
        if (protocolId == 21)
        {
            commands = etmCommands;
        }
        if (protocolId == 22)
        {
            commands = shutdownCommandsC;
        }
        if (protocolId == 23)
        {
            commands = absBcmCommands;
        }
        if (protocolId == 24)
        {
            commands = msa158Commands;
        }

        // Only dataLength 0 to 6 are mapped; any other value keeps the previous ecuCommands.
        if (protocolId == 3)
        {
            if (dataLength == 0)
            {
                ecuCommands = absCommands;
            }
            if (dataLength == 1)
            {
                ecuCommands = headerSelectE;
            }
            if (dataLength == 2)
            {
                ecuCommands = headerSelectG;
            }
            if (dataLength == 3)
            {
                ecuCommands = combiCommands;
            }
            if (dataLength == 4)
            {
                ecuCommands = headerSelectD;
            }
            if (dataLength == 5)
            {
                ecuCommands = aw50Commands;
            }
            if (dataLength == 6)
            {
                ecuCommands = headerSelectF;
            }
        }

        // Every call restarts at the first entry, whichever set was chosen.
        commandIndex = 0;
        scheduleWatchdog(1);
        loadPreferences();
    }

    public void initBottomMenu()
    {
        bottomNav = findViewById(R.id.bottom_menu_id);
        NavBarStyler.apply(bottomNav);
        connectMenuItem = bottomNav.getMenu().findItem(R.id.id96);
        connectItem = bottomNav.getMenu().findItem(R.id.id99);
        connectItem2 = bottomNav.getMenu().findItem(R.id.id98);
        menuGraph = bottomNav.getMenu().findItem(R.id.id95);
        menuStop = bottomNav.getMenu().findItem(R.id.id97);
        if (forwardEnabled)
        {
            connectItem2.setTitle("Item1");
            menuStop.setTitle("Item2");
            menuGraph.setTitle("TextView");
            menuGraph.setIcon(R.drawable.ic_text);
        }

        if (connectionState == 1 && connectMenuItem != null)
        {
            connectMenuItem.setIcon(R.drawable.ic_stop);
            connectMenuItem.setTitle("Disconnect");
        }

        bottomNav.setOnNavigationItemSelectedListener(
                new BottomNavigationView.
                        OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {

                            // enabledFlag is unboxed here, so it must be non-null before the menu
                            // is used. While it is true the view is not switched.
                            case R.id.id95:

                                // Graph / text view toggle
                                if (enabledFlag)
                                {
                                    showWait();
                                    return true;
                                }

                                // The activity is relaunched with its own intent, with graphkey
                                // set to the opposite of isConnectionAlive().
                                if (isConnectionAlive())
                                {
                                    Intent startActivity2 = getIntent();
                                    startActivity2.putExtra("graphkey", false);
                                    finish();
                                    startActivity(startActivity2);
                                }
                                 else
                                {
                                    Intent startActivityb = getIntent();
                                    startActivityb.putExtra("graphkey", true);
                                    finish();
                                    startActivity(startActivityb);
                                }

                                return true;

                            case R.id.id96:

                                // Connect / disconnect toggle
                                if(connectionState == 0){

                                    if (connectCounter == 0 && connectItem != null) {
                                        connectMenuItem.setEnabled(false);
                                    }
                                    try {

                                        appCom.connect();
                                    } catch (Exception e) {

                                        Logger.debug();
                                        new StringBuilder().append("ERROR:\n").append(e).append("\n")
                                                .append(e.getStackTrace()[0]);

                                        if(dataRunning){
                                            DataLogger.writeLog("ERROR [LD 0]:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage(), 8, "");

                                        }
                                    }
                                }
                                // This is a separate if, not an else: if connect() sets
                                // connectionState to 1 before returning, the same tap goes on to
                                // reset.
                                if(connectionState == 1){
                                    appCom.reset();
                                    return true;
                                }
                                return true;

                            case R.id.id97:

                                if (isConnectionAlive())
                                {
                                    showGraphPage(LiveData.this, 2);
                                    return true;
                                }

                                active = true;
                                // With protocolId 10 this item only sets active.
                                if (protocolId != 10)
                                {
                                    if (!enabledFlag)
                                    {
                                        ToastHelper.show(context, "No running Live", 100);
                                        return true;
                                    }
                                    setLastState(0);
                                    updateTimer();
                                    if (!isConnectionAlive())
                                    {
                                        menuStop.setEnabled(false);

                                    }


                                }
                                return true;

                            case R.id.id98:

                                if (isConnectionAlive())
                                {
                                    showGraphPage(LiveData.this, 1);
                                    return true;
                                }


                                openItemList(LiveData.this);
                                return true;

                            case R.id.id99:

                                // Start / stop live data
                                delayCounter = 0;
                                // While live data runs, this button stops it through
                                // setProtocolIndex(1) and skips the buffer reset below.
                                if (enabledFlag)
                                {
                                    setProtocolIndex(1);
                                    return true;
                                }
                                if (isConnectionAlive()) {
                                    // Both charts get fresh buffers and a width of 500 before each
                                    // start, but only when isConnectionAlive() is true.
                                    pollIndex = 0;
                                    frameCount = 0;
                                    chartWidth1 = 500;
                                    chartWidth2 = 500;
                                    valueList = new ArrayList<>();
                                    chartLabels1 = new ArrayList<>();
                                    chartValues2 = new ArrayList<>();
                                    chartLabels2 = new ArrayList<>();
                                }

                                onStartButtonClick();

                                return true;

                        }
                        // Returning false for other ids keeps them from being shown as selected.
                        return false;


                    }
                });
    }



    public void showEcuName()
    {
        actionText.setEnabled(true);
        actionText.setText("Press to select ecu");
        // protocolId is read when the task runs 2500 ms later, not when it is posted. Ids with no
        // name here, such as 2, keep the prompt text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (protocolId == 0) {
                    actionText.setText("COMBI");
                }


                if (protocolId == 1) {
                    actionText.setText("MSA15.7");
                }

                if (protocolId == 3) {
                    actionText.setText("RAWDATA");
                }


                if (protocolId == 4) {
                    actionText.setText("SRS");
                }


                if (protocolId == 5) {
                    actionText.setText("AW 50-42");
                }

                if (protocolId == 6) {
                    actionText.setText("ABS");
                }

                if (protocolId == 7) {
                    actionText.setText("OBDII");
                }

                if (protocolId == 8) {
                    actionText.setText("Motronic (M4.x)");
                }

                if (protocolId == 9) {
                    actionText.setText("IMMO (41)");
                }

                if (protocolId == 10) {
                    actionText.setText("VGLA");
                }

                if (protocolId == 11) {
                    actionText.setText("ECC");
                }
                if (protocolId == 12) {
                    actionText.setText("Power Seat Left");
                }
                if (protocolId == 13) {
                    actionText.setText("Power Seat Right");
                }
                if (protocolId == 14) {
                    actionText.setText("HEATER");
                }

                if (protocolId == 15) {
                    actionText.setText("SRS 99");
                }


                if (protocolId == 20) {
                    actionText.setText("ME7");
                }
                if (protocolId == 21) {
                    actionText.setText("ETM");
                }
                if (protocolId == 22) {
                    actionText.setText("TCM 99+");
                }
                if (protocolId == 23) {
                    actionText.setText("ABS/BCM 99+");
                }
                if (protocolId == 24) {
                    actionText.setText("MSA15.8");
                }

            }
        }, 2500);
    }

    // mode 1 re-arms the gatekeeper timer, mode 0 cancels it
    public void setCanGateKeeper(int mode) {
        if (mode == 1) {
            uiHandler.removeCallbacks(canGateTask);
            // The task calls setInitStep(7) and then re-arms itself, so once started it fires
            // every 3 seconds until mode 0 is passed.
            canGateTask = new Runnable() {
                @Override
                public void run() {
                    Logger.debug();
                    new StringBuilder().append("[LiveData] CANGateKeeper(): ").append(mode).append(" -Triggered!");
                    try {
                        LiveData.setInitStep(7);
                        setCanGateKeeper(1);
                    } catch (Exception e) {

                        Logger.debug();
                        new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);
                    }
                }
            };
            uiHandler.postDelayed(canGateTask, 3000 /*3 sec*/);
        }
        // Mode 0 drops every pending callback and message on uiHandler, not only the gate task.
        // Values other than 0 and 1 do nothing.
        if (mode == 0) {
            uiHandler.removeCallbacks(canGateTask);
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    public void resetLive() {
        // Nothing is reset while a connection attempt is in progress. connecting is unboxed, so it
        // must be non-null.
        if (connecting.booleanValue()) {
            return;
        }

        Logger.debug();
        dataMode = 3;
        prevRunState = 3;
        connectState = 0;
        baudIndex = 0;
        sendIndex = 0;
        delayCounter = 0;
        getWindow().clearFlags(128);
        armedState = 0;


        scheduleWatchdog(1);
        setCanGateKeeper(0);

        dataReady = false;


        // An empty set with index -1 leaves no command pending.
        commands = new String[0];
        commandIndex = -1;

        connectItem.setEnabled(true);
        connectItem.setTitle("Start");

        connectItem2.setTitle("Items");
        connectItem2.setEnabled(true);
        if (forwardEnabled) {
            menuStop.setEnabled(true);
        }

        enabledFlag = Boolean.valueOf(false);
        updateMenuState();
        // restartTarget moves from 1 to 2 first, so the follow-up runs once per request.
        // pollIndex2 0 opens the scan options; 1 relaunches with graphkey set to the opposite of
        // forwardEnabled.
        if (restartTarget == 1) {
            restartTarget = 2;
            if (pollIndex2 == 0) {
                showScanOptionsDialog();
            }
            if (pollIndex2 == 1) {
                if (forwardEnabled) {
                    Intent startActivity = getIntent();
                    startActivity.putExtra("graphkey", false);
                    finish();
                    startActivity(startActivity);
                    return;
                }
                Intent startActivityb = getIntent();
                startActivityb.putExtra("graphkey", true);
                finish();
                startActivity(startActivityb);
            }
        }
    }

    public void sendNextCommand() {

        try{
        // Without a connection the sequence stops and all state returns to idle.
        if (connectionState == 0) {

            ToastHelper.show(this.context, "No Connection :(", 100);
            resetLive();
            return;
        }

        // A single-entry set is sent as usual until idleTicks passes 5; from then on a bare "\r"
        // goes out, and commandIndex 1 marks the set as finished on the next call. Example:
        // starting from 0, calls one to six send the entry and raise idleTicks to 6, and the
        // seventh call sends "\r". Only a set of another length puts idleTicks back to 0.
        if (commands.length == 1) {
            if (idleTicks > 5 && !adapterReady && commands != null && !connecting) {
                if (armedState == 1) {
                    selectCommands();
                    armedState = 2;
                }

                sendCommand("\r");
                commandIndex = 1;
                // The first send after pidGroupCount becomes 1 moves it to 2; other values are
                // left alone.
                if (pidGroupCount == 1) {
                    pidGroupCount = 2;
                }
                adapterReady = true;
                scheduleWatchdog(0);
                return;
            }
            idleTicks++;
        } else {
            idleTicks = 0;
        }
        String[] strArr = commands;
        if (strArr != null && commandIndex > strArr.length - 1) {

            Logger.debug();
            new StringBuilder().append("Commands()\ndexPointer: ").append(commandIndex).append("\nRUN: ").append(LiveData.dataMode)
                    .append("\nSTOP: ").append(armedState).append(" \nEND");
            commandIndex = -1;
            if (queuedSwapPending) {
                queuedSwapPending = false;
                // commands takes over the checkedKeys array by reference, and checkedKeys gets a
                // new empty array so the same keys are not swapped in twice.
                commands = checkedKeys;
                checkedKeys = new String[0];
                selectCommandSet();
            }
            if (armedState == 2) {
                resetLive();
            }
            // Identity check, not content: after a queued swap, checkedKeys has just been replaced
            // by a fresh empty array. So this block runs only when the set that just finished was
            // the checkedKeys array itself.
            if (commands == checkedKeys) {
                if (protocolId == 6) {
                    dataList.setVisibility(8);
                }
                if (protocolId == 3) {
                    listAdapter.clear();
                    logLines.add(logLine);
                    logLine = "";
                    listAdapter.notifyDataSetChanged();
                }
                // protocolId 3 collects the current line into logLines; every other protocol saves
                // a record instead.
                if (protocolId != 3) {
                    saveRecord();
                }
                updateTimer2();
            }
            if (dataMode == 4) {
                startPolling();

                Logger.debug();
                return;
            } else if (dataMode == 5) {
                startRecording();

                Logger.debug();
                return;
            } else {
                // Mode 7 sends the keep-alive frame once and moves to 6, so later completions of
                // the set take the restart branch below instead.
                if (!adapterReady && dataMode == 7) {
                    sendCommand(keepAliveCommand);
                    adapterReady = true;
                    dataMode = 6;
                    return;
                } else if (dataMode == 6) {
                    // commandIndex is -1 here, which is never past the end of any set. So the
                    // nested call skips this block and starts the current set again from index 0,
                    // or resets if adapterReady is still true; it does not recurse again.
                    sendNextCommand();
                    return;
                } else {
                    // Identity check again: only the end of the initAdapterCommands array itself
                    // moves mode 3 on to 0 and the init sequence.
                    if (dataMode == 3 && commands == initAdapterCommands) {

                        dataMode = 0;
                        selectInitCommands();
                    }
                    return;
                }
            }
        }
        // A negative index, as left by resetLive or by a finished set, becomes 0; any other value
        // is kept.
        int i = commandIndex;
        if (i < 0) {
            commandIndex = 0;
        } else {
            commandIndex = i;
        }
        if (adapterReady) {

            Logger.debug();
        }
        // adapterReady is only ever set to true in this method. While it stays true no command is
        // sent and the call falls through to resetLive.
        if (!adapterReady && commands != null && !connecting) {
            // selectCommands must run before commands[commandIndex] is read, because it may
            // replace commands and sets commandIndex to 0; the first entry of the new set is the
            // one sent. Writing 2 afterwards overrides the 0 that selectCommands sets on
            // auto-connect, so the end of this set leads to resetLive.
            if (armedState == 1) {
                selectCommands();
                armedState = 2;
            }
            sendCommand(commands[commandIndex]);
            if (pidGroupCount == 1) {
                pidGroupCount = 2;
            }
            adapterReady = true;
            scheduleWatchdog(0);
            return;
        }
        resetLive();
            } catch (Exception e) {

                // Any failure in the sequence, including a bad index, ends here. It reaches
                // DataLogger only while dataRunning is true.
                Logger.debug();
                new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);

                if(dataRunning){
                    DataLogger.writeLog("ERROR [LD 1]:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage(), 8, "");

                }
            }
    }

}
