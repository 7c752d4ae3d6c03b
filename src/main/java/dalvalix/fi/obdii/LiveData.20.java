package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Activity that keeps the latest decoded text for each reading in public string fields and can
 * forward the numeric values to two charts.
 */
public class LiveData extends Activity {

	public boolean applianceEnabled;
	public boolean autoScroll;
	public boolean autoRefresh;
	public boolean acCompressorEnabled;
	public boolean acRelayEnabled2;
	public int lastProtocolId;

	public HorizontalScrollView scrollView;
	public LinearLayout dataLayout;

	public String sensorValue1;
	/**
	 * Set from 132FE502 frames to the "Pot. Motor 2" text.
	 */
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
	public String sensorValue24;
	/**
	 * Each row is an ArrayList: element 1 is the PID name matched in updateSensors, and element 0
	 * is passed to updateChart as the label.
	 */
	public ArrayList pidTable;
	/**
	 * Strings parsed with Integer.valueOf into row numbers of pidTable. Entries 0 and 1 select
	 * what charts 1 and 2 show.
	 */
	public ArrayList pidIndexes;
	public SharedPreferences prefs2;
	public boolean extraFlagSeven;
	public boolean extraFlagEight;
	public boolean acPresEnabled;
	public boolean acApprovedEnabled;

	/**
	 * Static, so the setting is shared by every LiveData instance and gates all chart forwarding
	 * in updateSensors.
	 */
	public static boolean forwardEnabled;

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
				engineTempText = "Pot. Motor 2: " + result;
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

}
