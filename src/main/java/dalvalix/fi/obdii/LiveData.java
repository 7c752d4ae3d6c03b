package dalvalix.fi.obdii;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.preference.PreferenceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import unnamed.BroadcastHelper;
import unnamed.DataLogger;
import unnamed.GraphView;
import unnamed.Logger;
import unnamed.NavBarStyler;
import unnamed.NotificationHelper;
import unnamed.ToastHelper;


/**
 * Activity holding the command tables and connection state for live data. Each table is an ordered
 * list of command lines, and the order of the entries is part of its meaning.
 */
public class LiveData extends Activity {

    /**
     * Static fields belong to the class, not to an activity instance. They keep their values when
     * the activity is recreated and are shared by every instance for the life of the process.
     */
    public static boolean connectionOpen;
    public static int errorCount;
    public static int connectState;
    public static int delayCounter;
    public static boolean dataReady;
    public static boolean busy;
    /**
	 * Static, so shared by every instance. decodeFrame4 calls updateTimer only while this is above
	 * zero.
	 */
    public static int lastState;
    public static int baudIndex;
    // simple variables
    public static boolean connected;
    public static StringBuilder dataBuffer2;
    public static String currentCommand;
    /**
     * Null until assigned. Unlike the tables below, it has no initial array.
     */
    /**
	 * Must be non-null whenever decodeResponse runs, because it is read there on every call to
	 * gate the E523 frame.
	 */
    public static String lastResponse;
    /**
       * This refers to one of the ecuQueryCommands arrays below, so edits made through it change
       * that array.
       */
    public static String[] ecuCommands;
    /**
     * Starts at -1 rather than the default 0, so it does not equal protocolId's initial value of
     * 0.
     */
    public static int lastProtocolId = -1;
    public static int sendIndex;
    public static StringBuilder logBuffer;
    public static StringBuilder logBuffer2;
    // Set once a command has been sent to the adapter
    public static boolean adapterReady;
    public static int idleTicks;
    public static boolean ecuResponded;
    public static String[] pendingCommands;
    /**
     * runState and prevRunState both start at 3, so they are equal until one of them is written.
     */
    public static int runState = 3;
    public static int prevRunState = 3;
    public static int stepIndex;
    public static boolean logging;
    public static boolean paused;
    public static boolean armed;
    public static boolean pending;

    /**
     * Adapter reset sequence. pidCommandsShort and fullInitCommands open with the same three
     * commands.
     */
    /**
     * These command tables are public, static, mutable arrays. Assigning to an element changes the
     * sequence for every reader, and nothing here copies them.
     */
    public static String[] initAdapterCommands = new String[] {
            "ATPC",
            "ATD",
            "AT Z"};

    public static String[] initCommandsFull = new String[] {
            "ATL0",
            "ATS0",
            "ATSP 3", //Set to this protocol
            "ATH1",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13", //Set the receive address to 13
            "ATAT 1",
            "ATST 32",
            "ATKW",
            "ATE0"
    };

    /**
     * The spacing here differs from initCommandsFull ("ATSP3" against "ATSP 3"). String.equals on
     * the command text treats the two as different commands.
     */
    public static String[] initCommandsAlt = new String[] {
            "ATL1",
            "ATE1",
            "ATSP3", //Set to this protocol
            "ATH1",
            "ATAL", //Set the max length
            "ATKW0",
            "ATPP 06",
            "ATSR 13" //Set the receive address to 13
    };

    /**
     * A trailing comma after the last element is legal Java and adds no element. This array holds
     * nine commands, and fullInitCommands holds thirteen. Both begin with the three lines of
     * initAdapterCommands as separate copies, so editing initAdapterCommands does not change them.
     */
    public static String[] pidCommandsShort = new String[]{
            "ATPC",
            "ATD",
            "AT Z",
            "ATSPX",
            "0100",
            "ATL1",
            "ATS1",
            "ATE1",
            "ATH1",
    };

    /**
     * It uses "ATSP 4", where initCommandsFull, initCommandsAlt and the engine profiles use
     * protocol 3.
     */
    public static String[] fullInitCommands = new String[]{
            "ATPC",
            "ATD",
            "AT Z",
            "ATIB 96",
            "ATIIA 13",
            "ATSH 81 13 F1",
            "ATSP 4",
            "ATSW00",
            "0100",
            "ATL1",
            "ATS1",
            "ATE1",
            "ATH1",
    };

    /**
       * These init sets are chosen by dataLength for protocol 3. Their ATSH 84 and ATSH 87 entries
       * can be rewritten in place by buildCommandList.
       */
    /**
	 * Each set is sent in array order from index 0, so reordering entries changes what the adapter
	 * is configured with before the next command goes out.
	 */
    //Command sequences for each bus, using the different address of the module
    public static String[] ecuQueryCommandsA = new String[] {
            "ATIIA 51",
            "ATWM 82 51 13 A1",
            "ATSI",
            "ATSH 83 51 13",
            "ATE0",
            "AE01",
            "ATSH 84 51 13",
    };

    /**
     * The query arrays are not all the same length. B has five entries, L has six, E and F have
     * eight, and the rest have seven. A loop over them has to use the array length rather than a
     * fixed count.
     */
    public static String[] ecuQueryCommandsB = new String[] {
            "ATIIA 6E",
            "ATSH 83 6E 13",
            "ATE0",
            "AE01",
            "ATSH 84 6E 13",
    };

    public static String[] ecuQueryCommandsC = new String[] {
            "ATIIA 01",
            "ATWM 82 01 13 A1",
            "ATSI",
            "ATSH 83 01 13",
            "ATE0",
            "AE01",
            "ATSH 84 01 13",
    };

    public static String[] ecuQueryCommandsD = new String[] {
            "ATIIA 58",
            "ATWM 82 58 13 A1",
            "ATSI",
            "ATSH 83 58 13",
            "ATE0",
            "AE01",
            "ATSH 84 58 13",
    };

    /**
     * It has one more line than its siblings: "ATKW" between ATSI and the first ATSH.
     */
    public static String[] ecuQueryCommandsE = new String[] {
            "ATIIA 91",
            "ATWM 82 11 13 A1",
            "ATSI",
            "ATKW",
            "ATSH 83 11 13",
            "ATE0",
            "AE01",
            "ATSH 84 11 13",
    };

    /**
     * Instead of a single ATWM line followed by ATSI, it sets an ATSH 82 header and sends "A1" as
     * its own line.
     */
    public static String[] ecuQueryCommandsF = new String[] {
            "ATIIA 7A",
            "ATSH 82 7A 13",
            "A1",
            "ATSH 83 7A 13",
            "ATE0",
            "AE01",
            "AE01",
            "ATSH 84 7A 13",
    };

    /**
     * It begins with "ATST FF" before ATIIA. Like ecuQueryCommandsH, it sends B9F0 where most
     * siblings send AE01.
     */
    public static String[] ecuQueryCommandsG = new String[] {
            "ATST FF",
            "ATIIA C1",
            "ATWM 82 41 13 A1",
            "ATSI",
            "ATSH 83 41 13",
            "B9F0",
            "ATSH 84 41 13",
    };

    public static String[] ecuQueryCommandsH = new String[] {
            "ATIIA 2D",
            "ATWM 82 2D 13 A1",
            "ATSI",
            "ATSH 83 2D 13",
            "ATE0",
            "B9F0",
            "ATSH 84 2D 13",
    };

    public static String[] ecuQueryCommandsI = new String[] {
            "ATIIA 29",
            "ATWM 82 29 13 A1",
            "ATSI",
            "ATSH 83 29 13",
            "ATE0",
            "AE01",
            "ATSH 84 29 13",
    };

    public static String[] ecuQueryCommandsJ = new String[] {
            "ATIIA 2E",
            "ATWM 82 2E 13 A1",
            "ATSI",
            "ATSH 83 2E 13",
            "ATE0",
            "AE01",
            "ATSH 84 2E 13",
    };

    public static String[] ecuQueryCommandsK = new String[] {
            "ATIIA 2F",
            "ATWM 82 2F 13 A1",
            "ATSI",
            "ATSH 83 2F 13",
            "ATE0",
            "AE01",
            "ATSH 84 2F 13",
    };

    public static String[] ecuQueryCommandsL = new String[] {
            "ATIIA 18",
            "ATWM 82 18 13 A1",
            "ATSI",
            "ATSH 83 18 13",
            "AE01",
            "ATSH 84 18 13",
    };

    /**
     * The second literal starts with a space, so the joined value reads "CC 50 B2 F0 03 00 00 00".
     * Without that space the bytes would fuse into "CC 50B2 F0 03 00 00 00". Java joins the two
     * constants at compile time, so this stays a single String.
     */
    public static String keepAliveCommand = "CC 50" +
            " B2 F0 03 00 00 00";

    /**
     * The CB line between ATR0 and ATR1 uses the same 50 byte as keepAliveCommand.
     */
    public static String[] resetCommands = new String[] {
            "ATR0",
            "CB 50 B9 FF 00 00 00 00",
            "ATR1"};

    /**
     * engineProfileA to engineProfileE are identical except for the AT CRA argument and the second
     * byte of the final CB line. A change to any shared step has to be copied into all five. A and
     * D share the CRA value 00800021 and differ only in that last byte (7A against 11).
     */
    public static String[] engineProfileA = new String[]{
            "ATPC",
            "ATZ",
            "ATL1",
            "ATS1",
            "ATSP 3", //Set to this protocol
            "ATH0",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATST 32",
            "ATAT 0",
            "ATBI",
            "ATWM 84 40 13 B2 F0 03",
            "ATPB 20 02",
            "ATSPB",
            "ATCAF0",
            "AT D1",
            "AT CRA 00800021",
            "ATSH 0F FF FE",
            "ATCP 00",
            "CB 7A B9 F0 00 00 00 00"};

    public static String[] engineProfileB = new String[]{
            "ATPC",
            "ATZ",
            "ATL1",
            "ATS1",
            "ATSP 3", //Set to this protocol
            "ATH0",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATST 32",
            "ATAT 0",
            "ATBI",
            "ATWM 84 40 13 B2 F0 03",
            "ATPB 20 02",
            "ATSPB",
            "ATCAF0",
            "AT D1",
            "AT CRA 00800011",
            "ATSH 0F FF FE",
            "ATCP 00",
            "CB 12 B9 F0 00 00 00 00"};

    public static String[] engineProfileC = new String[]{
            "ATPC",
            "ATZ",
            "ATL1",
            "ATS1",
            "ATSP 3", //Set to this protocol
            "ATH0",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATST 32",
            "ATAT 0",
            "ATBI",
            "ATWM 84 40 13 B2 F0 03",
            "ATPB 20 02",
            "ATSPB",
            "ATCAF0",
            "AT D1",
            "AT CRA 00800005",
            "ATSH 0F FF FE",
            "ATCP 00",
            "CB 6E B9 F0 00 00 00 00"};

    //engine profiles
    public static String[] engineProfileD = new String[]{
            "ATPC",
            "ATZ",
            "ATL1",
            "ATS1",
            "ATSP 3", //Set to this protocol
            "ATH0",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATST 32",
            "ATAT 0",
            "ATBI",
            "ATWM 84 40 13 B2 F0 03",
            "ATPB 20 02",
            "ATSPB",
            "ATCAF0",
            "AT D1",
            "AT CRA 00800021",
            "ATSH 0F FF FE",
            "ATCP 00",
            "CB 11 B9 F0 00 00 00 00"};

    public static String[] engineProfileE = new String[]{
            "ATPC",
            "ATZ",
            "ATL1",
            "ATS1",
            "ATSP 3", //Set to this protocol
            "ATH0",
            "ATAL", //Set the max length
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATST 32",
            "ATAT 0",
            "ATBI",
            "ATWM 84 40 13 B2 F0 03",
            "ATPB 20 02",
            "ATSPB",
            "ATCAF0",
            "AT D1",
            "AT CRA 00800009",
            "ATSH 0F FF FE",
            "ATCP 00",
            "CB 01 B9 F0 00 00 00 00"};

    /**
     * Each header-select array sends ATSH 82 with the module byte used in the ATSH lines of one
     * query array. It is 51 here and in ecuQueryCommandsA, 6E in aw50Commands and
     * ecuQueryCommandsB, 01 in absCommands and ecuQueryCommandsC, and 29 in eccCommands and
     * ecuQueryCommandsI. The lettered headerSelect arrays match the query array with the same
     * letter. All of them end with the "ATPC", "ATRV" pair that closeCommands holds on its own.
     */
    public static String[] combiCommands = new String[] {
            "ATSH 82 51 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] aw50Commands = new String[] {
            "ATSH 82 6E 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] absCommands = new String[] {
            "ATSH 82 01 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectD = new String[] {
            "ATSH 82 58 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectE = new String[] {
            "ATSH 82 11 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectF = new String[] {
            "ATSH 82 7A 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectG = new String[] {
            "ATSH 82 41 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectH = new String[] {
            "ATSH 82 2D 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] eccCommands = new String[] {
            "ATSH 82 29 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectJ = new String[] {
            "ATSH 82 2E 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectK = new String[] {
            "ATSH 82 2F 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] headerSelectL = new String[] {
            "ATSH 82 18 13",
            "A0",
            "ATPC",
            "ATRV"
    };

    public static String[] closeCommands = new String[] {
            "ATPC",
            "ATRV"
    };

    /**
     * The byte after CB pairs each of these arrays with the last line of an engine profile. It is
     * 7A here and in engineProfileA, 12 in etmCommands and engineProfileB, 6E in shutdownCommandsC
     * and engineProfileC, 01 in absBcmCommands and engineProfileE, and 11 in msa158Commands and
     * engineProfileD. Changing the byte on one side breaks that pairing.
     */
    public static String[] me7Commands = new String[] {
            "CB 7A A0",
            "ATPC",
            "ATZ",
    };

    public static String[] etmCommands = new String[] {
            "CB 12 A0",
            "ATPC",
            "ATZ",
    };

    public static String[] shutdownCommandsC = new String[] {
            "CB 6E A0",
            "ATPC",
            "ATZ",
    };

    public static String[] absBcmCommands = new String[] {
            "CB 01 A0",
            "ATPC",
            "ATZ"
    };

    public static String[] msa158Commands = new String[] {
            "CB 11 A0",
            "ATPC",
            "ATZ"
    };

    /**
     * Unlike the statics above, instance fields start at false, 0 or null for each new activity
     * instance, including one created on a configuration change.
     */
    /**
     * None of these flags has an initializer, so each one starts false.
     */
    public boolean flagA0;
    public boolean flagA1;
    public boolean flagA2;
    public boolean flagA3;
    public boolean flagA4;
    public boolean flagA5;
    public boolean flagA6;
    public boolean flagA7;
    public boolean flagA8;
    public int debugCounter;
    public boolean flagB0;
    public boolean flagB1;
    public boolean flagB2;
    public boolean flagB3;
    public boolean flagB4;
    public boolean flagB5;
    public boolean flagB6;
    public boolean flagB7;
    public boolean flagB8;
    public boolean flagC0;
    public boolean flagC1;
    public boolean flagC2;
    public boolean flagC3;
    public boolean flagC4;
    public boolean flagC5;
    public boolean flagC6;
    public boolean flagC7;
    public boolean flagC8;
    public int pollCount;
    public boolean flagD0;
    public boolean flagD1;
    public boolean flagD2;
    public boolean flagD3;
    public boolean flagD4;
    public boolean flagD5;
    public boolean flagD6;
    public boolean flagD7;
    public boolean flagD8;
    public int moduleIndex;
    public boolean flagE0;
    public boolean flagE1;
    public boolean flagE2;
    public boolean flagE3;
    public boolean flagE4;
    public boolean flagE5;
    public boolean flagE6;
    public boolean flagE7;
    public boolean flagE8;
    public boolean flagF0;
    public boolean flagF1;
    public boolean flagF2;
    public boolean flagF3;
    public boolean flagF4;
    public boolean flagF5;
    public boolean flagF6;
    public boolean flagF7;
    public boolean flagF8;
    public boolean flagG0;
    public boolean flagG1;
    public boolean flagG2;
    public boolean flagG3;
    public boolean flagG4;
    public boolean flagG5;
    public boolean flagG6;
    public boolean flagG7;
    public boolean flagG8;
    public boolean flagH0;
    public boolean flagH1;
    public boolean flagH2;
    public boolean flagH3;
    public boolean flagH4;
    public boolean flagH5;
    public boolean flagH6;
    public boolean flagH7;
    public boolean flagH8;
    public int pidIndex;
    public boolean flagI0;
    public boolean flagI1;
    public boolean flagI2;
    public boolean flagI3;
    public boolean flagI4;
    public boolean flagI5;
    public boolean flagI6;
    public boolean flagI7;
    public boolean flagI8;
    public boolean awaitingReply;
    public boolean flagJ0;
    public boolean flagJ1;
    public boolean flagJ2;
    public boolean flagJ3;
    public boolean flagJ4;
    public boolean flagJ5;
    public boolean flagJ6;
    public boolean flagJ7;
    public boolean flagJ8;
    public boolean flagK0;
    public boolean flagK1;
    public boolean flagK2;
    public boolean flagK3;
    public boolean flagK4;
    public boolean flagK5;
    public boolean flagK6;
    public boolean flagK7;
    public boolean flagK8;
    public boolean autoRefresh;
    public boolean flagL0;
    public boolean flagL1;
    public boolean flagL2;
    public boolean flagL3;
    public boolean flagL4;
    public boolean flagL5;
    public boolean flagL6;
    public boolean flagL7;
    public boolean flagL8;
    public boolean flagM0;
    public boolean flagM1;
    public boolean flagM2;
    public boolean flagM3;
    public boolean flagM4;
    public boolean flagM5;
    public boolean flagM6;
    public boolean flagM7;
    public boolean flagM8;
    public boolean flagN0;
    public boolean flagN1;
    public boolean flagN2;
    public boolean flagN3;
    public boolean flagN4;
    public boolean flagN5;
    public boolean flagN6;
    public boolean flagN7;
    public boolean flagN8;
    public boolean flagO0;
    public boolean flagO1;
    public boolean flagO2;
    public boolean flagO3;
    public boolean flagO4;
    public boolean flagO5;
    public boolean flagO6;
    public boolean flagO7;
    public boolean flagO8;
    public String statusText;
    public boolean flagP0;
    public boolean flagP1;
    public boolean flagP2;
    public boolean flagP3;
    public boolean flagP4;
    public boolean flagP5;
    public boolean flagP6;
    public boolean flagP7;
    public boolean flagP8;
    /**
     * StringBuffer methods are synchronized. The static StringBuilder fields dataBuffer2,
     * logBuffer and logBuffer2 are not, so any use of those from more than one thread needs its
     * own locking.
     */
    public StringBuffer dataBuffer;
    public boolean flagQ0;
    public boolean flagQ1;
    public boolean flagQ2;
    public boolean flagQ3;
    public boolean flagQ4;
    public boolean flagQ5;
    public boolean flagQ6;
    public boolean flagQ7;
    public boolean flagQ8;
    public long startMillis;
    public boolean flagR0;
    public boolean flagR1;
    public boolean flagR2;
    public boolean flagR3;
    public boolean flagR4;
    public boolean flagR5;
    public boolean flagR6;
    public boolean flagR7;
    public boolean flagR8;
    // layouts
    //data
    // --- UI and layout fields ---
    public LinearLayout dataLayout;
    public boolean flagS0;
    public boolean flagS1;
    public boolean flagS2;
    public boolean flagS3;
    public boolean flagS4;
    public boolean flagS5;
    public boolean flagS6;
    public boolean flagS7;
    public boolean flagS8;
    /**
     * loadPreferences does not assign this field, so it stays null until set elsewhere in the
     * class.
     */
    //scroll view
    public HorizontalScrollView scrollView;
    public boolean flagT0;
    public boolean flagT1;
    public boolean flagT2;
    public boolean flagT3;
    public boolean flagT4;
    public boolean flagT5;
    public boolean flagT6;
    public boolean flagT7;
    public ScrollView dataScroll;
    public boolean flagU0;
    public boolean flagU1;
    public boolean flagU2;
    public boolean flagU3;
    public boolean flagU4;
    public boolean flagU5;
    public boolean flagU6;
    public boolean flagU7;
    public boolean flagV0;
    public boolean flagV1;
    public boolean flagV2;
    public boolean flagV3;
    public boolean flagV4;
    public boolean flagV5;
    public boolean flagV6;
    public boolean flagV7;
    public boolean flagW0;
    public boolean flagW1;
    public boolean flagW2;
    public boolean flagW3;
    public boolean flagW4;
    public boolean flagW5;
    public boolean flagW6;
    public boolean flagW7;
    public boolean flagX0;
    public boolean flagX1;
    public boolean flagX2;
    public boolean flagX3;
    public boolean flagX4;
    public boolean flagX5;
    public boolean flagX6;
    public boolean flagX7;
    public boolean flagY0;
    public boolean flagY1;
    public boolean flagY2;
    public boolean flagY3;
    public boolean flagY4;
    public boolean flagY5;
    public boolean flagY6;
    public boolean flagY7;
    /* Cleared after each command is sent */
    //Linear layout for curves
    public LinearLayout chartContainer1;
    public boolean flagZ0;
    public boolean flagZ1;
    public boolean flagZ2;
    public boolean flagZ3;
    public boolean flagZ4;
    public boolean flagZ5;
    public boolean flagZ6;
    public boolean flagZ7;
    //**Live Data Definitions**//
    public HorizontalScrollView chartScroll1;
    public boolean flagSmallA1;
    public boolean flagSmallA2;
    public boolean flagSmallA3;
    public boolean flagSmallA4;
    public boolean flagSmallA5;
    public boolean flagSmallA6;
    public boolean flagSmallA7;
    public boolean flagSmallA8;
    public ScrollView chartVerticalScroll;
    public boolean flagSmallB1;
    public boolean flagSmallB2;
    public boolean flagSmallB3;
    public boolean flagSmallB4;
    public boolean flagSmallB5;
    public boolean flagSmallB6;
    public boolean flagSmallB7;
    public boolean flagSmallB8;
    public boolean flagSmallC1;
    public boolean flagSmallC2;
    public boolean flagSmallC3;
    public boolean flagSmallC4;
    public boolean flagSmallC5;
    public boolean flagSmallC6;
    public boolean flagSmallC7;
    public boolean flagSmallC8;
    public boolean flagSmallD1;
    public boolean flagSmallD2;
    public boolean flagSmallD3;
    public boolean flagSmallD4;
    public boolean flagSmallD5;
    public boolean flagSmallD6;
    public boolean flagSmallD7;
    public boolean flagSmallD8;
    public boolean flagSmallE1;
    public boolean flagSmallE2;
    public boolean flagSmallE3;
    public boolean flagSmallE4;
    public boolean flagSmallE5;
    public boolean flagSmallE6;
    public boolean flagSmallE7;
    public boolean flagSmallE8;
    public boolean flagSmallF1;
    public boolean flagSmallF2;
    public boolean flagSmallF3;
    public boolean flagSmallF4;
    public boolean flagSmallF5;
    public boolean flagSmallF6;
    public boolean flagSmallF7;
    public boolean flagSmallF8;
    public boolean flagSmallG1;
    public boolean flagSmallG2;
    public boolean flagSmallG3;
    public boolean flagSmallG4;
    public boolean flagSmallG5;
    public boolean flagSmallG6;
    public boolean flagSmallG7;
    public boolean flagSmallG8;
    public ListView dataList;
    public boolean flagSmallH1;
    public boolean flagSmallH2;
    public boolean flagSmallH3;
    public boolean flagSmallH4;
    public boolean flagSmallH5;
    public boolean flagSmallH6;
    public boolean flagSmallH7;
    public boolean flagSmallH8;
    public TextView valueView2;
    public BottomNavigationView bottomNavigation;
    public boolean flagSmallI1;
    public boolean flagSmallI2;
    public boolean flagSmallI3;
    public boolean flagSmallI4;
    public boolean flagSmallI5;
    public boolean flagSmallI6;
    public boolean flagSmallI7;
    public boolean flagSmallI8;
    public TextView actionText;
    public MenuItem connectItem;
    public long elapsedMillis;
    public boolean flagSmallJ1;
    public boolean flagSmallJ2;
    public boolean flagSmallJ3;
    public boolean flagSmallJ4;
    public boolean flagSmallJ5;
    public boolean flagSmallJ6;
    public boolean flagSmallJ7;
    public boolean flagSmallJ8;
    public TextView valueView1;
    public MenuItem connectItem2;
    public long elapsedTime;
    public boolean flagSmallK1;
    public boolean flagSmallK2;
    public boolean flagSmallK3;
    public boolean flagSmallK4;
    public boolean flagSmallK5;
    public boolean flagSmallK6;
    public boolean flagSmallK7;
    public boolean flagSmallK8;
    public TextView absFlagsView;
    public MenuItem connectMenuItem;
    /**
	 * Raw speed byte as received, never converted to mph.
	 */
    /**
     * This always holds the raw km/h byte, whatever speedUnit says.
     */
    /**
	 * Raw vehicle speed from the last decoded frame, in hundredths of km/h regardless of
	 * speedUnit.
	 */
    /**
     * Last vehicle speed in the selected unit
     */
    public double lastSpeed;
    public boolean flagSmallL1;
    public boolean flagSmallL2;
    public boolean flagSmallL3;
    public boolean flagSmallL4;
    public boolean flagSmallL5;
    public boolean flagSmallL6;
    public boolean flagSmallL7;
    public boolean flagSmallL8;
    public TextView greenLog;
    public MenuItem menuGraph;
    public long lastPollTime;
    public boolean flagSmallM1;
    public boolean flagSmallM2;
    public boolean flagSmallM3;
    public boolean flagSmallM4;
    public boolean flagSmallM5;
    public boolean flagSmallM6;
    public boolean flagSmallM7;
    public boolean flagSmallM8;
    public TextView valueView3;
    public int selectedPosition;
    public boolean flagSmallN1;
    public boolean flagSmallN2;
    public boolean flagSmallN3;
    public boolean flagSmallN4;
    public boolean flagSmallN5;
    public boolean flagSmallN6;
    public boolean flagSmallN7;
    public boolean flagSmallN8;
    public TextView valueView4;
    public MenuItem menuStop;
    public boolean flagSmallO1;
    public boolean flagSmallO2;
    public boolean flagSmallO3;
    public boolean flagSmallO4;
    public boolean flagSmallO5;
    public boolean flagSmallO6;
    public boolean flagSmallO7;
    public boolean flagSmallO8;
    public TextView statusText2;
    public boolean flagSmallP1;
    public boolean flagSmallP2;
    public boolean flagSmallP3;
    public boolean flagSmallP4;
    public boolean flagSmallP5;
    public boolean flagSmallP6;
    public boolean flagSmallP7;
    public boolean flagSmallP8;
    public String[] selectedCommands;
    public boolean flagSmallQ1;
    public boolean flagSmallQ2;
    public boolean flagSmallQ3;
    public boolean flagSmallQ4;
    public boolean flagSmallQ5;
    public boolean flagSmallQ6;
    public boolean flagSmallQ7;
    public boolean flagSmallQ8;
    public ArrayAdapter listAdapter;
    // shared preferences
    public SharedPreferences prefs;
    public boolean flagSmallR1;
    public boolean flagSmallR2;
    public boolean flagSmallR3;
    public boolean flagSmallR4;
    public boolean flagSmallR5;
    public boolean flagSmallR6;
    public boolean flagSmallR7;
    public boolean flagSmallR8;
    public boolean flagSmallS1;
    public boolean flagSmallS2;
    public boolean flagSmallS3;
    public boolean flagSmallS4;
    public boolean flagSmallS5;
    public boolean flagSmallS6;
    public boolean flagSmallS7;
    public boolean flagSmallS8;
    // 1 => Fahrenheit, otherwise Celsius
    //prefs
    public SharedPreferences prefs2;
    public boolean flagSmallT1;
    public boolean flagSmallT2;
    public boolean flagSmallT3;
    public boolean flagSmallT4;
    public boolean flagSmallT5;

    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int armedState;
    /**
       * Static. It is replaced on every buildCommandList call.
       */
    /**
     * Shared by all instances; startPolling uses it as the command list.
     */
    public static String[] checkedKeys;
    public static String[] commandQueue;
    /**
     * -1 means no entry of the current set is in progress. sendNextCommand turns it into 0 before
     * sending and writes -1 back when a set ends.
     */
    public static int commandIndex = -1;
    /**
     * Static, so this switch is shared by every LiveData instance. While it is set, decodeFrame
     * reads pidIndexes and pidTable for every enabled reading.
     */
    // when set, decoded values are also sent to the two charts
    // static variables
    /**
     * Static, so this one switch applies to every LiveData instance.
     */
    /**
	 * Static. When true, decoded values are also sent to the two chart panes.
	 */
    /**
	 * When true, parseResponse3 sends each decoded value to the chart if one of the two selected
	 * PIDs names its designator.
	 */
    /**
	 * Static, so the setting is shared by every LiveData instance and gates all chart forwarding
	 * in updateSensors.
	 */
    /**
	 * When set, decoded values are also passed to updateChart for the slots named in pidIndexes.
	 */
    /**
	 * Static, so it applies to every instance. When true, onCreate uses the graph layout and locks
	 * the orientation.
	 */
    /**
     * Static, so it is shared by every instance. It gates every chart call in parseTcmResponse;
     * text lines are updated either way.
     */
    // When set, decoded values of the two selected PIDs are also sent to the chart
    // pointer to current command in the progress
    /**
	 * Static, so one value is shared by every LiveData instance. While it is true the protocol 6
	 * block in updateLabels is skipped entirely, including its toast.
	 */
    public static boolean forwardEnabled;
    /**
     * This mode is static, so every LiveData instance shares it; it starts at 3.
     */
    /**
       * Static and shared by all instances, with a default of 3. buildCommandList compares it
       * against 6.
       */
    /**
	 * Starts at 3; selectCommandSet switches it to 5, and updateTimer2 acts only when it is 6.
	 */
    /**
     * Starts at 3; startPolling sets it to 6.
     */
    /**
     * 3 is the value resetLive restores; sendNextCommand moves it to 0 once initAdapterCommands
     * completes.
     */
    /**
     * Starts at 3, which matches neither init branch in selectInitCommands.
     */
    public static int dataMode = 3;
    public static boolean reconnectPending;
    /**
       * This selects which block of buildCommandList builds the list. Protocol 3 also selects and
       * adjusts ecuCommands.
       */
    /**
	 * Selects the one block of updateLabels that runs. The handled values are 0, 1, 4 to 15 and 20
	 * to 24. Any other value makes updateLabels change nothing. The default 0 selects the
	 * instrument cluster block.
	 */
    public int protocolId;
    /**
     * Unit selector parsed from "TempUnitpref". It is 0 when unset.
     */
    /**
     * 1 selects Fahrenheit. Any other value leaves Celsius.
     */
    // 1 = Fahrenheit, otherwise Celsius
    // 1 => mph, otherwise km/h
    /**
	 * 1 selects Fahrenheit; any other value shows Celsius.
	 */
    /**
	 * 1 selects Fahrenheit for the four temperature readings; any other value keeps Celsius.
	 */
    // 1 - mph, otherwise km/h
    public int tempUnit;
    /**
		 * For protocol 3 this picks the init set, using values 0 to 6.
		 */
    public int dataLength;
    public boolean autoConnect;
    public long lastTime;
    public boolean active;
    public BottomNavigationView bottomNav;
    public boolean active2;
    public TextView statusText3;
    public boolean stopped;
    public String[] commands;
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

    /**
     * sendCommand catches and logs the failure while this is still null.
     */
    public ApplicationCOM appCom = null;

    /**
     * Broadcasts with the action "CH1" are what dataReceiver listens to once it is registered in
     * onResume.
     */
    public IntentFilter dataFilter = new IntentFilter("CH1");

    public int connectCounter = 0;
    public int connectionState = 0;

    public Boolean enabledFlag = false;
    /**
     * This is static, so it is shared by all instances of the class rather than held per screen.
     * It is reassigned from the Intent on every loadPreferences call.
     */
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
    /**
     * Grows by 90 per point, up to a fixed limit; see updateChart.
     */
    public int chartWidth1 = 500;
    /**
	 * Stays -1 until a command set is chosen; selectCommandSet resets it to 0 so sending starts at
	 * the first command.
	 */
    public int pollIndex = 0;
    public List chartValues2 = new ArrayList<>();
    public ArrayList chartLabels2 = new ArrayList<>();
    public int chartWidth2 = 500;
    public int pollIndex2 = 0;
    // PID rows: index 0 is passed to the chart, index 1 is the PID code
    // PID rows: 0 => chart label, 1 => PID key
    /**
     * Each pidTable row is a list. Element 1 is the PID code compared in parseResponse2, and
     * element 0 is passed to updateChart along with the value. pidIndexes holds row numbers as
     * strings, and only its first two entries are read, for chart slots 1 and 2. While fwd is
     * true, fewer than two entries throws IndexOutOfBoundsException and a non-numeric entry throws
     * NumberFormatException.
     */
    /**
   * Each entry is a list read at two positions. Element 1 is the code compared against the
   * "MSA..." names in parseFrame2, and element 0 is the label passed to updateChart.
   */
    /**
	 * Each row is a list. Element 1 is a designator such as PSLBAT, and element 0 is passed on to
	 * updateChart.
	 */
    /**
	 * Each row is an ArrayList: element 1 is the PID name matched in updateSensors, and element 0
	 * is passed to updateChart as the label.
	 */
    /**
	 * Each row is a list with the display name at index 0 and the key compared against the SRS99
	 * names at index 1.
	 */
    // --- Data storage ---
    public ArrayList<ArrayList<String>> pidTable = new ArrayList<>();
    /* Live Data Variables */
    // row numbers in pidTable selected for chart 1 and chart 2
    // indexes into pidTable for chart channels 1 and 2
    /**
   * Whenever forwardEnabled is set, this must hold at least two numeric strings. Entries 0 and 1
   * are indexes into pidTable for chart slots 1 and 2.
   */
    // contains all PID informations
    /**
	 * Entries are strings parsed as row numbers into pidTable. The first entry drives chart slot 1
	 * and the second drives chart slot 2.
	 */
    /**
	 * Strings parsed with Integer.valueOf into row numbers of pidTable. Entries 0 and 1 select
	 * what charts 1 and 2 show.
	 */
    /**
	 * Holds at least two decimal strings, the pidTable rows for chart slots 1 and 2. They are read
	 * only when forwardEnabled is set.
	 */
    // Holds the custom pids, each entry a list of (graph name, pid key)
    /**
     * Must hold at least two entries, each a decimal string that indexes a row of pidTable. Entry
     * 0 feeds chart slot 1 and entry 1 feeds slot 2. In each row, element 1 is the PID key
     * compared during decoding and element 0 is passed to updateChart.
     */
    public ArrayList<String> pidIndexes = new ArrayList<>(Arrays.asList(new String[]{"0", "0"}));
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

    // ABS
    // response messages
    // pid values
    //sensor values
    /**
	 * Display lines, one per reading. Each is null until decodeResponse first writes it and keeps
	 * its last text between frames.
	 */
    /**
     * Calculated load
     */
    // --- Sensor value fields ---
    /* Sensor values and variables */
    public String sensorValue1 = "NODATA";
    public String sensorValue2 = "NODATA";
    /**
     * Short term fuel trim
     */
    public String sensorValue3 = "NODATA";
    /**
     * Long term fuel trim
     */
    public String sensorValue4 = "NODATA";
    /**
     * Each sensorValueN holds the latest line for one reading, label included. It changes only
     * when a matching frame arrives while its flag is set.
     */
    /**
     * Engine RPM
     */
    public String sensorValue5 = "NODATA";
    /**
     * VSS
     */
    public String sensorValue6 = "NODATA";
    /**
     * Timing adv
     */
    public String sensorValue7 = "NODATA";
    /**
     * Intake air temp
     */
    public String sensorValue8 = "NODATA";
    /**
     * MAF flow rate
     */
    public String sensorValue9 = "NODATA";
    /**
     * Throttle pos
     */
    public String sensorValue10 = "NODATA";
    /**
     * O2 sensor 1
     */
    public String sensorValue11 = "NODATA";
    /**
     * O2 sensor 2
     */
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
                    // processResponse is not called for it.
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
                    // Exceptions from processResponse are caught here, so a malformed response ends
                    // only this message, and the DEVICE and DIAG checks still run.
                    try {
                        processResponse(msg);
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

    /*
     * Activity for live data. This method shows the dialog that picks one ECU data source. The choice
     * is remembered as per-ECU boolean flags in "PREFS_DATA_ITEMS" and as the year or platform spinner
     * position in "PREFS_SCAN_DROP".
     */
    public String cmdToSend;
    public long startTime;
    public boolean graphicsOff;
    public boolean loggingData;
    public boolean ecuEnabled;
    public boolean autoScroll;
    public TextView actionBarText;
    public boolean scanPidNameOnly;
    public boolean faultCodes;
    public boolean scanImmo;
    public Spinner scanOptionsSpinner;
    public String currentCommand2;
    public boolean scrollLocked;
    public Boolean running;
    public Context ctx;

    /**
     * Shows the scan options dialog unless dataMode is 6. The spinner filters which ECU entries
     * appear, stored flags restore the previous choice, and SELECT records the checked entry as a
     * preference flag and a protocolId.
     */
    public final void showScanOptionsDialog()
    {
        // In mode 6 the dialog is skipped entirely. The title is greyed to "Wait", armedState and
        // pollIndex2 are set to 1, and the method returns before any preferences are read.
        if (dataMode == 6) {
            actionText.setText("Wait");
            actionText.setEnabled(false);

            armedState = 1;
            scheduleWatchdog(1);
            pollIndex2 = 1;
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog supplies the container through setView.
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_scanitems,null);
        final TextView txtInfo = (TextView) dialogView.findViewById(R.id.info_textView);
        final ViewGroup checkboxesll = (LinearLayout) dialogView.findViewById(R.id.checkBox);
        final String[] ecuDataList = getResources().getStringArray(R.array.ecudatalist);

        // prefs2 and the clear in the SELECT handler both use "PREFS_DATA_ITEMS", so the clear
        // there also empties what this editor writes to.
        prefs2 = getApplicationContext().getSharedPreferences("PREFS_DATA_ITEMS", Activity.MODE_PRIVATE);
        // This editor is shared by the SELECT handler below and is committed there once per layout
        // child.
        SharedPreferences.Editor editor = prefs2.edit();
        SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("PREFS_SCAN_DROP", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = prefs3.edit();
        // livekey must hold an integer string; parseInt throws NumberFormatException on anything
        // else. A missing key defaults to "0".
        String livekey = prefs.getString("livekey", "0");
        lastProtocolId = Integer.parseInt(livekey);
        // The parsed value is copied to "livekeyram" with apply(), which writes in the background.
        prefs.edit().putString("livekeyram",Integer.toString(lastProtocolId)).apply();
        // Builds the full list with one box per entry, using the array index as the view id. These
        // boxes carry no single-select listener. Android normally reports the spinner's initial
        // selection once it is laid out, and that replaces this list.
        for (int i = 0; i < ecuDataList.length; i++) {
            CheckBox cb = new CheckBox(context);
            cb.setText(ecuDataList[i]);
            cb.setId(i);
            // A stored flag checks every entry whose label contains its token. A label that hits
            // several tests is checked if any one of them is set.
            if (ecuDataList[i].contains("OBDII standard") && prefs2.getBoolean("dataOBDII", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CDM") && prefs2.getBoolean("dataCDM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CEM (CAN)") && prefs2.getBoolean("dataCEM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("COMBI") && prefs2.getBoolean("dataCOMBI", false)) {
                cb.setChecked(true);
            }
            // "ABS (01)" uses equals() so that it does not also match the "ABS/BCM" labels.
            if (ecuDataList[i].equals("ABS (01)") && prefs2.getBoolean("dataABS", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].equals("ABS/BCM (CAN)") && prefs2.getBoolean("dataABSCAN", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DSA") && prefs2.getBoolean("dataDSA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("RTI") && prefs2.getBoolean("dataRTI", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("AW50\u201342") && prefs2.getBoolean("dataGEARBOX", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("TCM (6E)") && prefs2.getBoolean("dataGEARBOX", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("TCM (CAN)") && prefs2.getBoolean("dataTCM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("SRS Airbag") && prefs2.getBoolean("dataSRS", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("SRS 99+") && prefs2.getBoolean("dataSRS99", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ROPS") && prefs2.getBoolean("dataROP", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Power Seat Left") && prefs2.getBoolean("dataPSL", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Power Seat Right") && prefs2.getBoolean("dataPSR", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Motronic") && prefs2.getBoolean("dataM4X", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ME7") && prefs2.getBoolean("dataME7", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ETM") && prefs2.getBoolean("dataETM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("MSA15.7") && prefs2.getBoolean("dataMSA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("MSA15.8") && prefs2.getBoolean("dataMSA158", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ECC") && prefs2.getBoolean("dataECC", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("VGLA") && prefs2.getBoolean("dataVGLA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("IMMO") && prefs2.getBoolean("dataIMMO", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CAB") && prefs2.getBoolean("dataCAB", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("912-D") && prefs2.getBoolean("dataHEATER", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Add Heater (CPM)") && prefs2.getBoolean("dataHEATER2", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DENSO") && prefs2.getBoolean("dataDENSO", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CEM (40)") && prefs2.getBoolean("dataCEM40", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("GDM Xenon") && prefs2.getBoolean("dataGDM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("REM (CAN)") && prefs2.getBoolean("dataREM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DEM (CAN)") && prefs2.getBoolean("dataDEM", false)) {
                cb.setChecked(true);
            }
            // An exact match is used for this label.
            if (ecuDataList[i].equals("ECM EDC16 (CAN)") && prefs2.getBoolean("dataEDC16", false)) {
                cb.setChecked(true);
            }
            checkboxesll.addView(cb);
        }

        // cmdIndex restarts at 0 each time the dialog opens.
        cmdIndex = 0;

        scanOptionsSpinner = dialogView.findViewById(R.id.spinner1);
        // Position in this array is what gets stored under ScanYearDrpOption.
        final String[] items = {"All", "850 Series", "900 Series", "40 Series -2004", "70 Series -1998", "70 Series 99-00", "C70 Series -2004", "P1 Platform", "P2 Platform"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        scanOptionsSpinner.setAdapter(adapter);

        // Saved positions are indexes into items, valid from 0 to 8. A stored 9 or more is reset
        // to position 1 and written back, so reordering items changes what older saved values
        // mean.
        scanOptionsSpinner.setSelection(prefs3.getInt("ScanYearDrpOption", 0));
        if (prefs3.getInt("ScanYearDrpOption", 0) >= 9) {
            scanOptionsSpinner.setSelection(1);
            editor3.putInt("ScanYearDrpOption", 1).apply();
        }
        scanOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(android.widget.AdapterView<?> ignore, View view, int which, long l)
            {
                Logger.debug();
                StringBuilder sb = new StringBuilder().append("DataOptions Item selected: ");
                sb.append(scanOptionsSpinner.getItemAtPosition(which).toString());
                // Every branch below compares this label with equals(), so each string in items
                // must match a branch exactly. A new spinner entry also needs a branch here.
                currentCommand2 = scanOptionsSpinner.getItemAtPosition(which).toString();

                // The selection is saved the moment it changes, whether or not the dialog is later
                // confirmed with SELECT.
                editor3.putInt("ScanYearDrpOption", which).apply();

                LinearLayout checkboxsll = dialogView.findViewById(R.id.checkBox);
                int checkboxToRemove = checkboxsll.getChildCount();
                Logger.debug();
                new StringBuilder().append("ScanOptions items to remove: ").append(checkboxToRemove);
                // Clears the previous selection's boxes before rebuilding. The addView calls below
                // request a layout pass.
                checkboxsll.removeAllViewsInLayout();
                // Every spinner label matches one of the branches below, so this placeholder is
                // always replaced before use.
                String[] checkboxestoadd = {""};

                // The default hint is set before the branches, and the branches that have their
                // own text overwrite it. This way no stale hint carries over from the previous
                // selection.
                txtInfo.setText("Select below year range, model or platform to show correct listing.");
                if (currentCommand2.equals("All"))
                {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (Old)", "SRS Airbag (99+)", "Power Seat", "Motronic", "MSA15.7", "ECC (CCM)", "VGLA", "IMMO", "Add Heater (CPM)", "ME7 (CAN)", "ETM (CAN)", "TCM (CAN)"};
                }
                if (currentCommand2.equals("850 Series"))
                {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "MSA15.7", "IMMO", "912-D Heater"};
                }
                if (currentCommand2.equals("900 Series")) {
                    checkboxestoadd = new String[]{"OBDII standard", "AW30\u201343/40 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "IMMO", "912-D Heater"};
                    txtInfo.setText("940, 960 and S/V90 models");
                }
                if (currentCommand2.equals("70 Series -1998")) {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "MSA15.7", "ECC (29)", "VGLA", "IMMO", "912-D Heater"};
                }

                if (currentCommand2.equals("70 Series 99-00"))
                {
                    checkboxestoadd = new String[]{"OBDII standard","ABS/BCM (CAN)","TCM (CAN)","ME7 (CAN)","ETM (CAN)","MSA15.7","MSA15.8 (CAN)","SRS 99+","Power Seat","ECC (CCM)","VGLA","IMMO","Add Heater (CPM)"};
                    // Only this selection and "P1 Platform" change the poll index. Every other
                    // selection leaves it at its current value.
                    LiveData.setPollIndex(LiveData.this, 0);
                }
                if (currentCommand2.equals("P1 Platform")) {
                    checkboxestoadd = new String[]{"OBDII standard"};
                    txtInfo.setText("S40, V50, C30, C70 years from 2004 up to 2013\n*WORK IN PROGRESS*");
                    LiveData.setPollIndex(LiveData.this, 2);
                }

                if (currentCommand2.equals("P2 Platform"))
                {
                    checkboxestoadd = new String[]{"OBDII standard","TCM (CAN)","ME7 (CAN)","MSA15.8 (CAN)","ETM (CAN)"};
                    txtInfo.setText("S80, S60, V70, XC70 and XC90 years from 1998 up to 2014");
                }
                if (currentCommand2.equals("40 Series -2004"))
                {  checkboxestoadd = new String[]{"OBDII standard","ABS (01)","SRS Airbag (58)","SRS 99+","Power Seat","VGLA","IMMO","Add Heater (CPM)"};
                    txtInfo.setText("S40, V40 model years from 1996 up to 2004\nUses slight different communication from P80.\nNotice you might have KEYLESS and not VGLA.");
                }
                if(currentCommand2.equals("C70 Series -2004")) {checkboxestoadd = new String[]{"OBDII standard","COMBI","ABS/BCM (CAN)","AW50\u201342 (6E)","TCM (CAN)","ME7 (CAN)","ETM (CAN)","SRS 99+","Power Seat","ECC (CCM)","VGLA","IMMO","Add Heater (CPM)"};}


                for (int i = 0; i < ecuDataList.length; i++)
                {
                    // Filters are matched with contains(), so one filter can list several entries:
                    // "Power Seat" brings in both the left and right seat entries. An entry that
                    // contains two filters is added once per filter, and both copies get the same
                    // id.
                    for (String s : checkboxestoadd) {
                        if (ecuDataList[i].contains(s)) {
                            CheckBox cb = new CheckBox(context);
                            cb.setText(ecuDataList[i]);
                            // The id is the entry's index in ecuDataList, not its position in the
                            // layout.
                            cb.setId(i);
                            // Checking one item unchecks all others
                            final String itemText = ecuDataList[i];
                            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public String itemName;

                                {
                                    this.itemName = itemText;
                                }

                                public void onCheckedChanged(CompoundButton v, boolean isChecked)
                                {
                                    if (isChecked)
                                    {
                                        // Setting other boxes to false fires their listeners with
                                        // isChecked false, which does nothing, so this cannot
                                        // recurse.
                                        ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                                        int nbViews = VG.getChildCount();
                                        for (int i = 0; i < nbViews; i++)
                                        {
                                            View child = VG.getChildAt(i);
                                            if (child instanceof CheckBox) {
                                                CheckBox otherCB = (CheckBox) child;
                                                // Boxes are compared by text, not by view identity,
                                                // so a duplicate entry with the same label stays
                                                // checked alongside this one.
                                                if (!otherCB.getText().equals(itemName)) {
                                                    otherCB.setChecked(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            // The single-select listener is attached before these restore calls,
                            // so restoring a check unchecks any differently labelled box already
                            // in the layout. When several stored flags match, only the last
                            // restored box (and any with the same text) stays checked.
                            if (ecuDataList[i].contains("OBDII standard") && prefs2.getBoolean("dataOBDII", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CDM") && prefs2.getBoolean("dataCDM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CEM (CAN)") && prefs2.getBoolean("dataCEM", false)) {
                                cb.setChecked(true);
                            }
                            // The P1 tests here and the AW30 gearbox test have no counterpart in
                            // the initial list built above.
                            if (ecuDataList[i].contains("CEM/PJB (P1)") && prefs2.getBoolean("dataCEMP1", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("COMBI") && prefs2.getBoolean("dataCOMBI", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS (01)") && prefs2.getBoolean("dataABS", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS/BCM (CAN)") && prefs2.getBoolean("dataABSCAN", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS/BCM (P1)") && prefs2.getBoolean("dataABSP1", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DSA") && prefs2.getBoolean("dataDSA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("RTI") && prefs2.getBoolean("dataRTI", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("AW50\u201342") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("AW30\u201343/40") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("TCM (6E)") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("TCM (CAN)") && prefs2.getBoolean("dataTCM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("SRS Airbag") && prefs2.getBoolean("dataSRS", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("SRS 99+") && prefs2.getBoolean("dataSRS99", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ROPS") && prefs2.getBoolean("dataROP", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Power Seat Left") && prefs2.getBoolean("dataPSL", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Power Seat Right") && prefs2.getBoolean("dataPSR", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Motronic") && prefs2.getBoolean("dataM4X", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ME7") && prefs2.getBoolean("dataME7", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ETM") && prefs2.getBoolean("dataETM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("MSA15.7") && prefs2.getBoolean("dataMSA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("MSA15.8") && prefs2.getBoolean("dataMSA158", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ECC") && prefs2.getBoolean("dataECC", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("VGLA") && prefs2.getBoolean("dataVGLA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("IMMO") && prefs2.getBoolean("dataIMMO", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CAB") && prefs2.getBoolean("dataCAB", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("912-D") && prefs2.getBoolean("dataHEATER", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Add Heater (CPM)") && prefs2.getBoolean("dataHEATER2", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DENSO") && prefs2.getBoolean("dataDENSO", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CEM (40)") && prefs2.getBoolean("dataCEM40", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("GDM Xenon") && prefs2.getBoolean("dataGDM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("REM (CAN)") && prefs2.getBoolean("dataREM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DEM (CAN)") && prefs2.getBoolean("dataDEM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ECM EDC16 (CAN)") && prefs2.getBoolean("dataEDC16", false)) {
                                cb.setChecked(true);
                            }
                            checkboxsll.addView(cb);
                        }
                    }
                }
                currentCommand2.equals("All");
            }

            public void onNothingSelected(AdapterView<?> ignore){}
        });
        // The checkBox2 box toggles every box currently in the list together.
        CheckBox enterKey = (CheckBox) dialogView.findViewById(R.id.checkBox2);
        enterKey.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {

            public void onCheckedChanged(CompoundButton v, boolean isChecked)
            {
                ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                // On lists built by the spinner, checking each box fires its single-select
                // listener. That unchecks the others, so after this loop the last box and any
                // sharing its text are the ones left checked.
                if (isChecked) {
                    int nbViews = VG.getChildCount();
                    for (int i = 0; i < nbViews; i++) {
                        View v2 = VG.getChildAt(i);
                        if (v2 instanceof CheckBox) {
                            CheckBox cb = (CheckBox) v2;
                            cb.setChecked(true);
                        }
                    }
                }
                if (!isChecked) {
                    int nbViews = VG.getChildCount();
                    for (int i = 0; i < nbViews; i++) {
                        View v2 = VG.getChildAt(i);
                        if (v2 instanceof CheckBox) {
                            CheckBox cb = (CheckBox) v2;
                            cb.setChecked(false);
                        }
                    }
                }
            }
        });

        final Button btnStart = dialogView.findViewById(R.id.startstop_button);
        btnStart.setText("SELECT");
        builder.setView(dialogView);
        // The click listener is set after show(), but clicks are only handled once the dialog is
        // on screen, so none are missed.
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Walks the current list; only checked boxes write flags and set protocolId.
                ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                int nbViews = VG.getChildCount();
                for (int i = 0; i < nbViews; i++)
                {
                    View v = VG.getChildAt(i);
                    if (v instanceof CheckBox)
                    {
                        CheckBox cb = (CheckBox) v;
                        if (cb.isChecked())
                        {
                            String ecuName = cb.getText().toString();
                            // This clear runs once per checked box and commits at once, so flags
                            // stored for an earlier checked box are wiped before the next one is
                            // written. With several boxes checked, only the last one's flags and
                            // protocolId survive.
                            getSharedPreferences("PREFS_DATA_ITEMS", 0).edit().clear().commit();


                            // When a label passes several tests, the later test sets protocolId.
                            // Some ids are shared: both heaters map to 14, and both ABS/BCM
                            // variants map to 23. If no box is checked, protocolId keeps its
                            // previous value.
                            if (ecuName.contains("COMBI")) {
                                editor.putBoolean("dataCOMBI", true);
                                protocolId = 0;
                            }
                            if (ecuName.contains("MSA15.7")) {
                                editor.putBoolean("dataMSA", true);
                                protocolId = 1;
                            }
                            if (ecuName.contains("SRS Airbag")) {
                                editor.putBoolean("dataSRS", true);
                                protocolId = 4;
                            }
                            // All three gearbox labels store the same dataGEARBOX flag, which
                            // restores any of them next time.
                            if (ecuName.contains("AW50\u201342")||ecuName.contains("TCM (6E)")||ecuName.contains("AW30\u201343")) {
                                editor.putBoolean("dataGEARBOX", true);
                                protocolId = 5;
                            }
                            if (ecuName.equals("ABS (01)")) {
                                editor.putBoolean("dataABS", true);
                                protocolId = 6;
                            }
                            if (ecuName.contains("OBDII standard")) {
                                editor.putBoolean("dataOBDII", true);
                                protocolId = 7;
                            }
                            if (ecuName.contains("Motronic")) {
                                editor.putBoolean("dataM4X", true);
                                protocolId = 8;
                            }
                            if (ecuName.contains("IMMO")) {
                                editor.putBoolean("dataIMMO", true);
                                protocolId = 9;
                            }
                            if (ecuName.contains("VGLA")) {
                                editor.putBoolean("dataVGLA", true);
                                protocolId = 10;
                            }
                            if (ecuName.contains("ECC")) {
                                editor.putBoolean("dataECC", true);
                                protocolId = 11;
                            }
                            if (ecuName.contains("Power Seat Left")) {
                                editor.putBoolean("dataPSL", true);
                                protocolId = 12;
                            }
                            if (ecuName.contains("Power Seat Right")) {
                                editor.putBoolean("dataPSR", true);
                                protocolId = 13;
                            }
                            if (ecuName.contains("912-D")) {
                                editor.putBoolean("dataHEATER", true);
                                protocolId = 14;
                            }
                            if (ecuName.contains("Add Heater (CPM)")) {
                                editor.putBoolean("dataHEATER2", true);
                                protocolId = 14;
                            }
                            if (ecuName.contains("SRS 99+")) {
                                editor.putBoolean("dataSRS99", true);
                                protocolId = 15;
                            }
                            if (ecuName.contains("ME7")) {
                                editor.putBoolean("dataME7", true);
                                protocolId = 20;
                            }
                            if (ecuName.contains("ETM")) {
                                editor.putBoolean("dataETM", true);
                                protocolId = 21;
                            }
                            if (ecuName.contains("TCM (CAN)")) {
                                editor.putBoolean("dataTCM", true);
                                protocolId = 22;
                            }
                            if (ecuName.equals("ABS/BCM (CAN)")) {
                                editor.putBoolean("dataABSCAN", true);
                                protocolId = 23;
                            }
                            if (ecuName.contains("ABS/BCM (P1)")) {
                                editor.putBoolean("dataABSP1", true);
                                protocolId = 23;
                            }
                            if (ecuName.contains("MSA15.8")) {
                                editor.putBoolean("dataMSA158", true);
                                protocolId = 24;
                            }
                        }
                    }
                    // Commits whatever this child added. It runs for every child, checked or not.
                    editor.commit();

                }
                // pollIndex2 becomes 3 and the live key is saved whether or not any box was
                // checked.
                pollIndex2 = 3;
                dialog.dismiss();

                saveLiveKey();
            }
        });
    }
	/**
     * 1 selects miles per hour. Any other value leaves speeds in km/h.
     */
	/**
	 * 1 selects mph; any other value shows km/h.
	 */
	/**
	 * 1 selects mph for the vehicle speed text; any other value keeps km/h.
	 */
	public int speedUnit;
	/**
     * Read from DATALOGLIVE and defaults to false. Unlike DATALOG, it does not start the Logger in
     * this method.
     */
	public boolean dataLogLive;
	/**
	 * Holds the Motor 2 potentiometer text written by parseResponse3.
	 */
	/**
	 * Set from 132FE502 frames to the "Pot. Motor 2" text.
	 */
	/**
     * Engine temperature
     */
	public String engineTempText;

	public void showFirstPage() {
		// armedState is static, so this value is shared by every LiveData instance.
		armedState = 1;
		scheduleWatchdog(1);
	}

	/**
	 * Builds one '&'-separated record, a timestamp followed by each value that is not "NODATA",
	 * and logs it only when both dataLogLive and dataRunning are true.
	 */
	public void saveRecord() {
		final Calendar c = Calendar.getInstance();
		// 24-hour clock with hyphens throughout, so the timestamp holds no spaces or colons.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

		// The timestamp always comes first. If every value is "NODATA", the record is the
		// timestamp alone.
		String report = df.format(c.getTime());

		// protocol 6: the first four values are labelled by wheel position
		if (protocolId == 6) {
			// Every value field must be non-null before saving; calling equals on a null field
			// throws NullPointerException.
			if (!sensorValue1.equals("NODATA"))
				report += "&FL:" + sensorValue1;
			if (!sensorValue2.equals("NODATA"))
				report += "&FR:" + sensorValue2;
			if (!sensorValue3.equals("NODATA"))
				report += "&BL:" + sensorValue3;
			if (!sensorValue4.equals("NODATA"))
				report += "&BR:" + sensorValue4;
			if (!sensorValue5.equals("NODATA"))
				report += "&" + sensorValue5;
			if (!sensorValue6.equals("NODATA"))
				report += "&" + sensorValue6;
		}

		if (protocolId != 6) {
			// A skipped value leaves no empty slot, so a value's position in the report does not
			// tell which field it came from. Only the FL/FR/BL/BR labels under protocol 6 pin a
			// value to its field.
			if (!sensorValue1.equals("NODATA"))
				report += "&" + sensorValue1;
			if (!sensorValue2.equals("NODATA"))
				report += "&" + sensorValue2;
			if (!sensorValue3.equals("NODATA"))
				report += "&" + sensorValue3;
			if (!sensorValue4.equals("NODATA"))
				report += "&" + sensorValue4;
			if (!sensorValue5.equals("NODATA"))
				report += "&" + sensorValue5;
			if (!sensorValue6.equals("NODATA"))
				report += "&" + sensorValue6;
			if (!sensorValue7.equals("NODATA"))
				report += "&" + sensorValue7;
			if (!sensorValue8.equals("NODATA"))
				report += "&" + sensorValue8;
			if (!sensorValue9.equals("NODATA"))
				report += "&" + sensorValue9;
			if (!sensorValue10.equals("NODATA"))
				report += "&" + sensorValue10;
			if (!sensorValue11.equals("NODATA"))
				report += "&" + sensorValue11;
			if (!sensorValue12.equals("NODATA"))
				report += "&" + sensorValue12;
			if (!sensorValue13.equals("NODATA"))
				report += "&" + sensorValue13;
			if (!sensorValue14.equals("NODATA"))
				report += "&" + sensorValue14;
			if (!sensorValue15.equals("NODATA"))
				report += "&" + sensorValue15;
			if (!sensorValue16.equals("NODATA"))
				report += "&" + sensorValue16;
			if (!sensorValue17.equals("NODATA"))
				report += "&" + sensorValue17;
			if (!sensorValue18.equals("NODATA"))
				report += "&" + sensorValue18;
			if (!sensorValue19.equals("NODATA"))
				report += "&" + sensorValue19;
			if (!sensorValue20.equals("NODATA"))
				report += "&" + sensorValue20;
			if (!sensorValue21.equals("NODATA"))
				report += "&" + sensorValue21;
			if (!sensorValue22.equals("NODATA"))
				report += "&" + sensorValue22;
			if (!sensorValue23.equals("NODATA"))
				report += "&" + sensorValue23;
			if (!sensorValue24.equals("NODATA"))
				report += "&" + sensorValue24;
			if (!sensorValue25.equals("NODATA"))
				report += "&" + sensorValue25;
			if (!sensorValue26.equals("NODATA"))
				report += "&" + sensorValue26;
			if (!sensorValue27.equals("NODATA"))
				report += "&" + sensorValue27;
			if (!sensorValue28.equals("NODATA"))
				report += "&" + sensorValue28;
			if (!sensorValue29.equals("NODATA"))
				report += "&" + sensorValue29;
			if (!sensorValue30.equals("NODATA"))
				report += "&" + sensorValue30;
			if (!sensorValue31.equals("NODATA"))
				report += "&" + sensorValue31;
			if (!sensorValue32.equals("NODATA"))
				report += "&" + sensorValue32;
			if (!sensorValue33.equals("NODATA"))
				report += "&" + sensorValue33;
			if (!sensorValue34.equals("NODATA"))
				report += "&" + sensorValue34;
			if (!sensorValue35.equals("NODATA"))
				report += "&" + sensorValue35;
			if (!sensorValue36.equals("NODATA"))
				report += "&" + sensorValue36;
			if (!sensorValue37.equals("NODATA"))
				report += "&" + sensorValue37;
			if (!sensorValue38.equals("NODATA"))
				report += "&" + sensorValue38;
			if (!sensorValue39.equals("NODATA"))
				report += "&" + sensorValue39;
			if (!sensorValue40.equals("NODATA"))
				report += "&" + sensorValue40;
			if (!sensorValue41.equals("NODATA"))
				report += "&" + sensorValue41;
			if (!sensorValue42.equals("NODATA"))
				report += "&" + sensorValue42;
			if (!sensorValue43.equals("NODATA"))
				report += "&" + sensorValue43;
		}

		// save data to the log
		if (dataLogLive == true) {
			if (dataRunning == true) {
				// Boxed Boolean: a null dataRunning throws NullPointerException here, so it must
				// be set before saving.
				report = report.toString().replaceAll("\n", " ");
				DataLogger.writeLog(report, 11, deviceMac);
			}
		}
	}
	public static int pidGroupCount;
	/**
	 * Static, so shared by every instance. Not read: the speed frames call updateTimer when
	 * lastState is positive.
	 */
	public static int timerMode;
	public static boolean loggingActive;
	public static boolean busReady;
	public static boolean customStepMode;
	public boolean showWheel1;
	public boolean showWheel2;
	public boolean showWheel3;
	public boolean showWheel4;
	public boolean showGravity;
	public boolean showBrakeSwitch;
	public boolean showAbsLight;
	public boolean acdc;
	public boolean showModeSelector;
	public boolean batteryVolt;
	/**
     * displayMode chooses the fuel level unit (1 or 2 gives gallons, anything else litres).
     * speedUnit 1 selects mph and tempUnit 1 selects Fahrenheit; any other value falls back to
     * km/h and Celsius.
     */
	public int displayMode;
	public boolean e6Mode2;
	public boolean backupPowerReserveFlag;
	public long lastMessageTime;
	public LinearLayout contentLayout;
	public boolean optionB1;
	public boolean optionB2;
	public boolean optionB3;
	public boolean optionB4;
	public boolean optionB5;
	public boolean optionD1;
	public boolean optionD2;
	public boolean optionD3;
	public boolean optionD4;
	public boolean optionD5;
	public boolean optionD6;
	public boolean optionD7;
	public boolean optionD8;
	public boolean optionE2;
	public boolean optionE3;
	public boolean optionF1;
	public boolean optionI1;
	public boolean optionI2;
	public boolean optionI3;
	public boolean optionI4;
	public boolean optionI5;
	public boolean optionI6;
	public boolean optionI7;
	public boolean optionI8;
	public long startTimestamp;
	public long stopTimestamp;
	public boolean optionL1;
	public boolean optionL2;
	public boolean optionL3;
	public boolean optionL4;
	public boolean optionL5;
	public boolean optionL6;
	public boolean optionL7;
	public boolean optionL8;
	public int sampleCount;
	public boolean optionS2;
	public boolean optionS3;
	public boolean optionS4;
	public boolean optionS5;
	public boolean optionS6;
	public boolean optionS7;
	public boolean optionS8;
	public SharedPreferences preferences;
	public boolean showRpm;
	public boolean showSpeed;
	public String deviceName;
	public boolean showCoolantTemp;
	public boolean showFuelLevel1;
	public boolean showFuelLevel2;
	public boolean showFlags;
	public boolean dataPending;
	public boolean optionZ1;
	public boolean showOdometer;
	public boolean optionZ3;
	public IntentFilter updateFilter = new IntentFilter("CH1");
	public boolean started;
	public String logTag;
	public int selectedItem;
	public ArrayList entryList;
	public int entryCount;
	public List chartValues;
	public ArrayList chartLabels;
	public int viewWidth;
	public int viewHeight;
	public int columnWidth;
	public int rowHeight;
	public String rawLog;

	public void processResponse(String response) {

		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dfs.setGroupingSeparator(',');
		NumberFormat twoDecimals = new DecimalFormat("#,###.##", dfs);
		new DecimalFormat("#0.00");

		parseResponse(response.toUpperCase().replaceAll("\\s+[\r\n\t\f]?>[\r\n\t\f]+", ">"));
		try
		{
			adapterReady = true;

			String line = statusText.trim().replaceAll("\\s","").trim();

			if(line.contains("BUSINIT:") || line.contains("SEARCHING"))
			{
				busReady = true;
			}

			if(fastRefresh)
			{
				if(lastResponse.equals(keepAliveCommand) && line.contains(">"))
				{
					adapterReady = false;
					sendNextCommand();
					return;
				}
			}

			if(busReady)
			{
				Logger.log();
				final String[] WaiText = new String[]{"NODATA", "OK", "ERROR", "UNABLETOCONNECT", "STOPPED", ">"};
				final String[] errorText = new String[]{"ERROR", "STOPPED"};

				for (int i = 0; i < 2; i++) {
					if (line.contains(errorText[i]))
					{
						busReady = false;
						Logger.log();
						delayCounter++;

						if(delayCounter>4) {
							boolean SSM = (protocolId ==1 && commandIndex == 9);
							SSM = SSM || (protocolId == 8 && commandIndex >11);

							if(!SSM) {
								showConnectionErrorDialog();
								return;
							}
						} else {
							Logger.log();
							scheduleWatchdog(10);
							connecting = Boolean.TRUE;
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run() {
									if(getErrorCode() >= 0)
									{
										if (pidGroupCount == 0) {
											elapsedTime = System.currentTimeMillis();
											pidGroupCount = 1;
										}
										if(getErrorCode() <= commands.length - 1)
										{
											setCommandIndex(getErrorCode() + 1);
										}
										adapterReady = false;
										connecting = Boolean.FALSE;
										sendNextCommand();
									}
								}
							}, 1000L);
						}
					}
				}

				for(int i = 0; i < WaiText.length; i++)
				{
					if (line.contains(WaiText[i]) && line.endsWith(">"))
					{
						Logger.log();
						busReady = false;
						adapterReady = false;

						if (logLines.size() >= 1)
						{
							logLines.set(logLines.size() -1, currentCommand + ":  " + statusText.replace(">", "").trim());
						}

						listAdapter.notifyDataSetChanged();
						scheduleWatchdog(2);
						if(dataPending && dataRunning)
						{
							if(errorCount==1)
							{
								DataLogger.writeLog(lastResponse + " >> "	+ statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 0, logTag);
							}

							if(errorCount==0)
							{
								DataLogger.writeLog(lastResponse + " >> "	+ statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 2, logTag + ": ECU:" + protocolId);
								errorCount = 1;
							}
						}
					}
				}
				if(busReady)
				{
					if(logLines.size() >= 1)
					{
						logLines.set(logLines.size() -1, currentCommand + ": Loading... "  + statusText.replace(">", "").trim());
					}
					listAdapter.notifyDataSetChanged();
					return;
				}
			}

			if (statusText.endsWith(">") && statusText.length() >= 2)
			{
				Logger.log();
				new StringBuilder().append("LIUVEDATA Message center: ").append(statusText);
				lastMessageTime = System.currentTimeMillis();

				line = statusText.replace(">", "").trim();

				line = line.replace(" ", "").replaceAll("\\s+[\r\n\t\f]+", "")
						.replace(">", "");

				line = line.replace("[BTCOM]DATASENT:", "");
				line = line.replace("[WIFICOM]DATASENT:", "");
				line = line.replace("[USBCOM]DATASENT:", "");
				line = line.replaceAll("<DATAERROR", "");
				line = line.trim();

				line.replaceAll("..(?!$)", "$0 ");
				String data2 = line.replaceAll("..(?!$)", "$0 ");

				connectItem.setTitle("Stop");
				connectItem.setEnabled(true);
				enabledFlag = Boolean.TRUE;

				if (!paused)
				{
					if (lastResponse.equals("ATSI") && line.contains("?")) ecuResponded = true;
					if (lastResponse.equals("ATSI") && !line.contains("INIT"))
					{
						showWarningDialog();
						return;
					}

					if (lastResponse.equals("ATKW") && ecuResponded && line.contains("D32:B0")) ecuResponded = false;
					if (lastResponse.equals("ATKW") && ecuResponded && !line.contains("D32:B0"))
					{
						ecuResponded = false;
						showWarningDialog();
						return;
					}
					if ((lastResponse.equals("ATSI") && line.contains("ERROR")) || (lastResponse.equals("ATSI") && line.contains("STOPPED")))
					{
						boolean SSM = (protocolId ==1 && commandIndex == 10);
						SSM = SSM || (protocolId == 8 && commandIndex ==10);

						if(!SSM && !connecting) {
							showConnectionErrorDialog();
							return;
						}
					}
					if (lastResponse.equals("ATAL") && line.contains("?"))
					{
						showWarningDialog();
						return;
					}

					if ((lastResponse.startsWith("A") && lastResponse.length() > 4) && (line.contains("STOPPED")))
					{
						delayCounter++;
						if(delayCounter<=4)
						{
							Logger.log();
							scheduleWatchdog(10);
							connecting = Boolean.TRUE;
							adapterReady = true;
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run() {
									if(getErrorCode() >= 0)
									{
										if (pidGroupCount == 0)
										{
											elapsedTime = System.currentTimeMillis();
											pidGroupCount = 1;
										}
										if(getErrorCode() <= commands.length - 1)
										{
											setCommandIndex(getErrorCode() + 1);
										}
										adapterReady = false;

										connecting = Boolean.FALSE;
										sendNextCommand();
									}
								}
							}, 1000L);
							return;
						}
						else
						{
							boolean SSM = (protocolId ==1 && commandIndex == 9);

							SSM = SSM || (protocolId == 8 && commandIndex >11);
							if(!SSM) {
								showConnectionErrorDialog();
								return;
							}
						}
					}
				}
				if(!line.contains("STOPPED"))
				{
					if(!line.contains("NODATA")) delayCounter=0;
				}
				if(line.contains("NODATA") && fastRefresh && dataMode < 6 && !loggingActive && !paused && dataMode != 5)
				{
					if (checkCount < 2)
					{
						checkCount++;
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run() {
								adapterReady = false;
								scheduleWatchdog(2);
								Logger.log();
								sendNextCommand();
							}
						}, 150L);

						return;
					}

					logLines.add(currentCommand + ":  " + lastResponse + " " + statusText);

					listAdapter.notifyDataSetChanged();

					// no reply: move the first CAN receive address at or after this point to the next one
					List<String> cmds = new ArrayList<>(Arrays.asList(commands));

					int start = commandIndex - 4;
					boolean done = false;
					boolean reset = true;
					String cmd = "";
					String lower;
					for(int j = start; j < cmds.size();j++)
					{

						if(!done && cmds.get(j).startsWith("AT CRA 0040"))
						{
							lower = cmds.get(j).replace("AT CRA 0040", "AT CRA 00C0");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;

						}
						if(!done && cmds.get(j).startsWith("AT CRA 0120"))
						{
							lower = cmds.get(j).replace("AT CRA 0120", "AT CRA 0040");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}

						if(!done && cmds.get(j).startsWith("AT CRA 0100"))
						{
							lower = cmds.get(j).replace("AT CRA 0100", "AT CRA 0120");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}
						if(!done && cmds.get(j).startsWith("AT CRA 0080"))
						{
							lower = cmds.get(j).replace("AT CRA 0080", "AT CRA 0100");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}

						if (reset && cmds.get(j).startsWith("ATPC"))
						{
							commandIndex = j;
							j = cmds.size();
						}
					}
					Logger.log();
					new StringBuilder().append("Replaced ATCRA : ").append(cmd);

					adapterReady = false;
					commands = cmds.toArray(new String[cmds.size()]);
					if(!reset)
					{
						commandIndex--;
						sendCommand(cmd);
					}
					scheduleWatchdog(2);
					Logger.log();
					sendNextCommand();
					return;
				}

				if (lastResponse.equals("ATBI"))
				{
					logLines.add(currentCommand + ":  " + "initializing ELM327");
					dataRunning = Boolean.FALSE;
					fastRefresh = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0100"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0120"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0040"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 00C0"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.equals("ATCP 00"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (paused) return;
				if(line.contains("83F1"))
				{
					if(line.contains("7F") && line.length() >= 10
							&& line.substring(line.indexOf("83F1"), line.indexOf("83F1") + 8).endsWith("7F")
							&& line.length() < 20)
					{
						line = "xxxxx";
					}
				}

				if (line.endsWith("V"))
				{
					if(line.length() == 5)
					{
						sensorValue11 = line;
					}
				}

				boolean known = false;
				if(protocolId == 7){
					final String[] WaiText = new String[]{"NODATA", "ERROR", "UNABLETOCONNECT", "STOPPED", "SEARCHING", "OK", "BUSINIT"};

					for (int i = 0; i < WaiText.length; i++)
					{
						if (line.contains(WaiText[i])) known = true;
					}
				}

				if(dataReady)
				{
					if(line.contains("CANERROR"))
					{
						dataReady = false;
						armedState = 1;
						ToastHelper.show(context, "Lost CAN Bus contact", 200);
					}
				}

				if(protocolId < 20){
					if(line.contains("NODATA") && dataMode == 6)
					{
						delayCounter++;
						if(delayCounter>4) showConnectionErrorDialog();
					}
				}

				if(protocolId == 7 && !known)
				{
					decodeResponse2(line);
				}
				if(line.length() == 14 && line.subSequence(6, 8).toString().contains("7E"))
				{
					return;
				}
				if(protocolId == 1)
				{
					parseFrame2(line);
				}
				if (protocolId == 8)
				{
					parseLiveData(line);
				}
				if (protocolId == 12)
				{
					parseResponse3(line);
				}
				if (protocolId == 13)
				{
					updateSensors(line);
				}
				if (protocolId == 15)
				{
					decodeResponse(line);
				}
				if (protocolId == 14)
				{
					decodeFrame2(line);
				}

				double val1;
				String data;
				String fuel;
				String fuelLevel;

				if(line.contains("8D1351E507") && line.substring(line.indexOf("8D1351E507")).length() >= 32)
				{
					line = line.substring(line.indexOf("8D1351E507"), line.length());
					if(showCombiSpeed)
					{
						double speed = hexToInt(line.subSequence(10, 12).toString());
						val1 = speed;
						if (speedUnit==1)
						{
							val1 = speed * 0.62137;
						}
						data = twoDecimals.format(val1).replace(",", " ") + "km/h";
						if(speedUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "mph";
						}
						lastSpeed = speed;
						if(lastState > 0) updateTimer();
						sensorValue2 = "Speed: " + data;

						showNotification("850 OBD-II", "Click to return", sensorValue2);

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBISPEED"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBISPEED"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showCombiRpm)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 32d;
						data = twoDecimals.format(val1).replace(",", " ") + "RPM";
						sensorValue1 = "Engine: "  + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIRPM"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIRPM"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiTemp)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) - 40d;
						if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

						if(tempUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
						}
						sensorValue3 = "Engine: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITEMP"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITEMP"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFuel1)
					{
						val1 = hexToInt(line.subSequence(16, 18).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}

						sensorValue4 = "Fuel Level 1: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFuel2)
					{
						val1 = hexToInt(line.subSequence(18, 20).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						sensorValue5 = "Fuel Level 2: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFlag1)
					{
						line.subSequence(20, 22).toString();
						data = line.subSequence(20, 22).toString();

						if(data.equals("72")) data = "Engine = ON, Battery light = ON (alternator D+ voltage faulty)";
						if(data.equals("73")) data = "Engine = ON";
						if(data.equals("77")) data = "Engine = ON, Low Fuel Light = ON";
						if(data.equals("7C")) data = "Engine = OFF";
						if(data.equals("7B")) data = "Engine = ON, Service Light = ON";
						if(data.equals("7E")) data = "Engine = OFF, run out of gas ?";
						if(data.equals("7F")) data = "Engine = ON, Service Light = ON, Low Fuel Light = ON";

						sensorValue6 = "Flags: " + data;
					}
					if(showCombiTotal)
					{
						String r2 = line.subSequence(26, 28).toString();
						int total = hexToInt(line.subSequence(28, 30).toString() + r2);

						val1 = total * 10;
						double kilometres = total * 16;

						if(speedUnit==0)
						{
							sensorValue8 = "Total: " + twoDecimals.format(kilometres).replace(",", " ") + "km";
						} else {
							kilometres = 0.0;
						}
						if(speedUnit==1)
						{
							sensorValue8 = "Total: " + twoDecimals.format(val1).replace(",", " ") + "mi";
						} else {
							val1 = kilometres;
						}
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("901351E507") && line.substring(line.indexOf("901351E507")).length() >= 38)
				{
					line = line.substring(line.indexOf("901351E507"), line.length());

					val1 = hexToInt(line.subSequence(22, 24).toString()) - 50d;

					if(tempUnit==1)
					{
						val1 = val1 * 1.8 + 32.0;
					}
					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C (Ambient Temp)";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F (Ambient Temp)";
					}

					sensorValue9 = "Ambient: " + data;

					if(showCombiSpeed)
					{
						double speed = hexToInt(line.subSequence(10, 12).toString());
						val1 = speed;
						if (speedUnit==1)
						{
							val1 = speed * 0.62137;
						}
						data = twoDecimals.format(val1).replace(",", " ") + "km/h";
						if(speedUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "mph";
						}
						lastSpeed = speed;
						if(lastState > 0) updateTimer();
						sensorValue2 = "Speed: " + data;

						showNotification("850 OBD-II", "Click to return", sensorValue2);

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBISPEED"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBISPEED"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiRpm)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 32d;
						data = twoDecimals.format(val1).replace(",", " ") + "RPM";
						sensorValue1 = "Engine: "  + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIRPM"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIRPM"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiTemp)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) - 40d;
						if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

						if(tempUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
						}
						sensorValue3 = "ECT: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITEMP"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITEMP"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFuel1)
					{
						val1 = hexToInt(line.subSequence(16, 18).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}

						sensorValue4 = "Fuel1: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFuel2)
					{
						val1 = hexToInt(line.subSequence(18, 20).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						sensorValue5 = "Fuel2: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCombiFlag1)
					{
						data = line.subSequence(20, 22).toString();

						if(data.equals("73")) data = "Engine = ON";
						if(data.equals("7C")) data = "Engine = OFF";
						if(data.equals("7B")) data = "Engine = ON, Service Light = ON";
						if(data.equals("7F")) data = "Engine = ON, Service Light = ON, Low Fuel Light = ON";

						sensorValue6 = "Flags: " + data;
					}

					if(showCombiTotal)
					{
						String r2 = line.subSequence(32, 34).toString();
						String r4 = line.subSequence(34, 36).toString() + r2;

						int tenths = hexToInt(r4) * 10;
						val1 = hexToInt(r4) * 16;
						if(speedUnit==1)
						{
							val1 = tenths;
						}
						sensorValue8 = "Total: " + twoDecimals.format(val1).replace(",", " ");

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}
				if(line.contains("841351E544") && line.substring(line.indexOf("841351E544")).length() >= 14)
				{
					val1 = hexToInt(line.substring(line.indexOf("841351E544"), line.length()).subSequence(10, 12).toString());

					if(tempUnit==1)
					{
						val1 = val1 * 1.8 + 32.0;
					}

					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
					}

					sensorValue9 = "Oil Temp.: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("7AECT"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("7AECT"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE501") && line.substring(line.indexOf("85136EE501")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE501"), line.length());

					data = "Shifter: " + line.subSequence(10, 12).toString();

					if(data.contains("04")) data = "Shifter: Undefined R-Position";
					if(data.contains("05")) data = "Shifter: N";
					if(data.contains("06")) data = "Shifter: D";
					if(data.contains("07")) data = "Shifter: Undefined D-Position";
					if(data.contains("09")) data = "Shifter: P";
					if(data.contains("0A")) data = "Shifter: L";
					if(data.contains("0B")) data = "Shifter: Undefined L-Position";
					if(data.contains("0C")) data = "Shifter: R";
					if(data.contains("0D")) data = "Shifter: Undefined R-Position";
					if(data.contains("0F")) data = "Shifter: 3";

					sensorValue1 = data;
					listAdapter.notifyDataSetChanged();
				}

				if(line.contains("85136EE505") && line.substring(line.indexOf("85136EE505")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE505"), line.length());
					String posByte = line.subSequence(12, 14).toString();
					String dasByte = line.subSequence(10, 12).toString();
					int val3 = hexToInt(posByte);
					int val4 = hexToInt(dasByte);

					if (e6Mode)
					{
						if (posByte.equals("00"))
							sensorValue2 = "MSEL POS: ECONOMY";
						else if (posByte.equals("01"))
							sensorValue2 = "MSEL POS: SPORT";
						else if (posByte.equals("02"))
							sensorValue2 = "MSEL POS: WINTER (!)";
						else
							sensorValue2 = "MSEL POS: " + posByte + " ERROR?";
						listAdapter.notifyDataSetChanged();
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("E6Mode"))
							{
								updateChart(val3, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("E6Mode"))
							{
								updateChart(val3, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if (e6Mode2)
					{
						int posval;
						int lastThreeBits = val4 & 7;

						if(lastThreeBits == 0)
						{
							sensorValue3 = "MODE 2: ECONOMY";
							posval = 1;
						}
						else if(lastThreeBits == 1)
						{
							sensorValue3 = "MODE 2: SPORT";
							posval = 2;
						}
						else if(lastThreeBits == 2)
						{
							sensorValue3 = "MODE 2: WINTER (!)";
							posval = 3;
						}
						else
						{
							sensorValue3 = "MODE 2: ERROR";
							posval = 0;
						}
						listAdapter.notifyDataSetChanged();
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("E6Mode2"))
							{
								updateChart(posval, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("E6Mode2"))
							{
								updateChart(posval, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("85136EE572") && line.substring(line.indexOf("85136EE572")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE572"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int gearValue = hexToInt(fuel);
					fuelLevel = line.subSequence(12, 14).toString();

					if(fuel.equals("00")) fuel = "R";
					if(fuel.equals("01")) fuel = "1";
					if(fuel.equals("02")) fuel = "2";
					if(fuel.equals("03")) fuel = "3";
					if(fuel.equals("04")) fuel = "4";
					if(fuel.equals("11")) fuel = "1";
					if(fuel.equals("12")) fuel = "2L";
					if(fuel.equals("13")) fuel = "3L";
					if(fuel.equals("14")) fuel = "4L";

					if(fuelLevel.equals("00")) fuelLevel = "R";
					if(fuelLevel.equals("01")) fuelLevel = "1";
					if(fuelLevel.equals("02")) fuelLevel = "2";
					if(fuelLevel.equals("03")) fuelLevel = "3";
					if(fuelLevel.equals("04")) fuelLevel = "4";
					if(fuelLevel.equals("11")) fuelLevel = "1";
					if(fuelLevel.equals("12")) fuelLevel = "2L";
					if(fuelLevel.equals("13")) fuelLevel = "3L";
					if(fuelLevel.equals("14")) fuelLevel = "4L";

					if(fuel.equals(fuelLevel))
					{
						sensorValue4 = "Gear: " + fuel;
					} else {
						sensorValue4 = "Gear: " + fuel + " -> " + fuelLevel;
					}

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Gear"))
						{
							updateChart(gearValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Gear"))
						{
							updateChart(gearValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE541") && line.substring(line.indexOf("84136EE541")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE541"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int dashValue = hexToInt(fuel);

					if(fuel.equals("00")) fuel = "Arrow Light: OFF";
					if(fuel.equals("01")) fuel = "Arrow Light: WARNING!";

					sensorValue5 = fuel;
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Dash"))
						{
							updateChart(dashValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Dash"))
						{
							updateChart(dashValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE503") && line.substring(line.indexOf("85136EE503")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE503"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "RPM";
					sensorValue6 = "Engine: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6RPME"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6RPME"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE510") && line.substring(line.indexOf("85136EE510")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE510"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "RPM";
					sensorValue7 = "Gearbox: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6RPM"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6RPM"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("87136EE50C") && line.substring(line.indexOf("87136EE50C")).length() >= 20)
				{
					line = line.substring(line.indexOf("87136EE50C"), line.length());

					val1 = hexToInt(line.subSequence(16, 18).toString()) - 10d;

					if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
					}
					sensorValue8 = "ATF: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6ATF"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6ATF"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE512") && line.substring(line.indexOf("85136EE512")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE512"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString()) / 1023d * 100d;

					data = twoDecimals.format(val1).replace(",", " ") + "km/h";
					if(speedUnit==1)
					{
						val1 *= 0.62137;
						data = twoDecimals.format(val1).replace(",", " ") + "mph";
					}
					sensorValue9 = "Vehicle Speed: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6A04"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6A04"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("86136EE50B") && line.substring(line.indexOf("86136EE50B")).length() >= 18)
				{
					line = line.substring(line.indexOf("86136EE50B"), line.length());

					fuel = line.subSequence(12, 14).toString();
					fuelLevel = line.subSequence(14, 16).toString();

					val1 = hexToInt(fuelLevel + fuel) * 0.0003908;

					data = twoDecimals.format(val1).replace(",", " ") + "V";

					sensorValue10 = "Battery: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6V"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6V"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE50F") && line.substring(line.indexOf("85136EE50F")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50F"), line.length());

					val1 = hexToInt(line.subSequence(10, 12).toString() + line.subSequence(12, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "ms";

					sensorValue11 = "Engine Torque: " + data;

					listAdapter.notifyDataSetChanged();

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6TQ"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6TQ"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE50E") && line.substring(line.indexOf("85136EE50E")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50E"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString()) * 0.0061;

					data = twoDecimals.format(val1).replace(",", " ") + "V";

					sensorValue12 = "TPS: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Throttle"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Throttle"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE570") && line.substring(line.indexOf("84136EE570")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE570"), line.length());

					fuel = line.subSequence(10, 12).toString();

					if(fuel.equals("00")) fuel = "PROG: Normal Mode";
					else if(fuel.equals("01")) fuel = "PROG: Emergency Mode 1";
					else if(fuel.equals("02")) fuel = "PROG: Emergency Mode 2";
					else if(fuel.equals("03")) fuel = "PROG: Emergency Mode 3";
					else if(fuel.equals("04")) fuel = "PROG: Limp Home Mode";
					else fuel = "PROG: Gear Selector faulty";

					sensorValue13 = fuel;
				}
				if(line.contains("84136EE506") && line.substring(line.indexOf("84136EE506")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE506"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue14 = "Solenoid S1: OFF";
					}
					else
					{
						sensorValue14 = "Solenoid S1: ON";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6S1status"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6S1status"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE507") && line.substring(line.indexOf("84136EE507")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE507"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue15 = "Solenoid S2: OFF";
					}
					else
					{
						sensorValue15 = "Solenoid S2: ON";
					}

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6S2status"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6S2status"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE508") && line.substring(line.indexOf("84136EE508")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE508"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue16 = "Solenoid SL: OFF";
					}
					else
					{
						sensorValue16 = "Solenoid SL: ON";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6SLstatus"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6SLstatus"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE50D") && line.substring(line.indexOf("85136EE50D")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50D"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					val1 = val1 * 0.0054;

					data = twoDecimals.format(val1).replace(",", " ") + "A";

					sensorValue17 = "STH Current: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6STHcurr"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6STHcurr"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE548") && line.substring(line.indexOf("84136EE548")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE548"), line.length());

					val1 = hexToInt(line.subSequence(10, 12).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "%";

					sensorValue18 = "STH Control: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6STHctrl"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6STHctrl"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE502") && line.substring(line.indexOf("85136EE502")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE502"), line.length());

					fuel = line.subSequence(10, 12).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue19 = "Brake Switch: OFF";
					else sensorValue19 = "Brake Switch: ON";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6brakesw"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6brakesw"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE504") && line.substring(line.indexOf("85136EE504")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE504"), line.length());

					fuel = line.subSequence(10, 12).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue20 = "Kickdown Switch: OFF";
					else sensorValue20 = "Kickdown Switch: ON";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6kdsw"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6kdsw"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE504") && line.substring(line.indexOf("85136EE504")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE504"), line.length());

					fuel = line.subSequence(12, 14).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue21 = "Kickdown: NO";
					else sensorValue21 = "Kickdown: YES";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6kd"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6kd"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE542") && line.substring(line.indexOf("84136EE542")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE542"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Idle Compensation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Idle Compensation: " + "R/D/3/L";
					}
					sensorValue22 = bit == 1 ? text + "P/N" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E642"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E642"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE543") && line.substring(line.indexOf("84136EE543")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE543"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Solenoid S1 Activation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Solenoid S1 Activation: " + "OFF";
					}
					sensorValue23 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E643"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E643"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE544") && line.substring(line.indexOf("84136EE544")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE544"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Solenoid S2 Activation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Solenoid S2 Activation: " + "OFF";
					}
					sensorValue24 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E644"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E644"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE545") && line.substring(line.indexOf("85136EE545")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE545"), line.length());

					int status = hexToInt(line.subSequence(10, 14).toString());
					String text = "Solenoid SL Activation: ";
					if(status == 100)
					{
						text = "Solenoid SL Activation: " + "OFF";
					}
					if(status == 900) text = text + "PULSED";
					if(status == 1001) text = text + "ON";
					if(status == 0) text = text + "OFF";
					if(status == 120) text = text + "PULSED";
					sensorValue25 = status == 1000 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E645"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E645"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE546") && line.substring(line.indexOf("84136EE546")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE546"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Torque Reduction (TCT): ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Torque Reduction (TCT): " + "OFF";
					}
					sensorValue26 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E646"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E646"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE547") && line.substring(line.indexOf("84136EE547")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE547"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Torque Reduction TC1/2: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Torque Reduction TC1/2: " + "OFF";
					}
					sensorValue27 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E647"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E647"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("861358E502") && line.substring(line.indexOf("861358E502")).length() >= 18)
				{
					line = line.substring(line.indexOf("861358E502"), line.length());

					if(backupPowerReserveFlag)
					{
						val1 = hexToInt(line.subSequence(10, 12).toString()) * 1d;

						data = twoDecimals.format(val1).replace(",", " ") + "V";

						sensorValue5 = "Reserve: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(batteryVolt)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 0.18935d;
						data = twoDecimals.format(val1).replace(",", " ") + "V";

						sensorValue2 = "Battery: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(acdc)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) * 0.0858d;
						data = twoDecimals.format(val1).replace(",", " ") + "V";
						sensorValue1 = "Alternator D+: " + data;
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ACDC"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ACDC"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("851358E503") && line.substring(line.indexOf("851358E503")).length() >= 16)
				{
					line = line.substring(line.indexOf("851358E503"), line.length());

					fuel = line.subSequence(10, 14).toString();

					if(fuel.equals("0000")) sensorValue3 = "Crash: No";
					else sensorValue3 = "Crash: Yes";
				}

				if(line.contains("851358E504") && line.substring(line.indexOf("851358E504")).length() >= 16)
				{
					line = line.substring(line.indexOf("851358E504"), line.length());

					fuel = line.subSequence(10, 12).toString();
					fuelLevel = line.subSequence(12, 14).toString();

					fuelLevel = fuelLevel + fuel;

					int minutes = hexToInt(fuelLevel) / 15;

					if(fuelLevel.equals("FFFF"))
					{
						sensorValue4 = "F.Clock: > 4 200min";
					} else {
						sensorValue4 = "F.Clock: " + twoDecimals.format(minutes).replace(",", " ") + "min";
					}
				}

				if(line.contains("8F1301E501") && line.substring(line.indexOf("8F1301E501")).length() >= 36)
				{
					String wheels = line.substring(line.indexOf("8F1301E501"), line.length());

					fuel = wheels.subSequence(10, 14).toString();
					double rxFL = hexToInt(fuel) * 0.01d;
					double rawFL = hexToInt(fuel) * 0.01d;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					double rxFR = hexToInt(wheels.subSequence(14, 18).toString()) * 0.01d;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					double rxLL = hexToInt(wheels.subSequence(18, 22).toString()) * 0.01d;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					double rxLR = hexToInt(wheels.subSequence(22, 26).toString()) * 0.01d;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					if(showWheel1)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rawFL - 0.6;
					if(lastState > 0) updateTimer();
				}

				if(line.contains("8E1301E501") && line.substring(line.indexOf("8E1301E501")).length() >= 34)
				{
					String wheels = line.substring(line.indexOf("8E1301E501"), line.length());

					// each wheel: low byte in 1/16 steps (rounded to 0.01), high byte in steps of 16
					String low = wheels.subSequence(10, 12).toString();
					String high = wheels.subSequence(12, 14).toString();
					double fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxFL = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					low = wheels.subSequence(14, 16).toString();
					high = wheels.subSequence(16, 18).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxFR = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					low = wheels.subSequence(18, 20).toString();
					high = wheels.subSequence(20, 22).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxLL = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					low = wheels.subSequence(22, 24).toString();
					high = wheels.subSequence(24, 26).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxLR = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					if(showWheel1)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rxFL - 2.0;
					if(lastState > 0) updateTimer();
				}

				if(line.contains("921301E507") && line.substring(line.indexOf("921301E507")).length() >= 42)
				{
					line = line.substring(line.indexOf("921301E507"), line.length());

					fuel = line.subSequence(10, 14).toString();
					double rxFL = hexToInt(fuel) * 0.01d;
					double rawFL = hexToInt(fuel) * 0.01d;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					double rxFR = hexToInt(line.subSequence(14, 18).toString()) * 0.01d;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					double rxLL = hexToInt(line.subSequence(18, 22).toString()) * 0.01d;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					double rxLR = hexToInt(line.subSequence(22, 26).toString()) * 0.01d;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					// acceleration bytes are signed
					String accelHex1 = line.subSequence(26, 28).toString();
					byte accel1 = (byte) hexToInt(accelHex1);
					String accelText1 = String.valueOf(twoDecimals.format(accel1 * 0.01).replace(",", " "));

					String accelHex2 = line.subSequence(28, 30).toString();
					byte accel2 = (byte) hexToInt(accelHex2);
					String accelText2 = String.valueOf(twoDecimals.format(accel2 * 0.01).replace(",", " "));

					String accelText3 = String.valueOf(twoDecimals.format((byte) hexToInt(line.subSequence(30, 32).toString()) * 0.01).replace(",", " "));
					String accelText4 = String.valueOf(twoDecimals.format((byte) hexToInt(line.subSequence(32, 34).toString()) * 0.01).replace(",", " "));

					if(showWheel1 && !showGravity)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2 && !showGravity)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3 && !showGravity)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4 && !showGravity)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel1 && showGravity)
					{
						sensorValue1 = rFL + " km/h\n" + accelText1 + "g\n" + accelHex1;
						if (speedUnit==1) sensorValue1 = rFL + " mph\n" + accelText1 + "g\n" + accelHex1;
					}
					if(showWheel2 && showGravity)
					{
						sensorValue2 = rFR + " km/h\n" + accelText2 + "g\n" + accelHex2;
						if (speedUnit==1) sensorValue2 = rFR + " mph\n" + accelText2 + "g\n" + accelHex2;
					}
					if(showWheel3 && showGravity)
					{
						sensorValue3 = rLL + " km/h\n" + accelText3 + "g";
						if (speedUnit==1) sensorValue3 = rLL + " mph\n" + accelText3 + "g";
					}
					if(showWheel4 && showGravity)
					{
						sensorValue4 = rLR + " km/h\n" + accelText4 + "g";
						if (speedUnit==1) sensorValue4 = rLR + " mph\n" + accelText4 + "g";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("ABSGRAVITY"))
						{
							updateChart(accel1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("ABSGRAVITY"))
						{
							updateChart(accel2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rawFL - 0.6;
					if(lastState > 0) updateTimer();
				}

				if(line.contains("841301E509") && line.substring(line.indexOf("841301E509")).length() >= 14)
				{
					line = line.substring(line.indexOf("841301E509"), line.length());

					fuel = line.subSequence(10, 12).toString();

					if(fuel.equals("00")) fuel = "Brake Switch: Off\n&EBD: Off";
					if(fuel.equals("04")) fuel = "Brake Switch: On\n&EBD: Off";
					if(fuel.equals("20")) fuel = "Brake Switch: Off\n&EBD: On";
					if(fuel.equals("24")) fuel = "Brake Switch: On\n&EBD: On";

					if(absBrakeLight)
					{
						sensorValue5 = fuel.replaceAll("&", "");
					}
				}

				if(line.contains("841301E510") && line.substring(line.indexOf("841301E510")).length() >= 14)
				{
					line = line.substring(line.indexOf("841301E510"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int lightValue = hexToInt(fuel);

					if(fuel.equals("00")) fuel = "ABS Light: Off";
					if(fuel.equals("01")) fuel = "ABS Light: On";

					if(absBrakeLight)
					{
						sensorValue6 = fuel;
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSBRAKELIGHT"))
							{
								updateChart(lightValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSBRAKELIGHT"))
							{
								updateChart(lightValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(protocolId == 3)
				{
					logLine = logLine + data2 + "\n";
				}

				if(protocolId == 9)
				{
					if(line.contains("841341E501") && line.substring(line.indexOf("841341E501")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E501"), line.length());
						int relays = hexToInt(line.subSequence(10, 12).toString());
						int relay1 = relays & 1;
						if(relay1 == 0) sensorValue1 = "Relay 1: OFF";
						if(relay1 == 1) sensorValue1 = "Relay 1: ON";
						int relay2 = relays & 2;
						if(relay2 == 0) sensorValue2 = "Relay 2: OFF";
						if(relay2 == 2) sensorValue2 = "Relay 2: ON";
					}
					if(line.contains("841341E504") && line.substring(line.indexOf("841341E504")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E504"), line.length());
						line.subSequence(10, 12).toString();
						String keyByte = line.subSequence(10, 12).toString();
						String frequency = line.subSequence(11, 12).toString();
						int keyNumber = (hexToInt(keyByte) & 0xf0) >> 4;
						if(frequency.equals("3")) sensorValue7 = "Frequency: LOW";
						if(frequency.equals("4")) sensorValue7 = "Frequency: LOW";
						if(frequency.equals("5")) sensorValue7 = "Frequency: MIDDLE";
						if(frequency.equals("6")) sensorValue7 = "Frequency: HIGH";
						if(frequency.equals("7")) sensorValue7 = "Frequency: NONE";
						if(keyNumber == 1) sensorValue11 = "KEY NO.: Not Registered";
						if(keyNumber == 2) sensorValue11 = "KEY NO.: 1";
						if(keyNumber == 4) sensorValue11 = "KEY NO.: 2";
						if(keyNumber == 6) sensorValue11 = "KEY NO.: 3";
						if(keyNumber == 8) sensorValue11 = "KEY NO.: 4";
						if(keyNumber == 10) sensorValue11 = "KEY NO.: 5";
						if(keyNumber == 12) sensorValue11 = "KEY NO.: 6";
					}
					if(line.contains("841341E507") && line.substring(line.indexOf("841341E507")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E507"), line.length());
						int status = hexToInt(line.subSequence(10, 12).toString());
						int blank = status & 0x10;
						String ecmState;
						if(blank == 0)
						{
							ecmState = "ECM HAS IMMO CODE\n";
						}
						else
						{
							ecmState = "";
						}
						if(blank == 16) ecmState = "ECM IS BLANK\n";
						int request = status & 1;
						if(request == 0) sensorValue3 = ecmState + "QUEST.REC: NO";
						if(request == 1) sensorValue3 = ecmState + "QUEST.REC: YES";
						int positive = status & 2;
						if(positive == 0) sensorValue4 = "RESPONSE: NONE";
						if((status & 4) == 4) sensorValue4 = "RESPONSE: NEGATIVE";
						if(positive == 2) sensorValue4 = "RESPONSE: POSITIVE";
					}
					if(line.contains("841341E508") && line.substring(line.indexOf("841341E508")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E508"), line.length());
						sensorValue6 = "Security Timer: " + Integer.toString(hexToInt(line.subSequence(10, 12).toString()) * 10) + " Seconds";
					}
					if(line.contains("841341E505") && line.substring(line.indexOf("841341E505")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E505"), line.length());
						String keyByte = line.subSequence(10, 12).toString();
						String keyBits = toBinary8Bits(keyByte);
						keyBits.subSequence(0, 1).toString();
						keyBits.subSequence(1, 2).toString();
						keyBits.subSequence(2, 3).toString();
						keyBits.subSequence(3, 4).toString();
						keyBits.subSequence(4, 5).toString();
						keyBits.subSequence(5, 6).toString();
						keyBits.subSequence(6, 7).toString();
						keyBits.subSequence(7, 8).toString();
						Character character = line.charAt(10);
						if("01234567".contains(character.toString())) sensorValue9 = "Key Code: OK";
						if("89ABCDEF".contains(character.toString())) sensorValue9 = "Key Code: FAIL";
						if("0123456789CD".contains(character.toString())) sensorValue8 = "Transponder Com: YES";
						if("ABEF".contains(character.toString())) sensorValue8 = "Transponder Com: NO";
						if(keyByte.equals("00"))
						{
							sensorValue8 = "Transponder Com: NO";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyByte.equals("30"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: OK";
						}
						if(keyByte.equals("38"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyByte.equals("3C"))
						{
							sensorValue8 = "Transponder Com: NO";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyBits.equals("00111000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL - NOT IN MEMORY";
						}
						if(keyBits.equals("00110000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL - NOT IN MEMORY";
						}
						if(keyBits.equals("00000100"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyBits.equals("00000000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: OK";
						}
						hexToInt(line.subSequence(10, 12).toString());
					}
					if(line.contains("871341E506") && line.substring(line.indexOf("871341E506")).length() >= 20)
					{
						line = line.substring(line.indexOf("871341E506"), line.length());
						line.subSequence(10, 18).toString();
					}
					if(line.contains("851341E509") && line.substring(line.indexOf("851341E509")).length() >= 16)
					{
						line = line.substring(line.indexOf("851341E509"), line.length());
						sensorValue12 = "IGN.CNT: " + Integer.toString(hexToInt(line.subSequence(10, 14).toString()) * 10) + " times";
					}
					if(line.contains("851341F902") && line.substring(line.indexOf("851341F902")).length() >= 16)
					{
						String engineCode = line.substring(line.indexOf("851341F902"), line.length()).subSequence(10, 12).toString();
						sensorValue5 = "ENGINE: " + (engineCode.contains("51") ? "51 B5252S" : engineCode);
					}
					if(line.contains("841341E512") && line.substring(line.indexOf("841341E512")).length() >= 14)
					{
						sensorValue13 = "IMMO PROG: " + (line.substring(line.indexOf("841341E512"), line.length())
								.subSequence(10, 12).toString().contains("06") ? "NORM" : "NOT NORM");
					}
				}
				if(protocolId == 10) decodeFrame5(line);
				if(protocolId == 11) parseFrame(line);
				if(protocolId == 20) parseResponse2(line);
				if(protocolId == 21) decodeFrame3(line);
				if(protocolId == 22) parseTcmResponse(line);
				if(protocolId == 23) decodeFrame(line);
				if(protocolId == 24) decodeFrame4(line);

				if(protocolId != 3 && dataMode == 6)
				{
					refreshDisplay();
				}
				adapterReady = false;
				if(commandIndex >= 0 && !paused && !connecting)
				{
					if (pidGroupCount == 0)
					{
						elapsedTime = System.currentTimeMillis();
						pidGroupCount = 1;
					}
					if(lastResponse.equals("ATE1"))
					{
						scheduleWatchdog(3);
						return;
					}
					if(lastResponse.equals("ATPC"))
					{
						scheduleWatchdog(2);
						return;
					}
					if(lastResponse.contains("ATIIA"))
					{
						scheduleWatchdog(4);
						return;
					}
					if(lastResponse.contains("ATWM 84 40 13 B2") && !dataReady)
					{
						dataReady = true;
						scheduleWatchdog(8);
						return;
					}
					if(customStepMode)
					{
						scheduleNext();
						return;
					}
					if(commandIndex <= commands.length - 1)
					{
						commandIndex++;
					}
					sendNextCommand();
					scheduleWatchdog(0);
				}
			}
			else
			{
				if(!connecting)
				{
					scheduleWatchdog(2);
				}
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			StringWriter sw = new StringWriter();

			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();

			String exc = exceptionAsString.subSequence(exceptionAsString.indexOf("\tat ") + 4, exceptionAsString.indexOf("\tat ",exceptionAsString.indexOf("\tat ") + 1)).toString();
			exc.replaceAll("\t","").replaceAll("\n","").replaceAll("\r","");
			Logger.log();
			new StringBuilder().append("obdtool: ").append(exc);
			AlertDialog.Builder b = new AlertDialog.Builder(context);
			b.setTitle("Error");
			b.setMessage(exc + "\n\n Send report via settings menu.");
			b.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}});
			AlertDialog al = b.create();
			al.show();
			if(dataRunning)
			{
				DataLogger.writeLog("ERROR [LD 2]:" + e.getMessage() + exceptionAsString + "\n" + lastResponse + " >> " + statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 8, logTag);
			}
		}
	}
    public int retryCounter;
    public long lastUpdate;
    public ScrollView footerBodyScroll;
    public boolean doorStatusEnabled;
    public boolean acPresEnabled;
    public boolean airbagEnabled;
    public MenuItem refreshItem;
    public boolean cruiseOnOffEnabled;
    public boolean acCompressorEnabled;
    public boolean acRelayEnabled;
    public Runnable pollRunnable;
    public boolean fuseBoxConnected;
    public boolean immobEnabled;
    public String macTmp;
    public int valueIndex;
    // arraylists
    public ArrayList frameBuffer;

    public final void scheduleNext() {
        Logger.log();
        scheduleWatchdog(0);
        // fastRefresh must be set before this runs, since unboxing a null Boolean throws. The
        // delay is 20 ms when it is true and 250 ms otherwise.
        int delay = Boolean.valueOf(fastRefresh).booleanValue() ? 20 : 250;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                LiveData.adapterReady = false;
                // A negative counter or a pause ends the chain here, because nothing else
                // reschedules it.
                if (LiveData.getErrorCode() >= 0 && !LiveData.paused) {
                    // The counter stops growing once it reaches commands.length; with 5 commands
                    // it climbs to 5 and then stays at 5.
                    if (LiveData.getErrorCode() <= commands.length - 1) {
                        setCommandIndex(LiveData.getErrorCode() + 1);
                    }
                    sendNextCommand();
                }
            }
        }, (long) delay);
    }

    public final void showNotification(String s1, String s2, String s3) {

        // Create an Intent to launch an Activity

        Intent intent = new Intent(this, LiveData.class);
        // 0x24000000 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP, so tapping the
        // notification returns to the existing LiveData instead of stacking a new copy.
        intent.setFlags(0x24000000);
        // Android 12 and later reject a PendingIntent that does not state its mutability
        // explicitly.
        PendingIntent localPendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_MUTABLE);


        // Set the info for the views that show in the notification panel.

        String DefaultStr = "";

        // An empty third text falls back to "Info"; a null one throws.
        if (s3.equals(DefaultStr)) s3 = "Info";

        NotificationHelper.Builder mBuilder = new NotificationHelper.Builder(this.context, "850OBDII")

                .setAutoCancel(false)

                .setWhen(System.currentTimeMillis())

                .setSound(null, 0)

                .setSmallIcon(R.mipmap.icon)
                .setTicker(s1)
                .setContentTitle(s1) // the status text
                .setContentText(s2) // the context text

                .setLights(Color.RED, 200, 200)
                .setContentIntent(localPendingIntent)
                .setContentInfo(s3);


        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each call replace the previous notification rather than add
        // another.
        notificationManager.notify(1, mBuilder.build());


    }

    /**
     * graphint 1 or 2 selects both the pidIndexes slot and the drawing area. Any other value
     * updates neither.
     */
    public final void showGraphItemDialog(final int graphint) {

        AlertDialog.Builder dialogb = new AlertDialog.Builder(this);
        dialogb.setIcon(R.mipmap.icon);

        final View dialogView1 = this.getLayoutInflater().inflate(R.layout.dialog_graphitems, null);

        TextView TextView1 = dialogView1.findViewById(R.id.title_textView);

        if (graphint == 1) {
            TextView1.setText("Item list for Graph 1");
        }
        if (graphint == 2) {
            TextView1.setText("Item list for Graph 2");
        }

        Button onButtonStartStop = dialogView1.findViewById(R.id.startstop_button);

        LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

        try {
            // Load failures are only printed, and the dialog is then built from whatever
            // frameBuffer and pidTable already hold.
            loadPrefItems();
        } catch (XmlPullParserException |
                 IOException e) {
            e.printStackTrace();
        }

        String[] pidFrame2 = (String[]) this.frameBuffer.toArray(new String[0]);
        Logger.log();

        // This requires pidTable to have at least one row.
        Object h = ((ArrayList) pidTable.get(0)).get(0);
        String s = String.valueOf(h);

        final RadioGroup boxes = new RadioGroup(this.context);

        for (int i = 0; i < pidFrame2.length; i++) {
            RadioButton RadioButton1 = new RadioButton(this.context);
            RadioButton1.setText(pidFrame2[i]);
            // Each radio id is its row index, so checkedId is used directly as a pidTable index.
            // frameBuffer and pidTable must list the same items in the same order.
            RadioButton1.setId(i);
            boxes.addView(RadioButton1);
        }

        Box1.addView(boxes);

        dialogb.setView(dialogView1);
        final AlertDialog dialog = dialogb.create();
        dialog.show();

// Value changed listener for radio buttons
        boxes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                Logger.log();
                // In each pidTable row, column 1 is the preference key and column 0 is the value
                // passed to drawGraph.
                String CheckedID = String.valueOf(checkedId) + " " + String.valueOf((((ArrayList) pidTable.get(checkedId)).get(1)));
                // pidIndexes holds row indexes as strings: slot 0 for graph 1 and slot 1 for graph
                // 2.
                if (graphint == 1) pidIndexes.set(0, String.valueOf(checkedId));
                if (graphint == 2) pidIndexes.set(1, String.valueOf(checkedId));

// Turn Off Graph
                String[] pidFrame2 = (String[]) frameBuffer.toArray(new String[0]);
                // Every item's key is cleared first and then only the two graphed items are set.
                // Afterwards exactly the graphed items are enabled, or one if both graphs use the
                // same row.
                for (int i = 0; i < pidFrame2.length; i++) {
                    String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, false).apply();
                }
// Set Selected Graph ON
                String k = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);

                String l = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

                // apply() updates the in-memory preferences at once, so the reload below already
                // sees these values even though the disk write is still pending.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(k, true).apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(l, true).apply();

//Reload Preferrence
                resetSensorValues();
                loadPreferences();
                updateLabels();

//build the command list
                buildCommandList();

                Logger.log();
                String m = "Graph1: " + (String) pidIndexes.get(0) + " # Graph2: " + (String) pidIndexes.get(1);
                Logger.log();
                m = "Graph Boolean: " + isConnectionAlive();

                drawGraph(String.valueOf((((ArrayList) pidTable.get(checkedId)).get(0))), graphint);

                dialog.dismiss();

            }

        });


        onButtonStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public final void showItemListDialog() {

        AlertDialog.Builder dialogb = new AlertDialog.Builder(this);
        dialogb.setIcon(R.mipmap.icon);
        final View dialogView1 = this.getLayoutInflater().inflate(R.layout.dialog_graphitems, null);

        TextView TextView1 = dialogView1.findViewById(R.id.title_textView);
        TextView InfoTextView1 = dialogView1.findViewById(R.id.info_textView);

        TextView1.setText("Item list");
        InfoTextView1.setText("Select item(s)");

        Button onButtonStartStop = dialogView1.findViewById(R.id.startstop_button);


        //Add Done button
        Button onButton = new Button(this.context);
        onButton.setText("Done");
        onButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        onButton.setId(1010);
        //Add CheckBox here Toggle All Buttons
        CheckBox toggleButton1 = new CheckBox(this.context);
        toggleButton1.setText("Toggle all");
        toggleButton1.setPadding(0, 0, 100, 0);
        toggleButton1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        toggleButton1.setId(1011);
        LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);
        LinearLayout BorRow = dialogView1.findViewById(R.id.buttonrow);

        try {
            loadPrefItems();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] pidFrame2 = (String[]) this.frameBuffer.toArray(new String[0]);

        Logger.log();

        Object h = ((ArrayList) pidTable.get(0)).get(2);
        String s = String.valueOf(h);

        for (int i = 0; i < pidFrame2.length; i++) {
            CheckBox Cb = new CheckBox(this.context);
            Cb.setText(pidFrame2[i]);
            Cb.setId(i);
            Box1.addView(Cb);

            // Items with no saved preference default to true, so they show as checked.
            boolean getPref = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(((String) ((ArrayList) pidTable.get(i)).get(1)), true);
            if (getPref == true) {

                Cb.setChecked(true);

            }

        }
// Add Buttons
        BorRow.addView(onButton, 2);
        BorRow.addView(toggleButton1, 1);
// Set View


        dialogb.setView(dialogView1);
        final AlertDialog dialog = dialogb.create();
        dialog.show();


// Toggle all buttons
        toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

                // Toggling changes only the boxes in the dialog; nothing is saved until Done is
                // pressed.
                if (isChecked) {
                    int count = Box1.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = Box1.getChildAt(i);
                        if (child instanceof CheckBox) {
                            ((CheckBox) child).setChecked(true);

                        }
                    }
                }
                if (isChecked == false) {
                    int count = Box1.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = Box1.getChildAt(i);
                        if (child instanceof CheckBox) {
                            ((CheckBox) child).setChecked(false);
                        }
                    }
                }
            }
        });


        onButtonStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        onButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

                // store the checked state of every item
                int count = Box1.getChildCount();
                // Child position i is used as the pidTable row. This holds only while Box1
                // contains nothing but the item checkboxes, in the order they were added.
                for (int i = 0; i < count; i++) {
                    View CB = Box1.getChildAt(i);
                    if (CB instanceof CheckBox) {
                        final CheckBox Cb = (CheckBox) CB;
                        if (Cb.isChecked()) {
                            String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, true).apply();
                            Logger.log();
                            String m = "ON: " + ((ArrayList) pidTable.get(i)).get(1);
                        }

                        if (Cb.isChecked() == false) {
                            String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, false).apply();
                            Logger.log();
                            String m = "OFF: " + ((ArrayList) pidTable.get(i)).get(1);

                        }


                    }
                }


                // While the init step is 6, the view is refreshed and the step is set back to 6
                // after the command list is rebuilt. The menu state is not touched in this case.
                if (getInitStep() == 6) {
                    resetSensorValues();
                    loadPreferences();
                    updateLabels();
                    refreshDisplay();
                    buildCommandList();

                    setDataMode(6);

                    dialog.dismiss();
                    return;
                }


                resetSensorValues();
                loadPreferences();
                updateLabels();
                refreshDisplay();
                buildCommandList();
                updateMenuState();

                dialog.dismiss();
            }
        });

    }


    public void drawGraph(final String int1, final int graphint1) {
        if (graphint1 == 1) {

            // GET DRAWING AREAS
            chartScroll1 = findViewById(R.id.scrollerh);
            dataScroll = findViewById(R.id.scrollerv);

            chartContainer1 = findViewById(R.id.areafordrawring);
            // The work is posted so the container's size is read after layout; before that, height
            // and width report 0.
            chartContainer1.post(new Runnable() {
                @Override
                public void run() {
                    Logger.log();
                    String testH = "ll Height:" + chartContainer1.getMeasuredHeight() + "\nll Width" + chartContainer1.getMeasuredWidth();
                    float[] ORatios = new float[]{1, 1, 1, 1, 1, 1};
                    String[] TAxis = new String[]{"A", "B", "C"};
                    String[] LAxis = new String[]{"1", "2", "3", "4", "5", "6"};
                    // Init GraphView;

                    GraphView DrawClass1 = new GraphView(context, chartContainer1.getHeight() - 100, chartContainer1.getWidth(), ORatios, int1, LAxis, TAxis, GraphView.defaultMode);
                    int getReadySize = chartContainer1.getWidth();

                    // Old graph views are removed so that a redraw replaces the graph instead of
                    // stacking another.
                    chartContainer1.removeAllViews();
                    chartContainer1.addView(DrawClass1);

                    try {
                        // The width is pinned to the value measured before the graph was added.
                        // Failures are only logged.
                        chartContainer1.getLayoutParams().width = getReadySize;
                        chartContainer1.requestLayout();
                    } catch (Exception e) {
                        Logger.log();
                        String X = "draw class ERROR :" + e;
                    }

                }
            });
        }


        if (graphint1 == 2) {

            // GET DRAWING AREAS
            scrollView = findViewById(R.id.scrollerh2);
            footerBodyScroll = findViewById(R.id.scrollerv2);
            dataLayout = findViewById(R.id.areafordrawring2);
            dataLayout.post(new Runnable() {
                @Override
                public void run() {

                    Logger.log();
                    String testH = "ll2 Height:" + dataLayout.getMeasuredHeight() + "\nll Width" + dataLayout.getMeasuredWidth();

                    float[] ORatios = new float[]{1, 1, 1, 1, 1, 1};
                    String[] TAxis = new String[]{"A", "B", "C"};
                    String[] LAxis = new String[]{"1", "2", "3", "4", "5", "6"};
                    // Init GraphView;

                    GraphView DrawClass1 = new GraphView(context, dataLayout.getHeight() - 100, dataLayout.getWidth(), ORatios, int1, LAxis, TAxis, GraphView.defaultMode);

                    int getReadySize = dataLayout.getWidth();
                    dataLayout.removeAllViews();
                    dataLayout.addView(DrawClass1);

                    try {
                        dataLayout.getLayoutParams().width = getReadySize;
                        dataLayout.requestLayout();
                    } catch (Exception e) {
                        Logger.log();
                        String X = "draw class ERROR :" + e;
                    }

                }
            });

        }


    }

    public final void resetConnection() {
        Logger.log();
        adapterReady = false;
        this.dataBuffer = new StringBuffer("");
        getSharedPreferences("DEVICE", 0).getString("MAC", "Not Found");
        // A reconnect happens only in mode 6 with autoConnect set. Connection state 0 connects;
        // any other state resets the live session.
        if (dataMode == 6 && this.autoConnect) {
            if (this.connectionState == 0) {
                try {
                    this.appCom.connect();
                } catch (Exception e) {
                    Logger.log();

                    StringBuilder sb = new StringBuilder();
                    sb.append("ERROR:\n");
                    sb.append(e);
                    sb.append("\n");
                    sb.append(e.getStackTrace()[0]);
                }
            } else {
                resetLive();
            }
        }
    }

    public void updateMenuState() {
        // For protocol ids 3–5, 8–15 and 21 upward, Stop is disabled. Ids 0 and 7 enable it as
        // "Timer" depending on their flag, and 1 disables it. Ids 2, 6 and 16–20 leave it
        // unchanged.
        if (!(this.protocolId == 3 || this.protocolId == 4 || this.protocolId == 5 || this.protocolId == 8 || this.protocolId == 9 || this.protocolId == 10 || this.protocolId == 11 || this.protocolId == 12 || this.protocolId == 13 || this.protocolId == 14 || this.protocolId == 15 || this.protocolId >= 21)) {
            if (this.protocolId == 0 && !this.showCombiSpeed) {
                this.menuStop.setEnabled(false);
                this.menuStop.setTitle("");
            }
            if (this.protocolId == 0 && this.showCombiSpeed) {
                this.menuStop.setEnabled(true);
                this.menuStop.setTitle("Timer");
            }
            if (this.protocolId == 1) {
                this.menuStop.setTitle("");
                this.menuStop.setEnabled(false);
            }
            if (this.protocolId == 7 && !this.showM4Speed) {
                this.menuStop.setEnabled(false);
                this.menuStop.setTitle("");
            }
            if (this.protocolId == 7 && this.showM4Speed) {
                this.menuStop.setEnabled(true);
                this.menuStop.setTitle("Timer");
            }
        } else {
            this.menuStop.setEnabled(false);
            this.menuStop.setTitle("");
        }
        // This check runs last, so it overrides every choice above.
        if (forwardEnabled) {
            this.connectItem2.setTitle("Item1");
            this.connectItem2.setEnabled(true);
            this.menuStop.setTitle("Item2");
            this.menuStop.setEnabled(true);
        }
    }


    public void onStartButtonClick() {
        Logger.log();
        StringBuilder sb = new StringBuilder();
        sb.append("StartBtn:\nstatus: ");
        sb.append(Integer.toString(dataMode));
        sb.append(" ");
        sb.append(Integer.toString(this.connectionState));
        String testMac = getSharedPreferences("DEVICE", 0).getString("MAC", "Not Found");
        // The code goes on only after an earlier connect or when a MAC is saved; "Not Found" is
        // the default that means no device.
        if (this.connectCounter != 0 || !testMac.equals("Not Found")) {

            // A connect that succeeds returns at once, and only then is graphMode set. If it
            // throws, the code falls through to the notification and start sequence below.
            if (this.connectionState == 0) {
                try {
                    Logger.log();
                    this.appCom.connect();
                    graphMode = true;
                    return;
                } catch (Exception e) {
                    Logger.log();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("ERROR:\n");
                    sb2.append(e);
                    sb2.append("\n");
                    sb2.append(e.getStackTrace()[0]);
                }
            }
            showNotification("850 OBD-II", "Click to return", "");

            // Starting is allowed only from modes 9 and 3. The mode is set to 2 while the protocol
            // dialog is shown; otherwise it goes back to 3 before the init commands are chosen.
            if (dataMode == 9 || dataMode == 3) {

                Logger.log();

                dataMode = 2;
                // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while data is read.
                getWindow().addFlags(128);
                if (this.protocolId == 7) {
                    showProtocolDialog();
                } else {
                    resetSensorValues();
                    dataMode = 3;
                    selectInitCommands();

                }


            }
        } else {
            ToastHelper.show(this.context, "Please Select Device!", 100);

            // With no device known, the user is sent to pick one first.
            startActivity(new Intent(this.context, btdevice.class));
            if (getIntent() != null) {
                getIntent().getExtras();
            }
        }
    }

    /*
     * Statics here are shared by every instance in the process, so state such as dataMode (default 3)
     * and checkedKeys survives a restart of this activity.
     */
    public StringBuffer totalData;
    public boolean selecting;
    public boolean doneScanning;
    public boolean scanning;
    public boolean firstScan;
    public boolean changingEcu;
    public boolean mainScreen;
    public boolean assessing;
    public boolean finished;
    public IntentFilter intentFilter = new IntentFilter("CH1");
    public boolean connected2;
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
                        setArmedState(2);
                    } else {
                        lastResponse = "";
                        statusText = "";
                        getLogBuffer().setLength(0);
                        // Clamp to the last command so the array index stays in range. An empty
                        // commands array still fails here.
                        if (getErrorCode() > commands.length - 1) {
                            setCommandIndex(commands.length - 1);
                        }
                        callSendCommand(LiveData.this, commands[getErrorCode()]);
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
                        setCommandIndex(getErrorCode() + 1);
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
                        setCommandIndex(getErrorCode() + 1);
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
                    callScheduleNext(LiveData.this);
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
                        setCommandIndex(getErrorCode() + 1);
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

    /*
     * This activity holds the live-data selection flags and turns them into command lists. The flags
     * are per instance, while checkedKeys, ecuCommands and the init sets are static and shared.
     */
	  
	  /**
	   * Static. It is set by buildCommandList when dataMode is 6 and is not cleared there.
	   */
	  public static boolean queuedSwapPending = false;
	    

		public boolean mode7Pid0C;

		public boolean brakePedalEnabled;

		public boolean combiOilt;

		public boolean alarmSetEnabled;

		public boolean componentSupplyVoltageFlag;

		public boolean etmPot2;

		public boolean mode22Pid0DValue1;

		public boolean addHeater2Enabled;

		public boolean mode7Pid0D;

		public boolean clutchPedalEnabled;

		public boolean absFrontLeftFlag;

		public boolean mode10Pid71Value10;

		public boolean combustionFanStatusFlag;

		public boolean etmAccPedal;

		public boolean mode22Pid0DValue2;

		public boolean mode24Id004E;

		public boolean mode7Pid0E;

		public boolean mode1Pid72Value5;

		public boolean absFrontRightFlag;

		public boolean mode10Pid71Value11;

		public boolean cpmFuelPumpStat;

		public boolean etmIntakeThr;

		public boolean mode22Pid9E;

		public boolean acRequestEnabled;

		public boolean mode7Pid0F;

		public boolean mode1Pid72Value6;

		public boolean absBackLeftFlag;

		public boolean acButtonFlag;

		public boolean cpmGlowPlugStat;

		public boolean etmIntakeDes;

		public boolean mode22Pid32;

		public boolean mode7Pid10;

		public boolean mode1PidD1;

		public boolean absBackRightFlag;

		public boolean alt29;

		public boolean mode15Pid20;

		public boolean etmAbsLt;

		public boolean mode22Pid08;

		public boolean coolantFanHalfEnabled;

		public boolean mode7Pid11;

		public boolean engineSpeedFlag8;

		public boolean absGravity;

		public boolean cabFan29;

		public boolean mode15Pid21Value1;

		public boolean etmDiff;

		public boolean mode22PidD0;

		public boolean coolantFanFullEnabled;

		public boolean mode7Pid14;

		public boolean coolantTempFlag8;

		public boolean absBrakeLight;

		public boolean damperRecirculationFlag;

		public boolean mode15Pid21Value2;

		public boolean etmDiffMax;

		public boolean mode22PidC0;

		public boolean cruiseOnOffButtonFlag;

		public boolean mode7Pid15;

		public boolean batteryVoltageFlag8;

		public boolean absLamp;

		public boolean mode11Pid0F;

		public boolean driverBeltCurrentEnabled;

		public boolean mode22Pid9B;

		public boolean mode22PidCC;

		public boolean cruiseResumeButtonFlag;

		public boolean mode5Pid01;

		public boolean mode8Pid04;

		public boolean mode11Pid5D;

		public boolean driverBeltFastenedEnabled;

		public boolean mode22Pid0B;

		/* ABS Live Data Flags */
		public boolean abs99A501a;

		public boolean cruiseSetPlusButtonFlag;

		public boolean e6Mode;

		public boolean ectFlag;

		public boolean mode11Pid56;

		public boolean driverBeltDefectEnabled;

		public boolean batteryPowerEnabled;

		public boolean abs99A501b;

		public boolean cruiseSetMinusButtonFlag;

		public boolean engineBoostFlag;

		public boolean damperAirDistributionFlag;

		public boolean mode15Pid25;

		public boolean mode22Pid96;

		public boolean abs99A501c;

		public boolean brakeLightEnabled;

		public boolean e6Atf;

		public boolean ambientTempEnabled;

		public boolean crashDataFlag;

		public boolean damperDriverFlag;

		public boolean mode15Pid21Value3;

		public boolean differentialSpeedEnabled;

		public boolean abs99A501d;

		public boolean mode24Id0040;

		public boolean e6Gear;

		public boolean atmPresEnabled;

		public boolean mode4Pid04;

		public boolean damperPassengerFlag;

		public boolean mode15Pid21Value4;

		public boolean mode22Pid98;

		/**
     * Each flag gates one reading in decodeFrame. While a flag is cleared, its sensorValue field
     * keeps whatever text it last held.
     */
		public boolean abs99A501a1;

		public boolean engineSpeedFlag7;

		public boolean arrowLightStatusFlag;

		public boolean mode8Pid0B;

		public boolean doorLockDriverFlag;

		public boolean airDistributionSwitchFlag;

		public boolean mode15Pid21Value5;

		public boolean mode22Pid95;

		public boolean abs99A501a2;

		public boolean mode24Id0075;

		public boolean e6Rpm;

		public boolean mode8Pid10Value1;

		public boolean doorUnlockDriverFlag;

		public boolean mode11Pid16;

		public boolean mode15Pid26;

		public boolean mode22Pid97;

		public boolean abs99A501a3;

		public boolean mode24Id0062;

		public boolean batteryVoltageFlag5;

		public boolean mode8Pid10Value2;

		public boolean doorUnlockPassengerFlag;

		public boolean mode11Pid17;

		public boolean mode15Pid27;

		public boolean mode22Pid10;

		public boolean abs99A501a4;

		public boolean airTempEnabled;

		public boolean e6Tq;

		public boolean mode8Pid0AValue4;

		public boolean bootKeyUnlockEnabled;

		public boolean fanSw29;

		public boolean mode15Pid22Value1;

		public boolean catalystTempFlag;

		public boolean coolantTempEnabled;

		public long lastRefreshTime;

		public boolean e6Throttle;

		public boolean mode8Pid14;

		public boolean bootInteriorLockFlag;

		public boolean cabTemp29;

		public boolean mode15Pid22Value2;

		public boolean catalystTemp2Flag;

		public boolean abs99A501c2;

		public boolean ecmTempEnabled;

		public boolean e6Emerg;

		public boolean mode8Pid16;

		public boolean mode10Pid70Value1;

		public boolean amTemp29;

		public boolean mode15Pid23Value1;

		public boolean mode22Pid9F;

		public boolean abs99A501c3;

		public boolean mode24Id008D;
    
	  /**
	   * This builds checkedKeys from the flags for the current protocolId. For protocol 3 it also
	   * picks and adjusts ecuCommands. The list is rebuilt from scratch on every call, so the
	   * previous checkedKeys is replaced, not extended. It ends by showing a hint for large
	   * selections and, in dataMode 6, setting queuedSwapPending.
	   */
	  public void buildCommandList(){
			// Commands are appended in the order of the if blocks below, and that order becomes
			// the order of checkedKeys. The protocol 3 header check reads its first entry.
			// protocolId holds one value, so at most one block runs, and an id with no block gives
			// an empty list.
			ArrayList<String> lst=new ArrayList<String>();

		    // Protocol 0 always adds A50701 1, whatever the flags. combiOilt only adds a second
		    // command.
		    if(protocolId == 0){
				lst.add("A50701 1");
				if(combiOilt){
					lst.add("A54401 1");
				}
		    }
		    	    
		    if(protocolId == 1)
		    {
		    	if(showMsaEct)
		    	{
		    		lst.add("A56E01");
		    	}
		    	
		    	if(showMsaBoost)
		    	{
		    		lst.add("A56401");
		    	}

		    	if(showMsaInjAngle)
		    	{
		    		lst.add("A5BF01");
		    	}
		    	
		    	if(showMsaBaro)
		    	{
		    		lst.add("A56001");
		    	}

		    	if(showMsaFuelTemp)
		    	{
		    		lst.add("A56201");
		    	}
		    	
		    	if(showMsaBattery)
		    	{
		    		lst.add("A56C01");
		    	}
		    	
		    	if(showMsaGearInd)
		    	{
		    		lst.add("A54B01");
		    	}
		    	
		    	if(showMsaRpm)
		    	{
		    		lst.add("A57601");
		    	}
		    	
		    	if(showMsaSpeed)
		    	{
		    		lst.add("A58D01");
		    	}

		    	if(showMsaInjAct)
		    	{
		    		lst.add("A5A801");
		    	}

		    	if(showMsaInjReq)
		    	{
		    		lst.add("A5B601");
		    	}
		    	
		    	if(showMsaAirA)
		    	{
		    		lst.add("A56F01");
		    	}

		    	if(showMsaEgr)
		    	{
		    		lst.add("A54101");
		    	}

		    	// The | operators evaluate every flag, unlike ||, but give the same boolean
		    	// result. Any of these eight flags needs the same command, which is added only
		    	// once.
		    	if(cruisePlusEnabled | cruiseMinusEnabled | cruiseResumeEnabled | cruiseOnOffEnabled | brakePedalEnabled | clutchPedalEnabled | showMsaKickdown | showMsaIdlingSwitch)
		    	{
		    		lst.add("A57201");
		    	}

		    	if(showMsaImmo)
		    	{
		    		lst.add("A5D101");
		    	}
				
		    }
		    
		    if(protocolId == 5)
		    {
		    	if(showE6Select)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(e6Mode || e6Mode2)
		    	{
		    		lst.add("A50501 1");
		    	}

		    	if(e6Atf)
		    	{
		    		lst.add("A50C01 1");
		    	}
		    	
		    	if(showE6A04)
		    	{
		    		lst.add("A51201 1");
		    	}
		    	
		    	if(e6Gear)
		    	{
		    		lst.add("A57201 1");
		    	}
		    	
		    	if(arrowLightStatusFlag)
		    	{
		    		lst.add("A54101 1");
		    	}
		    	
		    	if(e6Rpm)
		    	{
		    		lst.add("A51001 1");
		    	}
		    	
		    	if(batteryVoltageFlag5)
		    	{
		    		lst.add("A50B01 1");
		    	}
		    	
		    	if(e6Tq)
		    	{
		    		lst.add("A50F01 1");
		    	}
		    	
		    	if(e6Throttle)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    	if(e6Emerg)
		    	{
		    		lst.add("A57001 1");
		    	}
		    	
		    	if(showE6S1Status)
		    	{
		    		lst.add("A50601 1");
		    	}

		    	if(showE6S2Status)
		    	{
		    		lst.add("A50701 1");
		    	}

		    	if(showE6SlStatus)
		    	{
		    		lst.add("A50801 1");
		    	}

		    	if(showE6SthCurrent)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(showE6SthControl)
		    	{
		    		lst.add("A54801 1");
		    	}
		    	
		    	if(brakeSwitchStatusFlag)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	// & binds tighter than |, so each pair groups before the ORs. The whole test
		    	// equals mode5Pid04Value1 || mode5Pid04Value2: it is true for (true,false),
		    	// (false,true) and (true,true), and false only for (false,false).
		    	if(mode5Pid04Value1 & !mode5Pid04Value2|!mode5Pid04Value1 & mode5Pid04Value2|mode5Pid04Value1 & mode5Pid04Value2)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(showE6RpmE)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(connected)
		    	{
		    		lst.add("A54201 1");
		    	}
		    	
		    	if(showE643)
		    	{
		    		lst.add("A54301 1");
		    	}
		    	
		    	if(showE644)
		    	{
		    		lst.add("A54401 1");
		    	}
		    	
		    	if(showE645)
		    	{
		    		lst.add("A54501 1");
		    	}
		    	
		    	if(showE646)
		    	{
		    		lst.add("A54601 1");
		    	}

                if(autoScroll)
		    	{
		    		lst.add("A54701 1");
		    	}
				
		    }
		    
		    if(protocolId == 6)
		    {
		    	// The four wheel flags and showGravity share one slot. If showGravity is set, only
		    	// A50701 1 is sent, even when wheel flags are also set; otherwise A50101 1 is
		    	// sent. The two are never both added.
		    	if(showWheel1 || showWheel2 || showWheel3 || showWheel4 || showGravity)
		    	{
		    		if(!showGravity)
		    			lst.add("A50101 1");
		    		if(showGravity)
		    			lst.add("A50701 1");
		    	}
		    	
		    	if(absBrakeLight)
		    	{
		    		lst.add("A50901 1");
		    	}
		    	
		    	if(absLamp)
		    	{
		    		lst.add("A51001 1");
		    	}
				
		    }
		    
		    if(protocolId == 4)
		    {
		    	if(acdc || batteryVolt || backupPowerReserveFlag)
		    	{
		    		lst.add("A50201");	
		    	}
		    	
		    	if(crashDataFlag)
		    	{
		    		lst.add("A50301");	
		    	}

		    	if(showSrsFcLock)
		    	{
		    		lst.add("A50401");	
		    	}
				
		    }
		    
		    if(protocolId == 7)
		    {
		    	if(showM4Load)
		    	{
		    		lst.add("0104");
		    	}

		    	if(showM4Temp)
		    	{
		    		lst.add("0105");
		    	}
		    	
		    	if(showM4Bank1)
		    	{
		    		lst.add("0106");
		    	}

		    	if(showM4Bank1c)
		    	{
		    		lst.add("0107");
		    	}
		    	
		    	if(showM4Rpm)
		    	{
		    		lst.add("010C");
		    	}

		    	if(showM4Speed)
		    	{
		    		lst.add("010D");
		    	}

		    	if(showM4Timing)
		    	{
		    		lst.add("010E");
		    	}
		    	
		    	if(showM4Act)
		    	{
		    		lst.add("010F");
		    	}
		    	
		    	if(showM4Maf)
		    	{
		    		lst.add("0110");
		    	}
		    	
		    	if(showM4Throttle)
		    	{
		    		lst.add("0111");
		    	}
		    	
		    	if(showM4O21)
		    	{
		    		lst.add("0114");
		    	}
		    	
		    	if(showM4O22)
		    	{
		    		lst.add("0115");
		    	}
		    	
				
		    }
		    
		    if(protocolId == 8)
		    {
		    	// This records that the switching ATSH was added. The restoring ATSH is appended
		    	// only in that case, so with no A7 read selected neither header command appears.
		    	Boolean shResetNeeded = false;

		    	if(engineSpeedFlag8)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(coolantTempFlag8)
		    	{
		    		lst.add("A50201 1");
		    	}

		    	if(batteryVoltageFlag8)
		    	{
		    		lst.add("A50301 1");
		    	}

		    	if(show7aTpsV)
		    	{
		    		lst.add("A50401 1");
		    	}

		    	if(show7aSpeed)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(show7aIgnAdvance)
		    	{
		    		lst.add("A50901 1");
		    	}

		    	// Both flags share the 83 request, so it is added once even when both are set.
		    	if(ambientTempEnabled | atmPresEnabled)
		    	{
		    		lst.add("A58301 1");
		    	}

		    	if(show7aSars)
		    	{
		    		lst.add("A50B01 1");
		    	}
		    	
		    	if(show7aMaf | show7aMafV)
		    	{
		    		lst.add("A51001 1");
		    	}

		    	if(show7aLambda1V)
		    	{
		    		lst.add("A51401 1");
		    	}
		    	
		    	if(show7aLambda2V)
		    	{
		    		lst.add("A51601 1");
		    	}
		    	
		    	if(show7aLambda1A)
		    	{
		    		lst.add("A51501 1");
		    	}
		    	
		    	if(show7aLambda2A)
		    	{
		    		lst.add("A51701 1");
		    	}
		    	
		    	if(show7aEcmTemp)
		    	{
		    		lst.add("A56001 1");
		    	}

		    	if(show7aLoad)
		    	{
		    		lst.add("A51201 1");
		    	}

		    	if(show7aStft)
		    	{
		    		lst.add("A51801 1");
		    	}

		    	if(show7aLtftP)
		    	{
		    		lst.add("A51A01 1");
		    	}

		    	if(show7aRks | show7aFks)
		    	{
		    		lst.add("A58601 1");
		    	}

		    	if(acPressureSensorFlag)
		    	{
		    		lst.add("A55001 1");
		    	}

		    	if(show7aTPres)
		    	{
		    		lst.add("A54001 1");
		    	}
		    	
		    	if(show7aEvap)
		    	{
		    		lst.add("A54101 1");
		    	}
		    	
		    	if(show7aLambdaR || show7aWCycle || dCycleEnabled || show7aTrip)
		    	{
		    		lst.add("A50A01 1");	
		    	}
				
		    	if(show7aFlwAb || show7aFlwAc || show7aFlwAd || show7aFlwAe)
		    	{
		    		lst.add("A58901 1");	
		    	}
		    	
		    	if(show7aTankS1)
		    	{
		    		lst.add("A58201 1");
		    	}
		    	
		    	if(show7aTankS3)
		    	{
		    		lst.add("A58701 1");	
		    	}
		    	
		    	if(mode8AddrFAA1 || mode8AddrFB4D || autoRefresh || mode8Addr0020 || mode8Addr002D || doorStatusEnabled)
		    	{
		    		// For the whole group of A7 reads the header is switched once here, and
		    		// switched back after the last read. Later commands in checkedKeys then go out
		    		// under ATSH 84 7A 13 again.
		    		lst.add("ATSH 87 7A 13");
		    		shResetNeeded = true;
		    	}
		    	
		    	// The address reads do not depend on each other. Only their place between the two
		    	// ATSH lines matters.
		    	if(mode8AddrFAA1)
		    	{
		    		lst.add("A7 00 FA A1 01 01");
		    	}
		    	
		    	if(mode8AddrFB4D)
		    	{
		    		lst.add("A7 00 FB 4D 01 01");
		    	}	
		    	
		    	if(autoRefresh)
		    	{
		    		lst.add("A7 00 00 6E 01 02");
		    	}
		    	
		    	if(mode8Addr0020)
		    	{
		    		lst.add("A7 00 00 20 01 01");
		    	}
		    		    	
		    	if(mode8Addr002D)
		    	{
		    		lst.add("A7 00 00 2D 01 01");
		    	}
		    		    	
		    	if(doorStatusEnabled)
		    	{
		    		lst.add("A7 00 F8 DF 01 01");
		    	}
		    		    	
		    	// This must stay after every A7 read. Moving it earlier would send the remaining
		    	// reads under the restored header.
		    	if(shResetNeeded)
		    	{
		    		lst.add("ATSH 84 7A 13");
		    	}
		    }
		    
		    // Protocol 9 ignores every flag and always adds the same ten commands. B902 sits
		    // between ATSH 83 41 13 and ATSH 84 41 13, the same header pair that ecuQueryCommandsG
		    // uses.
		    if(protocolId == 9)
		    {
		    	lst.add("A50101");
		    	lst.add("A50401");
		    	lst.add("A50701");

		    	lst.add("A50801");
		    	
		    	lst.add("A50501");
		    	lst.add("A50901");
		    	lst.add("A51201");
		    	lst.add("ATSH 83 41 13");
		    	lst.add("B902");
		    	lst.add("ATSH 84 41 13");
				
		    }
		    
		    if(protocolId == 10)
		    {
		    	if(doorLockDriverFlag || doorLockDriverFlag || doorUnlockDriverFlag || doorUnlockPassengerFlag || bootKeyUnlockEnabled|| bootInteriorLockFlag || showVgaOpenFuelI || bootHandleEnabled || centralLockedEnabled || centralUnlockedEnabled || driverDoorFlag || anyDoorSwitchEnabled || bootSwitchEnabled || bonnetSwitchEnabled ||
		    			showVgaIgnKey || showVgaIgn || showVgaSpeedDet || auxSignal2Enabled || showVgaGlassBreakDet11 || showVgaSirenOn || showVgaIndDet || showVgaGlassWire || airbagEnabled || showVgaRfDet || showVgaRemoteId || eccSignalEnabled || showVgaImmoSig || showVgaInteriorLight || showVgaMassDet || clutchPedalEnabled2 || mode10Pid70Value25)
		    	{
		    		lst.add("A57001");
		    	}
		    	
		    	if(centralLockMotorsEnabled || deadlockMotorsEnabled || acPresEnabled || bootTailgateEnabled || showVgaFuelLid99 || showVgaSiren99 || alarmHornEnabled || showVgaLedOnOff || directionIndicatorsEnabled || alarmSetEnabled || showVgaInclidnaSet || showVgaRfTunerAct)
		    	{
		    		lst.add("A57101");
		    	}
				
		    }
		    
		    if(protocolId == 11)
		    {
		    	if(acButtonFlag)
		    	{
		    		lst.add("A51201 1");
		    	}

		    	if(alt29)
		    	{
		    		lst.add("A50901 1");
		    	}

		    	if(cabFan29)
		    	{
		    		lst.add("A52801 1");
		    	}

		    	if(acCompressorEnabled)
		    	{
		    		lst.add("A56B01 1");
		    	}

		    	if(flagSmallS5)
		    	{
		    		lst.add("A50F01 1");
		    	}
		    	
		    	if(flagSmallS6)
		    	{
		    		lst.add("A55D01 1");
		    	}

		    	if(flagSmallS7)
		    	{
		    		lst.add("A55601 1");
		    	}

		    	if(flagSmallS8)
		    	{
		    		lst.add("A56101 1");
		    	}
		    	
		    	if(damperDriverFlag)
		    	{
		    		lst.add("A59201 1");
		    	}
		    	
		    	if(damperPassengerFlag)
		    	{
		    		lst.add("A59301 1");
		    	}
		    	
		    	if(airDistributionSwitchFlag)
		    	{
		    		lst.add("A50C01 1");
		    	}

		    	if(show29LeftSwitch)
		    	{
		    		lst.add("A51601 1");
		    	}
		    	
		    	if(show29RightSwitch)
		    	{
		    		lst.add("A51701 1");
		    	}
		    	
		    	if(fanSw29)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(cabTemp29)
		    	{
		    		lst.add("A55301 1");
		    	}

		    	if(amTemp29)
		    	{
		    		lst.add("A55201 1");
		    	}

		    	if(show29EctTemp)
		    	{
		    		lst.add("A55501 1");
		    	}
		    	
		    	if(show29EvapTemp)
		    	{
		    		lst.add("A55401 1");
		    	}

		    	if(show29FanPowerCom)
		    	{
		    		lst.add("A51901 1");
		    	}
		    	
		    }
	
		    if(protocolId == 12)
		    {
		    	if(showPslPotM1)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(showPslPotM2)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	if(showPslPotM3)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(showPslPotM4)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(showPslSpeedM1)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(showPslSpeedM2)
		    	{
		    		lst.add("A50601 1");
		    	}
		    	
		    	if(showPslSpeedM3)
		    	{
		    		lst.add("A50701 1");
		    	}
		    	
		    	if(auxSignal3Enabled)
		    	{
		    		lst.add("A50801 1");
		    	}
		    	
		    	if(showPslRelays)
		    	{
		    		lst.add("A50A01 1");
		    	}
		    	
		    	if(showPslSsw)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(showPslBattery)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    }
		    
		    if(protocolId == 13)
		    {
		    	if(showPsrPotM1)
		    	{
		    		lst.add("A50101 1");
		    	}
		    	
		    	if(ecuStatusEnabled)
		    	{
		    		lst.add("A50201 1");
		    	}
		    	
		    	if(showPsrPotM3)
		    	{
		    		lst.add("A50301 1");
		    	}
		    	
		    	if(showPsrPotM4)
		    	{
		    		lst.add("A50401 1");
		    	}
		    	
		    	if(showPsrSpeedM1)
		    	{
		    		lst.add("A50501 1");
		    	}
		    	
		    	if(showPsrSpeedM2)
		    	{
		    		lst.add("A50601 1");
		    	}
		    	
		    	if(showPsrSpeedM3)
		    	{
		    		lst.add("A50701 1");
		    	}
		    	
		    	if(showPsrSpeedM4)
		    	{
		    		lst.add("A50801 1");
		    	}
		    	
		    	if(showPsrRelays)
		    	{
		    		lst.add("A50A01 1");
		    	}
		    	
		    	if(showPsrSsw)
		    	{
		    		lst.add("A50D01 1");
		    	}
		    	
		    	if(showPsrBattery)
		    	{
		    		lst.add("A50E01 1");
		    	}
		    	
		    }
		    
		    if(protocolId == 14)
		    {
		    	if(showCpmEct)
		    	{
		    		lst.add("A52001");
		    	}
		    	
		    	if(showCpmAmbTemp)
		    	{
		    		lst.add("A52101");
		    	}
		    	
		    	if(showCpmBattery)
		    	{
		    		lst.add("A52201");
		    	}
		    	
		    	if(showCpmOpTime)
		    	{
		    		lst.add("A52401");
		    	}
		    	
		    	if(showCpm15Supply || showCpmGenD || showCpmTime)
		    	{
		    		lst.add("A51801");
		    	}
		    	
		    	if(showCpmCoolant)
		    	{
		    		lst.add("A51901");
		    	}
		    	
		    	if(componentSupplyVoltageFlag)
		    	{
		    		lst.add("A51B01");
		    	}
		    	
		    	if(combustionFanStatusFlag)
		    	{
		    		lst.add("A51C01");
		    	}
		    	
		    	if(cpmFuelPumpStat)
		    	{
		    		lst.add("A51D01");
		    	}
		    	
		    	if(cpmGlowPlugStat)
		    	{
		    		lst.add("A51E01");
		    	}
		    	
		    }
		    
		    if(protocolId == 15)
		    {
		    	if(showSrs99Time)
		    	{
		    		lst.add("A52001");
		    	}
		    	
		    	if(showSrs99SftSwStatus || showSrs99LampStatus || driverBeltFastenedEnabled || driverBeltDefectEnabled || passengerBeltFastenedEnabled || passengerBeltDefectEnabled || showSrs99PassengerAirbagSwitch)
		    	{
		    		lst.add("A52101");
		    	}
		    	
		    	// driverBeltCurrentEnabled and passengerBeltCurrentEnabled share the 25 request.
		    	if(driverBeltCurrentEnabled || passengerBeltCurrentEnabled)
		    	{
		    		lst.add("A52501");
		    	}
		    	
		    	if(showSrs99PassengerAirbagSwitchOhm)
		    	{
		    		lst.add("A52601");
		    	}
		    	
		    	if(showSrs99PassengerAirbagSwitchTime)
		    	{
		    		lst.add("A52701");
		    	}
		    	
		    	if(showSrs99LeftAccVolt || showSrs99RightAccVolt)
		    	{
		    		lst.add("A52201");
		    	}
		    	
		    	if(showSrs99SupplyVolt || showSrs99ReserveVolt)
		    	{
		    		lst.add("A52301");
		    	}
		    	
		    	if(showSrs99LeftCrash || showSrs99RightCrash)
		    	{
		    		lst.add("A52401");
		    	}
		    	
		    	if(showSrs99ResIgnLoop1)
		    	{
		    		lst.add("A54101");
		    	}
		    	
		    	if(showSrs99ResIgnLoop2)
		    	{
		    		lst.add("A54201");
		    	}
		    	
		    	if(showSrs99ResIgnLoop3)
		    	{
		    		lst.add("A54301");
		    	}
		    	
		    	if(showSrs99ResIgnLoop4)
		    	{
		    		lst.add("A54401");
		    	}
		    	
		    	if(showSrs99ResIgnLoop5)
		    	{
		    		lst.add("A54501");
		    	}
		    	
		    	if(showSrs99ResIgnLoop6)
		    	{
		    		lst.add("A54601");
		    	}
		    	
		    	if(showSrs99ResIgnLoop7)
		    	{
		    		lst.add("A54701");
		    	}
		    	
		    	if(auxSignal4Enabled)
		    	{
		    		lst.add("A54801");
		    	}
		    	
		    }
		    
		    if(protocolId == 20)
		    {
		    	if(showMe7Speedo)
		    	{
		    		lst.add("CD 7A A6 11 40 01");
		    	}
		    	
		    	if(showMe7Rpm)
		    	{
		    		lst.add("CD 7A A6 10 1D 01");
		    	}
		    	
		    	if(showMe7Throttle)
		    	{
		    		lst.add("CD 7A A6 10 58 01");
		    	}
		    	
		    	if(showMe7ThrottleDesired)
		    	{
		    		lst.add("CD 7A A6 10 59 01");
		    	}
		    	
		    	if(showMe7Ignition)
		    	{
		    		lst.add("CD 7A A6 10 60 01");
		    	}
		    	
		    	if(showMe7Maf)
		    	{
		    		lst.add("CD 7A A6 10 29 01");
		    	}
		    	
		    	if(showMe7BoostPressure)
		    	{
		    		lst.add("CD 7A A6 12 9D 01");
		    	}
		    	
		    	if(showMe7BoostPressureRef)
		    	{
		    		lst.add("CD 7A A6 10 B8 01");
		    	}
		    	
		    	if(showMe7Ect)
		    	{
		    		lst.add("CD 7A A6 10 D8 01");
		    	}
		    	
		    	if(showMe7Iat)
		    	{
		    		lst.add("CD 7A A6 10 28 01");
		    	}
		    	
		    	if(showMe7OilTemp)
		    	{
		    		lst.add("CD 7A A6 13 72 01");
		    	}
		    	
		    	if(showMe7OilPressureSwitch)
		    	{
		    		lst.add("CD 7A A6 13 4C 01");
		    	}
		    	
		    	if(showMe7CatTemp1)
		    	{
		    		lst.add("CD 7A A6 10 A2 01");
		    	}
		    	
		    	if(showMe7CatTemp2)
		    	{
		    		lst.add("CD 7A A6 10 A3 01");
		    	}
		    	
		    	if(showMe7EcmTemp)
		    	{
		    		lst.add("CD 7A A6 12 C5 01");
		    	}
		    	
		    	if(showMe7RelEngineLoad)
		    	{
		    		lst.add("CD 7A A6 10 1C 01");
		    	}
		    	
		    	if(showMe7EvapValve)
		    	{
		    		lst.add("CD 7A A6 11 4A 01");
		    	}
		    	
		    	if(showMe7FuelLevel)
		    	{
		    		lst.add("CD 7A A6 12 B6 01");
		    	}
		    	
		    	if(showMe7FuelTankPressure)
		    	{
		    		lst.add("CD 7A A6 10 22 01");
		    	}
		    	
		    	if(showMe7Lambda1V)
		    	{
		    		lst.add("CD 7A A6 10 34 01");
		    	}
		    	
		    	if(showMe7Lambda2V)
		    	{
		    		lst.add("CD 7A A6 10 2C 01");
		    	}
		    	
		    }
		    
		    if(protocolId == 21)
		    {
		    	if(showEtmPot1)
		    	{
		    		lst.add("CE 12 BB 04 05 76 02");
		    	}
		    	
		    	if(etmPot2)
		    	{
		    		lst.add("CE 12 BB 04 05 78 02");
		    	}
		    	
		    	if(etmAccPedal)
		    	{
		    		lst.add("CE 12 BB 04 05 7E 02");
		    	}
		    	
		    	if(etmIntakeThr)
		    	{
		    		lst.add("CE 12 BB 04 05 92 02");
		    	}
		    	
		    	if(etmIntakeDes)
		    	{
		    		lst.add("CE 12 BB 04 05 7A 02");
		    	}
		    	
		    	if(etmAbsLt)
		    	{
		    		lst.add("CE 12 BB 04 05 7C 02");
		    	}
		    	
		    	if(etmDiff)
		    	{
		    		lst.add("CE 12 BB 04 0A 84 02");
		    	}
		    	
		    	if(etmDiffMax)
		    	{
		    		lst.add("CE 12 BB 04 0A 86 02");
		    	}
		    	
		    }
		    
		    // In this protocol several flags often share one request, which is added once per
		    // group. showTcmX09 and mode22Pid09Value2 each add the identical 09 request, so
		    // with both set it appears in checkedKeys twice.
		    if(protocolId == 22)
		    {
		    	if(showTcmX9B)
		    	{
		    		lst.add("CC 6E A5 9B 01 00 00 00");
		    	}
		    	
		    	if(showTcmX0Bb || batteryPowerEnabled)
		    	{
		    		lst.add("CC 6E A5 0B 01 00 00 00");
		    	}
		    	
		    	if(showTcmX96)
		    	{
		    		lst.add("CC 6E A5 96 01 00 00 00");
		    	}
		    	
		    	if(differentialSpeedEnabled || showTcmX14 || showTcmX14b)
		    	{
		    		lst.add("CC 6E A5 14 01 00 00 00");
		    	}
		    	
		    	if(showTcmX98)
		    	{
		    		lst.add("CC 6E A5 98 01 00 00 00");
		    	}
		    	
		    	if(showTcmX95)
		    	{
		    		lst.add("CC 6E A5 95 01 00 00 00");
		    	}
		    	
		    	if(showTcmX97)
		    	{
		    		lst.add("CC 6E A5 97 01 00 00 00");
		    	}
		    	
		    	// catalystTemp2Flag shares the 10 request with mode22Pid10, while catalystTempFlag
		    	// uses the separate 03 request below.
		    	if(mode22Pid10 || catalystTemp2Flag)
		    	{
		    		lst.add("CC 6E A5 10 01 00 00 00");
		    	}
		    	
		    	if(catalystTempFlag)
		    	{
		    		lst.add("CC 6E A5 03 01 00 00 00");
		    	}
		    	
		    	if(showTcmX9F)
		    	{
		    		lst.add("CC 6E A5 9F 01 00 00 00");
		    	}
		    	
		    	if(mode22PidCC)
		    	{
		    		lst.add("CC 6E A5 CC 01 00 00 00");
		    	}
		    	
		    	if(showTcmX09)
		    	{
		    		lst.add("CC 6E A5 09 01 00 00 00");
		    	}
		    	
		    	if(showTcmXD4)
		    	{
		    		lst.add("CC 6E A5 D4 01 00 00 00");
		    	}
		    	
		    	if(showTcmX12 || showTcmX12b || showTcmX12c)
		    	{
		    		lst.add("CC 6E A5 12 01 00 00 00");
		    	}
		    	
		    	if(currentGearEnabled || showTcmX72b)
		    	{
		    		lst.add("CC 6E A5 72 01 00 00 00");
		    	}
		    	
		    	if(showTcmX0C)
		    	{
		    		lst.add("CC 6E A5 0C 01 00 00 00");
		    	}
		    	
		    	if(coolantTempFlag22 || engineRunningEnabled)
		    	{
		    		lst.add("CC 6E A5 16 01 00 00 00");
		    	}
		    	
		    	if(engineTorqueEnabled || showTcmX15b)
		    	{
		    		lst.add("CC 6E A5 15 01 00 00 00");
		    	}
		    	
		    	if(showTcmX13 || showTcmX13b)
		    	{
		    		lst.add("CC 6E A5 13 01 00 00 00");
		    	}
		    	
		    	if(showTcmXD1)
		    	{
		    		lst.add("CC 6E A5 D1 01 00 00 00");
		    	}
		    	
		    	if(showTcmXD0)
		    	{
		    		lst.add("CC 6E A5 D0 01 00 00 00");
		    	}
		    	
		    	if(showTcmX94)
		    	{
		    		lst.add("CC 6E A5 94 01 00 00 00");
		    	}
		    	
		    	if(showTcmX99)
		    	{
		    		lst.add("CC 6E A5 99 01 00 00 00");
		    	}
		    	
		    	if(showTcmXD5)
		    	{
		    		lst.add("CC 6E A5 D5 01 00 00 00");
		    	}
		    	
		    	if(mode22Pid09Value2)
		    	{
		    		lst.add("CC 6E A5 09 01 00 00 00");
		    	}
		    	
		    	if(showTcmXA4a || showTcmXA4b || showTcmXA4c || showTcmXA4d)
		    	{
		    		lst.add("CC 6E A5 A4 01 00 00 00");
		    	}
		    	
		    	if(showTcmX90 || showTcmX90b || showTcmX90c)
		    	{
		    		lst.add("CC 6E A5 90 01 00 00 00");
		    	}
		    	
		    	if(showTcmX06 || showTcmX06b)
		    	{
		    		lst.add("CC 6E A5 06 01 00 00 00");
		    	}
		    	
		    	if(showTcmX06c || showTcmX06d)
		    	{
		    		lst.add("CC 6E A5 07 01 00 00 00");
		    	}
		    	
		    	if(showTcmX91)
		    	{
		    		lst.add("CC 6E A5 91 01 00 00 00");
		    	}
		    	
		    	if(showTcmX0D || showTcmX0Db)
		    	{
		    		lst.add("CC 6E A5 0D 01 00 00 00");
		    	}
		    	
		    	if(showTcmX9E)
		    	{
		    		lst.add("CC 6E A5 9E 01 00 00 00");
		    	}
		    	
		    	if(showTcmX32)
		    	{
		    		lst.add("CC 6E A5 32 01 00 00 00");
		    	}
		    	
		    	if(showTcmX08)
		    	{
		    		lst.add("CC 6E A5 08 01 00 00 00");
		    	}
		    	
		    	if(showTcmXC0)
		    	{
		    		lst.add("CC 6E A5 C0 01 00 00 00");
		    	}
		    	
		    }
		    
		    if(protocolId == 23)
		    {
		    	if(absVelocityFl || abs99A501b || abs99A501c || showAbs99A501d || abs99A501a1 || abs99A501a2 || abs99A501a3 || abs99A501a4 || abs99A501c2 || abs99A501c3 || showAbs99A501c1 || showAbs99A501c4)
		    	{
		    		lst.add("CC 01 A5 01 01 00 00 00");
		    	}
		    	
		    	if(showAbs99A510a || absWarningLamp || showAbs99A510c || showAbs99A510d || showAbs99A510e)
		    	{
		    		lst.add("CC 01 A5 10 01 00 00 00");
		    	}
		    	
		    	if(showAbs99A515a || discTempFrontLeftEnabled || discTempFrontRightEnabled || mode23Pid15Value4)
		    	{
		    		lst.add("CC 01 A5 15 01 00 00 00");
		    	}
		    	
		    	// mode23Pid15Value4 appears here too, so that flag adds both the 15 request and
		    	// the 09 request.
		    	if(showAbs99A509b || mode23Pid15Value4 ||showAbs99A509b||awdAccSensorEnabled|| showAbs99A509d|| showAbs99A509e|| showAbs99A509e1|| showAbs99A509f|| showAbs99A509g|| showAbs99A509h)
		    	{
		    		lst.add("CC 01 A5 09 01 00 00 00");
		    	}
		    	
		    	if(showAbs99A50B1 || showAbs99A50B2 || showAbs99A50B3 || showAbs99A50B4 || showAbs99A50B5 || showAbs99A50B6 || showAbs99A50B7 || showAbs99A50B8 || showAbs99A50B9 || showAbs99A50BA || showAbs99A50BB || aycValve1Enabled || aycValve2Enabled)
		    	{
		    		lst.add("CC 01 A5 0B 01 00 00 00");
		    	}
		    }
		    
		    if(protocolId == 24)
		    {
		    	if(addHeater1Enabled)
		    	{
		    		lst.add("CD 11 A6 0046 01");
		    	}
		    	
		    	if(addHeater2Enabled)
		    	{
		    		lst.add("CD 11 A6 0047 01");
		    	}
		    	
		    	if(showMsa158GlowRelay)
		    	{
		    		lst.add("CD 11 A6 004E 01");
		    	}
		    	
		    	// The AC request, the four cruise button flags and brakeLightEnabled all share the
		    	// 0072 request, added once.
		    	if(acRequestEnabled || cruiseOnOffButtonFlag || cruiseResumeButtonFlag || cruiseSetPlusButtonFlag || cruiseSetMinusButtonFlag || brakeLightEnabled)
		    	{
		    		lst.add("CD 11 A6 0072 01");
		    	}
		    	
		    	if(showMsa158AcRelay)
		    	{
		    		lst.add("CD 11 A6 004D 01");
		    	}
		    	
		    	if(coolantFanHalfEnabled)
		    	{
		    		lst.add("CD 11 A6 0049 01");
		    	}
		    	
		    	if(coolantFanFullEnabled)
		    	{
		    		lst.add("CD 11 A6 0044 01");
		    	}
		    	
		    	if(showMsa158FuelValve)
		    	{
		    		lst.add("CD 11 A6 0040 01");
		    	}
		    	
		    	if(engineSpeedFlag7)
		    	{
		    		lst.add("CD 11 A6 0076 01");
		    	}
		    	
		    	if(showMsa158RpmSet)
		    	{
		    		lst.add("CD 11 A6 0075 01");
		    	}
		    	
		    	if(showMsa158FuelTemp)
		    	{
		    		lst.add("CD 11 A6 0062 01");
		    	}
		    	
		    	if(airTempEnabled)
		    	{
		    		lst.add("CD 11 A6 0067 01");
		    	}
		    	
		    	if(coolantTempEnabled)
		    	{
		    		lst.add("CD 11 A6 006E 01");
		    	}
		    	
		    	if(ecmTempEnabled)
		    	{
		    		lst.add("CD 11 A6 0061 01");
		    	}
		    	
		    	if(showMsa158Speedo)
		    	{
		    		lst.add("CD 11 A6 008D 01");
		    	}
		    }
		    
				// The array is sized exactly to the list. An empty selection gives a zero-length
				// array, not null.
				checkedKeys = lst.toArray(new String[lst.size()]);
				
				// Only this protocol assigns ecuCommands. For every other protocolId it keeps
				// whatever set an earlier call chose, or stays null if no call has chosen one.
				if(protocolId == 3)
				{
					// select the ECU init command set
					if (dataLength == 0)
						ecuCommands = ecuQueryCommandsC;
					
					// The mapping is not in letter order: 0 gives C, 1 gives E, 2 gives G, 3 gives
					// A, 4 gives D, 5 gives B and 6 gives F. Any other dataLength matches none of
					// these and leaves ecuCommands as it was.
					if (dataLength == 1)
						ecuCommands = ecuQueryCommandsE;
					
					if (dataLength == 2)
						ecuCommands = ecuQueryCommandsG;
					
					if (dataLength == 3)
						ecuCommands = ecuQueryCommandsA;
					
					if (dataLength == 4)
						ecuCommands = ecuQueryCommandsD;

					if (dataLength == 5)
						ecuCommands = ecuQueryCommandsB;
					
					if (dataLength == 6)
						ecuCommands = ecuQueryCommandsF;
					
					// Parse failures are only printed. The method carries on with the command set
					// chosen above and then applies the header rewrite.
					try {
						loadCheckedKeys();
					} catch (XmlPullParserException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					// switch the response header to match the length of the first key
					if(checkedKeys.length > 0 && checkedKeys[0].length() > 6)
					{
							// This loop and the next edit the array that ecuCommands points to,
							// which is one of the static ecuQueryCommands arrays itself and not a
							// copy. A rewritten header therefore stays in that shared array for
							// every later call and every instance, until the opposite rewrite
							// runs.
							for(int y = 0; y<ecuCommands.length; y++){
				    			if(ecuCommands[y].contains("ATSH 84"))
				    				ecuCommands[y] = ecuCommands[y].replace("ATSH 84", "ATSH 87");
				    		}
					}
					
					// A first key of length 7 passes both checks: the loop above turns ATSH 84
					// into ATSH 87, and this one turns it straight back. By first-key length the
					// result is: 6 characters ("A56E01") gives 84, 7 gives 84, and 8 ("A50701 1")
					// gives 87.
					if(checkedKeys.length > 0 && checkedKeys[0].length() < 8)
					{
						// This restores 84 headers left as 87 by an earlier call. The arrays are
						// shared and nothing else in this method resets them.
						for(int y = 0; y<ecuCommands.length; y++){
				    			if(ecuCommands[y].contains("ATSH 87"))
				    				ecuCommands[y] = ecuCommands[y].replace("ATSH 87", "ATSH 84");
						}
					}
				}

				Arrays.toString(checkedKeys);
					
				// From six keys upward the hint is shown. The list itself is kept in full.
				if(checkedKeys.length > 5)
				{
					Toast toast = Toast.makeText(this, "Hint: Too many selected items will slow down refresh rate.", Toast.LENGTH_LONG);
					toast.show();
				}

				// This only sets the flag; nothing in this method clears it. The field is static,
				// so every instance sees it.
				if (dataMode == 6) 
					queuedSwapPending = true;
	  }

    /*
     * Activity that holds the live-data display state. The int fields are modes and units parsed from
     * list settings. Each boolean marks whether one live value is shown. All of them are filled by
     * loadPreferences.
     */
    /**
     * Parsed from the "elmkey" list setting. It is 0 when unset and throws during loading if the
     * stored string is not numeric.
     */
    public int elmType;
    public boolean showM4Rpm;
    public boolean showMsaBrakePedal;
    public boolean showCombiOilTemp;
    public boolean showVgaAlarmSetStat;
    public boolean showCpmSupplyStatus;
    public boolean showEtmPot2;
    public boolean showTcmX0D;
    public boolean showMsa158AddHeat2;
    public boolean showRaw05;
    /**
     * Not read: "livekey" is parsed into protocolId.
     */
    public int liveMode;
    public boolean showM4Speed;
    public boolean showMsaClutch;
    public boolean showAbsWheel1;
    public boolean showVgaInclidnaSet;
    public boolean showCpmFanStatus;
    public boolean showEtmAccPedal;
    public boolean showTcmX0Db;
    public boolean showMsa158GlowRelay;
    public boolean showRaw06;
    public boolean showM4Timing;
    public boolean showMsaKickdown;
    public boolean showAbsWheel2;
    public boolean showVgaRfTunerAct;
    public boolean showCpmFuelPumpStatus;
    public boolean showEtmIntakeThrottle;
    public boolean showTcmX9E;
    public boolean showMsa158AcRequest;
    public boolean showRaw07;
    /**
     * Not read: "Metricpref" is parsed into speedUnit.
     */
    public int metricUnit;
    public boolean showM4Act;
    public boolean showMsaIdlingSwitch;
    public boolean showAbsWheel3;
    public boolean show29Button;
    public boolean showCpmGlowPlugStatus;
    public boolean showEtmIntakeDesired;
    public boolean showTcmX32;
    public boolean showMsa158AcRelay;
    public boolean showRaw08;
    public boolean showM4Maf;
    public boolean showMsaImmo;
    public boolean showAbsWheel4;
    public boolean show29Alt;
    public boolean showSrs99Time;
    public boolean showEtmAbsLt;
    public boolean showTcmX08;
    public boolean showMsa158FanHalf;
    public boolean showRaw09;
    public boolean showM4Throttle;
    public boolean show7aRpm;
    public boolean showAbsGravity;
    public boolean show29CabFan;
    public boolean showSrs99SftSwStatus;
    public boolean showEtmDiff;
    public boolean showTcmXD0;
    public boolean showMsa158FanFull;
    public boolean showRaw0A;
    public boolean showM4O21;
    public boolean show7aEct;
    public boolean showAbsBrakeLight;
    public boolean show29Position;
    public boolean showSrs99LampStatus;
    public boolean showEtmDiffMax;
    public boolean showTcmXC0;
    public boolean showMsa158Cruise1;
    public boolean showRaw10;
    public boolean showM4O22;
    public boolean show7aBattery;
    public boolean showAbsLamp;
    public boolean show29RButton;
    public boolean showSrs99BeltDriverCurrent;
    public boolean showTcmX9B;
    public boolean showMsa158Cruise2;
    public boolean showRaw14;
    /**
     * Not read: "rawlivekey" is parsed into dataLength.
     */
    public int rawLiveMode;
    public boolean showE6Select;
    public boolean show7aTpsV;
    public boolean showAcdc;
    public boolean show29RoadSpeed;
    public boolean showSrs99BeltDriverStatus;
    public boolean showTcmX0Bb;
    public boolean showAbs99A501a;
    public boolean showMsa158Cruise3;
    public boolean showRaw16;
    public boolean showE6Mode;
    public boolean show7aSpeed;
    public boolean showBatteryVolt;
    public boolean show29Solar;
    public boolean showSrs99BeltDriverDefect;
    public boolean showTcmX0B;
    public boolean showAbs99A501b;
    public boolean showMsa158Cruise4;
    public boolean showRaw42;
    /**
     * Not read: "VolUnitpref" is parsed into displayMode.
     */
    public int volumeUnit;
    public boolean showE6Mode2;
    public boolean show7aIgnAdvance;
    public boolean showSrsBackup;
    public boolean show29StepAir;
    public boolean showSrs99BeltPassengerCurrent;
    public boolean showTcmX96;
    public boolean showAbs99A501c;
    public boolean showMsa158BrakeSwitch;
    public boolean showRaw43;
    public boolean showE6Atf;
    public boolean show7aAmbient;
    public boolean showSrsCrash;
    public boolean show29StepDriver;
    public boolean showSrs99BeltPassengerStatus;
    public boolean showTcmX14c;
    public boolean showAbs99A501d;
    public boolean showMsa158FuelValve;
    public boolean showRaw44;
    public boolean showE6Gear;
    public boolean show7aPressure;
    public boolean showSrsFcLock;
    public boolean show29StepDcorvr;
    public boolean showSrs99BeltPassengerDefect;
    public boolean showTcmX98;
    public boolean showAbs99A501a1;
    public boolean showMsa158Rpm;
    public boolean showRaw45;
    public boolean showE6Dash;
    public boolean show7aSars;
    public boolean showVgaDdSwLock;
    public boolean show29AirDSwitch;
    public boolean showSrs99PassengerAirbagSwitch;
    public boolean showTcmX95;
    public boolean showAbs99A501a2;
    public boolean showMsa158RpmSet;
    public boolean showRaw46;
    public boolean showE6Rpm;
    public boolean show7aMaf;
    public boolean showVgaDdSwOpen;
    public boolean show29LeftSwitch;
    public boolean showSrs99PassengerAirbagSwitchOhm;
    public boolean showTcmX97;
    public boolean showAbs99A501a3;
    public boolean showMsa158FuelTemp;
    public boolean showRaw0E;
    public boolean showE6V;
    public boolean show7aMafV;
    public boolean showVgaDpUnlock;
    public boolean show29RightSwitch;
    public boolean showSrs99PassengerAirbagSwitchTime;
    public boolean showTcmX10b;
    public boolean showAbs99A501a4;
    public boolean showMsa158AirTemp;
    public boolean showRaw0F;
    public boolean showE6Torque;
    public boolean show7aLambdaR;
    public boolean showVgaBootKeyLu;
    public boolean show29FanSwitch;
    public boolean showSrs99LeftAccVolt;
    public boolean showTcmX03;
    public boolean showAbs99A501c1;
    public boolean showMsa158Ect;
    public boolean showRaw60;
    public boolean showE6Throttle;
    public boolean show7aLambda1V;
    public boolean showVgaBootInterSw;
    public boolean show29CabTemp;
    public boolean showSrs99RightAccVolt;
    public boolean showTcmX10;
    public boolean showAbs99A501c2;
    public boolean showMsa158EcmTemp;
    public boolean showRaw64;
    public boolean showE6Emergency;
    public boolean show7aLambda2V;
    public boolean showVgaOpenFuelI;
    public boolean show29AmbTemp;
    public boolean showSrs99SupplyVolt;
    public boolean showTcmX9F;
    public boolean showAbs99A501c3;
    public boolean showMsa158Speedo;
    public boolean showRaw6E;
    public boolean showE6S1Status;
    public boolean show7aLambda1A;
    public boolean showVgaBootOpenHandle;
    public boolean show29EctTemp;
    public boolean showSrs99ReserveVolt;
    public boolean showTcmX09;
    public boolean showAbs99A501c4;
    public boolean showMsa158PedalAnalog;
    public boolean showE6S2Status;
    public boolean show7aLambda2A;
    public boolean showVgaCentralLock1;
    public boolean show29EvapTemp;
    public boolean showSrs99LeftCrash;
    public boolean showTcmX14;
    public boolean showAbs99A501dSecond;
    public boolean showMsa158PedalPwm;
    public boolean showE6SthCurrent;
    public boolean show7aEcmTemp;
    public boolean showVgaCentralLock2;
    public boolean show29FanPowerCom;
    public boolean showSrs99RightCrash;
    public boolean showTcmX14b;
    public boolean showAbs99A510a;
    public boolean showMsa158BrakePedal;
    public boolean showE6SthControl;
    public boolean show7aLoad;
    public boolean showVgaDswD;
    public boolean showPslPotM1;
    public boolean showSrs99ResIgnLoop1;
    public boolean showTcmXD4;
    public boolean showAbs99A510b;
    public boolean showMsa158ClutchPedal;
    public boolean showE6BrakeSwitch;
    public boolean show7aStft;
    public boolean showVgaDswAny;
    public boolean showPslPotM2;
    public boolean showSrs99ResIgnLoop2;
    public boolean showTcmX12;
    public boolean showAbs99A510c;
    public boolean showMsa158AcPressure;
    public boolean showE6KickdownSwitch;
    public boolean show7aLtftP;
    public boolean showE6RpmE;
    // Display flags and settings that loadPreferences sets and no other declaration holds.
    public boolean auxSignal4Enabled;
    public boolean coolantTempFlag22;
    public boolean dCycleEnabled;
    public int liveRamMode;
    public boolean mode10Pid70Value25;
    public boolean mode22Pid09Value2;
    public boolean mode23Pid15Value4;
    public boolean mode5Pid04Value1;
    public boolean mode5Pid04Value2;
    public boolean mode8Addr0020;
    public boolean mode8Addr002D;
    public boolean mode8AddrFAA1;
    public boolean mode8AddrFB4D;
    public int scanRate;
    public int scanRateCan;
    public boolean show7aAcCompStatus;
    public boolean show7aAcRelStatus;
    public boolean show7aEvap;
    public boolean show7aFks;
    public boolean show7aFlwA;
    public boolean show7aFlwAb;
    public boolean show7aFlwAc;
    public boolean show7aFlwAd;
    public boolean show7aFlwAe;
    public boolean show7aRks;
    public boolean show7aTPres;
    public boolean show7aTankS1;
    public boolean show7aTankS3;
    public boolean show7aTrip;
    public boolean show7aWCycle;
    public boolean showAbs99A509b;
    public boolean showAbs99A509d;
    public boolean showAbs99A509e;
    public boolean showAbs99A509e1;
    public boolean showAbs99A509f;
    public boolean showAbs99A509g;
    public boolean showAbs99A509h;
    public boolean showAbs99A50B1;
    public boolean showAbs99A50B2;
    public boolean showAbs99A50B3;
    public boolean showAbs99A50B4;
    public boolean showAbs99A50B5;
    public boolean showAbs99A50B6;
    public boolean showAbs99A50B7;
    public boolean showAbs99A50B8;
    public boolean showAbs99A50B9;
    public boolean showAbs99A50BA;
    public boolean showAbs99A50BB;
    public boolean showAbs99A510d;
    public boolean showAbs99A510e;
    public boolean showAbs99A515a;
    public boolean showCombiFlag1;
    public boolean showCombiFuel1;
    public boolean showCombiFuel2;
    public boolean showCombiRpm;
    public boolean showCombiSpeed;
    public boolean showCombiTemp;
    public boolean showCombiTotal;
    public boolean showCpm15Supply;
    public boolean showCpmAmbTemp;
    public boolean showCpmBattery;
    public boolean showCpmCoolant;
    public boolean showCpmEct;
    public boolean showCpmGenD;
    public boolean showCpmOpTime;
    public boolean showCpmTime;
    public boolean showE643;
    public boolean showE644;
    public boolean showE645;
    public boolean showE646;
    public boolean showE6A04;
    public boolean showE6SlStatus;
    public boolean showEtmPot1;
    public boolean showM4Bank1;
    public boolean showM4Bank1c;
    public boolean showM4Load;
    public boolean showM4Temp;
    public boolean showMe7BoostPressure;
    public boolean showMe7BoostPressureRef;
    public boolean showMe7CatTemp1;
    public boolean showMe7CatTemp2;
    public boolean showMe7EcmTemp;
    public boolean showMe7Ect;
    public boolean showMe7EvapValve;
    public boolean showMe7FuelLevel;
    public boolean showMe7FuelTankPressure;
    public boolean showMe7Iat;
    public boolean showMe7Ignition;
    public boolean showMe7Lambda1V;
    public boolean showMe7Lambda2V;
    public boolean showMe7Maf;
    public boolean showMe7OilPressureSwitch;
    public boolean showMe7OilTemp;
    public boolean showMe7RelEngineLoad;
    public boolean showMe7Rpm;
    public boolean showMe7Speedo;
    public boolean showMe7Throttle;
    public boolean showMe7ThrottleDesired;
    public boolean showMsa158AirMassA;
    public boolean showMsa158AirMassD;
    public boolean showMsa158AltLoad;
    public boolean showMsa158AmbPressure;
    public boolean showMsa158BatteryVolt;
    public boolean showMsa158BoostPressureA;
    public boolean showMsa158BoostPressureD;
    public boolean showMsa158EgrAct;
    public boolean showMsa158FuelConsumption;
    public boolean showMsa158FuelQua1;
    public boolean showMsa158FuelQua2;
    public boolean showMsa158FuelQua3;
    public boolean showMsa158FuelQua4;
    public boolean showMsa158InjQuantity;
    public boolean showMsa158InjQuantityStart;
    public boolean showMsa158InjTiming;
    public boolean showMsa158InjValveA;
    public boolean showMsa158InjValveD;
    public boolean showMsa158PoStart;
    public boolean showMsa158PoStop;
    public boolean showMsa158QaFuelA;
    public boolean showMsa158QaFuelD;
    public boolean showMsa158TurboControlValve;
    public boolean showMsaAirA;
    public boolean showMsaBaro;
    public boolean showMsaBattery;
    public boolean showMsaBoost;
    public boolean showMsaEct;
    public boolean showMsaEgr;
    public boolean showMsaFuelTemp;
    public boolean showMsaGearInd;
    public boolean showMsaInjAct;
    public boolean showMsaInjAngle;
    public boolean showMsaInjReq;
    public boolean showMsaRpm;
    public boolean showMsaSpeed;
    public boolean showPslBattery;
    public boolean showPslPotM3;
    public boolean showPslPotM4;
    public boolean showPslRelays;
    public boolean showPslSpeedM1;
    public boolean showPslSpeedM2;
    public boolean showPslSpeedM3;
    public boolean showPslSsw;
    public boolean showPsrBattery;
    public boolean showPsrPotM1;
    public boolean showPsrPotM3;
    public boolean showPsrPotM4;
    public boolean showPsrRelays;
    public boolean showPsrSpeedM1;
    public boolean showPsrSpeedM2;
    public boolean showPsrSpeedM3;
    public boolean showPsrSpeedM4;
    public boolean showPsrSsw;
    public boolean showRaw00;
    public boolean showRaw01;
    public boolean showRaw02;
    public boolean showRaw03;
    public boolean showRaw04;
    public boolean showSrs99ResIgnLoop3;
    public boolean showSrs99ResIgnLoop4;
    public boolean showSrs99ResIgnLoop5;
    public boolean showSrs99ResIgnLoop6;
    public boolean showSrs99ResIgnLoop7;
    public boolean showTcmX06;
    public boolean showTcmX06b;
    public boolean showTcmX06c;
    public boolean showTcmX06d;
    public boolean showTcmX09Second;
    public boolean showTcmX0C;
    public boolean showTcmX12b;
    public boolean showTcmX12c;
    public boolean showTcmX13;
    public boolean showTcmX13b;
    public boolean showTcmX15b;
    public boolean showTcmX72b;
    public boolean showTcmX90;
    public boolean showTcmX90b;
    public boolean showTcmX90c;
    public boolean showTcmX91;
    public boolean showTcmX94;
    public boolean showTcmX99;
    public boolean showTcmXA4a;
    public boolean showTcmXA4b;
    public boolean showTcmXA4c;
    public boolean showTcmXA4d;
    public boolean showTcmXD1;
    public boolean showTcmXD5;
    public boolean showVgaFuelLid99;
    public boolean showVgaGlassBreakDet11;
    public boolean showVgaGlassWire;
    public boolean showVgaIgn;
    public boolean showVgaIgnKey;
    public boolean showVgaImmoSig;
    public boolean showVgaIndDet;
    public boolean showVgaInteriorLight;
    public boolean showVgaLedOnOff;
    public boolean showVgaMassDet;
    public boolean showVgaRemoteId;
    public boolean showVgaRfDet;
    public boolean showVgaSiren99;
    public boolean showVgaSirenOn;
    public boolean showVgaSpeedDet;
    public boolean showVgaStarterRelay;

    // Reads the general settings and which live values are shown from the default preferences.
    public void loadPreferences() {
        // Every value is read from the app's default SharedPreferences file, so this needs a valid
        // Context. getString and getBoolean throw ClassCastException if a key holds a value of
        // another type.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // List-type settings are stored as strings and parsed here. A missing key yields 0. A
        // stored value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException. That aborts the method, so every field assigned after the failing
        // line keeps its previous value.
        protocolId = Integer.parseInt(preferences.getString("livekey", "0"));
        // dataPending mirrors the DATALOG switch and decides whether logging starts below.
        // dataLogLive is a separate switch read from DATALOGLIVE.
        dataPending = preferences.getBoolean("DATALOG", false);
        elmType = Integer.parseInt(preferences.getString("elmkey", "0"));
        speedUnit = Integer.parseInt(preferences.getString("Metricpref", "0"));
        tempUnit = Integer.parseInt(preferences.getString("TempUnitpref", "0"));
        autoConnect = preferences.getBoolean("AUTOSTART", false);
        // "NONE" is returned when no USERNAME entry has been stored. Code reading deviceMac sees
        // this literal instead of null.
        deviceMac = preferences.getString("USERNAME", "NONE");
        // The two scan rates come from separate keys and both default to 0 when unset.
        atst321 = Integer.parseInt(preferences.getString("scanrate", "0"));
        atst322 = Integer.parseInt(preferences.getString("scanrateCAN", "0"));
        // errorCounter is initialised from the "scanbus" setting, so it starts at the stored
        // number rather than at zero.
        errorCounter = Integer.parseInt(preferences.getString("scanbus", "0"));
        // Logger.start is called only when DATALOG is true. It runs on every call to
        // loadPreferences, before the display flags below are read.
        if (dataPending) {
            Logger.start();
        }
        // connectCounter is initialised from the stored connection list choice and parsed like the
        // other list values.
        connectCounter = Integer.parseInt(preferences.getString("Connections_list_preference", "0"));
        dataLogLive = preferences.getBoolean("DATALOGLIVE", false);
        dataLength = Integer.parseInt(preferences.getString("rawlivekey", "0"));
        displayMode = Integer.parseInt(preferences.getString("VolUnitpref", "0"));
        logTag = preferences.getString("USERNAME", "NONE");
        // liveRamMode is parsed from its own key, "livekeyram", independent of protocolId.
        liveRamMode = Integer.parseInt(preferences.getString("livekeyram", "0"));
        // forwardEnabled comes from the launching Intent, not from the settings. It is false when the
        // extra "graphkey" is absent. Because the field is static, it is overwritten on each call
        // and read the same way by every instance.
        forwardEnabled = getIntent().getBooleanExtra("graphkey", false);
        // Every display flag defaults to true. On a fresh install, or for a key never saved, the
        // value is shown. Hiding a value needs an explicit stored false.
        showM4Load = preferences.getBoolean("M4load", true);
        showM4Temp = preferences.getBoolean("M4temp", true);
        showM4Bank1 = preferences.getBoolean("M4bank1", true);
        showM4Bank1c = preferences.getBoolean("M4bank1c", true);
        showM4Rpm = preferences.getBoolean("M4rpm", true);
        showM4Speed = preferences.getBoolean("M4spd", true);
        showM4Timing = preferences.getBoolean("M4tmg", true);
        showM4Act = preferences.getBoolean("M4act", true);
        showM4Maf = preferences.getBoolean("M4maf", true);
        showM4Throttle = preferences.getBoolean("M4thr", true);
        showM4O21 = preferences.getBoolean("M4o21", true);
        showM4O22 = preferences.getBoolean("M4o22", true);
        showMsaEct = preferences.getBoolean("MSAECT", true);
        showMsaBoost = preferences.getBoolean("MSABOOST", true);
        showMsaInjAngle = preferences.getBoolean("MSAINJANGLE", true);
        showMsaBaro = preferences.getBoolean("MSABARO", true);
        showMsaFuelTemp = preferences.getBoolean("MSAFUELT", true);
        showMsaBattery = preferences.getBoolean("MSABAT", true);
        showMsaGearInd = preferences.getBoolean("MSAGIND", true);
        showMsaRpm = preferences.getBoolean("MSARPM", true);
        showMsaSpeed = preferences.getBoolean("MSASPD", true);
        // Keys are matched as exact, case-sensitive strings, including the dot here. Changing a
        // key string makes the saved choice unreachable, and the flag falls back to true.
        this.showMsaInjAct = preferences.getBoolean("MSAINJ.ACT", true);
        showMsaInjReq = preferences.getBoolean("MSAINJ.REQ", true);
        showMsaAirA = preferences.getBoolean("MSAAIRA", true);
        showMsaEgr = preferences.getBoolean("MSAEGR", true);
        cruisePlusEnabled = preferences.getBoolean("MSACCPLUS", true);
        cruiseMinusEnabled = preferences.getBoolean("MSACCMINUS", true);
        cruiseResumeEnabled = preferences.getBoolean("MSACCRES", true);
        cruiseOnOffEnabled = preferences.getBoolean("MSACCTGLE", true);
        brakePedalEnabled = preferences.getBoolean("MSABRKP", true);
        clutchPedalEnabled = preferences.getBoolean("MSACLUTCH", true);
        showMsaKickdown = preferences.getBoolean("MSAKD", true);
        showMsaIdlingSwitch = preferences.getBoolean("MSAIDLINGSW", true);
        showMsaImmo = preferences.getBoolean("MSAIMMO", true);
        showE6Select = preferences.getBoolean("E6Select", true);
        e6Mode = preferences.getBoolean("E6Mode", true);
        e6Mode2 = preferences.getBoolean("E6Mode2", true);
        e6Atf = preferences.getBoolean("E6ATF", true);
        e6Gear = preferences.getBoolean("E6Gear", true);
        arrowLightStatusFlag = preferences.getBoolean("E6Dash", true);
        e6Rpm = preferences.getBoolean("E6RPM", true);
        batteryVoltageFlag5 = preferences.getBoolean("E6V", true);
        e6Tq = preferences.getBoolean("E6TQ", true);
        e6Throttle = preferences.getBoolean("E6Throttle", true);
        e6Emerg = preferences.getBoolean("E6Emerg", true);
        showE6S1Status = preferences.getBoolean("E6S1status", true);
        showE6S2Status = preferences.getBoolean("E6S2status", true);
        showE6SthCurrent = preferences.getBoolean("E6STHcurr", true);
        showE6SthControl = preferences.getBoolean("E6STHctrl", true);
        brakeSwitchStatusFlag = preferences.getBoolean("E6brakesw", true);
        brakeSwitchStatusFlag = preferences.getBoolean("E6brakesw", true);
        mode5Pid04Value1 = preferences.getBoolean("E6kdsw", true);
        mode5Pid04Value2 = preferences.getBoolean("E6kd", true);
        showE6RpmE = preferences.getBoolean("E6RPME", true);
        showE6A04 = preferences.getBoolean("E6A04", true);
        showE6SlStatus = preferences.getBoolean("E6SLstatus", true);
        // The field named connected takes the "E642" display key with the same default of true as
        // its neighbours. Its value here depends only on that stored preference.
        connected = preferences.getBoolean("E642", true);
        showE643 = preferences.getBoolean("E643", true);
        showE644 = preferences.getBoolean("E644", true);
        showE645 = preferences.getBoolean("E645", true);
        showE646 = preferences.getBoolean("E646", true);
        // autoScroll is driven by the "E647" key in this group and defaults to true when unset.
        autoScroll = preferences.getBoolean("E647", true);
        engineSpeedFlag8 = preferences.getBoolean("7ARPM", true);
        coolantTempFlag8 = preferences.getBoolean("7AECT", true);
        batteryVoltageFlag8 = preferences.getBoolean("7ABAT", true);
        show7aTpsV = preferences.getBoolean("7ATPSV", true);
        show7aSpeed = preferences.getBoolean("7ASPEED", true);
        show7aIgnAdvance = preferences.getBoolean("7AIGNADV", true);
        ambientTempEnabled = preferences.getBoolean("7AAMB", true);
        atmPresEnabled = preferences.getBoolean("7APRES", true);
        show7aSars = preferences.getBoolean("7ASARS", true);
        show7aMaf = preferences.getBoolean("7AMAF", true);
        show7aMafV = preferences.getBoolean("7AMAFV", true);
        show7aLambdaR = preferences.getBoolean("7ALAMR", true);
        show7aLambda1V = preferences.getBoolean("7ALAM1V", true);
        show7aLambda2V = preferences.getBoolean("7ALAM2V", true);
        show7aLambda1A = preferences.getBoolean("7ALAM1A", true);
        show7aLambda2A = preferences.getBoolean("7ALAM2A", true);
        show7aEcmTemp = preferences.getBoolean("7AECMT", true);
        show7aLoad = preferences.getBoolean("7ALOAD", true);
        show7aStft = preferences.getBoolean("7ASTFT", true);
        show7aLtftP = preferences.getBoolean("7ALTFTP", true);
        show7aRks = preferences.getBoolean("7ARKS", true);
        show7aFks = preferences.getBoolean("7AFKS", true);
        mode8AddrFAA1 = preferences.getBoolean("7AKS", true);
        // acPressureSensorFlag, autoRefresh and doorStatusEnabled below take their values from
        // "7A…" keys. Like the other flags in this group, they default to true.
        acPressureSensorFlag = preferences.getBoolean("7AAC", true);
        autoRefresh = preferences.getBoolean("7AINGTIME", true);
        mode8Addr0020 = preferences.getBoolean("7AACCOMPSTATUS", true);
        mode8Addr002D = preferences.getBoolean("7AACRELSTATUS", true);
        doorStatusEnabled = preferences.getBoolean("7AACAPPROVED", true);
        show7aTPres = preferences.getBoolean("7ATPRES", true);
        show7aEvap = preferences.getBoolean("7AEVAP", true);
        mode8AddrFB4D = preferences.getBoolean("7AFLWA", true);
        show7aFlwAb = preferences.getBoolean("7AFLWAB", true);
        show7aFlwAc = preferences.getBoolean("7AFLWAC", true);
        show7aFlwAd = preferences.getBoolean("7AFLWAD", true);
        show7aFlwAe = preferences.getBoolean("7AFLWAE", true);
        show7aWCycle = preferences.getBoolean("7AWCYCLE", true);
        dCycleEnabled = preferences.getBoolean("7ADCYCLE", true);
        show7aTrip = preferences.getBoolean("7ATRIP", true);
        show7aTankS1 = preferences.getBoolean("7ATANKS1", true);
        show7aTankS3 = preferences.getBoolean("7ATANKS3", true);
        showCombiRpm = preferences.getBoolean("COMBIRPM", true);
        showCombiSpeed = preferences.getBoolean("COMBISPEED", true);
        showCombiTemp = preferences.getBoolean("COMBITEMP", true);
        showCombiFuel1 = preferences.getBoolean("COMBIFUEL1", true);
        showCombiFuel2 = preferences.getBoolean("COMBIFUEL2", true);
        showCombiFlag1 = preferences.getBoolean("COMBIFLAG1", true);
        showCombiTotal = preferences.getBoolean("COMBITOTAL", true);
        combiOilt = preferences.getBoolean("COMBIOILT", true);
        showWheel1 = preferences.getBoolean("ABSWHEEL1", true);
        showWheel2 = preferences.getBoolean("ABSWHEEL2", true);
        showWheel3 = preferences.getBoolean("ABSWHEEL3", true);
        showWheel4 = preferences.getBoolean("ABSWHEEL4", true);
        showGravity = preferences.getBoolean("ABSGRAVITY", true);
        absBrakeLight = preferences.getBoolean("ABSBRAKELIGHT", true);
        absLamp = preferences.getBoolean("ABSLAMP", true);
        acdc = preferences.getBoolean("ACDC", true);
        batteryVolt = preferences.getBoolean("BATTERYVOLT", true);
        backupPowerReserveFlag = preferences.getBoolean("SRSBACKUP", true);
        crashDataFlag = preferences.getBoolean("SRSCRASH", true);
        showSrsFcLock = preferences.getBoolean("SRSFCLOCK", true);
        doorLockDriverFlag = preferences.getBoolean("VGADDSWLOCK", true);
        doorUnlockDriverFlag = preferences.getBoolean("VGADDSWOPEN", true);
        doorUnlockPassengerFlag = preferences.getBoolean("VGADPUNL", true);
        bootKeyUnlockEnabled = preferences.getBoolean("VGABOOTKEYLU", true);
        bootInteriorLockFlag = preferences.getBoolean("VGABOOTINTERSW", true);
        showVgaOpenFuelI = preferences.getBoolean("VGAOPENFUELI", true);
        bootHandleEnabled = preferences.getBoolean("VGABOOTOPENHANDLE", true);
        centralLockedEnabled = preferences.getBoolean("VGACENTRALOCK1", true);
        centralUnlockedEnabled = preferences.getBoolean("VGACENTRALOCK2", true);
        driverDoorFlag = preferences.getBoolean("VGADSWD", true);
        anyDoorSwitchEnabled = preferences.getBoolean("VGADSWANY", true);
        bootSwitchEnabled = preferences.getBoolean("VGABOOTSW00", true);
        bonnetSwitchEnabled = preferences.getBoolean("VGABONNETSW", true);
        showVgaIgnKey = preferences.getBoolean("VGAIGNKEY", true);
        showVgaIgn = preferences.getBoolean("VGAIGN", true);
        showVgaSpeedDet = preferences.getBoolean("VGASPEEDET", true);
        auxSignal2Enabled = preferences.getBoolean("VGASONICDET", true);
        showVgaGlassBreakDet11 = preferences.getBoolean("VGAGLASSBREAKDET11", true);
        showVgaSirenOn = preferences.getBoolean("VGASIRENON", true);
        showVgaIndDet = preferences.getBoolean("VGAINDDET", true);
        showVgaGlassWire = preferences.getBoolean("VGAGLASSWIRE", true);
        airbagEnabled = preferences.getBoolean("VGAAIRBAG", true);
        showVgaRfDet = preferences.getBoolean("VGARFDET", true);
        showVgaRemoteId = preferences.getBoolean("VGAREMOTEID", true);
        eccSignalEnabled = preferences.getBoolean("VGAECCUNIT", true);
        showVgaImmoSig = preferences.getBoolean("VGAIMMOSIG", true);
        showVgaInteriorLight = preferences.getBoolean("VGAINTERIORLIGHT", true);
        showVgaMassDet = preferences.getBoolean("VGAMASSDET", true);
        clutchPedalEnabled2 = preferences.getBoolean("VGACLUTCHDET", true);
        centralLockMotorsEnabled = preferences.getBoolean("VGABCENTRMOT", true);
        deadlockMotorsEnabled = preferences.getBoolean("VGADEADLOCKS", true);
        acPresEnabled = preferences.getBoolean("VGADRIVERDOOR", true);
        bootTailgateEnabled = preferences.getBoolean("VGABOOTFASFD", true);
        showVgaFuelLid99 = preferences.getBoolean("VGAFUELLID99", true);
        showVgaSiren99 = preferences.getBoolean("VGASIREN99", true);
        alarmHornEnabled = preferences.getBoolean("VGAALARMONDET", true);
        showVgaLedOnOff = preferences.getBoolean("VGALEDONOFF", true);
        directionIndicatorsEnabled = preferences.getBoolean("VGADIRECTFLASHER", true);
        showVgaStarterRelay = preferences.getBoolean("VGASTARTERRELAY", true);
        alarmSetEnabled = preferences.getBoolean("VGAALARMSETSTAT", true);
        showVgaInclidnaSet = preferences.getBoolean("VGAINCLIDNASET", true);
        showVgaRfTunerAct = preferences.getBoolean("VGARFTUNERACT", true);
        acButtonFlag = preferences.getBoolean("29BUTTON", true);
        alt29 = preferences.getBoolean("29ALT", true);
        cabFan29 = preferences.getBoolean("29CABFAN", true);
        acCompressorEnabled = preferences.getBoolean("29POSITION", true);
        flagSmallS5 = preferences.getBoolean("29RBUT", true);
        flagSmallS6 = preferences.getBoolean("29ROADSPD", true);
        flagSmallS7 = preferences.getBoolean("29SOLAR", true);
        flagSmallS8 = preferences.getBoolean("29STEPAIR", true);
        damperDriverFlag = preferences.getBoolean("29STEPDRVR", true);
        damperPassengerFlag = preferences.getBoolean("29STEPDCORVR", true);
        airDistributionSwitchFlag = preferences.getBoolean("29AIRDSW", true);
        show29LeftSwitch = preferences.getBoolean("29LEFTSW", true);
        show29RightSwitch = preferences.getBoolean("29RIGHTSW", true);
        fanSw29 = preferences.getBoolean("29FANSW", true);
        cabTemp29 = preferences.getBoolean("29CABTEMP", true);
        amTemp29 = preferences.getBoolean("29AMTEMP", true);
        show29EctTemp = preferences.getBoolean("29ECTTEMP", true);
        show29EvapTemp = preferences.getBoolean("29EVAPTEMP", true);
        show29FanPowerCom = preferences.getBoolean("29FANPOWERCOM", true);
        showPslPotM1 = preferences.getBoolean("PSLPOTM1", true);
        showPslPotM2 = preferences.getBoolean("PSLPOTM2", true);
        showPslPotM3 = preferences.getBoolean("PSLPOTM3", true);
        showPslPotM4 = preferences.getBoolean("PSLPOTM4", true);
        showPslSpeedM1 = preferences.getBoolean("PSLSPEEDM1", true);
        showPslSpeedM2 = preferences.getBoolean("PSLSPEEDM2", true);
        showPslSpeedM3 = preferences.getBoolean("PSLSPEEDM3", true);
        auxSignal3Enabled = preferences.getBoolean("PSLSPEEDM4", true);
        showPslRelays = preferences.getBoolean("PSLRELAYS", true);
        showPslSsw = preferences.getBoolean("PSLSSW", true);
        showPslBattery = preferences.getBoolean("PSLBAT", true);
        showPsrPotM1 = preferences.getBoolean("PSRPOTM1", true);
        ecuStatusEnabled = preferences.getBoolean("PSRPOTM2", true);
        showPsrPotM3 = preferences.getBoolean("PSRPOTM3", true);
        showPsrPotM4 = preferences.getBoolean("PSRPOTM4", true);
        showPsrSpeedM1 = preferences.getBoolean("PSRSPEEDM1", true);
        showPsrSpeedM2 = preferences.getBoolean("PSRSPEEDM2", true);
        showPsrSpeedM3 = preferences.getBoolean("PSRSPEEDM3", true);
        showPsrSpeedM4 = preferences.getBoolean("PSRSPEEDM4", true);
        showPsrRelays = preferences.getBoolean("PSRRELAYS", true);
        showPsrSsw = preferences.getBoolean("PSRSSW", true);
        showPsrBattery = preferences.getBoolean("PSRBAT", true);
        showCpmEct = preferences.getBoolean("CPMECT", true);
        showCpmAmbTemp = preferences.getBoolean("CPMAMBT", true);
        showCpmBattery = preferences.getBoolean("CPMBAT", true);
        showCpmOpTime = preferences.getBoolean("CPMOPTIM", true);
        showCpm15Supply = preferences.getBoolean("CPM15SUP", true);
        showCpmGenD = preferences.getBoolean("CPMGEND", true);
        showCpmTime = preferences.getBoolean("CPMTIM", true);
        showCpmCoolant = preferences.getBoolean("CPMCOOLANT", true);
        componentSupplyVoltageFlag = preferences.getBoolean("CPMSUPSTAT", true);
        combustionFanStatusFlag = preferences.getBoolean("CPMFANSTAT", true);
        cpmFuelPumpStat = preferences.getBoolean("CPMFUELPUMPSTAT", true);
        cpmGlowPlugStat = preferences.getBoolean("CPMGLOWPLUGSTAT", true);
        showSrs99Time = preferences.getBoolean("SRS99TIME", true);
        showSrs99SftSwStatus = preferences.getBoolean("SRS99SFTSWSTAT", true);
        showSrs99LampStatus = preferences.getBoolean("SRS99LAMPSTAT", true);
        driverBeltCurrentEnabled = preferences.getBoolean("SRS99BELTDRVRCUR", true);
        driverBeltFastenedEnabled = preferences.getBoolean("SRS99BELTDRVRSTAT", true);
        driverBeltDefectEnabled = preferences.getBoolean("SRS99BELTDRVRDEF", true);
        passengerBeltCurrentEnabled = preferences.getBoolean("SRS99BELTPASSCUR", true);
        passengerBeltFastenedEnabled = preferences.getBoolean("SRS99BELTPASSTAT", true);
        passengerBeltDefectEnabled = preferences.getBoolean("SRS99BELTPASDEF", true);
        showSrs99PassengerAirbagSwitch = preferences.getBoolean("SRS99PASAIRBAGSW", true);
        showSrs99PassengerAirbagSwitchOhm = preferences.getBoolean("SRS99PASAIRBAGSWOHM", true);
        showSrs99PassengerAirbagSwitchTime = preferences.getBoolean("SRS99PASAIRBAGSWTIM", true);
        showSrs99LeftAccVolt = preferences.getBoolean("SRS99LEFTACCVOLT", true);
        showSrs99RightAccVolt = preferences.getBoolean("SRS99RIGHTACCVOLT", true);
        showSrs99SupplyVolt = preferences.getBoolean("SRS99SUPPLYVOLT", true);
        showSrs99ReserveVolt = preferences.getBoolean("SRS99RESERVVOLT", true);
        showSrs99LeftCrash = preferences.getBoolean("SRS99LEFTCRASH", true);
        showSrs99RightCrash = preferences.getBoolean("SRS99RIGHTCRASH", true);
        showSrs99ResIgnLoop1 = preferences.getBoolean("SRS99RESIGNLOOP1", true);
        showSrs99ResIgnLoop2 = preferences.getBoolean("SRS99RESIGNLOOP2", true);
        showSrs99ResIgnLoop3 = preferences.getBoolean("SRS99RESIGNLOOP3", true);
        showSrs99ResIgnLoop4 = preferences.getBoolean("SRS99RESIGNLOOP4", true);
        showSrs99ResIgnLoop5 = preferences.getBoolean("SRS99RESIGNLOOP5", true);
        showSrs99ResIgnLoop6 = preferences.getBoolean("SRS99RESIGNLOOP6", true);
        showSrs99ResIgnLoop7 = preferences.getBoolean("SRS99RESIGNLOOP7", true);
        auxSignal4Enabled = preferences.getBoolean("SRS99RESIGNLOOP8", true);
        showMe7Speedo = preferences.getBoolean("ME7SPEEDO", true);
        showMe7Rpm = preferences.getBoolean("ME7RPM", true);
        showMe7Throttle = preferences.getBoolean("ME7THRT", true);
        showMe7ThrottleDesired = preferences.getBoolean("ME7THRTDES", true);
        showMe7Ignition = preferences.getBoolean("ME7IGN", true);
        showMe7Maf = preferences.getBoolean("ME7MAF", true);
        showMe7BoostPressure = preferences.getBoolean("ME7BOOSTPRES", true);
        showMe7BoostPressureRef = preferences.getBoolean("ME7BOOSTPRESREF", true);
        showMe7Ect = preferences.getBoolean("ME7ECT", true);
        showMe7Iat = preferences.getBoolean("ME7IAT", true);
        showMe7OilTemp = preferences.getBoolean("ME7OILTEMP", true);
        showMe7OilPressureSwitch = preferences.getBoolean("ME7OILPRESSW", true);
        showMe7CatTemp1 = preferences.getBoolean("ME7CATTEMP1", true);
        showMe7CatTemp2 = preferences.getBoolean("ME7CATTEMP2", true);
        showMe7EcmTemp = preferences.getBoolean("ME7ECMTEMP", true);
        showMe7RelEngineLoad = preferences.getBoolean("ME7RELENGLOAD", true);
        showMe7EvapValve = preferences.getBoolean("ME7EVAPVALVE", true);
        showMe7FuelLevel = preferences.getBoolean("ME7FUELLEVEL", true);
        showMe7FuelTankPressure = preferences.getBoolean("ME7FUELTANKPRES", true);
        showMe7Lambda1V = preferences.getBoolean("ME7LAM1V", true);
        showMe7Lambda2V = preferences.getBoolean("ME7LAM2V", true);
        showEtmPot1 = preferences.getBoolean("ETMPOT1", true);
        etmPot2 = preferences.getBoolean("ETMPOT2", true);
        etmAccPedal = preferences.getBoolean("ETMACCPEDAL", true);
        etmIntakeThr = preferences.getBoolean("ETMINTAKETHR", true);
        etmIntakeDes = preferences.getBoolean("ETMINTAKEDES", true);
        etmAbsLt = preferences.getBoolean("ETMABSLT", true);
        etmDiff = preferences.getBoolean("ETMDIFF", true);
        etmDiffMax = preferences.getBoolean("ETMDIFFMAX", true);
        // TCM keys use an upper-case "TCM" prefix with a lower-case "x". Since lookups are
        // case-sensitive, "TCMX9B" would be a different key.
        showTcmX9B = preferences.getBoolean("TCMx9B", true);
        showTcmX0Bb = preferences.getBoolean("TCMx0Bb", true);
        batteryPowerEnabled = preferences.getBoolean("TCMx0B", true);
        showTcmX96 = preferences.getBoolean("TCMx96", true);
        differentialSpeedEnabled = preferences.getBoolean("TCMx14c", true);
        showTcmX98 = preferences.getBoolean("TCMx98", true);
        showTcmX95 = preferences.getBoolean("TCMx95", true);
        showTcmX97 = preferences.getBoolean("TCMx97", true);
        mode22Pid10 = preferences.getBoolean("TCMx10b", true);
        catalystTempFlag = preferences.getBoolean("TCMx03", true);
        catalystTemp2Flag = preferences.getBoolean("TCMx10", true);
        showTcmX9F = preferences.getBoolean("TCMx9F", true);
        showTcmX09 = preferences.getBoolean("TCMx09", true);
        showTcmX14 = preferences.getBoolean("TCMx14", true);
        showTcmX14b = preferences.getBoolean("TCMx14b", true);
        showTcmXD4 = preferences.getBoolean("TCMxD4", true);
        showTcmX12 = preferences.getBoolean("TCMx12", true);
        // currentGearEnabled, coolantTempFlag22, engineRunningEnabled and engineTorqueEnabled are
        // set from TCM hex-style keys. Each defaults to true.
        currentGearEnabled = preferences.getBoolean("TCMx72", true);
        showTcmX72b = preferences.getBoolean("TCMx72b", true);
        showTcmX0C = preferences.getBoolean("TCMx0C", true);
        coolantTempFlag22 = preferences.getBoolean("TCMx16", true);
        engineRunningEnabled = preferences.getBoolean("TCMx16b", true);
        engineTorqueEnabled = preferences.getBoolean("TCMx15", true);
        showTcmX13 = preferences.getBoolean("TCMx13", true);
        showTcmXD1 = preferences.getBoolean("TCMxD1", true);
        showTcmX13b = preferences.getBoolean("TCMx13b", true);
        showTcmX15b = preferences.getBoolean("TCMx15b", true);
        showTcmX94 = preferences.getBoolean("TCMx94", true);
        showTcmX99 = preferences.getBoolean("TCMx99", true);
        showTcmXD5 = preferences.getBoolean("TCMxD5", true);
        // This reads the same key "TCMx09" as showTcmX09 above. Both flags therefore always end up
        // with the same value after this method.
        mode22Pid09Value2 = preferences.getBoolean("TCMx09", true);
        showTcmXA4a = preferences.getBoolean("TCMxA4a", true);
        showTcmXA4b = preferences.getBoolean("TCMxA4b", true);
        showTcmXA4c = preferences.getBoolean("TCMxA4c", true);
        showTcmXA4d = preferences.getBoolean("TCMxA4d", true);
        showTcmX12b = preferences.getBoolean("TCMx12b", true);
        showTcmX12c = preferences.getBoolean("TCMx12c", true);
        showTcmX90 = preferences.getBoolean("TCMx90", true);
        showTcmX90b = preferences.getBoolean("TCMx90b", true);
        showTcmX90c = preferences.getBoolean("TCMx90c", true);
        showTcmX06 = preferences.getBoolean("TCMx06", true);
        showTcmX06b = preferences.getBoolean("TCMx06b", true);
        showTcmX06c = preferences.getBoolean("TCMx06c", true);
        showTcmX06d = preferences.getBoolean("TCMx06d", true);
        showTcmX91 = preferences.getBoolean("TCMx91", true);
        showTcmX0D = preferences.getBoolean("TCMx0D", true);
        showTcmX0Db = preferences.getBoolean("TCMx0Db", true);
        showTcmX9E = preferences.getBoolean("TCMx9E", true);
        showTcmX32 = preferences.getBoolean("TCMx32", true);
        showTcmX08 = preferences.getBoolean("TCMx08", true);
        showTcmXD0 = preferences.getBoolean("TCMxD0", true);
        showTcmXC0 = preferences.getBoolean("TCMxC0", true);
        absVelocityFl = preferences.getBoolean("ABS99A501a", true);
        abs99A501b = preferences.getBoolean("ABS99A501b", true);
        abs99A501c = preferences.getBoolean("ABS99A501c", true);
        showAbs99A501d = preferences.getBoolean("ABS99A501d", true);
        abs99A501a1 = preferences.getBoolean("ABS99A501a1", true);
        abs99A501a2 = preferences.getBoolean("ABS99A501a2", true);
        abs99A501a3 = preferences.getBoolean("ABS99A501a3", true);
        abs99A501a4 = preferences.getBoolean("ABS99A501a4", true);
        showAbs99A501c1 = preferences.getBoolean("ABS99A501c1", true);
        abs99A501c2 = preferences.getBoolean("ABS99A501c2", true);
        abs99A501c3 = preferences.getBoolean("ABS99A501c3", true);
        showAbs99A501c4 = preferences.getBoolean("ABS99A501c4", true);
        // This reads the same key "ABS99A501d" as showAbs99A501d above. Both flags therefore
        // always hold the same value after this method.
        showAbs99A501dSecond = preferences.getBoolean("ABS99A501d", true);
        showAbs99A510a = preferences.getBoolean("ABS99A510a", true);
        absWarningLamp = preferences.getBoolean("ABS99A510b", true);
        showAbs99A510c = preferences.getBoolean("ABS99A510c", true);
        showAbs99A510d = preferences.getBoolean("ABS99A510d", true);
        showAbs99A510e = preferences.getBoolean("ABS99A510e", true);
        showAbs99A515a = preferences.getBoolean("ABS99A515a", true);
        // The disc-temperature and AWD flags here are set from "ABS99A515…" and "ABS99A509…" keys.
        // Each defaults to true when the key is missing.
        discTempFrontLeftEnabled = preferences.getBoolean("ABS99A515b", true);
        discTempFrontRightEnabled = preferences.getBoolean("ABS99A515c", true);
        mode23Pid15Value4 = preferences.getBoolean("ABS99A515d", true);
        showAbs99A509b = preferences.getBoolean("ABS99A509b", true);
        awdAccSensorEnabled = preferences.getBoolean("ABS99A509c", true);
        showAbs99A509d = preferences.getBoolean("ABS99A509d", true);
        showAbs99A509e = preferences.getBoolean("ABS99A509e", true);
        showAbs99A509e1 = preferences.getBoolean("ABS99A509e1", true);
        showAbs99A509f = preferences.getBoolean("ABS99A509f", true);
        showAbs99A509g = preferences.getBoolean("ABS99A509g", true);
        showAbs99A509h = preferences.getBoolean("ABS99A509h", true);
        showAbs99A50B1 = preferences.getBoolean("ABS99A50B1", true);
        showAbs99A50B2 = preferences.getBoolean("ABS99A50B2", true);
        showAbs99A50B3 = preferences.getBoolean("ABS99A50B3", true);
        showAbs99A50B4 = preferences.getBoolean("ABS99A50B4", true);
        showAbs99A50B5 = preferences.getBoolean("ABS99A50B5", true);
        showAbs99A50B6 = preferences.getBoolean("ABS99A50B6", true);
        showAbs99A50B7 = preferences.getBoolean("ABS99A50B7", true);
        showAbs99A50B8 = preferences.getBoolean("ABS99A50B8", true);
        showAbs99A50B9 = preferences.getBoolean("ABS99A50B9", true);
        showAbs99A50BA = preferences.getBoolean("ABS99A50BA", true);
        showAbs99A50BB = preferences.getBoolean("ABS99A50BB", true);
        aycValve1Enabled = preferences.getBoolean("ABS99A50BC", true);
        aycValve2Enabled = preferences.getBoolean("ABS99A50BD", true);
        // MSA158 keys use an underscore separator, unlike the other groups. Some differ from the
        // field name in suffix only, such as "MSA158_RPMs" for showMsa158RpmSet.
        addHeater1Enabled = preferences.getBoolean("MSA158_ADDHEAT1", true);
        addHeater2Enabled = preferences.getBoolean("MSA158_ADDHEAT2", true);
        showMsa158GlowRelay = preferences.getBoolean("MSA158_GLOWRL", true);
        acRequestEnabled = preferences.getBoolean("MSA158_ACREQ", true);
        showMsa158AcRelay = preferences.getBoolean("MSA158_ACREL", true);
        coolantFanHalfEnabled = preferences.getBoolean("MSA158_FCHALF", true);
        coolantFanFullEnabled = preferences.getBoolean("MSA158_FCFULL", true);
        cruiseOnOffButtonFlag = preferences.getBoolean("MSA158_CRUISE1", true);
        cruiseResumeButtonFlag = preferences.getBoolean("MSA158_CRUISE2", true);
        cruiseSetPlusButtonFlag = preferences.getBoolean("MSA158_CRUISE3", true);
        cruiseSetMinusButtonFlag = preferences.getBoolean("MSA158_CRUISE4", true);
        brakeLightEnabled = preferences.getBoolean("MSA158_BKSW", true);
        showMsa158FuelValve = preferences.getBoolean("MSA158_FVALVE", true);
        engineSpeedFlag7 = preferences.getBoolean("MSA158_RPM", true);
        showMsa158RpmSet = preferences.getBoolean("MSA158_RPMs", true);
        showMsa158FuelTemp = preferences.getBoolean("MSA158_FTEMP", true);
        airTempEnabled = preferences.getBoolean("MSA158_ATEMP", true);
        coolantTempEnabled = preferences.getBoolean("MSA158_ECT", true);
        ecmTempEnabled = preferences.getBoolean("MSA158_ECMT", true);
        showMsa158Speedo = preferences.getBoolean("MSA158_SPEEDO", true);
        showMsa158PedalAnalog = preferences.getBoolean("MSA158_PEDALAN", true);
        showMsa158PedalPwm = preferences.getBoolean("MSA158_PEDALPWM", true);
        showMsa158BrakePedal = preferences.getBoolean("MSA158_BRAKEP", true);
        showMsa158ClutchPedal = preferences.getBoolean("MSA158_CLUTCHP", true);
        showMsa158AcPressure = preferences.getBoolean("MSA158_ACPRESS", true);
        showMsa158AmbPressure = preferences.getBoolean("MSA158_AMBAPRES", true);
        showMsa158BoostPressureA = preferences.getBoolean("MSA158_BOOSTPRESA", true);
        showMsa158BoostPressureD = preferences.getBoolean("MSA158_BOOSTPRESD", true);
        showMsa158TurboControlValve = preferences.getBoolean("MSA158_TURBOCTRLVAL", true);
        showMsa158AirMassA = preferences.getBoolean("MSA158_AIRMASSA", true);
        showMsa158AirMassD = preferences.getBoolean("MSA158_AIRMASSD", true);
        showMsa158InjValveA = preferences.getBoolean("MSA158_INJVALA", true);
        showMsa158InjValveD = preferences.getBoolean("MSA158_INJVALD", true);
        showMsa158InjTiming = preferences.getBoolean("MSA158_INJTIM", true);
        showMsa158EgrAct = preferences.getBoolean("MSA158_EGRACT", true);
        showMsa158FuelConsumption = preferences.getBoolean("MSA158_FUELCON", true);
        showMsa158BatteryVolt = preferences.getBoolean("MSA158_BATVOLT", true);
        showMsa158AltLoad = preferences.getBoolean("MSA158_ALTLOAD", true);
        showMsa158QaFuelA = preferences.getBoolean("MSA158_QAFUELA", true);
        showMsa158QaFuelD = preferences.getBoolean("MSA158_QAFUELD", true);
        showMsa158InjQuantity = preferences.getBoolean("MSA158_INJQ", true);
        showMsa158InjQuantityStart = preferences.getBoolean("MSA158_INJQST", true);
        showMsa158PoStart = preferences.getBoolean("MSA158_POSTART", true);
        showMsa158PoStop = preferences.getBoolean("MSA158_POSTOP", true);
        showMsa158FuelQua1 = preferences.getBoolean("MSA158_FUELQUA1", true);
        showMsa158FuelQua2 = preferences.getBoolean("MSA158_FUELQUA2", true);
        showMsa158FuelQua3 = preferences.getBoolean("MSA158_FUELQUA3", true);
        showMsa158FuelQua4 = preferences.getBoolean("MSA158_FUELQUA4", true);
        // The raw flags use "RAW" plus a two-character suffix as the key. Each suffix is a
        // distinct key, so "RAW0E" and "RAW0F" are not related to "RAW00".
        showRaw00 = preferences.getBoolean("RAW00", true);
        showRaw01 = preferences.getBoolean("RAW01", true);
        showRaw02 = preferences.getBoolean("RAW02", true);
        showRaw03 = preferences.getBoolean("RAW03", true);
        showRaw04 = preferences.getBoolean("RAW04", true);
        showRaw05 = preferences.getBoolean("RAW05", true);
        showRaw06 = preferences.getBoolean("RAW06", true);
        showRaw07 = preferences.getBoolean("RAW07", true);
        showRaw08 = preferences.getBoolean("RAW08", true);
        showRaw09 = preferences.getBoolean("RAW09", true);
        showRaw0A = preferences.getBoolean("RAW0A", true);
        showRaw10 = preferences.getBoolean("RAW10", true);
        showRaw14 = preferences.getBoolean("RAW14", true);
        showRaw16 = preferences.getBoolean("RAW16", true);
        showRaw42 = preferences.getBoolean("RAW42", true);
        showRaw43 = preferences.getBoolean("RAW43", true);
        showRaw44 = preferences.getBoolean("RAW44", true);
        showRaw45 = preferences.getBoolean("RAW45", true);
        showRaw46 = preferences.getBoolean("RAW46", true);
        showRaw0E = preferences.getBoolean("RAW0E", true);
        showRaw0F = preferences.getBoolean("RAW0F", true);
        showRaw60 = preferences.getBoolean("RAW60", true);
        showRaw64 = preferences.getBoolean("RAW64", true);
        showRaw6E = preferences.getBoolean("RAW6E", true);
    }

    /*
     * Screen that drives the adapter with AT command sequences, shows live values in numbered sensor
     * fields and reports connection state through dialogs.
     */

	public int flagA;
	public ScrollView consoleScroll;
	public boolean start;
	public int chartWidth;
	public int chartHeight;
	public List chartData;

	/**
	 * Every numbered sensor field must be listed here, or a new field keeps its stale value across
	 * resets.
	 */
	public void resetSensorValues() {
		sensorValue1 = "NODATA";
		sensorValue2 = "NODATA";
		sensorValue3 = "NODATA";
		sensorValue4 = "NODATA";
		sensorValue5 = "NODATA";
		sensorValue6 = "NODATA";
		sensorValue7 = "NODATA";
		sensorValue8 = "NODATA";
		sensorValue9 = "NODATA";
		sensorValue10 = "NODATA";
		sensorValue11 = "NODATA";
		sensorValue12 = "NODATA";
		sensorValue13 = "NODATA";
		sensorValue14 = "NODATA";
		sensorValue15 = "NODATA";
		sensorValue16 = "NODATA";
		sensorValue17 = "NODATA";
		sensorValue18 = "NODATA";
		sensorValue19 = "NODATA";
		sensorValue20 = "NODATA";
		sensorValue21 = "NODATA";
		sensorValue22 = "NODATA";
		sensorValue23 = "NODATA";
		sensorValue24 = "NODATA";
		sensorValue25 = "NODATA";
		sensorValue26 = "NODATA";
		sensorValue27 = "NODATA";
		sensorValue28 = "NODATA";
		sensorValue29 = "NODATA";
		sensorValue30 = "NODATA";
		sensorValue31 = "NODATA";
		sensorValue32 = "NODATA";
		sensorValue33 = "NODATA";
		sensorValue34 = "NODATA";
		sensorValue35 = "NODATA";
		sensorValue36 = "NODATA";
		sensorValue37 = "NODATA";
		sensorValue38 = "NODATA";
		sensorValue39 = "NODATA";
		sensorValue40 = "NODATA";
		sensorValue41 = "NODATA";
		sensorValue42 = "NODATA";
		sensorValue43 = "NODATA";
		sensorValue44 = "NODATA";
		sensorValue45 = "NODATA";
		sensorValue46 = "NODATA";
		sensorValue47 = "NODATA";
		sensorValue48 = "NODATA";
		sensorValue49 = "NODATA";
		sensorValue50 = "NODATA";
		sensorValue51 = "NODATA";
		sensorValue52 = "NODATA";
		sensorValue53 = "NODATA";
		sensorValue54 = "NODATA";
		sensorValue55 = "NODATA";
		sensorValue56 = "NODATA";
		sensorValue57 = "NODATA";
		sensorValue58 = "NODATA";
		sensorValue59 = "NODATA";
		sensorValue60 = "NODATA";
		sensorValue61 = "NODATA";
	}

	/**
	 * State is changed and watchdog 1 is scheduled before the dialog shows, so polling is already
	 * held while the user decides.
	 */
	public void showWarningDialog() {
		connectState = 1;
		adapterReady = false;
		scheduleWatchdog(1);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Warning");
		builder.setMessage(getString(dalvalix.fi.obdii.rus.R.string.ELMCLONE));
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.cancel();
				resetLive();
				LiveData.this.connectItem.setEnabled(true);
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.cancel();
				// Cancel schedules watchdog 9 before 2, the same order used when continuing after
				// a connection error.
				scheduleWatchdog(9);
				scheduleWatchdog(2);
			}
		});
		builder.create().show();
	}

	/**
	 * The connecting flag admits only one error dialog at a time, and both buttons clear it. It
	 * must be non-null before this runs, because the check unboxes it.
	 */
	public void showConnectionErrorDialog() {
		if(!this.connecting) {
			connecting = Boolean.TRUE;
			connectState = 1;
			adapterReady = true;
			scheduleWatchdog(10);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Warning");
			builder.setMessage("Error at establishing connection: " + actionText.getText() + "\n\n\nWant to continue?\n\nThis may come ex. Ignition not being on.");
			builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					paramDialogInterface.cancel();
					// ATSI is sent only for protocol ids below 20; ids 20 to 24 use the engine
					// profile command lists instead.
					if(protocolId < 20) {
						callSendCommand(LiveData.this, "ATSI");
					}
					scheduleWatchdog(9);
					scheduleWatchdog(2);
					// Clearing these lets a later failure open the dialog again and restarts the
					// delay count from zero.
					connecting = Boolean.FALSE;
					adapterReady = false;
					delayCounter = 0;
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					paramDialogInterface.cancel();
					connectItem.setEnabled(true);
					connecting = Boolean.FALSE;
					adapterReady = false;
					delayCounter = 0;
					resetLive();
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Labels are mapped to protocol digits by exact text, so each adapter.add string must match
	 * its equals check. List position is not the digit: "SAE J1850 PWM" is the fourth entry but
	 * maps to "1".
	 */
	public void showProtocolDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(dalvalix.fi.obdii.rus.R.mipmap.icon);
		builder.setTitle("standard OBDII: Select Protocol:");
		final ArrayAdapter adapter = new ArrayAdapter(context, dalvalix.fi.obdii.rus.R.layout.dialog_program_selection);
		adapter.add("Automatic");
		adapter.add("ISO 9141-2 (Volvo etc)");
		adapter.add("ISO 14230-4 KWP (Daewoo etc)");
		adapter.add("SAE J1850 PWM");
		adapter.add("SAE J1850 VPW");
		adapter.add("ISO 14230-4 KWP");
		adapter.add("ISO 15765-4 CAN (11 bit ID, 500 kbaud)");
		adapter.add("ISO 15765-4 CAN (29 bit ID, 500 kbaud)");
		adapter.add("JOBDII (COROLLA etc)");

		builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.dismiss();
			}
		});
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				String str1 = (String) adapter.getItem(paramInt);
				paramDialogInterface.dismiss();
				// Stays empty if no label matches, so every X is then removed rather than
				// replaced.
				String str2 = "";
				if (str1.equals("Automatic"))
					str2 = "0";
				if (str1.equals("ISO 9141-2 (Volvo etc)"))
					str2 = "3";
				if (str1.equals("ISO 14230-4 KWP (Daewoo etc)"))
					str2 = "5";
				if (str1.equals("SAE J1850 PWM"))
					str2 = "1";
				if (str1.equals("SAE J1850 VPW"))
					str2 = "2";
				if (str1.equals("ISO 14230-4 KWP"))
					str2 = "4";
				if (str1.equals("ISO 15765-4 CAN (11 bit ID, 500 kbaud)"))
					str2 = "6";
				if (str1.equals("ISO 15765-4 CAN (29 bit ID, 500 kbaud)"))
					str2 = "7";
				if (str1.equals("JOBDII (COROLLA etc)"))
					str2 = "J";
				List localArrayList = new ArrayList();
				// The clone keeps the shared template array unchanged, so X is still there the
				// next time a protocol is picked. Choosing the 11 bit CAN entry turns each X into
				// 6.
				setCommandQueue(getPidCommandsShort().clone());
				int i = 0;
				// Fill the protocol digit into the command templates
				while (i < getResponseLines().length) {
					getResponseLines()[i] = getResponseLines()[i].replaceAll("X", str2);
					i++;
				}
				// commands always comes from the substituted short templates. For "J", the long
				// list replaces the response lines only afterwards, and its entries get no X
				// replacement.
				localArrayList.addAll(Arrays.asList(getResponseLines()));
				if (str2.equals("J"))
					setCommandQueue(getPidCommandsLong().clone());
				setCommandIndex(0);
				commands = ((String[]) localArrayList.toArray(new String[localArrayList.size()]));
				setDataMode(3);
				if (str1.equals("ISO 9141-2 (Volvo OLD)")) {
					selectInitCommands();
					connectItem.setEnabled(false);
					return;
				}
				selectCommandSet();
			}
		});
		builder.show();
	}

	/**
	 * Runs only in mode 6 once pidGroupCount reaches 2, then restarts the count. If elapsedTime was
	 * set 850 ms earlier, the menu title reads "850ms".
	 */
	public void updateTimer2() {
		if (this.dataMode == 6 && this.pidGroupCount == 2) {
			long l = System.currentTimeMillis() - this.elapsedTime;
			this.connectItem2.setTitle(l + "ms");
			this.pidGroupCount = 0;
		}
	}

	// Collects adapter output until the '>' prompt arrives
	public final void parseResponse(String b)
	{
		// logBuffer is static and shared, and it must exist before the first call. Text builds up
		// across calls until a '>' arrives.
		statusText = "";
		// NUL characters are stripped before buffering, so they never reach statusText.
		String convertedString = b.replaceAll("\0", "");
		Logger.log();
		new StringBuilder().append("msgbuf[b] ").append(convertedString.trim());
		logBuffer.append(convertedString);
		if (convertedString.contains(">"))
		{
			// All '>' characters are removed and one is put back at the end. Chunks "41 0C" and
			// "1A F8\r>" give "41 0C1A F8>", and the buffer is emptied for the next reply.
			statusText = new String(logBuffer).replaceAll(">", "").trim() + ">";
			logBuffer.setLength(0);
			return;
		}
		// Without a prompt, statusText holds the partial reply so far, without a trailing '>'.
		statusText = new String(logBuffer).trim();
	}

	// Picks the init command sequence for the selected protocol and starts sending it
	public void selectCommandSet()
	{
		// If protocolId matches none of the cases below, commands keeps its previous value. Ids 2
		// and 5 share one set, and so do 4 and 15.
		this.adapterReady = false;
		this.dataPending = true;
		this.dataMode = 5;
		// Ids up to 15 assign the static arrays themselves, so any change to an element of
		// commands also changes the shared array.
		if (this.protocolId == 0)
			this.commands = ecuQueryCommandsA;
		if (this.protocolId == 1)
			this.commands = ecuQueryCommandsE;
		if ((this.protocolId == 2) || (this.protocolId == 5))
			this.commands = ecuQueryCommandsB;
		if (this.protocolId == 3)
			this.commands = ecuCommands;
		if ((this.protocolId == 4) || (this.protocolId == 15))
			this.commands = ecuQueryCommandsD;
		if (this.protocolId == 6)
			this.commands = ecuQueryCommandsC;
		if (this.protocolId == 7)
			this.commands = commandQueue;
		if (this.protocolId == 8)
			this.commands = ecuQueryCommandsF;
		if (this.protocolId == 9)
			this.commands = ecuQueryCommandsG;
		if (this.protocolId == 10)
			this.commands = ecuQueryCommandsH;
		if (this.protocolId == 11)
			this.commands = ecuQueryCommandsI;
		if (this.protocolId == 12)
			this.commands = ecuQueryCommandsJ;
		if (this.protocolId == 13)
			this.commands = ecuQueryCommandsK;
		if (this.protocolId == 14)
			this.commands = ecuQueryCommandsL;
		if (this.protocolId == 20)
		{
			// The ArrayList copy passes a mutable list to adjustAtst32Commands, and the
			// engineProfile array is left untouched.
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileA)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 21)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileB)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 22)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileC)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 23)
		{
			// Id 23 takes engineProfileE and id 24 takes engineProfileD, so the letters do not
			// follow the id order.
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileE)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 24)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileD)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		this.commandIndex = 0;
		sendNextCommand();
	}

    /*
     * Activity holding the live-data state that decodeFrame fills: a flag per reading, the unit
     * choices, the formatted text of each reading and the two chart selections used for forwarding.
     */
    public boolean abs99A501c1, abs99A501c4, abs99A501d2;
    public boolean abs99A510a, abs99A510b, abs99A510c, abs99A510d, abs99A510e;
    public boolean supplyVoltageEnabled, vehicleSpeedEnabled;
    public boolean discTempFrontLeftEnabled, discTempFrontRightEnabled, awdAccSensorEnabled;
    public boolean parkBrakeModuleEnabled, steeringAngleVelocityEnabled, pressureSensor1Enabled, pressureSensor2Enabled, lateralAccelerationEnabled, yawRate1Enabled;
    public boolean yawRate2Enabled, inletValveFrontLeftEnabled, outletValveFrontLeftEnabled, inletValveFrontRightEnabled, outletValveFrontRightEnabled, inletValveRearLeftEnabled;
    public boolean outletValveRearLeftEnabled, inletValveRearRightEnabled, outletValveRearRightEnabled;
    public boolean pumpStatusEnabled, tcValve1Enabled, tcValve2Enabled, aycValve1Enabled, aycValve2Enabled;
    /* End of ABS Flags */
    public boolean acRelayEnabled2, acApprovedEnabled;
    /* End of Live Data Variables */

    // Decodes the ABS frames 01E501, 01E510, 01E515, 01E509 and 01E50B; each frame starts two characters before its id
    public final void decodeFrame(String msg2) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // format fixes '.' as the decimal mark and ',' as grouping, and drops trailing zeros: 49.7
        // prints "49.7". It is used only for the mph text. After the comma replacement, 1234.5
        // reads "1 234.5".
        NumberFormat format = new DecimalFormat("#,###.##", otherSymbols);
        // format2 always prints two decimals ("80.00") with the same fixed symbols.
        NumberFormat format2 = new DecimalFormat("#0.00", otherSymbols);
        if (msg2.contains("01E501")) {
            // Only the first occurrence of each id is decoded. contains and indexOf both find that
            // same position.
            int index = msg2.indexOf("01E501");
            // substring throws StringIndexOutOfBoundsException when the id starts at index 0 or 1,
            // so the id must sit at least two characters into the text.
            String tail = msg2.substring(index - 2);
            int tailLength = tail.length();
            // The tail must hold at least 16 characters: two before the id, the six-character id,
            // and eight data characters (four bytes). Readings taken further right, up to index 36
            // here, need a correspondingly longer tail.
            if (tailLength >= 16) {
                // msg2 is cut to start two characters before this id, so this frame's data begins
                // at index 8. Every later frame check in this method then searches only the text
                // from this frame onward. A frame id that sits earlier in the message than this
                // one is therefore not found.
                msg2 = msg2.substring(msg2.indexOf("01E501") - 2, msg2.length());
                if (absVelocityFl) { // FL WS
                    // Wheel speed is two bytes (four hex characters) at 8-12, in hundredths of
                    // km/h. Example: 0x1F40 = 8000 gives "80.00kmh". With speedUnit 1 it becomes
                    // 80 × 0.62137 = 49.7096, shown as "49.71mph".
                    String subV = msg2.subSequence(8, 12).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        // The mph conversion happens before both formatting and charting, so the
                        // chart also receives mph when speedUnit is 1.
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    sensorValue1 = "Velocity Front Left: " + value;
                    if (forwardEnabled) {
                        // Chart forwarding: the first two entries of pidIndexes are numeric
                        // strings that index pidTable. Each table row holds the display label at
                        // element 0 and the PID code at element 1. A reading goes to chart 1 or
                        // chart 2 when that chart's code matches, and both charts update if they
                        // carry the same code. This needs at least two entries in pidIndexes
                        // whenever forwardEnabled is set, and both entries must parse as integers.
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        // Codes are compared case-sensitively with equals, so the table must carry
                        // the exact spelling, e.g. "ABS99A501a".
                        if (test1.equals("ABS99A501a")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501a")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501b) { // FR WS
                    // Front right wheel speed is chars 12-16, with the same 0.01 km/h scale and
                    // mph conversion as front left.
                    String subV = msg2.subSequence(12, 16).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    this.sensorValue2 = "Velocity Front Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501b")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501b")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501c) { // RL WS
                    // Rear left wheel speed is chars 16-20, with the same scale.
                    String subV = msg2.subSequence(16, 20).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    sensorValue3 = "Velocity Rear Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501c")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501c")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A501d) { // RR WS
                    // Rear right wheel speed is chars 20-24, with the same scale.
                    String subV = msg2.subSequence(20, 24).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    sensorValue4 = "Velocity Rear Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501d")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501d")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501a1) { // FL WS Sensor Extrapolation Counter
                    // Each extrapolation counter is one byte, and the four counters fill chars
                    // 24-32 in wheel order FL, FR, RL, RR. The cut-off compares the unscaled count
                    // against decimal 22. Example: 0x15 (21) shows "NORMAL: [21.00]" and 0x16 (22)
                    // shows "NOT NORMAL: [22.00]".
                    String subV = msg2.subSequence(24, 26).toString();
                    double V = hexToInt(subV);
                    V *= 1.0;
                    String value = format2.format(V).replace(",", " ");
                    if (V < 22)
                        sensorValue5 = "Extrapolation Counter Front Left: " + "NORMAL: [" + value + "]";
                    else
                        sensorValue5 = "Extrapolation Counter Front Left: " + "NOT NORMAL: [" + value + "]";
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501a1")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501a1")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501a2) { // FR WS Sensor Extrapolation Counter
                    // Front right counter: the byte at 26-28, with the same cut-off of 22.
                    String subV = msg2.subSequence(26, 28).toString();
                    double V = hexToInt(subV);
                    V *= 1.0;
                    String value = format2.format(V).replace(",", " ");
                    if (V < 22)
                        sensorValue6 = "Extrapolation Counter Front Right: " + "NORMAL: [" + value + "]";
                    else
                        sensorValue6 = "Extrapolation Counter Front Right: " + "NOT NORMAL: [" + value + "]";
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501a2")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501a2")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501a3) { // RL WS Sensor Extrapolation Counter
                    // Rear left counter: the byte at 28-30, with the same cut-off.
                    String subV = msg2.subSequence(28, 30).toString();
                    double V = hexToInt(subV);
                    V *= 1.0;
                    String value = format2.format(V).replace(",", " ");
                    if (V < 22)
                        sensorValue7 = "Extrapolation Counter Rear Left: " + "NORMAL: [" + value + "]";
                    else
                        sensorValue7 = "Extrapolation Counter Rear Left: " + "NOT NORMAL: [" + value + "]";
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501a3")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501a3")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501a4) { // RR WS Sensor Extrapolation Counter
                    // Rear right counter: the byte at 30-32, with the same cut-off.
                    String subV = msg2.subSequence(30, 32).toString();
                    double V = hexToInt(subV);
                    V *= 1.0;
                    String value = format2.format(V).replace(",", " ");
                    if (V < 22)
                        sensorValue8 = "Extrapolation Counter Rear Right: " + "NORMAL: [" + value + "]";
                    else
                        sensorValue8 = "Extrapolation Counter Rear Right: " + "NOT NORMAL: [" + value + "]";
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501a4")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501a4")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A501c1) { // FL WS Acceleration
                    // The acceleration readings take the same bytes as the extrapolation counters
                    // (chars 24-32), so enabling both groups shows one byte two ways. The scale is
                    // 0.01 g per count: 0x32 = 50 gives "0.50g".
                    String subV = msg2.subSequence(24, 26).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    String value = format2.format(V).replace(",", " ");
                    value += "g";
                    sensorValue9 = "Acceleration Front Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501c1")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501c1")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501c2) { // FR WS Acceleration
                    // Front right acceleration: the byte at 26-28, 0.01 g per count.
                    String subV = msg2.subSequence(26, 28).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    String value = format2.format(V).replace(",", " ");
                    value += "g";
                    sensorValue10 = "Acceleration Front Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501c2")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501c2")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (abs99A501c3) { // RL WS Acceleration
                    // Rear left acceleration: the byte at 28-30, 0.01 g per count.
                    String subV = msg2.subSequence(28, 30).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    String value = format2.format(V).replace(",", " ");
                    value += "g";
                    sensorValue11 = "Acceleration Rear Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501c3")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501c3")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A501c4) { // RR WS Acceleration
                    // Rear right acceleration: the byte at 30-32, 0.01 g per count.
                    String subV = msg2.subSequence(30, 32).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    String value = format2.format(V).replace(",", " ");
                    value += "g";
                    sensorValue12 = "Acceleration Rear Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501c4")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501c4")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A501dSecond) { // Reference Velocity
                    // Reference velocity is the two bytes at 32-36, with the same 0.01 km/h scale
                    // and mph conversion as the wheel speeds.
                    String subV = msg2.subSequence(32, 36).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    sensorValue13 = "Velocity Reference: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A501d")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A501d")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
            }
        }
        if (msg2.contains("01E510")) {
            int index2 = msg2.indexOf("01E510");
            String tail2 = msg2.substring(index2 - 2);
            int tailLength2 = tail2.length();
            if (tailLength2 >= 16) {
                // msg2 is narrowed again. Offsets below count from two characters before "01E510",
                // and the later checks see only text from this frame on.
                msg2 = msg2.substring(msg2.indexOf("01E510") - 2, msg2.length());
                if (showAbs99A510a) {
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    // The chart receives the whole status byte, not the single bit. With 0x06 it
                    // plots 6 whichever lamp is selected.
                    double V = raw;
                    V *= 1.0;
                    // All warning-lamp and switch bits come from the first data byte (chars 8-10).
                    // The masked result can only be 0 or the mask, so value is always set and
                    // never stays empty. A cleared bit means the lamp is ON. Example: 0x06 gives
                    // OFF for the brake lamp (mask 2) and the ABS lamp (mask 4), but ON for the
                    // spin lamp (mask 8).
                    int door = raw & 2;
                    String value = "";
                    if (door == 0)
                        value = "ON";
                    if (door == 2)
                        value = "OFF";
                    sensorValue14 = "Brake Warning Lamp: " + value;
                    if (forwardEnabled) {
                        ArrayList pidInfo2 = (ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)));
                        ArrayList pidInfo3 = (ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)));
                        String test1 = (String) pidInfo2.get(1);
                        String test2 = (String) pidInfo3.get(1);
                        if (test1.equals("ABS99A510a")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A510a")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (absWarningLamp) {
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Mask 4: a cleared bit gives ON, a set bit gives OFF.
                    int door = raw & 4;
                    String value = "";
                    if (door == 0)
                        value = "ON";
                    if (door == 4)
                        value = "OFF";
                    sensorValue15 = "ABS Warning Lamp: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A510b")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A510b")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A510c) {
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Mask 8: a cleared bit gives ON, a set bit gives OFF.
                    int door = raw & 8;
                    String value = "";
                    if (door == 0)
                        value = "ON";
                    if (door == 8)
                        value = "OFF";
                    sensorValue16 = "Spin Warning Lamp: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A510c")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A510c")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A510d) {
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Here a set bit means ENABLED, the reverse of the lamp bits above. Example:
                    // 0x16 & 16 = 16 gives ENABLED.
                    int door = raw & 16;
                    String value = "";
                    if (door == 0)
                        value = "DISABLED";
                    if (door == 16)
                        value = "ENABLED";
                    sensorValue17 = "TRACS STC/AYC Function: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A510d")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A510d")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A510e) {
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // A set bit 5 (mask 32) means the switch is ON, unlike the lamps. Example:
                    // 0x20 gives ON and 0x00 gives OFF.
                    int door = raw & 32;
                    String value = "";
                    if (door == 0)
                        value = "OFF";
                    if (door == 32)
                        value = "ON";
                    sensorValue18 = "STC Switch: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A510e")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A510e")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
            }
        }
        if (msg2.contains("01E515")) {
            int index3 = msg2.indexOf("01E515");
            String tail3 = msg2.substring(index3 - 2);
            int tailLength3 = tail3.length();
            if (tailLength3 >= 16) {
                // Narrowed to this frame. Offsets below count from two characters before "01E515",
                // and the later checks see only text from here on.
                msg2 = msg2.substring(msg2.indexOf("01E515") - 2, msg2.length());
                if (showAbs99A515a) {
                    String subV = msg2.subSequence(8, 10).toString();
                    double V = hexToInt(subV);
                    // Supply voltage is one byte at 8-10, in steps of 1/16 V. Example: 0xC8 = 200
                    // gives "12.50Volts".
                    V *= 0.0625;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue19 = "Supply Voltage: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A515a")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A515a")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (discTempFrontLeftEnabled) {
                    // Front left disc temperature reads the same byte (8-10) as supply voltage, at
                    // 3.6 °C per count. Example: 0x19 = 25 gives 90.00°C, or 90 × 1.8 + 32 =
                    // 194.00°F.
                    String subV = msg2.subSequence(8, 10).toString();
                    double V = hexToInt(subV);
                    V *= 3.6;
                    if (tempUnit == 1) {
                        // The Fahrenheit conversion happens before charting, so the chart follows
                        // tempUnit as well.
                        V *= 1.8;
                        V += 32;
                    }
                    String value = format2.format(V).replace(",", " ");
                    value += "°C";
                    if (tempUnit == 1) {
                        value = format2.format(V).replace(",", " ") + "°F";
                    }
                    sensorValue20 = "Disc Temperature Front Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A515b")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A515b")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (discTempFrontRightEnabled) {
                    // Front right disc temperature is the next byte (10-12), with the same scale
                    // and conversion.
                    String subV = msg2.subSequence(10, 12).toString();
                    double V = hexToInt(subV);
                    V *= 3.6;
                    if (tempUnit == 1) {
                        V *= 1.8;
                        V += 32;
                    }
                    String value = format2.format(V).replace(",", " ");
                    value += "°C";
                    if (tempUnit == 1) {
                        value = format2.format(V).replace(",", " ") + "°F";
                    }
                    sensorValue21 = "Disc Temperature Front Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A515c")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A515c")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (mode23Pid15Value4) {
                    // Vehicle speed is two bytes at 12-16, with the same 0.01 km/h scale and mph
                    // conversion as the wheel speeds.
                    String subV = msg2.subSequence(12, 16).toString();
                    double V = hexToInt(subV);
                    V *= 0.01;
                    if (speedUnit == 1) {
                        V *= 0.62137;
                    }
                    String value = format2.format(V).replace(",", " ") + "kmh";
                    if (speedUnit == 1) {
                        value = format.format(V).replace(",", " ") + "mph";
                    }
                    sensorValue22 = "Vehicle Speed (CAN Signal): " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A515d")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A515d")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
            }
        }
        if (msg2.contains("01E509")) {
            int index4 = msg2.indexOf("01E509");
            String tail4 = msg2.substring(index4 - 2);
            int tailLength4 = tail4.length();
            if (tailLength4 >= 16) {
                // Narrowed to this frame. Offsets below count from two characters before "01E509",
                // and only "01E50B" is searched after this.
                msg2 = msg2.substring(msg2.indexOf("01E509") - 2, msg2.length());
                if (showAbs99A509b) {
                    // The park brake module uses mask 4 on the first data byte. A set bit means
                    // ACTIVE: 0x04 gives ACTIVE and 0x00 gives NOT ACTIVE.
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    int door = raw & 4;
                    String value = "";
                    if (door == 0)
                        value = "NOT ACTIVE";
                    if (door == 4)
                        value = "ACTIVE";
                    sensorValue23 = "Park Brake Module: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509b")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509b")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (awdAccSensorEnabled) {
                    String subV = msg2.subSequence(20, 24).toString();
                    // & 1023 keeps only the low 10 bits of the two bytes at 20-24 before scaling.
                    // Example: 0x0064 = 100 gives 100 × 0.0488 = 4.88, minus 2.5 = 2.38, divided
                    // by 1.2 ≈ 1.98. The upper bits are dropped, so 0xFC64 also yields 1.98. The
                    // range runs from −2.08 at raw 0 to 39.52 at raw 1023.
                    double V = hexToInt(subV) & 1023;
                    V *= 0.0488;
                    V -= 2.5;
                    V /= 1.2;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue24 = "AWD Longitudinal ACC Sensor: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509c")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509c")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509d) {
                    // Steering angle velocity is two bytes at 32-36, at 0.04375 per count.
                    // Example: 0x0400 = 1024 gives "44.80°". There is no mask here, so all 16 bits
                    // count.
                    String subV = msg2.subSequence(32, 36).toString();
                    double V = hexToInt(subV);
                    V *= 0.04375;
                    String value = format2.format(V).replace(",", " ");
                    value += "°";
                    sensorValue25 = "Steering Angle Velocity: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509d")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509d")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509e) { //Pressure Sensor 1
                    String subV = msg2.subSequence(20, 24).toString();
                    // & 511 keeps only the low 9 bits, so the raw value never exceeds 511.
                    // Example: 0x0064 = 100 gives (4.88 − 0.5) / 0.023 ≈ 190.43. At 511 the result
                    // is (24.9368 − 0.5) / 0.023 ≈ 1062.47, and at raw 0 it is about −21.74.
                    double V = hexToInt(subV) & 511;
                    V *= 0.0488;
                    V -= 0.5;
                    V /= 0.023;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue26 = "Pressure Sensor 1: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509e")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509e")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509e1) { //Pressure Sensor 2
                    String subV = msg2.subSequence(24, 28).toString();
                    // Pressure sensor 2 reads chars 24-28 with the same 9-bit mask and scale as
                    // sensor 1.
                    double V = hexToInt(subV) & 511;
                    V *= 0.0488;
                    V -= 0.5;
                    V /= 0.023;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue27 = "Pressure Sensor 2: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509e1")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509e1")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509f) { //Lateral Acceleration Sensor
                    String subV = msg2.subSequence(20, 24).toString();
                    // Lateral acceleration reads the same chars (20-24) with the same mask and
                    // scale as the AWD sensor, so both show the same number for a given frame.
                    double V = hexToInt(subV) & 1023;
                    V *= 0.0488;
                    V -= 2.5;
                    V /= 1.2;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue28 = "Lateral Acceleration: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509f")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509f")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509g) { //Yaw Rate Sensor 1
                    String subV = msg2.subSequence(12, 16).toString();
                    // Yaw rate 1 reads chars 12-16, keeps the low 10 bits and divides by 0.027.
                    // Example: 0x0064 gives 2.38 / 0.027 ≈ 88.15. Raw 0 gives about −92.59, the
                    // lowest possible result, and 1023 gives (49.9224 − 2.5) / 0.027 ≈ 1756.39.
                    double V = hexToInt(subV) & 1023;
                    V *= 0.0488;
                    V -= 2.5;
                    V /= 0.027;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue29 = "Yaw Rate 1: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509g")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509g")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A509h) { //Yaw Rate Sensor 2
                    String subV = msg2.subSequence(16, 20).toString();
                    // Yaw rate 2 reads chars 16-20 with the same mask and scale as yaw rate 1.
                    double V = hexToInt(subV) & 1023;
                    V *= 0.0488;
                    V -= 2.5;
                    V /= 0.027;
                    String value = format2.format(V).replace(",", " ");
                    value += "Volts";
                    sensorValue30 = "Yaw Rate 2: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A509h")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A509h")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
            }
        }
        if (msg2.contains("01E50B")) {
            int index5 = msg2.indexOf("01E50B");
            String tail5 = msg2.substring(index5 - 2);
            int tailLength5 = tail5.length();
            if (tailLength5 >= 16) {
                // Narrowed to this frame, the last one checked. Offsets below count from two
                // characters before "01E50B".
                msg2 = msg2.substring(msg2.indexOf("01E50B") - 2, msg2.length());
                if (showAbs99A50B1) { // INLET VALVE FL
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Valve bits come from the first data byte, one bit per valve. They run from
                    // bit 0 (inlet FL) to bit 7 (outlet RR), in the order inlet, outlet for FL,
                    // FR, RL, RR. A cleared bit means ACTIVE. Example: 0xFE gives inlet FL ACTIVE
                    // and every other valve NOT ACTIVE. The chart again gets the whole byte, 254.
                    int status = raw & 1;
                    String value = "";
                    if (status == 1)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue31 = "Inlet Valve Front Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B1")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B1")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B2) { // OUTLET VALVE FL
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 1 is outlet FL: 0xFD gives ACTIVE.
                    int status = raw & 2;
                    String value = "";
                    if (status == 2)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue32 = "Outlet Valve Front Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B2")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B2")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B3) { // INLET VALVE FR
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 2 is inlet FR: 0xFB gives ACTIVE.
                    int status = raw & 4;
                    String value = "";
                    if (status == 4)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue33 = "Inlet Valve Front Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B3")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B3")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B4) { // OUTLET VALVE FR
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 3 is outlet FR: 0xF7 gives ACTIVE.
                    int status = raw & 8;
                    String value = "";
                    if (status == 8)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue34 = "Outlet Valve Front Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B4")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B4")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B5) { // INLET VALVE RL
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 4 is inlet RL: 0xEF gives ACTIVE.
                    int status = raw & 16;
                    String value = "";
                    if (status == 16)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue35 = "Inlet Valve Rear Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B5")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B5")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B6) { // OUTLET VALVE RL
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 5 is outlet RL: 0xDF gives ACTIVE.
                    int status = raw & 32;
                    String value = "";
                    if (status == 32)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue36 = "Outlet Valve Rear Left: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B6")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B6")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B7) { // INLET VALVE RR
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 6 is inlet RR: 0xBF gives ACTIVE.
                    int status = raw & 64;
                    String value = "";
                    if (status == 64)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue37 = "Inlet Valve Rear Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B7")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B7")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B8) { // OUTLET VALVE RR
                    String subV = msg2.subSequence(8, 10).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 7 is outlet RR: 0x7F gives ACTIVE.
                    int status = raw & 128;
                    String value = "";
                    if (status == 128)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue38 = "Outlet Valve Rear Right: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B8")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B8")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50B9) { // PUMP STATUS
                    // The pump and the TC/AYC valves come from the second data byte (chars 10-12):
                    // bit 0 TC sv1, bit 1 TC sv2, bit 2 AYC 1, bit 3 AYC 2, bit 6 pump. A cleared
                    // bit means ACTIVE. Example: 0xBF gives pump ACTIVE (bit 6 clear) and all four
                    // valves NOT ACTIVE.
                    String subV = msg2.subSequence(10, 12).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    int status = raw & 64;
                    String value = "";
                    if (status == 64)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue39 = "Pump Status: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50B9")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50B9")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50BA) { // TC VALVE SV1
                    String subV = msg2.subSequence(10, 12).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 0 of the second byte: 0xFE gives ACTIVE.
                    int status = raw & 1;
                    String value = "";
                    if (status == 1)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue40 = "TC Valve (sv1): " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50BA")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50BA")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (showAbs99A50BB) { // TC VALVE SV2
                    String subV = msg2.subSequence(10, 12).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 1 of the second byte: 0xFD gives ACTIVE.
                    int status = raw & 2;
                    String value = "";
                    if (status == 2)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue41 = "TC Valve (sv2): " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50BB")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50BB")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (aycValve1Enabled) { // AYC VALVE 1
                    String subV = msg2.subSequence(10, 12).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 2 of the second byte: 0xFB gives ACTIVE.
                    int status = raw & 4;
                    String value = "";
                    if (status == 4)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue42 = "AYC Valve 1: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50BC")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50BC")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
                if (aycValve2Enabled) { // AYC VALVE 2
                    String subV = msg2.subSequence(10, 12).toString();
                    int raw = hexToInt(subV);
                    double V = raw;
                    V *= 1.0;
                    // Bit 3 of the second byte: 0xF7 gives ACTIVE.
                    int status = raw & 8;
                    String value = "";
                    if (status == 8)
                        value = "NOT ACTIVE";
                    if (status == 0)
                        value = "ACTIVE";
                    sensorValue43 = "AYC Valve 2: " + value;
                    if (forwardEnabled) {
                        String test1 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                        String test2 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                        if (test1.equals("ABS99A50BD")) {
                            updateChart((float) V, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                        }
                        if (test2.equals("ABS99A50BD")) {
                            updateChart((float) V, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                        }
                    }
                }
            }
        }
    }
    public boolean autoStop;
    public boolean autoStop2;
    public boolean newLine;
    public boolean multiLineTerminal;

    // which switch states of frame 1318E518 are shown
    public boolean supply15Enabled;
    public boolean generatorDEnabled;
    public boolean timerEnabled;

    public int frameCount;

    /**
     * Decodes the heater frames found in the received text. Each frame found trims the text
     * to start two characters before its identifier, so later frames are searched from there.
     */
    public final void decodeFrame2(String recentFrame) {

        String dados = recentFrame;
        String Temperatura;

        // Fixing the separators keeps df output the same on every device locale. nf below uses the
        // default locale, which is why its results have ',' replaced with '.'.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');

        NumberFormat df = new DecimalFormat("#,###.##",otherSymbols);
        NumberFormat nf = new DecimalFormat("#0.00");

        int n1;
        int durante,sum;
        double sensibilidade,sensibilidade2,bar2,sensibilidade5,sensibilidade9;
        int din;

        //ENGINE COOLANT TEMPERATURE
        if(dados.contains("1318E520") && dados.substring(dados.indexOf("1318E520") - 2).length()>=14) {

            // Trimming from two characters before the identifier makes characters 10 and 11 the
            // first data byte: 2 prefix characters, then 8 of identifier, then data. Every later
            // section searches only this trimmed text, so a frame whose identifier appears only
            // before this point is not decoded in this pass.
            dados = dados.substring(dados.indexOf("1318E520") - 2, dados.length());
            Object cr = dados.subSequence(10, 12);

            String dados_Temperatura = cr.toString();

            durante = hexToInt(dados_Temperatura);

            // n1 uses integer arithmetic, so the division truncates. For durante = 64: sum = 192,
            // n1 = 358400 / 192 = 1866, and Cejs = 3944 / 1870.03 - 273 ≈ -270.89. If durante
            // reached 256, sum would be zero and the integer division would throw.
            sum = 256 - durante;
            n1 = (5600 * durante) / sum;
            sensibilidade = 4.03; //valor da sensibilidade para calibrar para graus Celsius
            sensibilidade2 = 3944;

            double Cejs = sensibilidade2 / (n1 + sensibilidade) - 273;

            if(tempUnit==1){
                // Celsius to Fahrenheit, so 20 °C gives 68.
                Cejs = Cejs*1.8+32;
            }
            // df groups thousands with ',', which is then turned into a space, so 1234.5 prints as
            // "1 234.5". At most two decimals are kept.
            Temperatura = df.format(Cejs).replace(",", " ") + (tempUnit==1 ? "\u00b0F" : "\u00b0C");

            sensorValue1="Engine Coolant Temp: " + Temperatura;

            if(forwardEnabled) {

                // pidIndexes holds row numbers as strings. Both entries must exist whenever
                // forwardEnabled is set, even if only one chart matches. If both charts select the
                // same PID, both get the same value.
                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMECT")){
                    updateChart((float) Cejs, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMECT")){
                    updateChart((float) Cejs, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //AMBIENT

        if(dados.contains("1318E521") && dados.substring(dados.indexOf("1318E521") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E521") - 2, dados.length());

            Object cr2 = dados.subSequence(10, 12);

            String dados_Temperatura2 = cr2.toString();

            durante = hexToInt(dados_Temperatura2);

            //Resistencia do divisor
            sum = 256 - durante;
            // This is the same divider ratio as the coolant section plus 5, which keeps n1 from
            // being zero when durante is 0. For durante = 128: n1 = 5605, and bar2 = 3340 / 5605 -
            // 273 ≈ -272.40. sensibilidade is a double, so this division is not truncated.
            n1 = (5600 * durante) / sum + 5 ;
            sensibilidade = 3340;
            bar2 = sensibilidade / n1 - 273;

            // CONVERSOR CELSIUS TO FARENHEIT
            if(tempUnit==1){
                bar2 = bar2*1.8+32;
            }
            Temperatura = df.format(bar2).replace(",", " ") + (tempUnit==1 ? "\u00b0F" : "\u00b0C");

            sensorValue2 = "Ambient Temp: " + Temperatura;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMAMBT")){
                    updateChart((float) bar2, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMAMBT")){
                    updateChart((float) bar2, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //BATTERY VOLT

        if(dados.contains("1318E522") && dados.substring(dados.indexOf("1318E522") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E522")- 2,dados.length());

            Object cr3 = dados.subSequence(10, 12);

            String dados_Temperatura3 = cr3.toString();

            din = hexToInt(dados_Temperatura3);

            // The chart gets din scaled by 0.01, so din = 125 gives 1.25.
            sensibilidade5 = din*0.01;

            String Batt_Volt= nf.format (din).replace(",",".")+ " Volts";

            sensorValue3="Battery Volt: "+ Batt_Volt;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMBAT")){
                    updateChart((float) sensibilidade5, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMBAT")){
                    updateChart((float) sensibilidade5, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //OPERATION TIME

        if(dados.contains("1318E524") && dados.substring(dados.indexOf("1318E524") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E524") -2,dados.length());

            // Operation time spans four hex characters, where the other sections read two.
            Object cr5 = dados.subSequence(10, 14);

            String Operation_Time= cr5.toString();

            din = hexToInt(Operation_Time);

            sensibilidade9 = din*1.0;

            // nf always prints two decimals, so din = 500 shows as "500.00 Hours".
            Operation_Time = nf.format (din).replace(",",".")+ " Hours";

            sensorValue4="Operation Time: "+ Operation_Time;

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMOPTIM")){
                    updateChart((float) sensibilidade9, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMOPTIM")){
                    updateChart((float) sensibilidade9, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //BUTTONS AND LEDS FOR 15 SUPPLY, GENERATOR D+ AND TIMER

        if(dados.contains("1318E518") && dados.substring(dados.indexOf("1318E518") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E518") - 2, dados.length());

            Object cr6 = dados.subSequence(10, 12);

            String BytexA = cr6.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();


            // Each switch is shown and charted only while its flag is set. While a flag is
            // cleared, its sensorValue field keeps its last text.
            if(showCpm15Supply==true){
                // Only the seventh character of the bit string is read here. A character other
                // than "0" or "1" leaves the text unchanged and leaves din holding the whole byte
                // value, which then goes to the chart.
                if(bit6.equals("0")){
                    sensorValue5 = "15-Supply: OFF";
                    din=0;
                }if(bit6.equals("1")){
                    sensorValue5 = "15-Supply: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPM15SUP")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPM15SUP")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }

            // Generator D+ reads the sixth character, with the same rules as the 15 supply.
            if(showCpmGenD==true){
                if(bit5.equals("0")){
                    sensorValue6 = "Generator D+: OFF";
                    din=0;
                }if(bit5.equals("1")){
                    sensorValue6 = "Generator D+: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPMGEND")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPMGEND")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }

            // The timer reads the last character of the bit string.
            if(showCpmTime==true){
                if(bit7.equals("0")){
                    sensorValue7 = "Timer: OFF";
                    din=0;
                }if(bit7.equals("1")){
                    sensorValue7 = "Timer: ON";
                    din=1;
                }
                if(forwardEnabled) {

                    String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if(chart1.equals("CPMTIM")){
                        updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    }
                    if(chart2.equals("CPMTIM")){
                        updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                    }
                }
            }
        }

        //COOLANT PUMP

        if(dados.contains("1318E519") && dados.substring(dados.indexOf("1318E519") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E519") -2,dados.length());

            Object cr7 = dados.subSequence(10, 12);

            String BytexA = cr7.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();

            // Coolant pump state is the last character of the bit string. Characters other than
            // "0" or "1" follow the same rule as the switches above.
            if(bit7.equals("0")){
                sensorValue8 = "Coolant Pump: OFF";
                din=0;
            }if(bit7.equals("1")){
                sensorValue8 = "Coolant Pump: ON";
                din=1;
            }
            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMCOOLANT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMCOOLANT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //COMPONENT SUPPLY

        if(dados.contains("1318E51B") && dados.substring(dados.indexOf("1318E51B") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51B") -2,dados.length());

            Object cr7 = dados.subSequence(10, 12);

            String BytexA = cr7.toString();

            din = hexToInt(BytexA);

            String BinarytexA = toBinary8Bits(BytexA);

            nf.format(din).replace(",", ".");

            // one character per bit of the byte
            String bit0 = BinarytexA.subSequence(0,1).toString();
            String bit1 = BinarytexA.subSequence(1,2).toString();
            String bit2 = BinarytexA.subSequence(2,3).toString();
            String bit3 = BinarytexA.subSequence(3,4).toString();
            String bit4 = BinarytexA.subSequence(4,5).toString();

            String bit5 = BinarytexA.subSequence(5,6).toString();
            String bit6 = BinarytexA.subSequence(6,7).toString();
            String bit7 = BinarytexA.subSequence(7,8).toString();

            // Component supply reads the third character of the bit string.
            if(bit2.equals("0")){
                sensorValue9 = "Component Supply: OFF";
                din=0;
            }if(bit2.equals("1")){
                sensorValue9 = "Component Supply: ON";
                din=1;
            }
            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMSUPSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMSUPSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //COMBUSTION FAN

        if(dados.contains("1318E51C") && dados.substring(dados.indexOf("1318E51C") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51C") -2,dados.length());

            Object cr9 = dados.subSequence(10, 12);

            String BytexA = cr9.toString();

            hexToInt(BytexA);

            // Only the exact text "64" counts as on. Any other byte reads as off.
            if(BytexA.equals("64")){
                sensorValue10 = "Combustion Fan: ON";
                din=1;

            }else{
                sensorValue10 = "Combustion Fan: OFF";
                din=0;
            }

            //REGISTA NO CHART

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMFANSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMFANSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

        //FUEL PUMP

        if(dados.contains("1318E51D") && dados.substring(dados.indexOf("1318E51D") - 2).length()>=14) {

            dados = dados.substring(dados.indexOf("1318E51D") -2,dados.length());

            Object cr10 = dados.subSequence(10, 12);

            String BytexA = cr10.toString();

            hexToInt(BytexA);

            // "00" is off and "04" is low. Every other byte falls through to HIGH with din set to
            // 3.
            if(BytexA.equals("00")){
                sensorValue11 = "Fuel Pump: OFF";
                din=0;

            }else if(BytexA.equals("04")){
                sensorValue11 = "Fuel Pump: LOW";
                din=1;

            }else if(BytexA.equals("04")){
                sensorValue11 = "Fuel Pump: MEDIUM";
                din=2;

            }else{
                sensorValue11 = "Fuel Pump: HIGH";
                din=3;
            }

            //REGISTA NO CHART

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMFUELPUMPSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMFUELPUMPSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }


        //GLOW PLUG

        if(dados.contains("1318E51E") && dados.substring(dados.indexOf("1318E51E") - 2).length()>=14) {

            // This section reads from a local substring and leaves dados untrimmed. It is the last
            // section, so nothing after it searches dados.
            Object cr11 = dados.substring(dados.indexOf("1318E51E") -2,dados.length()).subSequence(10, 12);

            String BytexA = cr11.toString();

            din = hexToInt(BytexA);

            // Bytes other than "00" and "64" keep the previous text, while din keeps the parsed
            // byte value for the chart.
            if(BytexA.equals("00")){
                sensorValue12 = "Glow Plug: OFF";
                din=0;

            }if(BytexA.equals("64")){
                sensorValue12 = "Glow Plug: ON";
                din=1;
            }

            if(forwardEnabled) {

                String chart1 = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String chart2 = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                if(chart1.equals("CPMGLOWPLUGSTAT")){
                    updateChart(din, 1,pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                }
                if(chart2.equals("CPMGLOWPLUGSTAT")){
                    updateChart(din, 2,pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }
            }
        }

    }

    /*
     * Activity that keeps the live sensor texts for display. parseFrame writes one field per sensor
     * ID; a field keeps its last text when its ID is absent or too short.
     */
    public boolean chartVisible;
    public boolean logVisible;
    public boolean recording;
    public boolean keepScreenOn;

    /**
     * Parses one hex text frame that may hold several 10-character IDs. Each recognised ID
     * rewrites its display field, and when forwardEnabled is set the numeric value also goes to
     * every chart channel whose PID key matches. contains() is case-sensitive, so IDs written in
     * lower-case hex are never recognised.
     */
    public final void parseFrame(String frame) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        // Fixed symbols keep '.' as the decimal separator whatever the device locale. At most two
        // decimals are kept, and the grouping comma is later replaced by a space, so 1234.5 prints
        // as "1 234.5".
        NumberFormat decimalFormat = new DecimalFormat("#,###.##", symbols);
        DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");


        // ID 841329E512 = AC Button

        boolean acButtonFlag = frame.contains("841329E512");


        if (acButtonFlag) {

            String frameAfterAcRelay = frame.substring(frame.indexOf("841329E512"));

            // Needs at least four characters after the ID; a shorter tail leaves the text
            // unchanged and frame uncut.
            if (frameAfterAcRelay.length() >= 8 + 6) {


                // Every matched block cuts frame down to start at its own ID, and later blocks
                // search only that remainder. An ID that sits earlier in the input than one
                // already matched is missed, so the block order must follow the order in which IDs
                // arrive within one frame.
                frame = frame.substring(frame.indexOf("841329E512"), frame.length());


                // Characters 10 and 11 are the first byte after the ID; the length check of 8 + 6
                // = 14 is exactly what this read needs.
                String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

                String binarySnippet = toBinary8Bits(hexSnippet);

                // Only the leftmost character of the binary string decides ON or OFF.
                String finalValue = binarySnippet.subSequence(0, 1).toString();

                if (finalValue.equals("1")) {
                    sensorValue1 = "AC Button: ON";
                }
                if (finalValue.equals("0")) {
                    sensorValue1 = "AC Button: OFF";
                }


                if (forwardEnabled) {

                    // pidIndexes holds pidTable positions as strings: entry 0 feeds chart channel
                    // 1 and entry 1 feeds channel 2. With forwardEnabled set, both entries and
                    // their rows must exist. If both channels select the same key, both receive
                    // the value.
                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if (loChan.equals("29BUTTON"))
                        updateChart(Integer.valueOf(finalValue), 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29BUTTON"))
                        updateChart(Integer.valueOf(finalValue), 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID 841329E509 = Alternator Signal
        boolean alt29 = frame.contains("841329E509");


        if (alt29) {

            String frameAfterAcRelay = frame.substring(frame.indexOf("841329E509"));

            if (frameAfterAcRelay.length() >= 8 + 6) {


                frame = frame.substring(frame.indexOf("841329E509"), frame.length());


                String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

                String binarySnippet = toBinary8Bits(hexSnippet);

                String finalValue = binarySnippet.subSequence(0, 1).toString();

                if (finalValue.equals("1")) {
                    // sensorValue2 receives the alternator D+ text here.
                    sensorValue2 = "Alternator D+ signal: YES";
                }
                if (finalValue.equals("0")) {
                    sensorValue2 = "Alternator D+ signal: NO";
                }


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);

                    if (loChan.equals("29ALT"))
                        updateChart(Integer.valueOf(finalValue), 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29ALT"))
                        updateChart(Integer.valueOf(finalValue), 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		841329E528	=	Cabin Temp Fan
        boolean cabFan29 = frame.contains("841329E528");

        if (cabFan29) {

            String frameAfterAcRelay = frame.substring(frame.indexOf("841329E528"));

            if (frameAfterAcRelay.length() >= 8 + 6) {


                frame = frame.substring(frame.indexOf("841329E528"), frame.length());


                String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

                String binarySnippet = toBinary8Bits(hexSnippet);

                // This ID uses the rightmost character (index 7) instead of the leftmost.
                String finalValue = binarySnippet.subSequence(7, 8).toString();

                if (finalValue.equals("1"))
                    sensorValue3 = "Cabin Temp. Fan: ON";
                if (finalValue.equals("0"))
                    sensorValue3 = "Cabin Temp. Fan: OFF";


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29CABFAN"))
                        updateChart(Integer.valueOf(finalValue), 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29CABFAN"))
                        updateChart(Integer.valueOf(finalValue), 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		851329E56B	=	Air distribution control servo motor (Recirculation)
        boolean acCompressorEnabled = frame.contains("851329E56B");


        if (acCompressorEnabled) {

            String frameAfterAcCompressor = frame.substring(frame.indexOf("851329E56B"));

            // 2 + 10 + 3 = 15 characters: the ID plus one character more than the read of
            // characters 12 and 13 needs.
            if (frameAfterAcCompressor.length() >= 2 + 10 + 3) {


                frame = frame.substring(frame.indexOf("851329E56B"), frame.length());


                // Characters 12 and 13 are the second byte after the ID; the first data byte is
                // skipped.
                String hexSnippet = frame.subSequence(2 + 10, 2 + 12).toString();
                int finalValue2 = hexToInt(hexSnippet);
                // The byte is shown as a percentage without scaling, so a raw value of 100 reads
                // "100%"; the chart gets the same integer.
                String finalValue = decimalFormat.format((double) finalValue2).replace(",", " ") + "%";

                sensorValue7 = "Damper Motor Pos. - Recirculation " + finalValue;


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29POSITION"))
                        updateChart(finalValue2, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29POSITION"))
                        updateChart(finalValue2, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		841329E50F	=	REC button
        boolean flagSmallS5 = frame.contains("841329E50F");

        if (flagSmallS5) {

            String substringS5 = frame.substring(frame.indexOf("841329E50F"));

            if (substringS5.length() >= 8 + 6) {


                frame = frame.substring(frame.indexOf("841329E50F"), frame.length());


                String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();


                String binarySnippet5 = toBinary8Bits(hexSnippet);

                // REC state is the character at index 3.
                String finalValue = binarySnippet5.subSequence(3, 4).toString();

                if (finalValue.equals("1")) {
                    sensorValue5 = "REC Button: ON";
                }
                if (finalValue.equals("0")) {
                    sensorValue5 = "REC Button: OFF";
                }


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29RBUT"))
                        updateChart(Integer.valueOf(finalValue), 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29RBUT"))
                        updateChart(Integer.valueOf(finalValue), 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		841329E55D	=	Road Speed
        boolean flagSmallS6 = frame.contains("841329E55D");

        if (flagSmallS6) {

            String substringS6 = frame.substring(frame.indexOf("841329E55D"));

            if (substringS6.length() >= 8 + 6) {


                frame = frame.substring(frame.indexOf("841329E55D"), frame.length());


                // Road speed also reads the second byte after the ID; the length check of 14 is
                // exactly enough for characters 12 and 13.
                String hexSnippet = frame.subSequence(10 + 2, 10 + 4).toString();

                double finalValue = (double) hexToInt(hexSnippet);

                // Converts before both the text and the chart, so the chart follows the selected
                // unit: a raw 100 km/h becomes 62.14 mph.
                if (speedUnit == 1) finalValue = finalValue * 0.62137;

                String finalValue2 = decimalFormat.format(finalValue).replace(",", " ");

                sensorValue6 = "Speed: " + (speedUnit == 1 ? finalValue2 + "mph" : finalValue2 + "km/h");


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29ROADSPD"))
                        updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29ROADSPD"))
                        updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		851329E556	=	Solar Sensor
        boolean flagSmallS7 = frame.contains("851329E556");

        if (flagSmallS7) {

            String substringS7 = frame.substring(frame.indexOf("851329E556"));

            // Asks for 15 characters although the read ends at 14, so a tail of exactly 14
            // characters is skipped.
            if (substringS7.length() >= 8 + 6 + 1) {


                frame = frame.substring(frame.indexOf("851329E556"), frame.length());


                String hexSnippet = frame.subSequence(10 + 2, 10 + 4).toString();

                double finalValue = (double) hexToInt(hexSnippet);
                String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "W/m2";

                sensorValue4 = "Solar Radiation: " + finalValue2;


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29SOLAR"))
                        updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29SOLAR"))
                        updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		851329E561	=	Air Distribution Control Servo Motor (Air Distribution Steps)
        boolean flagSmallS8 = frame.contains("851329E561");

        if (flagSmallS8) {

            String substringS8 = frame.substring(frame.indexOf("851329E561"));

            // Same 15-character rule as the solar sensor.
            if (substringS8.length() >= 8 + 6 + 1) {


                frame = frame.substring(frame.indexOf("851329E561"), frame.length());


                String hexSnippet = frame.subSequence(10 + 2, 10 + 4).toString();


                double finalValue = (double) hexToInt(hexSnippet);

                String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "%";

                sensorValue8 = "Damper Motor Pos. - Air Distribution: " + finalValue2;


                if (forwardEnabled) {

                    String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                    String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                    if (loChan.equals("29STEPAIR"))
                        updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                    if (hiChan.equals("29STEPAIR"))
                        updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
                }

            }

        }


        // ID		851329E592	=	Driver Mix Damper Actuator (Steps)
        if (frame.contains("851329E592") && frame.substring(frame.indexOf("851329E592")).length() >= 8 + 6 + 1) {
            frame = frame.substring(frame.indexOf("851329E592"), frame.length());

            String hexSnippet = frame.subSequence(10 + 2, 10 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "%";

            sensorValue9 = "Damper Motor Pos. - Driver: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29STEPDRVR"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29STEPDRVR"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


        // ID		851329E593	=	Passenger Air Mix Damper Actuator (Steps)
        if (frame.contains("851329E593") && frame.substring(frame.indexOf("851329E593")).length() >= 8 + 6 + 1) {
            frame = frame.substring(frame.indexOf("851329E593"), frame.length());

            String hexSnippet = frame.subSequence(10 + 2, 10 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "%";

            sensorValue10 = "Damper Motor Pos. - Passenger: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29STEPDCORVR"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29STEPDCORVR"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


        // ID		841329E50C	=	Air Distribution Switch
        if (frame.contains("841329E50C") && frame.substring(frame.indexOf("841329E50C")).length() >= 8 + 6) {
            frame = frame.substring(frame.indexOf("841329E50C"), frame.length());

            String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = "" + decimalFormat.format(finalValue).replace(",", " ");

            String binarySnippet2 = toBinary8Bits(hexSnippet);

            String finalValueBit0;
            String finalValueBit1;
            String finalValueBit2;
            String finalValueBit3;
            String finalValueBit6;

            finalValueBit0 = binarySnippet2.subSequence(0, 1).toString();
            finalValueBit1 = binarySnippet2.subSequence(1, 2).toString();
            finalValueBit2 = binarySnippet2.subSequence(2, 3).toString();
            finalValueBit3 = binarySnippet2.subSequence(3, 4).toString();

            finalValueBit6 = binarySnippet2.subSequence(6, 7).toString();

            sensorValue11 = "Air distribution Switch Pos.: " + finalValue2;

            // Exact values are checked first and the bit patterns after them, so a pattern match
            // overrides. Leading characters "0011" show Bi-LEVEL, "0110" AUTO, "1100" and "1110"
            // DEFROST. A value of 16 stays ERROR unless its leading characters match a pattern;
            // any other value shows its decimal number.
            if (finalValue == 0) {
                sensorValue11 = "Air distribution Switch Pos.: FLOOR";
            }
            if (finalValue == 1) {
                sensorValue11 = "Air distribution Switch Pos.: ERROR";
            }
            if (finalValue == 2) {
                sensorValue11 = "Air distribution Switch Pos.: ERROR";
            }
            if (finalValue == 4) {
                sensorValue11 = "Air distribution Switch Pos.: ERROR";
            }
            if (finalValue == 8) {
                sensorValue11 = "Air distribution Switch Pos.: ERROR";
            }
            if (finalValue == 16) {
                sensorValue11 = "Air distribution Switch Pos.: ERROR";
            }

            if (((finalValueBit0.equals("0")) && (finalValueBit1.equals("0")) && (finalValueBit2.equals("1")) && (finalValueBit3.equals("1")))) {
                sensorValue11 = "Air distribution Switch Pos.: Bi-LEVEL";
            }

            if (((finalValueBit0.equals("0")) && (finalValueBit1.equals("1")) && (finalValueBit2.equals("1")) && (finalValueBit3.equals("0")))) {
                sensorValue11 = "Air distribution Switch Pos.: AUTO";
            }


            if (((finalValueBit0.equals("1")) && (finalValueBit1.equals("1")) && (finalValueBit2.equals("0")) && (finalValueBit3.equals("0")))) {
                sensorValue11 = "Air distribution Switch Pos.: DEFROST";
            }

            if (((finalValueBit0.equals("1")) && (finalValueBit1.equals("1")) && (finalValueBit2.equals("1")) && (finalValueBit3.equals("0")))) {
                sensorValue11 = "Air distribution Switch Pos.: DEFROST";
            }


            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                // The chart receives the raw byte value, not the position text.
                if (loChan.equals("29AIRDSW"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29AIRDSW"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }
        // Left Temperature Switch
        if (frame.contains("841329E516") && frame.substring(frame.indexOf("841329E516")).length() >= 8 + 6) {
            frame = frame.substring(frame.indexOf("841329E516"), frame.length());

            String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = "" + decimalFormat.format(finalValue).replace(",", " ");

            // Each line compares the original hexSnippet, so at most one mapping applies and their
            // order does not matter. Unlisted bytes keep the decimal text, and lower-case digits
            // such as "c0" match none of the entries.
            finalValue2 = hexSnippet.equals("00") ? "MAX" : finalValue2;
            finalValue2 = hexSnippet.equals("10") ? "27" : finalValue2;
            finalValue2 = hexSnippet.equals("30") ? "26" : finalValue2;
            finalValue2 = hexSnippet.equals("20") ? "25" : finalValue2;
            finalValue2 = hexSnippet.equals("60") ? "24" : finalValue2;
            finalValue2 = hexSnippet.equals("70") ? "23" : finalValue2;
            finalValue2 = hexSnippet.equals("50") ? "22" : finalValue2;
            finalValue2 = hexSnippet.equals("40") ? "21" : finalValue2;
            finalValue2 = hexSnippet.equals("C0") ? "20" : finalValue2;
            finalValue2 = hexSnippet.equals("D0") ? "19" : finalValue2;
            finalValue2 = hexSnippet.equals("F0") ? "18" : finalValue2;
            finalValue2 = hexSnippet.equals("E0") ? "17" : finalValue2;
            finalValue2 = hexSnippet.equals("A0") ? "MIN" : finalValue2;
            finalValue2 = hexSnippet.equals("B0") ? "Error" : finalValue2;
            finalValue2 = hexSnippet.equals("90") ? "Error" : finalValue2;
            finalValue2 = hexSnippet.equals("80") ? "Error" : finalValue2;

            sensorValue12 = "Left Temperature Switch Pos.: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                // The chart receives the numeric byte value, not the mapped temperature text.
                if (loChan.equals("29LEFTSW"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29LEFTSW"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }
        // Right Temperature Switch
        if (frame.contains("841329E517") && frame.substring(frame.indexOf("841329E517")).length() >= 8 + 6) {
            frame = frame.substring(frame.indexOf("841329E517"), frame.length());

            String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = "" + decimalFormat.format(finalValue).replace(",", " ");

            finalValue2 = hexSnippet.equals("00") ? "MAX" : finalValue2;
            finalValue2 = hexSnippet.equals("10") ? "27" : finalValue2;
            finalValue2 = hexSnippet.equals("30") ? "26" : finalValue2;
            finalValue2 = hexSnippet.equals("20") ? "25" : finalValue2;
            finalValue2 = hexSnippet.equals("60") ? "24" : finalValue2;
            finalValue2 = hexSnippet.equals("70") ? "23" : finalValue2;
            finalValue2 = hexSnippet.equals("50") ? "22" : finalValue2;
            finalValue2 = hexSnippet.equals("40") ? "21" : finalValue2;
            finalValue2 = hexSnippet.equals("C0") ? "20" : finalValue2;
            finalValue2 = hexSnippet.equals("D0") ? "19" : finalValue2;
            finalValue2 = hexSnippet.equals("F0") ? "18" : finalValue2;
            finalValue2 = hexSnippet.equals("E0") ? "17" : finalValue2;
            finalValue2 = hexSnippet.equals("A0") ? "MIN" : finalValue2;
            finalValue2 = hexSnippet.equals("B0") ? "Error" : finalValue2;
            finalValue2 = hexSnippet.equals("90") ? "Error" : finalValue2;
            finalValue2 = hexSnippet.equals("80") ? "Error" : finalValue2;

            sensorValue13 = "Right Temperature Switch Pos.: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29RIGHTSW"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29RIGHTSW"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }
        // Fan Switch
        if (frame.contains("841329E50D") && frame.substring(frame.indexOf("841329E50D")).length() >= 8 + 6) {
            frame = frame.substring(frame.indexOf("841329E50D"), frame.length());

            String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            decimalFormat.format(finalValue).replace(",", " ");

            String binarySnippet3 = toBinary8Bits(hexSnippet);

            String finalValueBit0;
            String finalValueBit1;
            String finalValueBit2;
            String finalValueBit6;

            finalValueBit0 = binarySnippet3.subSequence(0, 1).toString();
            finalValueBit1 = binarySnippet3.subSequence(1, 2).toString();
            finalValueBit2 = binarySnippet3.subSequence(2, 3).toString();

            finalValueBit6 = binarySnippet3.subSequence(6, 7).toString();

            // text stays "0" for 0x6C; 0x15 keeps the raw value for the chart
            String finalValue2 = "0";

            // AUTO and every unrecognised byte both chart as 0, so the chart cannot tell them
            // apart.
            if (hexSnippet.equals("15")) {
                finalValue2 = "Faulty";
            } else if (hexSnippet.equals("34")) {
                finalValue2 = "AUTO";
                finalValue = 0;
            } else if (hexSnippet.equals("6C")) {
                finalValue = 1;
            } else if (hexSnippet.equals("CF")) {
                finalValue2 = "ON";
                finalValue = 2;
            } else if (hexSnippet.equals("F1")) {
                finalValue2 = "MAX";
                finalValue = 3;
            } else {
                finalValue2 = "Faulty/Unknown";
                finalValue = 0;
            }

            sensorValue14 = "Fan Switch Pos.: " + finalValue2;


            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29FANSW"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29FANSW"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }

        }

        // Cabin Temperature
        if (frame.contains("871329E553") && frame.substring(frame.indexOf("871329E553")).length() >= 10 + 10) {
            frame = frame.substring(frame.indexOf("871329E553"), frame.length());

            // Reads two bytes (characters 10 to 13) as one value; the length check of 20 asks for
            // six characters beyond this read.
            String hexSnippet = frame.subSequence(10, 10 + 4).toString();

            double finalValue = hexToInt(hexSnippet);

            // A raw value of 20000 gives 20000 × 0.001455 = 29.1 °C, or 84.38 °F after the
            // conversion below.
            finalValue = finalValue * 0.001455;
            if (tempUnit == 1) finalValue = finalValue * 1.8 + 32;

            // The Celsius text is built first and replaced when tempUnit is 1; the chart gets the
            // same converted number.
            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "\u00B0C";
            finalValue2 = (tempUnit == 1 ? decimalFormat.format(finalValue).replace(",", " ") + "\u00B0F" : finalValue2);

            sensorValue15 = "Cabin Temperature: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29CABTEMP"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29CABTEMP"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


        // Ambient Temperature
        if (frame.contains("871329E552") && frame.substring(frame.indexOf("871329E552")).length() >= 10 + 10) {
            frame = frame.substring(frame.indexOf("871329E552"), frame.length());

            String hexSnippet = frame.subSequence(10, 10 + 4).toString();

            double finalValue = hexToInt(hexSnippet);

            // Same two-byte read and 0.001455 scale as the cabin temperature.
            finalValue = finalValue * 0.001455;
            if (tempUnit == 1) finalValue = finalValue * 1.8 + 32;

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "\u00B0C";
            finalValue2 = (tempUnit == 1 ? decimalFormat.format(finalValue).replace(",", " ") + "\u00B0F" : finalValue2);

            sensorValue16 = "Ambient Temperature: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29AMTEMP"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29AMTEMP"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }

        // Engine Coolant Temperature ECT
        if (frame.contains("871329E555") && frame.substring(frame.indexOf("871329E555")).length() >= 10 + 10) {
            frame = frame.substring(frame.indexOf("871329E555"), frame.length());

            String hexSnippet = frame.subSequence(10, 10 + 4).toString();

            double finalValue = hexToInt(hexSnippet);

            // Same two-byte read and 0.001455 scale as the cabin temperature.
            finalValue = finalValue * 0.001455;
            if (tempUnit == 1) finalValue = finalValue * 1.8 + 32;

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "\u00B0C";
            finalValue2 = (tempUnit == 1 ? decimalFormat.format(finalValue).replace(",", " ") + "\u00B0F" : finalValue2);

            sensorValue17 = "Engine Coolant Temperature: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29ECTTEMP"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29ECTTEMP"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


        // EVAPORATOR TEMPERATURE (frame starts two characters before the ID)
        if (frame.contains("1329E554") && frame.substring(frame.indexOf("1329E554") - 2).length() >= 10 + 4) {
            // The search key here is eight characters and the cut starts two characters before it,
            // so characters 10 and 11 are again the first byte after the key; whatever two
            // characters precede the key are kept as part of the frame.
            frame = frame.substring(frame.indexOf("1329E554") - 2, frame.length());

            String hexSnippet = frame.subSequence(10, 10 + 2).toString();

            double finalValue = hexToInt(hexSnippet);

            // One raw unit is one degree: 25 gives 25 °C, or 77 °F.
            finalValue = finalValue * 1.00;
            if (tempUnit == 1) finalValue = finalValue * 1.8 + 32;

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ") + "\u00B0C";
            finalValue2 = (tempUnit == 1 ? decimalFormat.format(finalValue).replace(",", " ") + "\u00B0F" : finalValue2);

            sensorValue18 = "EVAP Temperature: " + finalValue2;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29EVAPTEMP"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29EVAPTEMP"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


        // COM Blower Fan Unit: 0x81 => OK, anything else => fault
        if (frame.contains("1329E519") && frame.substring(frame.indexOf("1329E519") - 2).length() >= 10 + 4) {
            // Same two-characters-before cut as the evaporator block; characters 10 and 11 are the
            // byte after the key.
            frame = frame.substring(frame.indexOf("1329E519") - 2, frame.length());

            String hexSnippet = frame.subSequence(10, 10 + 2).toString();

            double finalValue = (double) hexToInt(hexSnippet);

            String finalValue2 = decimalFormat.format(finalValue).replace(",", " ");

            String binarySnippet = hexSnippet;

            String p4 = binarySnippet;

            String finalValueBit0;
            finalValueBit0 = "0";

            if (p4.equals("08")) finalValueBit0 = "0";
            // Only "81" yields 1 and "OK"; "08" and every other byte yield 0 and the fault text.
            // The chart receives this 0 or 1, not the byte.
            if (p4.equals("81")) finalValueBit0 = "1";

            finalValue = Double.valueOf(finalValueBit0);

            String fanstate = "Overcurrent or Seized fan";
            if (finalValue == 1) fanstate = "OK";


            sensorValue19 = "Com. Blower Fan Unit: " + fanstate;

            if (forwardEnabled) {

                String loChan = pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(1);
                String hiChan = pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(1);
                if (loChan.equals("29FANPOWERCOM"))
                    updateChart((float) finalValue, 1, pidTable.get(Integer.valueOf(pidIndexes.get(0))).get(0));
                if (hiChan.equals("29FANPOWERCOM"))
                    updateChart((float) finalValue, 2, pidTable.get(Integer.valueOf(pidIndexes.get(1))).get(0));
            }
        }


    }

    /*
     * Holds the latest decoded readings as display strings. Each field keeps its previous text until a
     * frame carrying its marker is decoded again.
     */

    // Decodes the throttle and pedal values from a response frame and forwards
    // the selected ones to the charts.
    public final void decodeFrame3(String frame) {
        DecimalFormatSymbols ds = new DecimalFormatSymbols();
        ds.setDecimalSeparator('.');
        ds.setGroupingSeparator(',');
        DecimalFormat dfm = new DecimalFormat("#,###.##", ds);
        DecimalFormat df = new DecimalFormat("#0.00", ds);
        int cutLocation, value;
        double actual;
        String substring, string;

        // result2 starts as the whole frame and is cut down to the tail at each match. Each later
        // marker is therefore searched only from the previous match onwards, so markers must
        // appear in the order checked below; one sitting earlier in the frame than a preceding
        // match is not found.
        String result2 = frame;
        ArrayList pidSelected1, pidSelected2;

        if (frame.contains("12FB040576")) {
            cutLocation = frame.indexOf("12FB040576");
            // The cut starts two characters before the marker, so the marker must sit at index 2
            // or later. At index 0 or 1 the negative start throws StringIndexOutOfBoundsException.
            substring = frame.substring(cutLocation - 2);

            // Two leading characters plus the ten-character marker put the data at offset 12, and
            // 16 characters cover the four hex digits read below. A shorter tail is skipped and
            // leaves result2 unchanged.
            if (substring.length() >= 16) {
                result2 = frame.substring(cutLocation - 2, frame.length());

                // Four hex digits scaled by 0.00661, e.g. 0x0FA0 = 4000 gives 26.44 degrees.
                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = value * 0.00661;
                string = df.format(actual);
                // "#0.00" with the fixed symbols has no grouping and a '.' decimal point, so
                // 26.44 reads "26.44" whatever the device locale.
                string = string.replace(",", " ");
                string = string + "\u00B0";
                sensorValue1 = "Potentiometer 1: " + string;

                // pidIndexes holds, as Strings, the pidTable positions chosen for chart slots 1
                // and 2. In each pidTable entry, item 1 is compared with this reading's code and
                // item 0 goes to updateChart. If both slots select the same code, both charts get
                // the value.
                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMPOT1"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMPOT1"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB040578")) {
            cutLocation = result2.indexOf("12FB040578");
            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = value * 0.00661;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "\u00B0";
                // The Potentiometer 2 text is stored in sensorValue2.
                sensorValue2 = "Potentiometer 2: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMPOT2"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMPOT2"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB04057E")) {
            cutLocation = result2.indexOf("12FB04057E");

            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                // Only one byte (two hex digits) is read here, so 0xFF = 255 gives 99.45%.
                value = hexToInt(result2.subSequence(12, 14).toString());
                actual = value * 0.39;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "%";
                sensorValue3 = "Accelerator pedal PWM: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMACCPEDAL"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMACCPEDAL"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB040592")) {
            cutLocation = result2.indexOf("12FB040592");
            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                // The -15 offset means raw 0 gives -15.00% and raw 4000 gives 65.00%.
                actual = (value * 0.02) - 15;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "%";
                sensorValue4 = "Intake Throttle: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMINTAKETHR"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMINTAKETHR"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB04057A")) {
            cutLocation = result2.indexOf("12FB04057A");

            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = (value * 0.02) - 15;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "%";
                sensorValue5 = "Intake Throttle, desired: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMINTAKEDES"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMINTAKEDES"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB04057C")) {
            cutLocation = result2.indexOf("12FB04057C");

            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = (value * 0.02) - 15;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "%";
                sensorValue6 = "Absolute Throttle Position: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMABSLT"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMABSLT"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB040A84")) {
            cutLocation = result2.indexOf("12FB040A84");

            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = value * 0.00661;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "\u00B0";
                sensorValue7 = "Throttle Position Difference: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMDIFF"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMDIFF"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }

        if (result2.contains("12FB040A86")) {
            cutLocation = result2.indexOf("12FB040A86");
            substring = result2.substring(cutLocation - 2);

            if (substring.length() >= 16) {
                result2 = result2.substring(cutLocation - 2, result2.length());

                value = hexToInt(result2.subSequence(12, 16).toString());
                actual = value * 0.00661;
                string = df.format(actual);
                string = string.replace(",", " ");
                string = string + "\u00B0";
                sensorValue8 = "Throttle Pos., Maximum Diff: " + string;

                if(forwardEnabled){
                    pidSelected1 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)));
                    pidSelected2 = (ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)));

                    if(pidSelected1.get(1).equals("ETMDIFFMAX"))
                        updateChart((float)actual,1,(String)pidSelected1.get(0));
                    if(pidSelected2.get(1).equals("ETMDIFFMAX"))
                        updateChart((float)actual,2,(String)pidSelected2.get(0));
                }
            }
        }
    }

    /*
     * Live data screen. Each text field keeps its last decoded value, so a frame missing from a
     * response leaves its field unchanged.
     */
	/**
	 * Static as well. Not read: forwardEnabled decides whether a decoded value is offered to the
	 * two charts.
	 */
	public static boolean chartsEnabled;
	/**
	 * The show flags gate values that share a frame with others. When a flag is false, its text
	 * field is not updated and its chart is not fed.
	 */
	public boolean showAmbientTemp;
	public boolean showAtmPressure;
	public boolean showMafFlow;
	public boolean showMafVoltage;
	public boolean showRearKnock;
	public boolean showFrontKnock;
	public boolean displayFlag1;
	public boolean displayFlag2;
	public boolean displayFlag3;
	public boolean displayFlag4;
	public boolean displayFlag5;
	public boolean displayFlag6;
	public boolean displayFlag7;
	public boolean displayFlag8;
	public boolean displayFlag9;
	public boolean displayFlag10;
	public boolean displayFlag11;
	public boolean displayFlag12;
	public boolean showFlywheelB;
	public boolean showFlywheelC;
	public boolean showFlywheelD;
	public boolean showFlywheelE;
	public boolean showWarmupCycle;
	public boolean showDriveCycle;
	public boolean showTrip;
	public boolean displayFlag13;
	public boolean displayFlag14;
	public boolean displayFlag15;
	public boolean displayFlag16;
	public boolean displayFlag17;
	public boolean displayFlag18;
	/**
	 * List of lists: index 0 holds the chart label and index 1 the key matched by parseLiveData.
	 */
	public ArrayList handlePIDs = pidTable;
	/**
	 * String indices into handlePIDs. Entry 0 feeds chart 1 and entry 1 feeds chart 2.
	 */
	public ArrayList selectedChartPIDs = pidIndexes;
	public String rpmText;
	public String batteryText;
	public String speedText;
	public String tpsVoltageText;
	public String ignitionAdvanceText;
	public String ambientTempText;
	public String atmPressureText;
	public String secondaryAirPumpText;
	public String mafFlowText;
	public String mafVoltageText;
	public String lambdaRegText;
	public String lambda1VoltageText;
	public String lambda2VoltageText;
	public String lambda1CurrentText;
	public String lambda2CurrentText;
	public String ecmTempText;
	public String loadText;
	public String stftText;
	public String ltftText;
	public String rearKnockText;
	public String frontKnockText;
	public String knockRetardText;
	public String acPressureText;
	public String acCompressorText;
	public String acRelayText;
	public String acApprovedText;
	public String injectionTimeText;
	public String tankPressureText;
	public String evapValveText;
	public String flywheelAdaptionText;
	public String flywheelAdaptionBText;
	public String flywheelAdaptionCText;
	public String flywheelAdaptionDText;
	public String flywheelAdaptionEText;
	public String warmupCycleText;
	public String driveCycleText;
	public String tripText;
	public String tankTestsCompletedText;
	public String tankTestsStartedText;

	// Decodes the ECU responses found in the given text into the display strings and feeds the two charts.
	public final void parseLiveData(String response) {
		// data starts as the whole response and is narrowed further down. The blocks that use
		// response always see the full text.
		String data = response;
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(',');
		// Fixed symbols keep the output independent of the device locale. At most two decimals are
		// kept, rounded half-even, and trailing zeros are dropped. Grouping commas are later
		// replaced by spaces: 1234.567 becomes 1,234.57 and then 1 234.57.
		NumberFormat format = new DecimalFormat("#,###.##", symbols);
		new DecimalFormat("#0.00");
		// Frames are located by their first occurrence. Here the match plus the rest of the text
		// need only be at least 14 characters, so other text may follow the frame. The blocks that
		// search data demand an exact length instead.
		if (response.contains("84137AE501") && response.substring(response.indexOf("84137AE501")).length() >= 14) {
			// The first data byte follows the ten-character header. Example: 1C = 28, times 30
			// gives 840 RPM; FF gives 7650, shown as 7 650RPM.
			double raw = hexToInt(response.substring(response.indexOf("84137AE501"), response.length()).subSequence(10, 12).toString());
			double value = raw * 30.0;
			// The RPM text doubles as the notification text, so the notification is refreshed on
			// every RPM frame.
			showNotification("850 OBD-II", "Click to return", sensorValue1 = "Engine: " + format.format(value).replace(",", " ") + "RPM");
			if (forwardEnabled) {
				// Chart routing: each selectedChartPIDs entry is a string index into handlePIDs,
				// whose entries hold the label at 0 and the key at 1. Slot 0 drives chart 1 and
				// slot 1 drives chart 2. Both slots must exist and parse as integers whenever
				// charts are enabled, or this throws. If both slots pick the same key, the value
				// goes to both charts.
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ARPM")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ARPM")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (response.contains("85137AE502") && response.substring(response.indexOf("85137AE502")).length() >= 16) {
			// 85 frames are one byte longer, and this value is the second data byte at 12-14.
			// Example: 5A = 90, minus 80 gives 10 °C, or 10 * 1.8 + 32 = 50 °F.
			double raw = hexToInt(response.substring(response.indexOf("85137AE502"), response.length()).subSequence(12, 14).toString());
			double value = raw - 80.0;
			if (tempUnit == 1) {
				value = value * 1.8 + 32.0;
			}
			String celsiusText = format.format(value).replace(",", " ") + "\u00b0C";
			sensorValue2 = "Engine Temp.: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AECT")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AECT")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (response.contains("85137AE503") && response.substring(response.indexOf("85137AE503")).length() >= 16) {
			// Example: C8 = 200, times 0.0704 gives 14.08 volts.
			double raw = hexToInt(response.substring(response.indexOf("85137AE503"), response.length()).subSequence(12, 14).toString());
			double value = raw * 0.0704;
			sensorValue3 = "Battery: " + format.format(value).replace(",", " ") + " Volts";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ABAT")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ABAT")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (response.contains("84137AE505") && response.substring(response.indexOf("84137AE505")).length() >= 14) {
			double raw = hexToInt(response.substring(response.indexOf("84137AE505"), response.length()).subSequence(10, 12).toString());
			double value;
			if (speedUnit == 1) {
				// 0.62137 converts km/h to mph: 100 gives 62.14 mph.
				value = 0.62137 * raw;
			} else {
				value = raw;
			}
			String speedValueText = format.format(value).replace(",", " ") + "km/h";
			if (speedUnit == 1) {
				speedValueText = format.format(value).replace(",", " ") + "mph";
			}
			// lastSpeed always holds the unconverted reading, never the mph figure, and it is
			// updated before updateTimer is called.
			lastSpeed = raw;
			// The timer is updated only on speed frames, and only when lastState is positive.
			if (lastState > 0) {
				updateTimer();
			}
			sensorValue4 = "Speed: " + speedValueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ASPEED")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ASPEED")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (response.contains("85137AE504") && response.substring(response.indexOf("85137AE504")).length() >= 16) {
			// Unlike most 85 frames, the TPS value is taken from the first data byte at 10-12.
			// Example: FF = 255, times 0.0196 gives 4.998, shown as 5.00 volts.
			double raw = hexToInt(response.substring(response.indexOf("85137AE504"), response.length()).subSequence(10, 12).toString());
			double value = raw * 0.0196;
			// String.format follows the device locale, so a comma decimal separator is turned back
			// into a point.
			sensorValue5 = "TPS signal: " + String.format("%.2f", Double.valueOf(value)).replaceAll(",", ".") + " Volts";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ATPSV")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ATPSV")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (response.contains("84137AE509") && response.substring(response.indexOf("84137AE509")).length() >= 14) {
			double raw = hexToInt(response.substring(response.indexOf("84137AE509"), response.length()).subSequence(10, 12).toString());
			// The value falls as the byte rises. 50 hex = 80 gives 19 degrees, 0 gives 79, and
			// bytes above 105 give negative values.
			double value = raw * -0.75 + 79.0;
			sensorValue6 = "Ign. Advance: " + format.format(value).replace(",", " ") + "degrees";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AIGNADV")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AIGNADV")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		// This frame needs at least 34 characters. Ambient temperature and pressure are the bytes
		// at 26-28 and 28-30.
		if (response.contains("97137AE583") && response.substring(response.indexOf("97137AE583")).length() >= 34) {
			String frame = response.substring(response.indexOf("97137AE583"), response.length());
			if (ambientTempEnabled) {
				double raw = hexToInt(frame.subSequence(26, 28).toString());
				double value = raw - 80.0;
				if (tempUnit == 1) {
					value = value * 1.8 + 32.0;
				}
				String celsiusText = format.format(value).replace(",", " ") + "\u00b0C";
				sensorValue7 = "Ambient T.: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AAMB")) {
						updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AAMB")) {
						updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (atmPresEnabled) {
				double raw = hexToInt(frame.subSequence(28, 30).toString());
				// Example: 80 hex = 128, times 0.785 gives 100.48.
				double value = raw * 0.785;
				String pressureText = format.format(value).replace(",", " ") + "\u00b0kPa";
				sensorValue8 = "Atmospheric Pres.: " + pressureText;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7APRES")) {
						updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7APRES")) {
						updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
		}
		// Exact length 16: the air pump frame must be the last thing in the response.
		if (response.contains("85137AE50B") && response.substring(response.indexOf("85137AE50B")).length() == 16) {
			// From here on every search runs on data rather than response. When this frame
			// matches, data is cut down to the frame and what follows it. Because the length check
			// demands exactly 16 characters, that tail is this frame alone.
			data = response.substring(response.indexOf("85137AE50B"), response.length());
			// Takes the eighth character of toBinary8Bits's result, so that string must be at least
			// eight characters long or subSequence throws.
			String bit = toBinary8Bits(data.subSequence(12, 14).toString()).subSequence(7, 8).toString();
			if (bit.equals("0")) {
				this.sensorValue9 = "Sec. Air Pump: OFF";
			}
			if (bit.equals("1")) {
				this.sensorValue9 = "Sec. Air Pump: ON";
			}
			int state = Integer.parseInt(bit);
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ASARS")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ASARS")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		// Searches data. It is still the whole response unless the secondary air pump frame above
		// matched and narrowed it.
		if (data.contains("85137AE510") && data.substring(data.indexOf("85137AE510")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE510"), data.length());
			// Flow comes from the second data byte and voltage from the first. Both are decoded
			// even when neither is displayed.
			String flowHex = frame.subSequence(12, 14).toString();
			String voltageHex = frame.subSequence(10, 12).toString();
			int flowRaw = hexToInt(flowHex);
			int voltageRaw = hexToInt(voltageHex);
			double flowValue = flowRaw;
			double voltageValue = voltageRaw;
			double voltage = voltageValue * 0.0196;
			// Flow is rounded to a whole number. Example: 64 hex = 100, times 1.6 gives 160 kg/h.
			int flow = (int) Math.round(flowValue * 1.6);
			if (show7aMaf) {
				sensorValue10 = "Mass Air Meter: " + String.valueOf(flow) + "kg/h";
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AMAF")) {
						updateChart(flow, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AMAF")) {
						updateChart(flow, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aMafV) {
				sensorValue11 = "Mass Air Meter: " + format.format(voltage).replace(",", " ") + "Volts";
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AMAFV")) {
						updateChart((float) voltage, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AMAFV")) {
						updateChart((float) voltage, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
		}
		if (data.contains("85137AE50A") && data.substring(data.indexOf("85137AE50A")).length() == 16) {
			// Narrows data again, to the lambda regulation frame. The warm-up block further down
			// finds this same header at the start of data.
			data = data.substring(data.indexOf("85137AE50A"), data.length());
			String bit = toBinary8Bits(data.subSequence(12, 14).toString()).subSequence(3, 4).toString();
			if (bit.equals("0")) {
				sensorValue12 = "Lambda Reg.: Open Loop";
			}
			if (bit.equals("1")) {
				sensorValue12 = "Lambda Reg.: Closed Loop";
			}
			int state = Integer.parseInt(bit);
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALAMR")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALAMR")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE514") && data.substring(data.indexOf("85137AE514")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE514"), data.length());
			String voltageHex = frame.subSequence(12, 14).toString();
			String otherHex = frame.subSequence(10, 12).toString();
			int voltageRaw = hexToInt(voltageHex);
			hexToInt(otherHex);
			double raw = voltageRaw;
			// Example: 80 hex = 128 gives 0.62976 - 0.18 = 0.44976 volts, and a zero byte gives
			// -0.18. The chart receives the value rounded to two decimals, 0.45, and the text
			// shows the same two decimals through format.
			double value = raw * 0.00492 - 0.18;
			double scaled = Math.round(value * 100.0);
			double rounded = scaled / 100.0;
			sensorValue13 = "Lambda 1: " + format.format(value).replace(",", " ") + "Volts";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALAM1V")) {
					updateChart((float) rounded, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALAM1V")) {
					updateChart((float) rounded, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE516") && data.substring(data.indexOf("85137AE516")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE516"), data.length());
			String voltageHex = frame.subSequence(12, 14).toString();
			String otherHex = frame.subSequence(10, 12).toString();
			int voltageRaw = hexToInt(voltageHex);
			hexToInt(otherHex);
			double raw = voltageRaw;
			double value = raw * 0.00492 - 0.18;
			double scaled = Math.round(value * 100.0);
			double rounded = scaled / 100.0;
			sensorValue14 = "Lambda 2: " + format.format(value).replace(",", " ") + "Volts";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALAM2V")) {
					updateChart((float) rounded, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALAM2V")) {
					updateChart((float) rounded, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE515") && data.substring(data.indexOf("85137AE515")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE515"), data.length());
			String lowHex = frame.subSequence(12, 14).toString();
			String currentHex = frame.subSequence(10, 12).toString();
			int lowRaw = hexToInt(lowHex);
			int currentRaw = hexToInt(currentHex);
			double lowValue = lowRaw;
			double currentValue = currentRaw;
			// The current comes from the first data byte at 10-12. Example: 0A = 10 gives 1.95 A.
			double current = currentValue * 0.195;
			Math.round(lowValue * 0.195);
			sensorValue15 = "Lambda 1: " + format.format(current).replace(",", " ") + "A";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALAM1A")) {
					updateChart((float) current, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALAM1A")) {
					updateChart((float) current, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE517") && data.substring(data.indexOf("85137AE517")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE517"), data.length());
			String lowHex = frame.subSequence(12, 14).toString();
			String currentHex = frame.subSequence(10, 12).toString();
			int lowRaw = hexToInt(lowHex);
			int currentRaw = hexToInt(currentHex);
			double lowValue = lowRaw;
			double currentValue = currentRaw;
			double current = currentValue * 0.195;
			Math.round(lowValue * 0.195);
			sensorValue16 = "Lambda 2: " + format.format(current).replace(",", " ") + "A";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALAM2A")) {
					updateChart((float) current, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALAM2A")) {
					updateChart((float) current, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE560") && data.substring(data.indexOf("85137AE560")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE560"), data.length());
			String tempHex = frame.subSequence(12, 14).toString();
			frame.subSequence(10, 14).toString();
			double raw = hexToInt(tempHex);
			// Example: 5C = 92 gives 207 - 186 = 21 °C.
			double value = raw * 2.25 - 186.0;
			Math.round(value);
			if (tempUnit == 1) {
				value = value * 1.8 + 32.0;
			}
			String celsiusText = format.format(value).replace(",", " ") + "\u00b0C";
			sensorValue17 = "ECM Temp: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AECMT")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AECMT")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		// Exact length: the frame must be the last 14 characters of data, with nothing after it.
		if (data.contains("84137AE512") && data.substring(data.indexOf("84137AE512")).length() == 14) {
			double raw = hexToInt(data.substring(data.indexOf("84137AE512"), data.length()).subSequence(10, 12).toString());
			// Load is shown in milliseconds. Example: 64 hex = 100 gives 5 ms.
			double value = raw * 0.05;
			String valueText = format.format(value).replace(",", " ") + "ms";
			sensorValue18 = "Load: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALOAD")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALOAD")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("84137AE518") && data.substring(data.indexOf("84137AE518")).length() == 14) {
			double raw = hexToInt(data.substring(data.indexOf("84137AE518"), data.length()).subSequence(10, 12).toString());
			// 0.0078125 is 1/128, so byte 80 hex = 128 is the zero point. 90 hex = 144 gives 12.5
			// % and 0 gives -100 %.
			double value = (raw * 0.0078125 - 1.0) * 100.0;
			String valueText = format.format(value).replace(",", " ") + "%";
			sensorValue19 = "STFT: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ASTFT")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ASTFT")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("84137AE51A") && data.substring(data.indexOf("84137AE51A")).length() == 14) {
			double raw = hexToInt(data.substring(data.indexOf("84137AE51A"), data.length()).subSequence(10, 12).toString());
			double value = (raw * 0.0078125 - 1.0) * 100.0;
			String valueText = format.format(value).replace(",", " ") + "%";
			sensorValue20 = "LTFTp: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ALTFTP")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ALTFTP")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		// The 52-character frame must end the text. The rear and front values are the bytes at
		// 20-22 and 22-24.
		if (data.contains("97137AE586") && data.substring(data.indexOf("97137AE586")).length() == 52) {
			String frame = data.substring(data.indexOf("97137AE586"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			frame.subSequence(18, 20).toString();
			String rearHex = frame.subSequence(20, 22).toString();
			String frontHex = frame.subSequence(22, 24).toString();
			frame.subSequence(24, 26).toString();
			frame.subSequence(26, 28).toString();
			frame.subSequence(28, 30).toString();
			frame.subSequence(30, 32).toString();
			frame.subSequence(32, 34).toString();
			frame.subSequence(34, 36).toString();
			frame.subSequence(36, 38).toString();
			frame.subSequence(38, 40).toString();
			frame.subSequence(40, 42).toString();
			frame.subSequence(42, 44).toString();
			frame.subSequence(44, 46).toString();
			frame.subSequence(46, 48).toString();
			frame.subSequence(48, 50).toString();
			int rearRaw = hexToInt(rearHex);
			int frontRaw = hexToInt(frontHex);
			double rearValue = rearRaw;
			// Seven minus the byte: 0 gives 7 and 7 gives 0.
			double rear = rearValue * -1.0 + 7.0;
			double frontValue = frontRaw;
			double front = frontValue * -1.0 + 7.0;
			if (show7aRks) {
				// Plain double concatenation, so the text reads like 7.0 and skips the shared
				// formatting.
				sensorValue21 = "Rear KS: " + rear;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7ARKS")) {
						updateChart((float) rear, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7ARKS")) {
						updateChart((float) rear, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aFks) {
				sensorValue22 = "Front KS: " + front;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AFKS")) {
						updateChart((float) front, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AFKS")) {
						updateChart((float) front, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
		}
		// The header here is 14 characters, so the value byte sits at 14-16. Example: 14 hex = 20,
		// times 0.15 gives 3.0 degrees, rounded to two decimals.
		if (data.contains("86137AE700FAA1") && data.substring(data.indexOf("86137AE700FAA1")).length() == 18) {
			double raw = hexToInt(data.substring(data.indexOf("86137AE700FAA1"), data.length()).subSequence(14, 16).toString());
			double scaled = Math.round(raw * 0.15 * 100.0);
			double value = scaled / 100.0;
			String valueText = format.format(value).replace(",", " ") + "\u00b0";
			sensorValue23 = "KS: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AKS")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AKS")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE550") && data.substring(data.indexOf("85137AE550")).length() == 16) {
			double raw = hexToInt(data.substring(data.indexOf("85137AE550"), data.length()).subSequence(12, 14).toString());
			double pressure = raw * 13.54 - 176.0;
			// A zero byte gives exactly -176 and is shown as 0, but bytes 1 to 12 still come out
			// negative; 1 gives -162.46. Example: 14 hex = 20 gives 270.8 - 176 = 94.8 kPa.
			double scaled = Math.round((pressure == -176.0 ? 0.0 : pressure) * 100.0);
			double value = scaled / 100.0;
			String valueText = format.format(value).replace(",", " ") + "kPa";
			this.sensorValue24 = "AC Pres.: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AAC")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AAC")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("86137AE7000020") && data.substring(data.indexOf("86137AE7000020")).length() == 18) {
			String frame = data.substring(data.indexOf("86137AE7000020"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			// The status byte follows the 14-character header.
			String statusHex = frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			int state = hexToInt(statusHex);
			if ((state & 0x80) == 128) {
				sensorValue25 = "A/C Compressor Status: OFF";
				state = 0;
			}
			if ((state & 0x80) == 0) {
				sensorValue25 = "A/C Compressor Status: ON";
				state = 1;
			}
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AACCOMPSTATUS")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AACCOMPSTATUS")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("86137AE700002D") && data.substring(data.indexOf("86137AE700002D")).length() == 18) {
			String frame = data.substring(data.indexOf("86137AE700002D"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			String statusHex = frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			int state = hexToInt(statusHex);
			if ((state & 8) == 8) {
				sensorValue26 = "A/C Relay Status: OFF";
				state = 0;
			}
			if ((state & 8) == 0) {
				sensorValue26 = "A/C Relay Status: ON";
				state = 1;
			}
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AACRELSTATUS")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AACRELSTATUS")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("86137AE700F8DF") && data.substring(data.indexOf("86137AE700F8DF")).length() == 18) {
			String frame = data.substring(data.indexOf("86137AE700F8DF"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			String statusHex = frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			int state = hexToInt(statusHex);
			if ((state & 0x80) == 128) {
				sensorValue27 = "A/C Approved Status: YES";
				state = 1;
			}
			if ((0x80 & state) == 0) {
				sensorValue27 = "A/C Approved Status: NO";
				state = 0;
			}
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AACAPPROVED")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AACAPPROVED")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("87137AE700006E") && data.substring(data.indexOf("87137AE700006E")).length() == 20) {
			String frame = data.substring(data.indexOf("87137AE700006E"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			// The two bytes are joined before parsing, so the first is the high byte. Example:
			// 0FA0 = 4000, times 0.002 gives 8 ms.
			double raw = hexToInt(frame.subSequence(14, 16).toString() + frame.subSequence(16, 18).toString());
			double value = raw * 0.002;
			// The double is concatenated as is, so this text is not limited to two decimals like
			// the others.
			sensorValue28 = "Injection Time: " + value + "mSec";
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AINGTIME")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AINGTIME")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("85137AE540") && data.substring(data.indexOf("85137AE540")).length() == 16) {
			// Tank pressure is read from the first data byte at 10-12. A factor of 1.0 plus
			// rounding leaves the whole byte value: 32 hex = 50 gives 50 Pa.
			double raw = hexToInt(data.substring(data.indexOf("85137AE540"), data.length()).subSequence(10, 12).toString());
			double scaled = Math.round(raw * 1.0 * 100.0);
			double value = scaled / 100.0;
			String valueText = format.format(value).replace(",", " ") + "Pa";
			sensorValue29 = "Tank Pres.: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ATPRES")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ATPRES")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("84137AE541") && data.substring(data.indexOf("84137AE541")).length() == 14) {
			double raw = hexToInt(data.substring(data.indexOf("84137AE541"), data.length()).subSequence(10, 12).toString());
			// Example: 80 hex = 128 gives 50.048, rounded to 50.05 %.
			double scaled = Math.round(raw * 0.391 * 100.0);
			double value = scaled / 100.0;
			String valueText = format.format(value).replace(",", " ") + "%";
			sensorValue30 = "EVAP Valve Control: " + valueText;
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AEVAP")) {
					updateChart((float) value, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AEVAP")) {
					updateChart((float) value, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("86137AE700FB4D") && data.substring(data.indexOf("86137AE700FB4D")).length() == 18) {
			String frame = data.substring(data.indexOf("86137AE700FB4D"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			String statusHex = frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			hexToInt(statusHex);
			// The seventh character of the binary string decides READY, so toBinary8Bits must return
			// at least seven characters here.
			String bit = toBinary8Bits(statusHex).subSequence(6, 7).toString();
			if (bit.equals("0")) {
				sensorValue31 = "Flywheel Adaption: NOT READY";
			}
			if (bit.equals("1")) {
				sensorValue31 = "Flywheel Adaption: READY";
			}
			int state = Integer.parseInt(bit);
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7AFLWA")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7AFLWA")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("97137AE589") && data.substring(data.indexOf("97137AE589")).length() == 52) {
			String frame = data.substring(data.indexOf("97137AE589"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			frame.subSequence(18, 20).toString();
			frame.subSequence(20, 22).toString();
			frame.subSequence(22, 24).toString();
			frame.subSequence(24, 26).toString();
			frame.subSequence(26, 28).toString();
			// Four consecutive bytes, B to E, at 28-36.
			String hexB = frame.subSequence(28, 30).toString();
			String hexC = frame.subSequence(30, 32).toString();
			String hexD = frame.subSequence(32, 34).toString();
			String hexE = frame.subSequence(34, 36).toString();
			int rawB = hexToInt(hexB);
			int rawC = hexToInt(hexC);
			int rawD = hexToInt(hexD);
			int rawE = hexToInt(hexE);
			double valueB = rawB;
			double percentB = valueB * 0.00305;
			double valueC = rawC;
			double percentC = valueC * 0.00305;
			double valueD = rawD;
			double percentD = valueD * 0.00305;
			double valueE = rawE;
			double percentE = valueE * 0.00305;
			// The chart gets three decimals while the text gets two. Example: FF = 255 gives
			// 0.77775, charted as 0.778 and shown as 0.78%.
			double scaledB = Math.round(percentB * 1000.0);
			double roundedB = scaledB / 1000.0;
			double scaledC = Math.round(percentC * 1000.0);
			double roundedC = scaledC / 1000.0;
			double scaledD = Math.round(percentD * 1000.0);
			double roundedD = scaledD / 1000.0;
			double scaledE = Math.round(percentE * 1000.0);
			double roundedE = scaledE / 1000.0;
			String textB = format.format(percentB).replace(",", " ") + "%";
			String textC = format.format(percentC).replace(",", " ") + "%";
			String textD = format.format(percentD).replace(",", " ") + "%";
			String textE = format.format(percentE).replace(",", " ") + "%";
			if (show7aFlwAb) {
				sensorValue32 = "Flywheel Adaption B: " + textB;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AFLWAB")) {
						updateChart((float) roundedB, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AFLWAB")) {
						updateChart((float) roundedB, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aFlwAc) {
				sensorValue33 = "Flywheel Adaption C: " + textC;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AFLWAC")) {
						updateChart((float) roundedC, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AFLWAC")) {
						updateChart((float) roundedC, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aFlwAd) {
				sensorValue34 = "Flywheel Adaption D: " + textD;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AFLWAD")) {
						updateChart((float) roundedD, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AFLWAD")) {
						updateChart((float) roundedD, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aFlwAe) {
				sensorValue35 = "Flywheel Adaption E: " + textE;
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AFLWAE")) {
						updateChart((float) roundedE, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AFLWAE")) {
						updateChart((float) roundedE, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
		}
		// Same header as the lambda regulation frame. This block reads the first data byte at
		// 10-12 and its bits 4 to 7, where the lambda block read bit 3 of the byte at 12-14.
		if (data.contains("85137AE50A") && data.substring(data.indexOf("85137AE50A")).length() == 16) {
			String frame = data.substring(data.indexOf("85137AE50A"), data.length());
			String statusHex = frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			hexToInt(statusHex);
			String bits = toBinary8Bits(statusHex);
			String warmupBits = bits.subSequence(4, 6).toString();
			bits.subSequence(4, 5).toString();
			String warmupBit = bits.subSequence(5, 6).toString();
			String tripBit = bits.subSequence(6, 7).toString();
			String driveBit = bits.subSequence(7, 8).toString();
			if (show7aWCycle) {
				if (warmupBit.equals("0")) {
					sensorValue36 = "W.CYCLE: NO";
				}
				if (warmupBit.equals("1")) {
					sensorValue36 = "W.CYCLE: YES";
				}
				// These two-bit checks come after the single-bit ones, so ERROR (11) and NOT POS
				// (10) override YES and NO. The chart still receives bit 5 alone, so ERROR plots
				// as 1 and NOT POS as 0.
				if (warmupBits.equals("11")) {
					sensorValue36 = "W.CYCLE: ERROR";
				}
				if (warmupBits.equals("10")) {
					sensorValue36 = "W.CYCLE: NOT POS";
				}
				int state = Integer.parseInt(warmupBit);
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7AWCYCLE")) {
						updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7AWCYCLE")) {
						updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (dCycleEnabled) {
				if (driveBit.equals("0")) {
					sensorValue37 = "D.CYCLE: NO";
				}
				if (driveBit.equals("1")) {
					sensorValue37 = "D.CYCLE: YES";
				}
				int state = Integer.parseInt(driveBit);
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7ADCYCLE")) {
						updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7ADCYCLE")) {
						updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
			if (show7aTrip) {
				if (tripBit.equals("0")) {
					sensorValue38 = "TRIP: NO";
				}
				if (tripBit.equals("1")) {
					sensorValue38 = "TRIP: YES";
				}
				int state = Integer.parseInt(tripBit);
				if (forwardEnabled) {
					String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
					String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
					if (firstKey.equals("7ATRIP")) {
						updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
					}
					if (secondKey.equals("7ATRIP")) {
						updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
					}
				}
			}
		}
		if (data.contains("97137AE582") && data.substring(data.indexOf("97137AE582")).length() == 52) {
			String frame = data.substring(data.indexOf("97137AE582"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			frame.subSequence(18, 20).toString();
			frame.subSequence(20, 22).toString();
			frame.subSequence(22, 24).toString();
			frame.subSequence(24, 26).toString();
			frame.subSequence(26, 28).toString();
			frame.subSequence(28, 30).toString();
			frame.subSequence(30, 32).toString();
			frame.subSequence(32, 34).toString();
			frame.subSequence(34, 36).toString();
			frame.subSequence(36, 38).toString();
			// The status byte is at 38-40 of the 52-character frame.
			String statusHex = frame.subSequence(38, 40).toString();
			hexToInt(statusHex);
			int state;
			// the four lowest bits report the completed tank tests
			if (toBinary8Bits(statusHex).subSequence(4, 8).toString().equals("1111")) {
				// All four must be set: 0F or FF counts as completed, 07 does not.
				sensorValue39 = "Tank System Tests: COMPLETED";
				state = 1;
			} else {
				sensorValue39 = "Tank System Tests: Not Completed";
				state = 0;
			}
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ATANKS1")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ATANKS1")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
		if (data.contains("97137AE587") && data.substring(data.indexOf("97137AE587")).length() == 52) {
			String frame = data.substring(data.indexOf("97137AE587"), data.length());
			frame.subSequence(10, 12).toString();
			frame.subSequence(12, 14).toString();
			frame.subSequence(14, 16).toString();
			frame.subSequence(16, 18).toString();
			frame.subSequence(18, 20).toString();
			frame.subSequence(20, 22).toString();
			frame.subSequence(22, 24).toString();
			frame.subSequence(24, 26).toString();
			frame.subSequence(26, 28).toString();
			frame.subSequence(28, 30).toString();
			frame.subSequence(30, 32).toString();
			String statusHex = frame.subSequence(32, 34).toString();
			frame.subSequence(34, 36).toString();
			frame.subSequence(36, 38).toString();
			frame.subSequence(38, 40).toString();
			hexToInt(statusHex);
			int state;
			// The second character of the binary string, taken from the status byte at 32-34,
			// decides STARTED.
			if (toBinary8Bits(statusHex).subSequence(1, 2).toString().equals("1")) {
				sensorValue40 = "Tank System Tests: STARTED";
				state = 1;
			} else {
				sensorValue40 = "Tank System Tests: Not Started";
				state = 0;
			}
			if (forwardEnabled) {
				String firstKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(1);
				String secondKey = (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(1);
				if (firstKey.equals("7ATANKS3")) {
					updateChart(state, 1, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(0)))).get(0));
				}
				if (secondKey.equals("7ATANKS3")) {
					updateChart(state, 2, (String) ((ArrayList) handlePIDs.get(Integer.valueOf((String) selectedChartPIDs.get(1)))).get(0));
				}
			}
		}
	}

    /*
     * Holds the live-data screen state. parseResponse2 turns a response string into display text in
     * sensorValueA to sensorValueU and, when fwd is true, also passes the decoded numbers to the two
     * chart slots through updateChart.
     */
    /**
     * This is static, so charting is switched on or off for every instance at once. parseResponse2
     * reads pidTable and pidIndexes only while it is true.
     */
    public static boolean fwd;

    public boolean refreshScreen;
    public boolean outOfSyncLastReceive;
    /**
     * These hold one display string per decoded value, in block order: A speed, B engine speed, C
     * throttle angle, and so on through U rear O2 voltage. A field keeps its previous text when
     * its header is missing from a response.
     */
    public String sensorValueA, sensorValueB, sensorValueC, sensorValueD, sensorValueE, sensorValueF, sensorValueG;
    public String sensorValueH, sensorValueI, sensorValueJ, sensorValueK, sensorValueL, sensorValueM, sensorValueN;
    public String sensorValueO, sensorValueP, sensorValueQ, sensorValueR, sensorValueS, sensorValueT, sensorValueU;
    public boolean extraFlagSeven;


    // Decodes ME7 live data responses: each block looks for its response header and reads the data bytes after it.
    public final void parseResponse2(String inData) {

        // Every block below narrows responseIn so that it starts at that block's own header. Each
        // later block therefore searches only from the last matched header onward. A header that
        // comes earlier in the string than one already matched is skipped for this call, so values
        // are found in the order of the blocks, not the order they arrive. Only the first
        // occurrence of each header is used.
        String responseIn = inData;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Fixed separators make formatter output the same in every locale. The grouping commas are
        // then replaced with spaces, so 1234.5 shows as "1 234.5".
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        NumberFormat formatter = new DecimalFormat("#,###.##", symbols);

        // This one takes the same fixed symbols and always prints two decimals, for example "2.00".
        NumberFormat formatter2 = new DecimalFormat("#0.00", symbols);


                //SPEEDOMETER
                if (responseIn.contains("CD7AE61140") && responseIn.substring(responseIn.indexOf("CD7AE61140")).length() >= 16)
                {
                        // The guard above requires at least 16 characters from the header: the
                        // 10-character header plus 6 more. Single-byte values read characters 10
                        // to 12, and two-byte values read characters 10 to 14.
                        responseIn = responseIn.substring(responseIn.indexOf("CD7AE61140"), responseIn.length());

                        // One count is 1 km/h. "64" gives 100, shown as "100kmh", or with
                        // speedUnit 1 as 62.137, shown as "62.14mph".
                        double rawSpeed = hexToInt(responseIn.subSequence(10, 12).toString());
                        double resultValueDouble = rawSpeed * 1.0;

                        double speedValue = speedUnit == 1 ? resultValueDouble * 0.62137 : resultValueDouble;

                        String sensorResult = formatter.format(speedValue).replace(",", " ") + "kmh";
                        if (speedUnit == 1) {
                            sensorResult = formatter.format(speedValue).replace(",", " ") + "mph";
                        }


                        // This is set before updateTimer runs, and it is set whatever lastState
                        // is.
                        lastSpeed = rawSpeed;

                        // updateTimer runs only while lastState is above zero and only when a
                        // speed response was decoded in this call.
                        if(lastState > 0) { updateTimer(); }


                        sensorValue1 = "Speedo: " + sensorResult;


                        // The two slots are checked independently, so a PID chosen for both slots
                        // updates both charts with the same value.
                        if (forwardEnabled == true)
                        {

                            String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                            String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                            if (pid1.equals("ME7SPEEDO")) {
                                    updateChart((float)speedValue, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                }
                            if (pid2.equals("ME7SPEEDO")) {
                                    updateChart((float)speedValue, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                }

                            }
                }

                //ENGINE RPM
                if (responseIn.contains("CD7AE6101D") && responseIn.substring(responseIn.indexOf("CD7AE6101D")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE6101D"), responseIn.length());

                    // The byte is multiplied by 40. "50" (80) gives 3200, shown as "3 200RPM", and
                    // the largest byte, 255, gives 10200.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 40.0;


                    String sensorResult = formatter.format(resultValueDouble).replace(",", " ") + "RPM";
                    sensorValue2 = "Engine: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                            String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                            String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                            if (pid1.equals("ME7RPM")) {
                                    updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                }
                            if (pid2.equals("ME7RPM")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                }

                        }
                }

          //ME7 THROTTLE ANGLE
                if (responseIn.contains("CD7AE61058") && responseIn.substring(responseIn.indexOf("CD7AE61058")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61058"), responseIn.length());

                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 1.0;
                    String sensorResult = formatter.format(resultValueDouble).replace(",", " ") + "%";


                    sensorValue3 = "Throttle Angle: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7THRT")) {
                                updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                            }
                        if (pid2.equals("ME7THRT")) {
                                updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                            }
                    }
                }

          //ME7 THROTTLE ANGLE DESIRED
                if (responseIn.contains("CE7AE61059") && responseIn.substring(responseIn.indexOf("CE7AE61059")).length() >= 16)
                {
                    // Every block whose header starts with CE reads two data bytes (characters 10
                    // to 14). The blocks whose headers start with CD read one.
                    responseIn = responseIn.substring(responseIn.indexOf("CE7AE61059"), responseIn.length());

                    // The two bytes are taken as a fraction of 65536. "8000" gives 50.00%, and the
                    // largest value, "FFFF", gives 99.998%.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 14).toString()) * 100.0 / 65536.0;
                    String sensorResult =  formatter2.format(resultValueDouble) + "%";
                    sensorValue4 = "Throttle Angle Des.: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                            if (pid1.equals("ME7THRTDES")) {
                                    updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                }
                            if (pid2.equals("ME7THRTDES")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                }

                        }
                    }

          //ME7 IGNITION ANGLE (REAL)
                if (responseIn.contains("CD7AE61060") && responseIn.substring(responseIn.indexOf("CD7AE61060")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61060"), responseIn.length());

                    // The byte is shown unscaled, so "1E" is 30°.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 1.0;
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°";
                    sensorValue5 = "Ignition Angle (real): " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7IGN")) {
                                updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                      }
                              if (pid2.equals("ME7IGN")) {
                                        updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                      }

                    }
                }

          //ME7 MAF
                if (responseIn.contains("CD7AE61029") && responseIn.substring(responseIn.indexOf("CD7AE61029")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61029"), responseIn.length());

                    // The byte is shown unscaled in kg/h, so "C8" is 200 kg/h.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 1.0;
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "kg/h";
                    sensorValue6 = "MAF Flow: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);

                              if (pid1.equals("ME7MAF")) {
                                        updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                      }
                              if (pid2.equals("ME7MAF")) {
                                        updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                      }

                    }
                 }

          //ME7 Boost Pressure Signals
                if (responseIn.contains("CD7AE6129D") && responseIn.substring(responseIn.indexOf("CD7AE6129D")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE6129D"), responseIn.length());

                    // Each count is 10 hPa. The result is printed by Double.toString rather than
                    // the formatter, so "64" shows as "1000.0 hPa" with no grouping.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 10.0;
                    String sensorResult =  Double.toString(resultValueDouble) + " hPa";
                    sensorValue7 = "Boost Pressure Sensor: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                      if (pid1.equals("ME7BOOSTPRES")) {
                            updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                            }
                    if (pid2.equals("ME7BOOSTPRES")) {
                            updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                            }

                    }
                 }

          //ME7 Boost Pressure Setpoint
                if (responseIn.contains("CD7AE610B8") && responseIn.substring(responseIn.indexOf("CD7AE610B8")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE610B8"), responseIn.length());

                    // This uses the same 10 hPa per count and Double.toString output as the boost
                    // pressure above.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 10.0;
                    String sensorResult =  Double.toString(resultValueDouble) + " hPa";
                    sensorValue8 = "Reference Boost Pressure: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                              if (pid1.equals("ME7BOOSTPRESREF")) {
                                    updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                  }
                              if (pid2.equals("ME7BOOSTPRESREF")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                  }

                    }
                 }

          //ME7 COOLANT
                if (responseIn.contains("CD7AE610D8") && responseIn.substring(responseIn.indexOf("CD7AE610D8")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE610D8"), responseIn.length());

                    // Each count is 0.75 degrees, starting from -48. "80" (128) gives 48 °C, and
                    // the full range is -48 to 143.25 °C. With tempUnit 1 the 48 becomes 118.4 °F.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString())*0.75 - 48.0;
                    // The conversion happens before charting, so the chart receives the value in
                    // the selected unit, as in every temperature block below.
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";

                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }


                    sensorValue9 = "Engine Temp: " + sensorResult;

                    if (forwardEnabled == true) {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7ECT")) {

                              updateChart((float)resultValueDouble, 1,
                                          (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                      }
                              if (pid2.equals("ME7ECT")) {

                              updateChart((float)resultValueDouble, 2,
                                          (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                      }

                      }
                 }

          //ME7 AIR INTAKE TEMP
                if (responseIn.contains("CD7AE61028") && responseIn.substring(responseIn.indexOf("CD7AE61028")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61028"), responseIn.length());

                    // This uses the same 0.75-per-count, -48 offset scale as the coolant
                    // temperature.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 0.75 - 48.0;
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";



                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }



                    sensorValue10 = "Intake Air Temp: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7IAT")) {
                            updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                    }
                            if (pid2.equals("ME7IAT")) {
                            updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                    }
                    }
                }

          //ME7 OIL TEMP
                if (responseIn.contains("CD7AE61372") && responseIn.substring(responseIn.indexOf("CD7AE61372")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61372"), responseIn.length());

                    // This uses the same 0.75-per-count, -48 offset scale as the coolant
                    // temperature.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString())*0.75 - 48.0;
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";

                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }


                    sensorValue11 = "Engine Oil Temp: " + sensorResult;

                    if (forwardEnabled == true) {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7OILTEMP")) {

                    updateChart((float)resultValueDouble, 1,
                                            (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                          }
                        if (pid2.equals("ME7OILTEMP")) {

                    updateChart((float)resultValueDouble, 2,
                                            (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                          }
                    }
                }


        //ME7 OIL PRESSURE SWITCH
                if (responseIn.contains("CE7AE6134C") && responseIn.substring(responseIn.indexOf("CE7AE6134C")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CE7AE6134C"), responseIn.length());

                    // 10-bit A/D reading scaled to a 0-5 V range
                    int resultValueInt = (hexToInt(responseIn.subSequence(10, 14).toString()) & 0x3ff) * 5/1024;
                    // The expression above is integer arithmetic that multiplies before it
                    // divides, so it yields whole numbers 0 to 4. For example, "0200" gives
                    // 512*5/1024 = 2, shown as "2.00 Volts", and "03FF" gives 5115/1024 = 4. Only
                    // the low 10 bits of the two bytes count.
                    String sensorResult =  formatter2.format(resultValueInt) + " Volts";
                    sensorValue12 = "Oil Pressure Switch: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                            if (pid1.equals("ME7OILPRESSW")) {
                                    updateChart(resultValueInt, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                    }
                              if (pid2.equals("ME7OILPRESSW")) {
                                    updateChart(resultValueInt, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                    }

                    }

                }

          //ME7 CATALYST TEMPERATURE (MODEL) 1
                if (responseIn.contains("CD7AE610A2") && responseIn.substring(responseIn.indexOf("CD7AE610A2")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE610A2"), responseIn.length());

                    // Each count is 5 degrees, starting from -50. "64" (100) gives 450 °C, and the
                    // full range is -50 to 1225 °C.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString())*5.0 - 50.0;
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";

                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }


                    sensorValue13 = "Catalyst Temp (model): " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                          if (pid1.equals("ME7CATTEMP1")) {
                              updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                  }
                          if (pid2.equals("ME7CATTEMP1")) {
                              updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                  }
                    }
                }

          //ME7 CATALYST TEMPERATURE (MODEL) 2
                if (responseIn.contains("CD7AE610A3") && responseIn.substring(responseIn.indexOf("CD7AE610A3")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE610A3"), responseIn.length());

                    // This uses the same 5-per-count, -50 offset scale as catalyst model 1.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString())*5.0 - 50.0;
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";

                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }


                     sensorValue14 = "Catalyst Temp (model) 2: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                          if (pid1.equals("ME7CATTEMP2")) {
                              updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                  }
                          if (pid2.equals("ME7CATTEMP2")) {
                              updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                  }
                    }
                }

          //ME7 ECM TEMP
                if (responseIn.contains("CD7AE612C5") && responseIn.substring(responseIn.indexOf("CD7AE612C5")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE612C5"), responseIn.length());

                    // This uses the same 0.75-per-count, -48 offset scale as the coolant
                    // temperature.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString())*0.75 - 48.0;
                    if (tempUnit == 1) { resultValueDouble = (resultValueDouble*1.8) + 32.0; }
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°C";

                    if (tempUnit == 1) { sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "°F"; }


                    sensorValue15 = "ECM Temp: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                        if (pid1.equals("ME7ECMTEMP")) {
                            updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                            }
                        if (pid2.equals("ME7ECMTEMP")) {
                            updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                            }
                    }
                }

          //ME7 RELATIVE ENGINE LOAD (LOAD SIGNAL)
                if (responseIn.contains("CD7AE6101C") && responseIn.substring(responseIn.indexOf("CD7AE6101C")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE6101C"), responseIn.length());

                    // The byte is shown unscaled as a percent, so "4B" is 75%.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * 1.0;
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + "%";
                    sensorValue16 = "Relative Engine Load: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                              if (pid1.equals("ME7RELENGLOAD")) {
                                    updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                  }
                        if (pid2.equals("ME7RELENGLOAD")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                   }
                    }
                }

          //ME7 EVAP CLOSE VALVE
                if (responseIn.contains("CD7AE6114A") && responseIn.substring(responseIn.indexOf("CD7AE6114A")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE6114A"), responseIn.length());

                    // Only the lowest bit counts, so "01" and "FF" both show ON. The chart
                    // receives 0 or 1.
                    int resultValueInt = hexToInt(responseIn.subSequence(10, 12).toString()) & 1;
                    sensorValue18 = "EVAP Close Valve: " + (resultValueInt == 0 ? "OFF" : "ON");

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                          if (pid1.equals("ME7EVAPVALVE")) {
                                    updateChart(resultValueInt, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                      }
                                 if (pid2.equals("ME7EVAPVALVE")) {
                                    updateChart(resultValueInt, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                   }
                    }
                }

          //ME7 FUEL LEVEL SENSOR
                if (responseIn.contains("CE7AE612B6") && responseIn.substring(responseIn.indexOf("CE7AE612B6")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CE7AE612B6"), responseIn.length());

                    // The two bytes are taken as litres without scaling, so "0032" is 50 litres.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 14).toString());
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + " litres";
                    // The unit here is controlled by displayMode, not speedUnit. Both gallon modes
                    // use the same "gallons" label, and the chart receives the converted value.
                    if (displayMode == 1) {
                        // This factor converts litres to US gallons, so 50 litres shows as "13.21
                        // gallons".
                        resultValueDouble *= 0.264172052;
                        sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + " gallons";
                        }
                    if (displayMode == 2) {
                        // This factor converts litres to imperial gallons, so 50 litres is 10.998,
                        // which shows as "11 gallons" because the formatter drops trailing zeros.
                        resultValueDouble *= 0.219969157;
                        sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + " gallons";
                        }
                    sensorValue19 = "Fuel Level: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                      if (pid1.equals("ME7FUELLEVEL")) {
                            updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                    }
                            if (pid2.equals("ME7FUELLEVEL")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                    }
                    }
                }

          //ME7 FUEL TANK PRESSURE
                if (responseIn.contains("CD7AE61022") && responseIn.substring(responseIn.indexOf("CD7AE61022")).length() >= 16)
                {
                    responseIn = responseIn.substring(responseIn.indexOf("CD7AE61022"), responseIn.length());

                    // Each count is a quarter hPa, so "0A" gives 2.5 hPa.
                    double resultValueDouble = hexToInt(responseIn.subSequence(10, 12).toString()) * .25;
                    String sensorResult =  formatter.format(resultValueDouble).replace(",", " ") + " hPa";
                    sensorValue20 = "Fuel Tank Pressure: " + sensorResult;

                    if (forwardEnabled == true)
                    {

                        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                              if (pid1.equals("ME7FUELTANKPRES")) {
                                    updateChart((float)resultValueDouble, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                   }
                        if (pid2.equals("ME7FUELTANKPRES")) {
                                    updateChart((float)resultValueDouble, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                   }
                    }
                }

          //ME7 FRONT O2 SENSOR
                 if (responseIn.contains("CE7AE61034") && responseIn.substring(responseIn.indexOf("CE7AE61034")).length() == 16)
                 {
                     // This guard needs exactly 16 characters from the header, where the others
                     // need at least 16. A response with anything after the two data bytes is not
                     // decoded. responseIn is left unchanged here, so the rear sensor check below
                     // searches the same text.
                     String o2Response = responseIn.substring(responseIn.indexOf("CE7AE61034"), responseIn.length());
                     o2Response.subSequence(12, 14).toString();
                     // The two bytes are scaled to the range 0 to 16 V, so "2000" gives 2.00 V.
                     double resultValueDouble = hexToInt(o2Response.subSequence(10, 14).toString()) * 16.0 / 65536.0;
                     double roundedValue = Math.round(resultValueDouble*100.0);
                     roundedValue /= 100.0;
                     // The label shows the unrounded value through formatter2, while the charts
                     // get roundedValue, rounded to two decimals. For example, "1A3D" (6717) gives
                     // 1.6399..., which shows as "1.64" and charts as 1.64.
                     String sensorResult = formatter2.format(resultValueDouble);
                     sensorValue21 = "O2 Front 1: " + sensorResult +" Volts";

                     if (forwardEnabled == true)
                     {

                         String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                         String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                             if (pid1.equals("ME7LAM1V")) {
                                // The chart values are rounded to two decimals before the float
                                // cast, which is why they can differ slightly from the label.
                                updateChart((float)roundedValue, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                                }
                            if (pid2.equals("ME7LAM1V")) {
                                updateChart((float)roundedValue, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                                }
                     }

                 }

          //ME7 REAR O2 SENSOR
                 if (responseIn.contains("CD7AE6102C") && responseIn.substring(responseIn.indexOf("CD7AE6102C")).length() == 16)
                 {
                     // Like the front sensor, this needs exactly 16 characters from the header and
                     // leaves responseIn unchanged.
                     String o2Response = responseIn.substring(responseIn.indexOf("CD7AE6102C"), responseIn.length());


                     String o2b = o2Response.subSequence(12, 14).toString();
                     String o2a = o2Response.subSequence(10, 12).toString();
                     hexToInt(o2b);
                     // The factor is 1.33/255, so the first data byte maps linearly from -0.2 V at
                     // "00" to 1.13 V at "FF". For example, "80" gives about 0.4676, which shows
                     // as "0.47". Only the first data byte changes the result.
                     double resultValueDouble = hexToInt(o2a) * 0.005215686274509804 - 0.2;
                     double roundedValue = Math.round(resultValueDouble*100.0);
                     roundedValue /= 100.0;
                     String sensorResult = formatter2.format(resultValueDouble);

                     sensorValue22 = "O2 Rear 1:  " + sensorResult +" Volts";


                     if (forwardEnabled == true)
                     {

                         String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
                         String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
                         if (pid1.equals("ME7LAM2V")) {
                            updateChart((float)roundedValue, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
                            }
                        if (pid2.equals("ME7LAM2V")) {
                            updateChart((float)roundedValue, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
                            }
                     }


                 }

    }

    /*
     * Screen for live engine readings. parseFrame2 turns response text into the display strings held
     * in sensorValue1 to sensorValue23, and feeds up to two charts chosen through
     * pidIndexes and pidTable.
     */
  public boolean kickdownEnabled;
  public boolean idlingSwitchEnabled;
  public boolean auxSignal1Enabled;
  public boolean auxSignal2Enabled;
  public boolean auxSignal3Enabled;
  public boolean checkEngineEnabled;
  public boolean sensorRow3Enabled;
  public boolean sensorRow4Enabled;
  public boolean sensorRow5Enabled;
  public boolean sensorRow6Enabled;
  public boolean sensorRow8Enabled;
  public SharedPreferences prefs1;
  public boolean cruisePlusEnabled;
  public boolean cruiseMinusEnabled;
  public boolean cruiseResumeEnabled;


  /**
   * Checks frame for each marker in a fixed order. A marker counts only if at least 16 characters
   * follow from its start, which covers the 10-character marker and the value's hex digits at
   * offsets 10 to 13. Readings absent from frame keep their previous text. A null frame throws,
   * and an empty one changes nothing.
   */
  public final void parseFrame2(String frame) {
    String tstEngTemp = "851311E56E";
    String tstBoost = "851311E564";
    String tstInjAngle = "851311E5BF";
    String tstbarPress = "851311E560";
    String tstFuelTemp = "851311E562";
    String tstBat = "851311E56C";
    String tstGlowPlugLight = "851311E54B";
    String tstRPM = "851311E576";
    String tstSPD = "851311E58D";
    String tstInjActual = "851311E5A8";
    String tstInjRequest = "851311E5B6";
    String tstAirMass = "851311E56F";
    String tstEGR = "851311E541";
    String tstSwitches1 = "851311E572";
    String tstSwitches2 = "851311E5D1";
    NumberFormat formatter;
    DecimalFormatSymbols otherSymbols;
    // Fixed separators keep the output the same whatever the device locale. "#,###.##" groups
    // thousands and keeps at most two decimals, so 1234.567 becomes "1,234.57" before the comma is
    // replaced.
    otherSymbols = new DecimalFormatSymbols();
    otherSymbols.setDecimalSeparator('.');
    otherSymbols.setGroupingSeparator(',');
    formatter = new DecimalFormat("#,###.##", otherSymbols);
    new DecimalFormat("#0.00");
    if (frame.contains(tstEngTemp) && frame.substring(frame.indexOf(tstEngTemp)).length()>=16) {
      // From here on frame starts at this marker, so each later marker is found only if it lies
      // after the markers already matched. Reordering these blocks changes which readings a single
      // frame can yield.
      frame = frame.substring(frame.indexOf(tstEngTemp), frame.length());
      // raw value is in tenths of a kelvin
      int tempDbl = hexToInt(frame.subSequence(10, 14).toString());
      // tempDbl / 10 is integer division, so the tenth is dropped before the offset: raw 2975
      // gives 297 - 273 = 24, shown as "24" with no decimals.
      double actualVal = tempDbl / 10 - 273;
      if (tempUnit == 1) {
        // Fahrenheit is converted from the whole-degree Celsius value, so 24 gives 75.2.
        actualVal = 1.8D * actualVal + 32.0D;
        sensorValue1 = ("Engine: " + formatter.format(actualVal).replace(",", " ") + "°F");
      }
      else {
        sensorValue1 = ("Engine: " + formatter.format(actualVal).replace(",", " ") + "°C");
      }

      // Each reading goes to chart slot 1 and/or slot 2 when the code in that slot's pidTable
      // entry names it, so both slots may plot the same reading. This throws if pidIndexes holds
      // fewer than two entries or an entry is not a number.
      if (forwardEnabled) {
        String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (miniPid0.equals("MSAECT"))
          updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
        if (miniPid1.equals("MSAECT")) {
          updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
        }
      }
    }

    if (frame.contains(tstBoost)) {
      if (frame.substring(frame.indexOf(tstBoost)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstBoost), frame.length());
        int tempDbl = hexToInt(frame.subSequence(10, 14).toString());
        // Raw counts are thousandths of a bar, so 1250 gives 1.25.
        double actualVal = tempDbl * 0.001D;

        sensorValue2 = ("Boost: " + formatter.format(actualVal).replace(",", " ") + "bar");
        if (forwardEnabled) {
          String miniPid0 = ((String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1));
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSABOOST"))
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSABOOST"))
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }

      }

    }

    if (frame.contains(tstInjAngle)) {
      if (frame.substring(frame.indexOf(tstInjAngle)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstInjAngle), frame.length());
        int tempDbl = hexToInt(frame.subSequence(10, 14).toString());
        // Raw counts are hundredths of a degree with a 5° offset, so raw 750 gives 2.5°.
        double actualVal = tempDbl / 100.0D - 5.0D;
        sensorValue3 = ("Inj. angle: " + formatter.format(actualVal).replace(",", ".") + "°");
                if (forwardEnabled) {
                  String miniPid0 = (String)((ArrayList)this.pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                  String miniPid1 = (String)((ArrayList)this.pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                  if (miniPid0.equals("MSAINJANGLE"))
                    updateChart((float)actualVal, 1, (String)((ArrayList)this.pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                  if (miniPid1.equals("MSAINJANGLE"))
                    updateChart((float)actualVal, 2, (String)((ArrayList)this.pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
      }

    }
      if (frame.contains(tstbarPress)) {
        if (frame.substring(frame.indexOf(tstbarPress)).length() >= 16)
        {
          frame = frame.substring(frame.indexOf(tstbarPress), frame.length());
          int tempDbl = hexToInt(frame.subSequence(10, 14)
                  .toString());
          // Raw counts are tenths of a kPa, so raw 1013 gives 101.3.
          double actualVal = tempDbl / 10.0D;
    
          sensorValue4 = ("Bar. Pressure: " + formatter.format(actualVal).replace(",", ".") + "kPa");
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSABARO"))
              updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSABARO"))
              updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }
      }
    if (frame.contains(tstFuelTemp)) {
      if (frame.substring(frame.indexOf(tstFuelTemp)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstFuelTemp), frame.length());
        int tempDbl = hexToInt(frame.subSequence(10, 14).toString());
        // This uses the same whole-degree integer division as the engine temperature: raw 3335
        // gives 333 - 273 = 60.
        double actualVal = tempDbl / 10 - 273;
        if (tempUnit == 1) {
          actualVal = 1.8D * actualVal + 32.0D;
          sensorValue5 = ("Fuel Temp: " + formatter.format(actualVal).replace(",", " ") + "°F");
        } else {
          sensorValue5 = ("Fuel Temp: " + formatter.format(actualVal).replace(",", " ") + "°C");
        }
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAFUELT")) {
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          }
          if (miniPid1.equals("MSAFUELT")) {
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }
      }
    }
    if (frame.contains(tstBat)) {
      if (frame.substring(frame.indexOf(tstBat)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstBat), frame.length());
        int tempDbl = hexToInt(frame.subSequence(10, 14).toString());
        // Each count is 0.020372 V, so raw 700 gives 14.26 V.
        double actualVal = tempDbl * 0.020372D;
        sensorValue6 = ("Battery: " + formatter.format(actualVal).replace(",", " ") + "Volts");
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSABAT"))
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSABAT"))
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }
    if (frame.contains(tstGlowPlugLight)) {
      if (frame.substring(frame.indexOf(tstGlowPlugLight)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstGlowPlugLight), frame.length());
        // This is a single hex digit, the third of the value field. "1" and "0" set the text. Any
        // other digit leaves sensorValue7 as it was, and a letter A to F makes parseInt below
        // throw.
        String actualVal = frame.subSequence(12, 13)
                .toString();
        if (actualVal.equals("1")) {
          sensorValue7 = "Glow Plug Light: ON";
        }

        if (actualVal.equals("0")) {
          sensorValue7 = "Glow Plug Light: OFF";
        }

        int dblVal = Integer.parseInt(actualVal);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAGIND"))
            updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAGIND"))
            updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }
    if (frame.contains(tstRPM)) {
      if (frame.substring(frame.indexOf(tstRPM)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstRPM), frame.length());
        // The raw count is RPM with no scaling, and 2500 is shown as "2 500RPM".
        int dblVal = hexToInt(frame.subSequence(10, 14).toString());

        String rpm = formatter.format(dblVal).replace(",", " ") + "RPM";

        sensorValue8 = ("Engine: " + rpm);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSARPM"))
            updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSARPM"))
            updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }
    if (frame.contains(tstSPD)) {
      if (frame.substring(frame.indexOf(tstSPD)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstSPD), frame.length());
        double dblVal = hexToInt(frame.subSequence(10, 14).toString());
        // Raw counts are hundredths of a km/h: raw 10000 gives 100 km/h, or 62.14 mph when
        // speedUnit is 1.
        double actualVal = dblVal / 100.0D;
        if (speedUnit == 1) {
          actualVal *= 0.62137D;
        }
        String speed = formatter.format(actualVal).replace(",", " ") + "km/h";
        if (speedUnit == 1) {
          speed = formatter.format(actualVal).replace(",", " ") + "mph";
        }

        // lastSpeed keeps the raw count in hundredths of a km/h, whatever speedUnit is. It is
        // stored before updateTimer, so that call runs with this frame's speed already in place.
        lastSpeed = dblVal;
        if (lastState > 0) {
          updateTimer();
        }

        sensorValue9 = ("Speed: " + speed);

        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          // The charts get the converted value, in mph when speedUnit is 1, unlike lastSpeed.
          if (miniPid0.equals("MSASPD"))
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSASPD"))
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }
    if (frame.contains(tstInjActual)) {
      if (frame.substring(frame.indexOf(tstInjActual)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstInjActual), frame.length());
        double dblVal = hexToInt(frame.subSequence(10, 14)
                .toString());
        double actualVal = dblVal / 100.0D;
    
        String injActual = formatter.format(actualVal).replace(",", " ") + "mg/H";
        sensorValue10 = ("Actual: " + injActual);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAINJ.ACT"))
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAINJ.ACT")) {
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }
      }

    }
    if (frame.contains(tstInjRequest)) {
      if (frame.substring(frame.indexOf(tstInjRequest)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstInjRequest), frame.length());
        double dblVal = hexToInt(frame.subSequence(10, 14)
                .toString());
        double actualVal = dblVal / 100.0D;
        String injRequested = formatter.format(actualVal).replace(",", " ") + "mg/H";
        sensorValue11 = ("Requested: " + injRequested);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAINJ.REQ"))
            updateChart((float)actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAINJ.REQ"))
            updateChart((float)actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }

    if (frame.contains(tstAirMass)) {
      if (frame.substring(frame.indexOf(tstAirMass)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstAirMass), frame.length());
        // Only one byte, at offsets 10 and 11, is read here.
        double dblVal = hexToInt(frame.subSequence(10, 12)
                .toString());
        // Raw 10 gives round(254 + 24) = 278.
        int actualVal = (int) Math.round(dblVal * 25.4D + 24.0D);

        String airMass = String.valueOf(actualVal) + "mg/H";
        sensorValue12 = ("Air Mass: " + airMass);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAAIRA"))
            updateChart(actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAAIRA"))
            updateChart(actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }

    if (frame.contains(tstEGR)) {
      if (frame.substring(frame.indexOf(tstEGR)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstEGR), frame.length());
        double dblVal = hexToInt(frame.subSequence(10, 14)
                .toString());
        // Raw counts are hundredths of a percent, rounded to a whole percent, so raw 4567 gives
        // 46%.
        int actualVal = (int) Math.round(dblVal * 0.01D);

        String egrDuty = String.valueOf(String.valueOf(actualVal) + "%");
        sensorValue13 = ("EGR duty cycle: " + egrDuty);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAEGR"))
            updateChart(actualVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAEGR"))
            updateChart(actualVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }

    if (frame.contains(tstSwitches1)) {
      if (frame.substring(frame.indexOf(tstSwitches1)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstSwitches1), frame.length());
        // The first data byte supplies only bit9, and the second byte supplies bit1 to bit8.
        // toBinary8Bits must return at least 8 characters or subSequence throws. The bit names
        // count characters from the start of the returned string.
        String decodeAdd = frame.subSequence(10, 12).toString();
        String add = toBinary8Bits(frame.subSequence(12, 14).toString());
        String add2 = toBinary8Bits(decodeAdd);

        String bit1 = add.subSequence(0, 1).toString();
        String bit2 = add.subSequence(1, 2).toString();
        String bit3 = add.subSequence(2, 3).toString();
        String bit4 = add.subSequence(3, 4).toString();
        String bit5 = add.subSequence(4, 5).toString();
        String bit6 = add.subSequence(5, 6).toString();
        String bit7 = add.subSequence(6, 7).toString();
        String bit8 = add.subSequence(7, 8).toString();

        String bit9 = add2.subSequence(6, 7).toString();

        // Each switch updates its text only while its enabled flag is set, so a disabled switch
        // keeps its previous text.
        if (cruisePlusEnabled) {
          // SET+, SET- and RESUME treat "1" as ON. The ON/OFF, brake, clutch, kickdown and idling
          // switches below treat "0" as ON.
          if (bit8.equals("0")) {
            sensorValue14 = ("Cruise Control SET+ switch: OFF");
          }
          if (bit8.equals("1")) {
            sensorValue14 = ("Cruise Control SET+ switch: ON");
          }

          // The chart gets the raw bit, not its ON/OFF meaning. For switches where "0" means ON,
          // the chart plots 0 while the text says ON.
          int dblVal = Integer.parseInt(bit8);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSACCPLUS"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSACCPLUS"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        if (cruiseMinusEnabled) {
          if (bit7.equals("0")) {
            sensorValue15 = ("Cruise Control SET- switch: OFF");
          }
          if (bit7.equals("1")) {
            sensorValue15 = ("Cruise Control SET- switch: ON");
          }

          int dblVal = Integer.parseInt(bit7);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSACCMINUS"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
             if (miniPid1.equals("MSACCMINUS"))
               updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        if (cruiseResumeEnabled) {
          if (bit6.equals("0")) {
            sensorValue16 = ("Cruise Control RESUME switch: OFF");
          }
          if (bit6.equals("1")) {
            sensorValue16 = ("Cruise Control RESUME switch: ON");
          }

          int dblVal = Integer.parseInt(bit6);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSACCRES"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSACCRES"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        // Inverted polarity: "0" shows ON.
        if (cruiseOnOffEnabled) {
          if (bit5.equals("0")) {
            sensorValue17 = ("Cruise Control ON/OFF switch: ON");
          }
          if (bit5.equals("1")) {
            sensorValue17 = ("Cruise Control ON/OFF switch: OFF");
          }

          int dblVal = Integer.parseInt(bit5);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSACCTGLE"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSACCTGLE"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        if (brakePedalEnabled) {
          if (bit4.equals("0")) {
            sensorValue18 = ("Brake pedal switch: ON");
          }
          if (bit4.equals("1")) {
            sensorValue18 = ("Brake pedal switch: OFF");
          }

          int dblVal = Integer.parseInt(bit4);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSABRKP"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSABRKP"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        if (clutchPedalEnabled) {
          if (bit1.equals("0")) {
            sensorValue19 = ("Clutch pedal switch: ON");
          }
          if (bit1.equals("1")) {
            sensorValue19 = ("Clutch pedal switch: OFF");
          }

          int dblVal = Integer.parseInt(bit1);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSACLUTCH"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSACLUTCH"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        if (showMsaKickdown) {
          if (bit3.equals("0")) {
            sensorValue20 = ("Kickdown switch: ON");
          }
          if (bit3.equals("1")) {
            sensorValue20 = ("Kickdown switch: OFF");
          }

          int dblVal = Integer.parseInt(bit3);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSAKD"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSAKD"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }

        // bit9 is the seventh character of the first byte's string, add2, not of add.
        if (showMsaIdlingSwitch) {
          if (bit9.equals("0")) {
            sensorValue21 = ("Idling switch: ON");
          }
          if (bit9.equals("1")) {
            sensorValue21 = ("Idling switch: OFF");
          }

          int dblVal = Integer.parseInt(bit9);
          if (forwardEnabled) {
            String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
            String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
            if (miniPid0.equals("MSAIDLINGSW"))
              updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
            if (miniPid1.equals("MSAIDLINGSW"))
              updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
          }
        }
      }
    }

    if (frame.contains(tstSwitches2)) {
      if (frame.substring(frame.indexOf(tstSwitches2)).length() >= 16)
      {
        frame = frame.substring(frame.indexOf(tstSwitches2), frame.length());
        String decodeAdd = frame.subSequence(10, 12).toString();
        String add = toBinary8Bits(frame.subSequence(12, 14).toString());

        String bit1 = add.subSequence(0, 1).toString();
        String bit2 = add.subSequence(1, 2).toString();
        String bit3 = add.subSequence(2, 3).toString();
        String bit4 = add.subSequence(3, 4).toString();
        String bit5 = add.subSequence(4, 5).toString();
        String bit6 = add.subSequence(5, 6).toString();
        String bit7 = add.subSequence(6, 7).toString();
        String bit8 = add.subSequence(7, 8).toString();

        // Unlike the switches above, the immobilizer text is not gated by an enabled flag and
        // updates on every matching frame.
        if (bit8.equals("0")) {
          sensorValue22 = ("Immobilizer: LOCKED");
        }
        if (bit8.equals("1")) {
          sensorValue22 = ("Immobilizer: UNLOCKED");
        }

        // The chart plots 1 for unlocked and 0 for locked.
        int dblVal = Integer.parseInt(bit8);
        if (forwardEnabled) {
          String miniPid0 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
          String miniPid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
          if (miniPid0.equals("MSAIMMO"))
            updateChart(dblVal, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
          if (miniPid1.equals("MSAIMMO"))
            updateChart(dblVal, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
        }
      }
    }
  }

    /*
     * Holds live data for the screen. The *Enabled and *Flag fields choose which values decodeFrame4
     * decodes, and the *Text fields receive the resulting display lines.
     */
	public boolean glowPlugRelayEnabled;
	public boolean fuelShutOffValveEnabled;
	public boolean fuelTempEnabled;
	public boolean firstDisplayFlag;
	public boolean secondDisplayFlag;
	public boolean thirdDisplayFlag;
	public boolean fourthDisplayFlag;
	public boolean fifthDisplayFlag;
	public boolean sixthDisplayFlag;
	public boolean seventhDisplayFlag;
	public boolean eighthDisplayFlag;
	public boolean addHeater1Enabled; // contains indexes of the PIDs configured for the chart panes
	public String addHeater1Text;
	public String addHeater2Text;
	public String glowPlugRelayText;
	public String acRequestText;
	public String coolantFanHalfText;
	public String coolantFanFullText;
	public String cruiseOnOffText;
	public String cruiseResumeText;
	public String cruiseSetPlusText;
	public String cruiseSetMinusText;
	public String brakeLightText;
	public String fuelShutOffValveText;
	public String engineSpeedText;
	public String secondaryEngineSpeedText;
	public String fuelTempText;
	public String airTempText;
	public String coolantTempText;
	public String vehicleSpeedText;

	/**
	 * Decodes a hex frame string and updates the text fields, and the chart panes, for each known
	 * header it contains. frame must not be null. The blocks run in a fixed order on a
	 * progressively shortened frame, so several headers are decoded in one call only when they
	 * appear in that order.
	 */
	public final void decodeFrame4(String frame) {
		// prevent parse fault when frame data is incomplete/broken

		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(',');
		DecimalFormat df = new DecimalFormat("#,###.##", symbols);
		DecimalFormat df2 = new DecimalFormat("#0.00");

		if (frame.contains("11E60046") == true) {
			// The header must start at index 2 or later because the cut begins two characters
			// before it. Requiring 16 characters from there covers the widest slice read below,
			// which ends at 14. If this check fails, frame stays uncut and the next header is
			// searched in the full string.
			if(frame.substring(frame.indexOf("11E60046")-2).length() >= 16) {
			// Reassigning frame means every later header search only sees text from this header
			// onward. A header that sits earlier in the string than one already matched is no
			// longer found, so the order of these blocks decides which headers can still be
			// decoded in one call. After the cut the header spans characters 2 to 9 and data
			// starts at 10.
			frame = frame.substring(frame.indexOf("11E60046")-2 , frame.length()); // cut frame to start two characters before the header

			if (addHeater1Enabled) {
				String AddHeat1 = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				// Characters 10 to 13 are the first two data bytes, compared as text and not
				// parsed. "1388" gives OFF, "2711" gives ON, and anything else leaves nothing
				// after the label while the chart still gets 0.
				if (AddHeat1.equals("1388")) {
					s = "OFF";
				}
				if (AddHeat1.equals("2711")) {
					b = true;
				}
				sensorValue1 = "Additional Heater 1: " + (b ? "ON" : s);
				// Charts get 1 for ON and 0 for everything else, including unrecognized codes.
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ADDHEAT1")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					// The panes are checked independently, so a PID configured in both panes is
					// plotted in each.
					if(secondUserPID.equals("MSA158_ADDHEAT1")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60047") == true) {
			if(frame.substring(frame.indexOf("11E60047")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60047")-2 , frame.length()); // cut frame to start two characters before the header

			if (addHeater2Enabled) {
				String AddHeat2 = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (AddHeat2.equals("1388")) {
					s = "OFF";
				}
				if (AddHeat2.equals("2711")) {
					b = true;
				}
				sensorValue2 = "Additional Heater 2: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ADDHEAT2")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ADDHEAT2")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6004E") == true) {
			if(frame.substring(frame.indexOf("11E6004E")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6004E")-2 , frame.length()); // cut frame to start two characters before the header

			if (showMsa158GlowRelay) {
				String GlowPlug = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (GlowPlug.equals("1388")) {
					s = "OFF";
				}
				if (GlowPlug.equals("2711")) {
					b = true;
				}
				sensorValue3 = "Glow plug relay: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_GLOWRL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_GLOWRL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60072") == true) {
			if(frame.substring(frame.indexOf("11E60072")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60072")-2 , frame.length()); // cut frame to start two characters before the header

			if (acRequestEnabled) {
				String acRequest = frame.subSequence(12, 14).toString();
				int decAcRequest = hexToInt(acRequest);
				// Only bit 0x04 of the second data byte decides the text. The chart below gets the
				// whole byte, so other bits set in it change the plotted value.
				int separation = decAcRequest & 4;
				String value = "";
				// separation can only be 0 or 4 here, so one of the cases always sets value.
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 4:
					value = "ON";
					break;
				}
				sensorValue4 = "A/C Request: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ACREQ")){
						updateChart((float)decAcRequest, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ACREQ")){
						updateChart((float)decAcRequest, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseOnOffButtonFlag) {
				// The four cruise buttons share the first data byte after this header: On/Off is
				// bit 0x08, RESUME 0x04, SET+ 0x01 and SET- 0x02. Each block reads the byte again
				// from the same cut frame.
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 8;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 8:
					value = "ON";
					break;
				}
				sensorValue8 = "Cruise control On/Off-button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE1")){
						// The chart gets the whole byte, not the button bit. With On/Off and SET+
						// both set the byte is 9, and 9 is plotted for any of the four cruise
						// PIDs.
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE1")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseResumeButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 4;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 4:
					value = "ON";
					break;
				}
				sensorValue9 = "Cruise control RESUME-button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE2")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE2")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseSetPlusButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 1;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 1:
					value = "ON";
					break;
				}
				sensorValue10 = "Cruise control SET+ button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE3")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE3")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseSetMinusButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 2;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 2:
					value = "ON";
					break;
				}
				sensorValue11 = "Cruise control SET- button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE4")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE4")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (brakeLightEnabled) {
				// The brake switch is bit 0x01 of the second data byte, the same byte whose bit
				// 0x04 feeds the A/C request.
				String brakeSwitch = frame.subSequence(12, 14).toString();
				int decBrakeswitch = hexToInt(brakeSwitch);
				int separation = decBrakeswitch & 1;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 1:
					value = "ON";
					break;
				}
				sensorValue12 = "Break light switch: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_BKSW")){
						updateChart((float)decBrakeswitch, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_BKSW")){
						updateChart((float)decBrakeswitch, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6004D") == true) {
			if(frame.substring(frame.indexOf("11E6004D")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6004D")-2 , frame.length()); // cut frame to start two characters before the header

			if (showMsa158AcRelay) {
				String AcRelay = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (AcRelay.equals("1388")) {
					s = "OFF";
				}
				if (AcRelay.equals("2711")) {
					b = true;
				}
				sensorValue5 = "A/C Relay: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ACREL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ACREL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60049") == true) {
			if(frame.substring(frame.indexOf("11E60049")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60049")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantFanHalfEnabled) {
				String fchalf = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (fchalf.equals("1388")) {
					s = "OFF";
				}
				if (fchalf.equals("2711")) {
					b = true;
				}
				sensorValue6 = "Engine coolant fan (FC), half speed: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FCHALF")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FCHALF")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60044") == true) {
			if(frame.substring(frame.indexOf("11E60044")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60044")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantFanFullEnabled) {
				String fchalf = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (fchalf.equals("1388")) {
					s = "OFF";
				}
				if (fchalf.equals("2711")) {
					b = true;
				}
				sensorValue7 = "Engine coolant fan (FC), full speed: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FCFULL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FCFULL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60040") == true) {
			if(frame.substring(frame.indexOf("11E60040")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60040")-2 , frame.length()); // cut frame to start two characters before the header

			if (showMsa158FuelValve) {
				String FuelShutOffValve = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (FuelShutOffValve.equals("1388")) {
					s = "OFF";
				}
				if (FuelShutOffValve.equals("2711")) {
					b = true;
				}

				sensorValue13 = "Fuel Shut off valve: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FVALVE")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FVALVE")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60076") == true) {
			if(frame.substring(frame.indexOf("11E60076")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60076")-2 , frame.length()); // cut frame to start two characters before the header

			// Engine speed has no enable flag and is decoded whenever its header is present. The
			// raw value is used unscaled as RPM.
			String engineSpeed = frame.subSequence(10, 14).toString();
			double value = hexToInt(engineSpeed) * 1.0d;
			// The "#,###.##" pattern drops trailing zeros, and the grouping comma is turned into a
			// space. So 3000 prints as "3 000RPM" and 12345.5 as "12 345.5RPM".
			sensorValue14 = "Engine Speed: " + df.format(value).replace(",", " ") + "RPM";
			if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_RPM")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_RPM")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
			}}
		if (frame.contains("11E60075") == true) {
			if(frame.substring(frame.indexOf("11E60075")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60075")-2 , frame.length()); // cut frame to start two characters before the header

			String engineSpeed = frame.subSequence(10, 14).toString();
			double value = hexToInt(engineSpeed) * 1.0d;
			sensorValue15 = "Secondary Engine Speed: " + df.format(value).replace(",", " ") + "RPM";
			if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_RPMs")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_RPMs")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
			}}
		if (frame.contains("11E60062") == true) {
			if(frame.substring(frame.indexOf("11E60062")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60062")-2 , frame.length()); // cut frame to start two characters before the header

			if (showMsa158FuelTemp) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				// No offset is applied to the reading. With tempUnit 1 it is converted to
				// Fahrenheit before both formatting and charting, so 20 becomes 20 × 1.8 + 32 =
				// 68.
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				// Both strings are formatted from the same, possibly converted, value, and only
				// the one matching tempUnit is shown.
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				sensorValue16 = "Fuel Temperature: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FTEMP")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FTEMP")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60067") == true) {
			if(frame.substring(frame.indexOf("11E60067")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60067")-2 , frame.length()); // cut frame to start two characters before the header

			if (airTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				sensorValue17 = "Air Temperature: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ATEMP")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ATEMP")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6006E") == true) {
			if(frame.substring(frame.indexOf("11E6006E")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6006E")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				sensorValue19 = "Engine Coolant Temp: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ECT")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ECT")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60061") == true) {
			if(frame.substring(frame.indexOf("11E60061")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60061")-2 , frame.length()); // cut frame to start two characters before the header

			if (ecmTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				sensorValue18 = "ECM Temp: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ECMT")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ECMT")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6008D") == true) {
			if(frame.substring(frame.indexOf("11E6008D")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6008D")-2 , frame.length()); // cut frame to start two characters before the header

			if (showMsa158Speedo) {
				double rawSpeed = hexToInt(frame.subSequence(10, 14).toString());
				// The raw value is in hundredths of km/h. A hexToInt result of 8000 gives 80.00
				// km/h, and with speedUnit 1 this becomes 80 × 0.62137 = 49.71 mph.
				double value = rawSpeed * (double) 0.01;
				if(speedUnit == 1) value = value * 0.62137;
				String s1 = df.format(value).replace(",", " ") + "kmh";
				String s2 = df.format(value).replace(",", " ") + "mph";
				// lastSpeed keeps the raw reading in hundredths of km/h, not the converted display
				// value. It is set before updateTimer runs, so that call sees this frame's speed.
				lastSpeed = rawSpeed;
				if (lastState > 0) updateTimer();
				sensorValue20 = "Vehicle Speed: " + ((speedUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_SPEEDO")){
						// The chart gets the unscaled raw reading, so its units differ from the
						// text line.
						updateChart((float)rawSpeed, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_SPEEDO")){
						updateChart((float)rawSpeed, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
	}

    /*****************************************
     * Live Data View Activity
     *******************************************/

	
	 /**
	  * Decodes one raw response that may carry several 132EE5xx records. Display text goes into
	  * the sensorValue fields, except Motor 2, which goes into sensorValue2. When forwardEnabled
	  * is set, matching values also go to the chart. Records are checked in a fixed order and each
	  * match trims rawResponse, so a record is found only if it comes after every record already
	  * matched.
	  */
	 public final void parseResponse3(String rawResponse) {
	        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
	        symbol.setDecimalSeparator('.');
	        symbol.setGroupingSeparator(',');
	        new DecimalFormat("#,###.##",symbol);
	        // The pattern has no grouping, so the only comma it can produce is a locale decimal
	        // separator. Each format call below replaces that comma with a dot.
	        NumberFormat formatter = new DecimalFormat("#0.00");
	        
	        	
	        		// The slice starts two characters before the marker, so the marker must have
	        		// at least two characters ahead of it. In the slice, characters 2 to 9 are the
	        		// marker and characters 10 to 13 hold two data bytes. The length check of 14
	        		// covers the second byte, even though most records read only characters 10 to
	        		// 12.
	        		if (rawResponse.contains("132EE501") && rawResponse.substring(rawResponse.indexOf("132EE501") - 2).length() >= 14) {
	        			// Reassigning rawResponse, rather than keeping a separate slice, makes
	        			// every later marker search start at this record.
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE501") - 2, rawResponse.length());
	        			

	        			String sensor1 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor1 = hexToInt(sensor1);
	        			// 0.020 Volts per count, so a raw value of 200 gives "4.00 Volts".
	        			double Sensor1a = Sensor1*0.020;
	        			String engineTempText2 = formatter.format(Sensor1a).replace(",",".");
	        			engineTempText2 = engineTempText2 + " Volts";
	        			String engineTempText3 = "Pot. Motor 1: " + engineTempText2;  
	        			sensorValue1 = engineTempText3;
	        			
		        		// This needs pidIndexes to hold at least two numeric strings, each a valid
		        		// row of pidTable. Slot 1 and slot 2 are tested separately, so both charts
		        		// update when both select this designator.
		        		if (LiveData.forwardEnabled) {
				        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
				        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
				        		if (designator1.equals("PSLPOTM1")) updateChart((float)Sensor1a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
				        		if (designator2.equals("PSLPOTM1")) updateChart((float)Sensor1a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
		        		}
	        			
	        		}
	        		// Searches only the text left after any Motor 1 trim.
	        		if (rawResponse.contains("132EE502") && rawResponse.substring(rawResponse.indexOf("132EE502") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE502") - 2,rawResponse.length());	        			
	        			
	        			String sensor2 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor2 = hexToInt(sensor2);	        			
	        			double Sensor2a = Sensor2*0.020;
	        			String engineTempText3 = formatter.format(Sensor2a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			// Motor 2 text is stored in sensorValue2 rather than in a numbered
	        			// sensorValue field.
	        			sensorValue2 = "Pot. Motor 2: " + engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM2")) updateChart((float)Sensor2a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM2")) updateChart((float)Sensor2a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		if (rawResponse.contains("132EE503") && rawResponse.substring(rawResponse.indexOf("132EE503") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE503") - 2,rawResponse.length());
	        			
	        			String sensor3 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor3 = hexToInt(sensor3);
	        			double Sensor3a = Sensor3*0.020;	        			
	        			String engineTempText3 = formatter.format(Sensor3a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Pot. Motor 3: " + engineTempText3;	
	        			sensorValue3 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM3")) updateChart((float)Sensor3a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM3")) updateChart((float)Sensor3a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		if (rawResponse.contains("132EE504") && rawResponse.substring(rawResponse.indexOf("132EE504") - 2).length() >= 14) {	
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE504") - 2,rawResponse.length());
	        			String sensor4 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor4 = hexToInt(sensor4);
	        			double Sensor4a = Sensor4*0.020;
	        			String engineTempText3 = formatter.format(Sensor4a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Pot. Motor 4: " + engineTempText3;	
	        			sensorValue4 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM4")) updateChart((float)Sensor4a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM4")) updateChart((float)Sensor4a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}	
	        		if (rawResponse.contains("132EE505") && rawResponse.substring(rawResponse.indexOf("132EE505") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE505") - 2,rawResponse.length());
	        			String sensor5 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor5 = hexToInt(sensor5);
	        			// Speeds are not scaled. The int is what gets formatted, so 37 counts read
	        			// "37.00 ", while the double copy feeds the chart.
	        			double Sensor5a = Sensor5*1;
	        			String engineTempText3 = formatter.format(Sensor5).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 1: " + engineTempText3;	
	        			sensorValue5 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM1")) updateChart((float)Sensor5a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM1")) updateChart((float)Sensor5a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		if (rawResponse.contains("132EE506") && rawResponse.substring(rawResponse.indexOf("132EE506") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE506") - 2,rawResponse.length());
	        			String sensor6 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor6 = hexToInt(sensor6);
	        			double Sensor6a = Sensor6*1;
	        			String engineTempText3 = formatter.format(Sensor6).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 2: " + engineTempText3;	
	        			sensorValue6 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM2")) updateChart((float)Sensor6a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM2")) updateChart((float)Sensor6a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		if (rawResponse.contains("132EE507") && rawResponse.substring(rawResponse.indexOf("132EE507") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE507") - 2,rawResponse.length());
	        			String sensor7 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor7 = hexToInt(sensor7);
	        			double Sensor7a = Sensor7*1;
	        			String engineTempText3 = formatter.format(Sensor7).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 3: " + engineTempText3;	
	        			sensorValue7 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM3")) updateChart((float)Sensor7a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM3")) updateChart((float)Sensor7a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}	
	        		if (rawResponse.contains("132EE508") && rawResponse.substring(rawResponse.indexOf("132EE508") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE508") - 2,rawResponse.length());
	        			String sensor8 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor8 = hexToInt(sensor8);
	        			double Sensor8a = Sensor8*1;
	        			String engineTempText3 = formatter.format(Sensor8).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 4: " + engineTempText3;	
	        			sensorValue8 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM4")) updateChart((float)Sensor8a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM4")) updateChart((float)Sensor8a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		//RELAY STATUS
	        		if (rawResponse.contains("132EE50A") && rawResponse.substring(rawResponse.indexOf("132EE50A") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50A") - 2,rawResponse.length());
	        			// Only the byte at characters 10 to 12 carries the eight relay states.
	        			String sensor10 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor10 = hexToInt(sensor10);	
	        			String Sensor10d = sensor10;
	        			// The converted string is read at characters 0 to 7, so it must be at
	        			// least eight characters long. Character 0 maps to Relay 4- and character
	        			// 7 maps to Relay 1+.
	        			Sensor10d = LiveData.toBinary8Bits(Sensor10d);
	        			String Sensor10a = formatter.format(Sensor10).replace(",",".");	        			
	        			Sensor10a = Sensor10a + " ";
	        			
	        			String relay07 = Sensor10d.subSequence(0, 1).toString();
	        			String relay06 = Sensor10d.subSequence(1, 2).toString();
	        			String relay05 = Sensor10d.subSequence(2, 3).toString();
	        			String relay04 = Sensor10d.subSequence(3, 4).toString();
	        			String relay03 = Sensor10d.subSequence(4, 5).toString();
	        			String relay02 = Sensor10d.subSequence(5, 6).toString();
	        			String relay01 = Sensor10d.subSequence(6, 7).toString();
	        			String relay00 = Sensor10d.subSequence(7, 8).toString();
	        			
	        			
	        			
	        			// This first status line replaces the numeric text built above instead of
	        			// appending to it. The numeric text survives only if character 7 is
	        			// neither "0" nor "1".
	        			if (relay00.equals("0") ) { Sensor10a = "Relay 1+: OFF"; }
	        			if (relay00.equals("1") ) { Sensor10a = "Relay 1+: ON"; }

	        			if (relay01.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 1-:  OFF"; }
	        			if (relay01.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 1-:  ON"; }

	        			if (relay02.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 2+: OFF"; }
	        			if (relay02.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 2+: ON"; }

	        			if (relay03.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 2-:  OFF"; }
	        			if (relay03.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 2-:  ON"; }

	        			if (relay04.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 3+: OFF"; }
	        			if (relay04.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 3+: ON"; }

	        			if (relay05.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 3-:  OFF"; }
	        			if (relay05.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 3-:  ON"; }

	        			if (relay06.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 4+: OFF"; }
	        			if (relay06.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 4+: ON"; }

	        			if (relay07.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 4-:  OFF"; }
	        			if (relay07.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 4-:  ON"; }
	        			
	        			
	        			sensorValue9 = Sensor10a;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		// The chart receives the whole raw relay byte, not a single relay
			        		// state.
			        		if (designator1.equals("PSLRELAYS")) updateChart((float)Sensor10, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLRELAYS")) updateChart((float)Sensor10, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		//SWITCH STATUS
	        		if (rawResponse.contains("132EE50D") && rawResponse.substring(rawResponse.indexOf("132EE50D") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50D") - 2,rawResponse.length());
	        			// The first data byte holds the memory, backrest and angle bits. The
	        			// second byte holds the switch bits and is the only source of the chart
	        			// value.
	        			String sensor111 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			String sensor11 = rawResponse.subSequence(12, 14).toString(); //12-14
	        			int Sensor11 = hexToInt(sensor11);	
	        			String Sensor11d = sensor11;
	        			String Sensor111d = sensor111;
	        			// Both converted strings are read at characters 0 to 7, so each must be at
	        			// least eight characters long. In the switch byte, character 7 is Switch
	        			// 1+ and character 0 is Switch 4-.
	        			Sensor11d = LiveData.toBinary8Bits(Sensor11d);
	        			Sensor111d = LiveData.toBinary8Bits(Sensor111d);
	        			String Sensor11a = formatter.format(Sensor11).replace(",",".");	        			
	        			Sensor11a = Sensor11a + " ";
	        			
	        			String switch07 = Sensor11d.subSequence(0, 1).toString();
	        			String switch06 = Sensor11d.subSequence(1, 2).toString();
	        			String switch05 = Sensor11d.subSequence(2, 3).toString();
	        			String switch04 = Sensor11d.subSequence(3, 4).toString();
	        			String switch03 = Sensor11d.subSequence(4, 5).toString();
	        			String switch02 = Sensor11d.subSequence(5, 6).toString();
	        			String switch01 = Sensor11d.subSequence(6, 7).toString();
	        			String switch00 = Sensor11d.subSequence(7, 8).toString();
	        			
	        			// In the memory byte, character 7 is Memory 3, character 6 is Memory 2,
	        			// character 5 is Memory 1, character 4 is MEM, character 3 is Backrest and
	        			// character 2 is Angle. Characters 0 and 1 are split out but never read.
	        			String memory07 = Sensor111d.subSequence(0, 1).toString();
	        			String memory06 = Sensor111d.subSequence(1, 2).toString();
	        			String memory05 = Sensor111d.subSequence(2, 3).toString();
	        			String memory04 = Sensor111d.subSequence(3, 4).toString();
	        			String memory03 = Sensor111d.subSequence(4, 5).toString();
	        			String memory02 = Sensor111d.subSequence(5, 6).toString();
	        			String memory01 = Sensor111d.subSequence(6, 7).toString();
	        			String memory00 = Sensor111d.subSequence(7, 8).toString();
	        			
	        			
	        			
	        			// As with the relays, this first line replaces the numeric text instead of
	        			// appending to it.
	        			if (switch00.equals("0") ) { Sensor11a = "Switch 1+: OFF"; }
	        			if (switch00.equals("1") ) { Sensor11a = "Switch 1+: ACTIVE"; }

	        			if (switch01.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 1-:  OFF"; }
	        			if (switch01.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 1-:  ACTIVE"; }

	        			if (switch02.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 2+: OFF"; }
	        			if (switch02.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 2+: ACTIVE"; }

	        			if (switch03.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 2-:  OFF"; }
	        			if (switch03.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 2-:  ACTIVE"; }

	        			if (switch04.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 3+: OFF"; }
	        			if (switch04.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 3+: ACTIVE"; }

	        			if (switch05.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 3-:  OFF"; }
	        			if (switch05.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 3-:  ACTIVE"; }

	        			if (switch06.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 4+: OFF"; }
	        			if (switch06.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 4+: ACTIVE"; }

	        			if (switch07.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 4-:  OFF"; }
	        			if (switch07.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 4-:  ACTIVE"; }
	        			
	        			
	        			// memory/backrest/angle text is built but not shown
	        			String sensor111a = "";        			
	        			if (memory00.equals("0") ) { sensor111a = "Memory 3: OFF"; }
	        			if (memory00.equals("1") ) { sensor111a = "Memory 3: ACTIVE"; }

	        			if (memory01.equals("0") ) { sensor111a = sensor111a + "\nMemory 2: OFF"; }
	        			if (memory01.equals("1") ) { sensor111a = sensor111a + "\nMemory 2: ACTIVE"; }

	        			if (memory02.equals("0") ) { sensor111a = sensor111a + "\nMemory 1: OFF"; }
	        			if (memory02.equals("1") ) { sensor111a = sensor111a + "\nMemory 1: ACTIVE"; }

	        			if (memory03.equals("0") ) { sensor111a = sensor111a + "\nMEM: OFF"; }
	        			if (memory03.equals("1") ) { sensor111a = sensor111a + "\nMEM: ACTIVE"; }

	        			if (memory04.equals("0") ) { sensor111a = sensor111a + "\nBackrest Switch: OFF"; }
	        			if (memory04.equals("1") ) { sensor111a = sensor111a + "\nBackrest Switch: ON"; }

	        			if (memory05.equals("0") ) { sensor111a = sensor111a + "\nAngle Switch: OFF"; }
	        			

	        			sensorValue10 = Sensor11a ;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSSW")) updateChart((float)Sensor11, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSSW")) updateChart((float)Sensor11, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		//battery voltage
	        		if (rawResponse.contains("132EE50E") && rawResponse.substring(rawResponse.indexOf("132EE50E") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50E") - 2,rawResponse.length());
	        			String sensor12 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor12 = hexToInt(sensor12);		
	        			// 0.073 Volts per count, so a raw value of 160 gives "11.68 Volts".
	        			double Sensor12a = Sensor12*0.073;
	        			String engineTempText3 = formatter.format(Sensor12a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Battery Volt: " + engineTempText3;	
	        			sensorValue11 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLBAT")) updateChart((float)Sensor12a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLBAT")) updateChart((float)Sensor12a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0)	);
			        	}
	        			
	        		}
	        		


	  }

    /*
     * Activity that keeps the latest decoded text for each reading in public string fields and can
     * forward the numeric values to two charts.
     */

	public boolean applianceEnabled;
	public boolean extraFlagEight;

	/**
	 * Decodes one reply. For each 132FE5xx marker found, it reads the data after it, stores
	 * display text in the matching field and, when forwardEnabled is set, pushes the value to
	 * chart 1 and/or 2. Several blocks can fire in one call, and fields whose marker is absent
	 * keep their previous text.
	 */
	public final void updateSensors(String response2) {
		int temp;

		String response = response2;

		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dfs.setGroupingSeparator(',');
		DecimalFormat formatter = new DecimalFormat("#,###.##", dfs);
		// This replaces the formatter built with dfs, so output uses the default locale symbols.
		// The replace(",", ".") calls below turn a comma decimal separator back into a dot;
		// "#0.00" has no grouping, so only the decimal separator is affected.
		formatter = new DecimalFormat("#0.00");

		if (response.contains("132FE501")) {
			// Offsets are counted from two characters before the marker. The marker fills 2..9,
			// the first data byte 10..11 and the second 12..13, hence the 14-character minimum
			// below.
			int _idx = response.indexOf("132FE501") - 2;
			String in2 = response.substring(_idx);
			// A shorter tail leaves sensorValue1 as it was and does not trim response. Every block
			// below skips short frames the same way.
			if (in2.length() < 14)
				;
			else {
				// Trimming response to start at this frame means every later check sees only the
				// text from here on. A frame for a later block that appears earlier in the reply
				// than this one is no longer found, so the order of the blocks matters.
				response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				// 0.02 V per count: a parsed value of 150 gives 3.00 Volts, and 255 gives 5.10
				// Volts.
				double finalTemp = temp * 0.02;
				String result = formatter.format(finalTemp).replace(",", ".")
						+ " Volts";

				sensorValue1 = "Pot. Motor 1: " + result;
				// Forwarding needs pidIndexes to hold at least two numeric strings that index rows
				// of pidTable. Slot 0 feeds chart 1 and slot 1 feeds chart 2. If both slots name
				// the same PID, both charts get the value.
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRPOTM1"))
						updateChart((float) finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRPOTM1"))
						updateChart((float) finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE502")) {
			int _idx = response.indexOf("132FE502") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else {
				response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				double finalTemp = temp * 0.02;

				String result = formatter.format(finalTemp).replace(",", ".")
						+ " Volts";
				sensorValue2 = "Pot. Motor 2: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRPOTM2"))
						updateChart((float) finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRPOTM2"))
						updateChart((float) finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}

		if (response.contains("132FE503")) {
			int _idx = response.indexOf("132FE503") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else {
				response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				double finalTemp = temp * 0.02;
				String result = formatter.format(finalTemp).replace(",", ".")
						+ " Volts";
				sensorValue3 = "Pot. Motor 3: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRPOTM3"))
						updateChart((float) finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRPOTM3"))
						updateChart((float) finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE504")) {
			int _idx = response.indexOf("132FE504") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else {
				response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				double finalTemp = temp * 0.02;
				String result = formatter.format(finalTemp).replace(",", ".")
						+ " Volts";
				sensorValue4 = "Pot. Motor 4: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRPOTM4"))
						updateChart((float) finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRPOTM4"))
						updateChart((float) finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE505")) {
			int _idx = response.indexOf("132FE505") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());
				temp = hexToInt(response.subSequence(10, 12).toString());
				// Speed is shown unscaled with two decimals: 42 gives "42.00 ".
				float finalTemp = (float) (temp * 1);
				String result = formatter.format(temp).replace(",", ".") + " ";
				sensorValue5 = "Speed of Motor 1: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRSPEEDM1"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRSPEEDM1"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE506")) {
			int _idx = response.indexOf("132FE506") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				float finalTemp = (float) (temp * 1);
				String result = formatter.format(temp).replace(",", ".") + " ";
				sensorValue6 = "Speed of Motor 2: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRSPEEDM2"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRSPEEDM2"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE507")) {
			int _idx = response.indexOf("132FE507") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());
				temp = hexToInt(response.subSequence(10, 12).toString());
				float finalTemp = (float) (temp * 1);
				String result = formatter.format(temp).replace(",", ".") + " ";
				sensorValue7 = "Speed of Motor 3: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRSPEEDM3"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRSPEEDM3"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE508")) {
			int _idx = response.indexOf("132FE508") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				float finalTemp = (float) (temp * 1);
				String result = formatter.format(temp).replace(",", ".") + " ";
				sensorValue8 = "Speed of Motor 4: " + result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRSPEEDM4"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRSPEEDM4"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
		if (response.contains("132FE50A")) {
			int _idx = response.indexOf("132FE50A") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());

				String mem_1 = response.subSequence(10, 12).toString();
				temp = hexToInt(mem_1);
				String memBin = toBinary8Bits(mem_1);
				float finalTemp = temp;
				String result = formatter.format(temp).replace(",", ".")
						+ " ";
				String vTemp = memBin.subSequence(0, 1).toString();
				String vTemp_1 = memBin.subSequence(1, 2).toString();
				String vTemp_2 = memBin.subSequence(2, 3).toString();
				String vTemp_3 = memBin.subSequence(3, 4).toString();
				String vTemp_4 = memBin.subSequence(4, 5).toString();
				String vTemp_5 = memBin.subSequence(5, 6).toString();
				String vTemp_6 = memBin.subSequence(6, 7).toString();
				String vTemp_7 = memBin.subSequence(7, 8).toString();

				// The last character of memBin drives Relay 1+ and the first drives Relay 4-, so
				// memBin needs at least 8 characters. This test starts result afresh. If the
				// character is neither "0" nor "1", the formatted number stays at the head of
				// result and the relay lines are appended to it.
				if (vTemp_7.equals("0")) {
					result = "Relay 1+: OFF";
				}
				if (vTemp_7.equals("1")) {
					result = "Relay 1+: ON";
				}
				if (vTemp_6.equals("0")) {
					result = result + "\nRelay 1-: OFF";
				}
				if (vTemp_6.equals("1")) {
					result = result + "\nRelay 1-: ON";
				}
				if (vTemp_5.equals("0")) {
					result = result + "\nRelay 2+: OFF";
				}
				if (vTemp_5.equals("1")) {
					result = result + "\nRelay 2+: ON";
				}

				if (vTemp_4.equals("0")) {
					result = result + "\nRelay 2-: OFF";
				}
				if (vTemp_4.equals("1")) {
					result = result + "\nRelay 2-: ON";
				}

				if (vTemp_3.equals("0")) {
					result = result + "\nRelay 3+: OFF";
				}
				if (vTemp_3.equals("1")) {
					result = result + "\nRelay 3+: ON";
				}

				if (vTemp_2.equals("0")) {
					result = result + "\nRelay 3-: OFF";
				}
				if (vTemp_2.equals("1")) {
					result = result + "\nRelay 3-: ON";
				}

				if (vTemp_1.equals("0")) {
					result = result + "\nRelay 4+: OFF";
				}
				if (vTemp_1.equals("1")) {
					result = result + "\nRelay 4+: ON";
				}

				if (vTemp.equals("0")) {
					result = result + "\nRelay 4-: OFF";
				}
				if (vTemp.equals("1")) {
					result = result + "\nRelay 4-: ON";

				}
				sensorValue9 = result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					// The chart gets the whole byte value, not the individual relay states.
					if (pidnamn1.equals("PSRRELAYS"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRRELAYS"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
		}
		}
		if (response.contains("132FE50D")) {
			int _idx = response.indexOf("132FE50D") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else { response = response.substring(_idx, response.length());

				String mem_1 = response.subSequence(10, 12).toString();
				String mem_2 = response.subSequence(12, 14).toString();
				// The switch text and the charted value both come from the second data byte. The
				// first byte (mem_1) feeds only memResult.
				temp = hexToInt(mem_2);
				String memBin = toBinary8Bits(mem_2);
				String memBin_1 = toBinary8Bits(mem_1);

				float finalTemp = temp;
				String result = formatter.format(temp).replace(",", ".")
						+ " ";
				String vTemp = memBin.subSequence(0, 1).toString();
				String vTemp_1 = memBin.subSequence(1, 2).toString();
				String vTemp_2 = memBin.subSequence(2, 3).toString();
				String vTemp_3 = memBin.subSequence(3, 4).toString();
				String vTemp_4 = memBin.subSequence(4, 5).toString();
				String vTemp_5 = memBin.subSequence(5, 6).toString();
				String vTemp_6 = memBin.subSequence(6, 7).toString();
				String vTemp_7 = memBin.subSequence(7, 8).toString();

				// Same layout as the relays: the last character of memBin is Switch 1+ and the
				// first is Switch 4-. A character other than "0" or "1" leaves the formatted
				// number at the head of result.
				if (vTemp_7.equals("0")) {
					result = "Switch 1+: OFF";
				}
				if (vTemp_7.equals("1")) {
					result = "Switch 1+: ACTIVE";
				}
				if (vTemp_6.equals("0")) {
					result = result + "\nSwitch 1-: OFF";
				}
				if (vTemp_6.equals("1")) {
					result = result + "\nSwitch 1-: ACTIVE";
				}
				if (vTemp_5.equals("0")) {
					result = result + "\nSwitch 2+: OFF";
				}
				if (vTemp_5.equals("1")) {
					result = result + "\nSwitch 2+: ACTIVE";
				}

				if (vTemp_4.equals("0")) {
					result = result + "\nSwitch 2-: OFF";
				}
				if (vTemp_4.equals("1")) {
					result = result + "\nSwitch 2-: ACTIVE";
				}

				if (vTemp_3.equals("0")) {
					result = result + "\nSwitch 3+: OFF";
				}
				if (vTemp_3.equals("1")) {
					result = result + "\nSwitch 3+: ACTIVE";
				}

				if (vTemp_2.equals("0")) {
					result = result + "\nSwitch 3-: OFF";
				}
				if (vTemp_2.equals("1")) {
					result = result + "\nSwitch 3-: ACTIVE";
				}

				if (vTemp_1.equals("0")) {
					result = result + "\nSwitch 4+: OFF";
				}
				if (vTemp_1.equals("1")) {
					result = result + "\nSwitch 4+: ACTIVE";
				}

				if (vTemp.equals("0")) {
					result = result + "\nSwitch 4-: OFF";
				}
				if (vTemp.equals("1")) {
					result = result + "\nSwitch 4-: ACTIVE";

				}
				vTemp = memBin_1.subSequence(0, 1).toString();
				vTemp_1 = memBin_1.subSequence(1, 2).toString();
				vTemp_2 = memBin_1.subSequence(2, 3).toString();
				vTemp_3 = memBin_1.subSequence(3, 4).toString();
				vTemp_4 = memBin_1.subSequence(4, 5).toString();
				vTemp_5 = memBin_1.subSequence(5, 6).toString();
				vTemp_6 = memBin_1.subSequence(6, 7).toString();
				vTemp_7 = memBin_1.subSequence(7, 8).toString();

				// the memory switch states are decoded here but not displayed
				String memResult = "";
				// Only the last six characters of memBin_1 are read. The first two are extracted
				// but not used.
				if (vTemp_7.equals("0")) {
					memResult = "Memory 3: OFF";
				}
				if (vTemp_7.equals("1")) {
					memResult = "Memory 3: ACTIVE";
				}
				if (vTemp_6.equals("0")) {
					memResult += "\nMemory 2: OFF";
				}
				if (vTemp_6.equals("1")) {
					memResult += "\nMemory 2: ACTIVE";
				}
				if (vTemp_5.equals("0")) {
					memResult += "\nMemory 1: OFF";
				}
				if (vTemp_5.equals("1")) {
					memResult += "\nMemory 1: ACTIVE";
				}
				if (vTemp_4.equals("0")) {
					memResult += "\nMEM: OFF";
				}
				if (vTemp_4.equals("1")) {
					memResult += "\nMEM: ACTIVE";
				}
				if (vTemp_3.equals("0")) {
					memResult += "\nBackrest Switch: OFF";
				}
				if (vTemp_3.equals("1")) {
					memResult += "\nBackrest Switch: ON";
				}
				if (vTemp_2.equals("0")) {
					memResult += "\nAngle Switch: OFF";
				}
				if (vTemp_2.equals("1")) {
					memResult += "\nAngle Switch: ON";
				}
				// Only the switch text from the second byte is stored.
				sensorValue10 = result;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRSSW"))
						updateChart(finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRSSW"))
						updateChart(finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
		}
		}
		if (response.contains("132FE50E")) {
			int _idx = response.indexOf("132FE50E") - 2;
			String in2 = response.substring(_idx);
			if (in2.length() < 14)
				;
			else {
				response = response.substring(_idx, response.length());

				temp = hexToInt(response.subSequence(10, 12).toString());
				// 0.073 V per count: a parsed value of 170 gives 12.41 Volts.
				double finalTemp = temp * 0.073;
				String result2 = formatter.format(finalTemp).replace(",", ".")
						+ " Volts";
				sensorValue11 = "Battery Volt: " + result2;
				if (forwardEnabled) {
					final String pidnamn1 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(0))))
							.get(1);
					final String pidnamn2 = (String) ((ArrayList) pidTable
							.get(Integer.valueOf((String) pidIndexes.get(1))))
							.get(1);
					if (pidnamn1.equals("PSRBAT"))
						updateChart((float) finalTemp, 1,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(0))))
										.get(0));
					if (pidnamn2.equals("PSRBAT"))
						updateChart((float) finalTemp, 2,
								(String) ((ArrayList) pidTable.get(Integer
										.valueOf((String) pidIndexes.get(1))))
										.get(0));
				}
			}
		}
	}

    /*
     * Holds decoded live readings as display strings and forwards chosen ones to up to two chart
     * slots.
     */

	public boolean safetySwitchEnabled, warningLampEnabled;
	public boolean passengerBeltCurrentEnabled, passengerBeltFastenedEnabled, passengerBeltDefectEnabled, passengerAirbagSwitchEnabled;
	public boolean passengerAirbagSwitchOHMEnabled, passengerAirbagSwitchTIMEnabled, leftAccelerometerEnabled, rightAccelerometerEnabled;
	public boolean powerVoltageEnabled, reserveVoltageEnabled, leftCrashSensorEnabled, rightCrashSensorEnabled;

	public boolean autoLogData;
	public boolean lockStatusEnabled;
	public boolean trunkStatusEnabled;

	/**
	 * Decodes one response into the display fields sensorValue1 to sensorValue26 and, when
	 * forwardEnabled is set, into chart updates. Each header needs at least two characters before
	 * it, because the cut starts two characters before the header and substring throws on a
	 * negative start. Since frame5 is cut at every match, the blocks must stay in header order. A
	 * header that sits in the response before one already matched is not found. A field is
	 * rewritten only when its header is present and its flag is set. Otherwise it keeps the text
	 * from an earlier call.
	 */
	public final void decodeResponse(final String response) {
		// Each matched frame trims the response, so later headers are searched from there on
		String frame5 = response;

		DecimalFormatSymbols separators = new DecimalFormatSymbols();
		separators.setDecimalSeparator('.');
		separators.setGroupingSeparator(',');
		new DecimalFormat("#,###.##", separators);
		new DecimalFormat("#0.00");

		if (frame5.contains("1358E520")) {
			if (frame5.substring(frame5.indexOf("1358E520") - 2).length() >= 14) {
				// After this cut, chars 0-1 come before the header and chars 2-9 are the header.
				// The data bytes start at char 10, two characters each. Every index below relies
				// on that layout.
				frame5 = frame5.substring(frame5.indexOf("1358E520") - 2, frame5.length());

				// Reads four data bytes, chars 10 to 18. The value is doubled to seconds, so a raw
				// 30 shows as "60.0 seconds".
				double sensorValue29 = hexToInt(frame5.subSequence(10, 18).toString());
				// Locals named like fields, such as sensorValue15 here, hide those fields inside
				// their block. This block writes only the field sensorValue1.
				String sensorValue15 = "";
				String sensorValue29txt = "";

				String symbol = " seconds";
				sensorValue29 = 2 * sensorValue29;
				sensorValue29txt = String.valueOf(sensorValue29);
				sensorValue15 += sensorValue29txt + symbol;

				sensorValue1 = "System Time: " + sensorValue15;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					// pidIndexes needs at least two entries, each a decimal string that indexes
					// pidTable. A row holds the display name at 0 and the key compared here at 1.
					// Both slots are checked on their own, so one value can feed chart 1 and chart
					// 2 in the same call.
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99TIME")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue29, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99TIME")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue29, 2, decodedPidname);
					}
				}
			}
		}

		// This frame carries the safety switch at chars 10-12 and the warning lamp at 12-14. It
		// also carries the belt and airbag-switch byte at 14-16, which several blocks read.
		if (frame5.contains("1358E521")) {
			if (frame5.substring(frame5.indexOf("1358E521") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E521") - 2, frame5.length());

				if (showSrs99SftSwStatus) {
					double sensorValue30 = hexToInt(frame5.subSequence(10, 12).toString());

					String sensorValue16 = "<Error>";
					String decodedPidname = "";

					// 1 reads Closed and 0 Opened; anything else reads Unknown. The chart gets the
					// raw number either way.
					if (sensorValue30 == 1) {
						sensorValue16 = "Closed";
					} else if (sensorValue30 == 0) {
						sensorValue16 = "Opened";
					} else {
						sensorValue16 = "Unknown";
					}
					sensorValue2 = "Safety Switch: " + sensorValue16;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99SFTSWSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue30, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99SFTSWSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue30, 2, decodedPidname);
						}
					}
				}

				if (showSrs99LampStatus) {
					double sensorValue60 = hexToInt(frame5.subSequence(12, 14).toString());
					String sensorValue17 = "<Error>";
					String decodedPidname = "";

					// Codes 0 to 3 map to OFF, ON, BLINKING and FAULT STORED, and other values
					// read Unknown.
					if (sensorValue60 == 1) {
						sensorValue17 = "ON";
					} else if (sensorValue60 == 0) {
						sensorValue17 = "OFF";
					} else if (sensorValue60 == 2) {
						sensorValue17 = "BLINKING";
					} else if (sensorValue60 == 3) {
						sensorValue17 = "FAULT STORED";
					} else {
						sensorValue17 = "Unknown";
					}
					sensorValue3 = "Warning Lamp: " + sensorValue17;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LAMPSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue60, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LAMPSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue60, 2, decodedPidname);
						}
					}
				}

				if (driverBeltFastenedEnabled) {
					int sensorValue56 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue14 = "<Error>";
					String decodedPidname = "";

					// The four belt flags share the byte at chars 14-16: bit 0 is driver fastened,
					// bit 1 driver defect, bit 2 passenger fastened and bit 3 passenger defect. A
					// raw 5 gives driver fastened TRUE, driver defect FALSE, passenger fastened
					// TRUE and passenger defect FALSE.
					if ((sensorValue56 & 1) == 1) {
						sensorValue14 = "TRUE";
					} else if ((sensorValue56 & 1) == 0) {
						sensorValue14 = "FALSE";
					} else {
						sensorValue14 = "Unknown";
					}
					sensorValue5 = "Driver Belt Buckle Fastened: " + sensorValue14;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							// The chart gets the whole byte, not the masked bit, so a raw 5 is
							// charted as 5 for every belt flag.
							updateChart((float) sensorValue56, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue56, 2, decodedPidname);
						}
					}
				}

				if (driverBeltDefectEnabled) {
					int sensorValue57 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue15 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue57 & 2) == 2) {
						sensorValue15 = "TRUE";
					} else if ((sensorValue57 & 2) == 0) {
						sensorValue15 = "FALSE";
					} else {
						sensorValue15 = "Unknown";
					}
					sensorValue6 = "Driver Belt Buckle Defect: " + sensorValue15;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue57, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue57, 2, decodedPidname);
						}
					}
				}
				if (passengerBeltFastenedEnabled) {
					int sensorValue58 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue18 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue58 & 4) == 4) {
						sensorValue18 = "TRUE";
					} else if ((sensorValue58 & 4) == 0) {
						sensorValue18 = "FALSE";
					} else {
						sensorValue18 = "Unknown";
					}
					sensorValue8 = "Passenger Belt Buckle Fastened: " + sensorValue18;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue58, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue58, 2, decodedPidname);
						}
					}
				}
				if (passengerBeltDefectEnabled) {
					int sensorValue59 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue19 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue59 & 8) == 8) {
						sensorValue19 = "TRUE";
					} else if ((sensorValue59 & 8) == 0) {
						sensorValue19 = "FALSE";
					} else {
						sensorValue19 = "Unknown";
					}

					sensorValue9 = "Passenger Belt Buckle Defect: " + sensorValue19;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue59, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue59, 2, decodedPidname);
						}
					}
				}
				if (showSrs99PassengerAirbagSwitch) {
					String sensorValue63 = frame5.subSequence(14, 16).toString();//Start at char 14 and stop in position 16 which is not included + cast to string from char
					double sensorValue63comp = hexToInt(sensorValue63);//Decode from hex to int for the chart
					String sensorValue20 = "<Error>";
					String decodedPidname = "";

					// The same byte as the belt flags is read here as text. The match is exact and
					// case-sensitive, so "ff" falls to Unknown while the chart still gets the
					// number.
					if (sensorValue63.equals("00")) {
						sensorValue20 = "OPENED";
					} else if (sensorValue63.equals("01")) {
						sensorValue20 = "CLOSED";
					} else if (sensorValue63.equals("02")) {
						sensorValue20 = "FAULTY";
					} else if (sensorValue63.equals("FF")) {
						sensorValue20 = "Not Activated"; 
					} else {
						sensorValue20 = "Unknown";
					}
					   sensorValue10 = "Passenger Airbag off Switch: " + sensorValue20;//stores the final string

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSW")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue63comp, 1, decodedPidname);// passes the value to the chart function
						}
						if (dataName2.equals("SRS99PASAIRBAGSW")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue63comp, 2, decodedPidname);
						}
					}
				}
			}
		}// End 1358E521

		// Left accelerometer at chars 10-12, right at 12-14.
		if (frame5.contains("1358E522")) {
			if (frame5.substring(frame5.indexOf("1358E522") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E522") - 2, frame5.length());
				if (showSrs99LeftAccVolt) {
					double sensorValue33 = hexToInt(frame5.subSequence(10, 12).toString());
					String sensorValue21 = "";
					String sensorValue33txt = "";

					String symbol = " Volts";
					// Raw times 0.4: a raw 25 gives 10.0 Volts.
					sensorValue33 = sensorValue33 * 0.4;
					sensorValue33txt = String.valueOf(sensorValue33);
					sensorValue21 += sensorValue33txt + symbol;
					sensorValue13 = "Left Accelerometer: " + sensorValue21;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LEFTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue33, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LEFTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue33, 2, decodedPidname);
						}
					}
				}

				if (showSrs99RightAccVolt) {
					double sensorValue34 = hexToInt(frame5.subSequence(12, 14).toString());
					String sensorValue22 = "";
					String sensorValue23 = "";

					String symbol = " Volts";
					// Same 0.4 scale as the left sensor, taken from the next byte at chars 12-14.
					sensorValue34 = sensorValue34 * 0.4;
					sensorValue23 = String.valueOf(sensorValue34);
					sensorValue22 += sensorValue23 + symbol;

					sensorValue14 = "Right Accelerometer: " + sensorValue22;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99RIGHTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue34, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99RIGHTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue34, 2, decodedPidname);
						}
					}
				}
			}
		}

		// lastResponse is read here on every call, so it must be non-null. This frame is decoded
		// only when lastResponse holds "A52301", whatever the current response contains.
		if (lastResponse.contains("A52301")) {
			if (frame5.contains("1358E523")) {
				if (frame5.substring(frame5.indexOf("1358E523") - 2).length() >= 14) { // Ensure the frame has at least 14 characters
					// Power voltage at chars 10-12, reserve voltage at 12-14.
					frame5 = frame5.substring(frame5.indexOf("1358E523") - 2, frame5.length()); // From two characters before the header "1358E523" to the end of the string

					if (showSrs99SupplyVolt) {
						double sensorValue = hexToInt(frame5.subSequence(10, 12).toString()); //Raw data from hex to int for maths
						String sensorValue24 = "";
						String sensorValue25 = "";
						
						String symbol = " Volts";
						// Offset plus scale: a raw 16 gives 0.098 + 16 * 0.78 = 12.578 Volts.
						sensorValue = 0.098 + sensorValue * 0.78;  							
						sensorValue25 = String.valueOf(sensorValue);
						sensorValue24 += sensorValue25 + symbol;

						sensorValue15 = "Power Voltage: " + sensorValue24;
						String decodedPidname = "";

						if (forwardEnabled)  											
						{
							String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);								
							if (dataName1.equals("SRS99SUPPLYVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
								updateChart((float) sensorValue, 1, decodedPidname);
							}
							if (dataName2.equals("SRS99SUPPLYVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
								updateChart((float) sensorValue, 2, decodedPidname);
							}
						}
					}

					if (showSrs99ReserveVolt) {
						double sensorValue = hexToInt(frame5.subSequence(12, 14).toString()); //Raw data from hex to int for maths
						String sensorValue26 = "";
						String sensorValue27 = "";

						String symbol = " Volts";
						// Scale only, no offset: a raw 100 gives about 13.1 Volts.
						sensorValue = 0.131 * sensorValue;
						sensorValue27 = String.valueOf(sensorValue);
						sensorValue26 += sensorValue27 + symbol;

						sensorValue16 = "Reserve Voltage: " + sensorValue26;
						String decodedPidname = "";

						if (forwardEnabled)  											
						{
							String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if (dataName1.equals("SRS99RESERVVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
								updateChart((float) sensorValue, 1, decodedPidname);
							}
							if (dataName2.equals("SRS99RESERVVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
								updateChart((float) sensorValue, 2, decodedPidname);
							}
						}
					}
				}
			}
		}

		// Left crash sensor at chars 10-12, right at 12-14.
		if (frame5.contains("1358E524")) {
			if (frame5.substring(frame5.indexOf("1358E524") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E524") - 2, frame5.length());

				if (showSrs99LeftCrash) {
					String sensorValueCompA = frame5.subSequence(10, 12).toString(); //Raw data to string for comparison later
					double sensorValueCompb = hexToInt(sensorValueCompA); //Raw data from hex to int for maths
					String sensorValue28 = "";
					String sensorValue29 = "";

					String symbol = " Volts";
					sensorValue29 = String.valueOf(sensorValueCompb);
					sensorValue28 += sensorValue29 + symbol;

					// The raw number is shown with " Volts", unscaled, unless the text is exactly
					// "A0", "80" or "FF", which replace it. The match is case-sensitive, and the
					// chart always gets the raw number.
					if (sensorValueCompA.equals("A0")) {
						sensorValue28 = "ERROR";
					} else if (sensorValueCompA.equals("80")) {
						sensorValue28 = "OK";
					} else if (sensorValueCompA.equals("FF")) {
						sensorValue28 = "No Signal";
					}
					sensorValue17 = "Left Crash Sensor: " + sensorValue28;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LEFTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValueCompb, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LEFTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValueCompb, 2, decodedPidname);
						}
					}
				}

				if (showSrs99RightCrash) {
					String sensorValueCompC = frame5.subSequence(12, 14).toString(); //Raw data to string for comparison later
					double sensorValueCompD = hexToInt(sensorValueCompC); //Raw data from hex to int for maths
					String sensorValue30 = "";
					String sensorValue31 = "";

					String symbol = " Volts";
					sensorValue31 = String.valueOf(sensorValueCompD);
					sensorValue30 += sensorValue31 + symbol;

					// Same rule as the left sensor: only the exact texts "A0", "80" and "FF"
					// replace the unscaled number.
					if (sensorValueCompC.equals("A0")) {
						sensorValue30 = "ERROR";
					} else if (sensorValueCompC.equals("80")) {
						sensorValue30 = "OK";
					} else if (sensorValueCompC.equals("FF")) {
						sensorValue30 = "No Signal";
					}

					sensorValue18 = "Right Crash Sensor: " + sensorValue30;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99RIGHTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValueCompD, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99RIGHTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValueCompD, 2, decodedPidname);
						}
					}
				}
			}
		}

		// Driver belt current at chars 10-12, passenger at 12-14.
		if (frame5.contains("1358E525")) {
			if (frame5.substring(frame5.indexOf("1358E525") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E525") - 2, frame5.length());

				if (driverBeltCurrentEnabled) {
					double sensorValue32 = hexToInt(frame5.subSequence(10, 12).toString());
					// This local hides the field sensorValue6, which holds the driver belt defect
					// text. Only sensorValue4 is written here.
					String sensorValue6 = "";
					String sensorValue32txt = "";

					String symbol = " mA";
					// A raw 100 gives about 11.0 mA. String.valueOf prints the double unrounded,
					// so the text can carry a long fraction.
					sensorValue32 = 0.11 * sensorValue32;
					sensorValue32txt = String.valueOf(sensorValue32);
					sensorValue6 += sensorValue32txt + symbol;

					sensorValue4 = "Driver Belt Buckle Current: " + sensorValue6;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue32, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue32, 2, decodedPidname);
						}
					}
				}

				if (passengerBeltCurrentEnabled) {
					double sensorValue35 = hexToInt(frame5.subSequence(12, 14).toString());
					// This local hides the field sensorValue8, the passenger belt fastened text.
					// Only sensorValue7 is written here.
					String sensorValue8 = "";
					String sensorValue35txt = "";

					String symbol = " mA";
					// Same 0.11 scale as the driver current, from the byte at chars 12-14.
					sensorValue35 = 0.11 * sensorValue35;
					sensorValue35txt = String.valueOf(sensorValue35);
					sensorValue8 += sensorValue35txt + symbol;

					sensorValue7 = "Passenger Belt Buckle Current: " + sensorValue8;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASSCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue35, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASSCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue35, 2, decodedPidname);
						}
					}
				}
			}
		}

		if (frame5.contains("1358E526")) {

			if (frame5.substring(frame5.indexOf("1358E526") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E526") - 2, frame5.length());

				if (showSrs99PassengerAirbagSwitchOhm) {
					double sensorValue42 = hexToInt(frame5.subSequence(10, 12).toString());
					String sensorValue10 = "";
					String sensorValue42txt = "";

					String symbol = " ohm";
					// A raw 50 gives 90.0 ohm.
					sensorValue42 = 1.8 * sensorValue42;
					sensorValue42txt = String.valueOf(sensorValue42);
					sensorValue10 += sensorValue42txt + symbol;
					sensorValue12 = "Passenger Airbag off Switch Resistance: " + sensorValue10;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSWOHM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue42, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99PASAIRBAGSWOHM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue42, 2, decodedPidname);
						}
					}
				}
			}
		}

		if (frame5.contains("1358E527")) {
			if (frame5.substring(frame5.indexOf("1358E527") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E527") - 2, frame5.length());

				if (showSrs99PassengerAirbagSwitchTime) {
					// Reads four data bytes, chars 10 to 18, shown unscaled in seconds. A raw 45
					// shows as "45.0 Sec".
					double sensorValue31 = hexToInt(frame5.subSequence(10, 18).toString());
					String sensorValue9 = "";
					String sensorValue31txt = "";

					String symbol = " Sec";
					sensorValue31 = 1 * sensorValue31;
					sensorValue31txt = String.valueOf(sensorValue31);
					sensorValue9 += sensorValue31txt + symbol;

					sensorValue11 = "Passenger Airbag off Switch Timer: " + sensorValue9;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSWTIM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue31, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99PASAIRBAGSWTIM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue31, 2, decodedPidname);
						}
					}
				}
			}
		}

		// The resistance frames E541 to E548 have no enable flag, so each is decoded whenever its
		// header is present. All use 28.76 per raw step: a raw 10 gives 287.6 mohm.
		if (frame5.contains("1358E541")) {
			if (frame5.substring(frame5.indexOf("1358E541") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E541") - 2, frame5.length());

				double sensorValue44 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue44txt = "";

				String symbol = " mohm";
				sensorValue44 = 28.76 * sensorValue44;
				sensorValue44txt = String.valueOf(sensorValue44);
				sensorValue44txt += symbol;

				sensorValue19 = "Driver Airbag: " + sensorValue44txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP1")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue44, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP1")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue44, 2, decodedPidname);
					}
				}
			}
		}

		if (frame5.contains("1358E542")) {
			if (frame5.substring(frame5.indexOf("1358E542") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E542") - 2, frame5.length());

				double sensorValue45 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue45txt = "";

				String symbol = " mohm";
				sensorValue45 = 28.76 * sensorValue45;
				sensorValue45txt = String.valueOf(sensorValue45);
				sensorValue45txt += symbol;

				sensorValue20 = "Driver belt pre-tensioner: " + sensorValue45txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP2")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue45, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP2")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue45, 2, decodedPidname);
					}
				}
			}
		}

		if (frame5.contains("1358E543")) {
			if (frame5.substring(frame5.indexOf("1358E543") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E543") - 2, frame5.length());

				double sensorValue46 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue46txt = "";

				String symbol = " mohm";
				sensorValue46 = 28.76 * sensorValue46;
				sensorValue46txt = String.valueOf(sensorValue46);
				sensorValue46txt += symbol;

				sensorValue21 = "Passenger Airbag: " + sensorValue46txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP3")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue46, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP3")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue46, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E544")) {
			if (frame5.substring(frame5.indexOf("1358E544") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E544") - 2, frame5.length());

				double sensorValue47 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue47txt = "";

				String symbol = " mohm";
				sensorValue47 = 28.76 * sensorValue47;
				sensorValue47txt = String.valueOf(sensorValue47);
				sensorValue47txt += symbol;

				sensorValue22 = "Passenger belt pre-tensioner: " + sensorValue47txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP4")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue47, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP4")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue47, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E545")) {
			if (frame5.substring(frame5.indexOf("1358E545") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E545") - 2, frame5.length());

				double sensorValue48 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue48txt = "";

				String symbol = " mohm";
				sensorValue48 = 28.76 * sensorValue48;
				sensorValue48txt = String.valueOf(sensorValue48);
				sensorValue48txt += symbol;

				sensorValue23 = "Rear Left belt pre-tensioner: " + sensorValue48txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP5")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue48, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP5")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue48, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E546")) {
			if (frame5.substring(frame5.indexOf("1358E546") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E546") - 2, frame5.length());

				double sensorValue49 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue49txt = "";

				String symbol = " mohm";
				sensorValue49 = 28.76 * sensorValue49;
				sensorValue49txt = String.valueOf(sensorValue49);
				sensorValue49txt += symbol;

				sensorValue24 = "Rear Right belt pre-tensioner: " + sensorValue49txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP6")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue49, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP6")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue49, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E547")) {
			if (frame5.substring(frame5.indexOf("1358E547") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E547") - 2, frame5.length());

				double sensorValue50 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue50txt = "";

				String symbol = " mohm";
				sensorValue50 = 28.76 * sensorValue50;
				sensorValue50txt = String.valueOf(sensorValue50);
				sensorValue50txt += symbol;

				sensorValue25 = "Left side Ignition Airbag: " + sensorValue50txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP7")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue50, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP7")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue50, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E548")) {
			if (frame5.substring(frame5.indexOf("1358E548") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E548") - 2, frame5.length());

				double sensorValue51 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue51txt = "";

				String symbol = " mohm";
				sensorValue51 = 28.76 * sensorValue51;
				sensorValue51txt = String.valueOf(sensorValue51);
				sensorValue51txt += symbol;

				sensorValue26 = "Right side Ignition Airbag: " + sensorValue51txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP8")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue51, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP8")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue51, 2, decodedPidname);
					}
				}
			}
		}
	}

    /*
     * Live data screen. Its layout is chosen in onCreate from forwardEnabled and protocolId, and
     * tapping a list row shows an info dialog for that reading.
     */
	public Handler timerHandler;
	public Runnable refreshRunnable;
	public long timestamp;


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// The manifest must declare ApplicationCOM as the application class, otherwise this cast
		// throws.
		appCom = (ApplicationCOM) getApplicationContext();
		
		// The field initializer holds only CH1, and addAction appends. The filter therefore ends
		// with the four actions CH1 to CH4.
		dataFilter.addAction("CH2");
		dataFilter.addAction("CH3");
		dataFilter.addAction("CH4");
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs before any layout is inflated and before forwardEnabled and protocolId are read
		// below.
		loadPreferences();
		
		// dataMode is static, so each new screen resets it to 3 whatever an earlier instance left
		// there.
		dataMode = 3;
        // Prevent immediate keyboard popup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// Graph mode inflates a_livegraph and gets two graph areas, each inside its own horizontal
		// and vertical scroller.
		if(forwardEnabled){
			setContentView(R.layout.a_livegraph);
			dataList = (ListView) findViewById(R.id.cmd3);		  
		    chartScroll1 = (HorizontalScrollView) findViewById(R.id.scrollerh);
		    dataScroll = (ScrollView) findViewById(R.id.scrollerv);
		    chartContainer1 = (LinearLayout) findViewById(R.id.areafordrawring);
		    // Deferred with post so the container has been laid out first. During onCreate its
		    // width and height still read 0.
		    chartContainer1.post(new Runnable() {
		        @Override
		        public void run() {
		            Logger.trace();
		            int height = chartContainer1.getMeasuredHeight();
		            int width = chartContainer1.getMeasuredWidth();
		            StringBuilder stringbuilder = (new StringBuilder()).append("ll Height:").append(height);
		            stringbuilder.append("\nll Width").append(width);
		              
		            float afloat[] = {
		                1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
		            };
		            String as[] = {
		                "A", "B", "C"
		            };
		            String as1[] = {
		                "1", "2", "3", "4", "5", "6"
		            };
		            // Graph size comes from the container. For example, an 800x400 container gives
		            // a 1300 wide by 300 high graph. A container under 100 px tall gives a
		            // negative height.
		            GraphView titles2 = new GraphView(context, chartContainer1.getHeight() - 100, chartContainer1.getWidth() + 500, afloat, "VolvoGraph", as1, as, GraphView.DEFAULT_TYPE);
		            // Read before the views are swapped. With an 800 wide container this is 1390,
		            // which leaves the graph 90 px of slack inside the horizontal scroller.
		            int i2 = chartContainer1.getWidth() + 590;
		            // Clearing first keeps exactly one graph in the container if this runnable
		            // runs again.
		            chartContainer1.removeAllViews();
		            chartContainer1.addView(titles2);
		            // Layout params can be null for a view without a parent. The catch keeps that
		            // from escaping the posted runnable.
		            try
		            {
		                chartContainer1.getLayoutParams().width = i2;
		                chartContainer1.requestLayout();
		            }
		            catch (Exception exception1)
		            {
		                Logger.trace();(new StringBuilder()).append("draw class ERROR :").append(exception1);
		            }
		        }
		        });
	
		    scrollView = (HorizontalScrollView) findViewById(R.id.scrollerh2);
		    footerBodyScroll = (ScrollView) findViewById(R.id.scrollerv2);
		    dataLayout = (LinearLayout) findViewById(R.id.areafordrawring2);
		    // Same sizing as the first graph area, applied to the second scroller pair.
		    dataLayout.post(new Runnable() {
		        @Override
		        public void run() {
		            Logger.trace();
		            int height = dataLayout.getMeasuredHeight();
		            int width = dataLayout.getMeasuredWidth();
		            StringBuilder stringbuilder = (new StringBuilder()).append("ll2 Height:").append(height);
		            stringbuilder.append("\nll Width").append(width);

		            float afloat[] = {
		                1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
		            };
		            String as[] = {
		                "A", "B", "C"
		            };
		            String as1[] = {
		                "1", "2", "3", "4", "5", "6"
		            };
		            // An 800x400 area gives a 1300x300 graph, and the area is widened to 1390.
		            GraphView titles2 = new GraphView(context, dataLayout.getHeight() - 100, dataLayout.getWidth() + 500, afloat, "VolvoGraph", as1, as, GraphView.DEFAULT_TYPE);
		            int i2 = dataLayout.getWidth() + 590;
		            dataLayout.removeAllViews();
		            dataLayout.addView(titles2);
		            try
		            {
		                dataLayout.getLayoutParams().width = i2;
		                dataLayout.requestLayout();
		            }
		            catch (Exception exception1)
		            {
		                Logger.trace();(new StringBuilder()).append("draw class ERROR :").append(exception1);
		            }
		        }
		        });

		    
		} else if(!forwardEnabled && protocolId == 6) {
        	setContentView(R.layout.a_live_abs);
        	dataList = (ListView) findViewById(R.id.cmd3a);		  

		} else {
			setContentView(R.layout.a_live);
	        dataList = (ListView) findViewById(R.id.cmd3);		  
		}
        
		statusText2 = (TextView) findViewById(R.id.TimerView);
		// The timer line starts hidden.
		statusText2.setVisibility(View.GONE);
		
		statusText3 = (TextView) findViewById(R.id.c_status);
		statusText3.setTextColor(Color.parseColor("#A80000"));
		// Every new screen starts in the disconnected state, in dark red.
		statusText3.setText("Not Connected");
		
		actionText = (TextView) findViewById(R.id.cmdTitle);
		showEcuName();		
		actionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callShowScanOptionsDialog(LiveData.this);			
			}
		});
		
		// Only protocol 6 looks up the four value views and the flags view. For other protocols
		// onCreate leaves them unassigned.
		if(protocolId == 6) {
	    	valueView1 = (TextView) findViewById(R.id.wView1);
	    	valueView2 = (TextView) findViewById(R.id.wView2);
	    	valueView3 = (TextView) findViewById(R.id.wView3);
	    	valueView4 = (TextView) findViewById(R.id.wView4);
	    	absFlagsView = (TextView) findViewById(R.id.abs_flags);
		}		
		
		// Protocols 0, 1 and 4 and up take the cmd_a row layout. Protocol 6 also matches the next
		// test, so it ends up with cmd. Protocol 2 matches neither test, and listAdapter keeps
		// whatever it held before, which is null on a fresh instance.
		if (protocolId <= 1 || protocolId >= 4) {
			listAdapter = new ArrayAdapter<>(this, R.layout.cmd_a, logLines);
		}
		// This test must stay after the one above. Swapping them would give protocol 6 the cmd_a
		// rows.
		if (protocolId == 3 || protocolId == 6) {
			listAdapter = new ArrayAdapter<>(this, R.layout.cmd, logLines);
		}
		
		// The adapter is attached before updateLabels and refreshDisplay run.
		dataList.setAdapter(listAdapter);	

		updateLabels();
		refreshDisplay();
		
		// A tapped row gets extra help text chosen by protocolId and by which label strings the
		// row contains. Every matching label appends its note in order, so one row can collect
		// several notes. Matching is by substring, so a short label also matches longer rows that
		// contain it. Each label compared for the current protocol must be non-null when a row is
		// tapped, because String.contains throws on null.
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView adapterview, View view, int i, long l)
		    {
		    	// The row layouts cmd and cmd_a must inflate to a TextView, or this cast fails.
		    	String text = ((TextView) view).getText().toString();

		    	if(protocolId == 1) {
		    		if(text.contains(sensorValue2)) {
		    			text+="\n\nValue comes from Boost Sensor which Volvo calls it for but general term is MAP sensor. MSA15.7 connector A2 (GND) and A17 (signal in) pins.";
		    		}
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\n21.08.2024 this was fixed now to show correctly. Thanks for the feedback!";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nAlso known as Atmospheric Pressure which is the pressure within the atmosphere of Earth.";
		    	    }
			    }
		    	
		    	if(protocolId == 4) {
		    		if(text.contains(sensorValue2)) {
		    			text+="\n\nThis is known too as Supply Voltage inpout signal X- Feed";
		    		}
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nThis item value conversion is under review. Please be noted.";
		    	    }
			    }
		    	
		    	if(protocolId == 5) {
		    		if(text.contains(sensorValue2)) {
		    			text+="\n\nIndicates chosen Gearbox mode via button.\n\nECONOMY, SPORT or WINTER";
		    		}
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nIndicates TCM (chosen) Shift Mode but due its Winter in Finland and it shows WINTER or Sport (if used Switch) for me constantly it can show not correctly at moment. Feedback welcome!";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nGearbox warning light Request Status.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nGearbox Speed NC Sensor input.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nGearbox oil temperature.\n\n Lock-up function does not happen below 20°C (68°F)";
		    	    }
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nGearbox VSS Sensor reading.";
		    	    }
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nNormal value at the idle, at neutral and A/C off: approx. 35ms. Value of 20 or less indicates fuel shut-off in engine. Value is proportional to the signal from MAF and varies with air mass intake.";
		    	    }
		    	    if(text.contains(sensorValue17)) {
		    	    	text += "\n\nAlso known as Line Pressure Control Solenoid. It controls system pressure in gearbox. Normal value at the closed throttle position: 0.7-1.0 A.\nLow value corresponds to high reference pressure in system. High TP signal levels cause reduction of current and, as a result, increased pressure in the system.";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nAlso known as Line Pressure Control Solenoid. It controls system pressure in gearbox. Control is directly dependent on the throttle signal.";
		    	    }
			    }
		    	
		    	if(protocolId == 7) {
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nIf you read this on Volvo M4.4 this is not called IAT but Ambient Temperature Sensor (output M4.4 Pin A35).";
		    	    }
		    	} 
		    	
		    	if(protocolId == 8) {
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nNormal Ignition timing BTDC 6 degrees (+-2) /850 RPM";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nVehicle Speed.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nAmbient Temperature sensor output or as Volvo refers a Outer temperature sensor. M4.4 Pin A35.\n\nSensor is NTC resistor supplied with 5V. Output is measured across of this resistor and can be 0V to 5V.\n\nIf this goes below 7C some diagnostic functions are disabled:\n*Leak diagnostic\n*Pulsed secondary air (PAIR) diagnostic\n*Misfire diagnostic\n*Boost pressure control diagnostic\n*MAF sensor, faulty signal\n\nSensor is located on front bumper on left-hand side. As there is two. Blue connector is for ECM sensor and other one for COMBI instrument panel.";
		    	    }
		    	    if(text.contains(sensorValue13)) {
		    	    	text += "\n\nLambda at the upstream (usually before catalytic converter).";
		    	    }
		    	    if(text.contains(sensorValue14)) {
		    	    	text += "\n\nLambda at the downstream (usually after catalytic converter).";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nNormal value when idle, air con off: 1.0ms.\n\nThe internal load is calculated by the engine control module and depends on the amount of air and the speed of the engine.";
		    	    }
		    	    if(text.contains(sensorValue19)) {
		    	    	text += "\n\nAlso known as Lambda Integrator.";
		    	    }
		    	    if(text.contains(sensorValue20)) {
		    	    	text += "\n\nAlso known as Lambda Adaption (Multiplicative).";
		    	    }
		    	    if(text.contains(sensorValue21)) {
		    	    	text += "\n\nNo any reference.";
		    	    }
		    	    if(text.contains(sensorValue22)) {
		    	    	text += "\n\nNo any reference.";
		    	    }
		    	    if(text.contains(sensorValue23)) {
		    	    	text += "\n\nKnock Sensor.\n\nUnverified.";
		    	    }
		    	    if(text.contains(sensorValue24)) {
		    	    	text += "\n\nAir conditioner Pressure sensor.";
		    	    }
		    	    if(text.contains(sensorValue28)) {
		    	    	text += "\n\nInjection Time.\n\n*Attention* This is under development *unconfirmed*.";
		    	    }
		    	    if(text.contains(sensorValue31)) {
		    	    	text += "\n\nFlywheel Adaption Status.\n\nThis requires to be READY to have Emission diagnostics to run.\n\nLet the vehicle deaccelerate while ex. going downhill to have ECM in fuel cut off mode, throttle closed. Do this couple times to get this Ready.\n\nCheck B,C,D,E values as they should match to get this Ready.";
		    	    }
		    	    if(text.contains(sensorValue36)) {
		    	    	text += "\n\nWarm Up Cycle Complete Status.\n\nYES = The engine temperature was below 40°C when starting and is currently over 84°C.\n\nNO = When starting the engine, the temperature was below 40°C and is currently below 84°C.\n\nNOT POSS = Engine temperature exceeded 40°C when starting, preventing warm-up cycle..";
		    	    }
		    	    if(text.contains(sensorValue37)) {
		    	    	text += "\n\nDrive Cycle Complete Status.\n\nYES = Long-term air fuel ratio adaptation has been enabled.\n\nNO = Long-term air fuel ratio adaptation has not been enabled.";
		    	    }
		    	    if(text.contains(sensorValue38)) {
		    	    	text += "\n\nTRIP Complete Status. Related to OBDII Emission Readiness Codes\n\nYES = During the trip, at least one diagnostic was performed in all modes.\n\nNO = During the trip, diagnostics were not performed in all modes.";
		    	    }
		    	} 
		    	
		    	if(protocolId == 9) {
		    	    // Both relay labels share one note.
		    	    if(text.contains(sensorValue1)||text.contains(sensorValue2)) {
		    	    	text += "\n\nRelay status. When ON you can contact ECM.\nSome IMMO has both, some just one (R1), or none.\nNon existence Relays always reports OFF. R2 is for cut COMM line between OBD Port Pin #3 and ECM, R1 is for Pin #7 and ECM.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nImmobilizer initialization signal from engine control module received status.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nImmobilizer start signal to engine control module. Requires Key Code report OK to be ever POSITIVE (If Key Code OK but still NEGATIVE then ECM signal wrong).";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nShows which engine was selected during programming.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nImmo lock timer when given wrong PIN code.\n The timer starts the countdown from 5 minutes, reducing the reading from 30 to 0 by one step every 10 seconds.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nImmobilizer antenna frequency when transponder is receiving. Or something inductive is stealing all electrons from antenna (Can happen to report LOW as such cases).";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nFrom Key transponder\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nTransponder in key in memory\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nIndicates which key is in the ignition switch. Every programmed key receives random number between 1 to 6.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue12)) {
		    	    	text += "\n\nHow many times Ignition has been switched off at least 3 seconds and on for at least 4 seconds. Raises on every 10th time.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue13)) {
		    	    	text += "\n\nShows status of IMMO memory is it programmed or corrupted. Should show always NORM.\nNot every IMMO support this and only tested limited ways on bench. Under testing still!";
		    	    }
		    	} 
		    	
		    	if(protocolId == 11) {
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nThis is under development so result can throw off.";
		    	    }
		    	    if(text.contains(sensorValue15)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue16)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue17)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nPropably supported only on 40 Series.";
		    	    }
		    	    if(text.contains(sensorValue19)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	} 
		    	// Protocols 12 and 13 carry identical notes, so a change here usually needs the
		    	// same change in the block below.
		    	if(protocolId == 12) {
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue2)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	} 
		    	if(protocolId == 13) {
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue2)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	} 
		    	if(protocolId == 14) {
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nThe control module supplies power to the combustion fan, fuel pump and coolant pump";
		    	    }

		    	} 
		    	if(protocolId == 21) {
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nThis should not be over 13.";
		    	    }
		    	}

		    	// Builds the dialog from the context field, not from this activity. That field
		    	// needs an Activity context by the time a row is tapped, and onCreate does not
		    	// assign it.
		    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Info");
					builder.setMessage(text);
					builder.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {
	
							@Override
							public void onClick(
								DialogInterface dialog,
								int which) {
	
							// Cancel closes the dialog. The row text it showed is rebuilt on the
							// next tap.
							dialog.cancel();
		
							}
						});
					AlertDialog alert = builder.create();
					alert.show();
		    }
		});			
		
        // Static, so it is read from the DEVICE preferences only while no value is held. "Unknown"
        // is used when nothing is stored.
        if (currentCommand == null) {
            currentCommand = getSharedPreferences("DEVICE", 0).getString("DEVICE", "Unknown");
        }
        

        // These buffers are static and are replaced on every onCreate. Earlier contents are
        // dropped, and any holder of an old reference keeps writing to a builder nothing here
        // reads.
        dataBuffer2 = new StringBuilder();
        logBuffer2 = new StringBuilder();
        logBuffer  = new StringBuilder();
        
        initBottomMenu();
        
        // Graph mode only. After the graph dialogs are requested, orientation stops following the
        // rotation sensor.
        if(forwardEnabled) {
        	showGraphItemDialog(2);
        	showGraphItemDialog(1);
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }   

	}
    public boolean connected3;
    public boolean displayFlag;
    public boolean refreshFlag;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger.trace();
        BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
        // The receiver is unregistered first, so no broadcast reaches this activity while it is
        // being torn down.
        this.scheduleWatchdog(1);
        this.setCanGateKeeper(0);
        // commandIndex is static, so this reset is seen by the next LiveData instance. Before any
        // destroy it starts at -1.
        LiveData.commandIndex = 0;
        // Clears the keep-screen-on flag, and notification id 1 is cancelled below, so neither
        // outlives the activity.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NotificationManager nManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(1);
    }

    @Override
    public synchronized void onPause()
    {
        super.onPause();
        Logger.trace();
        // enabledFlag is a Boolean that is unboxed here, so it must be assigned before the first
        // pause or resume, or a NullPointerException is thrown.
        if (!this.enabledFlag)
        {
            BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.ConnectDevice);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                appCom.connect();
                return false;
            }
        });
        MenuItem item2 = menu.findItem(R.id.stop_connection);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                appCom.reset();
                return false;
            }
        });
        // Both listeners are attached but the items are hidden, so they act only if something
        // shows the items again. Returning false lets the normal menu handling continue.
        item.setVisible(false);
        item2.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // When enabledFlag is set, resuming skips the whole live setup, including the receiver,
        // the queries and the menu refresh.
        if (!this.enabledFlag)
        {
            // Drops any earlier registration of the receiver before adding it again with the CH1
            // filter.
            BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
            BroadcastHelper.getInstance(this).registerReceiver(this.dataReceiver, this.dataFilter);
            this.appCom.queryStatus();
            this.appCom.sendDeviceName();

            this.saveLiveKey();

            this.buildCommandList();
            LiveData.armedState = 0;
            resetLive();

            // active is cleared before restartActivity runs, so one set flag triggers a single resume.
            if (this.active)
            {
                this.active = false;
                this.restartActivity();
            }
            initBottomMenu();
            updateMenuState();
            // Protocol 9 blanks and disables connectItem2. The item must already be assigned at
            // this point, after the bottom menu has been built.
            if (protocolId == 9) {
                connectItem2.setEnabled(false);
                connectItem2.setTitle("");

            }

        }


    }



    @Override
    public void onStart() {
        super.onStart();
        // The connection is reset before preferences are loaded on every start.
        resetConnection();
        loadPreferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.trace();
    }

    /**
     * Decodes a mode 01 OBD response, updates the matching text and feeds the charts.
     */
    public final void decodeResponse2(String response)
    {
        String pidValueString;

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // The separators are fixed, so output does not follow the device locale, and grouping
        // commas become spaces afterwards. For example, 12345.678 formats as "12,345.68", which is
        // shown as "12 345.68".
        NumberFormat formatter = new DecimalFormat("#,###.##", otherSymbols);
        // strip the echo/header in front of the "41" reply
        if (response.matches("^(01|486B).*")) {
            // Cuts everything before the first "41", so a reply that starts with 01 or 486B must
            // contain "41" or substring throws StringIndexOutOfBoundsException. After the cut,
            // every branch below reads its data bytes from offsets 4 to 8, relative to that "41".
            response = response.substring(response.indexOf("41"), response.length());
            Logger.trace();
            new StringBuilder().append("check: ").append(response);
        }
        // Each PID block is tested on its own with contains, so one response that holds several of
        // these codes updates every matching field in turn.
        if (response.contains("4104"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a * 100 / 255;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue1 = "Calc. Load: " + f1;
            if (forwardEnabled) {
                // When forwarding is on, the first two entries of pidIndexes are numeric strings
                // that index pidTable. Each row holds the chart label at 0 and the key at 1. Row
                // one feeds chart 1 and row two feeds chart 2, so pidIndexes needs at least two
                // parseable entries here.
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4load"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4load"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }

        }
        if (response.contains("4105"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // The temperature byte carries a 40 degree offset. For example, 0x5A is 90, giving 50
            // °C, and with tempUnit 1 that becomes 50 * 1.8 + 32 = 122 °F.
            a = a - 40.0;

            if (this.tempUnit == 1) {
                a = a * 1.8 + 32.0;
            }

            String f1 = formatter.format(a).replace(",", " ") + "\u00B0C";
            // Only tempUnit 1 switches to Fahrenheit. Any other value shows the Celsius text in
            // f1.
            sensorValue2 = "Engine Temp: " + (tempUnit == 1 ? formatter.format(a).replace(",", " ") + "\u00B0F" : f1);

            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4temp"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4temp"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4106"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString) - 128;
            a = a * 100 / 128;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue3 = "Short T. Fuel Trim 1: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4bank1"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4bank1"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4107"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString) - 128;
            a = a * 100 / 128;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue4 = "Long T. Fuel Trim 1: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4bank1c"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4bank1c"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410C"))
        {
            // RPM spans two bytes, A then B, read as one hex number and divided by 4. For example,
            // "1AF8" is 6904, giving 1726 RPM.
            pidValueString = response.subSequence(4, 6).toString() + response.subSequence(6, 8).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a / 4.0;

            String f1 = formatter.format(a).replace(",", " ") + "RPM";
            this.sensorValue5 = "Engine: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4rpm"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4rpm"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410D"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double speedkm = LiveData.hexToInt(pidValueString);
            String speedText = formatter.format(speedkm).replace(",", " ") + "km/h";
            if (this.speedUnit == 1) {
                // Converts to mph only for speedUnit 1. For example, 100 km/h * 0.62137 = 62.137,
                // shown as "62.14mph". Both lastSpeed and the chart value take the converted
                // figure.
                speedkm *= 0.62137;
            }
            if (this.speedUnit == 1) {
                speedText = formatter.format(speedkm).replace(",", " ") + "mph";
            }
            this.lastSpeed = speedkm;

            // The timer is advanced only while lastState is positive, and only when a speed reply
            // arrives.
            if (lastState > 0) {
                updateTimer();
            }

            // The speed line is stored in sensorValue6 and pushed to the notification in the same
            // step, so the two never differ.
            this.showNotification("850 OBD-II", "Click to return", (this.sensorValue6 = "Speed: " + speedText));
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                if (m41.equals("M4spd")) {
                    this.updateChart((float) speedkm, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                }
                if (m42.equals("M4spd")) {
                    this.updateChart((float) speedkm, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                }
            }

        }
        if (response.contains("410E"))
        {     //timing adv
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Timing advance is A/2 - 64 degrees. For example, 0x90 is 144, giving 8°.
            a = a / 2.0 - 64.0;
            this.sensorValue7 = "Timing adv. :" + formatter.format(a).replace(",", " ") + "\u00B0";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4tmg"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4tmg"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410F"))
        {      // intake air temp
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Uses the same 40 degree offset and Fahrenheit rule as the engine temperature.
            a = a - 40.0;
            if (this.tempUnit == 1) {
                a = a * 1.8 + 32.0;
            }

            String f1 = formatter.format(a).replace(",", " ") + "\u00B0C";
            this.sensorValue8 = "Intake Air: " + (tempUnit == 1 ? formatter.format(a).replace(",", " ") + "\u00B0F" : f1);
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4act"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4act"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4110"))
        {
            // The MAF rate is two bytes divided by 100. For example, "0190" is 400, giving 4 g/s.
            pidValueString = response.subSequence(4, 6).toString() + response.subSequence(6, 8).toString();
            double a = LiveData.hexToInt(pidValueString);
            // MAF air flow rate (gram/sec)
            a = a / 100.0;

            this.sensorValue9 = "MAF flow rate: " + formatter.format(a).replace(",", " ") + "grams/sec";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4maf"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4maf"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4111"))
        {      // Throttle position
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Scales the byte to a 0 to 100 range. For example, 0xFF gives 100 and 0x80 gives
            // about 50.2.
            a = a / 255.0 * 100.0;

            this.sensorValue10 = "Throttle position: " + formatter.format(a).replace(",", " ") + "\u00B0";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4thr"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4thr"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4114"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // The O2 voltage is A/200. For example, 0xB4 is 180, giving 0.9 V.
            a = a / 200.0;

            this.sensorValue11 = "O2 Sensor 1: " + formatter.format(a).replace(",", " ") + "Volts";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4o21"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4o21"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4115"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a / 200.0;

            this.sensorValue12 = "O2 Sensor 2: " + formatter.format(a).replace(",", " ") + "Volts";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4o22"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4o22"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
    }

    /*
     * Activity that shows live transmission values. parseTcmResponse writes one formatted line per
     * signal into the String fields below. While forwardEnabled is set, it also sends the matching
     * number to graph 1, graph 2 or both.
     */
    /**
     * Each boolean flag of this kind gates both the text line and the chart value of one signal.
     * Signals without such a flag, like throttle position or oil temperature, update on every
     * match.
     */
    public boolean sthCurrentEnabled;
    public boolean sthStatusEnabled; // 1 - °F, otherwise °C
    public boolean systemVoltageEnabled;
    public boolean speedSpEnabled;
    public boolean ncSensorRpmEnabled;
    public boolean cruiseActiveEnabled;
    public boolean cruiseControlOverriddenFlag;
    public boolean winterModeEnabled;
    public boolean currentGearEnabled;
    public boolean newGearEnabled;
    public boolean ectTemperatureEnabled;
    public boolean engineRunningEnabled;
    public boolean extraFlag1;
    public boolean extraFlag2;
    public boolean extraFlag3;
    public boolean extraFlag4;
    public boolean extraFlag5;
    public boolean engineTorqueEnabled;
    public boolean torqueControlEnabled;
    public boolean torqueLimitationEnabled;
    public boolean torqueReductionEnabled;
    public boolean extraFlag6;
    public boolean extraFlag7;
    public boolean extraFlag8;
    public boolean extraFlag9;
    public boolean shiftSolenoidGearEnabled;
    public boolean solenoidGearEnabled;
    public boolean gearEngagementEnabled;
    public boolean selectorSignalAEnabled;
    public boolean selectorSignalBEnabled;
    public boolean selectorSignalCEnabled;
    public boolean selectorSignalPaEnabled;
    public boolean dtcInfoEnabled;
    public boolean readinessInfoEnabled;
    public boolean extraFlag10;
    public boolean extraFlag11;
    public boolean extraFlag12;
    public boolean solenoidDataS1S2Enabled;
    public boolean extraFlag13;
    public boolean extraFlag14;
    public boolean solenoidDataS3Enabled;
    public boolean solenoidDataS4S5Enabled;
    public boolean solenoidS1CommandEnabled;
    public boolean solenoidS1StatusEnabled;
    public boolean solenoidS2CommandEnabled;
    public boolean solenoidS2StatusEnabled; // Indexes into pidTable of the pids shown on graph 1 and graph 2
    public int extraValue;
    /**
     * Display lines are assigned only when their marker is found and their flag, if any, is set.
     * Otherwise they keep the last value they were given, which is null before the first match.
     */
    public String throttlePositionLine;
    public String systemVoltageLine;
    public String batteryPowerLine;
    public String tcmSpeedLine;
    public String differentialSpeedLine;
    public String calcSpeedLine;
    public String absSpeedLine;
    public String ncSpeedLine;
    public String spSpeedLine;
    public String ncSensorRpmLine;
    public String transmissionSpeedLine;
    public String speedDiffLine;
    public String brakeLightLine;
    public String cruiseActiveLine;
    public String cruiseOverriddenLine;
    public String kickdownLine;
    public String winterModeLine;
    public String currentGearLine;
    public String newGearLine;
    public String oilTemperatureLine;
    public String ectTemperatureLine;
    public String engineRunningLine;
    public String engineTorqueLine;
    public String torqueControlLine;
    public String torqueFromEngineLine;
    public String torqueInGearboxLine;
    public String torqueLimitationLine;
    public String torqueReductionLine;
    public String expectedGearRatioLine;
    public String shiftSolenoidGearLine;
    public String solenoidGearLine;
    public String gearEngagementLine;
    public String selectorSignalALine;
    public String selectorSignalBLine;
    public String selectorSignalCLine;
    public String selectorSignalPaLine;
    public String dtcInfoLine;
    public String readinessInfoLine;
    public String solenoidDataS1S2Line;
    public String solenoidDataS3Line;
    public String solenoidDataS4S5Line;
    public String solenoidS1CommandLine;
    public String solenoidS1StatusLine;
    public String solenoidS2CommandLine;
    public String solenoidS2StatusLine;
    public String solenoidCurrentS1S2Line;
    public String sthCurrentLine;
    public String sthStatusLine;
    public String slCurrentLine;
    public String slControlLine;
    public String lockupActivationLine;
    public String testsPerformedLine;

    /**
     * Parses one block of TCM response text and refreshes the display line of every signal whose
     * marker it finds. Each block below looks for a six-character marker and needs the two
     * characters before it plus at least 16 characters counted from there. It then reads fixed hex
     * fields of the narrowed string: the marker sits at characters 2-7, and characters 8-9, 10-11,
     * 12-13 and 14-15 are the first to fourth data bytes. A "16-bit field" below means characters
     * 8-11 or 12-15. Signals with an enable flag update their line and their chart only while that
     * flag is set; the others always update.
     */
    public final void parseTcmResponse(String tcmv) {
        // The fixed symbols make formatter2 print '.' as the decimal point and ',' as the grouping
        // mark whatever the device locale. Every caller then replaces ',' with a space: 1234.5
        // becomes "1,234.5" and then "1 234.5". The pattern "#,###.##" keeps at most two decimals
        // and drops trailing zeros, so 62.137 prints "62.14" and 100.0 prints "100".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        NumberFormat formatter2 = new DecimalFormat("#,###.##", symbols);
        // formatter3 takes the same fixed symbols. It always prints exactly two decimals and no
        // grouping: 75 gives "75.00".
        NumberFormat formatter3 = new DecimalFormat("#0.00", symbols);

        // Throttle position
        if (tcmv.contains("6EE59B") && tcmv.substring(tcmv.indexOf("6EE59B")-2).length() >= 16) {
            // Narrowing tcmv is what moves the search forward, so block order matters. Every later
            // block sees only the text from two characters before this marker onward, and a
            // response that came earlier in the input is no longer found. A marker at index 0 or 1
            // gives a negative start, and substring throws StringIndexOutOfBoundsException in the
            // guard above before this line runs. The input must therefore carry at least two
            // characters before each marker. Only the first occurrence counts: if it has fewer
            // than 16 characters from its start, the block is skipped even when a later copy would
            // be complete.
            tcmv = tcmv.substring(tcmv.indexOf("6EE59B")-2, tcmv.length());

            // The first data byte is the throttle position in percent at one unit per step: a
            // converted 64 reads "Throttle Position: 64.00%" through formatter3.
            final double throttlePosition = (double) (hexToInt(tcmv.subSequence(8,10).toString())) * 1.0;
            final String throttlePositionText = formatter3.format(throttlePosition).replace(",", " ") + "%";

            sensorValue1 = "Throttle Position: " + throttlePositionText;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                // Chart routing: pidIndexes must hold at least two decimal strings, the first for
                // graph 1 and the second for graph 2. Integer.valueOf throws NumberFormatException
                // on anything else, and an index past the end of pidTable throws
                // IndexOutOfBoundsException. Element 1 of the chosen entry is the key compared
                // below and must not be null, or equals throws NullPointerException. Element 0 is
                // the name passed to updateChart. The two graphs are tested independently, so a
                // signal chosen for both goes to both. This lookup runs only while forwardEnabled
                // is set, so both lists may stay empty while charting is off.
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx9B"))
                    updateChart((float) throttlePosition, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx9B"))
                    updateChart((float) throttlePosition, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of throttle position

        // System voltage / battery power supply
        if (tcmv.contains("6EE50B") && tcmv.substring(tcmv.indexOf("6EE50B")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE50B")-2, tcmv.length());

            // Voltage is the third data byte at 0.1 V per step: 138 gives 13.8, shown as "13.80V"
            // by formatter3.
            final String voltageRaw = tcmv.subSequence(12, 14).toString();
            final String currentRaw = tcmv.subSequence(8, 12).toString();
            final int voltageInt = hexToInt(voltageRaw);
            final int currentInt = hexToInt(currentRaw);

            final double voltage = (double) voltageInt * 0.1;
            final double current = (double) currentInt;

            final String voltageText = formatter3.format(voltage).replace(",", " ") + "V";
            // Result is not used
            formatter3.format((current*20.46)/1000.0).replace(",", " ");

            // The system voltage and battery supply lines show the same voltageText. They differ
            // only in label and chart key, so either can be charted on its own.
            if (showTcmX0Bb) {
                sensorValue2 = "System Voltage: " + voltageText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    // Keys are compared with equals, so they must match exactly, case and suffix
                    // included: "TCMx0Bb" and "TCMx0B" are different keys.
                    if (graph1PID.equals("TCMx0Bb"))
                        updateChart((float) voltage, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx0Bb"))
                        updateChart((float) voltage, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (batteryPowerEnabled) {
                sensorValue3 = "15/Battery Power supply: " + voltageText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx0B"))
                        updateChart((float) voltage, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx0B"))
                        updateChart((float) voltage, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of system voltage.

        // Vehicle speed sensor
        if (tcmv.contains("6EE596") && tcmv.substring(tcmv.indexOf("6EE596")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE596")-2, tcmv.length());

            // Speed is the first 16-bit field at 0.1 km/h per step. With speedUnit 1 it is
            // multiplied by 0.62137 before formatting and charting, so the chart follows the
            // chosen unit. For example, 1000 gives 100.0 km/h, or 62.137 shown as "62.14mph".
            double vehicleSpeed = ((double) hexToInt(tcmv.subSequence(8,12).toString()) * 0.1d);
            if (this.speedUnit == 1) {
                vehicleSpeed = vehicleSpeed * 0.62137;
            }
            // Both texts come from the same, already converted number and differ only in suffix.
            // The line below picks one by speedUnit.
            final String vehicleSpeedText = formatter2.format(vehicleSpeed).replace(",", " ") + "km/h";
            final String vehicleSpeedTextMph = formatter2.format(vehicleSpeed).replace(",", " ") + "mph";

            sensorValue4 = "Speed Signal (TCM Speed Sensor): " + (this.speedUnit == 1 ? vehicleSpeedTextMph : vehicleSpeedText);

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx96"))
                    updateChart((float) vehicleSpeed, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx96"))
                    updateChart((float) vehicleSpeed, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of Vehicle Speed Sensor data.

        // Differential speed / cruise control
        if (tcmv.contains("6EE514") && tcmv.substring(tcmv.indexOf("6EE514")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE514")-2, tcmv.length());

            // Byte layout: the first data byte is cruise active, the second cruise overridden, the
            // third differential speed.
            final String differentialSpeedRaw = tcmv.subSequence(12, 14).toString();
            final String cruiseActiveRaw = tcmv.subSequence(8, 10).toString();
            final String cruiseControlRaw = tcmv.subSequence(10, 12).toString();

            final int differentialSpeedParse = hexToInt(differentialSpeedRaw);
            final int cruiseActiveParse = hexToInt(cruiseActiveRaw);
            final int cruiseControlParse = hexToInt(cruiseControlRaw);

            // Differential speed is one unit per step, not 0.1 like the other speeds: 50 gives
            // "50km/h", or 31.07 with speedUnit 1.
            double differentialSpeedSpeedUnitConv = (double) (differentialSpeedParse) * 1.0d;
            if (this.speedUnit == 1) {
                differentialSpeedSpeedUnitConv = differentialSpeedSpeedUnitConv * 0.62137;
            }
            final String differentialSpeedParseText = formatter2.format(differentialSpeedSpeedUnitConv).replace(",", " ") + "km/h";
            final String differentialSpeedParseTextMph = formatter2.format(differentialSpeedSpeedUnitConv).replace(",", " ") + "mph";

            if (differentialSpeedEnabled) {
                sensorValue5 = "Differential Speed: " + (this.speedUnit == 1 ? differentialSpeedParseTextMph : differentialSpeedParseText);

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx14c"))
                        updateChart((float) differentialSpeedSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx14c"))
                        updateChart((float) differentialSpeedSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX14) {
                String cruiseActiveText = "Cruise Control Active: ";
                // The two tests cover bit 0 being 0 or 1, so exactly one of NO or YES is appended.
                // Higher bits are ignored, so converted values 1 and 3 both read YES.
                if ((cruiseActiveParse & 1) == 0) {
                    cruiseActiveText += "NO";
                }
                if ((cruiseActiveParse & 1) == 1) {
                    cruiseActiveText += "YES";
                }
                sensorValue15 = cruiseActiveText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    // This chart receives the whole first data byte, while the text above uses bit
                    // 0 only.
                    if (graph1PID.equals("TCMx14"))
                        updateChart(cruiseActiveParse, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx14"))
                        updateChart(cruiseActiveParse, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX14b) {
                String cruiseOverriddenText = "Cruise Control Overriden: ";
                // Same bit-0 rule as cruise active, applied to the second data byte.
                if ((cruiseControlParse & 1) == 0) {
                    cruiseOverriddenText += "NO";
                }
                if ((cruiseControlParse & 1) == 1) {
                    cruiseOverriddenText += "YES";
                }
                sensorValue16 = cruiseOverriddenText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx14b"))
                        updateChart(cruiseControlParse, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx14b"))
                        updateChart(cruiseControlParse, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of Differential Speed.

        // Speed calculated from engine RPM
        if (tcmv.contains("6EE598") && tcmv.substring(tcmv.indexOf("6EE598")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE598")-2, tcmv.length());

            final String calculatedSpeed = tcmv.subSequence(8,12).toString();
            // Speed calculated from engine RPM uses the first 16-bit field and the 0.1 km/h scale
            // and unit switch of the TCM sensor speed.
            double calculatedSpeedSpeedUnitConv = (double) hexToInt(calculatedSpeed) * 0.1;
            if (this.speedUnit == 1) {
                calculatedSpeedSpeedUnitConv = calculatedSpeedSpeedUnitConv * 0.62137d;
            }
            final String calculatedSpeedText = formatter2.format(calculatedSpeedSpeedUnitConv).replace(",", " ") + "km/h";
            final String calculatedSpeedTextMph = formatter2.format(calculatedSpeedSpeedUnitConv).replace(",", " ") + "mph";

            sensorValue6 = "Speed (Calc. Engine RPM): " + (this.speedUnit == 1 ? calculatedSpeedTextMph : calculatedSpeedText);

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx98"))
                    updateChart((float) calculatedSpeedSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx98"))
                    updateChart((float) calculatedSpeedSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of SPEED CALC.

        // Speed from ABS
        if (tcmv.contains("6EE595") && tcmv.substring(tcmv.indexOf("6EE595")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE595")-2, tcmv.length());

            final String ABS = tcmv.subSequence(8,12).toString();
            // ABS speed uses the same field and scale: 853 gives 85.3 km/h, or "53mph" with
            // speedUnit 1, since 53.0028 rounds to two decimals and trailing zeros are dropped.
            double ABSSpeedUnitConv = (double) hexToInt(ABS) * 0.1d;
            if (this.speedUnit == 1) {
                ABSSpeedUnitConv = ABSSpeedUnitConv * 0.62137;
            }
            final String ABSText = formatter2.format(ABSSpeedUnitConv).replace(",", " ") + "km/h";
            final String ABSTextMph = formatter2.format(ABSSpeedUnitConv).replace(",", " ") + "mph";

            sensorValue7 = "Speed (ABS): " + (this.speedUnit == 1 ? ABSTextMph : ABSText);

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx95"))
                    updateChart((float) ABSSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx95"))
                    updateChart((float) ABSSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of SPEED ABS.

        // Speed from NC sensor
        if (tcmv.contains("6EE597") && tcmv.substring(tcmv.indexOf("6EE597")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE597")-2, tcmv.length());

            final String NC = tcmv.subSequence(8,12).toString();
            // NC speed uses the first 16-bit field at 0.1 km/h per step, converted by speedUnit
            // like the other speeds.
            double NCSpeedUnitConv = (double) hexToInt(NC) * 0.1;
            if (this.speedUnit == 1) {
                NCSpeedUnitConv = NCSpeedUnitConv * 0.62137d;
            }
            final String NCText = formatter2.format(NCSpeedUnitConv).replace(",", " ") + "km/h";
            final String NCTextMph = formatter2.format(NCSpeedUnitConv).replace(",", " ") + "mph";

            sensorValue8 = "Speed (NC): " + (this.speedUnit == 1 ? NCTextMph : NCText);

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx95"))
                    updateChart((float) NCSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx95"))
                    updateChart((float) NCSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End SPEED NC.

        // Speed SP and NC sensor RPM
        if (tcmv.contains("6EE510") && tcmv.substring(tcmv.indexOf("6EE510")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE510")-2, tcmv.length());

            // The speed here is in the second 16-bit field and the sensor RPM in the first. Only
            // the speed is scaled by 0.1 and converted by speedUnit. The RPM is shown as is: 1234
            // reads "1 234RPM" after the grouping comma is replaced.
            final String SPSpeedSensor = tcmv.subSequence(12,16).toString();
            final String SPRPMSensor = tcmv.subSequence(8,12).toString();
            final int SPSpeedSensorInt = hexToInt(SPSpeedSensor);
            final int SPRPMSensorInt = hexToInt(SPRPMSensor);
            double spSpeedUnitConv = (double) SPSpeedSensorInt * 0.1;
            final double SPRPMSensorResult = (double) SPRPMSensorInt * 1.0;
            if (this.speedUnit == 1) {
                spSpeedUnitConv = spSpeedUnitConv * 0.62137;
            }
            final String SPText = formatter2.format(spSpeedUnitConv).replace(",", " ") + "km/h";
            final String SPText2 = formatter2.format(SPRPMSensorResult).replace(",", " ") + "RPM";
            final String SPTextMph = formatter2.format(spSpeedUnitConv).replace(",", " ") + "mph";

            if (mode22Pid10) {
                sensorValue9 = "Speed (SP): " + (this.speedUnit == 1 ? SPTextMph : SPText);

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx10b"))
                        updateChart((float) spSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx10b"))
                        updateChart((float) spSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (catalystTemp2Flag) {
                sensorValue11 = "In RPM Speed NC Sensor: " + SPText2;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx10"))
                        updateChart((float) SPRPMSensorResult, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx10"))
                        updateChart((float) SPRPMSensorResult, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of SPEED SENSOR SP

        // Transmission speed sensor RPM
        if (tcmv.contains("6EE59F") && tcmv.substring(tcmv.indexOf("6EE59F")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE59F")-2, tcmv.length());

            // This RPM goes through formatter3, so 2500 reads "2500.00RPM" with no grouping.
            final String TCMRPM = tcmv.subSequence(8, 12).toString();
            final double TCMRPMResult = (double) hexToInt(TCMRPM) * 1.0;
            final String TCMRPMText = formatter3.format(TCMRPMResult).replace(",", " ") + "RPM";

            sensorValue12 = "Transmission Speed Sensor: " + TCMRPMText;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx9F"))
                    updateChart((float) TCMRPMResult, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx9F"))
                    updateChart((float) TCMRPMResult, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of SPEED SENSOR TCM RPM

        // Speed difference engine / input shaft
        if (tcmv.contains("6EE5CC") && tcmv.substring(tcmv.indexOf("6EE5CC")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5CC")-2, tcmv.length());

            // Same 16-bit field and formatter3 as the transmission RPM; the converted count is
            // shown directly with an "RPM" suffix.
            final String SPEED_ENGINE_TRANS = tcmv.subSequence(8, 12).toString();
            final double SPEED_ENGINE_TRANS2 = (double) hexToInt(SPEED_ENGINE_TRANS) * 1.0;
            final String SPEED_ENGINE_TRANS_TEXT = formatter3.format(SPEED_ENGINE_TRANS2).replace(",", " ") + "RPM";

            sensorValue13 = "Speed Diff. Engine/Input shaft: " + SPEED_ENGINE_TRANS_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMxCC"))
                    updateChart((float) SPEED_ENGINE_TRANS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMxCC"))
                    updateChart((float) SPEED_ENGINE_TRANS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of SPEED ENGINE TRANS SPEEDS

        // Brake light status
        if (tcmv.contains("6EE509") && tcmv.substring(tcmv.indexOf("6EE509")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE509")-2, tcmv.length());

            // The brake light state is bit 0 of the third data byte. The chart receives the whole
            // byte, not just that bit.
            final String BRAKE_PEDALS = tcmv.subSequence(12, 14).toString();
            final int BRAKE_PEDALS_INT = hexToInt(BRAKE_PEDALS);
            final double BRAKE_PEDALS2 = (double) BRAKE_PEDALS_INT * 1.0;

            String brakeLightText = "Brake Light Status: ";
            if ((BRAKE_PEDALS_INT & 1) == 0) {
                brakeLightText += "OFF";
            }
            if ((BRAKE_PEDALS_INT & 1) == 1) {
                brakeLightText += "ON";
            }
            sensorValue14 = brakeLightText;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx09"))
                    updateChart((float) BRAKE_PEDALS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx09"))
                    updateChart((float) BRAKE_PEDALS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of brake light status

        // Kickdown status
        if (tcmv.contains("6EE5D4") && tcmv.substring(tcmv.indexOf("6EE5D4")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5D4")-2, tcmv.length());

            // The kickdown state is bit 0 of the first data byte, and the chart receives that
            // whole byte.
            final String KICKDOWN_STATUS = tcmv.subSequence(8, 10).toString();
            final int KICKDOWN_STATUS_INT = hexToInt(KICKDOWN_STATUS);
            final double KICKDOWN_STATUS2 = (double) KICKDOWN_STATUS_INT * 1.0;

            String kickdownText = "Kickdown Status: ";
            if ((KICKDOWN_STATUS_INT & 1) == 0) {
                kickdownText += "OFF";
            }
            if ((KICKDOWN_STATUS_INT & 1) == 1) {
                kickdownText += "ON";
            }
            if ((KICKDOWN_STATUS_INT & 255) == 255) {
                kickdownText += "NO VALUE";
            }
            sensorValue17 = kickdownText;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMxD4"))
                    updateChart((float) KICKDOWN_STATUS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMxD4"))
                    updateChart((float) KICKDOWN_STATUS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End KICKDOWN STATUS

        // Winter mode and TCM diagnostic info
        if (tcmv.contains("6EE512") && tcmv.substring(tcmv.indexOf("6EE512")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE512")-2, tcmv.length());

            // The second data byte (characters 10-11) holds the winter mode flag in bit 0. The
            // third data byte holds DTC presence in bit 0 and readiness in bit 1 (mask 2). A
            // converted third byte of 3 reads both "DTC(s) Stored" and "Diagnostic Tests
            // Completed".
            final String WINTER_EXTRA_FIRSTBYTE = tcmv.subSequence(10, 12).toString();
            final String WINTER_MODE_SECONDBYTE = tcmv.subSequence(12, 14).toString();
            final int WINTER_EXTRA_FIRSTBYTE_INT = hexToInt(WINTER_EXTRA_FIRSTBYTE);
            final int WINTER_MODE_SECONDBYTE_INT = hexToInt(WINTER_MODE_SECONDBYTE);
            final double winterExtra = (double) WINTER_EXTRA_FIRSTBYTE_INT * 1.0;
            // diagExtra is shared by the DTC and readiness charts. Each enabled block sets it to
            // 0.0 or 1.0 in two exhaustive branches before its own chart, so neither chart
            // receives the other's value or the raw byte set here.
            double diagExtra = (double) WINTER_MODE_SECONDBYTE_INT * 1.0;

            if (showTcmX12) {
                String winterModeText = "Winter Mode Status: ";
                if ((WINTER_EXTRA_FIRSTBYTE_INT & 1) == 0) {
                    winterModeText += "OFF";
                }
                if ((WINTER_EXTRA_FIRSTBYTE_INT & 1) == 1) {
                    winterModeText += "ON";
                }
                sensorValue18 = winterModeText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    // The winter mode chart gets the whole second byte, while the text uses bit 0
                    // only.
                    if (graph1PID.equals("TCMx12"))
                        updateChart((float) winterExtra, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx12"))
                        updateChart((float) winterExtra, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX12b) {
                String dtcInfoText = "TCM Diagnostic info DTC: ";
                if ((WINTER_MODE_SECONDBYTE_INT & 1) == 0) {
                    dtcInfoText += "No DTC Stored";
                    diagExtra = 0.0;
                }
                if ((WINTER_MODE_SECONDBYTE_INT & 1) == 1) {
                    dtcInfoText += "DTC(s) Stored";
                    diagExtra = 1.0;
                }
                sensorValue38 = dtcInfoText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx12b"))
                        updateChart((float) diagExtra, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx12b"))
                        updateChart((float) diagExtra, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX12c) {
                String readinessText = "TCM Diagnostic info Readiness: ";
                if ((WINTER_MODE_SECONDBYTE_INT & 2) == 0) {
                    readinessText += "Diagnostic test(s) Not completed";
                    diagExtra = 0.0;
                }
                if ((WINTER_MODE_SECONDBYTE_INT & 2) == 2) {
                    readinessText += "Diagnostic Tests Completed";
                    diagExtra = 1.0;
                }
                sensorValue39 = readinessText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx12c"))
                        updateChart((float) diagExtra, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx12c"))
                        updateChart((float) diagExtra, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End WINTER EXTRA

        // Current and new gear
        if (tcmv.contains("6EE572") && tcmv.substring(tcmv.indexOf("6EE572")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE572")-2, tcmv.length());

            final String GEAR_CURR_FIRSTBYTE = tcmv.subSequence(8, 10).toString();
            final String GEAR_NEW_BYTE = tcmv.subSequence(10, 12).toString();
            final int GEAR_CURR_FIRSTBYTE_INT = hexToInt(GEAR_CURR_FIRSTBYTE);
            final int GEAR_NEW_BYTE_INT = hexToInt(GEAR_NEW_BYTE);
            // Charted gear value: 0 reverse, 1-5 gears, 12-15 lockup gears, raw byte otherwise
            double gearFirstByte = (double) GEAR_CURR_FIRSTBYTE_INT * 1.0;

            if (currentGearEnabled) {
                // Mask 63 keeps the low six bits, so higher bits do not change the text:
                // converted values 1 and 65 both read "Gear 1". Codes not listed leave the line as
                // the bare label.
                final int currentGear = GEAR_CURR_FIRSTBYTE_INT & 63;
                String currentGearText = "Curr. Gear (Ratio): ";

                if (currentGear == 0) { // REVERSE
                    currentGearText += "Reverse";
                    gearFirstByte = 0.0;
                }
                if (currentGear == 1) {
                    currentGearText += "Gear 1";
                    gearFirstByte = 1.0;
                }
                if (currentGear == 2) {
                    currentGearText += "Gear 2";
                    gearFirstByte = 2.0;
                }
                if (currentGear == 3) {
                    currentGearText += "Gear 3";
                    gearFirstByte = 3.0;
                }
                if (currentGear == 4) {
                    currentGearText += "Gear 4";
                    gearFirstByte = 4.0;
                }
                if (currentGear == 5) {
                    currentGearText += "Gear 5";
                    gearFirstByte = 5.0;
                }
                if (currentGear == 24) {
                    currentGearText += "Gear 2 Lockup";
                    gearFirstByte = 12.0;
                }
                if (currentGear == 25) {
                    currentGearText += "Gear 3 Lockup";
                    gearFirstByte = 13.0;
                }
                if (currentGear == 32) {
                    currentGearText += "Gear 4 Lockup";
                    gearFirstByte = 14.0;
                }
                if (currentGear == 33) {
                    currentGearText += "Gear 5 Lockup";
                    gearFirstByte = 15.0;
                }
                sensorValue19 = currentGearText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx72"))
                        updateChart((float) gearFirstByte, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx72"))
                        updateChart((float) gearFirstByte, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX72b) {
                // Same mask and code table as the current gear, applied to the second data byte.
                final int newGear = GEAR_NEW_BYTE_INT & 63;
                String newGearText = "New Gear (Ratio): ";

                if (newGear == 0) { // REVERSE
                    newGearText += "Reverse";
                }
                if (newGear == 1) {
                    newGearText += "Gear 1";
                }
                if (newGear == 2) {
                    newGearText += "Gear 2";
                }
                if (newGear == 3) {
                    newGearText += "Gear 3";
                }
                if (newGear == 4) {
                    newGearText += "Gear 4";
                }
                if (newGear == 5) {
                    newGearText += "Gear 5";
                }
                if (newGear == 24) {
                    newGearText += "Gear 2 Lockup";
                }
                if (newGear == 25) {
                    newGearText += "Gear 3 Lockup";
                }
                if (newGear == 32) {
                    newGearText += "Gear 4 Lockup";
                }
                if (newGear == 33) {
                    newGearText += "Gear 5 Lockup";
                }
                sensorValue20 = newGearText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx72b"))
                        updateChart((float) gearFirstByte, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx72b"))
                        updateChart((float) gearFirstByte, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of current and new gear

        // Oil temperature
        if (tcmv.contains("6EE50C") && tcmv.substring(tcmv.indexOf("6EE50C")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE50C")-2, tcmv.length());

            // Oil temperature is the third data byte at one degree Celsius per step. With tempUnit
            // 1 it is converted before both text and chart: 90 gives 194 and "194°F".
            final String OIL_TEMPERATURE = tcmv.subSequence(12, 14).toString();
            double oilTemperatureUnitConv = (double) hexToInt(OIL_TEMPERATURE) * 1.0;
            if (this.tempUnit == 1) {
                oilTemperatureUnitConv = (oilTemperatureUnitConv * 1.8 + 32.0);
            }
            final String OIL_TEMPERATURE_TEXT = formatter2.format(oilTemperatureUnitConv).replace(",", " ") + "°C";
            final String OIL_TEMPERATURE_TEXT_F = formatter2.format(oilTemperatureUnitConv).replace(",", " ") + "°F";

            sensorValue21 = "Oil Temperature: " + (this.tempUnit == 1 ? OIL_TEMPERATURE_TEXT_F : OIL_TEMPERATURE_TEXT);

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx0C"))
                    updateChart((float) oilTemperatureUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx0C"))
                    updateChart((float) oilTemperatureUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End of oil temperature

        // ECT temperature and engine running
        if (tcmv.contains("6EE516") && tcmv.substring(tcmv.indexOf("6EE516")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE516")-2, tcmv.length());

            // ECT is the third data byte, and the engine-running flag is bit 0 of the second data
            // byte.
            final String ECT_SENSOR = tcmv.subSequence(12, 14).toString();
            final String ENGINE_RUN = tcmv.subSequence(10, 12).toString();

            final int ECT_SENSOR_INT = hexToInt(ECT_SENSOR);
            final int ENGINE_RUN_INT = hexToInt(ENGINE_RUN);
            double ectSpeedUnitConv = (double) ECT_SENSOR_INT * 1.0;

            if (coolantTempFlag22) {
                // The Fahrenheit conversion happens only inside this enabled branch. When ECT is
                // disabled, ectSpeedUnitConv stays at the raw Celsius value.
                if (this.tempUnit == 1) {
                    ectSpeedUnitConv = (ectSpeedUnitConv * 1.8 + 32.0);
                }
                final String ECT_SENSOR_TEXT = formatter2.format(ectSpeedUnitConv).replace(",", " ") + "°C";
                final String ECT_SENSOR_TEXT_F = formatter2.format(ectSpeedUnitConv).replace(",", " ") + "°F";

                sensorValue22 = "ECT Temperature: " + (this.tempUnit == 1 ? ECT_SENSOR_TEXT_F : ECT_SENSOR_TEXT);

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx16"))
                        updateChart((float) ectSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx16"))
                        updateChart((float) ectSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (engineRunningEnabled) {
                String engineRunningText = "Engine Running: ";
                if ((ENGINE_RUN_INT & 1) == 0) {
                    engineRunningText += "NO";
                }
                if ((ENGINE_RUN_INT & 1) == 1) {
                    engineRunningText += "YES";
                }
                sensorValue23 = engineRunningText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx16b"))
                        updateChart((float) ectSpeedUnitConv, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx16b"))
                        updateChart((float) ectSpeedUnitConv, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of ECT TEMPERATURE

        // Engine torque and torque reduction
        if (tcmv.contains("6EE515") && tcmv.substring(tcmv.indexOf("6EE515")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE515")-2, tcmv.length());

            // Two 16-bit fields in Nm at one unit per step: torque reduction in the first, engine
            // torque in the second. 1500 reads "1 500Nm".
            final String ENGINE_TORQUE = tcmv.subSequence(12, 16).toString();
            final String TORQUE_REDUCTION = tcmv.subSequence(8, 12).toString();
            final int ENGINE_TORQUE_INT = hexToInt(ENGINE_TORQUE);
            final int TORQUE_REDUCTION_INT = hexToInt(TORQUE_REDUCTION);
            final double ENGINE_TORQUE2 = (double) ENGINE_TORQUE_INT * 1.0;
            final double TORQUE_REDUCTION2 = (double) TORQUE_REDUCTION_INT * 1.0;

            if (engineTorqueEnabled) {
                final String ENGINE_TORQUE_TEXT = formatter2.format(ENGINE_TORQUE2).replace(",", " ") + "Nm";
                sensorValue24 = "Engine Torque: " + ENGINE_TORQUE_TEXT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx15"))
                        updateChart((float) ENGINE_TORQUE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx15"))
                        updateChart((float) ENGINE_TORQUE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX15b) {
                final String TORQUE_REDUCTION_TEXT = formatter2.format(TORQUE_REDUCTION2).replace(",", " ") + "Nm";
                sensorValue29 = "Torque Reduction when Changing Gear: " + TORQUE_REDUCTION_TEXT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx15b"))
                        updateChart((float) ENGINE_TORQUE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx15b"))
                        updateChart((float) ENGINE_TORQUE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End of ENGINE TORQUE

        // Torque control and torque limitation
        if (tcmv.contains("6EE513") && tcmv.substring(tcmv.indexOf("6EE513")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE513")-2, tcmv.length());

            // Torque control comes from the first 16-bit field and the limitation request from the
            // second, both in Nm at one unit per step.
            final String TORQUE_CONTROL = tcmv.subSequence(8, 12).toString();
            final String TORQUE_CONTROL_ALTERNATE = tcmv.subSequence(12, 16).toString();
            final double TORQUE_CONTROL2 = (double) hexToInt(TORQUE_CONTROL) * 1.0;
            final double TORQUE_CONTROL2ALT = (double) hexToInt(TORQUE_CONTROL_ALTERNATE) * 1.0;

            if (showTcmX13) {
                final String TORQUE_CONTROL_TEXT = formatter2.format(TORQUE_CONTROL2).replace(",", " ") + "Nm";
                sensorValue25 = "Torque Control: " + TORQUE_CONTROL_TEXT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx13"))
                        updateChart((float) TORQUE_CONTROL2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx13"))
                        updateChart((float) TORQUE_CONTROL2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX13b) {
                final String TORQUE_CONTROL_TEXT_ALT = formatter2.format(TORQUE_CONTROL2ALT).replace(",", " ") + "Nm";
                sensorValue28 = "Torque Limitation Request: " + TORQUE_CONTROL_TEXT_ALT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx13b"))
                        updateChart((float) TORQUE_CONTROL2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx13b"))
                        updateChart((float) TORQUE_CONTROL2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End TORQUE CONTROL

        // Torque from engine
        if (tcmv.contains("6EE5D1") && tcmv.substring(tcmv.indexOf("6EE5D1")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5D1")-2, tcmv.length());

            // Torque from engine is the first 16-bit field in Nm, one unit per step, formatted
            // with grouping by formatter2.
            final String FROM_ENGINE = tcmv.subSequence(8, 12).toString();
            final double FROM_ENGINE2 = (double) hexToInt(FROM_ENGINE) * 1.0;
            final String FROM_ENGINE_TEXT = formatter2.format(FROM_ENGINE2).replace(",", " ") + "Nm";

            sensorValue26 = "Torque From Engine: " + FROM_ENGINE_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMxD1"))
                    updateChart((float) FROM_ENGINE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMxD1"))
                    updateChart((float) FROM_ENGINE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End TORQUE FROM ENGINE

        // Torque in gearbox
        if (tcmv.contains("6EE5D0") && tcmv.substring(tcmv.indexOf("6EE5D0")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5D0")-2, tcmv.length());

            // Torque in gearbox is the first 16-bit field in Nm, one unit per step, formatted like
            // the torque from engine.
            final String IN_GEARBOX = tcmv.subSequence(8, 12).toString();
            final double IN_GEARBOX2 = (double) hexToInt(IN_GEARBOX) * 1.0;
            final String IN_GEARBOX_TEXT = formatter2.format(IN_GEARBOX2).replace(",", " ") + "Nm";

            sensorValue27 = "Torque In GearBox: " + IN_GEARBOX_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMxD0"))
                    updateChart((float) IN_GEARBOX2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMxD0"))
                    updateChart((float) IN_GEARBOX2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End TORQUE IN GEARBOX

        // Expected gear ratio
        if (tcmv.contains("6EE594") && tcmv.substring(tcmv.indexOf("6EE594")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE594")-2, tcmv.length());

            final String GEAR_EXPECT = tcmv.subSequence(8, 12).toString();
            // The ratio is in thousandths: 2500 gives 2.5 and prints "2.5". formatter2 keeps at
            // most two decimals, so 3456 prints "3.46".
            final double GEAR_EXPECT2 = (double) hexToInt(GEAR_EXPECT) * 0.001;
            final String GEAR_EXPECT_TEXT = formatter2.format(GEAR_EXPECT2).replace(",", " ");

            sensorValue30 = "Expected Gear Ratio: " + GEAR_EXPECT_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx94"))
                    updateChart((float) GEAR_EXPECT2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx94"))
                    updateChart((float) GEAR_EXPECT2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End GEAR EXPECTED

        // Gear according to shift solenoid
        if (tcmv.contains("6EE599") && tcmv.substring(tcmv.indexOf("6EE599")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE599")-2, tcmv.length());

            // The gear comes from the low three bits of the first data byte (mask 7). A converted
            // 255 matches the "No Value" test. Since 255 & 7 is 7, it matches none of the gear
            // tests, so the line ends in "No Value" and the chart gets 255. Codes 6 and 7 in the
            // low bits likewise leave the line as the bare label and chart the raw byte.
            final String J_GEAR_SHIFT = tcmv.subSequence(8, 10).toString();
            final String J_ACTUAL_GEAR = tcmv.subSequence(10, 12).toString();
            final int J_GEAR_SHIFT_INT = hexToInt(J_GEAR_SHIFT);
            hexToInt(J_ACTUAL_GEAR);
            double J_GEAR_SHIFT2 = (double) J_GEAR_SHIFT_INT * 1.0;

            if (showTcmX99) {
                String shiftSolenoidGearText = "Gear According Shift Solenoid: ";

                if (J_GEAR_SHIFT_INT == 255) {
                    shiftSolenoidGearText += "No Value";
                }
                if ((J_GEAR_SHIFT_INT & 7) == 0) {
                    shiftSolenoidGearText += "Reverse";
                    J_GEAR_SHIFT2 = 0.0;
                }
                if ((J_GEAR_SHIFT_INT & 7) == 1) {
                    shiftSolenoidGearText += "Gear 1";
                    J_GEAR_SHIFT2 = 1.0;
                }
                if ((J_GEAR_SHIFT_INT & 7) == 2) {
                    shiftSolenoidGearText += "Gear 2";
                    J_GEAR_SHIFT2 = 2.0;
                }
                if ((J_GEAR_SHIFT_INT & 7) == 3) {
                    shiftSolenoidGearText += "Gear 3";
                    J_GEAR_SHIFT2 = 3.0;
                }
                if ((J_GEAR_SHIFT_INT & 7) == 4) {
                    shiftSolenoidGearText += "Gear 4";
                    J_GEAR_SHIFT2 = 4.0;
                }
                if ((J_GEAR_SHIFT_INT & 7) == 5) {
                    shiftSolenoidGearText += "Gear 5";
                    J_GEAR_SHIFT2 = 5.0;
                }
                sensorValue31 = shiftSolenoidGearText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx99"))
                        updateChart((float) J_GEAR_SHIFT2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx99"))
                        updateChart((float) J_GEAR_SHIFT2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End GEAR ACCORDING SHIFT SOLENOID

        // Gear according to solenoids
        if (tcmv.contains("6EE5D5") && tcmv.substring(tcmv.indexOf("6EE5D5")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5D5")-2, tcmv.length());

            // Same layout as the shift-solenoid gear: low three bits of the first data byte. 255
            // reads "No Value" with no gear, because 255 & 7 is 7.
            final String L_DATA_VEHICLE = tcmv.subSequence(8, 10).toString();
            final String L_DATA_NO_VALUE = tcmv.subSequence(10, 12).toString();
            final int L_DATA_VEHICLE_INT = hexToInt(L_DATA_VEHICLE);
            hexToInt(L_DATA_NO_VALUE);
            // The chart value starts as the raw first byte and is replaced with the gear number
            // only when the low three bits are 0-5.
            double L_DATA_VEHICLE2 = (double) L_DATA_VEHICLE_INT * 1.0;

            if (showTcmXD5) {
                String solenoidGearText = "Gear According to Solenoids: ";

                if (L_DATA_VEHICLE_INT == 255) {
                    solenoidGearText += "No Value";
                }
                if ((L_DATA_VEHICLE_INT & 7) == 0) { // REVERSE
                    solenoidGearText += "Reverse";
                    L_DATA_VEHICLE2 = 0.0;
                }
                if ((L_DATA_VEHICLE_INT & 7) == 1) {
                    solenoidGearText += "Gear 1";
                    L_DATA_VEHICLE2 = 1.0;
                }
                if ((L_DATA_VEHICLE_INT & 7) == 2) {
                    solenoidGearText += "Gear 2";
                    L_DATA_VEHICLE2 = 2.0;
                }
                if ((L_DATA_VEHICLE_INT & 7) == 3) {
                    solenoidGearText += "Gear 3";
                    L_DATA_VEHICLE2 = 3.0;
                }
                if ((L_DATA_VEHICLE_INT & 7) == 4) {
                    solenoidGearText += "Gear 4";
                    L_DATA_VEHICLE2 = 4.0;
                }
                if ((L_DATA_VEHICLE_INT & 7) == 5) {
                    solenoidGearText += "Gear 5";
                    L_DATA_VEHICLE2 = 5.0;
                }
                sensorValue32 = solenoidGearText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMxD5"))
                        updateChart((float) L_DATA_VEHICLE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMxD5"))
                        updateChart((float) L_DATA_VEHICLE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End GEAR ACCORDING TO SOLENOIDS

        // Gear engagement
        if (tcmv.contains("6EE509") && tcmv.substring(tcmv.indexOf("6EE509")-2).length() >= 16) {
            // This block uses the same marker as the brake light block. Every block in between
            // that matched has narrowed tcmv past that response, so this block sees it again only
            // when none of them matched or the marker appears once more further on.
            tcmv = tcmv.substring(tcmv.indexOf("6EE509")-2, tcmv.length());

            final String M_DATA_VEHICLE = tcmv.subSequence(10, 12).toString();
            final String M_DATA_NO_VALUE = tcmv.subSequence(10, 12).toString();
            final int M_DATA_VEHICLE_INT = hexToInt(M_DATA_VEHICLE);
            hexToInt(M_DATA_NO_VALUE);
            double M_DATA_VEHICLE2 = (double) M_DATA_VEHICLE_INT * 1.0;

            if (showTcmX09) {
                String gearEngagementText = "Gear Engagement: ";

                if (M_DATA_VEHICLE_INT == 255) {
                    gearEngagementText += "No Value";
                }
                // Polarity is inverted here: bit 0 clear reads "Engaged" and charts 1.0, bit 0 set
                // reads "Not Engaged" and charts 0.0.
                if ((M_DATA_VEHICLE_INT & 1) == 0) {
                    gearEngagementText += "Engaged";
                    M_DATA_VEHICLE2 = 1.0;
                }
                if ((M_DATA_VEHICLE_INT & 1) == 1) {
                    gearEngagementText += "Not Engaged";
                    M_DATA_VEHICLE2 = 0.0;
                }
                sensorValue33 = gearEngagementText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx09"))
                        updateChart((float) M_DATA_VEHICLE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx09"))
                        updateChart((float) M_DATA_VEHICLE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End GEAR ENGAGEMENTS

        // Gear selector position signals
        if (tcmv.contains("6EE5A4") && tcmv.substring(tcmv.indexOf("6EE5A4")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE5A4")-2, tcmv.length());

            final String GEAR_SELECTOR_A = tcmv.subSequence(8, 10).toString();
            final String GEAR_SELECTOR_B = tcmv.subSequence(10, 12).toString();
            final int GEAR_SELECTOR_A_INT = hexToInt(GEAR_SELECTOR_A);
            final int GEAR_SELECTOR_B_INT = hexToInt(GEAR_SELECTOR_B);
            // selectorSignalValue is shared by the four signal blocks. Each enabled block sets it
            // to 0.0 or 1.0 in one of two exhaustive branches before it charts, so the raw byte
            // assigned here is never charted and no block sees another's value.
            double selectorSignalValue = (double) GEAR_SELECTOR_A_INT * 1.0;

            if (showTcmXA4a) {
                String selectorSignalAText = "Gear Selector Pos. Signal A: ";

                if (GEAR_SELECTOR_A_INT == 255) {
                    selectorSignalAText += "No Value";
                }
                // For every selector signal, a clear bit reads HIGH and charts 1.0, and a set bit
                // reads LOW and charts 0.0. Signal A is bit 3 (mask 8) of the first data byte.
                if ((GEAR_SELECTOR_A_INT & 8) == 0) {
                    selectorSignalAText += "HIGH";
                    selectorSignalValue = 1.0;
                }
                if ((GEAR_SELECTOR_A_INT & 8) == 8) {
                    selectorSignalAText += "LOW";
                    selectorSignalValue = 0.0;
                }
                sensorValue34 = selectorSignalAText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMxA4a"))
                        updateChart((float) selectorSignalValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMxA4a"))
                        updateChart((float) selectorSignalValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmXA4b) {
                String selectorSignalBText = "Gear Selector Pos. Signal B: ";

                if (GEAR_SELECTOR_A_INT == 255) {
                    selectorSignalBText += "No Value";
                }
                if ((GEAR_SELECTOR_A_INT & 4) == 0) {
                    selectorSignalBText += "HIGH";
                    selectorSignalValue = 1.0;
                }
                if ((GEAR_SELECTOR_A_INT & 4) == 4) {
                    selectorSignalBText += "LOW";
                    selectorSignalValue = 0.0;
                }
                sensorValue35 = selectorSignalBText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMxA4b"))
                        updateChart((float) selectorSignalValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMxA4b"))
                        updateChart((float) selectorSignalValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmXA4c) {
                String selectorSignalCText = "Gear Selector Pos. Signal C: ";

                if (GEAR_SELECTOR_B_INT == 255) {
                    selectorSignalCText += "No Value";
                }
                // Signal C is bit 1 (mask 2) of the second data byte.
                if ((GEAR_SELECTOR_B_INT & 2) == 0) {
                    selectorSignalCText += "HIGH";
                    selectorSignalValue = 1.0;
                }
                if ((GEAR_SELECTOR_B_INT & 2) == 2) {
                    selectorSignalCText += "LOW";
                    selectorSignalValue = 0.0;
                }
                sensorValue36 = selectorSignalCText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMxA4c"))
                        updateChart((float) selectorSignalValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMxA4c"))
                        updateChart((float) selectorSignalValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmXA4d) {
                String selectorSignalPaText = "Gear Selector Pos. Signal PA: ";

                if (GEAR_SELECTOR_B_INT == 255) {
                    selectorSignalPaText += "No Value";
                }
                // Signal PA is bit 0 of the second data byte.
                if ((GEAR_SELECTOR_B_INT & 1) == 0) {
                    selectorSignalPaText += "HIGH";
                    selectorSignalValue = 1.0;
                }
                if ((GEAR_SELECTOR_B_INT & 1) == 1) {
                    selectorSignalPaText += "LOW";
                    selectorSignalValue = 0.0;
                }
                sensorValue37 = selectorSignalPaText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMxA4d"))
                        updateChart((float) selectorSignalValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMxA4d"))
                        updateChart((float) selectorSignalValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End GEAR SELECTOR POSITION SIGNALS

        // Shift solenoid data
        if (tcmv.contains("6EE590") && tcmv.substring(tcmv.indexOf("6EE590")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE590")-2, tcmv.length());

            // All three solenoid flags come from the first data byte: S1-S2 is bit 4 (mask 16), S3
            // bit 6 (mask 64) and S4-S5 bit 7 (mask 128). S_DATA_VEHICLE2 is shared, and each
            // enabled block sets it to 0.0 or 1.0 before charting. A converted 80 therefore reads
            // S1-S2 ON, S3 ON and S4-S5 OFF.
            final String S_DATA_VEHICLE = tcmv.subSequence(8, 10).toString();
            final String S_DATA_NO_VALUE = tcmv.subSequence(10, 12).toString();
            final int S_DATA_VEHICLE_INT = hexToInt(S_DATA_VEHICLE);
            hexToInt(S_DATA_NO_VALUE);
            double S_DATA_VEHICLE2 = (double) S_DATA_VEHICLE_INT * 1.0;

            if (showTcmX90) {
                String solenoidDataS1S2Text = "Shift Solenoid Data S1-S2: ";

                if ((S_DATA_VEHICLE_INT & 16) == 0) {
                    solenoidDataS1S2Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 16) == 16) {
                    solenoidDataS1S2Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                sensorValue40 = solenoidDataS1S2Text;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx90"))
                        updateChart((float) S_DATA_VEHICLE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx90"))
                        updateChart((float) S_DATA_VEHICLE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX90b) {
                String solenoidDataS3Text = "Shift Solenoid Data S3: ";

                if ((S_DATA_VEHICLE_INT & 64) == 0) {
                    solenoidDataS3Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 64) == 64) {
                    solenoidDataS3Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                sensorValue41 = solenoidDataS3Text;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx90b"))
                        updateChart((float) S_DATA_VEHICLE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx90b"))
                        updateChart((float) S_DATA_VEHICLE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX90c) {
                String solenoidDataS4S5Text = "Shift Solenoid Data S4-S5: ";

                if ((S_DATA_VEHICLE_INT & 128) == 0) {
                    solenoidDataS4S5Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 128) == 128) {
                    solenoidDataS4S5Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                sensorValue42 = solenoidDataS4S5Text;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx90c"))
                        updateChart((float) S_DATA_VEHICLE2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx90c"))
                        updateChart((float) S_DATA_VEHICLE2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End SHIFT SOLENOID DATA

        // Shift solenoid S1 command/status
        if (tcmv.contains("6EE506") && tcmv.substring(tcmv.indexOf("6EE506")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE506")-2, tcmv.length());

            // The first data byte is the command and the second the status. Only bit 0 of each
            // decides the text. The command chart always gets 0.0 or 1.0, while the status chart
            // gets the whole status byte.
            final String SHIFT_SOLENOIDS_CONTROL = tcmv.subSequence(8, 10).toString();
            final String SHIFT_SOLENOIDS_STATUS = tcmv.subSequence(10, 12).toString();
            final int SHIFT_SOLENOIDS_CONTROL_INT = hexToInt(SHIFT_SOLENOIDS_CONTROL);
            final int SHIFT_SOLENOIDS_STATUS_INT = hexToInt(SHIFT_SOLENOIDS_STATUS);
            double SHIFT_SOLENOIDS_CONTROL2 = (double) SHIFT_SOLENOIDS_CONTROL_INT * 1.0;
            final double SHIFT_SOLENOIDS_STATUS2 = (double) SHIFT_SOLENOIDS_STATUS_INT * 1.0;

            if (showTcmX06) {
                String solenoidS1CommandText = "Shift Solenoid S1 Command: ";
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 0) {
                    solenoidS1CommandText += "OFF";
                    SHIFT_SOLENOIDS_CONTROL2 = 0.0;
                }
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 1) {
                    solenoidS1CommandText += "ON";
                    SHIFT_SOLENOIDS_CONTROL2 = 1.0;
                }
                sensorValue43 = solenoidS1CommandText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx06"))
                        updateChart((float) SHIFT_SOLENOIDS_CONTROL2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx06"))
                        updateChart((float) SHIFT_SOLENOIDS_CONTROL2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX06b) {
                String solenoidS1StatusText = "Shift Solenoid S1 Status: ";
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 0) {
                    solenoidS1StatusText += "OFF";
                }
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 1) {
                    solenoidS1StatusText += "ON";
                }
                sensorValue44 = solenoidS1StatusText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx06b"))
                        updateChart((float) SHIFT_SOLENOIDS_STATUS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx06b"))
                        updateChart((float) SHIFT_SOLENOIDS_STATUS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End SHIFT SOLENOID S1 CONTROL/STATUS

        // Shift solenoid S2 command/status
        if (tcmv.contains("6EE507") && tcmv.substring(tcmv.indexOf("6EE507")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE507")-2, tcmv.length());

            // Same layout as the S1 block: first data byte is the command, second the status, and
            // bit 0 of each decides ON/OFF.
            final String SHIFT_SOLENOIDS_CONTROL = tcmv.subSequence(8, 10).toString();
            final String SHIFT_SOLENOIDS_STATUS = tcmv.subSequence(10, 12).toString();
            final int SHIFT_SOLENOIDS_CONTROL_INT = hexToInt(SHIFT_SOLENOIDS_CONTROL);
            final int SHIFT_SOLENOIDS_STATUS_INT = hexToInt(SHIFT_SOLENOIDS_STATUS);
            double SHIFT_SOLENOIDS_CONTROL2 = (double) SHIFT_SOLENOIDS_CONTROL_INT * 1.0;
            final double SHIFT_SOLENOIDS_STATUS2 = (double) SHIFT_SOLENOIDS_STATUS_INT * 1.0;

            if (showTcmX06c) {
                String solenoidS2CommandText = "Shift Solenoid S2 Command: ";
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 0) {
                    solenoidS2CommandText += "OFF";
                    SHIFT_SOLENOIDS_CONTROL2 = 0.0;
                }
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 1) {
                    solenoidS2CommandText += "ON";
                    SHIFT_SOLENOIDS_CONTROL2 = 1.0;
                }
                sensorValue45 = solenoidS2CommandText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx06c"))
                        updateChart((float) SHIFT_SOLENOIDS_CONTROL2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx06c"))
                        updateChart((float) SHIFT_SOLENOIDS_CONTROL2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX06d) {
                String solenoidS2StatusText = "Shift Solenoid S2 Status: ";
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 0) {
                    solenoidS2StatusText += "OFF";
                }
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 1) {
                    solenoidS2StatusText += "ON";
                }
                sensorValue46 = solenoidS2StatusText;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx06d"))
                        updateChart((float) SHIFT_SOLENOIDS_STATUS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx06d"))
                        updateChart((float) SHIFT_SOLENOIDS_STATUS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End SHIFT SOLENOID S2 CONTROL/STATUS

        // Solenoid current S1-S2
        if (tcmv.contains("6EE591") && tcmv.substring(tcmv.indexOf("6EE591")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE591")-2, tcmv.length());

            // The S1-S2 solenoid current is the first 16-bit field in mA at one unit per step: 850
            // reads "850mA".
            final String S1_S2_CURRENT = tcmv.subSequence(8, 12).toString();
            final double S1_S2_CURRENT2 = (double) hexToInt(S1_S2_CURRENT) * 1.0;
            final String S1_S2_CURRENT_TEXT = formatter2.format(S1_S2_CURRENT2).replace(",", " ") + "mA";

            sensorValue47 = "Solenoid Current S1-S2: " + S1_S2_CURRENT_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx91"))
                    updateChart((float) S1_S2_CURRENT2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx91"))
                    updateChart((float) S1_S2_CURRENT2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End SHIFT S1-S2 CURRENT

        // STH solenoid current and status
        if (tcmv.contains("6EE50D") && tcmv.substring(tcmv.indexOf("6EE50D")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE50D")-2, tcmv.length());

            final String STH_REQUESTED_CURRENT = tcmv.subSequence(8, 12).toString();
            final String STH_ACTUAL_STATUS = tcmv.subSequence(12, 14).toString();
            // The requested STH current is the first 16-bit field in thousandths of an ampere:
            // 1500 gives 1.5 and "1.5A". The status is the third data byte, and its chart gets
            // that byte unscaled.
            final double STH_REQUESTED_CURRENT2 = (double) hexToInt(STH_REQUESTED_CURRENT) * 0.001;
            final double STH_ACTUAL_STATUS2 = (double) hexToInt(STH_ACTUAL_STATUS) * 1.0;

            if (showTcmX0D) {
                final String STH_REQUESTED_CURRENT_TEXT = formatter2.format(STH_REQUESTED_CURRENT2).replace(",", " ") + "A";
                sensorValue48 = "Solenoid Current STH: " + STH_REQUESTED_CURRENT_TEXT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx0D"))
                        updateChart((float) STH_REQUESTED_CURRENT2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx0D"))
                        updateChart((float) STH_REQUESTED_CURRENT2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
            if (showTcmX0Db) {
                final String STH_ACTUAL_STATUS_TEXT = formatter2.format(STH_ACTUAL_STATUS2).replace(",", " ") + "%";
                sensorValue49 = "Solenoid Status STH: " + STH_ACTUAL_STATUS_TEXT;

                // If charting is enabled, charts the data to the correct graph
                if (forwardEnabled) {
                    String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                    String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                    if (graph1PID.equals("TCMx0Db"))
                        updateChart((float) STH_ACTUAL_STATUS2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                    if (graph2PID.equals("TCMx0Db"))
                        updateChart((float) STH_ACTUAL_STATUS2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
                }
            }
        }
        // End SOLENOID CURRENT STH

        // Solenoid SL current
        if (tcmv.contains("6EE59E") && tcmv.substring(tcmv.indexOf("6EE59E")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE59E")-2, tcmv.length());

            // The SL current is the first 16-bit field in mA at one unit per step, grouped like
            // the other values: 1200 reads "1 200mA".
            final String Sl_CURRENT_RAW = tcmv.subSequence(8, 12).toString();
            final double SL_CURRENT = (double) hexToInt(Sl_CURRENT_RAW) * 1.0;
            final String SL_CURRENT_TEXT = formatter2.format(SL_CURRENT).replace(",", " ") + "mA";

            sensorValue50 = "Solenoid Current SL: " + SL_CURRENT_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx9E"))
                    updateChart((float) SL_CURRENT, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx9E"))
                    updateChart((float) SL_CURRENT, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End SOLENOID SL CURRENT

        // Solenoid SL control
        if (tcmv.contains("6EE532") && tcmv.substring(tcmv.indexOf("6EE532")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE532")-2, tcmv.length());

            // The whole first 16-bit field is read, but only its bit 0 decides the text and chart.
            final String SL_CONTROL = tcmv.subSequence(8, 12).toString();
            final int SL_CONTROL_INT = hexToInt(SL_CONTROL);
            double SL_CONTROL2 = (double) SL_CONTROL_INT * 1.0;

            // Bit 0 clear means the control is ON
            String slControlText = "SL Control: ";
            if ((SL_CONTROL_INT & 1) == 0) {
                slControlText += "ON";
                SL_CONTROL2 = 1.0;
            }
            if ((SL_CONTROL_INT & 1) == 1) {
                slControlText += "OFF";
                SL_CONTROL2 = 0.0;
            }
            sensorValue51 = slControlText;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx32"))
                    updateChart((float) SL_CONTROL2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx32"))
                    updateChart((float) SL_CONTROL2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End SOLENOID SL CONTROL

        // Lockup solenoid SL activation
        if (tcmv.contains("6EE508") && tcmv.substring(tcmv.indexOf("6EE508")-2).length() >= 16) {
            tcmv = tcmv.substring(tcmv.indexOf("6EE508")-2, tcmv.length());

            // Lockup activation is the first 16-bit field in percent at one unit per step.
            final String LOCKUP_ACTIVATION = tcmv.subSequence(8, 12).toString();
            final double LOCKUP_ACTIVATION2 = (double) hexToInt(LOCKUP_ACTIVATION) * 1.0;
            final String LOCKUP_ACTIVATION_TEXT = formatter2.format(LOCKUP_ACTIVATION2).replace(",", " ") + "%";

            sensorValue52 = "Lockup Solenoid SL Activation: " + LOCKUP_ACTIVATION_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMx08"))
                    updateChart((float) LOCKUP_ACTIVATION2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMx08"))
                    updateChart((float) LOCKUP_ACTIVATION2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End LOCKUP SOLENOID SL ACTIVATION

        // Successfully performed tests
        if (tcmv.contains("6EE5C0") && tcmv.substring(tcmv.indexOf("6EE5C0")-2).length() >= 16) {
            // Reads the second data byte. Unlike the blocks above, this one does not narrow tcmv,
            // and no block follows that would search it.
            final String TEST_COMPLETED_RAW = tcmv.substring(tcmv.indexOf("6EE5C0")-2, tcmv.length()).subSequence(10, 12).toString();
            final double TEST_COMPLETED2 = (double) hexToInt(TEST_COMPLETED_RAW) * 1.0;
            final String TEST_COMPLETED_TEXT = formatter2.format(TEST_COMPLETED2).replace(",", " ") + "%";

            sensorValue53 = "Successfully performed tests: " + TEST_COMPLETED_TEXT;

            // If charting is enabled, charts the data to the correct graph
            if (forwardEnabled) {
                String graph1PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String graph2PID = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (graph1PID.equals("TCMxC0"))
                    updateChart((float) TEST_COMPLETED2, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (graph2PID.equals("TCMxC0"))
                    updateChart((float) TEST_COMPLETED2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }
        }
        // End TEST COMPLETED
    }
    public int currentPage;

    // --- Display switches for each decoded signal ---
    public boolean alarmHornEnabled, anyDoorSwitchEnabled, driverDoorFlag, bootTailgateEnabled, bootSwitchEnabled, bootHandleEnabled, bonnetSwitchEnabled, centralLockMotorsEnabled, centralLockedEnabled, centralUnlockedEnabled, deadlockMotorsEnabled, eccSignalEnabled, clutchPedalEnabled2, directionIndicatorsEnabled, inclinationSetEnabled, rfTunerActivateEnabled, openFuelLidSwitchEnabled, keyInIgnitionEnabled, ignitionOnEnabled, speedDetectionEnabled, glassBreakDetectionEnabled, sirenStatusEnabled, inclinationDetectionEnabled, glassWireSignalEnabled, fuelLidEnabled, sirenOnEnabled, ledStatusEnabled, starterRelayEnabled, rfSignalDetectionEnabled, remoteCodeAcceptedEnabled, immobilizerSignalEnabled, interiorLightEnabled, massMovementEnabled;

    public boolean loggingEnabled, chartDataEnabled, simulationMode, utcTimeEnabled, sdSaveEnabled, csv1Enabled, csv2Enabled, group2Mode, group3Mode, ecuStatusEnabled;

    // Decode the status bytes of 132DE570 and 132DE571 frames
    public final void decodeFrame5(String rawFrame) {
// The 132DE570 and 132DE571 checks are independent, so one call can decode both blocks. Each
// decoded bit writes its sensorValue string only when its display switch is on. With the switch
// off, the previous string stays as it was, and the bit is not charted even if its PID is
// selected.
DecimalFormatSymbols symbols = new DecimalFormatSymbols();
symbols.setDecimalSeparator('.');
symbols.setGroupingSeparator(',');
DecimalFormat myFormatterTwo2 = new DecimalFormat("#,###.##", symbols);
DecimalFormat myFormatterTwo = new DecimalFormat("#0.00");
// Working copy. Each branch reassigns it so that it begins two characters before that branch's id.
String frame = rawFrame;
            // indexOf returns the earliest match, so only the first 132DE570 block in the string
            // is decoded.
            if (frame.contains("132DE570")){
// The slice starts two characters before the id, so the id must sit at index 2 or later; a
// negative start makes substring throw. Fourteen characters from that start cover the
// two-character prefix, the eight-character id and the first two data bytes.
if (frame.substring(frame.indexOf("132DE570")-2).length() >= 14){

// After this slice the offsets are fixed: 0-1 prefix, 2-9 id, 10-11 byte b, 12-13 b1, 14-15 b2,
// 16-17 b3. For example, an id found at index 6 gives a slice starting at index 4.
frame = frame.substring(frame.indexOf("132DE570")-2, frame.length());
String param = null;
                param = frame.subSequence(10, 12).toString();
                String param1 = frame.subSequence(12, 14).toString();
String result = "";
String result1 = "";
// result strings hold the label shown for the bit just decoded, and val, val1 and val2 hold the
// matching 0 or 1 point for the chart.
int val = 0;
int val1 = 0;
String param2 = frame.subSequence(14, 16).toString();
String result2 = "";
int val2 = 0;
String param3 = frame.subSequence(16, 18).toString();
String result3 = "";
int b = 0; int b1 = 0; int b2 = 0; int b3 = 0;
// Each two-character slice goes through hexToInt. Only the low eight bits of each result are
// tested below, one mask per signal, from 0x01 up to 0x80.
b = hexToInt(param); b1 = hexToInt(param1);
b2 = hexToInt(param2); b3 = hexToInt(param3);

                // A masked value is either 0 or the mask itself, so exactly one of each pair of
                // branches runs and result and val are always overwritten. For example, with b =
                // 0xA5 (1010 0101): 0x01 is set (HIGH), 0x02 is clear (LOW), 0x04 is set (FALSE,
                // inverted), 0x08 and 0x10 are clear (LOW), 0x20 is set (HIGH), 0x40 is clear
                // (LOW) and 0x80 is set (HIGH).
                int bs = (int) (b  & 0x01);
                // val needs no reset on this branch because it is still 0 from its declaration.
                // Every later LOW branch sets it explicitly.
                if (bs == 0x00) {
                    result = "LOW";
                }

                if (bs == 0x01) {
                    result = "HIGH";
val = 1;
                }
                    // Charting sits inside the display switch, so the switch must be on for this
                    // bit to reach the chart.
                    if (doorLockDriverFlag){
                sensorValue1 = "Door Key Lock SW, Driver, Lock: " + result;
if (forwardEnabled){
        // Needs pidIndexes to have two entries that parse as integers and are valid rows of
        // pidTable; otherwise valueOf or get throws. If both slots select the same key, both slots
        // receive the same point.
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        // Keys are compared with equals, so case and spelling must match the pidTable entry
        // exactly.
        if (pid1.equals("VGADDSWLOCK")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADDSWLOCK")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x02);
                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }
                if (bs == 0x02) {
                    result = "HIGH";
val = 1;
                }

                if (doorUnlockDriverFlag){
                    sensorValue2 = "Door Key Lock SW, Driver, Unlock: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADDSWOPEN")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADDSWOPEN")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Polarity is inverted for this bit: a clear bit reads TRUE and charts 1, and a
                // set bit reads FALSE and charts 0.
                bs = (int) (b  & 0x04);

                if (bs == 0x00) {
                    result = "TRUE";
val = 1;
                }
                if (bs == 0x04) {
                    result = "FALSE";
val = 0;
                }
                    if (doorUnlockPassengerFlag){
                sensorValue3 = "Door Key Lock SW, Passenger, Unlock: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADPUNL")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADPUNL")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x08);

                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }

                if (bs == 0x08) {
                    result = "HIGH";
val = 1;
                }
                if (bootKeyUnlockEnabled){
                sensorValue4 = "Boot/Tailgate, Key Lock SW, Unlock: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABOOTKEYLU")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABOOTKEYLU")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x10);

                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }

                bs = (int) (b  & 0x10);

                if (bs == 0x10) {
                    result = "HIGH";
val = 1;
                }
                    if (bootInteriorLockFlag){
                sensorValue5 = "Boot/Tailgate, Interior Lock SW: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABOOTINTERSW")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABOOTINTERSW")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x20);

                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }

                bs = (int) (b  & 0x20);

                if (bs == 0x20) {
                    result = "HIGH";
val = 1;
                }
                    if (showVgaOpenFuelI){
                sensorValue6 = "Interior, Open fuel lid SW: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAOPENFUELI")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAOPENFUELI")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x40);

                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }

                bs = (int) (b  & 0x40);

                if (bs == 0x40) {
                    result = "HIGH";
val = 1;
                }
                    if (bootHandleEnabled){
                sensorValue7 = "Boot/Tailgate, SW External handle: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABOOTOPENHANDLE")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABOOTOPENHANDLE")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

bs = (int) (b  & 0x80);

                if (bs == 0x00) {
                    result = "LOW";
val = 0;
                }

                bs = (int) (b  & 0x80);

                if (bs == 0x80) {
                    result = "HIGH";
val = 1;
                }
                if (centralLockedEnabled){
                sensorValue8 = "Central Locking SW, Locked: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGACENTRALOCK1")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGACENTRALOCK1")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}




                // The second byte b1 starts here. Its labels and points go into result1 and val1,
                // and masks again run from 0x01 to 0x80.
                bs = (int) (b1  & 0x01);


                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }
                if (bs == 0x01) {
                    result1 = "HIGH";
val1 = 1;
                }
                if (centralUnlockedEnabled){
                sensorValue9 = "Central Locking SW, Unlocked: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGACENTRALOCK2")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGACENTRALOCK2")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1  & 0x02);


                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }

                bs = (int) (b1  & 0x02);

                if (bs == 0x02) {
                    result1 = "HIGH";
val1 = 1;
                }
                if (driverDoorFlag){
                sensorValue10 = "Door Switch, Driver: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADSWD")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADSWD")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1  & 0x04);

                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }

                bs = (int) (b1  & 0x04);

                if (bs == 0x04) {
                    result1 = "HIGH";
val1 = 1;
                }
                if (anyDoorSwitchEnabled){
                sensorValue11 = "Door Switch, Any Other: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADSWANY")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADSWANY")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1  & 0x08);

                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }

                bs = (int) (b1  & 0x08);

                if (bs == 0x08) {
                    result1 = "HIGH";
val1 = 1;
                }
                if (bootSwitchEnabled){
                sensorValue12 = "Boot/Tailgate Switch: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABOOTSW00")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABOOTSW00")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1  & 0x10);

                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }

                bs = (int) (b1  & 0x10);

                if (bs == 0x10) {
                    result1 = "HIGH";
val1 = 1;
                }
                if (bonnetSwitchEnabled){
                sensorValue13 = "Bonnet Switch: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABONNETSW")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABONNETSW")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1  & 0x20);

                if (bs == 0x00) {
                    result1 = "LOW";
val1 = 0;
                }

                bs = (int) (b1  & 0x20);

                if (bs == 0x20) {
                    result1 = "HIGH";
val1 = 1;
                }
              if (showVgaIgnKey){
                sensorValue14 = "Key in Ignition: " + result1;
if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAIGNKEY")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAIGNKEY")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // This bit uses OFF/ON labels instead of LOW/HIGH, but the chart point still
                // follows the bit: set gives 1.
                bs = (int) (b1  & 0x40);

                if (bs == 0x00) {
                    result1 = "OFF";
val1 = 0;
                }

                bs = (int) (b1  & 0x40);

                if (bs == 0x40) {
                    result1 = "ON";
val1 = 1;
                }
               if (showVgaIgn){
                sensorValue15 = "Ignition On: " + result1;
if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAIGN")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAIGN")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}


                // Inverted: a clear 0x80 reads TRUE and charts 1.
                bs = (int) (b1  & 0x80);

                if (bs == 0x00) {
                    result1 = "TRUE";
val1 = 1;
                }

                bs = (int) (b1  & 0x80);

                if (bs == 0x80) {
                    result1 = "FALSE";
val1 = 0;
                }

               if (showVgaSpeedDet){
                sensorValue16 = "Speed Detection: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGASPEEDET")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGASPEEDET")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // The third byte b2 starts here. Bit 0x01 is inverted: clear reads TRUE and charts
                // 1.
                bs = (int) (b2  & 0x01);

                if (bs == 0x00) {
                    result2 = "TRUE";
val2 = 1;
                }

                bs = (int) (b2  & 0x01);

                if (bs == 0x01) {
                    result2 = "FALSE";
val2 = 0;
                }

                // auxSignal2Enabled is the display switch for the ultrasonic reading. Its PID key
                // is VGASONICDET.
                if (auxSignal2Enabled){
                sensorValue17 = "Ultrasonic Sensor Detection: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGASONICDET")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGASONICDET")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}



                // Unlike bits 0x01 and 0x04 of b2, this bit is not inverted: set reads TRUE and
                // charts 1.
                bs = (int) (b2  & 0x02);

                if (bs == 0x00) {
                    result2 = "FALSE";
val2 = 0;
                }

                    if (bs == 0x02) {
                    result2 = "TRUE";
val2 = 1;
                }

                if (showVgaGlassBreakDet11){
                sensorValue18 = "Glass Break Sensor Detection: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAGLASSBREAKDET11")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAGLASSBREAKDET11")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Inverted: clear reads TRUE and charts 1.
                bs = (int) (b2  & 0x04);

                if (bs == 0x00) {
                    result2 = "TRUE";
val2 = 1;
                }

                bs = (int) (b2  & 0x04);

                if (bs == 0x04) {
                    result2 = "FALSE";
val2 = 0;
                }

                if (showVgaSirenOn){
                sensorValue19 = "Siren Status: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGASIRENON")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGASIRENON")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b2  & 0x08);

                if (bs == 0x00) {
                    result2 = "LOW";
val2 = 0;
                }

                bs = (int) (b2  & 0x08);

                if (bs == 0x08) {
                    result2 = "HIGH";
val2 = 1;
                }
                if (showVgaIndDet){
                sensorValue20 = "Inclination Sensor Detection: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAINDDET")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAINDDET")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Inverted: clear reads OK and charts 1, and set reads NOT OKAY and charts 0.
                bs = (int) (b2  & 0x10);

                if (bs == 0x00) {
                    result2 = "OK";
val2 = 1;
                }

                bs = (int) (b2  & 0x10);

                if (bs == 0x10) {
                    result2 = "NOT OKAY";
val2 = 0;
                }

                if (showVgaGlassWire){
                sensorValue21 = "Glass Wire Signal: " + result2;
if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAGLASSWIRE")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAGLASSWIRE")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Bits 0x20, 0x40 and 0x80 of b2 all read YES and chart 1 when the bit is clear.
                bs = (int) (b2  & 0x20);

                if (bs == 0x00) {
                    result2 = "YES";
val2 = 1;
                }

                bs = (int) (b2  & 0x20);

                if (bs == 0x20) {
                    result2 = "NO";
val2 = 0;
                }
                if (airbagEnabled){
                sensorValue22 = "Airbag Activated: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAAIRBAG")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAAIRBAG")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b2  & 0x40);

                if (bs == 0x00) {
                    result2 = "YES";
val2 = 1;
                }

                bs = (int) (b2  & 0x40);

                if (bs == 0x40) {
                    result2 = "NO";
val2 = 0;
                }
               if (showVgaRfDet){
                sensorValue23 = "R/F Signal Detection: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGARFDET")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGARFDET")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}




                bs = (int) (b2  & 0x80);

                if (bs == 0x00) {
                    result2 = "YES";
val2 = 1;
                }

                bs = (int) (b2  & 0x80);

                if (bs == 0x80) {
                    result2 = "NO";
val2 = 0;
                }

                if (showVgaRemoteId){
                sensorValue24 = "Remote Code Accepted: " + result2;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAREMOTEID")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAREMOTEID")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}


                // The fourth byte b3 writes its labels to result3 but charts through val2. Both
                // branches of every b3 bit set val2, so no value from b2 carries over.
                bs = (int) (b3  & 0x01);

                if (bs == 0x00) {
                    result3 = "OFF";
val2 = 0;
                }

                if (bs == 0x01) {
                    result3 = "ON";
val2 = 1;
                }

                if (eccSignalEnabled){
                sensorValue25 = "Signal from ECC: " + result3;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAECCUNIT")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAECCUNIT")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Set reads OKAY and charts 1; clear reads NOT OKAY and charts 0.
                bs = (int) (b3  & 0x02);

                if (bs == 0x00) {
                    result3 = "NOT OKAY";
val2 = 0;
                }


                if (bs == 0x02) {
                    result3 = "OKAY";
val2 = 1;
                }



                if (showVgaImmoSig){
                sensorValue26 = "Immobilizer Signal: " + result3;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAIMMOSIG")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAIMMOSIG")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b3  & 0x04);

                if (bs == 0x00) {
                    result3 = "Unlit";
val2 = 0;
                }

                if (bs == 0x04) {
                    result3 = "Lit";
val2 = 1;
                }
                if (showVgaInteriorLight){
                sensorValue27 = "Interior Light: " + result3;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAINTERIORLIGHT")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAINTERIORLIGHT")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Inverted: clear reads DETECTION and charts 1.
                bs = (int) (b3  & 0x08);

                if (bs == 0x00) {
                    result3 = "DETECTION";
val2 = 1;
                }

                if (bs == 0x08) {
                    result3 = "NO DETECTION";
val2 = 0;
                }

                if (showVgaMassDet){
                sensorValue28 = "Mass movement Sensor Status: " + result3;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAMASSDET")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAMASSDET")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Set reads Pedal Pressed and charts 1.
                bs = (int) (b3  & 0x10);

                if (bs == 0x00) {
                    result3 = "Pedal Up";
val2 = 0;
                }

                if (bs == 0x10) {
                    result3 = "Pedal Pressed";
val2 = 1;
                }
                if (clutchPedalEnabled2){
                sensorValue29 = "Clutch Pedal Position: " + result3;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGACLUTCHDET")) {
updateChart((float) val2, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGACLUTCHDET")) {
updateChart((float) val2, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

}}

                        // frame was already narrowed by the 132DE570 branch when that id was
                        // present. A 132DE571 id that appears before the 570 id in rawFrame is
                        // therefore no longer found.
                        if (frame.contains("132DE571")){

// Same rule as above: the id must sit at index 2 or later. Only two data bytes are read here, so
// 14 characters are exactly enough: prefix, id, b at 10-11 and b1 at 12-13.
if (frame.substring(frame.indexOf("132DE571")-2).length() >= 14){
frame = frame.substring(frame.indexOf("132DE571")-2, frame.length());
                String param = frame.subSequence(10, 12).toString();
                String param1= frame.subSequence(12, 14).toString();
int b = 0; int b1 = 0;
b = hexToInt(param); b1 = hexToInt(param1);
int bs = (int) (b & 0x01);
String result = "";
int val = 0;
String result1 = "";
int val1 = 0;

                // val is already 0 from its declaration; it is set again here to match the other
                // branches.
                if (bs == 0x00) {
                    result = "UNLOCK";
val = 0;
                }

               // Set reads LOCK and charts 1.
               if (bs == 0x01) {
                    result = "LOCK";
val = 1;
                }
                if (centralLockMotorsEnabled){
                    sensorValue30 = "Central Lock Motors: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABCENTRMOT")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABCENTRMOT")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b & 0x02);

                if (bs == 0x00) {
                    result = "OPEN";
val = 0;
                }

               if (bs == 0x02) {
                    result = "DEADLOCK";
val = 1;
                }
                if (deadlockMotorsEnabled){
                    sensorValue31 = "Deadlock Motors: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADEADLOCKS")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADEADLOCKS")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}


                // Reversed meaning compared with bit 0x01: here a set bit reads UNLOCK and charts
                // 1, and a clear bit reads LOCK and charts 0.
                bs = (int) (b & 0x08);

                if (bs == 0x00) {
                    result = "LOCK";
val = 0;
                }

               if (bs == 0x08) {
                    result = "UNLOCK";
val = 1;
                }
                // acPresEnabled is the display switch for this driver's-door value. Its PID key is
                // VGADRIVERDOOR.
                if (acPresEnabled){
                    sensorValue32 = "Drivers door: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADRIVERDOOR")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADRIVERDOOR")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Bits 0x10 and 0x20 read CLOSED and chart 1 when set.
                bs = (int) (b & 0x10);

                if (bs == 0x00) {
                    result = "OPEN";
val = 0;
                }

               if (bs == 0x10) {
                    result = "CLOSED";
val = 1;
                }
                if (bootTailgateEnabled){
                    sensorValue33 = "Boot/Tailgate: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGABOOTFASFD")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGABOOTFASFD")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b & 0x20);

                if (bs == 0x00) {
                    result = "OPEN";
val = 0;
                }

               if (bs == 0x20) {
                    result = "CLOSED";
val = 1;
                }
                if (showVgaFuelLid99){
                    sensorValue34 = "Fuel lid: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAFUELLID99")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAFUELLID99")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Bits 0x40 and 0x80 are both inverted: clear reads Sound ON and charts 1.
                bs = (int) (b & 0x40);

                if (bs == 0x00) {
                    result = "Sound ON";
val = 1;
                }

               if (bs == 0x40) {
                    result = "Sound OFF";
val = 0;
                }
                if (showVgaSiren99){
                    sensorValue35 = "Siren On: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGASIREN99")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGASIREN99")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b & 0x80);

                if (bs == 0x00) {
                    result = "Sound ON";
val = 1;
                }

               if (bs == 0x80) {
                    result = "Sound OFF";
val = 0;
                }
                if (alarmHornEnabled){
                    sensorValue36 = "Alarm Horn On: " + result;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAALARMONDET")) {
updateChart((float) val, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAALARMONDET")) {
updateChart((float) val, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // The second byte of the 132DE571 block starts here. Its labels and points go into
                // result1 and val1.
                bs = (int) (b1 & 0x01);

                if (bs == 0x00) {
                    result1 = "OFF";
val1 = 0;
                }

               if (bs == 0x01) {
                    result1 = "ON";
val1 = 1;
                }
                if (showVgaLedOnOff){
                    sensorValue37 = "LED Status: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGALEDONOFF")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGALEDONOFF")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Set reads ON and charts 1, the same direction as bit 0x01.
                bs = (int) (b1 & 0x04);

                if (bs == 0x00) {
                    result1 = "OFF";
val1 = 0;
                }

               if (bs == 0x04) {
                    result1 = "ON";
val1 = 1;
                }
                if (directionIndicatorsEnabled){
                    sensorValue38 = "Direction Indicators: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGADIRECTFLASHER")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGADIRECTFLASHER")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Inverted: clear reads ON and charts 1.
                bs = (int) (b1 & 0x08);

                if (bs == 0x00) {
                    result1 = "ON";
val1 = 1;
                }

               if (bs == 0x08) {
                    result1 = "OFF";
val1 = 0;
                }
                if (showVgaStarterRelay){
                    sensorValue39 = "Starter Relay Signal: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGASTARTERRELAY")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGASTARTERRELAY")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Bits 0x10 and 0x20 have opposite polarity. A clear 0x10 reads SET and charts 1,
                // while a clear 0x20 reads UNSET and charts 0.
                bs = (int) (b1 & 0x10);

                if (bs == 0x00) {
                    result1 = "SET";
val1 = 1;
                }

               if (bs == 0x10) {
                    result1 = "UNSET";
val1 = 0;
                }
                if (alarmSetEnabled){
                    sensorValue40 = "Alarm Set: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAALARMSETSTAT")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAALARMSETSTAT")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                bs = (int) (b1 & 0x20);

                if (bs == 0x00) {
                    result1 = "UNSET";
val1 = 0;
                }

               if (bs == 0x20) {
                    result1 = "SET";
val1 = 1;
                }
                if (showVgaInclidnaSet){
                    sensorValue41 = "Inclination Sensor Set: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGAINCLIDNASET")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGAINCLIDNASET")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}

                // Inverted: clear reads ACTIVE and charts 1.
                bs = (int) (b1 & 0x40);

                if (bs == 0x00) {
                    result1 = "ACTIVE";
val1 = 1;
                }

               if (bs == 0x40) {
                    result1 = "NOT ACTIVE";
val1 = 0;
                }

                if (showVgaRfTunerAct){
                    sensorValue42 = "R/F Tuner Activate: " + result1;

if (forwardEnabled){
        String pid1 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
        String pid2 = (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
        if (pid1.equals("VGARFTUNERACT")) {
updateChart((float) val1, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
}
if (pid2.equals("VGARFTUNERACT")) {
updateChart((float) val1, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
}
}
}


}}}
    public static boolean stopRequested;
    public boolean active3;
    public boolean graphEnabled;
    public boolean recordingDone;
    public Spinner spinner;
    public String spinnerSelection;
    public Handler refreshHandler;
    /**
     * atst321 picks the ATST value below protocol 20 (0..7), and atst322 picks it from protocol 20
     * up (0..6).
     */
    public int atst321,atst322;



    /**
     * The intent is read before finish, so the new instance starts with the same intent and
     * extras.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
    /**
     * Adds one point to one of two charts. Count 1 feeds chartContainer1, scrolled by
     * chartScroll1. Count 2 feeds dataLayout, scrolled by scrollView. Any other count does
     * nothing. Each call rebuilds the GraphView from the whole list.
     */
    public void updateChart(float value,int count, String title) {
        // Eight fixed axis labels, listed from "7" down to "0".
        String[] labels=new String[] {"7", "6", "5", "4", "3","2","1","0"};
        if (count==1) {
            pollIndex++;
            chartContainer1.invalidate();
            // Width grows by 90 per point, but only for points 2 to 99. It therefore stops at the
            // start value plus 98 × 90 = 8820 and stays there while older points drop off.
            if (pollIndex > 1 && pollIndex < 100)
                chartWidth1 = chartWidth1 + 90;
            Logger.log();
            new StringBuilder().append("draw total :").append(chartWidth1).append(" data1 ").append(pollIndex);
            // From the 101st point on, the oldest value and label are removed before the new one
            // is added. Both lists then hold at most 100 entries; point 100 neither widens nor
            // trims.
            if (pollIndex > 100) {
                valueList.remove(0);
                chartLabels1.remove(0);
            }
            valueList.add(value);
            chartLabels1.add(String.valueOf(pollIndex));
            int i = 0;
            // The values and labels are copied into arrays here, outside the posted task. The
            // graph therefore draws this snapshot even if more points arrive before the task runs.
            float[] floatArray = new float[valueList.size()];
            for (Object f : valueList) {
                // Null entries are drawn as 1.0.
                floatArray[i++] = (f != null ? (Float) f : 1.0f);
            }
            ArrayList arrayList = chartLabels1;
            String[] stockArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            // t is captured now, so the posted task and the scroll below use the same width.
            int t = chartWidth1;
            // The graph is built in a task queued on the view's UI thread. Container height and
            // width are read when the task runs, and the graph gets 100 less in each direction.
            chartContainer1.post(new Runnable() {
                @Override
                public void run() {
                    GraphView line_graph = new GraphView(LiveData.this.context, chartContainer1.getHeight() - 100, chartContainer1.getWidth() - 100, floatArray, title, stockArr, labels, GraphView.LINE);
                    chartContainer1.removeAllViews();
                    chartContainer1.addView(line_graph);
                    try {
                        // The container width is set one step (90) past the running width captured
                        // in t.
                        chartContainer1.getLayoutParams().width = t + 90;
                        LiveData.this.chartContainer1.requestLayout();
                        Logger.log();
                        new StringBuilder().append("draw total :").append(t);
                    } catch (Exception ex) {
                        Logger.log();
                        new StringBuilder().append("draw class ERROR :").append(ex);
                    }
                }
            });
            try {
                chartScroll1.scrollTo(t, 0);
            }catch (Exception ex){
                Logger.log();
                new StringBuilder().append("draw class ERROR :").append(ex);
            }
        }
        // Same steps as the first chart, but with its own counter, lists and width.
        if (count==2) {
            frameCount++;
            dataLayout.invalidate();
            if (frameCount > 1 && frameCount < 100)
                chartWidth2 = chartWidth2 + 90;
            if (frameCount > 100) {
                chartValues2.remove(0);
                chartLabels2.remove(0);
            }
            chartValues2.add(value);
            chartLabels2.add(String.valueOf(frameCount));
            int i = 0;
            float[] floatArray = new float[chartValues2.size()];
            for (Object f : chartValues2) {
                floatArray[i++] = (f != null ? (Float) f : 1.0f);
            }
            ArrayList arrayList = chartLabels2;
            String[] stockArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            int t = chartWidth2;
            dataLayout.post(new Runnable() {
                @Override
                public void run() {
                    GraphView line_graph = new GraphView(LiveData.this.context, dataLayout.getHeight() - 100, dataLayout.getWidth() - 100, floatArray, title, stockArr, labels,GraphView.LINE);
                    dataLayout.removeAllViews();
                    dataLayout.addView(line_graph);
                    try {
                        dataLayout.getLayoutParams().width = t + 90;
                        LiveData.this.dataLayout.requestLayout();
                    }catch (Exception ex) {
                        Logger.log();
                        new StringBuilder().append("draw class ERROR :").append(ex);
                    }
                }
            });
            try {
                scrollView.scrollTo(t, 0);
            }catch (Exception ex){
                Logger.log();
                new StringBuilder().append("draw class ERROR :").append(ex);
            }
        }
    }

    /**
     * Rewrites timing and parameter commands in the given list according to protocolId, atst321 or
     * atst322, errorCounter and cmdIndex. The list is changed in place, so it must be mutable, and
     * the same list is returned. The ATST argument is read as hex in 4 ms units: "ATST 32" is 0x32
     * = 50, about 200 ms, and "ATST FF" is 255, about 1020 ms.
     */
    public List adjustAtst32Commands(List commands){
        if (protocolId<20) {
            // Only the first "ATST 32" entry is rewritten. Numbers are concatenated as written, so
            // "ATST " + 16 sends hex 16 (22 × 4 ms), not sixteen. Index 0 writes back the same
            // text, and an atst321 outside 0..7 leaves the entry unchanged.
            if (commands.indexOf("ATST 32") != -1) {
                if (atst321 == 0)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 32);
                if (atst321 == 1)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 16);
                if (atst321 == 2)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 12);
                if (atst321 == 3)
                    commands.set(commands.indexOf("ATST 32"), "ATST 05");
                if (atst321 == 4)
                    commands.set(commands.indexOf("ATST 32"), "ATST 01");
                if (atst321 == 5)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 45);
                if (atst321 == 6)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 96);
                if (atst321 == 7)
                    commands.set(commands.indexOf("ATST 32"), "ATST FF");
            }
            // This step applies only below protocol 20, and only when errorCounter is exactly 1 or
            // cmdIndex is exactly 2.
            if (errorCounter == 1 || cmdIndex == 2) {
                for (int i = 0; i < commands.size(); i++) {
                    // The 02 check runs before the 04 check on the same element, so one pass
                    // lowers a value by one step only: 04 becomes 02, not 01. A second call with
                    // the condition still true would take it on to 01.
                    if (commands.get(i).equals("ATPB 20 02")) {
                        commands.set(i, "ATPB 20 01");
                    }
                    if (commands.get(i).equals("ATPB 20 04")) {
                        commands.set(i, "ATPB 20 02");
                    }
                }
            }
        }
        /* ATST timing for protocols 20 and above */
        if (protocolId>=20) {
            // atst322 runs from 0 to 6. Index 5 keeps "ATST 32", and any other value leaves the
            // entry unchanged.
            if (commands.indexOf("ATST 32") != -1) {
                if (atst322 == 0)
                    commands.set(commands.indexOf("ATST 32"), "ATST 08");
                if (atst322 == 1)
                    commands.set(commands.indexOf("ATST 32"), "ATST 07");
                if (atst322 == 2)
                    commands.set(commands.indexOf("ATST 32"), "ATST 06");
                if (atst322 == 3)
                    commands.set(commands.indexOf("ATST 32"), "ATST 05");
                if (atst322 == 4)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 10);
                if (atst322 == 5)
                    commands.set(commands.indexOf("ATST 32"), "ATST 32");
                if (atst322 == 6)
                    commands.set(commands.indexOf("ATST 32"), "ATST FF");
            }
        }
        return commands;
    }

    /**
     * Only a call made while runState is 0 switches the menu item to "Stop", sets the flag and
     * starts the timer. Later calls skip this, so the timer is not started again, but they still
     * restart the command sequence below.
     */
    public void startPolling(){
        stopRequested=false;
        if (runState==0) {
            connectMenuItem.setTitle("Stop");
            enabledFlag=Boolean.TRUE;
            runState=1;
            updateTimer();
        }
        // commands refers to the same checkedKeys array, not a copy, so later changes to
        // checkedKeys show in the running sequence.
        commands=checkedKeys;
        dataMode=6;
        pidGroupCount=0;
        if (protocolId>=20)
            setCanGateKeeper(1);
        // Reset to 0 before sending, so the sequence restarts at the first command.
        commandIndex=0;
        sendNextCommand();
    }

    /**
     * Rebuilds the list lines from the sensor strings and, for protocol 6, the value views. Every
     * sensor field must be non-null, since equals is called on each one.
     */
    public void refreshDisplay(){
        int k=0;
        if (listAdapter!=null) {
            listAdapter.clear();
            logLines.clear();
        }
        // Protocol 6 adds no list lines; its values go to the text views further down.
        switch (protocolId){
            case 6: {

                break;
            }
            default:{
               // Each string other than "NODATA" is added in field order and counted in k.
               if  (!sensorValue1.equals("NODATA"))
                    logLines.add(sensorValue1);
                if  (!sensorValue1.equals("NODATA"))
                    k++;
                if  (!sensorValue2.equals("NODATA"))
                    logLines.add(sensorValue2);
                if  (!sensorValue2.equals("NODATA"))
                    k++;
                if  (!sensorValue3.equals("NODATA"))
                    logLines.add(sensorValue3);
                if  (!sensorValue3.equals("NODATA"))
                    k++;
                if  (!sensorValue4.equals("NODATA"))
                    logLines.add(sensorValue4);
                if  (!sensorValue4.equals("NODATA"))
                    k++;
                if  (!sensorValue5.equals("NODATA"))
                    logLines.add(sensorValue5);
                if  (!sensorValue5.equals("NODATA"))
                    k++;
                if  (!sensorValue6.equals("NODATA"))
                    logLines.add(sensorValue6);
                if  (!sensorValue6.equals("NODATA"))
                    k++;
                if  (!sensorValue7.equals("NODATA"))
                    logLines.add(sensorValue7);
                if  (!sensorValue7.equals("NODATA"))
                    k++;
                if  (!sensorValue8.equals("NODATA"))
                    logLines.add(sensorValue8);
                if  (!sensorValue8.equals("NODATA"))
                    k++;
                if  (!sensorValue9.equals("NODATA"))
                    logLines.add(sensorValue9);
                if  (!sensorValue9.equals("NODATA"))
                    k++;
                if  (!sensorValue10.equals("NODATA"))
                    logLines.add(sensorValue10);
                if  (!sensorValue10.equals("NODATA"))
                    k++;
                if  (!sensorValue11.equals("NODATA"))
                    logLines.add(sensorValue11);
                if  (!sensorValue11.equals("NODATA"))
                    k++;
                if  (!sensorValue12.equals("NODATA"))
                    logLines.add(sensorValue12);
                if  (!sensorValue12.equals("NODATA"))
                    k++;
                if  (!sensorValue13.equals("NODATA"))
                    logLines.add(sensorValue13);
                if  (!sensorValue13.equals("NODATA"))
                    k++;
                if  (!sensorValue14.equals("NODATA"))
                    logLines.add(sensorValue14);
                if  (!sensorValue14.equals("NODATA"))
                    k++;
                if  (!sensorValue15.equals("NODATA"))
                    logLines.add(sensorValue15);
                if  (!sensorValue15.equals("NODATA"))
                    k++;
                if  (!sensorValue16.equals("NODATA"))
                    logLines.add(sensorValue16);
                if  (!sensorValue16.equals("NODATA"))
                    k++;
                if  (!sensorValue17.equals("NODATA"))
                    logLines.add(sensorValue17);
                if  (!sensorValue17.equals("NODATA"))
                    k++;
                if  (!sensorValue18.equals("NODATA"))
                    logLines.add(sensorValue18);
                if  (!sensorValue18.equals("NODATA"))
                    k++;
                if  (!sensorValue19.equals("NODATA"))
                    logLines.add(sensorValue19);
                if  (!sensorValue19.equals("NODATA"))
                    k++;
                if  (!sensorValue20.equals("NODATA"))
                    logLines.add(sensorValue20);
                if  (!sensorValue20.equals("NODATA"))
                    k++;
                if  (!sensorValue21.equals("NODATA"))
                    logLines.add(sensorValue21);
                if  (!sensorValue21.equals("NODATA"))
                    k++;
                if  (!sensorValue22.equals("NODATA"))
                    logLines.add(sensorValue22);
                if  (!sensorValue22.equals("NODATA"))
                    k++;
                if  (!sensorValue23.equals("NODATA"))
                    logLines.add(sensorValue23);
                if  (!sensorValue23.equals("NODATA"))
                    k++;
                if  (!sensorValue24.equals("NODATA"))
                    logLines.add(sensorValue24);
                if  (!sensorValue24.equals("NODATA"))
                    k++;
                if  (!sensorValue25.equals("NODATA"))
                    logLines.add(sensorValue25);
                if  (!sensorValue25.equals("NODATA"))
                    k++;
                if  (!sensorValue26.equals("NODATA"))
                    logLines.add(sensorValue26);
                if  (!sensorValue26.equals("NODATA"))
                    k++;
                if  (!sensorValue27.equals("NODATA"))
                    logLines.add(sensorValue27);
                if  (!sensorValue27.equals("NODATA"))
                    k++;
                if  (!sensorValue28.equals("NODATA"))
                    logLines.add(sensorValue28);
                if  (!sensorValue28.equals("NODATA"))
                    k++;
                if  (!sensorValue29.equals("NODATA"))
                    logLines.add(sensorValue29);
                if  (!sensorValue29.equals("NODATA"))
                    k++;
                if  (!sensorValue30.equals("NODATA"))
                    logLines.add(sensorValue30);
                if  (!sensorValue30.equals("NODATA"))
                    k++;
                if  (!sensorValue31.equals("NODATA"))
                    logLines.add(sensorValue31);
                if  (!sensorValue31.equals("NODATA"))
                    k++;
                if  (!sensorValue32.equals("NODATA"))
                    logLines.add(sensorValue32);
                if  (!sensorValue32.equals("NODATA"))
                    k++;
                if  (!sensorValue33.equals("NODATA"))
                    logLines.add(sensorValue33);
                if  (!sensorValue33.equals("NODATA"))
                    k++;
                if  (!sensorValue34.equals("NODATA"))
                    logLines.add(sensorValue34);
                if  (!sensorValue34.equals("NODATA"))
                    k++;
                if  (!sensorValue35.equals("NODATA"))
                    logLines.add(sensorValue35);
                if  (!sensorValue35.equals("NODATA"))
                    k++;
                if  (!sensorValue36.equals("NODATA"))
                    logLines.add(sensorValue36);
                if  (!sensorValue36.equals("NODATA"))
                    k++;
                if  (!sensorValue37.equals("NODATA"))
                    logLines.add(sensorValue37);
                if  (!sensorValue37.equals("NODATA"))
                    k++;
                if  (!sensorValue38.equals("NODATA"))
                    logLines.add(sensorValue38);
                if  (!sensorValue38.equals("NODATA"))
                    k++;
                if  (!sensorValue39.equals("NODATA"))
                    logLines.add(sensorValue39);
                if  (!sensorValue39.equals("NODATA"))
                    k++;
                if  (!sensorValue40.equals("NODATA"))
                    logLines.add(sensorValue40);
                if  (!sensorValue40.equals("NODATA"))
                    k++;
                if  (!sensorValue41.equals("NODATA"))
                    logLines.add(sensorValue41);
                if  (!sensorValue41.equals("NODATA"))
                    k++;
                if  (!sensorValue42.equals("NODATA"))
                    logLines.add(sensorValue42);
                if  (!sensorValue42.equals("NODATA"))
                    k++;
                if  (!sensorValue43.equals("NODATA"))
                    logLines.add(sensorValue43);
                if  (!sensorValue43.equals("NODATA"))
                    k++;
                if  (!sensorValue44.equals("NODATA"))
                    logLines.add(sensorValue44);
                if  (!sensorValue44.equals("NODATA"))
                    k++;
                if  (!sensorValue45.equals("NODATA"))
                    logLines.add(sensorValue45);
                if  (!sensorValue45.equals("NODATA"))
                    k++;
                if  (!sensorValue46.equals("NODATA"))
                    logLines.add(sensorValue46);
                if  (!sensorValue46.equals("NODATA"))
                    k++;
                if  (!sensorValue47.equals("NODATA"))
                    logLines.add(sensorValue47);
                if  (!sensorValue47.equals("NODATA"))
                    k++;
                if  (!sensorValue48.equals("NODATA"))
                    logLines.add(sensorValue48);
                if  (!sensorValue48.equals("NODATA"))
                    k++;
                if  (!sensorValue49.equals("NODATA"))
                    logLines.add(sensorValue49);
                if  (!sensorValue49.equals("NODATA"))
                    k++;
                if  (!sensorValue50.equals("NODATA"))
                    logLines.add(sensorValue50);
                if  (!sensorValue50.equals("NODATA"))
                    k++;
                if  (!sensorValue51.equals("NODATA"))
                    logLines.add(sensorValue51);
                if  (!sensorValue51.equals("NODATA"))
                    k++;
                if  (!sensorValue52.equals("NODATA"))
                    logLines.add(sensorValue52);
                if  (!sensorValue52.equals("NODATA"))
                    k++;
                if  (!sensorValue53.equals("NODATA"))
                    logLines.add(sensorValue53);
                if  (!sensorValue53.equals("NODATA"))
                    k++;
                if  (!sensorValue54.equals("NODATA"))
                    logLines.add(sensorValue54);
                if  (!sensorValue54.equals("NODATA"))
                    k++;
                if  (!sensorValue55.equals("NODATA"))
                    logLines.add(sensorValue55);
                if  (!sensorValue55.equals("NODATA"))
                    k++;
                if  (!sensorValue56.equals("NODATA"))
                    logLines.add(sensorValue56);
                if  (!sensorValue56.equals("NODATA"))
                    k++;
                if  (!sensorValue57.equals("NODATA"))
                    logLines.add(sensorValue57);
                if  (!sensorValue57.equals("NODATA"))
                    k++;
                if  (!sensorValue58.equals("NODATA"))
                    logLines.add(sensorValue58);
                if  (!sensorValue58.equals("NODATA"))
                    k++;
                if  (!sensorValue59.equals("NODATA"))
                    logLines.add(sensorValue59);
                if  (!sensorValue59.equals("NODATA"))
                    k++;
                if  (!sensorValue60.equals("NODATA"))
                    logLines.add(sensorValue60);
                if  (!sensorValue60.equals("NODATA"))
                    k++;
                if  (!sensorValue61.equals("NODATA"))
                    logLines.add(sensorValue61);
                if  (!sensorValue61.equals("NODATA"))
                    k++;
                // If no sensor has a reading yet, a single placeholder line is shown instead.
                if (k == 0)
                    logLines.add("Waiting data\n Usually takes 2-10 seconds");

                break;
            }
        }
        listAdapter.notifyDataSetChanged();
        // The value views are filled only for protocol 6, and only while forwardEnabled is false.
        if(protocolId==6 && !forwardEnabled){
            if (!sensorValue1.equals("NODATA"))
                valueView1.setText(sensorValue1);
            if (!sensorValue2.equals("NODATA"))
                valueView2.setText(sensorValue2);
            if (!sensorValue3.equals("NODATA"))
                valueView3.setText(sensorValue3);
            if (!sensorValue4.equals("NODATA"))
                valueView4.setText(sensorValue4);
            // This is only the default text. When either ABS flag is set, the checks below replace
            // it with sensorValue5, sensorValue6, or both on two lines, and those checks do not
            // test for NODATA.
            if  (!sensorValue5.equals("NODATA"))
                absFlagsView.setText(sensorValue5);
            if (absBrakeLight && absLamp)
                absFlagsView.setText(sensorValue5+"\n"+sensorValue6);
            if (!absBrakeLight && absLamp)
                absFlagsView.setText(sensorValue6);
            if (absBrakeLight && !absLamp)
                absFlagsView.setText(sensorValue5);


        }
        updateTimer2();

    }
    /**
     * An empty string is not sent and leaves dataBuffer as it is. The command must not be null.
     */
    public final void sendCommand(String command){
        if (command.length()>=1) {
            // A bare carriage return is sent but not stored, so lastResponse keeps the last other
            // command.
            if (!command.equals("\r"))
                this.lastResponse = command;
            try {
                // Any exception here is caught and only logged, including the one thrown while
                // appCom is still null. The buffer is still cleared below.
                appCom.sendCommand(command);
            } catch (Exception e){
                Logger.log();
                new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);
            }
            // The buffer is cleared after every send attempt, whether or not it succeeded, so it
            // starts empty for what comes back after this command.
            dataBuffer.setLength(0);
        }
    }

    /*
     * Holds one boolean per live value the user can turn on, plus the selected protocol. updateLabels
     * reads them and writes label texts for the enabled values of that protocol only. All flags start
     * false, so a fresh instance labels nothing until some are set.
     */
	/**
	 * Each flag below gates a label in updateLabels. Declaration order has nothing to do with
	 * display order. Display order comes only from the sensorValue slot number the label is
	 * written to.
	 */
	public boolean obdRpm;
	public boolean tcmCurrentSth;
	public boolean obdSpeed;
	public boolean inclinationSensorSetFlag;
	public boolean tcmStatusSth;
	public boolean glowPlugRelayFlag;
	public boolean obdTimingAdvance;
	public boolean dieselKickdownSwitch;
	public boolean rfTunerFlag;
	public boolean tcmCurrentSl;
	public boolean obdIntakeAirTemp;
	public boolean dieselIdlingSwitch;
	public boolean tcmSlControl;
	public boolean obdMaf;
	public boolean dieselImmobilizer;
	public boolean srsSystemTime;
	public boolean tcmLockupActivation;
	public boolean obdThrottle;
	public boolean srsSafetySwitch;
	public boolean tcmTorqueInGearbox;
	public boolean obdO2Sensor1;
	public boolean srsWarningLamp;
	public boolean tcmTestsPercent;
	public boolean obdO2Sensor2;
	public boolean recButton29;
	public boolean tcmThrottle;
	public boolean tcmSlip;
	public boolean e6Select;
	public boolean throttleSignalFlag8;
	public boolean vehicleSpeed29;
	public boolean tcmSystemVoltage;
	public boolean absVelocityFl;
	public boolean speedFlag8;
	public boolean solarSensor29;
	public boolean tcmBatterySupply;
	public boolean absVelocityFr;
	public boolean ignitionAdvanceFlag8;
	public boolean tcmSpeedSignal;
	public boolean absVelocityRl;
	public boolean tcmDifferentialSpeed;
	public boolean absVelocityRr;
	public boolean fuelShutOffFlag;
	public boolean srsClockTimer;
	public boolean tcmSpeedFromRpm;
	public boolean absExtrapolationFl;
	public boolean secondaryAirPumpFlag8;
	public boolean passengerAirbagSwitchFlag;
	public boolean tcmSpeedAbs;
	public boolean absExtrapolationFr;
	public boolean secondaryEngineSpeedFlag;
	public boolean massAirMeterFlag8;
	public boolean leftTempSwitch29;
	public boolean passengerAirbagSwitchResistanceFlag;
	public boolean tcmSpeedNc;
	public boolean absExtrapolationRl;
	public boolean fuelTempFlag;
	public boolean massAirVoltageFlag8;
	public boolean rightTempSwitch29;
	public boolean passengerAirbagSwitchTimerFlag;
	public boolean tcmSpeedSp;
	public boolean absExtrapolationRr;
	public boolean lambdaRegulationFlag8;
	public boolean leftAccelVoltageFlag;
	public boolean tcmEngineRpm;
	public boolean absAccelFl;
	public boolean ecmInternalTempFlag;
	public boolean lambda1VoltageFlag8;
	public boolean rightAccelVoltageFlag;
	public boolean tcmInputRpm;
	public boolean absAccelFr;
	public boolean engineCoolantTempFlag;
	public boolean lambda2VoltageFlag8;
	public boolean fuelLidSwitchFlag;
	public boolean srsPowerVoltage;
	public boolean tcmOutputSpeed;
	public boolean absAccelRl;
	public boolean vehicleSpeedFlag;
	public boolean e6S1Status;
	public boolean lambda1HeaterFlag8;
	public boolean coolantTemp29;
	public boolean srsReserveVoltage;
	public boolean tcmBrakeLight;
	public boolean absAccelRr;
	public boolean e6S2Status;
	public boolean lambda2HeaterFlag8;
	public boolean evapTemp29;
	public boolean leftCrashSensorFlag;
	public boolean tcmCruiseActive;
	public boolean absVelocityRef;
	public boolean e6SthCurr;
	public boolean ecmTemperatureFlag8;
	public boolean fanPowerCom29;
	public boolean rightCrashSensorFlag;
	public boolean tcmCruiseOverridden;
	public boolean absBrakeWarningLamp;
	public boolean e6SthCtrl;
	public boolean internalLoadFlag8;
	public boolean afsPot1;
	public boolean driverAirbagResistanceFlag;
	public boolean tcmKickdown;
	public boolean absWarningLamp;
	public boolean brakeSwitchStatusFlag;
	public boolean shortTrimFlag8;
	public boolean afsPot2;
	public boolean driverBeltPretensionFlag;
	public boolean tcmWinterMode;
	public boolean absSpinWarningLamp;
	public boolean e6KdSw;
	public boolean longTrimFlag8;
	public boolean afsPot3;
	public boolean passengerAirbagResistanceFlag;
	public boolean tcmCurrentGear;
	public boolean absTracsStatus;
	public boolean e6KdStatus;
	public boolean rearKnockFlag8;
	public boolean afsPot4;
	public boolean passengerBeltPretensionFlag;
	public boolean tcmNewGear;
	public boolean absStcSwitch;
	public boolean e6Rpme;
	public boolean frontKnockFlag8;
	public boolean keyInIgnitionFlag;
	public boolean afsMotor1Speed;
	public boolean rearLeftPretensionFlag;
	public boolean tcmOilTemp;
	public boolean absSupplyVoltage;
	public boolean e6VehicleSpeed;
	public boolean knockAdjustFlag8;
	public boolean ignitionOnFlag;
	public boolean afsMotor2Speed;
	public boolean rearRightPretensionFlag;
	public boolean tcmCoolantTemp;
	public boolean e6SlStatus;
	public boolean acPressureSensorFlag;
	public boolean speedDetectionFlag;

	// Sets the label texts of the enabled values for the selected protocol
	public void updateLabels() {

			// The blocks are separate ifs, not else-if, but each tests a different protocolId
			// value, so at most one runs per call. A false flag leaves its slot's previous text in
			// place, because nothing here clears a slot. After a protocol switch, slots the new
			// protocol does not write keep the old protocol's text. Slot numbers only mean
			// something within one protocol: sensorValue4 is "Gear In" here but "Fuel value 1"
			// under protocol 0.
			if (protocolId == 5) {
				if (showE6Select)
					sensorValue1 = "PNP Switch Position";
				if (e6Mode)
					sensorValue2 = "Switch Status: ECONOMY/SPORT/WINTER";
				if (e6Mode2)
					sensorValue3 = "TCM mode: ECONOMY/SPORT/WINTER";
				if (e6Gear)
					sensorValue4 = "Gear In";
				// This flag and batteryVoltageFlag5 and brakeSwitchStatusFlag below are read in
				// this block even though they lack the e6 prefix.
				if (arrowLightStatusFlag)
					sensorValue5 = "Arrow Light Status";
				if (showE6RpmE)
					sensorValue6 = "Engine RPM";
				if (e6Rpm)
					sensorValue7 = "Speed after Torque Convertor";
				if (e6Atf)
					sensorValue8 = "Oil Temperature";
				if (showE6A04)
					sensorValue9 = "Vehicle Speed (kmh/mph)";
				if (batteryVoltageFlag5)
					sensorValue10 = "Battery Voltage";
				if (e6Tq)
					sensorValue11 = "Torque (ms)";
				if (e6Throttle)
					sensorValue12 = "T/P Voltage";
				if (e6Emerg)
					sensorValue13 = "ERROR HAND (Emergency Program)";
				if (showE6S1Status)
					sensorValue14 = "ACT SOL S1 (Solenoid S1 Status)";
				if (showE6S2Status)
					sensorValue15 = "ACT SOL S2 (Solenoid S2 Status)";
				if (showE6SlStatus)
					sensorValue16 = "ACT SOL SL (Solenoid Lock Up Status)";
				if (showE6SthCurrent)
					sensorValue17 = "STH CURR (STH Solenoid current)";
				if (showE6SthControl)
					sensorValue18 = "STH OPER (STH Solenoid operation %)";
				if (brakeSwitchStatusFlag)
					sensorValue19 = "Brake Switch Status";
				if (mode5Pid04Value1)
					sensorValue20 = "Kickdown Switch Status";
				if (mode5Pid04Value2)
					sensorValue21 = "Kickdown Status";
				if (connected)
					sensorValue22 = "Idle Compensation";
				if (showE643)
					sensorValue23 = "Solenoid S1 Activation";
				if (showE644)
					sensorValue24 = "Solenoid S2 Activation";
				if (showE645)
					sensorValue25 = "Solenoid SL Activation";
				if (showE646)
					sensorValue26 = "Torque Reduction (TCT) Turbo";
				if (autoScroll)
					sensorValue27 = "Torque Reduction TC1 and TC2";
			}

			// Runs for the default protocolId of 0, so this is what an instance labels if the
			// protocol was never set.
			if (protocolId == 0) { // Begin instrument cluster
				if (showCombiRpm)
					sensorValue1 = "RPM";
				if (showCombiSpeed)
					sensorValue2 = "Speedo";
				if (showCombiTemp)
					sensorValue3 = "Temperature (C or F)";
				if (showCombiFuel1)
					sensorValue4 = "Fuel value 1";
				if (showCombiFuel2)
					sensorValue5 = "Fuel value 2";
				if (showCombiFlag1)
					sensorValue6 = "Notifications";
				if (showCombiTotal)
					sensorValue7 = "Odometer";
				if (combiOilt)
					sensorValue8 = "Oil Temperature";
			} // Finish instrument cluster

			// The cruise, brake and clutch flags used in this block are the ones without a number
			// suffix. Protocols 10 and 24 read their own separately named flags for similar
			// switches.
			if (protocolId == 1) { // Begin Diesel
				if (showMsaEct)
					sensorValue1 = "ECT (C or F)";
				if (showMsaBoost)
					sensorValue2 = "Engine Boost (bar)";
				if (showMsaInjAngle)
					sensorValue3 = "Injection angle (°)";
				if (showMsaBaro)
					sensorValue4 = "Barometric Pressure";
				if (showMsaFuelTemp)
					sensorValue5 = "Fuel Temperature";
				if (showMsaBattery)
					sensorValue6 = "Battery Voltage";
				if (showMsaGearInd)
					sensorValue7 = "Glow Plug Light: [On/Off]";
				if (showMsaRpm)
					sensorValue8 = "Engine Speed RPM";
				if (showMsaSpeed)
					sensorValue9 = "Speed";
				if (showMsaInjAct)
					sensorValue10 = "Quantity of fuel injected, actual";
				if (showMsaInjReq)
					sensorValue11 = "Quantity of fuel injected, requested";
				if (showMsaAirA)
					sensorValue12 = "Air Inlet Value, actual";
				if (showMsaEgr)
					sensorValue13 = "EGR valve %";
				if (cruisePlusEnabled)
					sensorValue14 = "Cruise Control SET+ switch, status";
				if (cruiseMinusEnabled)
					sensorValue15 = "Cruise Control SET- switch, status";
				if (cruiseResumeEnabled)
					sensorValue16 = "Cruise Control RESUME switch, status";
				if (cruiseOnOffEnabled)
					sensorValue17 = "Cruise Control ON/OFF switch, status";
				if (brakePedalEnabled)
					sensorValue18 = "Brake pedal switch, status";
				if (clutchPedalEnabled)
					sensorValue19 = "Clutch pedal switch, status";
				if (showMsaKickdown)
					sensorValue20 = "Kickdown switch (KD) in accelerator pedal (AP) position sensor, status";
				if (showMsaIdlingSwitch)
					sensorValue21 = "Idling switch in accelerator pedal (AP) position sensor, status";
				if (showMsaImmo)
					sensorValue22 = "Immobilizer, status";

			} // Finish Diesel

			// Unlike the other blocks, the four wheel labels go straight to their views instead of
			// into sensorValue slots. Only the brake and lamp labels pass through slots, and only
			// so they can be combined below.
			if (protocolId == 6 && !forwardEnabled) { // Begin EBD Diagnostic
				if (showWheel1)
					valueView1.setText("ABS F/L");
				if (showWheel2)
					valueView2.setText("ABS F/R");
				if (showWheel3)
					valueView3.setText("ABS B/L");
				if (showWheel4)
					valueView4.setText("ABS B/R");
				// These two slots must be written before the combining checks that follow, because
				// those checks read them. Each slot is only read when its own flag is true, so a
				// stale value from an earlier protocol never reaches the view.
				if (absBrakeLight)
					sensorValue5 = "ABS Brake Switch";
				if (absLamp)
					sensorValue6 = "ABS Lamp Status";
				// The three checks cover every case with at least one flag set, and at most one of
				// them matches. With both flags false, absFlagsView keeps whatever text it had.
				// With both true it shows "ABS Brake Switch" and "ABS Lamp Status" on two lines.
				if (absBrakeLight && absLamp)
					absFlagsView.setText(sensorValue5 + "\n" + sensorValue6);
				if (!absBrakeLight && absLamp)
					absFlagsView.setText(sensorValue6);
				if (absBrakeLight && !absLamp)
					absFlagsView.setText(sensorValue5);
				// Shown on every call that reaches this block, whatever the flags are, so calling
				// updateLabels repeatedly repeats the toast.
				ToastHelper.show(context, getString(dalvalix.fi.obdii.rus.R.string.WARN_ABSEBD), 300);

			} // Finish EBD Diagnostic

			// Uses slots 1 to 5 only. After a switch from a protocol with more values, slots 6
			// upward keep that protocol's text.
			if (protocolId == 4) { // SRS Diagnostic
				if (acdc)
					sensorValue1 = "Alternator Voltage D+";
				if (batteryVolt)
					sensorValue2 = "Battery Voltage";
				if (crashDataFlag)
					sensorValue3 = "Crash data";
				if (showSrsFcLock)
					sensorValue4 = "F.CLOCK timer";
				if (backupPowerReserveFlag)
					sensorValue5 = "Backup Power Reserve in SRS module";
			} // Finish SRS Diagnostic

			// Flags prefixed obd are read in this block. The similarly named values of protocols 8
			// and 20 have their own flags.
			if (protocolId == 7) {
				if (showM4Load)
					sensorValue1 = "Calculated LOAD";
				if (showM4Temp)
					sensorValue2 = "Engine Coolant Temp";
				if (showM4Bank1)
					sensorValue3 = "Short - bank1";
				if (showM4Bank1c)
					sensorValue4 = "Long - Bank1";
				if (showM4Rpm)
					sensorValue5 = "Engine RPM";
				if (showM4Speed)
					sensorValue6 = "Speed";
				if (showM4Timing)
					sensorValue7 = "Timing advance";
				if (showM4Act)
					sensorValue8 = "Intake air temperature";
				if (showM4Maf)
					sensorValue9 = "MAF air flow rate";
				if (showM4Throttle)
					sensorValue10 = "Throttle position";
				if (showM4O21)
					sensorValue11 = "Oxygen Sensor 1";
				if (showM4O22)
					sensorValue12 = "Oxygen Sensor 2";
			}

			// Flags suffixed 8 are read in this block, alongside a few unsuffixed ones such as
			// ambientTempEnabled, atmPresEnabled, acPressureSensorFlag and dCycleEnabled.
			if (protocolId == 8) {
				if (engineSpeedFlag8)
					sensorValue1 = "Engine Speed (RPM)";
				if (coolantTempFlag8)
					sensorValue2 = "Coolant Temperature (ECT)";
				if (batteryVoltageFlag8)
					sensorValue3 = "Battery Voltage";
				if (show7aSpeed)
					sensorValue4 = "Speed";
				if (show7aTpsV)
					sensorValue5 = "Throttle position (TP) sensor signal";
				if (show7aIgnAdvance)
					sensorValue6 = "Ignition Advance";
				if (ambientTempEnabled)
					sensorValue7 = "Ambient temperature";
				if (atmPresEnabled)
					sensorValue8 = "Atmospheric pressure";
				if (show7aSars)
					sensorValue9 = "Secondary Air Pump system";
				if (show7aMaf)
					sensorValue10 = "Mass Air Meter";
				if (show7aMafV)
					sensorValue11 = "Mass Air Meter Voltage";
				if (show7aLambdaR)
					sensorValue12 = "Lambda regulation";
				if (show7aLambda1V)
					sensorValue13 = "Lambda 1 Voltage";
				if (show7aLambda2V)
					sensorValue14 = "Lambda 2 Voltage";
				if (show7aLambda1A)
					sensorValue15 = "Lambda 1 Heater Amps";
				if (show7aLambda2A)
					sensorValue16 = "Lambda 2 Heater Amps";
				if (show7aEcmTemp)
					sensorValue17 = "ECM Temperature";
				if (show7aLoad)
					sensorValue18 = "Internal Load";
				if (show7aStft)
					sensorValue19 = "Short Term Fuel Trim";
				if (show7aLtftP)
					sensorValue20 = "Long Term Fuel Trim - Part Load";
				if (show7aRks)
					sensorValue21 = "Rear knock sensor (KS) signal";
				if (show7aFks)
					sensorValue22 = "Front knock sensor (KS) signal";
				if (mode8AddrFAA1)
					sensorValue23 = "Knock sensor adjustment";
				if (acPressureSensorFlag)
					sensorValue24 = "A/C Pressure Sensor";
				if (mode8Addr0020)
					sensorValue25 = "A/C Compressor Status";
				if (mode8Addr002D)
					sensorValue26 = "A/C Relay Status";
				if (doorStatusEnabled)
					sensorValue27 = "A/C Approved Status";
				if (autoRefresh)
					sensorValue28 = "Injection Time";
				if (show7aTPres)
					sensorValue29 = "Fuel Tank Pressure";
				if (show7aEvap)
					sensorValue30 = "EVAP Valve Control";
				if (mode8AddrFB4D)
					sensorValue31 = "Flywheel Adaption Status";
				if (show7aFlwAb)
					sensorValue32 = "Flywheel Adaption B";
				if (show7aFlwAc)
					sensorValue33 = "Flywheel Adaption C";
				if (show7aFlwAd)
					sensorValue34 = "Flywheel Adaption D";
				if (show7aFlwAe)
					sensorValue35 = "Flywheel Adaption E";
				if (show7aWCycle)
					sensorValue36 = "Warming Up Cycle Complete";
				if (dCycleEnabled)
					sensorValue37 = "Drive Cycle Complete";
				if (show7aTrip)
					sensorValue38 = "TRIP Complete";
				if (show7aTankS1)
					sensorValue39 = "Tank System Tests Finish Status";
				if (show7aTankS3)
					sensorValue40 = "Tank System Tests Start Status";
			}

			// Reads no flags: every label in this block is written on each call regardless of what
			// the user enabled. The question marks are part of the displayed text.
			if (protocolId == 9) { // Begin Immobilizer
				sensorValue1 = "Relay 1: OFF";
				sensorValue2 = "Relay 2: OFF";
				sensorValue3 = "QUEST.REC: ? #Initialization signal from Engine ECU";
				sensorValue4 = "Response: ? #Start signal to Engine ECU";
				sensorValue5 = "ENGINE = ? Programmed engine in the module";
				sensorValue6 = "Security Timer: ? #Immo timer when PIN code is given wrong";
				sensorValue7 = "Frequency: ? #Receive from transponder";
				sensorValue8 = "Transponder Com: ? #Transponder Communication";
				sensorValue9 = "Key Code = ? #From Key transponder";
				sensorValue11 = "KEY NO. = ? Indicates which key is in the ignition switch.";
				sensorValue12 = "IGN.CNT = ? times #Ignition On/let start car. Raises on every 10th.";
				sensorValue13 = "IMMO PROG = ? #Should always read normal.";
			} // End Immobilizer

			// Reaches sensorValue42, and reads clutchPedalEnabled2 here rather than the
			// clutchPedalEnabled flag used by protocol 1.
			if (protocolId == 10) { // Begin Door Control
				if (doorLockDriverFlag)
					sensorValue1 = "Door Key Lock Switch Signal, Driver, Lock ";
				if (doorUnlockDriverFlag)
					sensorValue2 = "Door Key Lock Switch Signal, Driver, Unlock";
				if (doorUnlockPassengerFlag)
					sensorValue3 = "Door Key Lock Switch Signal, Passenger, Unlock";
				if (bootKeyUnlockEnabled)
					sensorValue4 = "Boot/Tailgate, Key Lock Switch, Unlock";
				if (bootInteriorLockFlag)
					sensorValue5 = "Boot/Tailgate, Interior Lock Switch";
				if (showVgaOpenFuelI)
					sensorValue6 = "Interior, Open fuel lid Switch";
				if (bootHandleEnabled)
					sensorValue7 = "Boot/Tailgate, Open Switch, External handle";
				if (centralLockedEnabled)
					sensorValue8 = "Central Locking switch, Locked";
				if (centralUnlockedEnabled)
					sensorValue9 = "Central Locking Switch, Unlocked";
				if (driverDoorFlag)
					sensorValue10 = "Door Switch, Driver";
				if (anyDoorSwitchEnabled)
					sensorValue11 = "Door Switch, Any Other";
				if (bootSwitchEnabled)
					sensorValue12 = "Boot/Tailgate Switch";
				if (bonnetSwitchEnabled)
					sensorValue13 = "Bonnet Switch";
				if (showVgaIgnKey)
					sensorValue14 = "Key in Ignition";
				if (showVgaIgn)
					sensorValue15 = "Ignition On";
				if (showVgaSpeedDet)
					sensorValue16 = "Speed Detection";
				if (auxSignal2Enabled)
					sensorValue17 = "Ultrasonic Sensor Detection";
				if (showVgaGlassBreakDet11)
					sensorValue18 = "Glass Break Sensor Detection";
				if (showVgaSirenOn)
					sensorValue19 = "Siren On / Off";
				if (showVgaIndDet)
					sensorValue20 = "Inclination Sensor Detection";
				if (showVgaGlassWire)
					sensorValue21 = "Glass Wire Signal";
				if (airbagEnabled)
					sensorValue22 = "Airbag Activated";
				if (showVgaRfDet)
					sensorValue23 = "R/F Signal Detection";
				if (showVgaRemoteId)
					sensorValue24 = "Remote Code Accepted";
				if (eccSignalEnabled)
					sensorValue25 = "Afterblow Unit ECC Signal";
				if (showVgaImmoSig)
					sensorValue26 = "Immobilizer Signal";
				if (showVgaInteriorLight)
					sensorValue27 = "Interior Light";
				if (showVgaMassDet)
					sensorValue28 = "Mass movement Sensor Detection";
				if (clutchPedalEnabled2)
					sensorValue29 = "Clutch Pedal Position";
				if (centralLockMotorsEnabled)
					sensorValue30 = "Central Lock Motors";
				if (deadlockMotorsEnabled)
					sensorValue31 = "Deadlock Motors";
				if (acPresEnabled)
					sensorValue32 = "Drivers door";
				if (bootTailgateEnabled)
					sensorValue33 = "Boot/Tailgate";
				if (showVgaFuelLid99)
					sensorValue34 = "Fuel lid";
				if (showVgaSiren99)
					sensorValue35 = "Siren On";
				if (alarmHornEnabled)
					sensorValue36 = "Alarm Horn On";
				if (showVgaLedOnOff)
					sensorValue37 = "LED Status";
				if (directionIndicatorsEnabled)
					sensorValue38 = "Direction Indicators";
				if (showVgaStarterRelay)
					sensorValue39 = "Starter Relay Signal";
				if (alarmSetEnabled)
					sensorValue40 = "Alarm Set/Unset";
				if (showVgaInclidnaSet)
					sensorValue41 = "Inclination Sensor Set";
				if (showVgaRfTunerAct)
					sensorValue42 = "R/F Tuner Activated";
			} // End Door control

			// Flags suffixed 29 are read in this block, together with the unsuffixed acButtonFlag,
			// damper flags and airDistributionSwitchFlag.
			if (protocolId == 11) { // Begin Auto AC
				if (acButtonFlag)
					sensorValue1 = "AC Button status";
				if (alt29)
					sensorValue2 = "Alternator D+ signal";
				if (cabFan29)
					sensorValue3 = "Compartment Temp. Fan";
				if (flagSmallS7)
					sensorValue4 = "Solar Radiation Sensor";
				if (flagSmallS5)
					sensorValue5 = "REC Button status";
				if (flagSmallS6)
					sensorValue6 = "Vehicle Speed Signal";
				if (acCompressorEnabled)
					sensorValue7 = "Damper Motor Position - Recirculation";
				if (flagSmallS8)
					sensorValue8 = "Damper Motor Position - Air Distribution";
				if (damperDriverFlag)
					sensorValue9 = "Damper Motor Position - Driver";
				if (damperPassengerFlag)
					sensorValue10 = "Damper Motor Position - Passenger";
				if (airDistributionSwitchFlag)
					sensorValue11 = "Air distribution Switch";
				if (show29LeftSwitch)
					sensorValue12 = "Left Temperature Switch";
				if (show29RightSwitch)
					sensorValue13 = "Right Temperature Switch";
				if (fanSw29)
					sensorValue14 = "FAN Switch position";

				if (cabTemp29)
					sensorValue15 = "Cabin Temperature";

				if (amTemp29)
					sensorValue16 = "Ambient Temperature";

				if (show29EctTemp)
					sensorValue17 = "Engine Coolant Temperature";

				if (show29EvapTemp)
					sensorValue18 = "EVAP Temperature";

				if (show29FanPowerCom)
					sensorValue19 = "Communication Blower Fan Unit";

			} // End Auto AC

			// Protocols 12 and 13 write the same label texts into the same eleven slots. They
			// differ only in the flags consulted, afs here and roof below.
			if (protocolId == 12) {
				if (showPslPotM1)
					sensorValue1 = "Potentiometer Motor 1 (Volts)";
				if (showPslPotM2)
					sensorValue2 = "Potentiometer Motor 2 (Volts)";
				if (showPslPotM3)
					sensorValue3 = "Potentiometer Motor 3 (Volts)";
				if (showPslPotM4)
					sensorValue4 = "Potentiometer Motor 4 (Volts)";
				if (showPslSpeedM1)
					sensorValue5 = "Speed of Motor 1";
				if (showPslSpeedM2)
					sensorValue6 = "Speed of Motor 2";
				if (showPslSpeedM3)
					sensorValue7 = "Speed of Motor 3";
				if (auxSignal3Enabled)
					sensorValue8 = "Speed of Motor 4";
				if (showPslRelays)
					sensorValue9 = "Relay Status ( 1-4 )";
				if (showPslSsw)
					sensorValue10 = "Control Panel Switches Status";
				if (showPslBattery)
					sensorValue11 = "Battery Voltage";

			}

			if (protocolId == 13) {
				if (showPsrPotM1)
					sensorValue1 = "Potentiometer Motor 1 (Volts)";
				if (ecuStatusEnabled)
					sensorValue2 = "Potentiometer Motor 2 (Volts)";
				if (showPsrPotM3)
					sensorValue3 = "Potentiometer Motor 3 (Volts)";
				if (showPsrPotM4)
					sensorValue4 = "Potentiometer Motor 4 (Volts)";
				if (showPsrSpeedM1)
					sensorValue5 = "Speed of Motor 1";
				if (showPsrSpeedM2)
					sensorValue6 = "Speed of Motor 2";
				if (showPsrSpeedM3)
					sensorValue7 = "Speed of Motor 3";
				if (showPsrSpeedM4)
					sensorValue8 = "Speed of Motor 4";
				if (showPsrRelays)
					sensorValue9 = "Relay Status ( 1-4 )";
				if (showPsrSsw)
					sensorValue10 = "Control Panel Switches Status";
				if (showPsrBattery)
					sensorValue11 = "Battery Voltage";

			}

			// Flags prefixed cpm are read here, along with componentSupplyVoltageFlag and
			// combustionFanStatusFlag.
			if (protocolId == 14) { // Begin Auxilary / Pre Heater
				if (showCpmEct)
					sensorValue1 = "Engine Coolant Temperature";
				if (showCpmAmbTemp)
					sensorValue2 = "Ambient Temperature";
				if (showCpmBattery)
					sensorValue3 = "Battery Voltage";
				if (showCpmOpTime)
					sensorValue4 = "Operation time";
				if (showCpm15Supply)
					sensorValue5 = "15-Supply Status";
				if (showCpmGenD)
					sensorValue6 = "Generator D+ Status";
				if (showCpmTime)
					sensorValue7 = "Timer status";
				if (showCpmCoolant)
					sensorValue8 = "Coolant Pump Status";
				if (componentSupplyVoltageFlag)
					sensorValue9 = "Component Supply Voltage status";
				if (combustionFanStatusFlag)
					sensorValue10 = "Combustion Fan Status";
				if (cpmFuelPumpStat)
					sensorValue11 = "Fuel Pump Status";
				if (cpmGlowPlugStat)
					sensorValue12 = "Glow Plug Status";
			} // End Auxilary / Pre Heater

			// Separate from protocol 4 even though both are SRS. The two blocks share no flags and
			// use their own slot layouts.
			if (protocolId == 15) { // Begin Diagnostic SRS with Crash data
				if (showSrs99Time)
					sensorValue1 = "System Time";
				if (showSrs99SftSwStatus)
					sensorValue2 = "Safety Switch Status";
				if (showSrs99LampStatus)
					sensorValue3 = "Warning Lamp Status";
				if (driverBeltCurrentEnabled)
					sensorValue4 = "Driver Belt Buckle Current";
				if (driverBeltFastenedEnabled)
					sensorValue5 = "Driver Belt Buckle Fastened";
				if (driverBeltDefectEnabled)
					sensorValue6 = "Driver Belt Buckle Defect";
				if (passengerBeltCurrentEnabled)
					sensorValue7 = "Passenger Belt Buckle Current";
				if (passengerBeltFastenedEnabled)
					sensorValue8 = "Passenger Belt Buckle Fastened";
				if (passengerBeltDefectEnabled)
					sensorValue9 = "Passenger Belt Buckle Defect";
				if (showSrs99PassengerAirbagSwitch)
					sensorValue10 = "Passenger Airbag off Switch";
				if (showSrs99PassengerAirbagSwitchOhm)
					sensorValue11 = "Passenger Airbag off Switch Resistance";
				if (showSrs99PassengerAirbagSwitchTime)
					sensorValue12 = "Passenger Airbag off Switch Timer";
				if (showSrs99LeftAccVolt)
					sensorValue13 = "Left Accelerometer Voltage";
				if (showSrs99RightAccVolt)
					sensorValue14 = "Right Accelerometer Voltage";
				if (showSrs99SupplyVolt)
					sensorValue15 = "Power Voltage";
				if (showSrs99ReserveVolt)
					sensorValue16 = "Reserve Voltage";
				if (showSrs99LeftCrash)
					sensorValue17 = "Left Crash Sensor Status";
				if (showSrs99RightCrash)
					sensorValue18 = "Right Crash Sensor Status";
				if (showSrs99ResIgnLoop1)
					sensorValue19 = "Driver Airbag Resistance";
				if (showSrs99ResIgnLoop2)
					sensorValue20 = "Driver belt pre-tensioner Resistance";
				if (showSrs99ResIgnLoop3)
					sensorValue21 = "Passenger Airbag Resistance";
				if (showSrs99ResIgnLoop4)
					sensorValue22 = "Passenger belt pre-tensioner Resistance";
				if (showSrs99ResIgnLoop5)
					sensorValue23 = "Rear Left belt pre-tensioner Resistance";
				if (showSrs99ResIgnLoop6)
					sensorValue24 = "Rear Right belt pre-tensioner Resistance";
				if (showSrs99ResIgnLoop7)
					sensorValue25 = "Left side Airbag Resistance";
				if (auxSignal4Enabled)
					sensorValue26 = "Right side Airbag Resistance";
			} // End Diagnostic SRS with Crash data

			if (protocolId == 20) {
				if (showMe7Speedo)
					sensorValue1 = "Vehicle Speed";
				if (showMe7Rpm)
					sensorValue2 = "Engine Speed (RPM)";
				if (showMe7Throttle)
					sensorValue3 = "Throttle Angle";
				if (showMe7ThrottleDesired)
					sensorValue4 = "Throttle Angle Desired";
				if (showMe7Ignition)
					sensorValue5 = "Ignition Angle";
				if (showMe7Maf)
					sensorValue6 = "Mass Air Flow";
				if (showMe7BoostPressure)
					sensorValue7 = "Boost Pressure Sensor";
				if (showMe7BoostPressureRef)
					sensorValue8 = "Reference Boost Pressure";
				if (showMe7Ect)
					sensorValue9 = "Engine Coolant Temp (ECT)";
				if (showMe7Iat)
					sensorValue10 = "Intake Air Temperature";
				if (showMe7OilTemp)
					sensorValue11 = "Engine Oil Temp";
				if (showMe7OilPressureSwitch)
					sensorValue12 = "Oil Pressure Switch";
				if (showMe7CatTemp1)
					sensorValue13 = "Catalyst Temp (Model)";
				if (showMe7CatTemp2)
					sensorValue14 = "Catalyst Temp (Model) bank 2";
				if (showMe7EcmTemp)
					sensorValue15 = "ECM Temperature";
				if (showMe7RelEngineLoad)
					sensorValue16 = "Relative Engine Load";
				if (showMe7EvapValve)
					sensorValue18 = "EVAP Close Valve";
				if (showMe7FuelLevel)
					sensorValue19 = "Fuel Level";
				if (showMe7FuelTankPressure)
					sensorValue20 = "Fuel Tank Pressure";
				if (showMe7Lambda1V)
					sensorValue21 = "Oxygen Front Sensor, Bank 1";
				if (showMe7Lambda2V)
					sensorValue22 = "Oxygen Rear Sensor, Bank 1";
			}

			if (protocolId == 21) {
				if (showEtmPot1)
					sensorValue1 = "Throttle position sensor, potentiometer 1";
				if (etmPot2)
					sensorValue2 = "Throttle position sensor, potentiometer 2";
				if (etmAccPedal)
					sensorValue3 = "Accelerator pedal, PWM (via ETM)";
				if (etmIntakeThr)
					sensorValue4 = "Intake Throttle";
				if (etmIntakeDes)
					sensorValue5 = "Intake Throttle, desired position";
				if (etmAbsLt)
					sensorValue6 = "Absolute Throttle Position";
				if (etmDiff)
					sensorValue7 = "Throttle position difference";
				if (etmDiffMax)
					sensorValue8 = "Throttle position, maximum difference";
			}

			// Writes slots up to sensorValue53, the highest of any block, so the slot storage must
			// hold at least 53 labels for this protocol.
			if (protocolId == 22) { // Begin transmission
				if (showTcmX9B)
					sensorValue1 = "Throttle Position";
				if (showTcmX0Bb)
					sensorValue2 = "System Voltage";
				if (batteryPowerEnabled)
					sensorValue3 = "15/Battery Power supply";
				if (showTcmX96)
					sensorValue4 = "Speed Signal (TCM Speed Sensor)";
				if (differentialSpeedEnabled)
					sensorValue5 = "Differential Speed";
				if (showTcmX98)
					sensorValue6 = "Speed, Calculated on Engine RPM";
				if (showTcmX95)
					sensorValue7 = "Speed, ABS";
				if (showTcmX97)
					sensorValue8 = "Speed, NC";
				if (mode22Pid10)
					sensorValue9 = "Speed, calculated from SP sensor";
				if (catalystTempFlag)
					sensorValue10 = "Engine Speed (RPM)";
				if (catalystTemp2Flag)
					sensorValue11 = "In RPM Speed NC Sensor";
				if (showTcmX9F)
					sensorValue12 = "Transmission Output Speed Sensor";
				if (tcmSlip)
					sensorValue13 = "Slip/Speed diff between engine and input shaft speed";
				if (showTcmX09)
					sensorValue14 = "Brake Light status";
				if (showTcmX14)
					sensorValue15 = "Cruise Control Active";
				if (showTcmX14b)
					sensorValue16 = "Cruise Control Overriden";
				if (showTcmXD4)
					sensorValue17 = "Kickdown Status";
				if (showTcmX12)
					sensorValue18 = "Winter Mode Status";
				if (currentGearEnabled)
					sensorValue19 = "Current Gear According Gear Ratio";
				if (showTcmX72b)
					sensorValue20 = "New Gear According to Gear Ratio";
				if (showTcmX0C)
					sensorValue21 = "Oil Temperature";
				if (coolantTempFlag22)
					sensorValue22 = "Engine Coolant Temp";
				if (engineRunningEnabled)
					sensorValue23 = "Engine Running Status (ECM)";
				if (engineTorqueEnabled)
					sensorValue24 = "Engine Torque";
				if (showTcmX13)
					sensorValue25 = "Torque Control";
				if (showTcmXD1)
					sensorValue26 = "Torque From Engine";
				if (showTcmXD0)
					sensorValue27 = "Torque In Gearbox";
				if (showTcmX13b)
					sensorValue28 = "Torque Limitation Request";
				if (showTcmX15b)
					sensorValue29 = "Torque Reduction when Changing Gear";
				if (showTcmX94)
					sensorValue30 = "Expected Gear Ratio";
				if (showTcmX99)
					sensorValue31 = "Gear According Shift Solenoid";
				if (showTcmXD5)
					sensorValue32 = "Gear According to Solenoids";
				if (mode22Pid09Value2)
					sensorValue33 = "Gear Engagement";
				if (showTcmXA4a)
					sensorValue34 = "Gear Selector Pos. Signal A";
				if (showTcmXA4b)
					sensorValue35 = "Gear Selector Pos. Signal B";
				if (showTcmXA4c)
					sensorValue36 = "Gear Selector Pos. Signal C";
				if (showTcmXA4d)
					sensorValue37 = "Gear Selector Pos. Signal PA";
				if (showTcmX12b)
					sensorValue38 = "TCM Diagnostic info DTC";
				if (showTcmX12c)
					sensorValue39 = "TCM Diagnostic info Readiness";
				if (showTcmX90)
					sensorValue40 = "Shift Solenoid Data S1-S2";
				if (showTcmX90b)
					sensorValue41 = "Shift Solenoid Data S3";
				if (showTcmX90c)
					sensorValue42 = "Shift Solenoid Data S4-S5";
				if (showTcmX06)
					sensorValue43 = "Shift Solenoid S1 Command";
				if (showTcmX06b)
					sensorValue44 = "Shift Solenoid S1 Status";
				if (showTcmX06c)
					sensorValue45 = "Shift Solenoid S2 Command";
				if (showTcmX06d)
					sensorValue46 = "Shift Solenoid S2 Status";
				if (showTcmX91)
					sensorValue47 = "Solenoid Current S1-S2";
				if (showTcmX0D)
					sensorValue48 = "Solenoid Current STH";
				if (showTcmX0Db)
					sensorValue49 = "Solenoid Status STH";
				if (showTcmX9E)
					sensorValue50 = "Solenoid Current SL";
				if (showTcmX32)
					sensorValue51 = "SL Control";
				if (showTcmX08)
					sensorValue52 = "Lockup Solenoid SL Activation";
				if (showTcmXC0)
					sensorValue53 = "Percent of Successfully performed tests";

			} // End transmission

			// The abs flags read here, such as absVelocityFl and absWarningLamp, are separate from
			// the wheel flags read by protocol 6. Enabling one set does not affect the other.
			if (protocolId == 23) {
				if (absVelocityFl)
					sensorValue1 = "Velocity Front Left";
				if (abs99A501b)
					sensorValue2 = "Velocity Front Right";
				if (abs99A501c)
					sensorValue3 = "Velocity Rear Left";
				if (showAbs99A501d)
					sensorValue4 = "Velocity Rear Right";

				if (abs99A501a1)
					sensorValue5 = "Extrapolation Counter Front Left";
				if (abs99A501a2)
					sensorValue6 = "Extrapolation Counter Front Right";
				if (abs99A501a3)
					sensorValue7 = "Extrapolation Counter Rear Left";
				if (abs99A501a4)
					sensorValue8 = "Extrapolation Counter Rear Right";

				if (showAbs99A501c1)
					sensorValue9 = "Acceleration Front Left";
				if (abs99A501c2)
					sensorValue10 = "Acceleration Front Right";
				if (abs99A501c3)
					sensorValue11 = "Acceleration Rear Left";
				if (showAbs99A501c4)
					sensorValue12 = "Acceleration Rear Right";

				if (showAbs99A501dSecond)
					sensorValue13 = "Velocity Reference";

				if (showAbs99A510a)
					sensorValue14 = "Brake Warning Lamp Status";
				if (absWarningLamp)
					sensorValue15 = "ABS Warning Lamp Status";
				if (showAbs99A510c)
					sensorValue16 = "Spin Warning Lamp Status";

				if (showAbs99A510d)
					sensorValue17 = "TRACS STC/AYC Function Status";
				if (showAbs99A510e)
					sensorValue18 = "STC Switch Status";
				if (showAbs99A515a)
					sensorValue19 = "Supply Voltage";
				if (discTempFrontLeftEnabled)
					sensorValue20 = "Disc Temperature Front Left";
				if (discTempFrontRightEnabled)
					sensorValue21 = "Disc Temperature Front Right";
				if (mode23Pid15Value4)
					sensorValue22 = "Vehicle Speed (CAN Signal)";
				if (showAbs99A509b)
					sensorValue23 = "Park Brake Module";
				if (awdAccSensorEnabled)
					sensorValue24 = "AWD Longitudinal ACC Sensor";
				if (showAbs99A509d)
					sensorValue25 = "Steering Angle Velocity";
				if (showAbs99A509e)
					sensorValue26 = "Pressure Sensor 1";
				if (showAbs99A509e1)
					sensorValue27 = "Pressure Sensor 2";
				if (showAbs99A509f)
					sensorValue28 = "Lateral Acceleration";
				if (showAbs99A509g)
					sensorValue29 = "Yaw Rate 1";
				if (showAbs99A509h)
					sensorValue30 = "Yaw Rate 2";

				if (showAbs99A50B1)
					sensorValue31 = "Valve status Inlet Valve Front Left";
				if (showAbs99A50B2)
					sensorValue32 = "Valve status Outlet Valve Front Left";
				if (showAbs99A50B3)
					sensorValue33 = "Valve status Inlet Valve Front Right";
				if (showAbs99A50B4)
					sensorValue34 = "Valve status Outlet Valve Front Right";
				if (showAbs99A50B5)
					sensorValue35 = "Valve status Inlet Valve Rear Left";
				if (showAbs99A50B6)
					sensorValue36 = "Valve status Outlet Valve Rear Left";
				if (showAbs99A50B7)
					sensorValue37 = "Valve status Inlet Valve Rear Right";
				if (showAbs99A50B8)
					sensorValue38 = "Valve status Outlet Valve Rear Right";
				if (showAbs99A50B9)
					sensorValue39 = "Pump Status";
				if (showAbs99A50BA)
					sensorValue40 = "TC Valve (sv1)";
				if (showAbs99A50BB)
					sensorValue41 = "TC Valve (sv2)";
				if (aycValve1Enabled)
					sensorValue42 = "AYC Valve 1";
				if (aycValve2Enabled)
					sensorValue43 = "AYC Valve 2";
			}

			// Reads engineSpeedFlag7, not engineSpeedFlag8 from protocol 8. Its cruise button
			// flags are also separate from those of protocol 1.
			if (protocolId == 24) {
				if (addHeater1Enabled)
					sensorValue1 = "Additional Heater 1";
				if (addHeater2Enabled)
					sensorValue2 = "Additional Heater 2";
				if (showMsa158GlowRelay)
					sensorValue3 = "Glow plug relay";
				if (acRequestEnabled)
					sensorValue4 = "A/C Request";
				if (showMsa158AcRelay)
					sensorValue5 = "A/C Relay";
				if (coolantFanHalfEnabled)
					sensorValue6 = "Engine coolant fan (FC) , half speed";
				if (coolantFanFullEnabled)
					sensorValue7 = "Engine coolant fan (FC) , full speed";
				if (cruiseOnOffButtonFlag)
					sensorValue8 = "Cruise control On/Off-button";
				if (cruiseResumeButtonFlag)
					sensorValue9 = "Cruise control RESUME-button";
				if (cruiseSetPlusButtonFlag)
					sensorValue10 = "Cruise control SET+ button";
				if (cruiseSetMinusButtonFlag)
					sensorValue11 = "Cruise control SET- button";
				if (brakeLightEnabled)
					sensorValue12 = "Break light switch";
				if (showMsa158FuelValve)
					sensorValue13 = "Fuel Shut off valve";
				if (engineSpeedFlag7)
					sensorValue14 = "Engine Speed";
				if (showMsa158RpmSet)
					sensorValue15 = "Secondary Engine Speed from NBF";
				if (showMsa158FuelTemp)
					sensorValue16 = "Fuel Temperature";
				if (airTempEnabled)
					sensorValue17 = "Air Temperature";
				if (ecmTempEnabled)
					sensorValue18 = "ECM Internal Temperature";
				if (coolantTempEnabled)
					sensorValue19 = "Engine Coolant Temp";
				if (showMsa158Speedo)
					sensorValue20 = "Vehicle Speed";
			}

	}

    /*
     * The command sequencing state is kept in static fields, so it outlives the finish() and
     * startActivity relaunches used to switch views. Instance fields start from their defaults in each
     * new instance.
     */
    public static String[] headerSelectI = {"ATSH 82 29 13", "A0", "ATPC", "ATRV"};
    public int selectedIndex;
    public long lastUpdateTime;
    public Spinner ecuSpinner;
    public String lastCommand;
    public boolean headerSent;
    public boolean initialized;
    public String logLine = "";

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
                                    callShowGraphItemDialog(LiveData.this, 2);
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
                                    callShowGraphItemDialog(LiveData.this, 1);
                                    return true;
                                }


                                callShowItemListDialog(LiveData.this);
                                return true;

                            case R.id.id99:

                                // Start / stop live data
                                delayCounter = 0;
                                // While live data runs, this button stops it through
                                // setArmedState(1) and skips the buffer reset below.
                                if (enabledFlag)
                                {
                                    setArmedState(1);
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
            // The task calls setDataMode(7) and then re-arms itself, so once started it fires
            // every 3 seconds until mode 0 is passed.
            canGateTask = new Runnable() {
                @Override
                public void run() {
                    Logger.debug();
                    new StringBuilder().append("[LiveData] CANGateKeeper(): ").append(mode).append(" -Triggered!");
                    try {
                        LiveData.setDataMode(7);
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
                selectCommandSet();

                Logger.debug();
                return;
            } else if (dataMode == 5) {
                startPolling();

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
