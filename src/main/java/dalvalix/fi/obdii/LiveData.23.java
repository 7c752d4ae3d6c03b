package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import unnamed.Logger;
import unnamed.BroadcastHelper;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

public class LiveData extends Activity {
    public static int armedState;
    public static int lastState;
    public static int commandIndex = -1;
    public static boolean forwardEnabled;
    public int protocolId;
    public int speedUnit;
    public int tempUnit;
    public int displayMode;
    public boolean needsRefresh;
    public String statusText;
    public long timestamp;
    public LinearLayout chartContainer1;
    public HorizontalScrollView chartScroll1;
    public ScrollView dataScroll;
    public LinearLayout dataLayout;
    public boolean acCompressorEnabled;
    public boolean acRelayEnabled2;
    public BottomNavigationView bottomNav;
    public boolean acPresEnabled;
    public MenuItem connectItem2;
    /**
     * Last vehicle speed in the selected unit
     */
    public double lastSpeed;
    public boolean connected3;
    public boolean autoRefresh;
    public boolean autoScroll;
    public SharedPreferences prefs2;
    public boolean displayFlag;
    public ApplicationCOM appCom = null;
    /**
     * Broadcasts with the action "CH1" are what dataReceiver listens to once it is registered in
     * onResume.
     */
    public IntentFilter dataFilter = new IntentFilter("CH1");
    public Boolean enabledFlag;
    public Context context;
    public boolean active;
    public Handler handler;
    public int restartTarget;
    public BufferedWriter logWriter;
    public ArrayList pidTable;
    public ArrayList pidIndexes;
    public int errorCounter;
    public boolean refreshFlag;

