package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

/******************************************
 * Live Data View Activity
 *******************************************/

public class LiveData extends Activity {
	
	/**
	 * When true, parseResponse3 sends each decoded value to the chart if one of the two selected
	 * PIDs names its designator.
	 */
	public static boolean forwardEnabled;
	public boolean connected;

	//sensor values
	public String sensorValue1;
	/**
	 * Holds the Motor 2 potentiometer text written by parseResponse3.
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
	public boolean flagSmallS8;
	public boolean acPresEnabled;
	public boolean acCompressorEnabled;
	public boolean acRelayEnabled2;
	public boolean acApprovedEnabled;
	/**
	 * Each row is a list. Element 1 is a designator such as PSLBAT, and element 0 is passed on to
	 * updateChart.
	 */
	public ArrayList pidTable;
	/**
	 * Entries are strings parsed as row numbers into pidTable. The first entry drives chart slot 1
	 * and the second drives chart slot 2.
	 */
	public ArrayList pidIndexes;
	//scroll view
	public HorizontalScrollView scrollView;
	//data
	public LinearLayout dataLayout;
	//prefs
	public SharedPreferences prefs2;
	public long elapsedTime;
	public boolean autoScroll;
	public boolean autoRefresh;
	
	public boolean extraFlagSeven;

	
	 /**
	  * Decodes one raw response that may carry several 132EE5xx records. Display text goes into
	  * the sensorValue fields, except Motor 2, which goes into engineTempText. When forwardEnabled
	  * is set, matching values also go to the chart. Records are checked in a fixed order and each
	  * match trims rawResponse, so a record is found only if it comes after every record already
	  * matched.
	  */
	 public final void parseResponse3(String rawResponse) {
	        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
	        symbol.setDecimalSeparator('.');
	        symbol.setGroupingSeparator(',');
	        new DecimalFormat("#,###.##",symbol);
	        // The pattern has no grouping, so the only comma it can produce is a locale decimal
	        // separator. Each format call below replaces that comma with a dot.
	        NumberFormat formatter = new DecimalFormat("#0.00");
	        
	        	
	        		// The slice starts two characters before the marker, so the marker must have
	        		// at least two characters ahead of it. In the slice, characters 2 to 9 are the
	        		// marker and characters 10 to 13 hold two data bytes. The length check of 14
	        		// covers the second byte, even though most records read only characters 10 to
	        		// 12.
	        		if (rawResponse.contains("132EE501") && rawResponse.substring(rawResponse.indexOf("132EE501") - 2).length() >= 14) {
	        			// Reassigning rawResponse, rather than keeping a separate slice, makes
	        			// every later marker search start at this record.
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE501") - 2, rawResponse.length());
	        			

	        			String sensor1 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor1 = hexToInt(sensor1);
	        			// 0.020 Volts per count, so a raw value of 200 gives "4.00 Volts".
	        			double Sensor1a = Sensor1*0.020;
	        			String engineTempText2 = formatter.format(Sensor1a).replace(",",".");
	        			engineTempText2 = engineTempText2 + " Volts";
	        			String engineTempText3 = "Pot. Motor 1: " + engineTempText2;  
	        			sensorValue1 = engineTempText3;
	        			
		        		// This needs pidIndexes to hold at least two numeric strings, each a valid
		        		// row of pidTable. Slot 1 and slot 2 are tested separately, so both charts
		        		// update when both select this designator.
		        		if (LiveData.forwardEnabled) {
				        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
				        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
				        		if (designator1.equals("PSLPOTM1")) updateChart((float)Sensor1a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
				        		if (designator2.equals("PSLPOTM1")) updateChart((float)Sensor1a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
		        		}
	        			
	        		}
	        		// Searches only the text left after any Motor 1 trim.
	        		if (rawResponse.contains("132EE502") && rawResponse.substring(rawResponse.indexOf("132EE502") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE502") - 2,rawResponse.length());	        			
	        			
	        			String sensor2 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor2 = hexToInt(sensor2);	        			
	        			double Sensor2a = Sensor2*0.020;
	        			String engineTempText3 = formatter.format(Sensor2a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			// Motor 2 text is stored in engineTempText rather than in a numbered
	        			// sensorValue field.
	        			engineTempText = "Pot. Motor 2: " + engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM2")) updateChart((float)Sensor2a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM2")) updateChart((float)Sensor2a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		if (rawResponse.contains("132EE503") && rawResponse.substring(rawResponse.indexOf("132EE503") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE503") - 2,rawResponse.length());
	        			
	        			String sensor3 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor3 = hexToInt(sensor3);
	        			double Sensor3a = Sensor3*0.020;	        			
	        			String engineTempText3 = formatter.format(Sensor3a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Pot. Motor 3: " + engineTempText3;	
	        			sensorValue3 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM3")) updateChart((float)Sensor3a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM3")) updateChart((float)Sensor3a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		if (rawResponse.contains("132EE504") && rawResponse.substring(rawResponse.indexOf("132EE504") - 2).length() >= 14) {	
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE504") - 2,rawResponse.length());
	        			String sensor4 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor4 = hexToInt(sensor4);
	        			double Sensor4a = Sensor4*0.020;
	        			String engineTempText3 = formatter.format(Sensor4a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Pot. Motor 4: " + engineTempText3;	
	        			sensorValue4 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLPOTM4")) updateChart((float)Sensor4a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLPOTM4")) updateChart((float)Sensor4a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}	
	        		if (rawResponse.contains("132EE505") && rawResponse.substring(rawResponse.indexOf("132EE505") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE505") - 2,rawResponse.length());
	        			String sensor5 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor5 = hexToInt(sensor5);
	        			// Speeds are not scaled. The int is what gets formatted, so 37 counts read
	        			// "37.00 ", while the double copy feeds the chart.
	        			double Sensor5a = Sensor5*1;
	        			String engineTempText3 = formatter.format(Sensor5).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 1: " + engineTempText3;	
	        			sensorValue5 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM1")) updateChart((float)Sensor5a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM1")) updateChart((float)Sensor5a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		if (rawResponse.contains("132EE506") && rawResponse.substring(rawResponse.indexOf("132EE506") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE506") - 2,rawResponse.length());
	        			String sensor6 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor6 = hexToInt(sensor6);
	        			double Sensor6a = Sensor6*1;
	        			String engineTempText3 = formatter.format(Sensor6).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 2: " + engineTempText3;	
	        			sensorValue6 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM2")) updateChart((float)Sensor6a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM2")) updateChart((float)Sensor6a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		if (rawResponse.contains("132EE507") && rawResponse.substring(rawResponse.indexOf("132EE507") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE507") - 2,rawResponse.length());
	        			String sensor7 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor7 = hexToInt(sensor7);
	        			double Sensor7a = Sensor7*1;
	        			String engineTempText3 = formatter.format(Sensor7).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 3: " + engineTempText3;	
	        			sensorValue7 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM3")) updateChart((float)Sensor7a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM3")) updateChart((float)Sensor7a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}	
	        		if (rawResponse.contains("132EE508") && rawResponse.substring(rawResponse.indexOf("132EE508") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE508") - 2,rawResponse.length());
	        			String sensor8 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor8 = hexToInt(sensor8);
	        			double Sensor8a = Sensor8*1;
	        			String engineTempText3 = formatter.format(Sensor8).replace(",",".");
	        			engineTempText3 = engineTempText3 + " ";
	        			engineTempText3 = "Speed of Motor 4: " + engineTempText3;	
	        			sensorValue8 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSPEEDM4")) updateChart((float)Sensor8a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSPEEDM4")) updateChart((float)Sensor8a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		//RELAY STATUS
	        		if (rawResponse.contains("132EE50A") && rawResponse.substring(rawResponse.indexOf("132EE50A") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50A") - 2,rawResponse.length());
	        			// Only the byte at characters 10 to 12 carries the eight relay states.
	        			String sensor10 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor10 = hexToInt(sensor10);	
	        			String Sensor10d = sensor10;
	        			// The converted string is read at characters 0 to 7, so it must be at
	        			// least eight characters long. Character 0 maps to Relay 4- and character
	        			// 7 maps to Relay 1+.
	        			Sensor10d = LiveData.toBinary8Bits(Sensor10d);
	        			String Sensor10a = formatter.format(Sensor10).replace(",",".");	        			
	        			Sensor10a = Sensor10a + " ";
	        			
	        			String relay07 = Sensor10d.subSequence(0, 1).toString();
	        			String relay06 = Sensor10d.subSequence(1, 2).toString();
	        			String relay05 = Sensor10d.subSequence(2, 3).toString();
	        			String relay04 = Sensor10d.subSequence(3, 4).toString();
	        			String relay03 = Sensor10d.subSequence(4, 5).toString();
	        			String relay02 = Sensor10d.subSequence(5, 6).toString();
	        			String relay01 = Sensor10d.subSequence(6, 7).toString();
	        			String relay00 = Sensor10d.subSequence(7, 8).toString();
	        			
	        			
	        			
	        			// This first status line replaces the numeric text built above instead of
	        			// appending to it. The numeric text survives only if character 7 is
	        			// neither "0" nor "1".
	        			if (relay00.equals("0") ) { Sensor10a = "Relay 1+: OFF"; }
	        			if (relay00.equals("1") ) { Sensor10a = "Relay 1+: ON"; }

	        			if (relay01.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 1-:  OFF"; }
	        			if (relay01.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 1-:  ON"; }

	        			if (relay02.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 2+: OFF"; }
	        			if (relay02.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 2+: ON"; }

	        			if (relay03.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 2-:  OFF"; }
	        			if (relay03.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 2-:  ON"; }

	        			if (relay04.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 3+: OFF"; }
	        			if (relay04.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 3+: ON"; }

	        			if (relay05.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 3-:  OFF"; }
	        			if (relay05.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 3-:  ON"; }

	        			if (relay06.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 4+: OFF"; }
	        			if (relay06.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 4+: ON"; }

	        			if (relay07.equals("0") ) { Sensor10a = Sensor10a + "\nRelay 4-:  OFF"; }
	        			if (relay07.equals("1") ) { Sensor10a = Sensor10a + "\nRelay 4-:  ON"; }
	        			
	        			
	        			sensorValue9 = Sensor10a;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		// The chart receives the whole raw relay byte, not a single relay
			        		// state.
			        		if (designator1.equals("PSLRELAYS")) updateChart((float)Sensor10, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLRELAYS")) updateChart((float)Sensor10, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}	
	        			
	        		}
	        		//SWITCH STATUS
	        		if (rawResponse.contains("132EE50D") && rawResponse.substring(rawResponse.indexOf("132EE50D") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50D") - 2,rawResponse.length());
	        			// The first data byte holds the memory, backrest and angle bits. The
	        			// second byte holds the switch bits and is the only source of the chart
	        			// value.
	        			String sensor111 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			String sensor11 = rawResponse.subSequence(12, 14).toString(); //12-14
	        			int Sensor11 = hexToInt(sensor11);	
	        			String Sensor11d = sensor11;
	        			String Sensor111d = sensor111;
	        			// Both converted strings are read at characters 0 to 7, so each must be at
	        			// least eight characters long. In the switch byte, character 7 is Switch
	        			// 1+ and character 0 is Switch 4-.
	        			Sensor11d = LiveData.toBinary8Bits(Sensor11d);
	        			Sensor111d = LiveData.toBinary8Bits(Sensor111d);
	        			String Sensor11a = formatter.format(Sensor11).replace(",",".");	        			
	        			Sensor11a = Sensor11a + " ";
	        			
	        			String switch07 = Sensor11d.subSequence(0, 1).toString();
	        			String switch06 = Sensor11d.subSequence(1, 2).toString();
	        			String switch05 = Sensor11d.subSequence(2, 3).toString();
	        			String switch04 = Sensor11d.subSequence(3, 4).toString();
	        			String switch03 = Sensor11d.subSequence(4, 5).toString();
	        			String switch02 = Sensor11d.subSequence(5, 6).toString();
	        			String switch01 = Sensor11d.subSequence(6, 7).toString();
	        			String switch00 = Sensor11d.subSequence(7, 8).toString();
	        			
	        			// In the memory byte, character 7 is Memory 3, character 6 is Memory 2,
	        			// character 5 is Memory 1, character 4 is MEM, character 3 is Backrest and
	        			// character 2 is Angle. Characters 0 and 1 are split out but never read.
	        			String memory07 = Sensor111d.subSequence(0, 1).toString();
	        			String memory06 = Sensor111d.subSequence(1, 2).toString();
	        			String memory05 = Sensor111d.subSequence(2, 3).toString();
	        			String memory04 = Sensor111d.subSequence(3, 4).toString();
	        			String memory03 = Sensor111d.subSequence(4, 5).toString();
	        			String memory02 = Sensor111d.subSequence(5, 6).toString();
	        			String memory01 = Sensor111d.subSequence(6, 7).toString();
	        			String memory00 = Sensor111d.subSequence(7, 8).toString();
	        			
	        			
	        			
	        			// As with the relays, this first line replaces the numeric text instead of
	        			// appending to it.
	        			if (switch00.equals("0") ) { Sensor11a = "Switch 1+: OFF"; }
	        			if (switch00.equals("1") ) { Sensor11a = "Switch 1+: ACTIVE"; }

	        			if (switch01.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 1-:  OFF"; }
	        			if (switch01.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 1-:  ACTIVE"; }

	        			if (switch02.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 2+: OFF"; }
	        			if (switch02.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 2+: ACTIVE"; }

	        			if (switch03.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 2-:  OFF"; }
	        			if (switch03.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 2-:  ACTIVE"; }

	        			if (switch04.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 3+: OFF"; }
	        			if (switch04.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 3+: ACTIVE"; }

	        			if (switch05.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 3-:  OFF"; }
	        			if (switch05.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 3-:  ACTIVE"; }

	        			if (switch06.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 4+: OFF"; }
	        			if (switch06.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 4+: ACTIVE"; }

	        			if (switch07.equals("0") ) { Sensor11a = Sensor11a + "\nSwitch 4-:  OFF"; }
	        			if (switch07.equals("1") ) { Sensor11a = Sensor11a + "\nSwitch 4-:  ACTIVE"; }
	        			
	        			
	        			// memory/backrest/angle text is built but not shown
	        			String sensor111a = "";        			
	        			if (memory00.equals("0") ) { sensor111a = "Memory 3: OFF"; }
	        			if (memory00.equals("1") ) { sensor111a = "Memory 3: ACTIVE"; }

	        			if (memory01.equals("0") ) { sensor111a = sensor111a + "\nMemory 2: OFF"; }
	        			if (memory01.equals("1") ) { sensor111a = sensor111a + "\nMemory 2: ACTIVE"; }

	        			if (memory02.equals("0") ) { sensor111a = sensor111a + "\nMemory 1: OFF"; }
	        			if (memory02.equals("1") ) { sensor111a = sensor111a + "\nMemory 1: ACTIVE"; }

	        			if (memory03.equals("0") ) { sensor111a = sensor111a + "\nMEM: OFF"; }
	        			if (memory03.equals("1") ) { sensor111a = sensor111a + "\nMEM: ACTIVE"; }

	        			if (memory04.equals("0") ) { sensor111a = sensor111a + "\nBackrest Switch: OFF"; }
	        			if (memory04.equals("1") ) { sensor111a = sensor111a + "\nBackrest Switch: ON"; }

	        			if (memory05.equals("0") ) { sensor111a = sensor111a + "\nAngle Switch: OFF"; }
	        			

	        			sensorValue10 = Sensor11a ;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLSSW")) updateChart((float)Sensor11, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLSSW")) updateChart((float)Sensor11, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0));
			        	}
	        			
	        		}
	        		//battery voltage
	        		if (rawResponse.contains("132EE50E") && rawResponse.substring(rawResponse.indexOf("132EE50E") - 2).length() >= 14) {
	        			rawResponse = rawResponse.substring(rawResponse.indexOf("132EE50E") - 2,rawResponse.length());
	        			String sensor12 = rawResponse.subSequence(10, 12).toString(); //10-12
	        			int Sensor12 = hexToInt(sensor12);		
	        			// 0.073 Volts per count, so a raw value of 160 gives "11.68 Volts".
	        			double Sensor12a = Sensor12*0.073;
	        			String engineTempText3 = formatter.format(Sensor12a).replace(",",".");
	        			engineTempText3 = engineTempText3 + " Volts";
	        			engineTempText3 = "Battery Volt: " + engineTempText3;	
	        			sensorValue11 = engineTempText3;
	        			
			        	if (LiveData.forwardEnabled) {
			        		String designator1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(1);
			        		String designator2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(1);
			        		if (designator1.equals("PSLBAT")) updateChart((float)Sensor12a, 1, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(0)))).get(0));
			        		if (designator2.equals("PSLBAT")) updateChart((float)Sensor12a, 2, (String)((ArrayList)pidTable.get(Integer.valueOf((String)pidIndexes.get(1)))).get(0)	);
			        	}
	        			
	        		}
	        		


	  }
}
