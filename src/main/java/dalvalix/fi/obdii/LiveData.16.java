package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Holds the live-data screen state. parseResponse2 turns a response string into display text in
 * sensorValueA to sensorValueU and, when fwd is true, also passes the decoded numbers to the two
 * chart slots through updateChart.
 */
public class LiveData extends Activity
{   public static int lastState;
    /**
     * This is static, so charting is switched on or off for every instance at once. parseResponse2
     * reads pidTable and pidIndexes only while it is true.
     */
    public static boolean fwd;
    public LinearLayout dataLayout;

    /**
     * Each pidTable row is a list. Element 1 is the PID code compared in parseResponse2, and
     * element 0 is passed to updateChart along with the value. pidIndexes holds row numbers as
     * strings, and only its first two entries are read, for chart slots 1 and 2. While fwd is
     * true, fewer than two entries throws IndexOutOfBoundsException and a non-numeric entry throws
     * NumberFormatException.
     */
    public ArrayList pidTable, pidIndexes;

    public boolean connected, autoRefresh, autoScroll, refreshScreen;
    public boolean outOfSyncLastReceive;
    public long lastPollTime;
    /**
     * These hold one display string per decoded value, in block order: A speed, B engine speed, C
     * throttle angle, and so on through U rear O2 voltage. A field keeps its previous text when
     * its header is missing from a response.
     */
    public String sensorValueA, sensorValueB, sensorValueC, sensorValueD, sensorValueE, sensorValueF, sensorValueG;
    public String sensorValueH, sensorValueI, sensorValueJ, sensorValueK, sensorValueL, sensorValueM, sensorValueN;
    public String sensorValueO, sensorValueP, sensorValueQ, sensorValueR, sensorValueS, sensorValueT, sensorValueU;

    public BufferedWriter logWriter;

    public SharedPreferences prefs2;
    /**
     * displayMode chooses the fuel level unit (1 or 2 gives gallons, anything else litres).
     * speedUnit 1 selects mph and tempUnit 1 selects Fahrenheit; any other value falls back to
     * km/h and Celsius.
     */
    public int displayMode, speedUnit, tempUnit;


    /**
     * This always holds the raw km/h byte, whatever speedUnit says.
     */
    public double lastSpeed;
    public boolean acApprovedEnabled, acRelayEnabled2, acPresEnabled, acCompressorEnabled, extraFlagSeven;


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

        // This one is built without fixed symbols, so it follows the default locale and can print
        // a comma as the decimal separator, for example "2,00".
        NumberFormat formatter2 = new DecimalFormat("#0.00");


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


                        sensorValueA = "Speedo: " + sensorResult;


                        // The two slots are checked independently, so a PID chosen for both slots
                        // updates both charts with the same value.
                        if (fwd == true)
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
                    sensorValueB = "Engine: " + sensorResult;

                    if (fwd == true)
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


                    sensorValueC = "Throttle Angle: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueD = "Throttle Angle Des.: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueE = "Ignition Angle (real): " + sensorResult;

                    if (fwd == true)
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
                    sensorValueF = "MAF Flow: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueG = "Boost Pressure Sensor: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueH = "Reference Boost Pressure: " + sensorResult;

                    if (fwd == true)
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


                    sensorValueI = "Engine Temp: " + sensorResult;

                    if (fwd == true) {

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



                    sensorValueJ = "Intake Air Temp: " + sensorResult;

                    if (fwd == true)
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


                    sensorValueK = "Engine Oil Temp: " + sensorResult;

                    if (fwd == true) {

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
                    sensorValueL = "Oil Pressure Switch: " + sensorResult;

                    if (fwd == true)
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


                    sensorValueM = "Catalyst Temp (model): " + sensorResult;

                    if (fwd == true)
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


                     sensorValueN = "Catalyst Temp (model) 2: " + sensorResult;

                    if (fwd == true)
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


                    sensorValueO = "ECM Temp: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueP = "Relative Engine Load: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueQ = "EVAP Close Valve: " + (resultValueInt == 0 ? "OFF" : "ON");

                    if (fwd == true)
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
                    sensorValueR = "Fuel Level: " + sensorResult;

                    if (fwd == true)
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
                    sensorValueS = "Fuel Tank Pressure: " + sensorResult;

                    if (fwd == true)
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
                     sensorValueT = "O2 Front 1: " + sensorResult +" Volts";

                     if (fwd == true)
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

                     sensorValueU = "O2 Rear 1:  " + sensorResult +" Volts";


                     if (fwd == true)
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
}
