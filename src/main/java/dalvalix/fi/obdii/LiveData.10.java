package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Logger;

/**
 * Screen that drives the adapter with AT command sequences, shows live values in numbered sensor
 * fields and reports connection state through dialogs.
 */
public class LiveData extends Activity
{
	public static int cycleCount;
	public static int connectState;
	public static int delayCounter;
	public static StringBuilder logBuffer;
	public static String[] commandQueue;
	/**
	 * Stays -1 until a command set is chosen; selectCommandSet resets it to 0 so sending starts at
	 * the first command.
	 */
	public static int pollIndex = -1;
	public static String[] ecuCommands;
	/**
	 * Starts at 3; selectCommandSet switches it to 5, and updateTimer2 acts only when it is 6.
	 */
	public static int dataMode = 3;
	public static boolean adapterReady;
	public static boolean dataPending;

	/**
	 * Each set is sent in array order from index 0, so reordering entries changes what the adapter
	 * is configured with before the next command goes out.
	 */
	public static String[] ecuQueryCommandsA =
			new String[]{"ATIIA 51", "ATWM 82 51 13 A1", "ATSI", "ATSH 83 51 13", "ATE0", "AE01",
					"ATSH 84 51 13"};

	public static String[] ecuQueryCommandsB =
			new String[]{"ATIIA 6E", "ATSH 83 6E 13", "ATE0", "AE01", "ATSH 84 6E 13"};

	public static String[] ecuQueryCommandsC =
			new String[]{"ATIIA 01", "ATWM 82 01 13 A1", "ATSI", "ATSH 83 01 13", "ATE0", "AE01",
					"ATSH 84 01 13"};

	public static String[] ecuQueryCommandsD =
			new String[]{"ATIIA 58", "ATWM 82 58 13 A1", "ATSI", "ATSH 83 58 13", "ATE0", "AE01",
					"ATSH 84 58 13"};

	public static String[] ecuQueryCommandsE = new String[]{"ATIIA 91",
		"ATWM 82 11 13 A1",
		"ATSI","ATKW",
		"ATSH 83 11 13",
		"ATE0","AE01",
		"ATSH 84 11 13"
	};

	public static String[] ecuQueryCommandsF =
		new String[]{"ATIIA 7A","ATSH 82 7A 13","A1","ATSH 83 7A 13","ATE0","AE01","AE01","ATSH 84 7A 13"};

	public static String[] ecuQueryCommandsG =
		new String[]{"ATST FF","ATIIA C1","ATWM 82 41 13 A1","ATSI","ATSH 83 41 13","B9F0","ATSH 84 41 13"};

	public static String[] ecuQueryCommandsH =
			new String[]{"ATIIA 2D", "ATWM 82 2D 13 A1", "ATSI", "ATSH 83 2D 13", "ATE0", "B9F0",
					"ATSH 84 2D 13"};

	public static String[] ecuQueryCommandsI =
			new String[]{"ATIIA 29", "ATWM 82 29 13 A1", "ATSI", "ATSH 83 29 13", "ATE0", "AE01",
					"ATSH 84 29 13"};

	public static String[] ecuQueryCommandsJ =
			new String[]{"ATIIA 2E", "ATWM 82 2E 13 A1", "ATSI", "ATSH 83 2E 13", "ATE0", "AE01",
					"ATSH 84 2E 13"};

	public static String[] ecuQueryCommandsK =
			new String[]{"ATIIA 2F", "ATWM 82 2F 13 A1", "ATSI", "ATSH 83 2F 13", "ATE0", "AE01",
					"ATSH 84 2F 13"};

	public static String[] ecuQueryCommandsL =
			new String[]{"ATIIA 18", "ATWM 82 18 13 A1", "ATSI", "ATSH 83 18 13", "AE01",
					"ATSH 84 18 13"};

