package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Activity holding the live-data state that decodeFrame fills: a flag per reading, the unit
 * choices, the formatted text of each reading and the two chart selections used for forwarding.
 */
public class LiveData extends Activity {

    public boolean connected;
    public SharedPreferences prefs;
    public LinearLayout dataLayout;
    public boolean autoScroll;

    /* ABS Live Data Flags */
    public boolean abs99A501a, abs99A501b, abs99A501c, abs99A501d;
    /**
     * Each flag gates one reading in decodeFrame. While a flag is cleared, its sensorValue field
     * keeps whatever text it last held.
     */
    public boolean abs99A501a1, abs99A501a2, abs99A501a3, abs99A501a4;
    public boolean abs99A501c1, abs99A501c2, abs99A501c3, abs99A501c4, abs99A501d2;
    public boolean abs99A510a, abs99A510b, abs99A510c, abs99A510d, abs99A510e;
    public boolean supplyVoltageEnabled, vehicleSpeedEnabled;
    public boolean discTempFrontLeftEnabled, discTempFrontRightEnabled, awdAccSensorEnabled;
    public boolean parkBrakeModuleEnabled, steeringAngleVelocityEnabled, pressureSensor1Enabled, pressureSensor2Enabled, lateralAccelerationEnabled, yawRate1Enabled;
    public boolean yawRate2Enabled, inletValveFrontLeftEnabled, outletValveFrontLeftEnabled, inletValveFrontRightEnabled, outletValveFrontRightEnabled, inletValveRearLeftEnabled;
    public boolean outletValveRearLeftEnabled, inletValveRearRightEnabled, outletValveRearRightEnabled;
    public boolean pumpStatusEnabled, tcValve1Enabled, tcValve2Enabled, aycValve1Enabled, aycValve2Enabled;
    /* End of ABS Flags */
    public boolean doorStatusEnabled, acPresEnabled, acCompressorEnabled, acRelayEnabled, acRelayEnabled2, acApprovedEnabled;
    /**
     * Static, so this switch is shared by every LiveData instance. While it is set, decodeFrame
     * reads pidIndexes and pidTable for every enabled reading.
     */
    public static boolean forwardEnabled;
    public int chartWidth2;
    /**
     * 1 selects miles per hour. Any other value leaves speeds in km/h.
     */
    public int speedUnit;
    /**
     * 1 selects Fahrenheit. Any other value leaves Celsius.
     */
    public int tempUnit;
    /* Live Data Variables */
    public ArrayList pidIndexes, pidTable;

    // ABS
    public String sensorValue1, sensorValue2, sensorValue3, sensorValue4;
    /**
     * Each sensorValueN holds the latest line for one reading, label included. It changes only
     * when a matching frame arrives while its flag is set.
     */
    public String sensorValue5, sensorValue6, sensorValue7, sensorValue8;
    public String sensorValue9, sensorValue10, sensorValue11, sensorValue12;
    public String sensorValue13, sensorValue14, sensorValue15, sensorValue16;
    public String sensorValue17, sensorValue18, sensorValue19, sensorValue20, sensorValue21;
    public String sensorValue22, sensorValue23, sensorValue24, sensorValue25;
    public String sensorValue26, sensorValue27, sensorValue28, sensorValue29;
    public String sensorValue30, sensorValue31, sensorValue32, sensorValue33, sensorValue34;
    public String sensorValue35, sensorValue36, sensorValue37, sensorValue38, sensorValue39;
    public String sensorValue40, sensorValue41, sensorValue42, sensorValue43;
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
        // format2 always prints two decimals ("80.00") and takes its symbols from the default
        // locale.
        NumberFormat format2 = new DecimalFormat("#0.00");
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
                if (abs99A501a) { // FL WS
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
                if (abs99A501d) { // RR WS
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
                if (abs99A501c1) { // FL WS Acceleration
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
                if (abs99A501c4) { // RR WS Acceleration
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
                if (abs99A501d2) { // Reference Velocity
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
                if (abs99A510a) {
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
                if (abs99A510b) {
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
                if (abs99A510c) {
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
                if (abs99A510d) {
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
                if (abs99A510e) {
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
                if (supplyVoltageEnabled) {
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
                if (vehicleSpeedEnabled) {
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
                if (parkBrakeModuleEnabled) {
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
                if (steeringAngleVelocityEnabled) {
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
                if (pressureSensor1Enabled) { //Pressure Sensor 1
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
                if (pressureSensor2Enabled) { //Pressure Sensor 2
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
                if (lateralAccelerationEnabled) { //Lateral Acceleration Sensor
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
                if (yawRate1Enabled) { //Yaw Rate Sensor 1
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
                if (yawRate2Enabled) { //Yaw Rate Sensor 2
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
                if (inletValveFrontLeftEnabled) { // INLET VALVE FL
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
                if (outletValveFrontLeftEnabled) { // OUTLET VALVE FL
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
                if (inletValveFrontRightEnabled) { // INLET VALVE FR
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
                if (outletValveFrontRightEnabled) { // OUTLET VALVE FR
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
                if (inletValveRearLeftEnabled) { // INLET VALVE RL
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
                if (outletValveRearLeftEnabled) { // OUTLET VALVE RL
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
                if (inletValveRearRightEnabled) { // INLET VALVE RR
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
                if (outletValveRearRightEnabled) { // OUTLET VALVE RR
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
                if (pumpStatusEnabled) { // PUMP STATUS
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
                if (tcValve1Enabled) { // TC VALVE SV1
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
                if (tcValve2Enabled) { // TC VALVE SV2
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

}
