package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Holds live data for the screen. The *Enabled and *Flag fields choose which values decodeFrame4
 * decodes, and the *Text fields receive the resulting display lines.
 */
public class LiveData extends Activity {
	/**
	 * Static, so shared by every instance. decodeFrame4 calls updateTimer only while this is above
	 * zero.
	 */
	public static int lastState;
	/**
	 * Static. When true, decoded values are also sent to the two chart panes.
	 */
	public static boolean forwardEnabled;
	public boolean addHeater2Enabled;
	public boolean glowPlugRelayEnabled;
	public boolean acRequestEnabled;
	/**
	 * 1 selects mph for the vehicle speed text; any other value keeps km/h.
	 */
	public int speedUnit;
	public boolean acRelayEnabled;
	/**
	 * 1 selects Fahrenheit for the four temperature readings; any other value keeps Celsius.
	 */
	public int tempUnit;
	public boolean coolantFanHalfEnabled;
	public boolean coolantFanFullEnabled;
	public boolean cruiseOnOffButtonFlag;
	public boolean cruiseResumeButtonFlag;
	public boolean cruiseSetPlusButtonFlag;
	public boolean cruiseSetMinusButtonFlag;
	public boolean brakeLightEnabled;
	public boolean fuelShutOffValveEnabled;
	public boolean fuelTempEnabled;
	public boolean airTempEnabled;
	public boolean coolantTempEnabled;
	public boolean ecmTempEnabled;
	public boolean vehicleSpeedEnabled;
	public LinearLayout dataLayout;
	public boolean firstDisplayFlag;
	public boolean secondDisplayFlag;
	public boolean thirdDisplayFlag;
	public boolean fourthDisplayFlag;
	/**
	 * Raw vehicle speed from the last decoded frame, in hundredths of km/h regardless of
	 * speedUnit.
	 */
	public double lastSpeed;
	public boolean fifthDisplayFlag;
	public boolean sixthDisplayFlag;
	public boolean seventhDisplayFlag;
	public boolean eighthDisplayFlag;
	public SharedPreferences prefs;
	public boolean addHeater1Enabled;
	public BufferedWriter logWriter;
	public ArrayList pidTable; // contains all PID informations
	public ArrayList pidIndexes; // contains indexes of the PIDs configured for the chart panes
	public String addHeater1Text;
	public String addHeater2Text;
	public String glowPlugRelayText;
	public String acRequestText;
	public String acRelayText;
	public String coolantFanHalfText;
	public String coolantFanFullText;
	public String cruiseOnOffText;
	public String cruiseResumeText;
	public String cruiseSetPlusText;
	public String cruiseSetMinusText;
	public String brakeLightText;
	public String fuelShutOffValveText;
	public String engineSpeedText;
	public String secondaryEngineSpeedText;
	public String fuelTempText;
	public String airTempText;
	public String coolantTempText;
	public String ecmTempText;
	public String vehicleSpeedText;