	public int flagA;
	public int protocolId;
	public String statusText;
	public long lastTime;
	public ScrollView consoleScroll;
	public BottomNavigationView bottomNav;
	public boolean done;
	public boolean busy;
	public MenuItem menuGraph;
	public MenuItem connectItem;
	public MenuItem connectItem2;
	public boolean autoScroll;
	public long elapsedTime;
	public MenuItem connectMenuItem;
	public TextView actionText;
	public String[] commands;
	public boolean start;
	public Runnable clearRunnable;
	public boolean connected;
	public boolean enabledFlag;
	public Boolean active;
	public Context context;
	public Boolean connecting;
	public File cacheFile;
	public File logFile;
	public List valueList;
	public ArrayList chartValues;
	public int chartWidth;
	public int chartHeight;
	public List chartData;
	public ArrayList chartLabels;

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
	public String sensorValue28;
	public String sensorValue29;
	public String sensorValue30;
	public String sensorValue31;
	public String sensorValue32;
	public String sensorValue33;
	public String sensorValue34;
	public String sensorValue35;
	public String sensorValue36;
	public String sensorValue37;
	public String sensorValue38;
	public String sensorValue39;
	public String sensorValue40;
	public String sensorValue41;
	public String sensorValue42;
	public String sensorValue43;
	public String sensorValue44;
	public String sensorValue45;
	public String sensorValue46;
	public String sensorValue47;
	public String sensorValue48;
	public String sensorValue49;
	public String sensorValue50;
	public String sensorValue51;
	public String sensorValue52;
	public String sensorValue53;
	public String sensorValue54;
	public String sensorValue55;
	public String sensorValue56;
	public String sensorValue57;
	public String sensorValue58;
	public String sensorValue59;
	public String sensorValue60;
	public String sensorValue61;

	/**
	 * Every numbered sensor field must be listed here, or a new field keeps its stale value across
	 * resets.
	 */
	public void resetSensorValues() {
		sensorValue1 = "NODATA";
		sensorValue2 = "NODATA";
		sensorValue3 = "NODATA";
		sensorValue4 = "NODATA";
		sensorValue5 = "NODATA";
		sensorValue6 = "NODATA";
		sensorValue7 = "NODATA";
		sensorValue8 = "NODATA";
		sensorValue9 = "NODATA";
		sensorValue10 = "NODATA";
		sensorValue11 = "NODATA";
		sensorValue12 = "NODATA";
		sensorValue13 = "NODATA";
		sensorValue14 = "NODATA";
		sensorValue15 = "NODATA";
		sensorValue16 = "NODATA";
		sensorValue17 = "NODATA";
		sensorValue18 = "NODATA";
		sensorValue19 = "NODATA";
		sensorValue20 = "NODATA";
		sensorValue21 = "NODATA";
		sensorValue22 = "NODATA";
		sensorValue23 = "NODATA";
		sensorValue24 = "NODATA";
		sensorValue25 = "NODATA";
		sensorValue26 = "NODATA";
		sensorValue27 = "NODATA";
		sensorValue28 = "NODATA";
		sensorValue29 = "NODATA";
		sensorValue30 = "NODATA";
		sensorValue31 = "NODATA";
		sensorValue32 = "NODATA";
		sensorValue33 = "NODATA";
		sensorValue34 = "NODATA";
		sensorValue35 = "NODATA";
		sensorValue36 = "NODATA";
		sensorValue37 = "NODATA";
		sensorValue38 = "NODATA";
		sensorValue39 = "NODATA";
		sensorValue40 = "NODATA";
		sensorValue41 = "NODATA";
		sensorValue42 = "NODATA";
		sensorValue43 = "NODATA";
		sensorValue44 = "NODATA";
		sensorValue45 = "NODATA";
		sensorValue46 = "NODATA";
		sensorValue47 = "NODATA";
		sensorValue48 = "NODATA";
		sensorValue49 = "NODATA";
		sensorValue50 = "NODATA";
		sensorValue51 = "NODATA";
		sensorValue52 = "NODATA";
		sensorValue53 = "NODATA";
		sensorValue54 = "NODATA";
		sensorValue55 = "NODATA";
		sensorValue56 = "NODATA";
		sensorValue57 = "NODATA";
		sensorValue58 = "NODATA";
		sensorValue59 = "NODATA";
		sensorValue60 = "NODATA";
		sensorValue61 = "NODATA";
	}

