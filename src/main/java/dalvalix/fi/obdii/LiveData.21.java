package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Holds decoded live readings as display strings and forwards chosen ones to up to two chart
 * slots.
 */
public class LiveData extends Activity {

	/**
	 * Must be non-null whenever decodeResponse runs, because it is read there on every call to
	 * gate the E523 frame.
	 */
	public static String lastResponse;
	/**
	 * When set, decoded values are also passed to updateChart for the slots named in pidIndexes.
	 */
	public static boolean forwardEnabled;

	public boolean safetySwitchEnabled, warningLampEnabled, driverBeltCurrentEnabled, driverBeltFastenedEnabled, driverBeltDefectEnabled;
	public boolean passengerBeltCurrentEnabled, passengerBeltFastenedEnabled, passengerBeltDefectEnabled, passengerAirbagSwitchEnabled;
	public boolean passengerAirbagSwitchOHMEnabled, passengerAirbagSwitchTIMEnabled, leftAccelerometerEnabled, rightAccelerometerEnabled;
	public boolean powerVoltageEnabled, reserveVoltageEnabled, leftCrashSensorEnabled, rightCrashSensorEnabled;

	public LinearLayout dataLayout;

	public boolean connected, autoRefresh, autoScroll, autoLogData;
	public boolean acPresEnabled, acCompressorEnabled, acRelayEnabled, acApprovedEnabled, doorStatusEnabled, lockStatusEnabled;
	public SharedPreferences prefs;
	public boolean cruiseOnOffEnabled, trunkStatusEnabled;

	/**
	 * Each row is a list with the display name at index 0 and the key compared against the SRS99
	 * names at index 1.
	 */
	public ArrayList pidTable;

	/**
	 * Holds at least two decimal strings, the pidTable rows for chart slots 1 and 2. They are read
	 * only when forwardEnabled is set.
	 */
	public ArrayList pidIndexes;

	public int pollIndex;

	/**
	 * Display lines, one per reading. Each is null until decodeResponse first writes it and keeps
	 * its last text between frames.
	 */
	public String sensorValue1;
	public String sensorValue2;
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
	public String sensorValue24;
	public String sensorValue25;
	public String sensorValue26;

