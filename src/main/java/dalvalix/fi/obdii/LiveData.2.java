package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedWriter;
import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Logger;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

public class LiveData extends Activity {

    public static int armedState;
    public static int lastState;
    public static StringBuilder logBuffer;
    public static String currentCommand;
    public static String[] checkedKeys;
    public static String[] commandQueue;
    public static int commandIndex = -1;
    public static boolean forwardEnabled;
    /**
     * Starts at 3, which matches neither init branch in selectInitCommands.
     */
    public static int dataMode = 3;
    public static boolean reconnectPending;
    /**
     * Adapter reset sequence. pidCommandsShort and fullInitCommands open with the same three
     * commands.
     */
    public static String[] initAdapterCommands = new String[]{"ATPC", "ATD", "AT Z"};
    public static String[] initCommandsFull = new String[]{"ATL0", "ATS0", "ATSP 3", "ATH1", "ATAL", "ATKW0", "ATSR 13", "ATAT 1", "ATST 32", "ATKW", "ATE0"};
    public static String[] initCommandsAlt = new String[]{"ATL1", "ATE1", "ATSP3", "ATH1", "ATAL", "ATKW0", "ATPP 06", "ATSR 13"};
    public static String[] pidCommandsShort = new String[]{"ATPC", "ATD", "AT Z", "ATSPX", "0100", "ATL1", "ATS1", "ATE1", "ATH1"};
    public static String[] fullInitCommands = new String[]{"ATPC","ATD","AT Z","ATIB 96","ATIIA 13","ATSH 81 13 F1","ATSP 4","ATSW00","0100","ATL1","ATS1","ATE1","ATH1"};

    public int pidIndex;
    public int protocolId;
    public int tempUnit;
    public int dataLength;
    public boolean autoConnect;
    public String statusText;
    public long lastTime;
    public LinearLayout dataLayout;
    public HorizontalScrollView scrollView;
    public boolean active;
    public BottomNavigationView bottomNav;
    public boolean active2;
    public TextView statusText3;
    public boolean stopped;
    public MenuItem connectMenuItem;
    public MenuItem connectItem;
    public MenuItem connectItem2;
    public MenuItem menuStop;
    public MenuItem menuGraph;
    public String[] commands;
    public ArrayAdapter listAdapter;
    public SharedPreferences prefs;
    public boolean sensorFlag1;
    public boolean sensorFlag2;
    public boolean sensorFlag3;
    public boolean sensorFlag4;
    public Runnable canGateTask;
    public Spinner protocolSpinner;
    public boolean sensorFlag5;
    public boolean sensorFlag6;
    public boolean sensorFlag7;
    public boolean sensorFlag8;
    public boolean sensorFlag9;
    public boolean sensorFlag10;
    public boolean sensorFlag11;
    public boolean sensorFlag12;
    public String lastResponse;
    public boolean sensorFlag13;
    public boolean sensorFlag14;
    public boolean sensorFlag15;
    public boolean sensorFlag16;
    public boolean sensorFlag17;
    public boolean sensorFlag18;
    public boolean sensorFlag19;
    public boolean sensorFlag20;
    public Runnable clearRunnable;
    public boolean sensorFlag21;
    public boolean sensorFlag22;
    public boolean sensorFlag23;
    public boolean sensorFlag24;
    public boolean sensorFlag25;
    public boolean sensorFlag26;
    public boolean sensorFlag27;
    public boolean sensorFlag28;
    public boolean sensorFlag29;
    public boolean sensorFlag30;
    public boolean sensorFlag31;
    public boolean sensorFlag32;
    public boolean sensorFlag33;
    public boolean sensorFlag34;
    public boolean sensorFlag35;
    public boolean sensorFlag36;
    public boolean sensorFlag37;
    public boolean sensorFlag38;
    public boolean autoStart;
    public boolean sensorFlag39;
    public boolean sensorFlag40;
    public boolean sensorFlag41;
    public boolean sensorFlag42;
    public boolean sensorFlag43;
    public boolean sensorFlag44;
    public boolean sensorFlag45;
    public boolean sensorFlag46;
    public boolean sensorFlag47;
    public boolean done;
    public boolean sensorFlag48;
    public boolean sensorFlag49;
    public boolean sensorFlag50;
    public boolean sensorFlag51;
    public boolean sensorFlag52;
    public boolean sensorFlag53;
    public boolean sensorFlag54;
    public boolean sensorFlag55;
    public boolean sensorFlag56;