	/**
	 * State is changed and watchdog 1 is scheduled before the dialog shows, so polling is already
	 * held while the user decides.
	 */
	public void showWarningDialog() {
		connectState = 1;
		adapterReady = false;
		scheduleWatchdog(1);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Warning");
		builder.setMessage(getString(dalvalix.fi.obdii.rus.R.string.ELMCLONE));
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.cancel();
				resetLive();
				LiveData.this.connectItem.setEnabled(true);
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.cancel();
				// Cancel schedules watchdog 9 before 2, the same order used when continuing after
				// a connection error.
				scheduleWatchdog(9);
				scheduleWatchdog(2);
			}
		});
		builder.create().show();
	}

	/**
	 * The connecting flag admits only one error dialog at a time, and both buttons clear it. It
	 * must be non-null before this runs, because the check unboxes it.
	 */
	public void showConnectionErrorDialog() {
		if(!this.connecting) {
			connecting = Boolean.TRUE;
			connectState = 1;
			adapterReady = true;
			scheduleWatchdog(10);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Warning");
			builder.setMessage("Error at establishing connection: " + actionText.getText() + "\n\n\nWant to continue?\n\nThis may come ex. Ignition not being on.");
			builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					paramDialogInterface.cancel();
					// ATSI is sent only for protocol ids below 20; ids 20 to 24 use the engine
					// profile command lists instead.
					if(protocolId < 20) {
						sendCommand(LiveData.this, "ATSI");
					}
					scheduleWatchdog(9);
					scheduleWatchdog(2);
					// Clearing these lets a later failure open the dialog again and restarts the
					// delay count from zero.
					connecting = Boolean.FALSE;
					adapterReady = false;
					delayCounter = 0;
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					paramDialogInterface.cancel();
					connectItem.setEnabled(true);
					connecting = Boolean.FALSE;
					adapterReady = false;
					delayCounter = 0;
					resetLive();
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Labels are mapped to protocol digits by exact text, so each adapter.add string must match
	 * its equals check. List position is not the digit: "SAE J1850 PWM" is the fourth entry but
	 * maps to "1".
	 */
	public void showProtocolDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(dalvalix.fi.obdii.rus.R.mipmap.icon);
		builder.setTitle("standard OBDII: Select Protocol:");
		final ArrayAdapter adapter = new ArrayAdapter(context, dalvalix.fi.obdii.rus.R.layout.dialog_program_selection);
		adapter.add("Automatic");
		adapter.add("ISO 9141-2 (Volvo etc)");
		adapter.add("ISO 14230-4 KWP (Daewoo etc)");
		adapter.add("SAE J1850 PWM");
		adapter.add("SAE J1850 VPW");
		adapter.add("ISO 14230-4 KWP");
		adapter.add("ISO 15765-4 CAN (11 bit ID, 500 kbaud)");
		adapter.add("ISO 15765-4 CAN (29 bit ID, 500 kbaud)");
		adapter.add("JOBDII (COROLLA etc)");

		builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				paramDialogInterface.dismiss();
			}
		});
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				String str1 = (String) adapter.getItem(paramInt);
				paramDialogInterface.dismiss();
				// Stays empty if no label matches, so every X is then removed rather than
				// replaced.
				String str2 = "";
				if (str1.equals("Automatic"))
					str2 = "0";
				if (str1.equals("ISO 9141-2 (Volvo etc)"))
					str2 = "3";
				if (str1.equals("ISO 14230-4 KWP (Daewoo etc)"))
					str2 = "5";
				if (str1.equals("SAE J1850 PWM"))
					str2 = "1";
				if (str1.equals("SAE J1850 VPW"))
					str2 = "2";
				if (str1.equals("ISO 14230-4 KWP"))
					str2 = "4";
				if (str1.equals("ISO 15765-4 CAN (11 bit ID, 500 kbaud)"))
					str2 = "6";
				if (str1.equals("ISO 15765-4 CAN (29 bit ID, 500 kbaud)"))
					str2 = "7";
				if (str1.equals("JOBDII (COROLLA etc)"))
					str2 = "J";
				List localArrayList = new ArrayList();
				// The clone keeps the shared template array unchanged, so X is still there the
				// next time a protocol is picked. Choosing the 11 bit CAN entry turns each X into
				// 6.
				setResponseLines(getPidCommandsShort().clone());
				int i = 0;
				// Fill the protocol digit into the command templates
				while (i < getResponseLines().length) {
					getResponseLines()[i] = getResponseLines()[i].replaceAll("X", str2);
					i++;
				}
				// commands always comes from the substituted short templates. For "J", the long
				// list replaces the response lines only afterwards, and its entries get no X
				// replacement.
				localArrayList.addAll(Arrays.asList(getResponseLines()));
				if (str2.equals("J"))
					setResponseLines(getPidCommandsLong().clone());
				setErrorCode(0);
				commands = ((String[]) localArrayList.toArray(new String[localArrayList.size()]));
				setInitStep(3);
				if (str1.equals("ISO 9141-2 (Volvo OLD)")) {
					selectInitCommands();
					connectItem.setEnabled(false);
					return;
				}
				selectCommandSet();
			}
		});
		builder.show();
	}

	/**
	 * Runs only in mode 6 once cycleCount reaches 2, then restarts the count. If elapsedTime was
	 * set 850 ms earlier, the menu title reads "850ms".
	 */
	public void updateTimer2() {
		if (this.dataMode == 6 && this.cycleCount == 2) {
			long l = System.currentTimeMillis() - this.elapsedTime;
			this.connectItem2.setTitle(l + "ms");
			this.cycleCount = 0;
		}
	}

	// Collects adapter output until the '>' prompt arrives
	public final void parseResponse(String b)
	{
		// logBuffer is static and shared, and it must exist before the first call. Text builds up
		// across calls until a '>' arrives.
		statusText = "";
		// NUL characters are stripped before buffering, so they never reach statusText.
		String convertedString = b.replaceAll("\0", "");
		Logger.log();
		new StringBuilder().append("msgbuf[b] ").append(convertedString.trim());
		logBuffer.append(convertedString);
		if (convertedString.contains(">"))
		{
			// All '>' characters are removed and one is put back at the end. Chunks "41 0C" and
			// "1A F8\r>" give "41 0C1A F8>", and the buffer is emptied for the next reply.
			statusText = new String(logBuffer).replaceAll(">", "").trim() + ">";
			logBuffer.setLength(0);
			return;
		}
		// Without a prompt, statusText holds the partial reply so far, without a trailing '>'.
		statusText = new String(logBuffer).trim();
	}

	// Picks the init command sequence for the selected protocol and starts sending it
	public void selectCommandSet()
	{
		// If protocolId matches none of the cases below, commands keeps its previous value. Ids 2
		// and 5 share one set, and so do 4 and 15.
		this.adapterReady = false;
		this.dataPending = true;
		this.dataMode = 5;
		// Ids up to 15 assign the static arrays themselves, so any change to an element of
		// commands also changes the shared array.
		if (this.protocolId == 0)
			this.commands = ecuQueryCommandsA;
		if (this.protocolId == 1)
			this.commands = ecuQueryCommandsE;
		if ((this.protocolId == 2) || (this.protocolId == 5))
			this.commands = ecuQueryCommandsB;
		if (this.protocolId == 3)
			this.commands = ecuCommands;
		if ((this.protocolId == 4) || (this.protocolId == 15))
			this.commands = ecuQueryCommandsD;
		if (this.protocolId == 6)
			this.commands = ecuQueryCommandsC;
		if (this.protocolId == 7)
			this.commands = commandQueue;
		if (this.protocolId == 8)
			this.commands = ecuQueryCommandsF;
		if (this.protocolId == 9)
			this.commands = ecuQueryCommandsG;
		if (this.protocolId == 10)
			this.commands = ecuQueryCommandsH;
		if (this.protocolId == 11)
			this.commands = ecuQueryCommandsI;
		if (this.protocolId == 12)
			this.commands = ecuQueryCommandsJ;
		if (this.protocolId == 13)
			this.commands = ecuQueryCommandsK;
		if (this.protocolId == 14)
			this.commands = ecuQueryCommandsL;
		if (this.protocolId == 20)
		{
			// The ArrayList copy passes a mutable list to adjustAtst32Commands, and the
			// engineProfile array is left untouched.
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileA)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 21)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileB)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 22)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileC)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 23)
		{
			// Id 23 takes engineProfileE and id 24 takes engineProfileD, so the letters do not
			// follow the id order.
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileE)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		if (this.protocolId == 24)
		{
			List localList = adjustAtst32Commands(new ArrayList(Arrays.asList(engineProfileD)));
			this.commands = ((String[])localList.toArray(new String[localList.size()]));
		}
		this.pollIndex = 0;
		sendNextCommand();
	}
}
