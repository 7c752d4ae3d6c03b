package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
    public static int lastState;
    public static int protocolId;
    public static int baudIndex;
    public static boolean connected;
    public static StringBuilder dataBuffer2;
    public static String currentCommand;
    /**
     * Null until assigned. Unlike the tables below, it has no initial array.
     */
    public static String[] commands;
    public static String lastResponse;
    public static String[] ecuCommands;
    /**
     * Starts at -1 rather than the default 0, so it does not equal protocolId's initial value of
     * 0.
     */
    public static int lastProtocolId = -1;
    public static int sendIndex;
    public static StringBuilder logBuffer;
    public static StringBuilder logBuffer2;
    public static boolean adapterReady;
    public static int idleTicks;
    public static boolean ecuResponded;
    public static String[] pendingCommands;
    /**
     * runState and prevRunState both start at 3, so they are equal until one of them is written.
     */
    public static int runState = 3;
    public static int prevRunState = 3;
    public static int commandIndex;
    public static int stepIndex;
    public static boolean logging;
    public static boolean paused;
    public static boolean armed;
    public static boolean pending;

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
    public int cycleCount;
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
    public int responseCount;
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
    public SharedPreferences prefs2;
    public boolean flagSmallT1;
    public boolean flagSmallT2;
    public boolean flagSmallT3;
    public boolean flagSmallT4;
    public boolean flagSmallT5;
}
