package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DataLogger;
import unnamed.Logger;
import unnamed.ToastHelper;

public class LiveData extends Activity {
	public static int armedState;
	public static int pidGroupCount;
	public static int timerMode;
	public static boolean loggingActive;
	public static boolean paused;
	public static int errorCount;
	public static int delayCounter;
	public static boolean dataReady;
	public static String currentCommand;
	public static String lastResponse;
	public static int commandIndex = -1;
	public static boolean forwardEnabled;
	public static int dataMode = 3;
	public static boolean ecuResponded;
	public static boolean adapterReady;
	public static boolean busReady;
	public static boolean customStepMode;
	public static String keepAliveCommand = "CC 50 B2 F0 03 00 00 00";
	public int protocolId;
	public boolean showWheel1;
	public boolean showWheel2;
	public int speedUnit;
	public boolean showWheel3;
	public int tempUnit;
	public boolean showWheel4;
	public boolean showGravity;
	public boolean showBrakeSwitch;
	public boolean showAbsLight;
	public boolean acdc;
	public boolean showModeSelector;
	public boolean batteryVolt;
	public int displayMode;
	public boolean e6Mode2;
	public boolean backupPowerReserveFlag;
	public String statusText;
	public long lastMessageTime;
	public LinearLayout contentLayout;
	public HorizontalScrollView scrollView;
	public boolean optionB1;
	public boolean optionB2;
	public boolean optionB3;
	public boolean optionB4;
	public boolean optionB5;
	public boolean optionD1;
	public boolean optionD2;
	public boolean optionD3;
	public boolean optionD4;
	public boolean optionD5;
	public boolean optionD6;
	public boolean optionD7;
	public boolean optionD8;
	public boolean optionE2;
	public boolean optionE3;
	public boolean optionF1;
	public boolean optionI1;
	public boolean optionI2;
	public boolean optionI3;
	public boolean optionI4;
	public boolean optionI5;
	public boolean optionI6;
	public boolean optionI7;
	public boolean optionI8;
	public long startTimestamp;
	public MenuItem connectItem;
	public long stopTimestamp;
	public double lastSpeed;
	public boolean optionL1;
	public boolean optionL2;
	public boolean optionL3;
	public boolean optionL4;
	public boolean optionL5;
	public boolean optionL6;
	public boolean optionL7;
	public boolean optionL8;
	public long elapsedTime;
	public int sampleCount;
	public String[] commands;
	public ArrayAdapter listAdapter;
	public boolean optionS2;
	public boolean optionS3;
	public boolean optionS4;
	public boolean optionS5;
	public boolean optionS6;
	public boolean optionS7;
	public boolean optionS8;
	public SharedPreferences preferences;
	public boolean showRpm;
	public boolean showSpeed;
	public String deviceName;
	public boolean showCoolantTemp;
	public boolean showFuelLevel1;
	public boolean showFuelLevel2;
	public boolean showFlags;
	public boolean dataPending;
	public boolean optionZ1;
	public boolean showOdometer;
	public boolean optionZ3;
	public IntentFilter updateFilter = new IntentFilter("CH1");
	public Boolean enabledFlag;
	public Context context;
	public boolean started;
	public Boolean connecting;
	public File logFile;
	public Handler handler;
	public String logTag;
	public int selectedItem;
	public Boolean dataRunning;
	public BufferedWriter logWriter;
	public ArrayList entryList;
	public int entryCount;
	public List chartValues;
	public int chartWidth1;
	public int chartWidth2;
	public ArrayList chartLabels;
	public ArrayList pidTable;
	public ArrayList pidIndexes;
	public int viewWidth;
	public int viewHeight;
	public int columnWidth;
	public int rowHeight;
	public Boolean fastRefresh;
	public int checkCount;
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
	public String sensorValue27;
	public String rawLog;
	public ArrayList logLines;

	public void processResponse(String response) {

		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dfs.setGroupingSeparator(',');
		NumberFormat twoDecimals = new DecimalFormat("#,###.##", dfs);
		new DecimalFormat("#0.00");

		parseResponse(response.toUpperCase().replaceAll("\\s+[\r\n\t\f]?>[\r\n\t\f]+", ">"));
		try
		{
			adapterReady = true;

			String line = statusText.trim().replaceAll("\\s","").trim();

			if(line.contains("BUSINIT:") || line.contains("SEARCHING"))
			{
				busReady = true;
			}

			if(fastRefresh)
			{
				if(lastResponse.equals(keepAliveCommand) && line.contains(">"))
				{
					adapterReady = false;
					sendNextCommand();
					return;
				}
			}

			if(busReady)
			{
				Logger.log();
				final String[] WaiText = new String[]{"NODATA", "OK", "ERROR", "UNABLETOCONNECT", "STOPPED", ">"};
				final String[] errorText = new String[]{"ERROR", "STOPPED"};

				for (int i = 0; i < 2; i++) {
					if (line.contains(errorText[i]))
					{
						busReady = false;
						Logger.log();
						delayCounter++;

						if(delayCounter>4) {
							boolean SSM = (protocolId ==1 && commandIndex == 9);
							SSM = SSM || (protocolId == 8 && commandIndex >11);

							if(!SSM) {
								showConnectionErrorDialog();
								return;
							}
						} else {
							Logger.log();
							scheduleWatchdog(10);
							connecting = Boolean.TRUE;
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run() {
									if(getErrorCode() >= 0)
									{
										if (pidGroupCount == 0) {
											elapsedTime = System.currentTimeMillis();
											pidGroupCount = 1;
										}
										if(getErrorCode() <= commands.length - 1)
										{
											setErrorCode(getErrorCode() + 1);
										}
										adapterReady = false;
										connecting = Boolean.FALSE;
										sendNextCommand();
									}
								}
							}, 1000L);
						}
					}
				}

				for(int i = 0; i < WaiText.length; i++)
				{
					if (line.contains(WaiText[i]) && line.endsWith(">"))
					{
						Logger.log();
						busReady = false;
						adapterReady = false;

						if (logLines.size() >= 1)
						{
							logLines.set(logLines.size() -1, currentCommand + ":  " + statusText.replace(">", "").trim());
						}

						listAdapter.notifyDataSetChanged();
						scheduleWatchdog(2);
						if(dataPending && dataRunning)
						{
							if(errorCount==1)
							{
								DataLogger.writeLog(lastResponse + " >> "	+ statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 0, logTag);
							}

							if(errorCount==0)
							{
								DataLogger.writeLog(lastResponse + " >> "	+ statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 2, logTag + ": ECU:" + protocolId);
								errorCount = 1;
							}
						}
					}
				}
				if(busReady)
				{
					if(logLines.size() >= 1)
					{
						logLines.set(logLines.size() -1, currentCommand + ": Loading... "  + statusText.replace(">", "").trim());
					}
					listAdapter.notifyDataSetChanged();
					return;
				}
			}

