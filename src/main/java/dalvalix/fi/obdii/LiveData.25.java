package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

// Live data activity. Decodes the status bytes of incoming frames into door, boot,
// alarm, sensor and motor states.
public class LiveData extends Activity {

    // When set, decoded values of the two selected PIDs are also sent to the chart
    public static boolean forwardEnabled;

    // --- UI and layout fields ---
    public LinearLayout dataLayout;

    // --- Data storage ---
    public ArrayList pidTable;
    /**
     * Must hold at least two entries, each a decimal string that indexes a row of pidTable. Entry
     * 0 feeds chart slot 1 and entry 1 feeds slot 2. In each row, element 1 is the PID key
     * compared during decoding and element 0 is passed to updateChart.
     */
    public ArrayList pidIndexes;
    public int currentPage;

    public SharedPreferences prefs;

    // --- Sensor value fields ---
    public String sensorValue1,sensorValue2,sensorValue3,sensorValue4,sensorValue5,
        sensorValue6,sensorValue7,sensorValue8,sensorValue9,sensorValue10,
        sensorValue11,sensorValue12,sensorValue13,sensorValue14,sensorValue15,
        sensorValue16,sensorValue17,sensorValue18,sensorValue19,
        sensorValue20;
    public String sensorValue21,sensorValue22,
        sensorValue23,sensorValue24,sensorValue25,sensorValue26,sensorValue27,sensorValue28,
        sensorValue29,sensorValue30,sensorValue31,sensorValue32,sensorValue33,sensorValue34,
        sensorValue35,sensorValue36,sensorValue37,sensorValue38,sensorValue39,sensorValue40,
        sensorValue41,sensorValue42;

    // --- Display switches for each decoded signal ---
    public boolean alarmHornEnabled,alarmSetEnabled,doorLockDriverFlag,airbagEnabled,
        anyDoorSwitchEnabled,driverDoorFlag,auxSignal2Enabled,bootTailgateEnabled,bootSwitchEnabled,
        bootKeyUnlockEnabled, bootInteriorLockFlag, bootHandleEnabled,bonnetSwitchEnabled,centralLockMotorsEnabled,
        centralLockedEnabled,centralUnlockedEnabled,deadlockMotorsEnabled,eccSignalEnabled,clutchPedalEnabled2,
        acPresEnabled,doorUnlockDriverFlag,doorUnlockPassengerFlag,directionIndicatorsEnabled,
        inclinationSetEnabled,rfTunerActivateEnabled,openFuelLidSwitchEnabled,keyInIgnitionEnabled,ignitionOnEnabled,
        speedDetectionEnabled,glassBreakDetectionEnabled,sirenStatusEnabled,inclinationDetectionEnabled,glassWireSignalEnabled,
        fuelLidEnabled,sirenOnEnabled,ledStatusEnabled,starterRelayEnabled,rfSignalDetectionEnabled,remoteCodeAcceptedEnabled,
        immobilizerSignalEnabled,interiorLightEnabled,massMovementEnabled;

    public boolean loggingEnabled,chartDataEnabled,simulationMode,autoScroll,utcTimeEnabled,sdSaveEnabled,
        csv1Enabled,csv2Enabled,group2Mode,group3Mode,ecuStatusEnabled;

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
                    if (openFuelLidSwitchEnabled){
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
              if (keyInIgnitionEnabled){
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
               if (ignitionOnEnabled){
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

               if (speedDetectionEnabled){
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

                if (glassBreakDetectionEnabled){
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

                if (sirenStatusEnabled){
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
                if (inclinationDetectionEnabled){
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

                if (glassWireSignalEnabled){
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
               if (rfSignalDetectionEnabled){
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

                if (remoteCodeAcceptedEnabled){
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



                if (immobilizerSignalEnabled){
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
                if (interiorLightEnabled){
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

                if (massMovementEnabled){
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
                if (fuelLidEnabled){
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
                if (sirenOnEnabled){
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
                if (ledStatusEnabled){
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
                if (starterRelayEnabled){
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
                if (inclinationSetEnabled){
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

                if (rfTunerActivateEnabled){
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
}