	/**
	 * Decodes a hex frame string and updates the text fields, and the chart panes, for each known
	 * header it contains. frame must not be null. The blocks run in a fixed order on a
	 * progressively shortened frame, so several headers are decoded in one call only when they
	 * appear in that order.
	 */
	public final void decodeFrame4(String frame) {
		// prevent parse fault when frame data is incomplete/broken

		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(',');
		DecimalFormat df = new DecimalFormat("#,###.##", symbols);
		DecimalFormat df2 = new DecimalFormat("#0.00");

		if (frame.contains("11E60046") == true) {
			// The header must start at index 2 or later because the cut begins two characters
			// before it. Requiring 16 characters from there covers the widest slice read below,
			// which ends at 14. If this check fails, frame stays uncut and the next header is
			// searched in the full string.
			if(frame.substring(frame.indexOf("11E60046")-2).length() >= 16) {
			// Reassigning frame means every later header search only sees text from this header
			// onward. A header that sits earlier in the string than one already matched is no
			// longer found, so the order of these blocks decides which headers can still be
			// decoded in one call. After the cut the header spans characters 2 to 9 and data
			// starts at 10.
			frame = frame.substring(frame.indexOf("11E60046")-2 , frame.length()); // cut frame to start two characters before the header

			if (addHeater1Enabled) {
				String AddHeat1 = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				// Characters 10 to 13 are the first two data bytes, compared as text and not
				// parsed. "1388" gives OFF, "2711" gives ON, and anything else leaves nothing
				// after the label while the chart still gets 0.
				if (AddHeat1.equals("1388")) {
					s = "OFF";
				}
				if (AddHeat1.equals("2711")) {
					b = true;
				}
				addHeater1Text = "Additional Heater 1: " + (b ? "ON" : s);
				// Charts get 1 for ON and 0 for everything else, including unrecognized codes.
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ADDHEAT1")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					// The panes are checked independently, so a PID configured in both panes is
					// plotted in each.
					if(secondUserPID.equals("MSA158_ADDHEAT1")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60047") == true) {
			if(frame.substring(frame.indexOf("11E60047")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60047")-2 , frame.length()); // cut frame to start two characters before the header

			if (addHeater2Enabled) {
				String AddHeat2 = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (AddHeat2.equals("1388")) {
					s = "OFF";
				}
				if (AddHeat2.equals("2711")) {
					b = true;
				}
				addHeater2Text = "Additional Heater 2: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ADDHEAT2")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ADDHEAT2")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6004E") == true) {
			if(frame.substring(frame.indexOf("11E6004E")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6004E")-2 , frame.length()); // cut frame to start two characters before the header

			if (glowPlugRelayEnabled) {
				String GlowPlug = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (GlowPlug.equals("1388")) {
					s = "OFF";
				}
				if (GlowPlug.equals("2711")) {
					b = true;
				}
				glowPlugRelayText = "Glow plug relay: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_GLOWRL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_GLOWRL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60072") == true) {
			if(frame.substring(frame.indexOf("11E60072")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60072")-2 , frame.length()); // cut frame to start two characters before the header

			if (acRequestEnabled) {
				String acRequest = frame.subSequence(12, 14).toString();
				int decAcRequest = hexToInt(acRequest);
				// Only bit 0x04 of the second data byte decides the text. The chart below gets the
				// whole byte, so other bits set in it change the plotted value.
				int separation = decAcRequest & 4;
				String value = "";
				// separation can only be 0 or 4 here, so one of the cases always sets value.
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 4:
					value = "ON";
					break;
				}
				acRequestText = "A/C Request: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ACREQ")){
						updateChart((float)decAcRequest, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ACREQ")){
						updateChart((float)decAcRequest, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseOnOffButtonFlag) {
				// The four cruise buttons share the first data byte after this header: On/Off is
				// bit 0x08, RESUME 0x04, SET+ 0x01 and SET- 0x02. Each block reads the byte again
				// from the same cut frame.
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 8;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 8:
					value = "ON";
					break;
				}
				cruiseOnOffText = "Cruise control On/Off-button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE1")){
						// The chart gets the whole byte, not the button bit. With On/Off and SET+
						// both set the byte is 9, and 9 is plotted for any of the four cruise
						// PIDs.
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE1")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseResumeButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 4;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 4:
					value = "ON";
					break;
				}
				cruiseResumeText = "Cruise control RESUME-button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE2")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE2")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseSetPlusButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 1;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 1:
					value = "ON";
					break;
				}
				cruiseSetPlusText = "Cruise control SET+ button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE3")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE3")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (cruiseSetMinusButtonFlag) {
				String button = frame.subSequence(10, 12).toString();
				int decButton = hexToInt(button);
				int separation = decButton & 2;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 2:
					value = "ON";
					break;
				}
				cruiseSetMinusText = "Cruise control SET- button: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_CRUISE4")){
						updateChart((float)decButton, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_CRUISE4")){
						updateChart((float)decButton, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}
			if (brakeLightEnabled) {
				// The brake switch is bit 0x01 of the second data byte, the same byte whose bit
				// 0x04 feeds the A/C request.
				String brakeSwitch = frame.subSequence(12, 14).toString();
				int decBrakeswitch = hexToInt(brakeSwitch);
				int separation = decBrakeswitch & 1;
				String value = "";
				switch(separation){
				case 0:
					value = "OFF";
					break;
				case 1:
					value = "ON";
					break;
				}
				brakeLightText = "Break light switch: " + value;
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_BKSW")){
						updateChart((float)decBrakeswitch, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_BKSW")){
						updateChart((float)decBrakeswitch, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6004D") == true) {
			if(frame.substring(frame.indexOf("11E6004D")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6004D")-2 , frame.length()); // cut frame to start two characters before the header

			if (acRelayEnabled) {
				String AcRelay = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (AcRelay.equals("1388")) {
					s = "OFF";
				}
				if (AcRelay.equals("2711")) {
					b = true;
				}
				acRelayText = "A/C Relay: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ACREL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ACREL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60049") == true) {
			if(frame.substring(frame.indexOf("11E60049")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60049")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantFanHalfEnabled) {
				String fchalf = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (fchalf.equals("1388")) {
					s = "OFF";
				}
				if (fchalf.equals("2711")) {
					b = true;
				}
				coolantFanHalfText = "Engine coolant fan (FC), half speed: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FCHALF")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FCHALF")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60044") == true) {
			if(frame.substring(frame.indexOf("11E60044")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60044")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantFanFullEnabled) {
				String fchalf = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (fchalf.equals("1388")) {
					s = "OFF";
				}
				if (fchalf.equals("2711")) {
					b = true;
				}
				coolantFanFullText = "Engine coolant fan (FC), full speed: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FCFULL")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FCFULL")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60040") == true) {
			if(frame.substring(frame.indexOf("11E60040")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60040")-2 , frame.length()); // cut frame to start two characters before the header

			if (fuelShutOffValveEnabled) {
				String FuelShutOffValve = frame.subSequence(10, 14).toString();
				String s = "";
				boolean b=false;
				if (FuelShutOffValve.equals("1388")) {
					s = "OFF";
				}
				if (FuelShutOffValve.equals("2711")) {
					b = true;
				}

				fuelShutOffValveText = "Fuel Shut off valve: " + (b ? "ON" : s);
				double val =((b) ? 1.0d : 0.0d);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FVALVE")){
						updateChart((float)val, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FVALVE")){
						updateChart((float)val, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60076") == true) {
			if(frame.substring(frame.indexOf("11E60076")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60076")-2 , frame.length()); // cut frame to start two characters before the header

			// Engine speed has no enable flag and is decoded whenever its header is present. The
			// raw value is used unscaled as RPM.
			String engineSpeed = frame.subSequence(10, 14).toString();
			double value = hexToInt(engineSpeed) * 1.0d;
			// The "#,###.##" pattern drops trailing zeros, and the grouping comma is turned into a
			// space. So 3000 prints as "3 000RPM" and 12345.5 as "12 345.5RPM".
			engineSpeedText = "Engine Speed: " + df.format(value).replace(",", " ") + "RPM";
			if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_RPM")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_RPM")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
			}}
		if (frame.contains("11E60075") == true) {
			if(frame.substring(frame.indexOf("11E60075")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60075")-2 , frame.length()); // cut frame to start two characters before the header

			String engineSpeed = frame.subSequence(10, 14).toString();
			double value = hexToInt(engineSpeed) * 1.0d;
			secondaryEngineSpeedText = "Secondary Engine Speed: " + df.format(value).replace(",", " ") + "RPM";
			if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_RPMs")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_RPMs")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
			}}
		if (frame.contains("11E60062") == true) {
			if(frame.substring(frame.indexOf("11E60062")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60062")-2 , frame.length()); // cut frame to start two characters before the header

			if (fuelTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				// No offset is applied to the reading. With tempUnit 1 it is converted to
				// Fahrenheit before both formatting and charting, so 20 becomes 20 × 1.8 + 32 =
				// 68.
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				// Both strings are formatted from the same, possibly converted, value, and only
				// the one matching tempUnit is shown.
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				fuelTempText = "Fuel Temperature: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_FTEMP")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_FTEMP")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60067") == true) {
			if(frame.substring(frame.indexOf("11E60067")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60067")-2 , frame.length()); // cut frame to start two characters before the header

			if (airTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				airTempText = "Air Temperature: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ATEMP")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ATEMP")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6006E") == true) {
			if(frame.substring(frame.indexOf("11E6006E")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6006E")-2 , frame.length()); // cut frame to start two characters before the header

			if (coolantTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				coolantTempText = "Engine Coolant Temp: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ECT")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ECT")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E60061") == true) {
			if(frame.substring(frame.indexOf("11E60061")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E60061")-2 , frame.length()); // cut frame to start two characters before the header

			if (ecmTempEnabled) {
				double value = hexToInt(frame.subSequence(10, 14).toString());
				if(tempUnit == 1) value = value * 1.8 + 32.0;
				String s1 = df.format(value).replace(",", " ") + "\u00b0C";
				String s2 = df.format(value).replace(",", " ") + "\u00b0F";
				ecmTempText = "ECM Temp: " + ((tempUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_ECMT")){
						updateChart((float)value, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_ECMT")){
						updateChart((float)value, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
		if (frame.contains("11E6008D") == true) {
			if(frame.substring(frame.indexOf("11E6008D")-2).length() >= 16) {
			frame = frame.substring(frame.indexOf("11E6008D")-2 , frame.length()); // cut frame to start two characters before the header

			if (vehicleSpeedEnabled) {
				double rawSpeed = hexToInt(frame.subSequence(10, 14).toString());
				// The raw value is in hundredths of km/h. A hexToInt result of 8000 gives 80.00
				// km/h, and with speedUnit 1 this becomes 80 × 0.62137 = 49.71 mph.
				double value = rawSpeed * (double) 0.01;
				if(speedUnit == 1) value = value * 0.62137;
				String s1 = df.format(value).replace(",", " ") + "kmh";
				String s2 = df.format(value).replace(",", " ") + "mph";
				// lastSpeed keeps the raw reading in hundredths of km/h, not the converted display
				// value. It is set before updateTimer runs, so that call sees this frame's speed.
				lastSpeed = rawSpeed;
				if (lastState > 0) updateTimer();
				vehicleSpeedText = "Vehicle Speed: " + ((speedUnit==1) ? s2 : s1);
				if(forwardEnabled){
					// check if this sensor is shown in the 1st or second pane
					String firstUserPID =  (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(1);
					String secondUserPID = (String) ((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(1);
					if(firstUserPID.equals("MSA158_SPEEDO")){
						// The chart gets the unscaled raw reading, so its units differ from the
						// text line.
						updateChart((float)rawSpeed, 1, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(0)))).get(0));
					}
					if(secondUserPID.equals("MSA158_SPEEDO")){
						updateChart((float)rawSpeed, 2, (String)((ArrayList) pidTable.get(Integer.valueOf( (String) pidIndexes.get(1)))).get(0));
					}
				}
				}}}
	}
}
