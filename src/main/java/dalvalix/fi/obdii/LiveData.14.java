package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Holds the latest decoded readings as display strings. Each field keeps its previous text until a
 * frame carrying its marker is decoded again.
 */
public class LiveData extends Activity {
    public LinearLayout dataLayout;
    public ArrayList pidTable, pidIndexes;
    public String engineTempText, sensorValue1, sensorValue3, sensorValue4, sensorValue5,
            sensorValue6,sensorValue7,sensorValue8;
    public boolean acCompressorEnabled, acRelayEnabled2, autoRefresh, acPresEnabled, connected;
    public SharedPreferences prefs2;
    /**
     * Static, so this one switch applies to every LiveData instance.
     */
    public static boolean forwardEnabled;

    // Decodes the throttle and pedal values from a response frame and forwards
    // the selected ones to the charts.
    public final void decodeFrame3(String frame) {
        DecimalFormatSymbols ds = new DecimalFormatSymbols();
        ds.setDecimalSeparator('.');
        ds.setGroupingSeparator(',');
        DecimalFormat dfm = new DecimalFormat("#,###.##", ds);
        DecimalFormat df = new DecimalFormat("#0.00");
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
                // "#0.00" has no grouping, so a comma can only be the default locale's decimal
                // separator. It becomes a space, e.g. "26,44" turns into "26 44".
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
                // The Potentiometer 2 text is stored in engineTempText.
                engineTempText = "Potentiometer 2: " + string;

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
}