	/**
	 * Decodes one response into the display fields sensorValue1 to sensorValue26 and, when
	 * forwardEnabled is set, into chart updates. Each header needs at least two characters before
	 * it, because the cut starts two characters before the header and substring throws on a
	 * negative start. Since frame5 is cut at every match, the blocks must stay in header order. A
	 * header that sits in the response before one already matched is not found. A field is
	 * rewritten only when its header is present and its flag is set. Otherwise it keeps the text
	 * from an earlier call.
	 */
	public final void decodeResponse(final String response) {
		// Each matched frame trims the response, so later headers are searched from there on
		String frame5 = response;

		DecimalFormatSymbols separators = new DecimalFormatSymbols();
		separators.setDecimalSeparator('.');
		separators.setGroupingSeparator(',');
		new DecimalFormat("#,###.##", separators);
		new DecimalFormat("#0.00");

		if (frame5.contains("1358E520")) {
			if (frame5.substring(frame5.indexOf("1358E520") - 2).length() >= 14) {
				// After this cut, chars 0-1 come before the header and chars 2-9 are the header.
				// The data bytes start at char 10, two characters each. Every index below relies
				// on that layout.
				frame5 = frame5.substring(frame5.indexOf("1358E520") - 2, frame5.length());

				// Reads four data bytes, chars 10 to 18. The value is doubled to seconds, so a raw
				// 30 shows as "60.0 seconds".
				double sensorValue29 = hexToInt(frame5.subSequence(10, 18).toString());
				// Locals named like fields, such as sensorValue15 here, hide those fields inside
				// their block. This block writes only the field sensorValue1.
				String sensorValue15 = "";
				String sensorValue29txt = "";

				String symbol = " seconds";
				sensorValue29 = 2 * sensorValue29;
				sensorValue29txt = String.valueOf(sensorValue29);
				sensorValue15 += sensorValue29txt + symbol;

				sensorValue1 = "System Time: " + sensorValue15;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					// pidIndexes needs at least two entries, each a decimal string that indexes
					// pidTable. A row holds the display name at 0 and the key compared here at 1.
					// Both slots are checked on their own, so one value can feed chart 1 and chart
					// 2 in the same call.
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99TIME")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue29, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99TIME")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue29, 2, decodedPidname);
					}
				}
			}
		}

		// This frame carries the safety switch at chars 10-12 and the warning lamp at 12-14. It
		// also carries the belt and airbag-switch byte at 14-16, which several blocks read.
		if (frame5.contains("1358E521")) {
			if (frame5.substring(frame5.indexOf("1358E521") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E521") - 2, frame5.length());

				if (safetySwitchEnabled) {
					double sensorValue30 = hexToInt(frame5.subSequence(10, 12).toString());

					String sensorValue16 = "<Error>";
					String decodedPidname = "";

					// 1 reads Closed and 0 Opened; anything else reads Unknown. The chart gets the
					// raw number either way.
					if (sensorValue30 == 1) {
						sensorValue16 = "Closed";
					} else if (sensorValue30 == 0) {
						sensorValue16 = "Opened";
					} else {
						sensorValue16 = "Unknown";
					}
					sensorValue2 = "Safety Switch: " + sensorValue16;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99SFTSWSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue30, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99SFTSWSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue30, 2, decodedPidname);
						}
					}
				}

				if (warningLampEnabled) {
					double sensorValue60 = hexToInt(frame5.subSequence(12, 14).toString());
					String sensorValue17 = "<Error>";
					String decodedPidname = "";

					// Codes 0 to 3 map to OFF, ON, BLINKING and FAULT STORED, and other values
					// read Unknown.
					if (sensorValue60 == 1) {
						sensorValue17 = "ON";
					} else if (sensorValue60 == 0) {
						sensorValue17 = "OFF";
					} else if (sensorValue60 == 2) {
						sensorValue17 = "BLINKING";
					} else if (sensorValue60 == 3) {
						sensorValue17 = "FAULT STORED";
					} else {
						sensorValue17 = "Unknown";
					}
					sensorValue3 = "Warning Lamp: " + sensorValue17;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LAMPSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue60, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LAMPSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue60, 2, decodedPidname);
						}
					}
				}

				if (driverBeltFastenedEnabled) {
					int sensorValue56 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue14 = "<Error>";
					String decodedPidname = "";

					// The four belt flags share the byte at chars 14-16: bit 0 is driver fastened,
					// bit 1 driver defect, bit 2 passenger fastened and bit 3 passenger defect. A
					// raw 5 gives driver fastened TRUE, driver defect FALSE, passenger fastened
					// TRUE and passenger defect FALSE.
					if ((sensorValue56 & 1) == 1) {
						sensorValue14 = "TRUE";
					} else if ((sensorValue56 & 1) == 0) {
						sensorValue14 = "FALSE";
					} else {
						sensorValue14 = "Unknown";
					}
					sensorValue5 = "Driver Belt Buckle Fastened: " + sensorValue14;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							// The chart gets the whole byte, not the masked bit, so a raw 5 is
							// charted as 5 for every belt flag.
							updateChart((float) sensorValue56, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue56, 2, decodedPidname);
						}
					}
				}

				if (driverBeltDefectEnabled) {
					int sensorValue57 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue15 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue57 & 2) == 2) {
						sensorValue15 = "TRUE";
					} else if ((sensorValue57 & 2) == 0) {
						sensorValue15 = "FALSE";
					} else {
						sensorValue15 = "Unknown";
					}
					sensorValue6 = "Driver Belt Buckle Defect: " + sensorValue15;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue57, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue57, 2, decodedPidname);
						}
					}
				}
				if (passengerBeltFastenedEnabled) {
					int sensorValue58 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue18 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue58 & 4) == 4) {
						sensorValue18 = "TRUE";
					} else if ((sensorValue58 & 4) == 0) {
						sensorValue18 = "FALSE";
					} else {
						sensorValue18 = "Unknown";
					}
					sensorValue8 = "Passenger Belt Buckle Fastened: " + sensorValue18;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue58, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASSTAT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue58, 2, decodedPidname);
						}
					}
				}
				if (passengerBeltDefectEnabled) {
					int sensorValue59 = hexToInt(frame5.subSequence(14, 16).toString());
					String sensorValue19 = "<Error>";
					String decodedPidname = "";

					if ((sensorValue59 & 8) == 8) {
						sensorValue19 = "TRUE";
					} else if ((sensorValue59 & 8) == 0) {
						sensorValue19 = "FALSE";
					} else {
						sensorValue19 = "Unknown";
					}

					sensorValue9 = "Passenger Belt Buckle Defect: " + sensorValue19;

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue59, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASDEF")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue59, 2, decodedPidname);
						}
					}
				}
				if (passengerAirbagSwitchEnabled) {
					String sensorValue63 = frame5.subSequence(14, 16).toString();//Start at char 14 and stop in position 16 which is not included + cast to string from char
					double sensorValue63comp = hexToInt(sensorValue63);//Decode from hex to int for the chart
					String sensorValue20 = "<Error>";
					String decodedPidname = "";

					// The same byte as the belt flags is read here as text. The match is exact and
					// case-sensitive, so "ff" falls to Unknown while the chart still gets the
					// number.
					if (sensorValue63.equals("00")) {
						sensorValue20 = "OPENED";
					} else if (sensorValue63.equals("01")) {
						sensorValue20 = "CLOSED";
					} else if (sensorValue63.equals("02")) {
						sensorValue20 = "FAULTY";
					} else if (sensorValue63.equals("FF")) {
						sensorValue20 = "Not Activated"; 
					} else {
						sensorValue20 = "Unknown";
					}
					   sensorValue10 = "Passenger Airbag off Switch: " + sensorValue20;//stores the final string

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSW")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue63comp, 1, decodedPidname);// passes the value to the chart function
						}
						if (dataName2.equals("SRS99PASAIRBAGSW")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue63comp, 2, decodedPidname);
						}
					}
				}
			}
		}// End 1358E521

		// Left accelerometer at chars 10-12, right at 12-14.
		if (frame5.contains("1358E522")) {
			if (frame5.substring(frame5.indexOf("1358E522") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E522") - 2, frame5.length());
				if (leftAccelerometerEnabled) {
					double sensorValue33 = hexToInt(frame5.subSequence(10, 12).toString());
					String sensorValue21 = "";
					String sensorValue33txt = "";

					String symbol = " Volts";
					// Raw times 0.4: a raw 25 gives 10.0 Volts.
					sensorValue33 = sensorValue33 * 0.4;
					sensorValue33txt = String.valueOf(sensorValue33);
					sensorValue21 += sensorValue33txt + symbol;
					sensorValue13 = "Left Accelerometer: " + sensorValue21;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LEFTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue33, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LEFTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue33, 2, decodedPidname);
						}
					}
				}

				if (rightAccelerometerEnabled) {
					double sensorValue34 = hexToInt(frame5.subSequence(12, 14).toString());
					String sensorValue22 = "";
					String sensorValue23 = "";

					String symbol = " Volts";
					// Same 0.4 scale as the left sensor, taken from the next byte at chars 12-14.
					sensorValue34 = sensorValue34 * 0.4;
					sensorValue23 = String.valueOf(sensorValue34);
					sensorValue22 += sensorValue23 + symbol;

					sensorValue14 = "Right Accelerometer: " + sensorValue22;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99RIGHTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue34, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99RIGHTACCVOLT")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue34, 2, decodedPidname);
						}
					}
				}
			}
		}

		// lastResponse is read here on every call, so it must be non-null. This frame is decoded
		// only when lastResponse holds "A52301", whatever the current response contains.
		if (lastResponse.contains("A52301")) {
			if (frame5.contains("1358E523")) {
				if (frame5.substring(frame5.indexOf("1358E523") - 2).length() >= 14) { // Ensure the frame has at least 14 characters
					// Power voltage at chars 10-12, reserve voltage at 12-14.
					frame5 = frame5.substring(frame5.indexOf("1358E523") - 2, frame5.length()); // From two characters before the header "1358E523" to the end of the string

					if (powerVoltageEnabled) {
						double sensorValue = hexToInt(frame5.subSequence(10, 12).toString()); //Raw data from hex to int for maths
						String sensorValue24 = "";
						String sensorValue25 = "";
						
						String symbol = " Volts";
						// Offset plus scale: a raw 16 gives 0.098 + 16 * 0.78 = 12.578 Volts.
						sensorValue = 0.098 + sensorValue * 0.78;  							
						sensorValue25 = String.valueOf(sensorValue);
						sensorValue24 += sensorValue25 + symbol;

						sensorValue15 = "Power Voltage: " + sensorValue24;
						String decodedPidname = "";

						if (forwardEnabled)  											
						{
							String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);								
							if (dataName1.equals("SRS99SUPPLYVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
								updateChart((float) sensorValue, 1, decodedPidname);
							}
							if (dataName2.equals("SRS99SUPPLYVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
								updateChart((float) sensorValue, 2, decodedPidname);
							}
						}
					}

					if (reserveVoltageEnabled) {
						double sensorValue = hexToInt(frame5.subSequence(12, 14).toString()); //Raw data from hex to int for maths
						String sensorValue26 = "";
						String sensorValue27 = "";

						String symbol = " Volts";
						// Scale only, no offset: a raw 100 gives about 13.1 Volts.
						sensorValue = 0.131 * sensorValue;
						sensorValue27 = String.valueOf(sensorValue);
						sensorValue26 += sensorValue27 + symbol;

						sensorValue16 = "Reserve Voltage: " + sensorValue26;
						String decodedPidname = "";

						if (forwardEnabled)  											
						{
							String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if (dataName1.equals("SRS99RESERVVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
								updateChart((float) sensorValue, 1, decodedPidname);
							}
							if (dataName2.equals("SRS99RESERVVOLT")) {
								decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
								updateChart((float) sensorValue, 2, decodedPidname);
							}
						}
					}
				}
			}
		}

		// Left crash sensor at chars 10-12, right at 12-14.
		if (frame5.contains("1358E524")) {
			if (frame5.substring(frame5.indexOf("1358E524") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E524") - 2, frame5.length());

				if (leftCrashSensorEnabled) {
					String sensorValueCompA = frame5.subSequence(10, 12).toString(); //Raw data to string for comparison later
					double sensorValueCompb = hexToInt(sensorValueCompA); //Raw data from hex to int for maths
					String sensorValue28 = "";
					String sensorValue29 = "";

					String symbol = " Volts";
					sensorValue29 = String.valueOf(sensorValueCompb);
					sensorValue28 += sensorValue29 + symbol;

					// The raw number is shown with " Volts", unscaled, unless the text is exactly
					// "A0", "80" or "FF", which replace it. The match is case-sensitive, and the
					// chart always gets the raw number.
					if (sensorValueCompA.equals("A0")) {
						sensorValue28 = "ERROR";
					} else if (sensorValueCompA.equals("80")) {
						sensorValue28 = "OK";
					} else if (sensorValueCompA.equals("FF")) {
						sensorValue28 = "No Signal";
					}
					sensorValue17 = "Left Crash Sensor: " + sensorValue28;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99LEFTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValueCompb, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99LEFTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValueCompb, 2, decodedPidname);
						}
					}
				}

				if (rightCrashSensorEnabled) {
					String sensorValueCompC = frame5.subSequence(12, 14).toString(); //Raw data to string for comparison later
					double sensorValueCompD = hexToInt(sensorValueCompC); //Raw data from hex to int for maths
					String sensorValue30 = "";
					String sensorValue31 = "";

					String symbol = " Volts";
					sensorValue31 = String.valueOf(sensorValueCompD);
					sensorValue30 += sensorValue31 + symbol;

					// Same rule as the left sensor: only the exact texts "A0", "80" and "FF"
					// replace the unscaled number.
					if (sensorValueCompC.equals("A0")) {
						sensorValue30 = "ERROR";
					} else if (sensorValueCompC.equals("80")) {
						sensorValue30 = "OK";
					} else if (sensorValueCompC.equals("FF")) {
						sensorValue30 = "No Signal";
					}

					sensorValue18 = "Right Crash Sensor: " + sensorValue30;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99RIGHTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValueCompD, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99RIGHTCRASH")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValueCompD, 2, decodedPidname);
						}
					}
				}
			}
		}

		// Driver belt current at chars 10-12, passenger at 12-14.
		if (frame5.contains("1358E525")) {
			if (frame5.substring(frame5.indexOf("1358E525") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E525") - 2, frame5.length());

				if (driverBeltCurrentEnabled) {
					double sensorValue32 = hexToInt(frame5.subSequence(10, 12).toString());
					// This local hides the field sensorValue6, which holds the driver belt defect
					// text. Only sensorValue4 is written here.
					String sensorValue6 = "";
					String sensorValue32txt = "";

					String symbol = " mA";
					// A raw 100 gives about 11.0 mA. String.valueOf prints the double unrounded,
					// so the text can carry a long fraction.
					sensorValue32 = 0.11 * sensorValue32;
					sensorValue32txt = String.valueOf(sensorValue32);
					sensorValue6 += sensorValue32txt + symbol;

					sensorValue4 = "Driver Belt Buckle Current: " + sensorValue6;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTDRVRCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue32, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTDRVRCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue32, 2, decodedPidname);
						}
					}
				}

				if (passengerBeltCurrentEnabled) {
					double sensorValue35 = hexToInt(frame5.subSequence(12, 14).toString());
					// This local hides the field sensorValue8, the passenger belt fastened text.
					// Only sensorValue7 is written here.
					String sensorValue8 = "";
					String sensorValue35txt = "";

					String symbol = " mA";
					// Same 0.11 scale as the driver current, from the byte at chars 12-14.
					sensorValue35 = 0.11 * sensorValue35;
					sensorValue35txt = String.valueOf(sensorValue35);
					sensorValue8 += sensorValue35txt + symbol;

					sensorValue7 = "Passenger Belt Buckle Current: " + sensorValue8;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99BELTPASSCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue35, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99BELTPASSCUR")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue35, 2, decodedPidname);
						}
					}
				}
			}
		}

		if (frame5.contains("1358E526")) {

			if (frame5.substring(frame5.indexOf("1358E526") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E526") - 2, frame5.length());

				if (passengerAirbagSwitchOHMEnabled) {
					double sensorValue42 = hexToInt(frame5.subSequence(10, 12).toString());
					String sensorValue10 = "";
					String sensorValue42txt = "";

					String symbol = " ohm";
					// A raw 50 gives 90.0 ohm.
					sensorValue42 = 1.8 * sensorValue42;
					sensorValue42txt = String.valueOf(sensorValue42);
					sensorValue10 += sensorValue42txt + symbol;
					sensorValue12 = "Passenger Airbag off Switch Resistance: " + sensorValue10;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSWOHM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue42, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99PASAIRBAGSWOHM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue42, 2, decodedPidname);
						}
					}
				}
			}
		}

		if (frame5.contains("1358E527")) {
			if (frame5.substring(frame5.indexOf("1358E527") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E527") - 2, frame5.length());

				if (passengerAirbagSwitchTIMEnabled) {
					// Reads four data bytes, chars 10 to 18, shown unscaled in seconds. A raw 45
					// shows as "45.0 Sec".
					double sensorValue31 = hexToInt(frame5.subSequence(10, 18).toString());
					String sensorValue9 = "";
					String sensorValue31txt = "";

					String symbol = " Sec";
					sensorValue31 = 1 * sensorValue31;
					sensorValue31txt = String.valueOf(sensorValue31);
					sensorValue9 += sensorValue31txt + symbol;

					sensorValue11 = "Passenger Airbag off Switch Timer: " + sensorValue9;
					String decodedPidname = "";

					if (forwardEnabled)// Forward Enabled for chart logging?
					{
						String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if (dataName1.equals("SRS99PASAIRBAGSWTIM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
							updateChart((float) sensorValue31, 1, decodedPidname);
						}
						if (dataName2.equals("SRS99PASAIRBAGSWTIM")) {
							decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
							updateChart((float) sensorValue31, 2, decodedPidname);
						}
					}
				}
			}
		}

		// The resistance frames E541 to E548 have no enable flag, so each is decoded whenever its
		// header is present. All use 28.76 per raw step: a raw 10 gives 287.6 mohm.
		if (frame5.contains("1358E541")) {
			if (frame5.substring(frame5.indexOf("1358E541") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E541") - 2, frame5.length());

				double sensorValue44 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue44txt = "";

				String symbol = " mohm";
				sensorValue44 = 28.76 * sensorValue44;
				sensorValue44txt = String.valueOf(sensorValue44);
				sensorValue44txt += symbol;

				sensorValue19 = "Driver Airbag: " + sensorValue44txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP1")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue44, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP1")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue44, 2, decodedPidname);
					}
				}
			}
		}

		if (frame5.contains("1358E542")) {
			if (frame5.substring(frame5.indexOf("1358E542") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E542") - 2, frame5.length());

				double sensorValue45 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue45txt = "";

				String symbol = " mohm";
				sensorValue45 = 28.76 * sensorValue45;
				sensorValue45txt = String.valueOf(sensorValue45);
				sensorValue45txt += symbol;

				sensorValue20 = "Driver belt pre-tensioner: " + sensorValue45txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP2")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue45, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP2")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue45, 2, decodedPidname);
					}
				}
			}
		}

		if (frame5.contains("1358E543")) {
			if (frame5.substring(frame5.indexOf("1358E543") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E543") - 2, frame5.length());

				double sensorValue46 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue46txt = "";

				String symbol = " mohm";
				sensorValue46 = 28.76 * sensorValue46;
				sensorValue46txt = String.valueOf(sensorValue46);
				sensorValue46txt += symbol;

				sensorValue21 = "Passenger Airbag: " + sensorValue46txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP3")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue46, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP3")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue46, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E544")) {
			if (frame5.substring(frame5.indexOf("1358E544") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E544") - 2, frame5.length());

				double sensorValue47 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue47txt = "";

				String symbol = " mohm";
				sensorValue47 = 28.76 * sensorValue47;
				sensorValue47txt = String.valueOf(sensorValue47);
				sensorValue47txt += symbol;

				sensorValue22 = "Passenger belt pre-tensioner: " + sensorValue47txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP4")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue47, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP4")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue47, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E545")) {
			if (frame5.substring(frame5.indexOf("1358E545") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E545") - 2, frame5.length());

				double sensorValue48 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue48txt = "";

				String symbol = " mohm";
				sensorValue48 = 28.76 * sensorValue48;
				sensorValue48txt = String.valueOf(sensorValue48);
				sensorValue48txt += symbol;

				sensorValue23 = "Rear Left belt pre-tensioner: " + sensorValue48txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP5")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue48, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP5")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue48, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E546")) {
			if (frame5.substring(frame5.indexOf("1358E546") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E546") - 2, frame5.length());

				double sensorValue49 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue49txt = "";

				String symbol = " mohm";
				sensorValue49 = 28.76 * sensorValue49;
				sensorValue49txt = String.valueOf(sensorValue49);
				sensorValue49txt += symbol;

				sensorValue24 = "Rear Right belt pre-tensioner: " + sensorValue49txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP6")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue49, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP6")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue49, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E547")) {
			if (frame5.substring(frame5.indexOf("1358E547") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E547") - 2, frame5.length());

				double sensorValue50 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue50txt = "";

				String symbol = " mohm";
				sensorValue50 = 28.76 * sensorValue50;
				sensorValue50txt = String.valueOf(sensorValue50);
				sensorValue50txt += symbol;

				sensorValue25 = "Left side Ignition Airbag: " + sensorValue50txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP7")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue50, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP7")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue50, 2, decodedPidname);
					}
				}
			}
		}
		if (frame5.contains("1358E548")) {
			if (frame5.substring(frame5.indexOf("1358E548") - 2).length() >= 14) {
				frame5 = frame5.substring(frame5.indexOf("1358E548") - 2, frame5.length());

				double sensorValue51 = hexToInt(frame5.subSequence(10, 12).toString());
				String sensorValue51txt = "";

				String symbol = " mohm";
				sensorValue51 = 28.76 * sensorValue51;
				sensorValue51txt = String.valueOf(sensorValue51);
				sensorValue51txt += symbol;

				sensorValue26 = "Right side Ignition Airbag: " + sensorValue51txt;
				String decodedPidname = "";

				if (forwardEnabled)// Forward Enabled for chart logging?
				{
					String dataName1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
					String dataName2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

					if (dataName1.equals("SRS99RESIGNLOOP8")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0);
						updateChart((float) sensorValue51, 1, decodedPidname);
					}
					if (dataName2.equals("SRS99RESIGNLOOP8")) {
						decodedPidname = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0);
						updateChart((float) sensorValue51, 2, decodedPidname);
					}
				}
			}
		}
	}
}
