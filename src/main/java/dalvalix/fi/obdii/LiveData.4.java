package dalvalix.fi.obdii;

import android.app.Activity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.DataLogger;

public class LiveData extends Activity {
	public static int armedState;
	public int protocolId;
	public int speedUnit;
	public boolean dataLogLive;
	public String statusText;
	public int pidIndex;
	public String deviceMac;
	public Boolean dataRunning;

	public String sensorValue1;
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

	public void showFirstPage() {
		// armedState is static, so this value is shared by every LiveData instance.
		armedState = 1;
		scheduleWatchdog(1);
	}

	/**
	 * Builds one '&'-separated record, a timestamp followed by each value that is not "NODATA",
	 * and logs it only when both dataLogLive and dataRunning are true.
	 */
	public void saveRecord() {
		final Calendar c = Calendar.getInstance();
		// 24-hour clock with hyphens throughout, so the timestamp holds no spaces or colons.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

		// The timestamp always comes first. If every value is "NODATA", the record is the
		// timestamp alone.
		String report = df.format(c.getTime());

		// protocol 6: the first four values are labelled by wheel position
		if (protocolId == 6) {
			// Every value field must be non-null before saving; calling equals on a null field
			// throws NullPointerException.
			if (!sensorValue1.equals("NODATA"))
				report += "&FL:" + sensorValue1;
			if (!engineTempText.equals("NODATA"))
				report += "&FR:" + engineTempText;
			if (!sensorValue3.equals("NODATA"))
				report += "&BL:" + sensorValue3;
			if (!sensorValue4.equals("NODATA"))
				report += "&BR:" + sensorValue4;
			if (!sensorValue5.equals("NODATA"))
				report += "&" + sensorValue5;
			if (!sensorValue6.equals("NODATA"))
				report += "&" + sensorValue6;
		}

		if (protocolId != 6) {
			// A skipped value leaves no empty slot, so a value's position in the report does not
			// tell which field it came from. Only the FL/FR/BL/BR labels under protocol 6 pin a
			// value to its field.
			if (!sensorValue1.equals("NODATA"))
				report += "&" + sensorValue1;
			if (!engineTempText.equals("NODATA"))
				report += "&" + engineTempText;
			if (!sensorValue3.equals("NODATA"))
				report += "&" + sensorValue3;
			if (!sensorValue4.equals("NODATA"))
				report += "&" + sensorValue4;
			if (!sensorValue5.equals("NODATA"))
				report += "&" + sensorValue5;
			if (!sensorValue6.equals("NODATA"))
				report += "&" + sensorValue6;
			if (!sensorValue7.equals("NODATA"))
				report += "&" + sensorValue7;
			if (!sensorValue8.equals("NODATA"))
				report += "&" + sensorValue8;
			if (!sensorValue9.equals("NODATA"))
				report += "&" + sensorValue9;
			if (!sensorValue10.equals("NODATA"))
				report += "&" + sensorValue10;
			if (!sensorValue11.equals("NODATA"))
				report += "&" + sensorValue11;
			if (!sensorValue12.equals("NODATA"))
				report += "&" + sensorValue12;
			if (!sensorValue13.equals("NODATA"))
				report += "&" + sensorValue13;
			if (!sensorValue14.equals("NODATA"))
				report += "&" + sensorValue14;
			if (!sensorValue15.equals("NODATA"))
				report += "&" + sensorValue15;
			if (!sensorValue16.equals("NODATA"))
				report += "&" + sensorValue16;
			if (!sensorValue17.equals("NODATA"))
				report += "&" + sensorValue17;
			if (!sensorValue18.equals("NODATA"))
				report += "&" + sensorValue18;
			if (!sensorValue19.equals("NODATA"))
				report += "&" + sensorValue19;
			if (!sensorValue20.equals("NODATA"))
				report += "&" + sensorValue20;
			if (!sensorValue21.equals("NODATA"))
				report += "&" + sensorValue21;
			if (!sensorValue22.equals("NODATA"))
				report += "&" + sensorValue22;
			if (!sensorValue23.equals("NODATA"))
				report += "&" + sensorValue23;
			if (!sensorValue24.equals("NODATA"))
				report += "&" + sensorValue24;
			if (!sensorValue25.equals("NODATA"))
				report += "&" + sensorValue25;
			if (!sensorValue26.equals("NODATA"))
				report += "&" + sensorValue26;
			if (!sensorValue27.equals("NODATA"))
				report += "&" + sensorValue27;
			if (!sensorValue28.equals("NODATA"))
				report += "&" + sensorValue28;
			if (!sensorValue29.equals("NODATA"))
				report += "&" + sensorValue29;
			if (!sensorValue30.equals("NODATA"))
				report += "&" + sensorValue30;
			if (!sensorValue31.equals("NODATA"))
				report += "&" + sensorValue31;
			if (!sensorValue32.equals("NODATA"))
				report += "&" + sensorValue32;
			if (!sensorValue33.equals("NODATA"))
				report += "&" + sensorValue33;
			if (!sensorValue34.equals("NODATA"))
				report += "&" + sensorValue34;
			if (!sensorValue35.equals("NODATA"))
				report += "&" + sensorValue35;
			if (!sensorValue36.equals("NODATA"))
				report += "&" + sensorValue36;
			if (!sensorValue37.equals("NODATA"))
				report += "&" + sensorValue37;
			if (!sensorValue38.equals("NODATA"))
				report += "&" + sensorValue38;
			if (!sensorValue39.equals("NODATA"))
				report += "&" + sensorValue39;
			if (!sensorValue40.equals("NODATA"))
				report += "&" + sensorValue40;
			if (!sensorValue41.equals("NODATA"))
				report += "&" + sensorValue41;
			if (!sensorValue42.equals("NODATA"))
				report += "&" + sensorValue42;
			if (!sensorValue43.equals("NODATA"))
				report += "&" + sensorValue43;
		}

		// save data to the log
		if (dataLogLive == true) {
			if (dataRunning == true) {
				// Boxed Boolean: a null dataRunning throws NullPointerException here, so it must
				// be set before saving.
				report = report.toString().replaceAll("\n", " ");
				DataLogger.writeLog(report, 11, deviceMac);
			}
		}
	}
}