    /**
     * Calculated load
     */
    public String sensorValue1;
    /**
     * Engine temperature
     */
    public String engineTempText;
    /**
     * Short term fuel trim
     */
    public String sensorValue3;
    /**
     * Long term fuel trim
     */
    public String sensorValue4;
    /**
     * Engine RPM
     */
    public String sensorValue5;
    /**
     * VSS
     */
    public String sensorValue6;
    /**
     * Timing adv
     */
    public String sensorValue7;
    /**
     * Intake air temp
     */
    public String sensorValue8;
    /**
     * MAF flow rate
     */
    public String sensorValue9;
    /**
     * Throttle pos
     */
    public String sensorValue10;
    /**
     * O2 sensor 1
     */
    public String sensorValue11;
    /**
     * O2 sensor 2
     */
    public String sensorValue12;
    public BroadcastReceiver dataReceiver;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger.trace();
        BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
        // The receiver is unregistered first, so no broadcast reaches this activity while it is
        // being torn down.
        this.scheduleWatchdog(1);
        // commandIndex is static, so this reset is seen by the next LiveData instance. Before any
        // destroy it starts at -1.
        LiveData.commandIndex = 0;
        // Clears the keep-screen-on flag, and notification id 1 is cancelled below, so neither
        // outlives the activity.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NotificationManager nManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(1);
    }

    @Override
    public synchronized void onPause()
    {
        super.onPause();
        Logger.trace();
        // enabledFlag is a Boolean that is unboxed here, so it must be assigned before the first
        // pause or resume, or a NullPointerException is thrown.
        if (!this.enabledFlag)
        {
            BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.ConnectDevice);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                appCom.connect();
                return false;
            }
        });
        MenuItem item2 = menu.findItem(R.id.stop_connection);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                appCom.reset();
                return false;
            }
        });
        // Both listeners are attached but the items are hidden, so they act only if something
        // shows the items again. Returning false lets the normal menu handling continue.
        item.setVisible(false);
        item2.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // When enabledFlag is set, resuming skips the whole live setup, including the receiver,
        // the queries and the menu refresh.
        if (!this.enabledFlag)
        {
            // Drops any earlier registration of the receiver before adding it again with the CH1
            // filter.
            BroadcastHelper.getInstance(this).unregisterReceiver(this.dataReceiver);
            BroadcastHelper.getInstance(this).registerReceiver(this.dataReceiver, this.dataFilter);
            this.appCom.queryStatus();
            this.appCom.sendDeviceName();

            this.saveLiveKey();

            this.buildCommandList();
            LiveData.armedState = 0;
            resetLive();

            // active is cleared before resumeLive runs, so one set flag triggers a single resume.
            if (this.active)
            {
                this.active = false;
                this.resumeLive();
            }
            initBottomMenu();
            updateMenuState();
            // Protocol 9 blanks and disables connectItem2. The item must already be assigned at
            // this point, after the bottom menu has been built.
            if (protocolId == 9) {
                connectItem2.setEnabled(false);
                connectItem2.setTitle("");

            }

        }


    }



    @Override
    public void onStart() {
        super.onStart();
        // The connection is reset before preferences are loaded on every start.
        resetConnection();
        loadPreferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.trace();
    }

    /**
     * Decodes a mode 01 OBD response, updates the matching text and feeds the charts.
     */
    public final void decodeResponse2(String response)
    {
        String pidValueString;

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // The separators are fixed, so output does not follow the device locale, and grouping
        // commas become spaces afterwards. For example, 12345.678 formats as "12,345.68", which is
        // shown as "12 345.68".
        NumberFormat formatter = new DecimalFormat("#,###.##", otherSymbols);
        // strip the echo/header in front of the "41" reply
        if (response.matches("^(01|486B).*")) {
            // Cuts everything before the first "41", so a reply that starts with 01 or 486B must
            // contain "41" or substring throws StringIndexOutOfBoundsException. After the cut,
            // every branch below reads its data bytes from offsets 4 to 8, relative to that "41".
            response = response.substring(response.indexOf("41"), response.length());
            Logger.trace();
            new StringBuilder().append("check: ").append(response);
        }
        // Each PID block is tested on its own with contains, so one response that holds several of
        // these codes updates every matching field in turn.
        if (response.contains("4104"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a * 0.0;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue1 = "Calc. Load: " + f1;
            if (forwardEnabled) {
                // When forwarding is on, the first two entries of pidIndexes are numeric strings
                // that index pidTable. Each row holds the chart label at 0 and the key at 1. Row
                // one feeds chart 1 and row two feeds chart 2, so pidIndexes needs at least two
                // parseable entries here.
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4load"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4load"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0));
            }

        }
        if (response.contains("4105"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // The temperature byte carries a 40 degree offset. For example, 0x5A is 90, giving 50
            // °C, and with tempUnit 1 that becomes 50 * 1.8 + 32 = 122 °F.
            a = a - 40.0;

            if (this.tempUnit == 1) {
                a = a * 1.8 + 32.0;
            }

            String f1 = formatter.format(a).replace(",", " ") + "\u00B0C";
            // Only tempUnit 1 switches to Fahrenheit. Any other value shows the Celsius text in
            // f1.
            engineTempText = "Engine Temp: " + (tempUnit == 1 ? formatter.format(a).replace(",", " ") + "\u00B0F" : f1);

            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4temp"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4temp"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4106"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString) - 128;
            a = a * 0.0;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue3 = "Short T. Fuel Trim 1: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4bank1"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4bank1"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4107"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString) - 128;
            a = a * 0.0;
            String f1 = formatter.format(a).replace(",", " ") + "%";
            this.sensorValue4 = "Long T. Fuel Trim 1: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4bank1c"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4bank1c"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410C"))
        {
            // RPM spans two bytes, A then B, read as one hex number and divided by 4. For example,
            // "1AF8" is 6904, giving 1726 RPM.
            pidValueString = response.subSequence(4, 6).toString() + response.subSequence(6, 8).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a / 4.0;

            String f1 = formatter.format(a).replace(",", " ") + "RPM";
            this.sensorValue5 = "Engine: " + f1;
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4rpm"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4rpm"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410D"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double speedkm = LiveData.hexToInt(pidValueString);
            String speedText = formatter.format(speedkm).replace(",", " ") + "km/h";
            if (this.speedUnit == 1) {
                // Converts to mph only for speedUnit 1. For example, 100 km/h * 0.62137 = 62.137,
                // shown as "62.14mph". Both lastSpeed and the chart value take the converted
                // figure.
                speedkm *= 0.62137;
            }
            if (this.speedUnit == 1) {
                speedText = formatter.format(speedkm).replace(",", " ") + "mph";
            }
            this.lastSpeed = speedkm;

            // The timer is advanced only while lastState is positive, and only when a speed reply
            // arrives.
            if (lastState > 0) {
                updateTimer();
            }

            // The speed line is stored in sensorValue6 and pushed to the notification in the same
            // step, so the two never differ.
            this.showNotification("850 OBD-II", "Click to return", (this.sensorValue6 = "Speed: " + speedText));
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(1);
                if (m41.equals("M4spd")) {
                    this.updateChart((float) speedkm, 1, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(0)))).get(0));
                }
                if (m42.equals("M4spd")) {
                    this.updateChart((float) speedkm, 2, (String) ((ArrayList) this.pidTable.get(Integer.valueOf((String) this.pidIndexes.get(1)))).get(0));
                }
            }

        }
        if (response.contains("410E"))
        {     //timing adv
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Timing advance is A/2 - 64 degrees. For example, 0x90 is 144, giving 8°.
            a = a / 2.0 - 64.0;
            this.sensorValue7 = "Timing adv. :" + formatter.format(a).replace(",", " ") + "\u00B0";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4tmg"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4tmg"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("410F"))
        {      // intake air temp
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Uses the same 40 degree offset and Fahrenheit rule as the engine temperature.
            a = a - 40.0;
            if (this.tempUnit == 1) {
                a = a * 1.8 + 32.0;
            }

            String f1 = formatter.format(a).replace(",", " ") + "\u00B0C";
            this.sensorValue8 = "Intake Air: " + (tempUnit == 1 ? formatter.format(a).replace(",", " ") + "\u00B0F" : f1);
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4act"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4act"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4110"))
        {
            // The MAF rate is two bytes divided by 100. For example, "0190" is 400, giving 4 g/s.
            pidValueString = response.subSequence(4, 6).toString() + response.subSequence(6, 8).toString();
            double a = LiveData.hexToInt(pidValueString);
            // MAF air flow rate (gram/sec)
            a = a / 100.0;

            this.sensorValue9 = "MAF flow rate: " + formatter.format(a).replace(",", " ") + "grams/sec";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4maf"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4maf"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4111"))
        {      // Throttle position
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // Scales the byte to a 0 to 100 range. For example, 0xFF gives 100 and 0x80 gives
            // about 50.2.
            a = a / 255.0 * 100.0;

            this.sensorValue10 = "Throttle position: " + formatter.format(a).replace(",", " ") + "\u00B0";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4thr"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4thr"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4114"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            // The O2 voltage is A/200. For example, 0xB4 is 180, giving 0.9 V.
            a = a / 200.0;

            this.sensorValue11 = "O2 Sensor 1: " + formatter.format(a).replace(",", " ") + "Volts";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4o21"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4o21"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
        if (response.contains("4115"))
        {
            pidValueString = response.subSequence(4, 6).toString();
            double a = LiveData.hexToInt(pidValueString);
            a = a / 200.0;

            this.sensorValue12 = "O2 Sensor 2: " + formatter.format(a).replace(",", " ") + "Volts";
            if (forwardEnabled) {
                String m41 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);
                String m42 = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);
                if (m41.equals("M4o22"))
                    updateChart((float) a, 1,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(0));
                if (m42.equals("M4o22"))
                    updateChart((float) a, 2,(String)((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(0)); }

        }
    }


}
