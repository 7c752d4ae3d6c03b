package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Activity that keeps the live sensor texts for display. parseFrame writes one field per sensor
 * ID; a field keeps its last text when its ID is absent or too short.
 */
public class LiveData extends Activity {

    // static variables
    public static boolean forwardEnabled;

    // simple variables
    public boolean connected;
    public boolean autoScroll;
    public boolean autoRefresh;
    public boolean chartVisible;
    public boolean logVisible;
    public boolean paused;
    public boolean recording;
    public boolean keepScreenOn;
    public int speedUnit;      // 1 => mph, otherwise km/h
    public int tempUnit;       // 1 => Fahrenheit, otherwise Celsius
    public SharedPreferences prefs2;

    // arraylists
    public ArrayList frameBuffer;
    // PID rows: 0 => chart label, 1 => PID key
    public ArrayList<ArrayList<String>> pidTable;
    // indexes into pidTable for chart channels 1 and 2
    public ArrayList<String> pidIndexes;

    // layouts
    public LinearLayout dataLayout;
    public HorizontalScrollView scrollView;

    // pid values
    public String sensorValue1;
    public String engineTempText;
    public String sensorValue3;
    public String sensorValue4;
    public String sensorValue5;
    public String sensorValue6;
    public String sensorValue7;
    public String sensorValue8;
    public String sensorValue9;
    public String sensorValue10;
    public String sensorValue11;
    public String sensorValue12;
    public String sensorValue13;
    public String sensorValue14;
    public String sensorValue15;
    public String sensorValue16;
    public String sensorValue17;
    public String sensorValue18;
    public String sensorValue19;
    public String sensorValue24;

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

        boolean acRelayEnabled = frame.contains("841329E512");


        if (acRelayEnabled) {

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
        boolean acRelayEnabled2 = frame.contains("841329E509");


        if (acRelayEnabled2) {

            String frameAfterAcRelay = frame.substring(frame.indexOf("841329E509"));

            if (frameAfterAcRelay.length() >= 8 + 6) {


                frame = frame.substring(frame.indexOf("841329E509"), frame.length());


                String hexSnippet = frame.subSequence(8 + 2, 8 + 4).toString();

                String binarySnippet = toBinary8Bits(hexSnippet);

                String finalValue = binarySnippet.subSequence(0, 1).toString();

                if (finalValue.equals("1")) {
                    // engineTempText receives the alternator D+ text here.
                    engineTempText = "Alternator D+ signal: YES";
                }
                if (finalValue.equals("0")) {
                    engineTempText = "Alternator D+ signal: NO";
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
        boolean acApprovedEnabled = frame.contains("841329E528");

        if (acApprovedEnabled) {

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

}
