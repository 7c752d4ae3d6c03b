package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Activity that shows live transmission values. parseTcmResponse writes one formatted line per
 * signal into the String fields below. While forwardEnabled is set, it also sends the matching
 * number to graph 1, graph 2 or both.
 */
public class LiveData extends Activity {
    /**
     * Static, so it is shared by every instance. It gates every chart call in parseTcmResponse;
     * text lines are updated either way.
     */
    public static boolean forwardEnabled;
    /**
     * Each boolean flag of this kind gates both the text line and the chart value of one signal.
     * Signals without such a flag, like throttle position or oil temperature, update on every
     * match.
     */
    public boolean sthCurrentEnabled;
    public boolean sthStatusEnabled;
    public int speedUnit; // 1 - mph, otherwise km/h
    public int tempUnit; // 1 - °F, otherwise °C
    public boolean systemVoltageEnabled;
    public boolean batteryPowerEnabled;
    public boolean differentialSpeedEnabled;
    public boolean speedSpEnabled;
    public boolean ncSensorRpmEnabled;
    public boolean cruiseActiveEnabled;
    public boolean cruiseControlOverriddenFlag;
    public boolean winterModeEnabled;
    public boolean currentGearEnabled;
    public LinearLayout dataLayout;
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
    public SharedPreferences prefs;
    public boolean solenoidDataS3Enabled;
    public boolean solenoidDataS4S5Enabled;
    public boolean solenoidS1CommandEnabled;
    public boolean solenoidS1StatusEnabled;
    public boolean solenoidS2CommandEnabled;
    public boolean solenoidS2StatusEnabled;
    public ArrayList pidTable; // Holds the custom pids, each entry a list of (graph name, pid key)
    public ArrayList pidIndexes; // Indexes into pidTable of the pids shown on graph 1 and graph 2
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
        // formatter3 takes its symbols from the default locale, not from the fixed set above. It
        // always prints exactly two decimals and no grouping: 75 gives "75.00" where the locale's
        // decimal point is '.'.
        NumberFormat formatter3 = new DecimalFormat("#0.00");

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

