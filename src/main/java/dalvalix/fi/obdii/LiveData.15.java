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
 * Live data screen. Each text field keeps its last decoded value, so a frame missing from a
 * response leaves its field unchanged.
 */
public class LiveData extends Activity {
	/**
	 * Static, so shared by every instance. A positive value makes each speed frame call
	 * updateTimer.
	 */
	public static int timerMode;
	/**
	 * Static as well. When true, every decoded value is offered to the two charts.
	 */
	public static boolean chartsEnabled;
	/**
	 * 1 selects mph; any other value shows km/h.
	 */
	public int speedUnit;
	/**
	 * 1 selects Fahrenheit; any other value shows Celsius.
	 */
	public int tempUnit;
	/**
	 * The show flags gate values that share a frame with others. When a flag is false, its text
	 * field is not updated and its chart is not fed.
	 */
	public boolean showAmbientTemp;
	public boolean showAtmPressure;
	public boolean showMafFlow;
	public boolean showMafVoltage;
	public LinearLayout dataLayout;
	public boolean showRearKnock;
	public HorizontalScrollView scrollView;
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
	/**
	 * Raw speed byte as received, never converted to mph.
	 */
	public double lastSpeed;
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
	public SharedPreferences preferences;
	public int displayMode;
	public BufferedWriter logWriter;
	/**
	 * List of lists: index 0 holds the chart label and index 1 the key matched by parseLiveData.
	 */
	public ArrayList handlePIDs;
	/**
	 * String indices into handlePIDs. Entry 0 feeds chart 1 and entry 1 feeds chart 2.
	 */
	public ArrayList selectedChartPIDs;
	public String rpmText;
	public String engineTempText;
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
			showNotification("850 OBD-II", "Click to return", rpmText = "Engine: " + format.format(value).replace(",", " ") + "RPM");
			if (chartsEnabled) {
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
			engineTempText = "Engine Temp.: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
			if (chartsEnabled) {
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
			batteryText = "Battery: " + format.format(value).replace(",", " ") + " Volts";
			if (chartsEnabled) {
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
			// The timer is updated only on speed frames, and only when timerMode is positive.
			if (timerMode > 0) {
				updateTimer();
			}
			speedText = "Speed: " + speedValueText;
			if (chartsEnabled) {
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
			tpsVoltageText = "TPS signal: " + String.format("%.2f", Double.valueOf(value)).replaceAll(",", ".") + " Volts";
			if (chartsEnabled) {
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
			ignitionAdvanceText = "Ign. Advance: " + format.format(value).replace(",", " ") + "degrees";
			if (chartsEnabled) {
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
			if (showAmbientTemp) {
				double raw = hexToInt(frame.subSequence(26, 28).toString());
				double value = raw - 80.0;
				if (tempUnit == 1) {
					value = value * 1.8 + 32.0;
				}
				String celsiusText = format.format(value).replace(",", " ") + "\u00b0C";
				ambientTempText = "Ambient T.: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
				if (chartsEnabled) {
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
			if (showAtmPressure) {
				double raw = hexToInt(frame.subSequence(28, 30).toString());
				// Example: 80 hex = 128, times 0.785 gives 100.48.
				double value = raw * 0.785;
				String pressureText = format.format(value).replace(",", " ") + "\u00b0kPa";
				atmPressureText = "Atmospheric Pres.: " + pressureText;
				if (chartsEnabled) {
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
			// Takes the eighth character of hexToBinary's result, so that string must be at least
			// eight characters long or subSequence throws.
			String bit = hexToBinary(data.subSequence(12, 14).toString()).subSequence(7, 8).toString();
			if (bit.equals("0")) {
				this.secondaryAirPumpText = "Sec. Air Pump: OFF";
			}
			if (bit.equals("1")) {
				this.secondaryAirPumpText = "Sec. Air Pump: ON";
			}
			int state = Integer.parseInt(bit);
			if (chartsEnabled) {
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
			if (showMafFlow) {
				mafFlowText = "Mass Air Meter: " + String.valueOf(flow) + "kg/h";
				if (chartsEnabled) {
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
			if (showMafVoltage) {
				mafVoltageText = "Mass Air Meter: " + format.format(voltage).replace(",", " ") + "Volts";
				if (chartsEnabled) {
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
			String bit = hexToBinary(data.subSequence(12, 14).toString()).subSequence(3, 4).toString();
			if (bit.equals("0")) {
				lambdaRegText = "Lambda Reg.: Open Loop";
			}
			if (bit.equals("1")) {
				lambdaRegText = "Lambda Reg.: Closed Loop";
			}
			int state = Integer.parseInt(bit);
			if (chartsEnabled) {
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
			lambda1VoltageText = "Lambda 1: " + format.format(value).replace(",", " ") + "Volts";
			if (chartsEnabled) {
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
			lambda2VoltageText = "Lambda 2: " + format.format(value).replace(",", " ") + "Volts";
			if (chartsEnabled) {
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
			lambda1CurrentText = "Lambda 1: " + format.format(current).replace(",", " ") + "A";
			if (chartsEnabled) {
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
			lambda2CurrentText = "Lambda 2: " + format.format(current).replace(",", " ") + "A";
			if (chartsEnabled) {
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
			ecmTempText = "ECM Temp: " + (tempUnit == 1 ? format.format(value).replace(",", " ") + "\u00b0F" : celsiusText);
			if (chartsEnabled) {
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
			loadText = "Load: " + valueText;
			if (chartsEnabled) {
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
			stftText = "STFT: " + valueText;
			if (chartsEnabled) {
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
			ltftText = "LTFTp: " + valueText;
			if (chartsEnabled) {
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
			if (showRearKnock) {
				// Plain double concatenation, so the text reads like 7.0 and skips the shared
				// formatting.
				rearKnockText = "Rear KS: " + rear;
				if (chartsEnabled) {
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
			if (showFrontKnock) {
				frontKnockText = "Front KS: " + front;
				if (chartsEnabled) {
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
			knockRetardText = "KS: " + valueText;
			if (chartsEnabled) {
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
			this.acPressureText = "AC Pres.: " + valueText;
			if (chartsEnabled) {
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
				acCompressorText = "A/C Compressor Status: OFF";
				state = 0;
			}
			if ((state & 0x80) == 0) {
				acCompressorText = "A/C Compressor Status: ON";
				state = 1;
			}
			if (chartsEnabled) {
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
				acRelayText = "A/C Relay Status: OFF";
				state = 0;
			}
			if ((state & 8) == 0) {
				acRelayText = "A/C Relay Status: ON";
				state = 1;
			}
			if (chartsEnabled) {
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
				acApprovedText = "A/C Approved Status: YES";
				state = 1;
			}
			if ((0x80 & state) == 0) {
				acApprovedText = "A/C Approved Status: NO";
				state = 0;
			}
			if (chartsEnabled) {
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
			injectionTimeText = "Injection Time: " + value + "mSec";
			if (chartsEnabled) {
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
			tankPressureText = "Tank Pres.: " + valueText;
			if (chartsEnabled) {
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
			evapValveText = "EVAP Valve Control: " + valueText;
			if (chartsEnabled) {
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
			// The seventh character of the binary string decides READY, so hexToBinary must return
			// at least seven characters here.
			String bit = hexToBinary(statusHex).subSequence(6, 7).toString();
			if (bit.equals("0")) {
				flywheelAdaptionText = "Flywheel Adaption: NOT READY";
			}
			if (bit.equals("1")) {
				flywheelAdaptionText = "Flywheel Adaption: READY";
			}
			int state = Integer.parseInt(bit);
			if (chartsEnabled) {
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
			if (showFlywheelB) {
				flywheelAdaptionBText = "Flywheel Adaption B: " + textB;
				if (chartsEnabled) {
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
			if (showFlywheelC) {
				flywheelAdaptionCText = "Flywheel Adaption C: " + textC;
				if (chartsEnabled) {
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
			if (showFlywheelD) {
				flywheelAdaptionDText = "Flywheel Adaption D: " + textD;
				if (chartsEnabled) {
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
			if (showFlywheelE) {
				flywheelAdaptionEText = "Flywheel Adaption E: " + textE;
				if (chartsEnabled) {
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
			String bits = hexToBinary(statusHex);
			String warmupBits = bits.subSequence(4, 6).toString();
			bits.subSequence(4, 5).toString();
			String warmupBit = bits.subSequence(5, 6).toString();
			String tripBit = bits.subSequence(6, 7).toString();
			String driveBit = bits.subSequence(7, 8).toString();
			if (showWarmupCycle) {
				if (warmupBit.equals("0")) {
					warmupCycleText = "W.CYCLE: NO";
				}
				if (warmupBit.equals("1")) {
					warmupCycleText = "W.CYCLE: YES";
				}
				// These two-bit checks come after the single-bit ones, so ERROR (11) and NOT POS
				// (10) override YES and NO. The chart still receives bit 5 alone, so ERROR plots
				// as 1 and NOT POS as 0.
				if (warmupBits.equals("11")) {
					warmupCycleText = "W.CYCLE: ERROR";
				}
				if (warmupBits.equals("10")) {
					warmupCycleText = "W.CYCLE: NOT POS";
				}
				int state = Integer.parseInt(warmupBit);
				if (chartsEnabled) {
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
			if (showDriveCycle) {
				if (driveBit.equals("0")) {
					driveCycleText = "D.CYCLE: NO";
				}
				if (driveBit.equals("1")) {
					driveCycleText = "D.CYCLE: YES";
				}
				int state = Integer.parseInt(driveBit);
				if (chartsEnabled) {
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
			if (showTrip) {
				if (tripBit.equals("0")) {
					tripText = "TRIP: NO";
				}
				if (tripBit.equals("1")) {
					tripText = "TRIP: YES";
				}
				int state = Integer.parseInt(tripBit);
				if (chartsEnabled) {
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
			if (hexToBinary(statusHex).subSequence(4, 8).toString().equals("1111")) {
				// All four must be set: 0F or FF counts as completed, 07 does not.
				tankTestsCompletedText = "Tank System Tests: COMPLETED";
				state = 1;
			} else {
				tankTestsCompletedText = "Tank System Tests: Not Completed";
				state = 0;
			}
			if (chartsEnabled) {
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
			if (hexToBinary(statusHex).subSequence(1, 2).toString().equals("1")) {
				tankTestsStartedText = "Tank System Tests: STARTED";
				state = 1;
			} else {
				tankTestsStartedText = "Tank System Tests: Not Started";
				state = 0;
			}
			if (chartsEnabled) {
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
}