    public ApplicationCOM appCom = null;

    public IntentFilter dataFilter = new IntentFilter("CH1");

    public int connectCounter = 0;
    public int connectionState = 0;

    public Boolean enabledFlag = false;
    public Boolean graphMode = false;
    public Context context = this;
    public boolean timeoutExpired = false;
    public Boolean connecting = false;
    public File logFile = null;
    public File cacheFile = null;
    /**
     * Both handlers bind to the looper of the thread that constructs the activity.
     */
    public Handler uiHandler = new Handler();
    public Handler handler = new Handler();
    public int cycleCount = 0;
    public String deviceMac = "";
    public int errorCounter = 0;
    public int cmdIndex = 0;
    public boolean clearRequested = false;
    public Boolean dataRunning = true;
    public BufferedWriter logWriter = null;
    public List valueList = new ArrayList<>();
    public ArrayList chartLabels1 = new ArrayList<>();
    public int chartWidth1 = 500;
    public int pollIndex = 0;
    public List chartValues2 = new ArrayList<>();
    public ArrayList chartLabels2 = new ArrayList<>();
    public int chartWidth2 = 500;
    public int pollIndex2 = 0;
    public ArrayList pidTable = new ArrayList<>();
    public ArrayList pidIndexes = new ArrayList<>();
    /**
     * Starts as a two-element list holding "0" and "0".
     */
    public ArrayList lastPair = new ArrayList<>(Arrays.asList(new String[]{"0", "0"}));
    public int atst32IndexLow = 0;
    public int atst32IndexHigh = 0;
    public int checkCount = 0;
    public int retryCount = 0;
    public boolean needsRefresh = false;
    public Boolean fastRefresh = false;
    public int responseCount = 0;

    public String sensorValue1 = "NODATA";
    public String sensorValue2 = "NODATA";
    public String sensorValue3 = "NODATA";
    public String sensorValue4 = "NODATA";
    public String sensorValue5 = "NODATA";
    public String sensorValue6 = "NODATA";
    public String sensorValue7 = "NODATA";
    public String sensorValue8 = "NODATA";
    public String sensorValue9 = "NODATA";
    public String sensorValue10 = "NODATA";
    public String sensorValue11 = "NODATA";
    public String sensorValue12 = "NODATA";
    public String sensorValue13 = "NODATA";
    public String sensorValue14 = "NODATA";
    public String sensorValue15 = "NODATA";
    public String sensorValue16 = "NODATA";
    public String sensorValue17 = "NODATA";
    public String sensorValue18 = "NODATA";
    public String sensorValue19 = "NODATA";
    public String sensorValue20 = "NODATA";
    public String sensorValue21 = "NODATA";
    public String sensorValue22 = "NODATA";
    public String sensorValue23 = "NODATA";
    public String sensorValue24 = "NODATA";
    public String sensorValue25 = "NODATA";
    public String sensorValue26 = "NODATA";
    public String sensorValue27 = "NODATA";
    public String sensorValue28 = "NODATA";
    public String sensorValue29 = "NODATA";
    public String sensorValue30 = "NODATA";
    public String sensorValue31 = "NODATA";
    public String sensorValue32 = "NODATA";
    public String sensorValue33 = "NODATA";
    public String sensorValue34 = "NODATA";
    public String sensorValue35 = "NODATA";
    public String sensorValue36 = "NODATA";
    public String sensorValue37 = "NODATA";
    public String sensorValue38 = "NODATA";
    public String sensorValue39 = "NODATA";
    public String sensorValue40 = "NODATA";
    public String sensorValue41 = "NODATA";
    public String sensorValue42 = "NODATA";
    public String sensorValue43 = "NODATA";
    public String sensorValue44 = "NODATA";
    public String sensorValue45 = "NODATA";
    public String sensorValue46 = "NODATA";
    public String sensorValue47 = "NODATA";
    public String sensorValue48 = "NODATA";
    public String sensorValue49 = "NODATA";
    public String sensorValue50 = "NODATA";
    public String sensorValue51 = "NODATA";
    public String sensorValue52 = "NODATA";
    public String sensorValue53 = "NODATA";
    public String sensorValue54 = "NODATA";
    public String sensorValue55 = "NODATA";
    public String sensorValue56 = "NODATA";
    public String sensorValue57 = "NODATA";
    public String sensorValue58 = "NODATA";
    public String sensorValue59 = "NODATA";
    public String sensorValue60 = "NODATA";
    public String sensorValue61 = "NODATA";
    public String rawDataText = "RawData\n";
    public String sensorValue62 = "NODATA";
    public ArrayList logLines = new ArrayList<>();

