package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Screen for live engine readings. parseFrame2 turns response text into the display strings held
 * in engineTempText and sensorValue1 to sensorValue23, and feeds up to two charts chosen through
 * pidIndexes and pidTable.
 */
public class LiveData
  extends Activity
{
  public static int lastState;
  public static boolean forwardEnabled;
  public boolean brakePedalEnabled;
  public boolean clutchPedalEnabled;
  public boolean kickdownEnabled;
  public int speedUnit;
  public boolean idlingSwitchEnabled;
  public int tempUnit;
  public LinearLayout contentLayout;
  public HorizontalScrollView scrollView;
  public boolean auxSignal1Enabled;
  public boolean auxSignal2Enabled;
  public boolean auxSignal3Enabled;
  public boolean checkEngineEnabled;
  public long lastTime;
  public double lastSpeed;
  public boolean sensorRow3Enabled;
  public boolean sensorRow4Enabled;
  public boolean sensorRow5Enabled;
  public boolean sensorRow6Enabled;
  public boolean sensorRow8Enabled;
  public SharedPreferences prefs1;
  public boolean cruisePlusEnabled;
  public boolean cruiseMinusEnabled;
  public boolean cruiseResumeEnabled;
  public boolean cruiseOnOffEnabled;
  public BufferedWriter logWriter;
  /**
   * Each entry is a list read at two positions. Element 1 is the code compared against the
   * "MSA..." names in parseFrame2, and element 0 is the label passed to updateChart.
   */
  public ArrayList pidTable;
  /**
   * Whenever forwardEnabled is set, this must hold at least two numeric strings. Entries 0 and 1
   * are indexes into pidTable for chart slots 1 and 2.
   */
  public ArrayList pidIndexes;
  public String engineTempText;
  public String sensorValue1;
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
  public String sensorValue20;
  public String sensorValue21;
  public String sensorValue22;
  public String sensorValue23;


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
        engineTempText = ("Engine: " + formatter.format(actualVal).replace(",", " ") + "°F");
      }
      else {
        engineTempText = ("Engine: " + formatter.format(actualVal).replace(",", " ") + "°C");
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

        sensorValue1 = ("Boost: " + formatter.format(actualVal).replace(",", " ") + "bar");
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

        if (kickdownEnabled) {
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
        if (idlingSwitchEnabled) {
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
}
