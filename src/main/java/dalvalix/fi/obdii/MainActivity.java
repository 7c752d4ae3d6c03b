/*
 * Runs the main screen of a vehicle diagnostic app. It gathers stored fault code texts from three
 * private preference files into dtcAdapter, which backs the on-screen list and is appended to the
 * diagnostic report. Status broadcasts on actions CH1 to CH4 reach stateReceiver, which keeps
 * connectionState and the connect and play menu items in step with the link. onCreate stores the
 * static appContext and the ApplicationCOM object and starts the first-run flow. onResume, paired
 * with the unregister in onPause, registers the receiver, rebuilds the layout and list, reads
 * preferences, starts an update check and walks through the permission prompts. Every prompt goes
 * through showDialog, whose mode number picks its buttons, and those buttons store the PREFERENCE
 * flags that decide the next step.
 */
package dalvalix.fi.obdii;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import unnamed.Logger;
import unnamed.ToastHelper;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;
import android.content.pm.PackageInfo;
import android.view.Display;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.DataLogger;
import androidx.preference.PreferenceManager;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import unnamed.PermissionHelper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import java.util.Arrays;
import unnamed.PermissionChecker;
import unnamed.BroadcastHelper;
import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Toast;
import unnamed.Flags;

/**
 * Holds the list adapter that loadDtcCodes fills from the codes kept in shared preferences.
 * Activity that keeps the list of stored DTC descriptions and assembles the diagnostic report
 * built from them.
 * Activity that fills dtcAdapter with stored SRS codes and with descriptions looked up in per-ECU
 * XML tables, and that drives the first-run and terms prompts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static String connectedDeviceName = null;
    /**
     * Read by checkFirstRun, so it must be assigned before that call.
     */
    public static Context appContext;
    /**
     * Overwritten in onCreate with the application's package name. The initial text remains only
     * if that lookup throws.
     */
    public static String placeholder = "PlaceHolder";
    /**
     * Static, so one value is shared by every MainActivity instance and outlives a recreated
     * activity for as long as the process lives.
     */
    public static Boolean defaultFlag = false;

    /**
     * Assigned by setupBottomNavigation. That method runs in onCreate and again from setupListView
     * after each layout swap in onResume, so the field follows the layout most recently set.
     */
    public BottomNavigationView bottomNavigationView;
    /**
     * Stays null until onPrepareOptionsMenu finds the stop_connection item. stateReceiver checks
     * it before each use because a broadcast can arrive before the menu is built.
     */
    public MenuItem playMenuItem;
    /**
     * Also null until onPrepareOptionsMenu has run. stateReceiver and onResume take a non-null
     * value as the sign that deviceIcon and deviceLabel were looked up too, and they touch those
     * views only then.
     */
    public MenuItem connectMenuItem;
    public MenuItem infoMenuItem;
    public LinearLayout containerLayout;
    /**
     * Found inside the connect item's action view. Its image shows the connection type, using the
     * Bluetooth, USB or Wi-Fi drawable, and for Bluetooth and USB an off variant.
     */
    public ImageView deviceIcon;
    /**
     * Shows the placeholder, a saved device name or a status word. stateReceiver and onResume
     * change its text size and top margin together with its text.
     */
    public TextView deviceLabel;
    // ===== Data state =====
    // list view for data display
    public ListView dataList;


    public boolean pendingFlag;

    /**
     * Parsed in onResume from the string preference Metricpref, with 0 when the key is absent.
     */
    public int metricPref = 0;
    /**
     * Parsed in onResume from the string preference TempUnitpref, with 0 when the key is absent.
     */
    public int activeRequest = 0;
    /**
     * Defaults to false, so no report is written until this is set.
     */
    /** Boolean for User options*/
    public boolean dataLogEnabled;
    /**
     * Replaced in onCreate by the installed versionName. The same string is the PREFERENCE key
     * that marks the version notice as seen. Its digits alone are sent to checkForUpdate as the
     * current version, so the default "Ver173" would be sent as "173".
     */
    public String appVersion = "Ver173";
    /**
     * Set by checkForUpdate to the listing URL followed by the apk name it found, and downloaded
     * by the main button of the mode 6 dialog. When no apk line was found, it is just the listing
     * URL.
     */
    public String updateUrl = "";
    /**
     * Holds the last text fetched by fetchText, with its lines joined and no separators.
     */
    public String remoteText = "";
    /**
     * Becomes true only when checkForUpdate finds a higher version number. Nothing in this class
     * sets it back to false.
     */
    public Boolean updateAvailable = false;
    /**
     * Counts failed permission checks per activity instance for the onResume prompts. A new
     * instance starts again at 0.
     */
    public int permissionAttempts = 0;
    /**
     * Must be assigned before loadDtcCodes runs. If it is null, the first stored code that is
     * found throws a NullPointerException. When no codes are stored, the method returns without
     * touching it.
     */
    /**
     * Null until assigned elsewhere. Both methods dereference it without a check.
     */
    /**
     * Must be set before addStoredDtcs or loadDtcDescriptions adds an entry; a null adapter throws
     * NullPointerException at the first add.
     */
    // adapter for list view
    public ArrayAdapter dtcAdapter;

    /**
     * Assigned in onCreate from the application object. onResume, onDestroy and the play item's
     * listener call it directly, and the Wi-Fi and USB blocks in onResume check it for null first.
     */
    public ApplicationCOM app = null;

    /**
     * Starts with CH1; CH2-CH4 are added in onCreate. It is registered in onResume and
     * unregistered in onPause.
     */
    public IntentFilter intentFilter = new IntentFilter("CH1");

    public Activity hostActivity = this;

    // ===== UI state =====
    public int connectionType = 0; // 0-Bluetooth, 1-USB, 2-WIFI
    public int connectionState = 0; // State: 0-not connected, 1-connected, 2-connecting

    /**
     * Set to 1 by the first CONNECTED or RECONNECTED broadcast and never cleared in this class, so
     * the connected toast shows once per activity instance.
     */
    public int connectedNotified = 0;

    /**
     * Parsed in onResume from the string preference scankey, with 0 when the key is absent.
     */
    public int retryCount = 0;

    /**
     * Starts as an empty string rather than null, so writeLog receives a string even if no message
     * was ever set.
     */
    public String lastMessage = "";

    public BufferedWriter logWriter = null;
    public File logFile = null;




    /**
     * Set on the UI thread by checkForUpdate to the apk file name it found, or to an empty string
     * when there was none.
     */
    public String apkName = "";

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character as it is. "abc def" becomes "Abc Def", and "x-ray" becomes "X-ray" because the
     * hyphen is not whitespace. A leading non-letter does not use up the capital, so "2nd gen"
     * gives "2Nd Gen". Null and empty input come back unchanged.
     */
    public static String capitalize(final String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            final char[] carray = str.toCharArray();
            StringBuilder sb = new StringBuilder();
            boolean capitalizeNext = true;
            for (char c : carray) {
                if (capitalizeNext && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else if (Character.isWhitespace(c)) {
                    // We're at the end of a word
                    capitalizeNext = true;
                    sb.append(c);
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Builds the name from the build constants. If the model already starts with the manufacturer
     * text, compared case-sensitively, only the model is capitalized. Otherwise the capitalized
     * manufacturer is put in front and the model is kept as it is. With manufacturer "abc", the
     * models "Phone 5" and "abc Phone 5" both give "Abc Phone 5".
     */
    public static String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER,
                model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Looks up the bottom bar in the current layout, so it must run after setContentView.
     * setupListView calls it again after each layout swap, because the new layout brings a new bar
     * without a listener.
     */
    public void setupBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_menu_id);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem item)
            {
                // Returning true marks the item as handled and selected. Any item id not listed
                // falls through to false.
                switch (item.getItemId()) {
                    // Only this branch catches failures, so a failure to start the live data
                    // screen is logged instead of ending the app.
                    case R.id.id99: {
                        try {
                            Intent intent2 = new Intent(appContext, LiveData.class);
                            startActivity(intent2);
                            Logger.log();
                        } catch (Exception e) {
                            Logger.log();
                        }

                        return true;
                    }

                    case R.id.id98: {

                        Intent intent2 = new Intent(MainActivity.this, DynamicTiming.class);
                        startActivity(intent2);
                        Logger.log();

                        return true;
                    }

                    // Opens the settings screen with no extras. The connect button for USB opens
                    // the same screen with key 4.
                    case R.id.id97: {

                        Intent intent2 = new Intent(MainActivity.this, SettingsTab.class);
                        startActivity(intent2);

                        Intent intent = getIntent();
                        if (intent != null) {
                            intent.getExtras();
                        }
                        return true;
                    }


                }
                return false;
            }
        });
    }


    /**
     * Does the network work on a new thread and reports back through runOnUiThread, so the caller
     * never waits. url is a listing that is read line by line. currentVersion is a digits-only
     * string that is compared as a number with the number taken from the listed apk name.
     */
    public void checkForUpdate(String url, String currentVersion) {
        new Thread(new Runnable() {
            public void run() {
                ArrayList<String> lines = new ArrayList<>();
                String apkFile = "", newVersion = "", versionName = "";

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30000);
                    Logger.log();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String str;

                    // Every line is collected, but only the last line containing ".apk" decides
                    // apkFile, because each match overwrites the one before.
                    while ((str = reader.readLine()) != null) {

                        lines.add(str);
                        Logger.log();
                        if (str.contains(".apk")) {
                            // The name runs from the first "850" to the end of the first ".apk". A
                            // line such as href="850OBDIIV1.7.4.apk" gives "850OBDIIV1.7.4.apk".
                            // If a matching line has no "850", substring throws, the catch below
                            // logs it and reading stops with whatever was found so far.
                            apkFile = str.substring(str.indexOf("850"), str.indexOf(".apk") + 4);
                        }
                        // A line containing "eol.txt" stores niceday as true in JUST_PREFS and
                        // asks the activity to finish. The loop still reads to the end of the
                        // listing.
                        if (str.contains("eol.txt")) {
                            getSharedPreferences("JUST_PREFS", Context.MODE_PRIVATE).edit().putBoolean("niceday", true).apply();
                            finish();
                        }
                    }

                    reader.close();
                } catch (Exception e) {
                    Logger.log();

                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // This runs after failures too. With no apk found, updateUrl is the bare listing
                // URL and both version strings stay empty, so no dialog is shown.
                updateUrl = url + apkFile;
                // Numeric version taken from the apk file name
                newVersion = apkFile.replaceAll("\\.", "");
                // For "850OBDIIV1.7.4.apk", removing the dots gives "850OBDIIV174apk", and
                // removing the prefix and "apk" leaves "174". The lower-case prefix is removed as
                // well, so "850obdiiv1.7.4.apk" yields the same number.
                newVersion = newVersion.replaceAll("850OBDIIV", "").replaceAll("apk", "").replaceAll("850obdiiv", "");
                // ".apk" is a regular expression whose dot matches any character, so it strips the
                // extension. "850OBDIIV1.7.4.apk" becomes "V1.7.4", the text shown in the update
                // dialog.
                versionName = apkFile.replaceAll("850OBDII", "").replaceAll(".apk", "");


                // These are copied into effectively final locals so that the UI-thread runnable
                // below can capture them.
                String finalNewVersion = newVersion;
                String finalVersionName = versionName;
                String finalApkFile = apkFile;
                runOnUiThread(new Runnable() {
                    public void run() {
                        apkName = finalApkFile;

                        // Both strings must be non-empty. Current "173" against listed "174" shows
                        // the dialog, while an equal or lower number shows nothing. A number too
                        // large for int, or any letters left over, throws NumberFormatException,
                        // which is only logged.
                        if (!currentVersion.equals("") && !finalNewVersion.equals("")) {
                            try {
                                if (Integer.valueOf(currentVersion) < Integer.valueOf(finalNewVersion)) {
                                    // Mode 6 sets the "Update Found!" title and a Download Update
                                    // button. It does not display its second argument, and the
                                    // download uses updateUrl.
                                    showDialog("Please update, new version: " + finalVersionName + "\n\n\n*This update process tested on Android 4.4.x and 12 versions. Let me know if doesnt work on Android version XYZ", apkName, 6);
                                    updateAvailable = true;
                                }
                            } catch (NumberFormatException e) {
                                Logger.log();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads to update.apk in the app's external files directory on a new thread, then starts
     * an ACTION_VIEW intent for the file. A failure while downloading reaches the outer catch,
     * which posts a toast with the exception message. A failure while starting the installer is
     * only logged.
     */
    public void downloadAndInstall(String dURL) {
        new Thread(new Runnable() {
            public void run() {
                Logger.log();
                try {
                    URLConnection connection = new URL(dURL).openConnection();
                    connection.setConnectTimeout(30000);
                    Logger.log();
                    File appDir = appContext.getExternalFilesDir(null);
                    File outputFile = new File(appDir, "update.apk");
                    // Any earlier download is deleted first, so the new file starts out empty.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(outputFile);
                    InputStream is = null;
                    try {
                        is = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        // Copies in chunks of 1024 bytes until read returns -1. Only the len1
                        // bytes actually read are written in each pass.
                        while ((len1 = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len1);
                        }
                        fos.flush();
                    } finally {
                        // Closing in finally releases the file even when the copy throws. The
                        // exception still goes on to the outer catch and its toast.
                        fos.close();
                        if (is != null) {
                            is.close();
                        }
                    }
                    // The false argument makes the file readable by every user, not only by its
                    // owner.
                    outputFile.setReadable(true, false);
                    try {
                        Logger.log();
                        Intent inst = new Intent(Intent.ACTION_VIEW);
                        // The content URI comes from the FileProvider under this authority. The
                        // authority must match the provider declared for the app, or getUriForFile
                        // throws and the install attempt is only logged.
                        inst.setData(FileProvider.getUriForFile(appContext, "dalvalix.fi.obdii.rus.provider", outputFile));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On API 26 and later, a missing permission to install packages is
                            // only logged, and the intent is started either way.
                            if (!getPackageManager().canRequestPackageInstalls()) {

                                Logger.log();
                            }
                        }

                        // Only on API 19 is the content URI replaced by a plain file URI together
                        // with the package archive MIME type.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

                            inst.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                        }

                        inst.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                        inst.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        // NEW_TASK is needed because the activity is started from the application
                        // context. The read grant lets the installer open the content URI.
                        inst.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        inst.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, getApplicationInfo().packageName);

                        appContext.startActivity(inst);
                    } catch (Exception e4) {
                        Logger.log();
                    }

                } catch (final Exception e) {
                    Logger.log();
                    // The toast is posted to the UI thread because this code runs on the download
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastHelper.show(appContext, "Update download failed: " + e.getMessage(), 300);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Receives the status broadcasts it is registered for in onResume. Extras are checked in a
     * fixed order, STATE, MSG, DEVICE, POP and then DIAG, so one intent can change several parts
     * of the screen unless the first-connect return stops it early.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log();
            String receivedState = "";

            Logger.log();
            intent.getStringExtra("POP");

            // Only "Not Connected", "Connecting..." and "CONNECTED" or "RECONNECTED" change
            // anything. Any other STATE value is read and then ignored.
            if (intent.hasExtra("STATE")) {
                receivedState = intent.getStringExtra("STATE");
                if (receivedState.equals("Not Connected")) {
                    // The icon and label exist only once the connect item has been set.
                    // connectionState below is updated either way.
                    if (connectMenuItem != null) {
                        if (connectionType == 0) {
                            deviceIcon.setImageResource(R.drawable.ic_bt_off);
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) deviceLabel.getLayoutParams();
                            deviceLabel.setText("Select\nDevice");
                            // With no saved device, the label shows the two-line placeholder at
                            // size 5 with a top margin of -4. A saved name replaces it below at
                            // size 8 with zero margins.
                            deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5);
                            mlp.setMargins(0, -4, 0, 0);
                            // The saved name is read under key DEVICE from the DEVICE file. An
                            // empty string means nothing was saved, so the placeholder stays.
                            String deviceName = appContext.getSharedPreferences("DEVICE", MODE_PRIVATE).getString("DEVICE", "");
                            if (!deviceName.equals("")){
                                deviceLabel.setText(deviceName);
                                mlp.setMargins(0, 0, 0, 0);
                                deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                            }
                        }

                        if (connectionType == 1) {
                            deviceIcon.setImageResource(R.drawable.ic_usb_off);
                            deviceLabel.setText("");
                        }
                        // For Wi-Fi the label text is left as it was. Only its size and margins
                        // and the icon are reset.
                        if (connectionType == 2) {
                            Logger.log();
                            try {
                                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) deviceLabel.getLayoutParams();
                                mlp.setMargins(0, 0, 0, 0);
                                deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                                deviceIcon.setImageResource(R.drawable.ic_wifi);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The play item goes back to the play icon only when the connect item
                        // exists as well.
                        if (playMenuItem != null) {
                            playMenuItem.setIcon(R.drawable.ic_play);
                        }
                    }

                    // The state becomes 0 even without a menu, so the next tap on the play item
                    // starts a connection.
                    connectionState = 0;

                    // Only Bluetooth disables the play item while connecting, so only Bluetooth
                    // enables it again here.
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(true);
                        }
                    }

                }
                // While connecting, the play item shows the grey stop icon. For Bluetooth it is
                // also disabled until Not Connected or CONNECTED arrives.
                if (receivedState.equals("Connecting...")) {
                    if (playMenuItem != null) {
                        playMenuItem.setIcon(R.drawable.ic_stop_gr);
                    }
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(false);
                        }
                    }
                    // In state 2 a tap on the play item does nothing, because its listener acts
                    // only on states 0 and 1.
                    connectionState = 2;
                }


                // RECONNECTED is handled exactly like CONNECTED.
                if (receivedState.equals("CONNECTED") || receivedState.equals("RECONNECTED")) {
                    connectionState = 1;
                    // Falls back to the saved device name, or "Unknown", only when no DEVICE extra
                    // has supplied a name before.
                    if (connectedDeviceName == null) {
                        connectedDeviceName = MainActivity.this.getSharedPreferences("DEVICE", MODE_PRIVATE).getString("DEVICE", "Unknown");
                    }
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(true);
                        }
                    }
                    // The state was set to 1 just above, so this block always runs. Only
                    // connectedNotified decides whether the toast is shown.
                    if (connectionState == 1) {

                        if (playMenuItem != null) {
                            playMenuItem.setIcon(R.drawable.ic_stop_g);
                        }
                        // Because of the return below, a DEVICE, POP or DIAG extra carried in the
                        // same intent is not handled at the first connection.
                        if (connectedNotified != 1) {
                            ToastHelper.show(appContext, connectedDeviceName + " Connected!", 1);
                            connectedNotified = 1;
                            // First connect notice ends handling of this broadcast
                            return;
                        }
                    }
                    // Reached only on later connections, after the first toast has been shown.
                    if (playMenuItem != null) {
                        playMenuItem.setIcon(R.drawable.ic_stop_g);
                    }

                }
            }
            if (intent.hasExtra("MSG")) {
                intent.getStringExtra("MSG");
            }


            // The DEVICE name replaces connectedDeviceName, so later connected toasts use it.
            if (intent.hasExtra("DEVICE")) {
                connectedDeviceName = intent.getStringExtra("DEVICE");
                if (connectionType == 0) {

                    SharedPreferences devicePref = MainActivity.this.getSharedPreferences("DEVICE", MODE_PRIVATE);
                    String pref = devicePref.getString("BTDEVICE", "Not Found");
                    // BTDEVICE is written only while it is still absent, and only when the
                    // incoming name is not the "Not Found" marker. Later names never overwrite it
                    // here.
                    if (pref.equals("Not Found") && !connectedDeviceName.equals("Not Found")) {
                        devicePref.edit().putString("BTDEVICE", connectedDeviceName).apply();
                    }
                }

                // Only for Wi-Fi is the name shown at once, both on the label and as the connect
                // item's title.
                if (connectionType == 2) {

                    if (deviceLabel != null) {
                        deviceLabel.setText(connectedDeviceName);

                    }
                    if (connectMenuItem != null) {
                        connectMenuItem.setTitle(connectedDeviceName);
                    }

                }
            }

            // A POP text containing "#f.1" puts the play item into its connecting look, with the
            // grey stop icon and, for Bluetooth, disabled.
            if (intent.hasExtra("POP")) {
                String msg2 = intent.getStringExtra("POP");
                if (msg2.contains("#f.1")) {
                    if (playMenuItem != null) {
                        playMenuItem.setIcon(R.drawable.ic_stop_gr);
                    }
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(false);
                        }
                    }

                }

                // Any POP text without "#f" is shown as a toast. Texts that contain "#f" never
                // are.
                if (!msg2.contains("#f")) {
                    ToastHelper.show(appContext, msg2, 10);
                }
            }

            if (intent.hasExtra("DIAG")) {
                Logger.log();
                String msg3 = intent.getStringExtra("DIAG");
                Logger.log();

                // DIAG texts of three characters or fewer are ignored. A text containing
                // "Bluetooth is off." opens the system prompt to turn Bluetooth on, with request
                // code 3. Any other text is shown as a toast.
                if (msg3.length() > 3) {
                    if (msg3.contains("Bluetooth is off.")) {
                        Logger.log();
                        Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(turnBTon, 3);
                    } else {
                        ToastHelper.show(appContext, msg3, 300);
                    }
                }
            }
        }

    };

    // Loads the stored DTC codes from the shared preferences and adds each one that was found to the DTC adapter.
    public void loadDtcCodes()
    {
        // Every key is read from the one "DTC_PREFS_EMS2K" file. "Not Found" is the default
        // getString returns when a key is absent, and it is the marker the checks below test for.
        // Changing this default means changing every check in step, or absent keys will show up as
        // entries.
        String DTC_EMS2K_422 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_422", "Not Found");
        // Each read names the same file again. getSharedPreferences returns the instance the
        // context has cached for that name, so the file is not read from disk again.
        String DTC_EMS2K_122 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_122", "Not Found");
        String DTC_EMS2K_414 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_414", "Not Found");
        String DTC_EMS2K_121 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_121", "Not Found");
        String DTC_EMS2K_123 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_123", "Not Found");
        String DTC_EMS2K_212 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_212", "Not Found");
        String DTC_EMS2K_435 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_435", "Not Found");
        String DTC_EMS2K_521 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_521", "Not Found");
        String DTC_EMS2K_153 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_153", "Not Found");
        String DTC_EMS2K_522 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_522", "Not Found");
        String DTC_EMS2K_115 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_115", "Not Found");
        String DTC_EMS2K_125 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_125", "Not Found");
        String DTC_EMS2K_135 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_135", "Not Found");
        String DTC_EMS2K_145 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_145", "Not Found");
        String DTC_EMS2K_222 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_222", "Not Found");
        String DTC_EMS2K_512 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_512", "Not Found");
        String DTC_EMS2K_232 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_232", "Not Found");
        String DTC_EMS2K_231  = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_231", "Not Found");
        String DTC_EMS2K_436 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_436", "Not Found");
        String DTC_EMS2K_242 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_242", "Not Found");
        String DTC_EMS2K_314 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_314", "Not Found");
        String DTC_EMS2K_525 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_525", "Not Found");
        String DTC_EMS2K_526 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_526", "Not Found");
        String DTC_EMS2K_143 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_143", "Not Found");
        String DTC_EMS2K_543 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_543", "Not Found");
        String DTC_EMS2K_545 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_545", "Not Found");
        String DTC_EMS2K_214 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_214", "Not Found");
        String DTC_EMS2K_443 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_443", "Not Found");
        String DTC_EMS2K_225 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_225", "Not Found");
        String DTC_EMS2K_311 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_311", "Not Found");
        String DTC_EMS2K_412 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_412", "Not Found");
        String DTC_EMS2K_411 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_411", "Not Found");
        String DTC_EMS2K_666 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_666", "Not Found");
        String DTC_EMS2K_131 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_131", "Not Found");
        String DTC_EMS2K_342 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_342", "Not Found");
        String DTC_EMS2K_323 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_323", "Not Found");
        String DTC_EMS2K_516 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_516", "Not Found");
        String DTC_EMS2K_514 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_514", "Not Found");
        String DTC_EMS2K_515 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_515", "Not Found");
        String DTC_EMS2K_226 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_226", "Not Found");
        String DTC_EMS2K_233 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_233", "Not Found");
        String DTC_EMS2K_337 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_337", "Not Found");
        String DTC_EMS2K_353 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_353", "Not Found");
        String DTC_EMS2K_254 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_254", "Not Found");
        String DTC_EMS2K_742 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_742", "Not Found");
        // A new code needs both a read in this block and a matching check below. A value that is
        // read but never checked is never shown.
        String DTC_EMS2K_743 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_743", "Not Found");

        // The test is a substring match, so a stored value that merely contains "Not Found" is
        // skipped just as a missing key is. Entries are appended in the order of these checks, not
        // sorted by code. Nothing here clears the adapter, so calling the method twice lists each
        // found code twice.
        if (!DTC_EMS2K_422.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_422);
        if (!DTC_EMS2K_122.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_122);
        if (!DTC_EMS2K_414.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_414);
        if (!DTC_EMS2K_121.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_121);
        if (!DTC_EMS2K_123.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_123);
        if (!DTC_EMS2K_212.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_212);
        if (!DTC_EMS2K_435.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_435);
        if (!DTC_EMS2K_521.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_521);
        if (!DTC_EMS2K_153.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_153);
        if (!DTC_EMS2K_522.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_522);
        if (!DTC_EMS2K_115.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_115);
        if (!DTC_EMS2K_125.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_125);
        if (!DTC_EMS2K_135.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_135);
        if (!DTC_EMS2K_145.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_145);
        if (!DTC_EMS2K_222.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_222);
        if (!DTC_EMS2K_512.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_512);
        if (!DTC_EMS2K_232.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_232);
        if (!DTC_EMS2K_231.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_231);
        if (!DTC_EMS2K_436.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_436);
        if (!DTC_EMS2K_242.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_242);
        if (!DTC_EMS2K_314.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_314);
        if (!DTC_EMS2K_525.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_525);
        if (!DTC_EMS2K_526.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_526);
        if (!DTC_EMS2K_143.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_143);
        if (!DTC_EMS2K_543.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_543);
        if (!DTC_EMS2K_545.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_545);
        if (!DTC_EMS2K_214.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_214);
        if (!DTC_EMS2K_443.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_443);
        if (!DTC_EMS2K_225.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_225);
        if (!DTC_EMS2K_311.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_311);
        if (!DTC_EMS2K_412.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_412);
        if (!DTC_EMS2K_411.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_411);
        if (!DTC_EMS2K_666.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_666);
        if (!DTC_EMS2K_131.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_131);
        if (!DTC_EMS2K_342.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_342);
        if (!DTC_EMS2K_323.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_323);
        if (!DTC_EMS2K_516.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_516);
        if (!DTC_EMS2K_514.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_514);
        if (!DTC_EMS2K_515.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_515);
        if (!DTC_EMS2K_226.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_226);
        if (!DTC_EMS2K_233.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_233);
        if (!DTC_EMS2K_337.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_337);
        if (!DTC_EMS2K_353.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_353);
        if (!DTC_EMS2K_254.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_254);
        if (!DTC_EMS2K_742.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_742);
        // This is the last check. When none of these codes is stored, the method adds nothing and
        // the list is left as it was.
        if (!DTC_EMS2K_743.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_743);
    }


    // Adds every stored DTC description to the adapter.
    public void loadDtcCodes2() {

        // Mode 0 is MODE_PRIVATE. A key that was never stored returns the "Not Found" default,
        // which the checks below treat as no code. dtcAdapter must be assigned before this runs.
        // Nothing here clears it, so a second call appends every found description again.
        SharedPreferences prefs = getSharedPreferences("DTC_PREFS_M44", 0);
        // Keys use the 7A_ form, and the variable numbers do not follow the key numbers. Look a
        // code up by its key string, not by its variable name.
        String DTC_DESC_79 = prefs.getString("DTC_7A_112", "Not Found");
        // The a to d variants are keys separate from DTC_7A_112, and each one is checked and
        // listed on its own.
        String DTC_DESC_79a = prefs.getString("DTC_7A_112a", "Not Found");
        String DTC_DESC_79b = prefs.getString("DTC_7A_112b", "Not Found");
        String DTC_DESC_79c = prefs.getString("DTC_7A_112c", "Not Found");
        String DTC_DESC_79d = prefs.getString("DTC_7A_112d", "Not Found");
        String DTC_DESC_80 = prefs.getString("DTC_7A_115", "Not Found");
        String DTC_DESC_81 = prefs.getString("DTC_7A_121", "Not Found");
        String DTC_DESC_83 = prefs.getString("DTC_7A_123", "Not Found");
        String DTC_DESC_85 = prefs.getString("DTC_7A_125", "Not Found");
        // This reads DTC_7A_112, the same key as DTC_DESC_79, so a stored value for that key is
        // added to the list twice.
        String DTC_DESC_118 = prefs.getString("DTC_7A_112", "Not Found");
        String DTC_DESC_119 = prefs.getString("DTC_7A_131", "Not Found");
        String DTC_DESC_120 = prefs.getString("DTC_7A_132", "Not Found");
        String DTC_DESC_121 = prefs.getString("DTC_7A_135", "Not Found");
        String DTC_DESC_122 = prefs.getString("DTC_7A_143", "Not Found");
        String DTC_DESC_123 = prefs.getString("DTC_7A_145", "Not Found");
        String DTC_DESC_124 = prefs.getString("DTC_7A_153", "Not Found");
        String DTC_DESC_125 = prefs.getString("DTC_7A_154", "Not Found");
        String DTC_DESC_126 = prefs.getString("DTC_7A_155", "Not Found");
        String DTC_DESC_127 = prefs.getString("DTC_7A_165", "Not Found");

        String DTC_DESC_140 = prefs.getString("DTC_7A_211", "Not Found");
        String DTC_DESC_141 = prefs.getString("DTC_7A_212", "Not Found");

        String DTC_DESC_142 = prefs.getString("DTC_7A_214", "Not Found");
        String DTC_DESC_143 = prefs.getString("DTC_7A_223", "Not Found");
        String DTC_DESC_144 = prefs.getString("DTC_7A_225", "Not Found");

        String DTC_DESC_145 = prefs.getString("DTC_7A_231", "Not Found");
        String DTC_DESC_146 = prefs.getString("DTC_7A_232", "Not Found");
        String DTC_DESC_147 = prefs.getString("DTC_7A_233", "Not Found");

        String DTC_DESC_148 = prefs.getString("DTC_7A_241", "Not Found");
        String DTC_DESC_149 = prefs.getString("DTC_7A_245", "Not Found");

        String DTC_DESC_150 = prefs.getString("DTC_7A_251", "Not Found");

        String DTC_DESC_153 = prefs.getString("DTC_7A_311", "Not Found");
        String DTC_DESC_154 = prefs.getString("DTC_7A_314", "Not Found");
        String DTC_DESC_155 = prefs.getString("DTC_7A_315", "Not Found");

        String DTC_DESC_168 = prefs.getString("DTC_7A_335", "Not Found");

        String DTC_DESC_170 = prefs.getString("DTC_7A_343", "Not Found");

        String DTC_DESC_173 = prefs.getString("DTC_7A_353", "Not Found");
        String DTC_DESC_175 = prefs.getString("DTC_7A_355", "Not Found");

        String DTC_DESC_177 = prefs.getString("DTC_7A_411", "Not Found");
        String DTC_DESC_179 = prefs.getString("DTC_7A_413", "Not Found");

        String DTC_DESC_180 = prefs.getString("DTC_7A_414", "Not Found");
        String DTC_DESC_181 = prefs.getString("DTC_7A_415", "Not Found");

        String DTC_DESC_182 = prefs.getString("DTC_7A_416", "Not Found");

        String DTC_DESC_188 = prefs.getString("DTC_7A_422", "Not Found");
        String DTC_DESC_191 = prefs.getString("DTC_7A_425", "Not Found");

        String DTC_DESC_194 = prefs.getString("DTC_7A_432", "Not Found");
        String DTC_DESC_195 = prefs.getString("DTC_7A_433", "Not Found");

        String DTC_DESC_197 = prefs.getString("DTC_7A_435", "Not Found");
        String DTC_DESC_198 = prefs.getString("DTC_7A_436", "Not Found");

        String DTC_DESC_204 = prefs.getString("DTC_7A_442", "Not Found");
        String DTC_DESC_205 = prefs.getString("DTC_7A_443", "Not Found");

        String DTC_DESC_206 = prefs.getString("DTC_7A_444", "Not Found");
        String DTC_DESC_207 = prefs.getString("DTC_7A_445", "Not Found");

        String DTC_DESC_208 = prefs.getString("DTC_7A_446", "Not Found");
        String DTC_DESC_209 = prefs.getString("DTC_7A_447", "Not Found");

        String DTC_DESC_210 = prefs.getString("DTC_7A_448", "Not Found");
        // DTC_DESC_220 reads key 451 and DTC_DESC_215 reads key 452. The checks below follow this
        // order, so 451 is listed before 452.
        String DTC_DESC_220 = prefs.getString("DTC_7A_451", "Not Found");
        String DTC_DESC_215 = prefs.getString("DTC_7A_452", "Not Found");
        String DTC_DESC_222 = prefs.getString("DTC_7A_453", "Not Found");

        String DTC_DESC_224 = prefs.getString("DTC_7A_454", "Not Found");
        String DTC_DESC_226 = prefs.getString("DTC_7A_455", "Not Found");
        String DTC_DESC_228 = prefs.getString("DTC_7A_456", "Not Found");
        String DTC_DESC_229 = prefs.getString("DTC_7A_513", "Not Found");

        String DTC_DESC_230 = prefs.getString("DTC_7A_514", "Not Found");

        String DTC_DESC_237 = prefs.getString("DTC_7A_521", "Not Found");
        String DTC_DESC_238 = prefs.getString("DTC_7A_522", "Not Found");

        String DTC_DESC_246 = prefs.getString("DTC_7A_531", "Not Found");
        String DTC_DESC_247 = prefs.getString("DTC_7A_532", "Not Found");
        String DTC_DESC_248 = prefs.getString("DTC_7A_533", "Not Found");
        String DTC_DESC_249 = prefs.getString("DTC_7A_534", "Not Found");
        String DTC_DESC_250 = prefs.getString("DTC_7A_535", "Not Found");
        String DTC_DESC_251 = prefs.getString("DTC_7A_536", "Not Found");
        String DTC_DESC_252 = prefs.getString("DTC_7A_537", "Not Found");

        String DTC_DESC_255 = prefs.getString("DTC_7A_541", "Not Found");
        String DTC_DESC_256 = prefs.getString("DTC_7A_542", "Not Found");
        String DTC_DESC_257 = prefs.getString("DTC_7A_543", "Not Found");

        String DTC_DESC_258 = prefs.getString("DTC_7A_544", "Not Found");
        String DTC_DESC_282 = prefs.getString("DTC_7A_545", "Not Found");

        String DTC_DESC_297 = prefs.getString("DTC_7A_551", "Not Found");
        String DTC_DESC_298 = prefs.getString("DTC_7A_552", "Not Found");
        String DTC_DESC_299 = prefs.getString("DTC_7A_553", "Not Found");
        String DTC_DESC_300 = prefs.getString("DTC_7A_554", "Not Found");
        String DTC_DESC_301 = prefs.getString("DTC_7A_555", "Not Found");
        String DTC_DESC_302 = prefs.getString("DTC_7A_556", "Not Found");

        String DTC_DESC_323 = prefs.getString("DTC_7A_611", "Not Found");
        String DTC_DESC_324 = prefs.getString("DTC_7A_612", "Not Found");

        String DTC_DESC_327 = prefs.getString("DTC_7A_614", "Not Found");

        String DTC_DESC_333 = prefs.getString("DTC_7A_616", "Not Found");

        String DTC_DESC_340 = prefs.getString("DTC_7A_621", "Not Found");
        String DTC_DESC_349 = prefs.getString("DTC_7A_666", "Not Found");

        // Entries reach the list in the order of these checks, not in the order of the variable
        // numbers, so the shown order follows this sequence. A value is skipped whenever it
        // contains "Not Found" anywhere, not only when its key was never stored.
        if (!DTC_DESC_79.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79);

        if (!DTC_DESC_79a.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79a);

        if (!DTC_DESC_79b.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79b);

        if (!DTC_DESC_79c.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79c);

        if (!DTC_DESC_79d.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79d);

        if (!DTC_DESC_80.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_80);

        if (!DTC_DESC_81.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_81);

        if (!DTC_DESC_83.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_83);

        if (!DTC_DESC_85.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_85);

        if (!DTC_DESC_118.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_118);

        if (!DTC_DESC_119.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_119);

        if (!DTC_DESC_120.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_120);

        if (!DTC_DESC_121.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_121);

        if (!DTC_DESC_122.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_122);

        if (!DTC_DESC_123.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_123);

        if (!DTC_DESC_124.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_124);

        if (!DTC_DESC_125.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_125);

        if (!DTC_DESC_126.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_126);

        if (!DTC_DESC_127.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_127);

        if (!DTC_DESC_140.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_140);

        if (!DTC_DESC_141.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_141);

        if (!DTC_DESC_142.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_142);

        if (!DTC_DESC_143.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_143);

        if (!DTC_DESC_144.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_144);

        if (!DTC_DESC_145.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_145);

        if (!DTC_DESC_146.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_146);

        if (!DTC_DESC_147.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_147);

        if (!DTC_DESC_148.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_148);

        if (!DTC_DESC_149.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_149);

        if (!DTC_DESC_150.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_150);

        if (!DTC_DESC_153.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_153);

        if (!DTC_DESC_154.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_154);

        if (!DTC_DESC_155.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_155);

        if (!DTC_DESC_168.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_168);

        if (!DTC_DESC_170.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_170);

        if (!DTC_DESC_173.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_173);

        if (!DTC_DESC_175.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_175);

        if (!DTC_DESC_177.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_177);

        if (!DTC_DESC_179.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_179);

        if (!DTC_DESC_180.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_180);

        if (!DTC_DESC_181.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_181);

        if (!DTC_DESC_182.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_182);

        if (!DTC_DESC_188.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_188);

        if (!DTC_DESC_191.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_191);

        if (!DTC_DESC_194.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_194);

        if (!DTC_DESC_195.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_195);

        if (!DTC_DESC_197.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_197);

        if (!DTC_DESC_198.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_198);

        if (!DTC_DESC_204.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_204);

        if (!DTC_DESC_205.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_205);

        if (!DTC_DESC_206.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_206);

        if (!DTC_DESC_207.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_207);

        if (!DTC_DESC_208.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_208);

        if (!DTC_DESC_209.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_209);

        if (!DTC_DESC_210.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_210);

        if (!DTC_DESC_220.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_220);

        if (!DTC_DESC_215.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_215);

        if (!DTC_DESC_222.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_222);

        if (!DTC_DESC_224.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_224);

        if (!DTC_DESC_226.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_226);

        if (!DTC_DESC_228.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_228);

        if (!DTC_DESC_229.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_229);

        if (!DTC_DESC_230.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_230);

        if (!DTC_DESC_237.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_237);

        if (!DTC_DESC_238.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_238);

        if (!DTC_DESC_246.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_246);

        if (!DTC_DESC_247.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_247);

        if (!DTC_DESC_248.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_248);

        if (!DTC_DESC_249.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_249);

        if (!DTC_DESC_250.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_250);

        if (!DTC_DESC_251.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_251);

        if (!DTC_DESC_252.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_252);

        if (!DTC_DESC_255.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_255);

        if (!DTC_DESC_256.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_256);

        if (!DTC_DESC_257.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_257);

        if (!DTC_DESC_258.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_258);

        if (!DTC_DESC_282.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_282);

        if (!DTC_DESC_297.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_297);

        if (!DTC_DESC_298.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_298);

        if (!DTC_DESC_299.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_299);

        if (!DTC_DESC_300.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_300);

        if (!DTC_DESC_301.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_301);

        if (!DTC_DESC_302.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_302);

        if (!DTC_DESC_323.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_323);

        if (!DTC_DESC_324.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_324);

        if (!DTC_DESC_327.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_327);

        if (!DTC_DESC_333.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_333);

        if (!DTC_DESC_340.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_340);

        if (!DTC_DESC_349.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_349);

    }

    /**
     * Builds a plain-text report from the app version, the Android version, the current date, the
     * device model and screen size, the installer code and every listed DTC description. It then
     * hands the report to DataLogger. Nothing is built or written unless logging is enabled and
     * isLogSizeOk() passes.
     */
    public final void sendDiagnosticReport() {

        // Only send data when enabled and allowed:
        if (dataLogEnabled && isLogSizeOk()) {
            String appVersionStr;
            try {
                // Flags 0 asks for no extra package details. Any failure leaves the version part
                // of the report empty instead of dropping the whole report.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersionStr = pInfo.versionName;
            } catch (Exception e) {
                Logger.flush();
                new StringBuilder().append("ERROR[1A]:\n").append(e).append("\n").append(e.getStackTrace()[0]);
                appVersionStr = "";
            }

            // Get Android properties:
            String verRel = Build.VERSION.RELEASE;
            int verSdk = Build.VERSION.SDK_INT;

            // Get current date:
            Calendar c = Calendar.getInstance();
            // The pattern uses the default locale, so the month abbreviation follows the device
            // language. The day is two digits and the year four.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = (dateFormat.format(c.getTime()));

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();  // deprecated
            int height = display.getHeight();  // deprecated
            // This is the pixel size reported by the default display. A width of 1080 and a height
            // of 2340 give "1080 x 2340".
            String screenSize = Integer.toString(width) + " x " + Integer.toString(height);

            // Check installer package name
            String installPackageName = getInstallerPackage();
            // getInstallerPackage() must not return null here, or contains() throws. A name
            // containing "none" becomes "0". This check runs before the store check, so once the
            // name is "0" the next test cannot match. Any installer name matching neither test is
            // sent unchanged.
            if (installPackageName.contains("none")) {
                installPackageName = "0";
            }
            // Replace the installer name when installed from the Play Store
            if (installPackageName.contains("google") || installPackageName.contains("com.android.vending")) {
                installPackageName = "1";
            }
            // The resulting header has one item per line: version, then for example "Android SDK:
            // 30 (11)", then the date, then model and screen size, then for example "Installed:
            // 1".
            String report = appVersionStr + "\nAndroid SDK: " + verSdk + " (" + verRel + ")" + "\n"
                    + formattedDate + "\n" + getDeviceName() + " " + screenSize + "\nInstalled: " + installPackageName;


            // The report takes whatever dtcAdapter holds at this moment, for example after
            // loadDtcCodes2. An empty adapter leaves only the header lines, and each description
            // is appended after a blank line.
            if (!dtcAdapter.isEmpty()) {
                for (int i = 0; i < dtcAdapter.getCount(); i++)
                    report += "\n\n" + dtcAdapter.getItem(i);
            }

            Logger.flush();
            // The report goes to DataLogger with mode 5 and lastMessage, which onResume reads from
            // the USERNAME preference with "NONE" as its default.
            DataLogger.writeLog(report.toString(), 5, lastMessage);
        }
    }



    /**
     * Shows the stored SRS codes by reading a fixed list of keys from the private "DTC_PREFS_SRS"
     * file and appending each present value to dtcAdapter in the order listed here. The adapter is
     * not cleared, so calling this twice lists each value twice. A key not listed here is never
     * read, so a new code needs both a read and a check below.
     */
    public void addStoredDtcs() {

        // A missing key returns the "Not Found" default, which the checks below treat as absent.
        // Mode 0 is Context.MODE_PRIVATE.
        String us_dtc_58_112 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_112", "Not Found");
        // Every read names the private DTC_PREFS_SRS file, and its keys use the 58_ form. The
        // sequence leaves out some numbers, such as 511 and 521, and those keys are never read.
        String us_dtc_58_114 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_114", "Not Found");
        String us_dtc_58_127 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_127", "Not Found");
        String us_dtc_58_128 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_128", "Not Found");
        String us_dtc_58_129 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_129", "Not Found");
        String us_dtc_58_210 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_210", "Not Found");
        String us_dtc_58_211 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_211", "Not Found");
        String us_dtc_58_212 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_212", "Not Found");
        String us_dtc_58_213 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_213", "Not Found");
        String us_dtc_58_214 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_214", "Not Found");

        String us_dtc_58_220 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_220", "Not Found");
        String us_dtc_58_221 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_221", "Not Found");
        String us_dtc_58_222 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_222", "Not Found");
        String us_dtc_58_223 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_223", "Not Found");
        String us_dtc_58_224 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_224", "Not Found");

        String us_dtc_58_230 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_230", "Not Found");
        String us_dtc_58_231 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_231", "Not Found");
        String us_dtc_58_232 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_232", "Not Found");
        String us_dtc_58_233 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_233", "Not Found");
        String us_dtc_58_234 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_234", "Not Found");

        String us_dtc_58_240 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_240", "Not Found");
        String us_dtc_58_241 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_241", "Not Found");
        String us_dtc_58_242 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_242", "Not Found");
        String us_dtc_58_243 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_243", "Not Found");
        String us_dtc_58_244 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_244", "Not Found");

        String us_dtc_58_310 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_310", "Not Found");
        String us_dtc_58_311 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_311", "Not Found");
        String us_dtc_58_312 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_312", "Not Found");
        String us_dtc_58_313 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_313", "Not Found");
        String us_dtc_58_314 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_314", "Not Found");

        String us_dtc_58_320 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_320", "Not Found");
        String us_dtc_58_321 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_321", "Not Found");
        String us_dtc_58_322 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_322", "Not Found");
        String us_dtc_58_323 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_323", "Not Found");
        String us_dtc_58_324 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_324", "Not Found");

        // These read the keys "DTC_58_112b" and "DTC_58_114b", which are separate from
        // "DTC_58_112" and "DTC_58_114", so both forms can appear in the list.
        String us_dtc_58_1z2 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_112b", "Not Found");
        String us_dtc_58_1z4 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_114b", "Not Found");

        String us_dtc_58_410 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_410", "Not Found");
        String us_dtc_58_411 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_411", "Not Found");
        String us_dtc_58_412 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_412", "Not Found");
        String us_dtc_58_413 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_413", "Not Found");
        String us_dtc_58_414 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_414", "Not Found");

        String us_dtc_58_420 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_420", "Not Found");
        String us_dtc_58_421 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_421", "Not Found");
        String us_dtc_58_422 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_422", "Not Found");
        String us_dtc_58_423 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_423", "Not Found");
        String us_dtc_58_424 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_424", "Not Found");

        String us_dtc_58_510 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_510", "Not Found");
        String us_dtc_58_512 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_512", "Not Found");
        String us_dtc_58_513 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_513", "Not Found");
        String us_dtc_58_514 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_514", "Not Found");

        String us_dtc_58_520 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_520", "Not Found");
        String us_dtc_58_522 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_522", "Not Found");
        String us_dtc_58_523 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_523", "Not Found");
        String us_dtc_58_524 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_524", "Not Found");

        String us_dtc_58_530 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_530", "Not Found");

        String us_dtc_58_605 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_605", "Not Found");
        String us_dtc_58_606 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_606", "Not Found");
        String us_dtc_58_610 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_610", "Not Found");
        String us_dtc_58_615 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_615", "Not Found");
        String us_dtc_58_616 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_616", "Not Found");
        String us_dtc_58_620 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_620", "Not Found");

        String us_dtc_58_730 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_730", "Not Found");
        String us_dtc_58_731 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_731", "Not Found");
        String us_dtc_58_732 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_732", "Not Found");
        String us_dtc_58_733 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_733", "Not Found");

        String us_dtc_58_800 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_800", "Not Found");
        String us_dtc_58_804 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_804", "Not Found");

        // This uses contains, not equals, so any stored value that merely includes "Not Found" is
        // skipped too.
        if (!us_dtc_58_112.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_112);
        }
        if (!us_dtc_58_114.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_114);
        }
        if (!us_dtc_58_127.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_127);
        }
        if (!us_dtc_58_128.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_128);
        }
        if (!us_dtc_58_129.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_129);
        }
        if (!us_dtc_58_210.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_210);
        }
        if (!us_dtc_58_211.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_211);
        }
        if (!us_dtc_58_212.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_212);
        }
        if (!us_dtc_58_213.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_213);
        }
        if (!us_dtc_58_214.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_214);
        }
        if (!us_dtc_58_220.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_220);
        }
        if (!us_dtc_58_221.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_221);
        }
        if (!us_dtc_58_222.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_222);
        }
        if (!us_dtc_58_223.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_223);
        }
        if (!us_dtc_58_224.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_224);
        }
        if (!us_dtc_58_230.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_230);
        }
        if (!us_dtc_58_231.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_231);
        }
        if (!us_dtc_58_232.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_232);
        }
        if (!us_dtc_58_233.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_233);
        }
        if (!us_dtc_58_234.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_234);
        }
        if (!us_dtc_58_240.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_240);
        }
        if (!us_dtc_58_241.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_241);
        }
        if (!us_dtc_58_242.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_242);
        }
        if (!us_dtc_58_243.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_243);
        }
        if (!us_dtc_58_244.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_244);
        }
        if (!us_dtc_58_310.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_310);
        }
        if (!us_dtc_58_311.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_311);
        }
        if (!us_dtc_58_312.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_312);
        }
        if (!us_dtc_58_313.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_313);
        }
        if (!us_dtc_58_314.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_314);
        }
        if (!us_dtc_58_320.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_320);
        }
        if (!us_dtc_58_321.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_321);
        }
        if (!us_dtc_58_322.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_322);
        }
        if (!us_dtc_58_323.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_323);
        }
        if (!us_dtc_58_324.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_324);
        }
        // The b variants are appended after the 3xx codes, not beside 112 and 114.
        if (!us_dtc_58_1z2.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_1z2);
        }
        if (!us_dtc_58_1z4.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_1z4);
        }
        if (!us_dtc_58_410.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_410);
        }
        if (!us_dtc_58_411.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_411);
        }
        if (!us_dtc_58_412.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_412);
        }
        if (!us_dtc_58_413.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_413);
        }
        if (!us_dtc_58_414.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_414);
        }
        if (!us_dtc_58_420.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_420);
        }
        if (!us_dtc_58_421.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_421);
        }
        if (!us_dtc_58_422.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_422);
        }
        if (!us_dtc_58_423.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_423);
        }
        if (!us_dtc_58_424.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_424);
        }
        if (!us_dtc_58_510.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_510);
        }
        if (!us_dtc_58_512.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_512);
        }
        if (!us_dtc_58_513.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_513);
        }
        if (!us_dtc_58_514.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_514);
        }
        if (!us_dtc_58_520.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_520);
        }
        if (!us_dtc_58_522.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_522);
        }
        if (!us_dtc_58_523.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_523);
        }
        if (!us_dtc_58_524.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_524);
        }
        if (!us_dtc_58_530.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_530);
        }
        if (!us_dtc_58_605.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_605);
        }
        if (!us_dtc_58_606.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_606);
        }
        if (!us_dtc_58_610.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_610);
        }
        if (!us_dtc_58_615.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_615);
        }
        if (!us_dtc_58_616.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_616);
        }
        if (!us_dtc_58_620.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_620);
        }
        if (!us_dtc_58_730.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_730);
        }
        if (!us_dtc_58_731.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_731);
        }
        if (!us_dtc_58_732.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_732);
        }
        if (!us_dtc_58_733.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_733);
        }
        if (!us_dtc_58_800.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_800);
        }
        if (!us_dtc_58_804.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_804);
        }
    }

    // Looks up the given DTC codes in the ECU's XML table and adds the matching descriptions.
    public final void loadDtcDescriptions(String ecuName, String dtcCodes) throws IOException, XmlPullParserException {
        PreferenceManager.getDefaultSharedPreferences(this);
        new ArrayList<>();
        XmlResourceParser xml;
        // Only this first branch has an else, so xml starts as null for every name except "40".
        // Each later exact, case-sensitive match replaces it. A null ecuName throws here.
        if (ecuName.equals("40")) {
            // Each recognised name selects one XML table from the app resources. Names are
            // compared in full, so "TCM" and "TCMP1" select different tables.
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_40_cem);
        } else {
            xml = null;
        }
        if (ecuName.equals("42")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_42_ccu);
        }
        if (ecuName.equals("59")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_59_rops);
        }
        if (ecuName.equals("DENSO")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_denso);
        }
        if (ecuName.equals("ME7")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_me7);
        }
        if (ecuName.equals("DENSOP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_denso_p1);
        }
        if (ecuName.equals("ME701")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_me701);
        }
        if (ecuName.equals("CEM00")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cem);
        }
        if (ecuName.equals("CEMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cem_p1);
        }
        if (ecuName.equals("CDM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cdm);
        }
        if (ecuName.equals("BCM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_bcm);
        }
        if (ecuName.equals("BCMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_bcm_p1);
        }
        if (ecuName.equals("ABSCAN")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_abs);
        }
        if (ecuName.equals("TCM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_6e_tcm);
        }
        if (ecuName.equals("TCMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_6e_tcm_p1);
        }
        if (ecuName.equals("MSA158")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_11_msa158);
        }
        if (ecuName.equals("EDC16")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_11_edc16);
        }
        if (ecuName.equals("REM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_46_rem);
        }
        if (ecuName.equals("DEM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_1a_dem);
        }
        // An unknown ECU name leaves the adapter untouched and skips the notify at the end.
        if (xml == null) {
            // No parser was opened on this path, so there is nothing to close.
            return;
        }
        Logger.init();
        new StringBuilder().append("xml dtc: ").append(dtcCodes).append(" ECU: ").append(ecuName);
        // Tokens are split on single spaces, so "0101  0202" yields an empty middle token. An
        // empty token can match only an empty hex value, because every non-empty value is at least
        // two characters long after padding.
        String[] dtcParts = dtcCodes.trim().split(" ");
        // Every parser event is visited once, and the loop advances only through next() at the
        // bottom. Parser errors propagate to the caller without the adapter being notified.
        try {
        // A freshly opened resource parser starts at START_DOCUMENT, so the first pass only moves
        // on to the first tag.
        while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
            // Only start tags that carry attributes are examined. Text, end tags and tags without
            // attributes go straight on to next().
            if (xml.getEventType() == XmlPullParser.START_TAG && xml.getAttributeCount() > 0) {
                for (int i = 0; i < xml.getAttributeCount(); i++) {
                    String attributeName = xml.getAttributeName(i);
                    String attributeValue = xml.getAttributeValue(i);
                    // Pad odd-length hex values to an even number of digits
                    if (attributeValue.length() == 1) {
                        attributeValue = "0" + attributeValue;
                    }
                    // A three-digit value gets one leading zero, so "1A3" becomes "01A3". A
                    // one-digit value such as "A" became "0A" just above. The description read
                    // below comes straight from the parser and is not padded.
                    if (attributeValue.length() == 3) {
                        attributeValue = "0" + attributeValue;
                    }
                    // Any attribute whose name contains "hex" is compared, not only one named
                    // exactly "hex".
                    if (attributeName.contains("hex")) {
                        // Each hex attribute is compared with every requested code in this inner
                        // loop, so the table is read only once however many codes were asked for.
                        for (String code : dtcParts) {
                            // The widened value is kept for the remaining tokens of this
                            // attribute, so token order matters. With value "1A", the tokens
                            // "001A" match. With the tokens "0012 1A", the value becomes "001A" at
                            // the first token, and the later "1A" no longer matches. The
                            // comparison is case-sensitive, so "1a" never matches "1A".
                            if (code.length() == 4 && attributeValue.length() == 2) {
                                attributeValue = "00" + attributeValue;
                            }
                            if (attributeValue.equals(code.trim())) {
                                // The description is the attribute following the hex code
                                String description = xml.getAttributeValue(i + 1);
                                // An empty description adds nothing, yet the match still ends the
                                // token search for this attribute.
                                if (description.length() > 0) {
                                    dtcAdapter.add(description);
                                }
                                // This break only ends the token loop, so each hex attribute adds
                                // at most one description even if the code is listed twice. A code
                                // that matches several tags adds one description per tag.
                                break;
                            }
                        }
                    }
                }
            }
            // The parser advances at the end of every pass, including passes with no start tag,
            // and this is how the loop reaches END_DOCUMENT.
            xml.next();
        }
        } finally {
            // The parser is closed in finally, so it is released even when next() throws.
            xml.close();
        }
        // The adapter is notified once, after the whole table has been read.
        dtcAdapter.notifyDataSetChanged();
    }

    /**
     * Runtime permissions exist only from API 23, so nothing is requested on older devices.
     */
    public void requestBluetoothConnectPermission() {
        Logger.init();
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 124 comes back in onRequestPermissionsResult. That handler decides by
            // permission name, and for BLUETOOTH_CONNECT it only logs the result.
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 124);
        }
    }

    /**
     * isFirstRun defaults to true and isTermsDone to false, so a fresh install shows the privacy
     * policy first. Neither flag is written here, so the prompts repeat on each call until other
     * code stores them.
     */
    public void checkFirstRun() {
        boolean isFirstRun = getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true);
        boolean isTermsDone = getSharedPreferences("PREFERENCE", 0).getBoolean("isTermsDone", false);
        Logger.init();
        new StringBuilder().append("checkFirstRun:").append(isFirstRun);
        Logger.init();
        new StringBuilder().append("checkFirstRun exist:").append(PreferenceManager.getDefaultSharedPreferences(appContext).contains("isFirstRun"));
        // While the flag is still unset, each call fetches the privacy text again and shows the
        // Read Me dialog again.
        if (isFirstRun) {
            // The built-in base of the privacy text URL is replaced by the VENDORURL preference
            // when that is set. fetchText loads it in the background and opens the Read Me dialog,
            // whose Continue button stores isFirstRun as false and calls checkStartup.
            fetchText("https://vendor.example/850privacy.txt".replace("https://vendor.example/", PreferenceManager.getDefaultSharedPreferences(appContext).getString("VENDORURL", "https://vendor.example/")));
            // Returning here means the terms are never shown in the same call as the privacy
            // policy. They appear only once isFirstRun is false.
            return;
        }
        Logger.init();
        new StringBuilder().append("isTermsdone No show it: ").append(isTermsDone);
        // With the policy accepted but the terms not yet accepted, checkStartup shows the
        // disclosure dialog.
        if (!isTermsDone) {
            Logger.init();
            checkStartup();
        }
    }

	/**
	 * Read from AUTOSTART on every resume. When it is true, onResume calls connect before it reads
	 * the connection type again.
	 */
	public boolean autoStart;

	/**
	 * Shows the mode 2 write-storage explanation only on API 23 to 29, only while the permission
	 * is missing, and only until isWritePermAsked is stored. Both buttons of that dialog store it.
	 */
	public void showWritePermissionPrompt() {
		SharedPreferences prefs = getSharedPreferences( "PREFERENCE", MODE_PRIVATE );
		boolean writePermiss = prefs.getBoolean( "isWritePermAsked", false );
		// Runtime permission checks exist from API 23, and WRITE_EXTERNAL_STORAGE is only asked
		// for below API 30.
		if(Build.VERSION.SDK_INT > 22&&Build.VERSION.SDK_INT<30) {
			// Any result other than 0, which is PERMISSION_GRANTED, counts as missing.
			if (checkSelfPermission( "android.permission.WRITE_EXTERNAL_STORAGE" ) != 0  ) {
				// This method only reads isWritePermAsked and never sets it.
				if(writePermiss==false) {
					showDialog( getString(R.string.PopPermissionWrite), "", 2 );
				}
			}
		}
	}



	/**
	 * Asks for ACCESS_WIFI_STATE with request code 128 on API 23 and later.
	 * onRequestPermissionsResult only logs the answer.
	 */
	public void requestWifiStatePermission() {

		Logger.log();
		if (Build.VERSION.SDK_INT >= 23) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.ACCESS_WIFI_STATE"},128);
		}
	}



	/**
	 * Asks for fine location with request code 123 on API 23 and later. onRequestPermissionsResult
	 * stores the answer as WifiPermOkay.
	 */
	public void requestFineLocationPermission() {
		Logger.log();
		if (Build.VERSION.SDK_INT >= 23) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"},123);
		}
	}

	/**
	 * Requests write storage with code 1 only on API 23 and later, and only while it is not
	 * granted. Otherwise the method does nothing.
	 */
	public void requestWriteStoragePermission() {

		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},1);
			return;
		}

	}
	/**
	 * Stores the static context and the application object, writes default preferences once, sets
	 * the layout, shows the version notice and the first-run prompts, and binds an empty list. The
	 * stored codes are loaded later, in onResume through setupListView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		// The application context is kept in a static field because it does not hold on to this
		// activity.
		MainActivity.appContext = this.getApplicationContext();
		try {
			// The package name replaces the placeholder text. A failure leaves the text unchanged
			// and is only logged.
			MainActivity.placeholder = appContext.getPackageName();
			Logger.log();
			new StringBuilder().append("PkgName:").append(placeholder).append(" : ").append("dalvalix.fi.obdii.rus");
		}catch(Exception e) {
			Logger.log();
			new StringBuilder().append("ERROR[1i]:\n").append(e).append("\n").append(e.getStackTrace()[0]);
		}
		// The application object must be an ApplicationCOM, or this cast throws
		// ClassCastException.
		app = (ApplicationCOM) getApplicationContext();

		// The filter now covers actions CH1 to CH4, and onResume registers stateReceiver with it.
		intentFilter.addAction( "CH2" );
		intentFilter.addAction( "CH3" );
		intentFilter.addAction( "CH4" );
		/** Read option settings */
		Logger.log();
		new StringBuilder().append("Pref DataLog exist:").append(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "DATALOG" ));
		Logger.log();
		new StringBuilder().append("Pref isFirstRun exist:").append(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "isFirstRun" ));

		// The presence of DATALOG marks that defaults were already written. pref_general is
		// applied with readAgain true, preferences with false.
		if(!(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "DATALOG" ))){
			PreferenceManager.setDefaultValues( appContext,R.xml.preferences, false );
			PreferenceManager.setDefaultValues( appContext,R.xml.pref_general, true );
			Logger.log();
		}
		Logger.log();
		new StringBuilder().append("Pref DataLog exist:").append(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "DATALOG" ));
		Logger.log();
		new StringBuilder().append("DataLog = ").append(PreferenceManager.getDefaultSharedPreferences( appContext ).getBoolean( "DATALOG", false ));
		Logger.log();
		new StringBuilder().append("Pref isFirstRun exist:").append(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "isFirstRun" ));
		Logger.log();
		new StringBuilder().append("DataLog exist:").append(PreferenceManager.getDefaultSharedPreferences( appContext ).contains( "DATALOG" ));
		// The portrait layout is set first. onResume then sets the layout that matches the current
		// orientation.
		setContentView( R.layout.a_main );
		Logger.log();
		keepScreenOn();
		// Keeps the soft keyboard hidden whenever this window takes focus.
		this.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
		/** Get version */
		try {
			// If the lookup fails, appVersion keeps "Ver173", so the update check still compares
			// against 173.
			appVersion = this.getPackageManager().getPackageInfo( this.getPackageName(), 0 ).versionName;

		} catch (Exception ex) {
			Logger.log();
			new StringBuilder().append("ERROR[1D]:\n").append(ex).append("\n").append(ex.getStackTrace()[0]);
		}
		/** First time run application from installation? */
		boolean isFirstRun = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( "isFirstRun", true );
		boolean isTermsDone = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( "isTermsDone", false );
		// The version name itself is the key, so each new version starts unmarked and shows its
		// notice once.
		boolean isVersionDone = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( appVersion, false );
		Logger.log();
		new StringBuilder().append("Terms:").append(isTermsDone).append(" Firstrun:").append(isFirstRun).append(" isVersionDone:").append(isVersionDone);
		// The notice appears only after the terms are accepted and the first run is over. Its mode
		// 4 button stores the version key.
		if (isTermsDone) {
			if (!isFirstRun) {
				if (!isVersionDone) {
					/** Show version information once for a new version */
					Logger.log();
					// The text argument is empty and the notes go in the second argument, which
					// mode 4 shows as HTML above the plain text.
					showDialog( "", getString( R.string.Version ), 4 );
				}
			}
		}
		// This runs every time the activity is created, and which prompts it shows depends only on
		// the stored flags.
		checkFirstRun();

		// The adapter is bound after setContentView, because findViewById needs the inflated
		// layout.
		dtcAdapter = new ArrayAdapter( this, R.layout.cmd );
		dataList = (ListView) findViewById( R.id.data );
		dataList.setAdapter( dtcAdapter );
		// Attaches the bottom bar listener for the layout that was just set.
		setupBottomNavigation();
	}

	/**
	 * Only inflates menu_main. The items are looked up and wired in onPrepareOptionsMenu.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		this.getMenuInflater().inflate( R.menu.menu_main, menu );

		return true;
	}

	/**
	 * 应用销毁时
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The service is stopped first because nothing after killProcess runs. The call ends the
		// whole app process, including the ApplicationCOM instance.
		app.stopCurrentService();
		Process.killProcess( Process.myPid() );
	}

	/**
	 * Removes the receiver that onResume registered, so state broadcasts stop reaching this screen
	 * while it is paused.
	 */
	@Override
	public synchronized void onPause() {
		super.onPause();
		Logger.log();
		BroadcastHelper.getManager(this).unregister(stateReceiver);
	}

	/**
	 * Runs each time the menu is prepared. It sets the action bar title to the version name, looks
	 * up the info, connect and play items, and attaches their listeners again, so those listeners
	 * always read the current fields.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This fallback label is used only if the package lookup fails.
		String appVer = "V1.8";
		try {
			appVer =  getPackageManager().getPackageInfo( getPackageName(), 0 ).versionName;
		}catch (Exception ex) {
			Logger.log();
			new StringBuilder().append("ERROR[1A]:\n").append(ex).append("\n").append(ex.getStackTrace()[0]);

		}
		getSupportActionBar().setTitle( appVer );
		getSupportActionBar().setDisplayShowHomeEnabled( true );
		getSupportActionBar().setIcon(R.mipmap.icon);
		infoMenuItem = menu.findItem(R.id.info_main);
		infoMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Mode 1 shows the Version and Mainscreen strings as HTML above the introduction
				// and licence text, and adds the builder's device buttons.
				showDialog( getString( R.string.INTRODUCTION ) + "\n\n" + getString( R.string.apache20 ), getString( R.string.Version ) + (getString( R.string.Mainscreen )), 1 );
				return true;
			}
		} );

		// ============================================================= OBDII MENU MENU ===============================================================	//

		connectMenuItem = menu.findItem( R.id.ConnectDevice );

		// The action view must be a LinearLayout, or this cast throws.
		containerLayout = (LinearLayout) connectMenuItem.getActionView();
		// Both views are looked up inside the action view, so they belong to the menu and not to
		// the activity layout.
		deviceIcon = containerLayout.findViewById(R.id.menu_device_btn_pic);

		deviceLabel = containerLayout.findViewById(R.id.menu_device_btn_txt);

		// connectionType 0, 1 and 2 select the Bluetooth, USB and Wi-Fi icons.
		if (connectionType == 0) {
			// Unlike stateReceiver and onResume, this path keeps size 8 for the placeholder and
			// leaves the margins alone.
			deviceIcon.setImageResource(R.drawable.ic_bt_off);
			deviceLabel.setText("Select\nDevice");
			deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);

				SharedPreferences prefs = appContext.getSharedPreferences("DEVICE", MODE_PRIVATE);
				String restoredText = prefs.getString("DEVICE", "");
				// An empty stored name means no device was saved, so the placeholder label stays.
				if (!restoredText.equals("")){
					deviceLabel.setText(restoredText);
				}

		}

		// USB shows the off icon with an empty label. onResume also writes No Support when the
		// device has no USB host feature.
		if (connectionType == 1) {
			deviceIcon.setImageResource( R.drawable.ic_usb_off);
			deviceLabel.setText("");

		}

		if (connectionType == 2) {
			try{
				deviceIcon.setImageResource( R.drawable.ic_wifi);
				deviceLabel.setText("Select\nDevice");
				deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			// Wi-Fi mode is also started here, every time the menu is prepared.
			if (app != null) {
				try {
					app.startWifiMode();
					app.updateWifiStatus();
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}
		}
		connectMenuItem.getActionView().findViewById(R.id.ConnectDevice);

		// A click opens the Bluetooth device picker, the settings screen at key 4 for USB, or the
		// system Wi-Fi settings. The choice depends on connectionType at the moment of the click.
		connectMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Bluetooth connections
				if (connectionType == 0) {
					Logger.log();
					Intent serverIntent = new Intent( appContext, btdevice.class );
					startActivity( serverIntent );

					if (getIntent() != null) {
						if (getIntent().getExtras() != null) {

						}
					}
				}
				if (connectionType == 1) {
					Logger.log();
					Intent serverIntent = new Intent( appContext, SettingsTab.class );
					serverIntent.putExtra("key", 4);
					startActivity( serverIntent );

					if (getIntent() != null) {
						if (getIntent().getExtras() != null) {

						}
					}
				}

				// Wifi
				if (connectionType == 2) {
					Logger.log();

					Intent serverIntent = new Intent( Settings.ACTION_WIFI_SETTINGS );
					startActivity( serverIntent );
				}

			}
		});

		// ============================================================= OBDII MENU MENU ===============================================================	//

		playMenuItem = menu.findItem( R.id.stop_connection );
		// The icon starts as play and switches to the green stop icon only in state 1, so a fresh
		// prepare during state 2 also shows play.
		if (playMenuItem != null) {

			playMenuItem.setIcon( R.drawable.ic_play);
		}
		if (connectionState == 1) {

			if (playMenuItem != null) {
				playMenuItem.setIcon( R.drawable.ic_stop_g);

			}
		}
		// A tap while idle starts a connection, a tap while connected resets it, and a tap in
		// state 2 does nothing.
		playMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {

				// The icon change and the Bluetooth disable happen before connect is called, so
				// they remain even if connect throws.
				if (connectionState == 0) {
					Logger.log();
					if (playMenuItem != null) {
						Logger.log();
						playMenuItem.setIcon( R.drawable.ic_stop_gr );
						// For Bluetooth the item is disabled after a connect tap; this method
						// never enables it again.
						if(connectionType==0){
							playMenuItem.setEnabled(false);
						}
					}
					try {
						app.connect();
					} catch (Exception e) {
						Logger.log();
						new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);
						// The failure is also written through DataLogger with mode 8, the line
						// number of the first stack frame and the message.
						DataLogger.writeLog("ERROR [MA 0]:"+e.getStackTrace()[0].getLineNumber()+"\n"+e.getMessage(),8,"");
					}

				}
				// This is a separate if, not an else, so the state is read again after connect
				// above.
				if (connectionState == 1) {
					Logger.log();

					app.reset();

				}

				// Returning false lets the menu event continue to normal handling.
				return false;
			}
		} );

		return super.onPrepareOptionsMenu( menu );
	}

	/**
	 * Handles each result by permission name, whatever request code it came with. Only the write
	 * storage and fine location answers change stored flags, and the other two are only logged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult( requestCode, permissions, grantResults );
		Logger.log();
		new StringBuilder().append("Request: ").append(String.valueOf(requestCode));
		Logger.log();
		new StringBuilder().append("Request: ").append(Arrays.toString(permissions));
		Logger.log();
		new StringBuilder().append("Request: ").append(Arrays.toString(grantResults));
		// grantResults is indexed in step with permissions. A cancelled request gives empty
		// arrays, and the loop then does nothing.
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			int result = grantResults[i];
			// Only a denial of storage access changes preferences. A grant is only logged.
			if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
				if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) {

					Logger.log();

				}
				if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
					Logger.log();
					// On API 23-29, denying storage access turns off both data log preferences.
					if(Build.VERSION.SDK_INT>22&&Build.VERSION.SDK_INT<30) {
						PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("DATALOG", false).apply();
						PreferenceManager.getDefaultSharedPreferences( appContext ).edit().putBoolean( "DATALOGLIVE", false ).apply();
					}
				}


			}

			// The fine location answer is stored as WifiPermOkay. The mode 5 dialog reads that
			// flag to choose between opening app settings and asking again.
			if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
				if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) {

					Logger.log();
					// The fine location result is recorded as the Wi-Fi permission flag.
					this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).edit().putBoolean( "WifiPermOkay", true ).apply();
				}

				if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
					Logger.log();
					this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).edit().putBoolean( "WifiPermOkay", false ).apply();
				}

			}

			if (permission.equals("android.permission.BLUETOOTH_CONNECT")) {
				if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) {
					Logger.log();
				}
				if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
					Logger.log();
				}

			}

			if (permission.equals("android.permission.ACCESS_WIFI_STATE")) {
				if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) {
					Logger.log();
				}
				if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
					Logger.log();
				}

			}

		}
	}

	/**
	 * Runs on every return to the screen. It registers the receiver, sets the layout and reloads
	 * the list, reads preferences, sends the report, checks for updates, creates the channel and
	 * then checks the permissions the chosen connection type needs. Several permission branches
	 * return early and skip everything after them.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Logger.log();
		// Pairs with the unregister in onPause. The receiver is registered through
		// BroadcastHelper's manager rather than on the context.
		BroadcastHelper.getManager(this).register(stateReceiver,intentFilter);
		app.queryStatus();

		// This replaces the layout set in onCreate, so the list has to be rebound by
		// setupListView. If the orientation is neither landscape nor portrait, the onCreate layout
		// stays.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView( R.layout.a_main_horiz );
			setupListView();
		}
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView( R.layout.a_main );
			setupListView();
		}

		// This is the default preferences file, whose defaults onCreate wrote the first time
		// DATALOG was absent.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( this );

		// These preferences are stored as strings, so a non-numeric value throws
		// NumberFormatException here, and nothing in onResume catches it.
		metricPref = Integer.parseInt( prefs.getString( "Metricpref", "0" ) );
		activeRequest = Integer.parseInt( prefs.getString( "TempUnitpref", "0" ) );
		// The default is true here but false in the log lines, which only matters while the key is
		// absent.
		dataLogEnabled = prefs.getBoolean( "DATALOG", true );
		retryCount = Integer.parseInt( prefs.getString( "scankey", "0" ) );
		// lastMessage takes the USERNAME preference, or "NONE" when it is missing, and is sent
		// along with the report.
		lastMessage = prefs.getString( "USERNAME", "NONE" );
		// This runs after setupListView has refilled the adapter from the three stored code files,
		// so the report lists those entries. It still needs DATALOG and the log size check to
		// pass.
		sendDiagnosticReport();
		autoStart = prefs.getBoolean("AUTOSTART",false);
		// connect runs before connectionType is re-read below, so at this moment the field still
		// holds the value from the previous resume.
		if(autoStart) {
			app.connect();
		}


		// Parsed from a string preference with default "0". The values 0, 1 and 2 select
		// Bluetooth, USB and Wi-Fi below, and any other number matches none of the branches.
		connectionType = Integer.parseInt( prefs.getString( "Connections_list_preference", "0" ) );


		// connectMenuItem stays null until onPrepareOptionsMenu has run, so before that only the
		// stored preferences are updated.
		if (connectMenuItem != null) {

				if (connectionType == 0) {
					deviceIcon.setImageResource(R.drawable.ic_bt_off);
					deviceLabel.setText("Select\nDevice");
					// Size 5 is used for the placeholder text; with a saved device name, margins
					// are zeroed and the size goes back to 8.
					deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5);

					SharedPreferences prefs_1 = appContext.getSharedPreferences("DEVICE", MODE_PRIVATE);
					String restoredText = prefs_1.getString("DEVICE", "");
					if (!restoredText.equals("")){
						deviceLabel.setText(restoredText);
						ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) deviceLabel.getLayoutParams();
						p.setMargins(0, 0, 0, 0);
						deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
					}
				}

				if (connectionType == 1) {
					deviceIcon.setImageResource(R.drawable.ic_usb_off);
					deviceLabel.setText("");

					// Without USB host support the USB choice is shown as unsupported.
					if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
						deviceLabel.setText("No Support");

					}
				}

				if (connectionType == 2) {
					Logger.log();
					try{
						deviceIcon.setImageResource(R.drawable.ic_wifi);
						// Here the Wi-Fi label reads "WiFi", while onPrepareOptionsMenu writes the
						// placeholder. Whichever ran last decides what is shown.
						deviceLabel.setText("WiFi");
					} catch (Exception ee) {
						ee.printStackTrace();
					}
					if (app != null) {
						try {
							app.updateWifiStatus();
						} catch (Exception ee) {
							ee.printStackTrace();
						}
					}
				}
		}
		Logger.log();
		new StringBuilder().append("DataLog = ").append(PreferenceManager.getDefaultSharedPreferences( appContext ).getBoolean( "DATALOG", false ));
		Logger.log();
		new StringBuilder().append("System: USB OTG HOST: ").append(getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST));
		Logger.log();
		new StringBuilder().append("System: USB OTG ACC: ").append(getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY));
		Logger.log();
		new StringBuilder().append("System: Android SDK: ").append(Build.VERSION.SDK_INT);
		// This is a plain method call, so it runs on this thread before createRuntimeChannel.
		new UpdateTask().doInBackground();
		// Called on every resume. Creating a channel whose ID already exists only updates its name
		// and description.
		createRuntimeChannel();
		Logger.log();
		new StringBuilder().append("DataLog = ").append(PreferenceManager.getDefaultSharedPreferences( appContext ).getBoolean( "DATALOG", false ));
		//User Bluetooth permission
		if(app!=null) {
			// BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so older devices
			// skip this whole check.
			if (connectionType == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				try {
					// Any result from PermissionChecker.check other than 0 is treated as not
					// granted.
					if (PermissionChecker.check(this,"android.permission.BLUETOOTH_CONNECT") != 0) {
						Logger.log();
						// Once BTPermSkip is stored, the Bluetooth prompt never appears again for
						// this install, and the rest of onResume is skipped on every resume while
						// the permission is still missing.
						if (this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).getBoolean("BTPermSkip", false)) {
							return;
						}
						// permissionAttempts is per activity instance and shared by the Bluetooth
						// and Wi-Fi checks. From 0, the first two failed checks raise it to 1 and
						// then 2 and show the prompt. At 2 the guide dialog is shown instead and
						// the counter goes back to 0.
						if (permissionAttempts > 1) {
							this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).edit().putBoolean("BTPermSkip", true).apply();
							permissionAttempts = 0;
							showDialog(getString(R.string.UserGuideTurnPermissionOn), "NULL", 5);
							return;
						} else {
							permissionAttempts++;
						}
						// BTPermOkay is cleared before the prompt is shown, and nothing in this
						// class sets it to true.
						this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).edit().putBoolean("BTPermOkay", false).apply();
						// Mode 5 with the key "BT" makes the Accept button request
						// BLUETOOTH_CONNECT and then close the dialog.
						showDialog(getString(R.string.PopPermissionBT), "BT", 5);
						// Each return here also skips the Wi-Fi and USB setup below for this
						// resume.
						return;
					}
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}
		}

		//User Wifi permission
		if(app != null) {
			// On API 28 and later, Wi-Fi needs fine location first and then ACCESS_WIFI_STATE.
			// Each missing one shows its own prompt and ends this resume, so they are asked for
			// one at a time over successive resumes.
			if (connectionType == 2) {
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						if (PermissionChecker.check(this,"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
							if (permissionAttempts > 1) {
								permissionAttempts = 0;
								showDialog( getString( R.string.UserGuideTurnPermissionOn ), "NULL", 5 );
								return;
							} else {
								permissionAttempts++;
							}
							// The flag is cleared before prompting and set true only once the
							// permission is granted.
							this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).edit().putBoolean( "WifiPermOkay", false ).apply();
							// Mode 5 with an empty key makes Accept open the app settings page
							// when WifiPermOkay is true, and request fine location otherwise.
							showDialog( getString( R.string.PopPermissionWifi ), "", 5 );
							return;
						} else {
							this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).edit().putBoolean( "WifiPermOkay", true ).apply();
						}
						if (PermissionChecker.check(this,"android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
							Logger.log();
							if (permissionAttempts > 1) {
								permissionAttempts = 0;
								showDialog(getString(R.string.UserGuideTurnPermissionOn), "NULL", 5);
								return;
							} else {
								permissionAttempts++;
							}
							// A separate flag, WifiPermOkay2, is kept for this second permission.
							// Mode 5 with the key "WIFI2" requests it on Accept.
							this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).edit().putBoolean("WifiPermOkay2", false).apply();
							showDialog(getString(R.string.PopPermissionWifi), "WIFI2", 5);
							return;
						} else {
							Logger.log();
						}
					}

					// Check Location services
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						// isLocationEnabled exists from API 28. Older versions read the
						// LOCATION_MODE setting instead, defaulting to 0, which is
						// LOCATION_MODE_OFF.
						LocationManager lm = (LocationManager)appContext.getSystemService(Context.LOCATION_SERVICE);
						boolean gps_enabled = false;
						gps_enabled = lm.isLocationEnabled();
						if (!gps_enabled) {
							ToastHelper.show(appContext,"GPS/Location Service is required for Wifi SSID to be shown.\nPlease turn it on for it.", 300);
						}
					} else {
						int locationMode = Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
						if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
							ToastHelper.show(appContext,"GPS/Location Service is required for Wifi SSID to be shown.\nPlease turn it on for it.", 300);
						}
					}
					// Wi-Fi mode starts even with location off; the user only gets a toast.
					app.startWifiMode();
					app.updateWifiStatus();
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}
		}
		
		// Start USB service
		if (app != null && connectionType == 1) {
			try {
				// USB mode is started again on every resume while connectionType is 1.
				app.startUsbMode();
			} catch (Exception ee) {
					ee.printStackTrace();
			}
		}
	}

    public boolean instantDataEnabled;
    public boolean refreshPending;

    // Runtime/status notifications
    private static final String RUNTIME_CHANNEL_ID = "850OBDII"; // Notification channel ID for Oreo+

    // =====================================================================
    // Runtime notifications
    // =====================================================================
    public final void createRuntimeChannel() { // Create (or update) a NotificationChannel for Android Oreo+.
        // Notification channels exist only from API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel ch = new NotificationChannel(
                    RUNTIME_CHANNEL_ID,
                    "Runtime updates",
                    NotificationManager.IMPORTANCE_LOW);
            ch.setDescription("channel");
            // No sound is attached, and LOW importance already posts without sound.
            ch.setSound(null, null);
            NotificationManager nm = getSystemService(NotificationManager.class);
            nm.createNotificationChannel(ch);
        }
    }

    // =====================================================================
    // Install source
    // =====================================================================
    public String getInstallerPackage() {
        // Starts as an empty string, so if the lookup throws the method returns "" and not "none".
        String installer = "";
        try {
            PackageManager m = getPackageManager();
            String packageName = getPackageName();
            installer = m.getInstallerPackageName(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null installer becomes "none", which sendDiagnosticReport turns into "0".
        return installer == null ? "none" : installer;
    }

    // =====================================================================
    // Fetch remote text and show it with the Read Me
    // =====================================================================
    public void fetchText(String u) {
        // Reads the whole response on a new thread and shows it on the UI thread in the Read Me
        // dialog. On any failure the dialog still opens, with empty fetched text.
        final String url = u;
        new Thread(new Runnable() {
            public void run() {
                ArrayList<String> output = new ArrayList<String>();
                String output1 = "";
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection con1 = (HttpURLConnection) url1.openConnection();
                    con1.setConnectTimeout(30000);
                    BufferedReader reader1 = new BufferedReader(new InputStreamReader(con1.getInputStream()));
                    String line = "";
                    while ((line = reader1.readLine()) != null) {
                        output.add(line);
                        // Lines are joined with no separator, so line breaks in the source are
                        // lost. Only markup in the fetched text shapes it when it is shown as
                        // HTML.
                        output1 = output1 + line;
                    }
                    reader1.close();
                } catch (Exception e) {
                }

                String runtimeText = output1;
                // Removes one exact close-link snippet, inline style included. Any other spelling
                // of it stays in the text.
                runtimeText = runtimeText.replace("<a class=\"close\" style=\"margin-right: 50%;\" href=\"#\">>>Close<<</a>", "");
                final String finalOutput1 = runtimeText;

                runOnUiThread(new Runnable() {
                    public void run() {
                        remoteText = finalOutput1;
                        // Mode 0 shows the fetched HTML below the Read Me text, with Exit and Ok,
                        // Continue buttons. Continue stores isFirstRun as false and calls
                        // checkStartup, and Exit finishes the activity.
                        showDialog(getString(R.string.Readme) + "\n\nPlease read Privacy Policy here:\n https://vendor.example/?a=10#privacy", remoteText, 0);
                    }
                });
            }
        }).start();
    }

    // =====================================================================
    // Log size guard
    // =====================================================================
    public boolean isLogSizeOk() {
        // Android 5.0-10.0: no log unless the Flags check passes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !Flags.isFlagged(appContext)) {
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isTermsDone", false);
            return false;
        }

        File path;
        if (Build.VERSION.SDK_INT > 0x1D) { // Android 11+
            path = appContext.getFilesDir();
        } else {
            path = Environment.getExternalStorageDirectory();
        }

        Logger.init();
        new StringBuilder().append("Check Path:\n").append(path);
        // The file name is fixed, and the folder depends on the API level chosen above.
        String logpath = "850log.txt";
        File logFullPath = new File(path, logpath);

        int filesize = 0;
        if (logFullPath.exists()) {
            // The size is in whole kilobytes, rounded down, and a missing file counts as 0.
            filesize = Integer.parseInt(String.valueOf(logFullPath.length() / 1024));
        }
        Logger.init();
        new StringBuilder().append("DATALOG: ").append(filesize);
        // The 1800 KB limit is inclusive. A file of 1,843,200 bytes gives 1800 and passes, while
        // 1,844,224 bytes gives 1801 and fails.
        return filesize <= 1800;
    }

    // =====================================================================
    // Data list
    // =====================================================================
    public void setupListView() {
        // A fresh adapter drops the old entries, so the three loaders below append only once per
        // call and a resume does not double the list.
        dtcAdapter = new ArrayAdapter(this, R.layout.cmd);
        dataList = (ListView) findViewById(R.id.data);
        dataList.setAdapter(dtcAdapter);
        setupBottomNavigation();
        // The list order is the EMS2K codes first, then the DTC_PREFS_M44 descriptions, then the
        // SRS codes.
        loadDtcCodes();
        loadDtcCodes2();
        addStoredDtcs();
    }

    /**
     * Builds and shows a custom dialog whose title, buttons and actions depend on mode: 0 Read Me,
     * 1 info with device choice, 2 write-storage prompt, 3 disclosure, 4 update news, 5 runtime
     * permission prompt, 6 update found. text is plain text with clickable links. url is shown as
     * HTML only for modes 0, 1 and 4, and for mode 5 it selects the button action.
     */
    public void showDialog(String text, String url, int mode) {
        final int type = mode;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);

        // Info is the default title. Mode 1 and any mode without its own title keep it.
        builder.setTitle("Info");

        if (type == 0) {
            builder.setTitle("Read Me");
        }
        if (type == 2) {
            builder.setTitle("Permission Request");
        }
        if (type == 3) {
            builder.setTitle("Prominent Disclosure");
        }
        if (type == 4) {
            builder.setTitle("Update News");
        }
        if (type == 5) {
            builder.setTitle("Permission Request");
        }
        if (type == 6) {
            builder.setTitle("Update Found!");
        }

        LinearLayout layout1 = new LinearLayout(MainActivity.this);
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));

        final ScrollView scrollView = new ScrollView(MainActivity.this);

        TextView textView1 = new TextView(MainActivity.this);
        // Linkify turns web and email addresses in the plain text into spans, and
        // LinkMovementMethod makes those spans respond to taps.
        final SpannableString s = new SpannableString(text);
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(s, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        textView1.setText(s);

        TextView textView = new TextView(MainActivity.this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml parses the second argument, and an empty string gives an empty view.
        textView.setText(Html.fromHtml(url));
        textView.setPadding(0, 80, 0, 0);

        Space space = new Space(MainActivity.this);
        space.setPadding(0, 10, 0, 10);

        LinearLayout linearLayout = new LinearLayout(MainActivity.this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, WindowManager.LayoutParams.WRAP_CONTENT, 1);

        ContextThemeWrapper ctw = new ContextThemeWrapper(MainActivity.this, R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog);

        final Button button1 = new Button(ctw);
        button1.setText("Ok, Continue");
        // The main button reads Accept for modes 2 and 5, Download Update for mode 6, and Ok,
        // Continue otherwise. The second button reads Exit for mode 0 and Cancel for the rest.
        if(type == 2 || type == 5) {
            button1.setText("Accept");
        }
        if(type == 6) {
            button1.setText("Download Update");
        }
        button1.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button1.setBackground(null);
            button1.setTextColor(Color.parseColor("#008577"));
        }

        final Button button2 = new Button(ctw);
        button2.setText("Cancel");
        if (type == 0) {
            button2.setText("Exit");
        }
        if(type == 2) {
            button2.setText("Cancel");
        }
        button2.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button2.setBackground(null);
            button2.setTextColor(Color.parseColor("#008577"));
        }

        if (type == 1) {
            layout1.addView(textView); // HTML Link
            layout1.addView(space);
        }

        if (type == 4) { // News
            layout1.addView(textView); // HTML Link
            layout1.addView(space);
        }

        // For modes 1 and 4 the HTML text comes before this plain text, for mode 0 it comes after
        // it, and other modes do not add it.
        layout1.addView(textView1); // Normal Text

        if (type < 1 && type != 4) {
            layout1.addView(space);
            layout1.addView(textView); // HTML Link
        }

        // Mode 1 gets no custom buttons and relies on the builder buttons added below. Every other
        // mode gets Cancel, a spacer and the main button in one row, with the two buttons sharing
        // the width equally.
        if (type != 1) {
            Space space2 = new Space(MainActivity.this);
            space2.setPadding(50, 0, 50, 0);
            button1.setLayoutParams(params);
            button2.setLayoutParams(params);

            linearLayout.addView(button2);
            linearLayout.addView(space2);
            linearLayout.addView(button1);

            // Update news keeps only its main button, so the notice can be closed only by
            // acknowledging it.
            if (type == 4) { // Update News
                linearLayout.removeView(button2);
            }
        }

        layout1.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        layout1.setPadding(20, 50, 20, 20);
        layout1.addView(linearLayout);
        scrollView.addView(layout1);

        builder.setView(scrollView);

        // Builder buttons close the dialog by themselves. Both device buttons also store
        // isFirstRun as false.
        if (type == 1) {
            // The device buttons appear only while no MAC is saved in the DEVICE file. The
            // Bluetooth choice also needs connectionType 0, while the USB choice is offered for
            // any type.
            String macAddress = getSharedPreferences("DEVICE", MODE_PRIVATE).getString("MAC", "Not Found");
            if(macAddress.equals("Not Found")) {
                if(connectionType == 0) {
                    builder.setPositiveButton("Select BT Device", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                            Intent intent = new Intent(MainActivity.this, btdevice.class);
                            startActivity(intent);
                        }
                    });
                }
            }
            if(macAddress.equals("Not Found")) {
                builder.setNeutralButton("USB[OTG]", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                        Intent settingIntent = new Intent(appContext, SettingsTab.class);
                        settingIntent.putExtra("key", 4);
                        startActivity(settingIntent);
                    }
                });
            }
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }

        final AlertDialog dialog = builder.create();

        // Every mode except 1 is modal. Neither an outside tap nor the back key closes it, so only
        // its buttons can.
        if (type != 1) {
            dialog.setCanceledOnTouchOutside(false);
        }

        if (type != 1) {
            dialog.setCancelable(false);
        }

        // The button listeners are attached after show and capture dialog, so each button can
        // dismiss it.
        dialog.show();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) { // Read Me | Ok, Continue.
                    ToastHelper.show(appContext, "Thank You", Toast.LENGTH_LONG);
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                    checkStartup();
                }

                // Accepting the disclosure stores isTermsDone and moves on to the write-storage
                // prompt, which appears only on API 23 to 29 while that permission is missing.
                if (type == 3) { // Prominent Disclosure
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isTermsDone", true).apply();
                    showWritePermissionPrompt();
                }

                // isWritePermAsked is stored before the request, so the explanation is not shown
                // again whatever the user answers in the system dialog.
                if (type == 2) { // Permission Request | Accept
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isWritePermAsked", true).apply();
                    requestWriteStoragePermission();
                }

                if (type == 4) { // Update News
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean(appVersion, true).apply();
                }

                // In mode 5, WIFI2 requests the Wi-Fi state permission, BT requests Bluetooth
                // connect and NULL opens the app's settings page. Each of these closes the dialog
                // and returns.
                if (type == 5) { // Permission Request | Accept
                    if (url.equals("WIFI2")) {
                        try {
                            requestWifiStatePermission();
                        } catch (Exception e) {
                            Logger.init();
                            new StringBuilder().append("Error = ").append(e.getMessage().toString());
                        }
                        dialog.dismiss();
                        return;
                    }
                    if (url.equals("BT")) {
                        try {
                            requestBluetoothConnectPermission();
                        } catch (Exception e) {
                            Logger.init();
                            new StringBuilder().append("Error = ").append(e.getMessage().toString());
                        }
                        dialog.dismiss();
                        return;
                    }
                    if (url.equals("NULL")) {
                        try {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appContext.getPackageName()));
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } catch (Exception e) {
                            Logger.init();
                            new StringBuilder().append("Error = ").append(e.getMessage().toString());
                        }
                        dialog.dismiss();
                        return;
                    }

                    // With no key and WifiPermOkay already true, the app settings page opens.
                    // Otherwise fine location is requested and the dialog closes at the end.
                    if (getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("WifiPermOkay", false)) {
                        Logger.init();
                        // Open the app's details page in Settings
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", MainActivity.this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                        return;
                    }
                    requestFineLocationPermission();
                }

                // Mode 6 starts the download and returns before the dismiss, so the dialog stays
                // open during the download.
                if (type == 6) { // Update download.
                    downloadAndInstall(updateUrl);
                    return;
                }
               // Every other mode closes the dialog after its action.
               dialog.dismiss();
            }
        });

        // The second button always closes the dialog first and then runs the action for its mode.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (type == 2) { // DISABLE DATALOG FUNCTION.
                    Logger.init();
                    PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("DATALOG", false).apply();
                    PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("DATALOGLIVE", false).apply();
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isWritePermAsked", true).apply();
                }
                // Declining the disclosure or the Read Me finishes the activity, and onDestroy
                // then ends the process.
                if (type == 3 || type == 0) {
                    finish(); // Close app.
                }
            }
        });
    }

    /**
     * Picks the next first-run step from isTermsDone and the fine location permission. Without
     * accepted terms it shows the disclosure. With terms accepted on API 23 and later, it either
     * shows the write-storage explanation or requests write storage directly.
     */
    public void checkStartup() {
        boolean isTermsDone;

        isTermsDone = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isTermsDone", false);

        // ---- Step 1: Terms not done yet ----
        if (!isTermsDone) {
            showDialog(getString(R.string.PopProminentDisclosure), "", 3);
        }

        // ---- Step 2: Terms done, choose the next permission step by fine location state ----
        if (isTermsDone && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing fine location leads to the explained write prompt. Granted fine location
            // goes straight to the system request, which does nothing when storage is already
            // granted.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showWritePermissionPrompt();
            } else {
                requestWriteStoragePermission();
            }
        }
    }

    // =====================================================================
    // Wake the screen and dismiss the keyguard
    // =====================================================================
    public final void keepScreenOn() {
        // Called in onCreate after setContentView. The two flags turn the screen on and dismiss a
        // non-secure keyguard when this window is shown.
        Window w = this.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * onResume calls doInBackground directly, so it only forwards to checkForUpdate, which starts
     * its own thread.
     */
    public class UpdateTask extends AsyncTask {
        @Override
        public Object doInBackground(Object... params) {
            // The built-in base of the listing URL is replaced by the VENDORURL preference when
            // that is set. The current version is reduced to its digits, so "1.7.3" is sent as
            // "173".
            checkForUpdate("https://vendor.example/file/tuotteet/850obdii/rus/".replace("https://vendor.example/", PreferenceManager.getDefaultSharedPreferences(appContext).getString("VENDORURL", "https://vendor.example/")), appVersion.replaceAll("\\D", ""));
            return null;
        }
    }
}