            throttlePositionLine = "Throttle Position: " + throttlePositionText;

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
            if (systemVoltageEnabled) {
                systemVoltageLine = "System Voltage: " + voltageText;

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
                batteryPowerLine = "15/Battery Power supply: " + voltageText;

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

            tcmSpeedLine = "Speed Signal (TCM Speed Sensor): " + (this.speedUnit == 1 ? vehicleSpeedTextMph : vehicleSpeedText);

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
                differentialSpeedLine = "Differential Speed: " + (this.speedUnit == 1 ? differentialSpeedParseTextMph : differentialSpeedParseText);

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
            if (cruiseActiveEnabled) {
                String cruiseActiveText = "Cruise Control Active: ";
                // The two tests cover bit 0 being 0 or 1, so exactly one of NO or YES is appended.
                // Higher bits are ignored, so converted values 1 and 3 both read YES.
                if ((cruiseActiveParse & 1) == 0) {
                    cruiseActiveText += "NO";
                }
                if ((cruiseActiveParse & 1) == 1) {
                    cruiseActiveText += "YES";
                }
                cruiseActiveLine = cruiseActiveText;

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
            if (cruiseControlOverriddenFlag) {
                String cruiseOverriddenText = "Cruise Control Overriden: ";
                // Same bit-0 rule as cruise active, applied to the second data byte.
                if ((cruiseControlParse & 1) == 0) {
                    cruiseOverriddenText += "NO";
                }
                if ((cruiseControlParse & 1) == 1) {
                    cruiseOverriddenText += "YES";
                }
                cruiseOverriddenLine = cruiseOverriddenText;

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

            calcSpeedLine = "Speed (Calc. Engine RPM): " + (this.speedUnit == 1 ? calculatedSpeedTextMph : calculatedSpeedText);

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

            absSpeedLine = "Speed (ABS): " + (this.speedUnit == 1 ? ABSTextMph : ABSText);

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

            ncSpeedLine = "Speed (NC): " + (this.speedUnit == 1 ? NCTextMph : NCText);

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

            if (speedSpEnabled) {
                spSpeedLine = "Speed (SP): " + (this.speedUnit == 1 ? SPTextMph : SPText);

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
            if (ncSensorRpmEnabled) {
                ncSensorRpmLine = "In RPM Speed NC Sensor: " + SPText2;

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

            transmissionSpeedLine = "Transmission Speed Sensor: " + TCMRPMText;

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

            speedDiffLine = "Speed Diff. Engine/Input shaft: " + SPEED_ENGINE_TRANS_TEXT;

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
            brakeLightLine = brakeLightText;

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
            kickdownLine = kickdownText;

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

            if (winterModeEnabled) {
                String winterModeText = "Winter Mode Status: ";
                if ((WINTER_EXTRA_FIRSTBYTE_INT & 1) == 0) {
                    winterModeText += "OFF";
                }
                if ((WINTER_EXTRA_FIRSTBYTE_INT & 1) == 1) {
                    winterModeText += "ON";
                }
                winterModeLine = winterModeText;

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
            if (dtcInfoEnabled) {
                String dtcInfoText = "TCM Diagnostic info DTC: ";
                if ((WINTER_MODE_SECONDBYTE_INT & 1) == 0) {
                    dtcInfoText += "No DTC Stored";
                    diagExtra = 0.0;
                }
                if ((WINTER_MODE_SECONDBYTE_INT & 1) == 1) {
                    dtcInfoText += "DTC(s) Stored";
                    diagExtra = 1.0;
                }
                dtcInfoLine = dtcInfoText;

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
            if (readinessInfoEnabled) {
                String readinessText = "TCM Diagnostic info Readiness: ";
                if ((WINTER_MODE_SECONDBYTE_INT & 2) == 0) {
                    readinessText += "Diagnostic test(s) Not completed";
                    diagExtra = 0.0;
                }
                if ((WINTER_MODE_SECONDBYTE_INT & 2) == 2) {
                    readinessText += "Diagnostic Tests Completed";
                    diagExtra = 1.0;
                }
                readinessInfoLine = readinessText;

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
                // Mask 31 keeps the low five bits, so higher bits do not change the text:
                // converted values 1 and 65 both read "Gear 1". Codes not listed leave the line as
                // the bare label.
                final int currentGear = GEAR_CURR_FIRSTBYTE_INT & 31;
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
                currentGearLine = currentGearText;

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
            if (newGearEnabled) {
                // Same mask and code table as the current gear, applied to the second data byte.
                final int newGear = GEAR_NEW_BYTE_INT & 31;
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
                newGearLine = newGearText;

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

            oilTemperatureLine = "Oil Temperature: " + (this.tempUnit == 1 ? OIL_TEMPERATURE_TEXT_F : OIL_TEMPERATURE_TEXT);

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

            if (ectTemperatureEnabled) {
                // The Fahrenheit conversion happens only inside this enabled branch. When ECT is
                // disabled, ectSpeedUnitConv stays at the raw Celsius value.
                if (this.tempUnit == 1) {
                    ectSpeedUnitConv = (ectSpeedUnitConv * 1.8 + 32.0);
                }
                final String ECT_SENSOR_TEXT = formatter2.format(ectSpeedUnitConv).replace(",", " ") + "°C";
                final String ECT_SENSOR_TEXT_F = formatter2.format(ectSpeedUnitConv).replace(",", " ") + "°F";

                ectTemperatureLine = "ECT Temperature: " + (this.tempUnit == 1 ? ECT_SENSOR_TEXT_F : ECT_SENSOR_TEXT);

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
                engineRunningLine = engineRunningText;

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
                engineTorqueLine = "Engine Torque: " + ENGINE_TORQUE_TEXT;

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
            if (torqueReductionEnabled) {
                final String TORQUE_REDUCTION_TEXT = formatter2.format(TORQUE_REDUCTION2).replace(",", " ") + "Nm";
                torqueReductionLine = "Torque Reduction when Changing Gear: " + TORQUE_REDUCTION_TEXT;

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

            if (torqueControlEnabled) {
                final String TORQUE_CONTROL_TEXT = formatter2.format(TORQUE_CONTROL2).replace(",", " ") + "Nm";
                torqueControlLine = "Torque Control: " + TORQUE_CONTROL_TEXT;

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
            if (torqueLimitationEnabled) {
                final String TORQUE_CONTROL_TEXT_ALT = formatter2.format(TORQUE_CONTROL2ALT).replace(",", " ") + "Nm";
                torqueLimitationLine = "Torque Limitation Request: " + TORQUE_CONTROL_TEXT_ALT;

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

            torqueFromEngineLine = "Torque From Engine: " + FROM_ENGINE_TEXT;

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

            torqueInGearboxLine = "Torque In GearBox: " + IN_GEARBOX_TEXT;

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

            expectedGearRatioLine = "Expected Gear Ratio: " + GEAR_EXPECT_TEXT;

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

            if (shiftSolenoidGearEnabled) {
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
                shiftSolenoidGearLine = shiftSolenoidGearText;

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

            if (solenoidGearEnabled) {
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
                solenoidGearLine = solenoidGearText;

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

            if (gearEngagementEnabled) {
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
                gearEngagementLine = gearEngagementText;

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

            if (selectorSignalAEnabled) {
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
                selectorSignalALine = selectorSignalAText;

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
            if (selectorSignalBEnabled) {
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
                selectorSignalBLine = selectorSignalBText;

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
            if (selectorSignalCEnabled) {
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
                selectorSignalCLine = selectorSignalCText;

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
            if (selectorSignalPaEnabled) {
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
                selectorSignalPaLine = selectorSignalPaText;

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

            if (solenoidDataS1S2Enabled) {
                String solenoidDataS1S2Text = "Shift Solenoid Data S1-S2: ";

                if ((S_DATA_VEHICLE_INT & 16) == 0) {
                    solenoidDataS1S2Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 16) == 16) {
                    solenoidDataS1S2Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                solenoidDataS1S2Line = solenoidDataS1S2Text;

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
            if (solenoidDataS3Enabled) {
                String solenoidDataS3Text = "Shift Solenoid Data S3: ";

                if ((S_DATA_VEHICLE_INT & 64) == 0) {
                    solenoidDataS3Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 64) == 64) {
                    solenoidDataS3Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                solenoidDataS3Line = solenoidDataS3Text;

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
            if (solenoidDataS4S5Enabled) {
                String solenoidDataS4S5Text = "Shift Solenoid Data S4-S5: ";

                if ((S_DATA_VEHICLE_INT & 128) == 0) {
                    solenoidDataS4S5Text += "OFF";
                    S_DATA_VEHICLE2 = 0.0;
                }
                if ((S_DATA_VEHICLE_INT & 128) == 128) {
                    solenoidDataS4S5Text += "ON";
                    S_DATA_VEHICLE2 = 1.0;
                }
                solenoidDataS4S5Line = solenoidDataS4S5Text;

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

            if (solenoidS1CommandEnabled) {
                String solenoidS1CommandText = "Shift Solenoid S1 Command: ";
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 0) {
                    solenoidS1CommandText += "OFF";
                    SHIFT_SOLENOIDS_CONTROL2 = 0.0;
                }
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 1) {
                    solenoidS1CommandText += "ON";
                    SHIFT_SOLENOIDS_CONTROL2 = 1.0;
                }
                solenoidS1CommandLine = solenoidS1CommandText;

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
            if (solenoidS1StatusEnabled) {
                String solenoidS1StatusText = "Shift Solenoid S1 Status: ";
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 0) {
                    solenoidS1StatusText += "OFF";
                }
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 1) {
                    solenoidS1StatusText += "ON";
                }
                solenoidS1StatusLine = solenoidS1StatusText;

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

            if (solenoidS2CommandEnabled) {
                String solenoidS2CommandText = "Shift Solenoid S2 Command: ";
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 0) {
                    solenoidS2CommandText += "OFF";
                    SHIFT_SOLENOIDS_CONTROL2 = 0.0;
                }
                if ((SHIFT_SOLENOIDS_CONTROL_INT & 1) == 1) {
                    solenoidS2CommandText += "ON";
                    SHIFT_SOLENOIDS_CONTROL2 = 1.0;
                }
                solenoidS2CommandLine = solenoidS2CommandText;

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
            if (solenoidS2StatusEnabled) {
                String solenoidS2StatusText = "Shift Solenoid S2 Status: ";
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 0) {
                    solenoidS2StatusText += "OFF";
                }
                if ((SHIFT_SOLENOIDS_STATUS_INT & 1) == 1) {
                    solenoidS2StatusText += "ON";
                }
                solenoidS2StatusLine = solenoidS2StatusText;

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

            solenoidCurrentS1S2Line = "Solenoid Current S1-S2: " + S1_S2_CURRENT_TEXT;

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

            if (sthCurrentEnabled) {
                final String STH_REQUESTED_CURRENT_TEXT = formatter2.format(STH_REQUESTED_CURRENT2).replace(",", " ") + "A";
                sthCurrentLine = "Solenoid Current STH: " + STH_REQUESTED_CURRENT_TEXT;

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
            if (sthStatusEnabled) {
                final String STH_ACTUAL_STATUS_TEXT = formatter2.format(STH_REQUESTED_CURRENT2).replace(",", " ") + "%";
                sthStatusLine = "Solenoid Status STH: " + STH_ACTUAL_STATUS_TEXT;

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

            slCurrentLine = "Solenoid Current SL: " + SL_CURRENT_TEXT;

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
            slControlLine = slControlText;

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

            lockupActivationLine = "Lockup Solenoid SL Activation: " + LOCKUP_ACTIVATION_TEXT;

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

            testsPerformedLine = "Successfully performed tests: " + TEST_COMPLETED_TEXT;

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
}