			if (statusText.endsWith(">") && statusText.length() >= 2)
			{
				Logger.log();
				new StringBuilder().append("LIUVEDATA Message center: ").append(statusText);
				lastMessageTime = System.currentTimeMillis();

				line = statusText.replace(">", "").trim();

				line = line.replace(" ", "").replaceAll("\\s+[\r\n\t\f]+", "")
						.replace(">", "");

				line = line.replace("[BTCOM]DATASENT:", "");
				line = line.replace("[WIFICOM]DATASENT:", "");
				line = line.replace("[USBCOM]DATASENT:", "");
				line = line.replaceAll("<DATAERROR", "");
				line = line.trim();

				line.replaceAll("..(?!$)", "$0 ");
				String data2 = line.replaceAll("..(?!$)", "$0 ");

				connectItem.setTitle("Stop");
				connectItem.setEnabled(true);
				enabledFlag = Boolean.TRUE;

				if (!paused)
				{
					if (lastResponse.equals("ATSI") && line.contains("?")) ecuResponded = true;
					if (lastResponse.equals("ATSI") && !line.contains("INIT"))
					{
						showWarningDialog();
						return;
					}

					if (lastResponse.equals("ATKW") && ecuResponded && line.contains("D32:B0")) ecuResponded = false;
					if (lastResponse.equals("ATKW") && ecuResponded && !line.contains("D32:B0"))
					{
						ecuResponded = false;
						showWarningDialog();
						return;
					}
					if ((lastResponse.equals("ATSI") && line.contains("ERROR")) || (lastResponse.equals("ATSI") && line.contains("STOPPED")))
					{
						boolean SSM = (protocolId ==1 && commandIndex == 10);
						SSM = SSM || (protocolId == 8 && commandIndex ==10);

						if(!SSM && !connecting) {
							showConnectionErrorDialog();
							return;
						}
					}
					if (lastResponse.equals("ATAL") && line.contains("?"))
					{
						showWarningDialog();
						return;
					}

					if ((lastResponse.startsWith("A") && lastResponse.length() > 4) && (line.contains("STOPPED")))
					{
						delayCounter++;
						if(delayCounter<=4)
						{
							Logger.log();
							scheduleWatchdog(10);
							connecting = Boolean.TRUE;
							adapterReady = true;
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run() {
									if(getErrorCode() >= 0)
									{
										if (pidGroupCount == 0)
										{
											elapsedTime = System.currentTimeMillis();
											pidGroupCount = 1;
										}
										if(getErrorCode() <= commands.length - 1)
										{
											setErrorCode(getErrorCode() + 1);
										}
										adapterReady = false;

										connecting = Boolean.FALSE;
										sendNextCommand();
									}
								}
							}, 1000L);
							return;
						}
						else
						{
							boolean SSM = (protocolId ==1 && commandIndex == 9);

							SSM = SSM || (protocolId == 8 && commandIndex >11);
							if(!SSM) {
								showConnectionErrorDialog();
								return;
							}
						}
					}
				}
				if(!line.contains("STOPPED"))
				{
					if(!line.contains("NODATA")) delayCounter=0;
				}
				if(line.contains("NODATA") && fastRefresh && dataMode < 6 && !loggingActive && !paused && dataMode != 5)
				{
					if (checkCount < 2)
					{
						checkCount++;
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run() {
								adapterReady = false;
								scheduleWatchdog(2);
								Logger.log();
								sendNextCommand();
							}
						}, 150L);

						return;
					}

					logLines.add(currentCommand + ":  " + lastResponse + " " + statusText);

					listAdapter.notifyDataSetChanged();

					// no reply: move the first CAN receive address at or after this point to the next one
					List<String> cmds = new ArrayList<>(Arrays.asList(commands));

					int start = commandIndex - 4;
					boolean done = false;
					boolean reset = true;
					String cmd = "";
					String lower;
					for(int j = start; j < cmds.size();j++)
					{

						if(!done && cmds.get(j).startsWith("AT CRA 0040"))
						{
							lower = cmds.get(j).replace("AT CRA 0040", "AT CRA 00C0");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;

						}
						if(!done && cmds.get(j).startsWith("AT CRA 0120"))
						{
							lower = cmds.get(j).replace("AT CRA 0120", "AT CRA 0040");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}

						if(!done && cmds.get(j).startsWith("AT CRA 0100"))
						{
							lower = cmds.get(j).replace("AT CRA 0100", "AT CRA 0120");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}
						if(!done && cmds.get(j).startsWith("AT CRA 0080"))
						{
							lower = cmds.get(j).replace("AT CRA 0080", "AT CRA 0100");
							cmds.set(j , lower);
							if(cmd.equals("")) cmd = lower;
							reset = false;
							done = true;
							checkCount = 0;
						}

						if (reset && cmds.get(j).startsWith("ATPC"))
						{
							commandIndex = j;
							j = cmds.size();
						}
					}
					Logger.log();
					new StringBuilder().append("Replaced ATCRA : ").append(cmd);

					adapterReady = false;
					commands = cmds.toArray(new String[cmds.size()]);
					if(!reset)
					{
						commandIndex--;
						sendCommand(cmd);
					}
					scheduleWatchdog(2);
					Logger.log();
					sendNextCommand();
					return;
				}

				if (lastResponse.equals("ATBI"))
				{
					logLines.add(currentCommand + ":  " + "initializing ELM327");
					dataRunning = Boolean.FALSE;
					fastRefresh = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0100"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0120"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 0040"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.startsWith("AT CRA 00C0"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (lastResponse.equals("ATCP 00"))
				{
					if (!dataRunning) dataRunning = Boolean.TRUE;
				}

				if (paused) return;
				if(line.contains("83F1"))
				{
					if(line.contains("7F") && line.length() >= 10
							&& line.substring(line.indexOf("83F1"), line.indexOf("83F1") + 8).endsWith("7F")
							&& line.length() < 20)
					{
						line = "xxxxx";
					}
				}

				if (line.endsWith("V"))
				{
					if(line.length() == 5)
					{
						sensorValue11 = line;
					}
				}

				boolean known = false;
				if(protocolId == 7){
					final String[] WaiText = new String[]{"NODATA", "ERROR", "UNABLETOCONNECT", "STOPPED", "SEARCHING", "OK", "BUSINIT"};

					for (int i = 0; i < WaiText.length; i++)
					{
						if (line.contains(WaiText[i])) known = true;
					}
				}

				if(dataReady)
				{
					if(line.contains("CANERROR"))
					{
						dataReady = false;
						armedState = 1;
						ToastHelper.show(context, "Lost CAN Bus contact", 200);
					}
				}

				if(protocolId < 20){
					if(line.contains("NODATA") && dataMode == 6)
					{
						delayCounter++;
						if(delayCounter>4) showConnectionErrorDialog();
					}
				}

				if(protocolId == 7 && !known)
				{
					parseProtocol7Reply(line);
				}
				if(line.length() == 14 && line.subSequence(6, 8).toString().contains("7E"))
				{
					return;
				}
				if(protocolId == 1)
				{
					parseProtocol1Reply(line);
				}
				if (protocolId == 8)
				{
					parseProtocol8Reply(line);
				}
				if (protocolId == 12)
				{
					parseProtocol12Reply(line);
				}
				if (protocolId == 13)
				{
					parseProtocol13Reply(line);
				}
				if (protocolId == 15)
				{
					parseProtocol15Reply(line);
				}
				if (protocolId == 18)
				{
					parseProtocol18Reply(line);
				}

				double val1;
				String data;
				String fuel;
				String fuelLevel;

				if(line.contains("8D1351E507") && line.substring(line.indexOf("8D1351E507")).length() >= 32)
				{
					line = line.substring(line.indexOf("8D1351E507"), line.length());
					if(showSpeed)
					{
						double speed = hexToInt(line.subSequence(10, 12).toString());
						val1 = speed;
						if (speedUnit==1)
						{
							val1 = speed * 0.62137;
						}
						data = twoDecimals.format(val1).replace(",", " ") + "km/h";
						if(speedUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "mph";
						}
						lastSpeed = speed;
						if(timerMode > 0) updateTimer();
						sensorValue2 = "Speed: " + data;

						showNotification("850 OBD-II", "Click to return", sensorValue2);

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBISPEED"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBISPEED"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showRpm)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 32d;
						data = twoDecimals.format(val1).replace(",", " ") + "RPM";
						sensorValue1 = "Engine: "  + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIRPM"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIRPM"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCoolantTemp)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) - 40d;
						if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

						if(tempUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
						}
						sensorValue3 = "Engine: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITEMP"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITEMP"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFuelLevel1)
					{
						val1 = hexToInt(line.subSequence(16, 18).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}

						sensorValue4 = "Fuel Level 1: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFuelLevel2)
					{
						val1 = hexToInt(line.subSequence(18, 20).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						sensorValue5 = "Fuel Level 2: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFlags)
					{
						line.subSequence(20, 22).toString();
						data = line.subSequence(20, 22).toString();

						if(data.equals("72")) data = "Engine = ON, Battery light = ON (alternator D+ voltage faulty)";
						if(data.equals("73")) data = "Engine = ON";
						if(data.equals("77")) data = "Engine = ON, Low Fuel Light = ON";
						if(data.equals("7C")) data = "Engine = OFF";
						if(data.equals("7B")) data = "Engine = ON, Service Light = ON";
						if(data.equals("7E")) data = "Engine = OFF, run out of gas ?";
						if(data.equals("7F")) data = "Engine = ON, Service Light = ON, Low Fuel Light = ON";

						sensorValue6 = "Flags: " + data;
					}
					if(showOdometer)
					{
						String r2 = line.subSequence(26, 28).toString();
						int total = hexToInt(line.subSequence(28, 30).toString() + r2);

						val1 = total * 10;
						double kilometres = total * 16;

						if(speedUnit==0)
						{
							sensorValue8 = "Total: " + twoDecimals.format(kilometres).replace(",", " ") + "km";
						} else {
							kilometres = 0.0;
						}
						if(speedUnit==1)
						{
							sensorValue8 = "Total: " + twoDecimals.format(val1).replace(",", " ") + "mi";
						} else {
							val1 = kilometres;
						}
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("901351E507") && line.substring(line.indexOf("901351E507")).length() >= 38)
				{
					line = line.substring(line.indexOf("901351E507"), line.length());

					val1 = hexToInt(line.subSequence(22, 24).toString()) - 50d;

					if(tempUnit==1)
					{
						val1 = val1 * 1.8 + 32.0;
					}
					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C (Ambient Temp)";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F (Ambient Temp)";
					}

					sensorValue9 = "Ambient: " + data;

					if(showSpeed)
					{
						double speed = hexToInt(line.subSequence(10, 12).toString());
						val1 = speed;
						if (speedUnit==1)
						{
							val1 = speed * 0.62137;
						}
						data = twoDecimals.format(val1).replace(",", " ") + "km/h";
						if(speedUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "mph";
						}
						lastSpeed = speed;
						if(timerMode > 0) updateTimer();
						sensorValue2 = "Speed: " + data;

						showNotification("850 OBD-II", "Click to return", sensorValue2);

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBISPEED"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBISPEED"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showRpm)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 32d;
						data = twoDecimals.format(val1).replace(",", " ") + "RPM";
						sensorValue1 = "Engine: "  + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIRPM"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIRPM"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showCoolantTemp)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) - 40d;
						if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

						if(tempUnit==1)
						{
							data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
						}
						sensorValue3 = "ECT: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITEMP"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITEMP"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFuelLevel1)
					{
						val1 = hexToInt(line.subSequence(16, 18).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}

						sensorValue4 = "Fuel1: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL1"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFuelLevel2)
					{
						val1 = hexToInt(line.subSequence(18, 20).toString());
						data = twoDecimals.format(val1).replace(",", " ") + "litres";

						if(displayMode == 1)
						{
							val1 *= 0.264172052;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						if(displayMode == 2)
						{
							val1 *= 0.219969157;
							data = twoDecimals.format(val1).replace(",", " ") + "gallons";
						}
						sensorValue5 = "Fuel2: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBIFUEL2"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(showFlags)
					{
						data = line.subSequence(20, 22).toString();

						if(data.equals("73")) data = "Engine = ON";
						if(data.equals("7C")) data = "Engine = OFF";
						if(data.equals("7B")) data = "Engine = ON, Service Light = ON";
						if(data.equals("7F")) data = "Engine = ON, Service Light = ON, Low Fuel Light = ON";

						sensorValue6 = "Flags: " + data;
					}

					if(showOdometer)
					{
						String r2 = line.subSequence(32, 34).toString();
						String r4 = line.subSequence(34, 36).toString() + r2;

						int tenths = hexToInt(r4) * 10;
						val1 = hexToInt(r4) * 16;
						if(speedUnit==1)
						{
							val1 = tenths;
						}
						sensorValue8 = "Total: " + twoDecimals.format(val1).replace(",", " ");

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("COMBITOTAL"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}
				if(line.contains("841351E544") && line.substring(line.indexOf("841351E544")).length() >= 14)
				{
					val1 = hexToInt(line.substring(line.indexOf("841351E544"), line.length()).subSequence(10, 12).toString());

					if(tempUnit==1)
					{
						val1 = val1 * 1.8 + 32.0;
					}

					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
					}

					sensorValue9 = "Oil Temp.: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("7AECT"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("7AECT"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE501") && line.substring(line.indexOf("85136EE501")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE501"), line.length());

					data = "Shifter: " + line.subSequence(10, 12).toString();

					if(data.contains("04")) data = "Shifter: Undefined R-Position";
					if(data.contains("05")) data = "Shifter: N";
					if(data.contains("06")) data = "Shifter: D";
					if(data.contains("07")) data = "Shifter: Undefined D-Position";
					if(data.contains("09")) data = "Shifter: P";
					if(data.contains("0A")) data = "Shifter: L";
					if(data.contains("0B")) data = "Shifter: Undefined L-Position";
					if(data.contains("0C")) data = "Shifter: R";
					if(data.contains("0D")) data = "Shifter: Undefined R-Position";
					if(data.contains("0F")) data = "Shifter: 3";

					sensorValue1 = data;
					listAdapter.notifyDataSetChanged();
				}

				if(line.contains("85136EE505") && line.substring(line.indexOf("85136EE505")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE505"), line.length());
					String posByte = line.subSequence(12, 14).toString();
					String dasByte = line.subSequence(10, 12).toString();
					int val3 = hexToInt(posByte);
					int val4 = hexToInt(dasByte);

					if (showModeSelector)
					{
						if (posByte.equals("00"))
							sensorValue2 = "MSEL POS: ECONOMY";
						else if (posByte.equals("01"))
							sensorValue2 = "MSEL POS: SPORT";
						else if (posByte.equals("02"))
							sensorValue2 = "MSEL POS: WINTER (!)";
						else
							sensorValue2 = "MSEL POS: " + posByte + " ERROR?";
						listAdapter.notifyDataSetChanged();
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("E6Mode"))
							{
								updateChart(val3, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("E6Mode"))
							{
								updateChart(val3, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if (e6Mode2)
					{
						int posval;
						int lastThreeBits = val4 & 7;

						if(lastThreeBits == 0)
						{
							sensorValue3 = "MODE 2: ECONOMY";
							posval = 1;
						}
						else if(lastThreeBits == 1)
						{
							sensorValue3 = "MODE 2: SPORT";
							posval = 2;
						}
						else if(lastThreeBits == 2)
						{
							sensorValue3 = "MODE 2: WINTER (!)";
							posval = 3;
						}
						else
						{
							sensorValue3 = "MODE 2: ERROR";
							posval = 0;
						}
						listAdapter.notifyDataSetChanged();
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("E6Mode2"))
							{
								updateChart(posval, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("E6Mode2"))
							{
								updateChart(posval, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("85136EE572") && line.substring(line.indexOf("85136EE572")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE572"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int gearValue = hexToInt(fuel);
					fuelLevel = line.subSequence(12, 14).toString();

					if(fuel.equals("00")) fuel = "R";
					if(fuel.equals("01")) fuel = "1";
					if(fuel.equals("02")) fuel = "2";
					if(fuel.equals("03")) fuel = "3";
					if(fuel.equals("04")) fuel = "4";
					if(fuel.equals("11")) fuel = "1";
					if(fuel.equals("12")) fuel = "2L";
					if(fuel.equals("13")) fuel = "3L";
					if(fuel.equals("14")) fuel = "4L";

					if(fuelLevel.equals("00")) fuelLevel = "R";
					if(fuelLevel.equals("01")) fuelLevel = "1";
					if(fuelLevel.equals("02")) fuelLevel = "2";
					if(fuelLevel.equals("03")) fuelLevel = "3";
					if(fuelLevel.equals("04")) fuelLevel = "4";
					if(fuelLevel.equals("11")) fuelLevel = "1";
					if(fuelLevel.equals("12")) fuelLevel = "2L";
					if(fuelLevel.equals("13")) fuelLevel = "3L";
					if(fuelLevel.equals("14")) fuelLevel = "4L";

					if(fuel.equals(fuelLevel))
					{
						sensorValue4 = "Gear: " + fuel;
					} else {
						sensorValue4 = "Gear: " + fuel + " -> " + fuelLevel;
					}

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Gear"))
						{
							updateChart(gearValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Gear"))
						{
							updateChart(gearValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE541") && line.substring(line.indexOf("84136EE541")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE541"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int dashValue = hexToInt(fuel);

					if(fuel.equals("00")) fuel = "Arrow Light: OFF";
					if(fuel.equals("01")) fuel = "Arrow Light: WARNING!";

					sensorValue5 = fuel;
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Dash"))
						{
							updateChart(dashValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Dash"))
						{
							updateChart(dashValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE503") && line.substring(line.indexOf("85136EE503")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE503"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "RPM";
					sensorValue6 = "Engine: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6RPME"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6RPME"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE510") && line.substring(line.indexOf("85136EE510")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE510"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "RPM";
					sensorValue7 = "Gearbox: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6RPM"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6RPM"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("87136EE50C") && line.substring(line.indexOf("87136EE50C")).length() >= 20)
				{
					line = line.substring(line.indexOf("87136EE50C"), line.length());

					val1 = hexToInt(line.subSequence(16, 18).toString()) - 10d;

					if(tempUnit==1) val1 = val1 * 1.8 + 32.0;
					data = twoDecimals.format(val1).replace(",", " ") + "\u00B0C";

					if(tempUnit==1)
					{
						data = twoDecimals.format(val1).replace(",", " ") + "\u00B0F";
					}
					sensorValue8 = "ATF: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6ATF"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6ATF"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE512") && line.substring(line.indexOf("85136EE512")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE512"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString()) / 1023d * 100d;

					data = twoDecimals.format(val1).replace(",", " ") + "km/h";
					if(speedUnit==1)
					{
						val1 *= 0.62137;
						data = twoDecimals.format(val1).replace(",", " ") + "mph";
					}
					sensorValue9 = "Vehicle Speed: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6A04"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6A04"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("86136EE50B") && line.substring(line.indexOf("86136EE50B")).length() >= 18)
				{
					line = line.substring(line.indexOf("86136EE50B"), line.length());

					fuel = line.subSequence(12, 14).toString();
					fuelLevel = line.subSequence(14, 16).toString();

					val1 = hexToInt(fuelLevel + fuel) * 0.0003908;

					data = twoDecimals.format(val1).replace(",", " ") + "V";

					sensorValue10 = "Battery: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6V"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6V"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE50F") && line.substring(line.indexOf("85136EE50F")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50F"), line.length());

					val1 = hexToInt(line.subSequence(10, 12).toString() + line.subSequence(12, 14).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "ms";

					sensorValue11 = "Engine Torque: " + data;

					listAdapter.notifyDataSetChanged();

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6TQ"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6TQ"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE50E") && line.substring(line.indexOf("85136EE50E")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50E"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString()) * 0.0061;

					data = twoDecimals.format(val1).replace(",", " ") + "V";

					sensorValue12 = "TPS: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6Throttle"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6Throttle"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE570") && line.substring(line.indexOf("84136EE570")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE570"), line.length());

					fuel = line.subSequence(10, 12).toString();

					if(fuel.equals("00")) fuel = "PROG: Normal Mode";
					else if(fuel.equals("01")) fuel = "PROG: Emergency Mode 1";
					else if(fuel.equals("02")) fuel = "PROG: Emergency Mode 2";
					else if(fuel.equals("03")) fuel = "PROG: Emergency Mode 3";
					else if(fuel.equals("04")) fuel = "PROG: Limp Home Mode";
					else fuel = "PROG: Gear Selector faulty";

					sensorValue13 = fuel;
				}
				if(line.contains("84136EE506") && line.substring(line.indexOf("84136EE506")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE506"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue14 = "Solenoid S1: OFF";
					}
					else
					{
						sensorValue14 = "Solenoid S1: ON";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6S1status"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6S1status"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE507") && line.substring(line.indexOf("84136EE507")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE507"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue15 = "Solenoid S2: OFF";
					}
					else
					{
						sensorValue15 = "Solenoid S2: ON";
					}

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6S2status"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6S2status"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE508") && line.substring(line.indexOf("84136EE508")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE508"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());

					if((status&1)==0)
					{
						sensorValue16 = "Solenoid SL: OFF";
					}
					else
					{
						sensorValue16 = "Solenoid SL: ON";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6SLstatus"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6SLstatus"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE50D") && line.substring(line.indexOf("85136EE50D")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE50D"), line.length());

					val1 = hexToInt(line.subSequence(10, 14).toString());

					val1 = val1 * 0.0054;

					data = twoDecimals.format(val1).replace(",", " ") + "A";

					sensorValue17 = "STH Current: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6STHcurr"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6STHcurr"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE548") && line.substring(line.indexOf("84136EE548")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE548"), line.length());

					val1 = hexToInt(line.subSequence(10, 12).toString());

					data = twoDecimals.format(val1).replace(",", " ") + "%";

					sensorValue18 = "STH Control: " + data;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6STHctrl"))
						{
							updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6STHctrl"))
						{
							updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("85136EE502") && line.substring(line.indexOf("85136EE502")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE502"), line.length());

					fuel = line.subSequence(10, 12).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue19 = "Brake Switch: OFF";
					else sensorValue19 = "Brake Switch: ON";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6brakesw"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6brakesw"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE504") && line.substring(line.indexOf("85136EE504")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE504"), line.length());

					fuel = line.subSequence(10, 12).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue20 = "Kickdown Switch: OFF";
					else sensorValue20 = "Kickdown Switch: ON";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6kdsw"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6kdsw"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE504") && line.substring(line.indexOf("85136EE504")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE504"), line.length());

					fuel = line.subSequence(12, 14).toString();

					int status = hexToInt(fuel);

					if(fuel.equals("00")) sensorValue21 = "Kickdown: NO";
					else sensorValue21 = "Kickdown: YES";

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E6kd"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E6kd"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE542") && line.substring(line.indexOf("84136EE542")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE542"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Idle Compensation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Idle Compensation: " + "R/D/3/L";
					}
					sensorValue22 = bit == 1 ? text + "P/N" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E642"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E642"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE543") && line.substring(line.indexOf("84136EE543")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE543"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Solenoid S1 Activation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Solenoid S1 Activation: " + "OFF";
					}
					sensorValue23 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E643"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E643"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE544") && line.substring(line.indexOf("84136EE544")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE544"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Solenoid S2 Activation: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Solenoid S2 Activation: " + "OFF";
					}
					sensorValue24 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E644"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E644"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("85136EE545") && line.substring(line.indexOf("85136EE545")).length() >= 16)
				{
					line = line.substring(line.indexOf("85136EE545"), line.length());

					int status = hexToInt(line.subSequence(10, 14).toString());
					String text = "Solenoid SL Activation: ";
					if(status == 100)
					{
						text = "Solenoid SL Activation: " + "OFF";
					}
					if(status == 900) text = text + "PULSED";
					if(status == 1001) text = text + "ON";
					if(status == 0) text = text + "OFF";
					if(status == 120) text = text + "PULSED";
					sensorValue25 = status == 1000 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E645"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E645"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}
				if(line.contains("84136EE546") && line.substring(line.indexOf("84136EE546")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE546"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Torque Reduction (TCT): ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Torque Reduction (TCT): " + "OFF";
					}
					sensorValue26 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E646"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E646"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("84136EE547") && line.substring(line.indexOf("84136EE547")).length() >= 14)
				{
					line = line.substring(line.indexOf("84136EE547"), line.length());

					int status = hexToInt(line.subSequence(10, 12).toString());
					String text = "Torque Reduction TC1/2: ";
					int bit = status & 1;
					if(bit == 0)
					{
						text = "Torque Reduction TC1/2: " + "OFF";
					}
					sensorValue27 = bit == 1 ? text + "ON" : text;

					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("E647"))
						{
							updateChart(status, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("E647"))
						{
							updateChart(status, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
				}

				if(line.contains("861358E502") && line.substring(line.indexOf("861358E502")).length() >= 18)
				{
					line = line.substring(line.indexOf("861358E502"), line.length());

					if(backupPowerReserveFlag)
					{
						val1 = hexToInt(line.subSequence(10, 12).toString()) * 1d;

						data = twoDecimals.format(val1).replace(",", " ") + "V";

						sensorValue5 = "Reserve: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}

					if(batteryVolt)
					{
						val1 = hexToInt(line.subSequence(12, 14).toString()) * 0.18935d;
						data = twoDecimals.format(val1).replace(",", " ") + "V";

						sensorValue2 = "Battery: " + data;

						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("BATTERYVOLT"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(acdc)
					{
						val1 = hexToInt(line.subSequence(14, 16).toString()) * 0.0858d;
						data = twoDecimals.format(val1).replace(",", " ") + "V";
						sensorValue1 = "Alternator D+: " + data;
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ACDC"))
							{
								updateChart((float) val1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ACDC"))
							{
								updateChart((float) val1, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(line.contains("851358E503") && line.substring(line.indexOf("851358E503")).length() >= 16)
				{
					line = line.substring(line.indexOf("851358E503"), line.length());

					fuel = line.subSequence(10, 14).toString();

					if(fuel.equals("0000")) sensorValue3 = "Crash: No";
					else sensorValue3 = "Crash: Yes";
				}

				if(line.contains("851358E504") && line.substring(line.indexOf("851358E504")).length() >= 16)
				{
					line = line.substring(line.indexOf("851358E504"), line.length());

					fuel = line.subSequence(10, 12).toString();
					fuelLevel = line.subSequence(12, 14).toString();

					fuelLevel = fuelLevel + fuel;

					int minutes = hexToInt(fuelLevel) / 15;

					if(fuelLevel.equals("FFFF"))
					{
						sensorValue4 = "F.Clock: > 4 200min";
					} else {
						sensorValue4 = "F.Clock: " + twoDecimals.format(minutes).replace(",", " ") + "min";
					}
				}

				if(line.contains("8F1301E501") && line.substring(line.indexOf("8F1301E501")).length() >= 36)
				{
					String wheels = line.substring(line.indexOf("8F1301E501"), line.length());

					fuel = wheels.subSequence(10, 14).toString();
					double rxFL = hexToInt(fuel) * 0.01d;
					double rawFL = hexToInt(fuel) * 0.01d;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					double rxFR = hexToInt(wheels.subSequence(14, 18).toString()) * 0.01d;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					double rxLL = hexToInt(wheels.subSequence(18, 22).toString()) * 0.01d;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					double rxLR = hexToInt(wheels.subSequence(22, 26).toString()) * 0.01d;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					if(showWheel1)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rawFL - 0.6;
					if(timerMode > 0) updateTimer();
				}

				if(line.contains("8E1301E501") && line.substring(line.indexOf("8E1301E501")).length() >= 34)
				{
					String wheels = line.substring(line.indexOf("8E1301E501"), line.length());

					// each wheel: low byte in 1/16 steps (rounded to 0.01), high byte in steps of 16
					String low = wheels.subSequence(10, 12).toString();
					String high = wheels.subSequence(12, 14).toString();
					double fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxFL = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					low = wheels.subSequence(14, 16).toString();
					high = wheels.subSequence(16, 18).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxFR = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					low = wheels.subSequence(18, 20).toString();
					high = wheels.subSequence(20, 22).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxLL = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					low = wheels.subSequence(22, 24).toString();
					high = wheels.subSequence(24, 26).toString();
					fraction = Math.round(hexToInt(low) * 0.062745 * 100.0) / 100.0;
					double rxLR = hexToInt(high) * 16 + fraction;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					if(showWheel1)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rxFL - 2.0;
					if(timerMode > 0) updateTimer();
				}

				if(line.contains("921301E507") && line.substring(line.indexOf("921301E507")).length() >= 42)
				{
					line = line.substring(line.indexOf("921301E507"), line.length());

					fuel = line.subSequence(10, 14).toString();
					double rxFL = hexToInt(fuel) * 0.01d;
					double rawFL = hexToInt(fuel) * 0.01d;
					if(speedUnit==1) rxFL *= 0.62137;
					String rFL = String.valueOf(twoDecimals.format(rxFL).replace(",", " "));

					double rxFR = hexToInt(line.subSequence(14, 18).toString()) * 0.01d;
					if(speedUnit==1) rxFR *= 0.62137;
					String rFR = String.valueOf(twoDecimals.format(rxFR).replace(",", " "));

					double rxLL = hexToInt(line.subSequence(18, 22).toString()) * 0.01d;
					if(speedUnit==1) rxLL *= 0.62137;
					String rLL = String.valueOf(twoDecimals.format(rxLL).replace(",", " "));

					double rxLR = hexToInt(line.subSequence(22, 26).toString()) * 0.01d;
					if(speedUnit==1) rxLR *= 0.62137;
					String rLR = String.valueOf(twoDecimals.format(rxLR).replace(",", " "));

					// acceleration bytes are signed
					String accelHex1 = line.subSequence(26, 28).toString();
					byte accel1 = (byte) hexToInt(accelHex1);
					String accelText1 = String.valueOf(twoDecimals.format(accel1 * 0.01).replace(",", " "));

					String accelHex2 = line.subSequence(28, 30).toString();
					byte accel2 = (byte) hexToInt(accelHex2);
					String accelText2 = String.valueOf(twoDecimals.format(accel2 * 0.01).replace(",", " "));

					String accelText3 = String.valueOf(twoDecimals.format((byte) hexToInt(line.subSequence(30, 32).toString()) * 0.01).replace(",", " "));
					String accelText4 = String.valueOf(twoDecimals.format((byte) hexToInt(line.subSequence(32, 34).toString()) * 0.01).replace(",", " "));

					if(showWheel1 && !showGravity)
					{
						sensorValue1 = rFL + " km/h";
						if (speedUnit==1) sensorValue1 = rFL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL1"))
							{
								updateChart((float) rxFL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel2 && !showGravity)
					{
						sensorValue2 = rFR + " km/h";
						if (speedUnit==1) sensorValue2 = rFR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL2"))
							{
								updateChart((float) rxFR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel3 && !showGravity)
					{
						sensorValue3 = rLL + " km/h";
						if (speedUnit==1) sensorValue3 = rLL + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL3"))
							{
								updateChart((float) rxLL, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel4 && !showGravity)
					{
						sensorValue4 = rLR + " km/h";
						if (speedUnit==1) sensorValue4 = rLR + " mph";
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSWHEEL4"))
							{
								updateChart((float) rxLR, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
					if(showWheel1 && showGravity)
					{
						sensorValue1 = rFL + " km/h\n" + accelText1 + "g\n" + accelHex1;
						if (speedUnit==1) sensorValue1 = rFL + " mph\n" + accelText1 + "g\n" + accelHex1;
					}
					if(showWheel2 && showGravity)
					{
						sensorValue2 = rFR + " km/h\n" + accelText2 + "g\n" + accelHex2;
						if (speedUnit==1) sensorValue2 = rFR + " mph\n" + accelText2 + "g\n" + accelHex2;
					}
					if(showWheel3 && showGravity)
					{
						sensorValue3 = rLL + " km/h\n" + accelText3 + "g";
						if (speedUnit==1) sensorValue3 = rLL + " mph\n" + accelText3 + "g";
					}
					if(showWheel4 && showGravity)
					{
						sensorValue4 = rLR + " km/h\n" + accelText4 + "g";
						if (speedUnit==1) sensorValue4 = rLR + " mph\n" + accelText4 + "g";
					}
					if(forwardEnabled)
					{
						String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
						String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

						if(pid1.equals("ABSGRAVITY"))
						{
							updateChart(accel1, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
						}
						if(pid2.equals("ABSGRAVITY"))
						{
							updateChart(accel2, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
						}
					}
					showNotification("850 OBD-II", "Click to return",
							sensorValue1 + " " + sensorValue2 + "\n" + sensorValue4 + " " + sensorValue5.trim());
					lastSpeed = rawFL - 0.6;
					if(timerMode > 0) updateTimer();
				}

				if(line.contains("841301E509") && line.substring(line.indexOf("841301E509")).length() >= 14)
				{
					line = line.substring(line.indexOf("841301E509"), line.length());

					fuel = line.subSequence(10, 12).toString();

					if(fuel.equals("00")) fuel = "Brake Switch: Off\n&EBD: Off";
					if(fuel.equals("04")) fuel = "Brake Switch: On\n&EBD: Off";
					if(fuel.equals("20")) fuel = "Brake Switch: Off\n&EBD: On";
					if(fuel.equals("24")) fuel = "Brake Switch: On\n&EBD: On";

					if(showBrakeSwitch)
					{
						sensorValue5 = fuel.replaceAll("&", "");
					}
				}

				if(line.contains("841301E510") && line.substring(line.indexOf("841301E510")).length() >= 14)
				{
					line = line.substring(line.indexOf("841301E510"), line.length());

					fuel = line.subSequence(10, 12).toString();
					int lightValue = hexToInt(fuel);

					if(fuel.equals("00")) fuel = "ABS Light: Off";
					if(fuel.equals("01")) fuel = "ABS Light: On";

					if(showAbsLight)
					{
						sensorValue6 = fuel;
						if(forwardEnabled)
						{
							String pid1 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
							String pid2 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

							if(pid1.equals("ABSBRAKELIGHT"))
							{
								updateChart(lightValue, 1, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
							}
							if(pid2.equals("ABSBRAKELIGHT"))
							{
								updateChart(lightValue, 2, (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
							}
						}
					}
				}

				if(protocolId == 3)
				{
					rawLog = rawLog + data2 + "\n";
				}

				if(protocolId == 9)
				{
					if(line.contains("841341E501") && line.substring(line.indexOf("841341E501")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E501"), line.length());
						int relays = hexToInt(line.subSequence(10, 12).toString());
						int relay1 = relays & 1;
						if(relay1 == 0) sensorValue1 = "Relay 1: OFF";
						if(relay1 == 1) sensorValue1 = "Relay 1: ON";
						int relay2 = relays & 2;
						if(relay2 == 0) sensorValue2 = "Relay 2: OFF";
						if(relay2 == 2) sensorValue2 = "Relay 2: ON";
					}
					if(line.contains("841341E504") && line.substring(line.indexOf("841341E504")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E504"), line.length());
						line.subSequence(10, 12).toString();
						String keyByte = line.subSequence(10, 12).toString();
						String frequency = line.subSequence(11, 12).toString();
						int keyNumber = hexToInt(keyByte) & 0xf0;
						if(frequency.equals("3")) sensorValue7 = "Frequency: LOW";
						if(frequency.equals("4")) sensorValue7 = "Frequency: LOW";
						if(frequency.equals("5")) sensorValue7 = "Frequency: MIDDLE";
						if(frequency.equals("6")) sensorValue7 = "Frequency: HIGH";
						if(frequency.equals("7")) sensorValue7 = "Frequency: NONE";
						if(keyNumber == 1) sensorValue11 = "KEY NO.: Not Registered";
						if(keyNumber == 2) sensorValue11 = "KEY NO.: 1";
						if(keyNumber == 4) sensorValue11 = "KEY NO.: 2";
						if(keyNumber == 6) sensorValue11 = "KEY NO.: 3";
						if(keyNumber == 8) sensorValue11 = "KEY NO.: 4";
						if(keyNumber == 10) sensorValue11 = "KEY NO.: 5";
						if(keyNumber == 12) sensorValue11 = "KEY NO.: 6";
					}
					if(line.contains("841341E507") && line.substring(line.indexOf("841341E507")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E507"), line.length());
						int status = hexToInt(line.subSequence(10, 12).toString());
						int blank = status & 0x10;
						String ecmState;
						if(blank == 0)
						{
							ecmState = "ECM HAS IMMO CODE\n";
						}
						else
						{
							ecmState = "";
						}
						if(blank == 16) ecmState = "ECM IS BLANK\n";
						int request = status & 1;
						if(request == 0) sensorValue3 = ecmState + "QUEST.REC: NO";
						if(request == 1) sensorValue3 = ecmState + "QUEST.REC: YES";
						int positive = status & 2;
						if(positive == 0) sensorValue4 = "RESPONSE: NONE";
						if((status & 4) == 4) sensorValue4 = "RESPONSE: NEGATIVE";
						if(positive == 2) sensorValue4 = "RESPONSE: POSITIVE";
					}
					if(line.contains("841341E508") && line.substring(line.indexOf("841341E508")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E508"), line.length());
						sensorValue6 = "Security Timer: " + Integer.toString(hexToInt(line.subSequence(10, 12).toString()) * 10) + " Seconds";
					}
					if(line.contains("841341E505") && line.substring(line.indexOf("841341E505")).length() >= 14)
					{
						line = line.substring(line.indexOf("841341E505"), line.length());
						String keyByte = line.subSequence(10, 12).toString();
						String keyBits = toBinary8Bits(keyByte);
						keyBits.subSequence(0, 1).toString();
						keyBits.subSequence(1, 2).toString();
						keyBits.subSequence(2, 3).toString();
						keyBits.subSequence(3, 4).toString();
						keyBits.subSequence(4, 5).toString();
						keyBits.subSequence(5, 6).toString();
						keyBits.subSequence(6, 7).toString();
						keyBits.subSequence(7, 8).toString();
						Character character = line.charAt(10);
						if("01234567".contains(character.toString())) sensorValue9 = "Key Code: OK";
						if("89ABCDEF".contains(character.toString())) sensorValue9 = "Key Code: FAIL";
						if("0123456789CD".contains(character.toString())) sensorValue8 = "Transponder Com: YES";
						if("ABEF".contains(character.toString())) sensorValue8 = "Transponder Com: NO";
						if(keyByte.equals("00"))
						{
							sensorValue8 = "Transponder Com: NO";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyByte.equals("30"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: OK";
						}
						if(keyByte.equals("38"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyByte.equals("3C"))
						{
							sensorValue8 = "Transponder Com: NO";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyBits.equals("00111000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL - NOT IN MEMORY";
						}
						if(keyBits.equals("00110000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL - NOT IN MEMORY";
						}
						if(keyBits.equals("00000100"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: FAIL";
						}
						if(keyBits.equals("00000000"))
						{
							sensorValue8 = "Transponder Com: YES";
							sensorValue9 = "Key Code: OK";
						}
						hexToInt(line.subSequence(10, 12).toString());
					}
					if(line.contains("871341E506") && line.substring(line.indexOf("871341E506")).length() >= 20)
					{
						line = line.substring(line.indexOf("871341E506"), line.length());
						line.subSequence(10, 18).toString();
					}
					if(line.contains("851341E509") && line.substring(line.indexOf("851341E509")).length() >= 16)
					{
						line = line.substring(line.indexOf("851341E509"), line.length());
						sensorValue12 = "IGN.CNT: " + Integer.toString(hexToInt(line.subSequence(10, 14).toString()) * 10) + " times";
					}
					if(line.contains("851341F902") && line.substring(line.indexOf("851341F902")).length() >= 16)
					{
						String engineCode = line.substring(line.indexOf("851341F902"), line.length()).subSequence(10, 12).toString();
						sensorValue5 = "ENGINE: " + (engineCode.contains("51") ? "51 B5252S" : engineCode);
					}
					if(line.contains("841341E512") && line.substring(line.indexOf("841341E512")).length() >= 14)
					{
						sensorValue13 = "IMMO PROG: " + (line.substring(line.indexOf("841341E512"), line.length())
								.subSequence(10, 12).toString().contains("06") ? "NORM" : "NOT NORM");
					}
				}
				if(protocolId == 10) parseProtocol10Reply(line);
				if(protocolId == 11) parseProtocol11Reply(line);
				if(protocolId == 20) parseProtocol20Reply(line);
				if(protocolId == 21) parseProtocol21Reply(line);
				if(protocolId == 22) parseProtocol22Reply(line);
				if(protocolId == 23) parseProtocol23Reply(line);
				if(protocolId == 24) parseProtocol24Reply(line);

				if(protocolId != 3 && dataMode == 6)
				{
					refreshDisplay();
				}
				adapterReady = false;
				if(commandIndex >= 0 && !paused && !connecting)
				{
					if (pidGroupCount == 0)
					{
						elapsedTime = System.currentTimeMillis();
						pidGroupCount = 1;
					}
					if(lastResponse.equals("ATE1"))
					{
						scheduleWatchdog(3);
						return;
					}
					if(lastResponse.equals("ATPC"))
					{
						scheduleWatchdog(2);
						return;
					}
					if(lastResponse.contains("ATIIA"))
					{
						scheduleWatchdog(4);
						return;
					}
					if(lastResponse.contains("ATWM 84 40 13 B2") && !dataReady)
					{
						dataReady = true;
						scheduleWatchdog(8);
						return;
					}
					if(customStepMode)
					{
						handleCustomStep();
						return;
					}
					if(commandIndex <= commands.length - 1)
					{
						commandIndex++;
					}
					sendNextCommand();
					scheduleWatchdog(0);
				}
			}
			else
			{
				if(!connecting)
				{
					scheduleWatchdog(2);
				}
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			StringWriter sw = new StringWriter();

			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsString = sw.toString();

			String exc = exceptionAsString.subSequence(exceptionAsString.indexOf("\tat ") + 4, exceptionAsString.indexOf("\tat ",exceptionAsString.indexOf("\tat ") + 1)).toString();
			exc.replaceAll("\t","").replaceAll("\n","").replaceAll("\r","");
			Logger.log();
			new StringBuilder().append("obdtool: ").append(exc);
			AlertDialog.Builder b = new AlertDialog.Builder(context);
			b.setTitle("Error");
			b.setMessage(exc + "\n\n Send report via settings menu.");
			b.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}});
			AlertDialog al = b.create();
			al.show();
			if(dataRunning)
			{
				DataLogger.writeLog("ERROR [LD 2]:" + e.getMessage() + exceptionAsString + "\n" + lastResponse + " >> " + statusText.replaceAll("\\s+[\r\n\t\f]+", ""), 8, logTag);
			}
		}
	}
}