    // Reacts to connection state, adapter messages, device and diagnostic broadcasts.
    public BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A STATE extra may match several of the checks below in one pass, and some of them
            // return early.
            if (intent.hasExtra("STATE")) {
                String state = intent.getStringExtra("STATE");
                statusText3.setText(state);
                if (state.equals("Not Connected")) {
                    statusText3.setVisibility(View.VISIBLE);
                    statusText3.setTextColor(Color.parseColor("#A80000"));
                    connectItem.setEnabled(true);
                    connectionState = 0;
                    NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nManager.cancel(1);
                    // The connect menu item is only re-enabled while connectCounter is 0.
                    if (connectCounter == 0) {
                        if (connectMenuItem != null) {
                            connectMenuItem.setEnabled(true);
                        }
                    }
                    scheduleWatchdog(1);
                }
                // This check runs after the "Not Connected" block has set connectionState to 0.
                // That order makes a disconnect reset the icon and title in the same broadcast.
                if (connectionState == 0) {
                    if (connectMenuItem != null) {
                        connectMenuItem.setIcon(R.drawable.ic_play);
                        connectMenuItem.setTitle("Connect");
                    }
                }
                if (state.equals("Connecting...")) {
                    if (connectCounter == 0) {
                        if (connectMenuItem != null) {
                            connectMenuItem.setEnabled(false);
                        }
                    }
                }
                // With enabledFlag set, this branch returns. Any MSG, DEVICE or DIAG extra in the
                // same intent is then left unread.
                if (state.equals("RECONNECTED")) {
                    Logger.log();
                    connectionState = 1;
                    if (enabledFlag) {
                        if (connectMenuItem != null) {
                            if (connectCounter == 0) {
                                connectMenuItem.setEnabled(true);
                            }
                            connectMenuItem.setIcon(R.drawable.ic_stop);
                            connectMenuItem.setTitle("Disconnect");
                            // graphMode is cleared before the restart, so later connect broadcasts
                            // in this receiver do not call onStartButtonClick again.
                            if (graphMode && !connecting) {
                                graphMode = false;
                                onStartButtonClick();
                            }
                        }
                        statusText3.setVisibility(View.GONE);
                        reconnectPending = false;
                        statusText = "";
                        // The shared log buffer is emptied before the next command is sent.
                        getLogBuffer().setLength(0);
                        sendNextCommand();
                        return;
                    } else {
                        statusText3.setVisibility(View.GONE);
                        if (connectMenuItem != null) {
                            if (connectCounter == 0) {
                                connectMenuItem.setEnabled(true);
                            }
                            connectMenuItem.setIcon(R.drawable.ic_stop);
                            connectMenuItem.setTitle("Disconnect");
                        }
                        statusText3.setTextColor(Color.parseColor("#33FF33"));
                    }
                }
                if (state.equals("CONNECTED")) {
                    Logger.log();
                    // needsRefresh is consumed here. Both paths under it return, so it applies to
                    // a single CONNECTED broadcast.
                    if (needsRefresh) {
                        needsRefresh = false;
                        connectionState = 1;
                        Logger.log();

                        if (enabledFlag) {
                            if (connectMenuItem != null) {
                                if (connectCounter == 0) {
                                    connectMenuItem.setEnabled(true);
                                }
                                connectMenuItem.setIcon(R.drawable.ic_stop);
                                connectMenuItem.setTitle("Disconnect");
                                if (graphMode && !connecting) {
                                    graphMode = false;
                                    onStartButtonClick();
                                }
                            }
                            statusText3.setVisibility(View.GONE);
                            reconnectPending = false;
                            statusText = "";
                            getLogBuffer().setLength(0);
                            Logger.log();
                            scheduleWatchdog(1);

                            sendNextCommand();
                            return;
                        }

                        statusText3.setVisibility(View.GONE);
                        if (connectMenuItem != null) {
                            if (connectCounter == 0) {
                                connectMenuItem.setEnabled(true);
                            }
                            connectMenuItem.setIcon(R.drawable.ic_stop);
                            connectMenuItem.setTitle("Disconnect");
                        }
                        statusText3.setTextColor(Color.parseColor("#33FF33"));
                        return;
                    } else {
                        // A plain first connection does not send commands here. It only enables
                        // the Start item.
                        connectionState = 1;
                        statusText3.setTextColor(Color.parseColor("#33FF33"));
                        connectItem.setTitle("Start");
                        connectItem.setEnabled(true);
                        if (autoConnect) {
                            showFirstPage();
                        }
                        // After 200 ms the state is read again, because a "Not Connected"
                        // broadcast may have set connectionState back to 0 in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                statusText3.setVisibility(View.GONE);
                                if (connectionState == 1) {
                                    if (connectMenuItem != null) {
                                        if (connectCounter == 0) {
                                            connectMenuItem.setEnabled(true);
                                        }
                                        connectMenuItem.setIcon(R.drawable.ic_stop);
                                        connectMenuItem.setTitle("Disconnect");
                                        if (graphMode) {
                                            graphMode = false;
                                            onStartButtonClick();
                                        }
                                    }
                                }
                            }
                        }, 200);
                    }
                }
            }

            if (intent.hasExtra("MSG")) {
                String msg = intent.getStringExtra("MSG");

                msg.contains("DEBUGX");
                // A heartbeat re-arms the watchdog.
                if (msg.contains("BEAT1XYZ")) {
                    scheduleWatchdog(10);

                    // The two literals never match, so a heartbeat always returns here, and
                    // handleMessage is not called for it.
                    if (!("russia").equals("debug")) {
                        return;
                    }
                } else if (msg.contains("Data Sent") && commands != getSentCommands() && getInitStep() != 6) {
                    msg = msg.replaceAll("Data Sent ", "");
                    Logger.log();

                    // The echo is dropped while dataRunning is false, but the adapter is still
                    // notified.
                    if (dataRunning) {
                        logLines.add(">> " + msg.trim());
                    }
                    listAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // Exceptions from handleMessage are caught here, so a malformed response ends
                    // only this message, and the DEVICE and DIAG checks still run.
                    try {
                        handleMessage(msg);
                    } catch (Exception e) {
                        Logger.log();
                        String arLog = "ERROR:\n" + e + "\n" + e.getStackTrace()[0];
                    }
                }
            }

            // The device is saved only on the first connection attempt, only when no address is
            // stored yet, and only when the reported device is not "Not Found". An address already
            // stored is never overwritten here.
            if (intent.hasExtra("DEVICE")) {
                String dev = intent.getStringExtra("DEVICE");
                currentCommand = dev;
                if (connectCounter == 0) {
                    SharedPreferences devPref = getSharedPreferences("DEVICE", 0);
                    final String oldAddr = devPref.getString("BTDEVICE", "Not Found");
                    if (oldAddr.equals("Not Found") && !dev.equals("Not Found")) {
                        devPref.edit().putString("BTDEVICE", dev).apply();
                    }
                }
            }

            if (intent.hasExtra("DIAG")) {
                String diagMsg = intent.getStringExtra("DIAG");
                Logger.log();
                new StringBuilder().append("DIAG msg: ").append(diagMsg);
                    // This asks the user to turn Bluetooth on. The result comes back with request
                    // code 3.
                    if (diagMsg.contains("Bluetooth is off.")) {
                        Logger.log();
                        Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBT, 3);
                    }

            }
        }
    };

    /**
     * Parses hex case-insensitively, for example "1a" gives 1*16 + 10 = 26. An empty string gives
     * 0.
     */
    public static int hexToInt(String hexString) {
        String hex = "0123456789ABCDEF";
        hexString = hexString.toUpperCase();
        int result = 0;
        for (int i = 0; i < hexString.length(); i++) {
            // Each digit is added as its position in "0123456789ABCDEF". A character outside that
            // set is not rejected: indexOf gives -1 and that is added as a digit. Overflow wraps
            // silently, so "FFFFFFFF" comes back as -1.
            result = result * 16 + hex.indexOf(hexString.charAt(i));
        }
        return result;
    }

    /**
     * Sets cmdIndex, not pollIndex.
     */
    public static void setPollIndex(LiveData liveData, int index) {
        liveData.cmdIndex = index;
    }

    public static String toBinary8Bits(String hexString) {
        // Pads on the left to at least 8 binary digits, for example "0A" gives "1010", then "
        // 1010", then "00001010". Values above FF give more than 8 digits and are not cut. An
        // empty or non-hex string throws NumberFormatException.
        return String.format("%8s", new BigInteger(hexString, 16).toString(2)).replace(" ", "0");
    }

    public static void callShowScanOptionsDialog(LiveData liveData) {
        liveData.showScanOptionsDialog();
    }

    public static void callScheduleNext(LiveData liveData) {
        liveData.scheduleNext();
    }

    public static void callShowGraphItemDialog(LiveData liveData, int index) {
        liveData.showGraphItemDialog(index);
    }

    public static void callShowItemListDialog(LiveData liveData) {
        liveData.showItemListDialog();
    }

    public static void callSendCommand(LiveData liveData, String command) {
        liveData.sendCommand(command);
    }

    /**
     * Returns forwardEnabled.
     */
    public static boolean isConnectionAlive() {
        return forwardEnabled;
    }

    public static StringBuilder getLogBuffer() {
        return logBuffer;
    }

    public static String[] getPidCommandsShort() {
        return pidCommandsShort;
    }

    public static String[] getPidCommandsLong() {
        return fullInitCommands;
    }

    /**
     * Returns the static dataMode. The "Data Sent" filter in dataReceiver skips echoes while this
     * is 6.
     */
    public static int getInitStep() {
        return dataMode;
    }

    /**
     * Returns checkedKeys. dataReceiver compares it to commands by reference, not by content.
     */
    public static String[] getSentCommands() {
        return checkedKeys;
    }

    public static int getProtocolIndex() {
        return armedState;
    }

    public static int getErrorCode() {
        // Returns the static commandIndex, which starts at -1 and is reset to 0 by
        // selectInitCommands.
        return commandIndex;
    }

    public static String[] getResponseLines() {
        return commandQueue;
    }

    public static void setLastState(int i) {
        lastState = i;
    }

    public static void setDataMode(int dataMode) {
        LiveData.dataMode = dataMode;
    }

    public static void setArmedState(int i) {
        armedState = i;
    }

    public static void setCommandIndex(int i) {
        commandIndex = i;
    }

    public static void setCommandQueue(String[] strArr) {
        commandQueue = strArr;
    }

    /**
     * Picks the startup command list from protocolId and the static dataMode, then starts sending
     * it.
     */
    public void selectInitCommands() {

        commands = initAdapterCommands;
        // From protocol 20 up, the command set comes from selectCommandSet. This path returns
        // without calling sendNextCommand here.
        if (protocolId >= 20) {
            dataMode = 4;
            commandIndex = 0;
            selectCommandSet();
            return;
        }
        // Each branch sets dataMode to 4 before the next test. This keeps a dataMode of 0 from
        // also matching the dataMode == 1 branch.
        if (dataMode == 0) {
            dataMode = 4;
            // The list is a copy, so changes made by adjustAtst32Commands do not reach the static
            // initCommandsFull array.
            List commandList = new ArrayList<>(Arrays.asList(initCommandsFull));
            List adjusted = adjustAtst32Commands(commandList);
            commands = (String[]) adjusted.toArray(new String[adjusted.size()]);
        }

        if (dataMode == 1) {
            dataMode = 4;
            commands = initCommandsAlt;
        }


        // Any other dataMode, including the default 3, keeps initAdapterCommands and leaves
        // dataMode unchanged. In every case the send restarts at the first command.
        commandIndex = 0;
        sendNextCommand();
    }
}
