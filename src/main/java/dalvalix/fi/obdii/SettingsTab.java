/*
 * Runs the app's preferences screen. It loads the general preference layout and keeps each bound
 * preference's summary in step with its stored value. It also adds footer buttons that send,
 * export or delete the diagnostic log files kept under storageDir. Static fields such as
 * activeTab, intentMode and lastKeyIndex are shared with the change listener, so the screen can
 * open a given list at start (intentMode 2 or 4) and close itself once a live key is picked.
 * Exports go through the document picker: a start method launches it with a request code, and
 * onActivityResult routes the chosen URI to the matching writer. The update check and download run
 * on their own threads and hand results back through statusMessage, toastMessage and
 * runOnUiThread; onCreate must run first because it sets storageDir and intentMode for
 * onPostCreate and setupFooterButtons.
 */
package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionHelper;
import unnamed.Logger;
import unnamed.DataLogger;
import unnamed.Flags;
import unnamed.ToastHelper;

import dalvalix.fi.obdii.rus.R;

/**
 * Extends the platform PreferenceActivity and is itself the listener for preference clicks and
 * shared-preference changes. onPreferenceClick only returns true. onSharedPreferenceChanged
 * rebuilds the screen by calling onCreate(null) when a list preference changes. Instance fields
 * belong to one screen, while the static fields outlive it and are seen by any later instance in
 * the same process.
 */
public class SettingsTab extends PreferenceActivity implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set to the newest instance in onCreate. The change listener finishes the screen through this
     * reference when a live key is picked in intentMode 2.
     */
    public static Activity activeTab;
    public static String BLUETOOTH_LIST_KEY = "bluetooth_list_preference";
    public static String LOG_TAG = "OBD";
    public static String DEVICE_ADDRESS = "device_address";
    /**
     * Starts true and is cleared on the first livekey change seen in intentMode 2, so that first
     * call only seeds lastKeyIndex. Because it is static, it stays false for later instances in
     * the same process.
     */
    public static boolean firstLiveKeyChange = true;
    /**
     * Armed after the first change that repeats lastKeyIndex; a second repeat of the same index
     * then closes the screen. Every path that closes the screen resets it to false.
     */
    public static boolean liveKeyToggled;
    /**
     * Copied from the intent's int extra "key" (default 0) in onCreate. Value 2 opens the livekey
     * list and turns on the close-on-pick logic in the change listener; value 4 opens the
     * connection list.
     */
    public static int intentMode;
    /**
     * Numeric livekey read in setupFooterButtons; a stored value that is not a whole number throws
     * there.
     */
    public static int liveKeyValue;
    /**
     * Entry index of the last livekey value the listener handled, or -1 when that value is not
     * among the list's values.
     */
    public static int selectedKeyIndex;
    /**
     * Index of the livekey entry the listener last acted on; each new index is compared with it to
     * tell a repeat from a change.
     */
    public static int lastKeyIndex;
    /**
     * Cancelled in onDestroy when set, so a pending toast does not outlive the screen.
     */
    public static Toast notifyToast;
    /**
     * Connection type parsed from Connections_list_preference in onResume. onCreate runs before
     * onResume, so on a fresh instance this is still 0 and the default Bluetooth adapter is
     * fetched.
     */
    public int connectionMode = 0;
    public Context mContext = this;
    /**
     * Holds the update URL plus the file name found by checkForUpdate; the type 6 dialog's accept
     * button passes it to downloadUpdate.
     */
    public String statusMessage = "";
    /**
     * Text shown by showToastMessage; checkForUpdate sets it before posting the toast.
     */
    public String toastMessage = "";
    public ArrayList check = new ArrayList();
    public ArrayList categories = new ArrayList();
    public ArrayList sensors = new ArrayList();
    public Handler statusHandler = new Handler();
    public int selectedItem = 0;
    /**
     * Filled in onCreate only when connectionMode is 0.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Shared listener that bindPreferenceSummary attaches to each preference and also calls once
     * by hand with the stored value. Returning true lets the new value be saved; returning false
     * rejects it. Keys containing LOG are checked for storage permission. List preferences get
     * their entry text as summary, and livekey may close the screen in intentMode 2. Other
     * preferences show the raw string.
     */
    public Preference.OnPreferenceChangeListener preferenceChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // value must not be null, or toString throws. bindPreferenceSummary's catch only
            // covers its own hand-made call.
            String stringValue = value.toString();
            String mappedValue = "";
            preference.getKey().toString();
            // Any key containing LOG, such as DATALOG and DATALOGLIVE, takes this path. On API 21
            // to 28 without storage permission, both flags are written false and the permission
            // dialog (type 2) opens. Returning false then stops the platform from saving the
            // toggle. Otherwise the change is accepted without touching the summary.
            if (preference.getKey().toString().contains("LOG")) {
                if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 29) {
                    if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                        androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOG", false).apply();
                        androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOGLIVE", false).apply();
                        showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                        return false;
                    }
                }
                return true;
            }
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue gives -1 when the stored string matches none of the entry
                // values, for example an empty default; the summary then becomes null.
                int index = listPreference.findIndexOfValue(stringValue);

                new StringBuilder().append("Pref. Key " + preference.getKey().toString());
                // Only in intentMode 2 on livekey. Trace with the stored value at entry 3: the
                // first, hand-made call from setup sets lastKeyIndex to 3, the repeat test arms
                // liveKeyToggled, and the summary is set. Picking entry 5 next takes the differ
                // branch below, saves 5 and finishes. Picking entry 3 instead finds the toggle
                // armed and finishes. Either way the user's pick closes the screen and returns
                // true, so the value is stored.
                if (intentMode == 2 && preference.getKey().toString().equals("livekey")) {
                    if (firstLiveKeyChange) {
                        firstLiveKeyChange = false;
                        lastKeyIndex = index; //force first time to initialize lastkey without trigger update
                    }

                    if ((index == lastKeyIndex) && liveKeyToggled) {
                        liveKeyToggled = false;
                        SettingsTab.activeTab.finish();
                        return true;
                    }

                    if (index == lastKeyIndex && !liveKeyToggled) {
                        liveKeyToggled = true;
                    }

                    // The single bar is a plain boolean OR of both comparisons, so this fires
                    // whenever the index differs from the last one.
                    if (index > lastKeyIndex | index < lastKeyIndex) {
                        lastKeyIndex = index;
                        liveKeyToggled = false;
                        SettingsTab.activeTab.finish();
                        return true;
                    }

                }

                // Reached on every path that did not close the screen, including the seeding call
                // above.
                selectedKeyIndex = index;
                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else {
                // Non-list livekey values are turned into labels. Trace: "7" sets mappedValue to
                // OBDII, the final test is false, so stringValue becomes OBDII. "24" is handled by
                // that final test and keeps its own label. Any code not listed, such as "3",
                // leaves mappedValue empty, so the summary is cleared.
                if (preference.getKey().toString().equals("livekey")) {
                    if (stringValue.equals("0")) {
                        mappedValue = "COMBI";
                    }
                    if (stringValue.equals("7")) {
                        mappedValue = "OBDII";
                    }
                    if (stringValue.equals("8")) {
                        mappedValue = "ECM Motronic (M4.4)";
                    }
                    if (stringValue.equals("1")) {
                        mappedValue = "ECM MSA15.7";
                    }
                    if (stringValue.equals("5")) {
                        mappedValue = "AW 50-42";
                    }
                    if (stringValue.equals("6")) {
                        mappedValue = "ABS";
                    }
                    if (stringValue.equals("4")) {
                        mappedValue = "SRS Airbag";
                    }
                    if (stringValue.equals("15")) {
                        mappedValue = "SRS Airbag 99+";
                    }
                    if (stringValue.equals("9")) {
                        mappedValue = "IMMO2/3";
                    }
                    if (stringValue.equals("10")) {
                        mappedValue = "VGLA Lock and Alarm";
                    }
                    if (stringValue.equals("11")) {
                        mappedValue = "ECC (CCM)";
                    }
                    if (stringValue.equals("12")) {
                        mappedValue = "Power Seat Left";
                    }
                    if (stringValue.equals("13")) {
                        mappedValue = "Power Seat Right";
                    }
                    if (stringValue.equals("14")) {
                        mappedValue = "Add Heater (CPM)";
                    }
                    if (stringValue.equals("20")) {
                        mappedValue = "ECM ME7 (CAN)";
                    }
                    if (stringValue.equals("21")) {
                        mappedValue = "ETM Throttle (CAN)";
                    }
                    if (stringValue.equals("22")) {
                        mappedValue = "TCM 99+ (CAN) [P80]";
                    }
                    if (stringValue.equals("23")) {
                        mappedValue = "ABS/BCM (CAN) [P80]";
                    }
                    if (stringValue.equals("24")) {
                        stringValue = "MSA15.8 (CAN) 99+";
                    } else {
                        stringValue = mappedValue;
                    }
                }
                // Text preferences such as IPADRESS and IPPORT show their raw value as summary.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };
    /**
     * Livekey code chosen in the scan-items dialog. It is seeded from the stored livekey, so
     * pressing SELECT with nothing ticked writes the old value back.
     */
    public int selectedDataIndex = 0;
    /**
     * Stored livekey read when the scan-items dialog opens; it is also mirrored to livekeyram.
     */
    public int cachedLiveKey = 0;
    /**
     * Root for every log file this screen reads, writes or deletes; null until onCreate runs. A
     * File built from a null parent falls back to the bare file name.
     */
    public File storageDir = null;
    /**
     * Counts export taps refused for missing permission. It is shared by the two old-log export
     * buttons, which compare it with different limits, and is reset to 0 when the guide dialog is
     * shown.
     */
    public int exportAttempts = 0;

    /**
     * Static accessors used from the anonymous listeners and worker threads below; each reads or
     * writes the given instance's fields.
     */
    public static String getStatusMessage(SettingsTab settingsTab) {
        return settingsTab.statusMessage;
    }

    public static void setStatusMessage(SettingsTab settingsTab, String s) {
        settingsTab.statusMessage = s;
    }

    public static void setToastMessage(SettingsTab settingsTab, String s) {
        settingsTab.toastMessage = s;
    }

    /**
     * Opens the scan-items dialog; the livekey click listener comes through here.
     */
    public static void openScanItems(SettingsTab settingsTab) {
        settingsTab.showScanItemsDialog();
    }

    public static void bindPreferenceFromTab(SettingsTab settingsTab, Preference preference) {
        settingsTab.bindPreferenceSummary(preference);
    }

    public static void restartTab(SettingsTab settingsTab) {
        settingsTab.restartActivity();
    }

    /**
     * Always true. As a result setupFooterButtons runs fully, onBuildHeaders loads no headers, and
     * onIsMultiPane is always false.
     */
    public static boolean isPreferenceOnly(Context context) {
        return true;
    }

    /**
     * Keeps the low four bits of screenLayout and passes when they are 4 or more. For example,
     * screenLayout 0x14 gives 4 and returns true, while 0x13 gives 3 and returns false.
     */
    public static boolean isLargeScreen(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & 15) >= 4);
    }

    /**
     * Tells the root adapter its data changed, so the visible rows redraw with current titles and
     * summaries. The livekey parse throws NumberFormatException for a non-numeric value; that ends
     * setupFooterButtons and is caught in onPostCreate.
     */
    public void refreshLiveItems() {

        Preference extraPref = findPreference("liveitems");
        PreferenceScreen preferenceScreen = this.getPreferenceScreen();
        @SuppressWarnings("rawtypes")
        BaseAdapter adapter = ((BaseAdapter) preferenceScreen.getRootAdapter());
        adapter.notifyDataSetChanged();
        int livekey = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("livekey", "0"));

    }

    /**
     * Creates a Toast, so it must run on the UI thread; showUpToDateToast posts it there.
     */
    public final void showToastMessage() {
        Toast.makeText(mContext, this.toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the combined size of 850log.txt and 850error.txt as the ClrLog title, or removes
     * ClrLog from the screen when neither exists. It needs storageDir, so it must run after
     * onCreate.
     */
    public void refreshClearLogTitle() {

        Preference deletePref = findPreference("ClrLog");
        PreferenceGroup preferenceScreen = this.getPreferenceScreen();
        File file = new File(storageDir, "850log.txt");
        File file2 = new File(storageDir, "850error.txt");

        if (file.exists() || file2.exists()) {
            // Sizes are whole kilobytes by integer division, and a missing file counts as 0.
            // Example: a 5000-byte log and a 2100-byte error file give 4 and 2, so the title reads
            // 6Kb.
            int fileSize = Integer.parseInt(String.valueOf((file.length() / 1024)));
            int errorSize = Integer.parseInt(String.valueOf((file2.length() / 1024)));
            String total = String.valueOf(fileSize + errorSize) + "Kb";
            findPreference("ClrLog").setTitle(total);
        }

        // With no log files there is nothing to delete, so the entry goes, together with the click
        // listener set on it earlier in setupFooterButtons.
        if (file.exists() == false && file2.exists() == false) {

            preferenceScreen.removePreference(deletePref); // Removes the options
        }
    }

    /**
     * Builds a modal dialog with message text, an HTML line and Accept/Cancel buttons; type
     * selects the behaviour: 1 is the first-send notice, 2 a storage-permission request and 6 an
     * update offer. url fills the HTML line; for type 6 it carries the APK file name. The value
     * NULL makes Accept open the app's system settings page.
     */
    public void showActionDialog(String str, String url, final int type) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Default title for every type except 2 and 6, which replace it below.
        alert.setTitle("About sending log");
        if (type == 2) {
            alert.setTitle("Permission Request");

        }

        if (type == 6) {
            alert.setTitle("Update Found!");
        }
        LinearLayout fl = new LinearLayout(this);
        fl.setOrientation(1);
        ScrollView sView = new ScrollView(this);
        TextView tv = new TextView(this);
        SpannableString spanString = new SpannableString(str);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Web and email links in the message become clickable spans; LinkMovementMethod on the
        // view lets taps reach those links.
        Linkify.addLinks(spanString, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        tv.setText(spanString);
        fl.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        fl.addView(tv);
        TextView web = new TextView(this);
        web.setMovementMethod(LinkMovementMethod.getInstance());
        View nullView = new Space(this);
        nullView.setPadding(0, 10, 0, 10);
        fl.addView(nullView);

        web.setText(Html.fromHtml(url));
        fl.addView(web);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The buttons use the dialog button-bar style. On API 16 and up their background is
        // cleared, leaving them flat like stock dialog buttons.
        final Button accept = new Button(new ContextThemeWrapper(this,
                R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
        accept.setText("Accept");
        if (type == 6) {
            accept.setText("Download Update");
        }
        accept.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            accept.setBackground(null);
        }

        final Button deny = new Button(new ContextThemeWrapper(this,
                R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
        deny.setText("Cancel");
        deny.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            deny.setBackground(null);
        }

        fl.addView(accept);
        fl.addView(deny);
        fl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        fl.setPadding(20, 50, 20, 20);
        sView.addView(fl);
        alert.setView(sView);
        final AlertDialog dialog = alert.create();
        // The dialog cannot be dismissed by back or by touching outside, so it closes only through
        // the button handlers.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches are tested in this order: type 6, type 1, the NULL url, type 2, then
                // the rest. NULL is checked before type 2, so the guide dialog shown with ("NULL",
                // 2) after repeated refusals opens the app's settings page instead of requesting
                // permissions again.
                if (type == 6) {
                    // statusMessage holds the full URL set by checkForUpdate, not the bare file
                    // name shown in the dialog.
                    downloadUpdate(getStatusMessage(SettingsTab.this));
                } else if (type == 1) {
                    // On API 21 to 29, a missing permission opens the type 2 dialog and returns
                    // before isFirstSend is cleared, so the notice shows again on the next Send
                    // log tap.
                    if (Build.VERSION.SDK_INT > 20 && Build.VERSION.SDK_INT < 30) {
                        if (!Flags.hasStoragePermission(MainActivity.appContext)) {

                            showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                            return;
                        }
                    }
                    // Clearing isFirstSend makes later Send log taps skip this notice and send
                    // straight away.
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstSend", false).apply();
                    sendLogEmail();
                    dialog.dismiss();
                } else if (url.equals("NULL")) {

                    // A failure to start the settings page is ignored, and the dialog still
                    // closes.
                    try {
                        //Open the specific App Info page:
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } catch (Exception e) {
                    }

                    dialog.dismiss();
                } else if (type == 2) {
                    requestStoragePermissions();
                    dialog.dismiss();
                } else {

                    // Any other type thanks the user, clears isFirstSend and closes. On API 21 to
                    // 28 it then sends the log when storage permission is held, and otherwise
                    // turns both logging flags off and asks for permission. On other API levels
                    // nothing is sent.
                    ToastHelper.show(getApplicationContext(), "Thank You", Toast.LENGTH_LONG);
                    SharedPreferences.Editor prf = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
                    prf.putBoolean("isFirstSend", false).apply();
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 29) {
                        if (Flags.hasStoragePermission(MainActivity.appContext)) {

                            sendLogEmail();
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOG", false).apply();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOGLIVE", false).apply();
                            showActionDialog(getString(R.string.PopPermissionWrite), "", 2);

                        }

                    }

                }

            }
        });
        // Cancel always closes. Refusing a permission request also turns both logging flags off,
        // so logging is not left on without the permission it needs.
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (type == 2) {

                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOG", false).apply();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOGLIVE", false).apply();

                }
            }

        });
    }

    /**
     * Same modal layout as showActionDialog, but with the buttons side by side and centred. Type 0
     * deletes the log files and restarts the screen. Type 1 clears the stored scan results. Any
     * other type just closes on Accept.
     */
    public void showConfirmDialog(String str, String url, final int type) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(R.mipmap.icon);
        alert.setTitle("Confirmation");
        if (type == 2) {
            alert.setTitle("Permission Request");

        }

        LinearLayout fl = new LinearLayout(this);
        fl.setOrientation(1);
        ScrollView sView = new ScrollView(this);
        TextView tv = new TextView(this);
        SpannableString spanString = new SpannableString(str);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(spanString, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        tv.setText(spanString);
        tv.setPadding(0, 40, 0, 0);
        tv.setGravity(1);
        fl.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        fl.addView(tv);
        TextView web = new TextView(this);
        web.setMovementMethod(LinkMovementMethod.getInstance());
        View nullView = new Space(this);
        nullView.setPadding(0, 100, 0, 100);
        fl.addView(nullView);

        web.setText(Html.fromHtml(url));
        fl.addView(web);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        ll.setPadding(0, 100, 0, 0);
        int currentapiVersion = Build.VERSION.SDK_INT;
        final Button accept = new Button(new ContextThemeWrapper(this,
                R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
        accept.setText("Accept");
        accept.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            accept.setBackground(null);
        }

        final Button deny = new Button(new ContextThemeWrapper(this,
                R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
        deny.setText("Cancel");
        deny.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            deny.setBackground(null);
        }

        fl.addView(ll);
        ll.addView(accept);
        ll.addView(deny);
        fl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        fl.setPadding(20, 50, 20, 20);
        sView.addView(fl);
        alert.setView(sView);
        final AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 0) {

                    // The five log files all resolve against storageDir. Each existing one is
                    // named in the toast and deleted, and the result of delete is not checked.
                    // Example: with only 850log.txt and 850live.txt present, the toast lists those
                    // two names on separate lines, followed by Deleted.
                    File file = new File(storageDir, "850log.txt");
                    File file2 = new File(storageDir, "850excel.txt");
                    File file3 = new File(storageDir, "850error.txt");
                    File file4 = new File(storageDir, "850sniff.txt");
                    File file5 = new File(storageDir, "850live.txt");

                    String filesDel = "";
                    if (file.exists()) {
                        filesDel = filesDel + "850log.txt" + "\n";
                        file.delete();
                    }

                    if (file2.exists()) {
                        filesDel = filesDel + "850excel.txt" + "\n";
                        file2.delete();
                    }

                    if (file3.exists()) {
                        filesDel = filesDel + "850error.txt" + "\n";
                        file3.delete();
                    }

                    if (file4.exists()) {
                        filesDel = filesDel + "850sniff.txt" + "\n";
                        file4.delete();
                    }

                    if (file5.exists()) {
                        filesDel = filesDel + "850live.txt" + "\n";
                        file5.delete();
                    }

                    filesDel = filesDel + "Deleted";
                    ToastHelper.show(SettingsTab.this, filesDel, Toast.LENGTH_LONG);
                    // Restarting rebuilds the screen, so the footer buttons and the ClrLog entry
                    // are recreated from the files that remain.
                    SettingsTab.restartTab(SettingsTab.this);
                }
                if (type == 1) {
                    // commit writes each cleared store before returning, so the data is gone by
                    // the time the toast appears.
                    getSharedPreferences("DTC_PREFS", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("INFO_PREFS", MODE_PRIVATE).edit().clear().commit();

                    getSharedPreferences("DTC_PREFS_ABS", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_DSA", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_MSA", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_HEAT", MODE_PRIVATE).edit().clear().commit();

                    getSharedPreferences("DTC_PREFS_ECC", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_VGLA", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_PSL", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_PSR", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_IMMO", MODE_PRIVATE).edit().clear().commit();

                    getSharedPreferences("DTC_PREFS_SRS", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_RTI", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_GEARBOX", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_COMBI", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_M44", MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("DTC_PREFS_EMS2K", MODE_PRIVATE).edit().clear().commit();

                    String str = "";
                    str = str + "Scan Data from Summary / Main View ";
                    str = str + "Deleted";
                    ToastHelper.show(SettingsTab.this, str, Toast.LENGTH_LONG);
                }

                // Accept closes the dialog for every type, after the chosen work is done.
                dialog.dismiss();

            }
        });
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Finishes and then starts the same intent, so the "key" extra, and with it intentMode,
     * carries over; in intentMode 2 the restarted screen reopens the livekey list.
     */
    public final void restartActivity() {
        Intent intent = getIntent();
        SettingsTab.this.finish();
        startActivity(intent);
    }

    /**
     * Called from onPostCreate once the toolbar is in place. It binds summaries and adds footer
     * buttons for the log files that exist, plus an update check. It also wires the clickable
     * entries, sets titles, opens the list named by intentMode and re-checks logging permission.
     * The early return depends on isPreferenceOnly, which always returns true, so it never fires.
     */
    public final void setupFooterButtons() {
        if (!isPreferenceOnly(this)) return;

        ListView list = getListView();

        // Set one-time Preference listeners and update summaries/titles
        try {
            bindPreferenceSummary(findPreference("DATALOG"));
            bindPreferenceSummary(findPreference("DATALOGLIVE"));
            bindPreferenceSummary(findPreference("USERNAME"));
            bindPreferenceSummary(findPreference("livekey"));
            bindPreferenceSummary(findPreference("scankey"));
            bindPreferenceSummary(findPreference("scanbus"));
            bindPreferenceSummary(findPreference("scanrate"));
            bindPreferenceSummary(findPreference("scanrateCAN"));

            bindPreferenceSummary(findPreference("Metricpref"));
            bindPreferenceSummary(findPreference("TempUnitpref"));
            bindPreferenceSummary(findPreference("VolUnitpref"));

            bindPreferenceSummary(findPreference("Connections_list_preference"));

            bindPreferenceSummary(findPreference("IPADRESS"));
            bindPreferenceSummary(findPreference("IPPORT"));
            bindPreferenceSummary(findPreference("WIFIBIND"));
            bindPreferenceSummary(findPreference("bt_socket"));
            bindPreferenceSummary(findPreference("SRIBETA"));
            bindPreferenceSummary(findPreference("USBBR"));
        } catch (Exception e) {
            Logger.log();
            new StringBuilder().append("BINDER ERROR:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage());
        }

        // A non-numeric livekey throws here, and the rest of setup is skipped through
        // onPostCreate's catch.
        liveKeyValue = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("livekey", "0"));

        File logFile = new File(storageDir, "850log.txt");
        File errorFile = new File(storageDir, "850error.txt");
        File excelFile = new File(storageDir, "850excel.txt");
        File liveFile = new File(storageDir, "850live.txt");
        File summaryFile = new File(storageDir, "850sum.txt");

        new StringBuilder().append("[Logi:" + logFile.exists() + "");

        int currentapiVersion = Build.VERSION.SDK_INT;

        // From API 29, storageDir is the internal files directory. A log still in the app's
        // external files directory therefore gets its own Export Old log button, which exports
        // through request 64 and writeExternalLogToUri.
        if (currentapiVersion >= 29) {

            File legacyLocation = mContext.getExternalFilesDir(null);
            File legacyLogFile = new File(legacyLocation, "850log.txt");
            if (legacyLogFile.exists()) {

                Button share2 = new Button(new ContextThemeWrapper(this,
                        R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
                share2.setText("Export Old log");
                if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    share2.setBackground(null);
                }
                list.addFooterView(share2);

                share2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Inside the API 29 block, this test passes only on API 29. With no
                        // permission, the first tap raises exportAttempts from 0 to 1 and shows
                        // the permission request. The second tap finds 1 greater than 0, resets
                        // the count and shows the guide with NULL, whose Accept opens the app's
                        // settings page.
                        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 30) {
                            if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                                int exportRetry = 0;
                                if (exportAttempts > exportRetry) {
                                    Logger.log();
                                    exportAttempts = 0;
                                    showActionDialog(getString(R.string.UserGuideTurnPermissionOnWR), "NULL", 2);
                                    return;
                                }
                                exportAttempts = exportAttempts + 1;
                                showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                                return;
                            }
                        }

                        // Opens the save picker; the result returns as request 64.
                        startOldLogExport();

                    }
                });
            }
        }


        // Send log and Export log appear only when the log or error file exists under storageDir.
        if (logFile.exists() || errorFile.exists()) {
            Button share = new Button(new ContextThemeWrapper(this,
                    R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
            share.setText("Send log");
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                share.setBackground(null);
            }
            list.addFooterView(share);

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First send shows the information dialog
                    if (SettingsTab.this.getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstSend", true)) {
                        SettingsTab.this.showActionDialog(getString(R.string.PopPermissionSend), "", 1);
                        return;
                    } else {
                        if (Build.VERSION.SDK_INT > 20 && Build.VERSION.SDK_INT < 30) {
                            if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                                SettingsTab.this.showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                                return;
                            }
                        }
                        sendLogEmail();
                    }
                }
            });

            Button copy = new Button(new ContextThemeWrapper(this,
                    R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
            copy.setText("Export log");
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                copy.setBackground(null);
            }
            list.addFooterView(copy);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Permission is checked only on API 21 to 29; other levels go straight to the
                    // picker.
                    if (Build.VERSION.SDK_INT > 20 && Build.VERSION.SDK_INT < 30) {
                        if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                            showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                            return;
                        }
                    }
                    // The picker result returns as request 43 and is written by writeLogToUri.
                    startLogExport();
                    return;

                }
            });

        }

        // The spreadsheet export is offered when 850excel.txt exists. startLiveExport converts the
        // data to 850live.xls before the picker opens.
        if (excelFile.exists()) {
            Button share3 = new Button(new ContextThemeWrapper(this,
                    R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
            share3.setText("Export Live Log");
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                share3.setBackground(null);
            }
            list.addFooterView(share3);

            share3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT > 20 && Build.VERSION.SDK_INT < 30) {
                        if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                            showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                            return;
                        }
                    }

                    startLiveExport();

                }
            });
        }

        // Same retry scheme as Export Old log, but with a limit of 1. Refused taps raise
        // exportAttempts from 0 to 1 and from 1 to 2, each showing the permission request, and the
        // third shows the guide. A count left by the other button carries over.
        if (liveFile.exists()) {

            Button share4 = new Button(new ContextThemeWrapper(this,
                    R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
            share4.setText("Export Old Live Log");
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                share4.setBackground(null);
            }
            list.addFooterView(share4);

            share4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT > 20 && Build.VERSION.SDK_INT < 30) {
                        if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                            int exportRetry = 1;
                            if (exportAttempts > exportRetry) {
                                Logger.log();
                                exportAttempts = 0;
                                showActionDialog(getString(R.string.UserGuideTurnPermissionOnWR), "NULL", 2);
                                return;
                            }
                            exportAttempts = exportAttempts + 1;
                            showActionDialog(getString(R.string.PopPermissionWrite), "", 2);
                            return;

                        }
                    }
                    // Starts a two-step picker flow: request 22 opens a second picker, whose
                    // result, request 23, receives the live text.
                    SettingsTab.this.startLiveTextExport();
                }
            });

        }


        // Always added, whatever files exist.
        Button share5 = new Button(new ContextThemeWrapper(this,
                R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog));
        share5.setText("Check for Update");
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            share5.setBackground(null);
        }
        list.addFooterView(share5);

        share5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Falls back to V1.5 when the package info cannot be read.
                String curVersion = "";
                try {
                    curVersion = SettingsTab.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (Exception e) {
                    Logger.log();
                    new StringBuilder().append("ERROR[1D]:" + "\n" + e + "\n" + e.getStackTrace()[0]);
                    curVersion = "V1.5";
                }
                // Dots and V are removed to get a comparable number; for example, V1.5.3 becomes
                // 153.
                String versionDigits = curVersion.replaceAll("\\.", "").replaceAll("V", "");
                Logger.log();
                new StringBuilder().append("RUSSIA:\n" + "Version: " + versionDigits + "\n" + "getCacheDir(): " + SettingsTab.this.getCacheDir());
                if (Build.VERSION.SDK_INT >= 32) {
                    // The base prefix in the path is replaced by the VENDORURL preference, which
                    // defaults to that same prefix, so a stored VENDORURL moves the update check
                    // to another host. Both branches build the same URL.
                    String str = "https://vendor.example/file/tuotteet/850obdii/rus/".replace("https://vendor.example/", PreferenceManager.getDefaultSharedPreferences(mContext).getString("VENDORURL", "https://vendor.example/"));
                    checkForUpdate(str, versionDigits);
                } else {
                    String str = "https://vendor.example/file/tuotteet/850obdii/rus/".replace("https://vendor.example/", PreferenceManager.getDefaultSharedPreferences(mContext).getString("VENDORURL", "https://vendor.example/"));
                    checkForUpdate(str, versionDigits);
                }

            }
        });

        // Tapping ClrLog asks for confirmation before deleting (type 0). The listener is set
        // before refreshClearLogTitle may remove the entry.
        final Preference del = findPreference("ClrLog");

        del.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showConfirmDialog("Sure to delete files?", "", 0);

                return true;
            }
        });

        // ClrData asks for confirmation before clearing the stored scan results (type 1).
        final Preference del2 = findPreference("ClrData");

        del2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showConfirmDialog("Sure to delete Summary data?", "", 1);
                return true;
            }
        });

        // Opens the app's system settings page. Unlike the dialog path, a failure here is rethrown
        // as a RuntimeException.
        final Preference settingsPref = findPreference("OpenSettings");
        settingsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                //Open the specific App Info page:
                Intent intent = null;
                try {
                    intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return true;
            }
        });

        // Opens SettingsLive on top; this screen stays open underneath.
        final Preference lives = findPreference("liveitems");
        lives.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                Logger.log();

                Intent myIntent = new Intent(SettingsTab.this, SettingsLive.class);
                SettingsTab.this.startActivity(myIntent);

                Intent intent = getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                }
                return true;

            }
        });

        // Opens the btdevice screen and finishes this one, so going back from it does not land
        // here.
        final Preference devices = findPreference("btdevices");
        devices.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Logger.log();

                Intent myIntent = new Intent(SettingsTab.this, btdevice.class);
                SettingsTab.this.startActivity(myIntent);

                Intent intent = getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                }

                SettingsTab.this.finish();
                return true;

            }
        });

        // Tapping livekey opens the scan-items dialog, where the code is picked by module name.
        final Preference livekey = findPreference("livekey");
        livekey.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                Logger.log();

                SettingsTab.openScanItems(SettingsTab.this);

                return true;

            }
        });


        // Runs after the ClrLog listener is set, because it may remove that entry.
        refreshClearLogTitle();
        refreshLiveItems();
        PreferenceGroup preferenceScreen = this.getPreferenceScreen();

        final Preference del5 = findPreference("DEBUG");
        // AUTOSTART is always taken off this screen.
        preferenceScreen.removePreference(findPreference("AUTOSTART"));

        // The device name and MAC come from the DEVICE store and show as the btdevices title and
        // summary, or Not Found when unset.
        SharedPreferences sharedPreferences = getSharedPreferences("DEVICE", 0);
        String MACadres = sharedPreferences.getString("MAC", "Not Found");
        String BTname = sharedPreferences.getString("BTDEVICE", "Not Found");

        Preference myPref2 = findPreference("btdevices");
        myPref2.setTitle(BTname);
        myPref2.setSummary(MACadres);


        // The requested list opens only after every listener and summary is in place.
        if (intentMode == 2) {
            selectLiveKeyItem();
        }
        if (intentMode == 4) {
            selectConnectionItem();
        }

        // DATALOG defaults to true. On API 21 to 28 without storage permission, both logging flags
        // are stored false and both checkboxes unchecked, so the screen matches what is stored.
        // The permission request then opens.
        if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("DATALOG", true)) {

            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 29) {
                if (!Flags.hasStoragePermission(MainActivity.appContext)) {
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOG", false).apply();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("DATALOGLIVE", false).apply();
                    try {

                        CheckBoxPreference catPref = (CheckBoxPreference) getPreferenceScreen().findPreference("DATALOG");
                        CheckBoxPreference catPref2 = (CheckBoxPreference) getPreferenceScreen().findPreference("DATALOGLIVE");
                        catPref.setChecked(false);
                        catPref2.setChecked(false);
                    } catch (Exception e) {
                        Logger.log();
                        new StringBuilder().append("BINDER ERROR:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage());
                    }
                    showActionDialog(getString(R.string.PopPermissionWrite), "", 2);


                }
            }
        }


    }

    /**
     * Fetches the update listing on a new thread, reads it line by line and keeps the last APK
     * file name found. It then compares that file's version digits with curVer. On the UI thread
     * it either offers the update (type 6) or toasts that the app is current. Errors while reading
     * are logged, and the comparison still runs on whatever was read.
     */
    public void checkForUpdate(final String url, final String curVer) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList lines = new ArrayList();
                String file = "";
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setConnectTimeout(30000 /* milliseconds */);

                    Logger.log();
                    new StringBuilder().append("RUSSIA:\n" + "url: " + urlConnection.getURL());
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream()));

                    String line;

                    while ((line = bufferedReader.readLine()) != null) {
                        lines.add(line);
                        Logger.log();
                        new StringBuilder().append("RUSSIA:\n" + "str: " + line);
                        // The name is cut from the first 850 in the line through .apk. Example: a
                        // line holding href="850OBDIIV154.apk" gives 850OBDIIV154.apk. A later APK
                        // line overwrites an earlier one.
                        if (line.contains(".apk")) {
                            file = line.substring(line.indexOf("850"), line.indexOf(".apk") + 4);
                        }

                        // A line containing eol.txt stores the niceday flag in JUST_PREFS and
                        // finishes the screen; reading still continues to the end.
                        if (line.contains("eol.txt")) {
                            SharedPreferences spref = SettingsTab.this.getSharedPreferences("JUST_PREFS", MODE_PRIVATE);
                            spref.edit().putBoolean("niceday", true).apply();

                            SettingsTab.this.finish();
                        }

                    }
                    bufferedReader.close();

                } catch (Exception e) {

                    Logger.log();
                    new StringBuilder().append("RUSSIA:\n" + "ERROR: " + e);
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

                // statusMessage becomes url plus file name, the address downloadUpdate later
                // fetches.
                setStatusMessage(SettingsTab.this, url + file);

                // Continuing the example: removing dots gives 850OBDIIV154apk, removing the prefix
                // leaves 154apk, and removing apk leaves 154. versionName strips 850OBDII and then
                // .apk as a regex, where the dot matches any character, giving V154.
                String newVersion = file.replaceAll("\\.", "").replaceAll("850OBDIIV", "").replaceAll("apk", "")
                        .replaceAll("850obdiiv", "");

                String versionName = file.replaceAll("850OBDII", "").replaceAll(".apk", "");


                // When no APK line was found, newVersion is empty and nothing is shown.
                if (!curVer.equals("") && !newVersion.equals("")) {

                    int ver;
                    int found;
                    try {
                        ver = Integer.valueOf(curVer).intValue();
                        found = Integer.valueOf(newVersion).intValue();
                    } catch (NumberFormatException e) {
                        Logger.log();
                        new StringBuilder().append("RUSSIA:\n" + "ERROR: " + e);
                        // A non-numeric version on either side ends the check silently.
                        return;
                    }
                    // Example: installed 153 and found 154, so the update dialog opens; found 153
                    // gives the up-to-date toast instead.
                    if (ver < found) {
                        final String updateFile = file;
                        // Dialogs must be created on the UI thread
                        runOnUiThread(() -> showActionDialog("Please update, new version: " + versionName + "\n\n\n" + "*This update process tested on Android 4.4.x and 12 versions. Let me know if doesnt work on Android version XYZ", updateFile, 6));
                    } else {
                        // This branch runs on the worker thread, so showUpToDateToast posts the
                        // toast to the UI thread.
                        setToastMessage(SettingsTab.this, "Already latest version:" + ver + " Found:" + found);

                        showUpToDateToast();
                    }
                }
            }

        }).start();

    }

    /**
     * Downloads url on a new thread into update.apk in the app's external files directory,
     * replacing any earlier copy, then asks the system to open it for install. A failure while
     * downloading shows a toast on the UI thread. A failure while launching the installer is only
     * logged.
     */
    public void downloadUpdate(final String url) {

        //Lets make other thread for download this APK
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Logger.log();
                    new StringBuilder().append("RUSSIA:\n" + "download: " + url);

                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setConnectTimeout(30000 /* milliseconds */);

                    Logger.log();
                    new StringBuilder().append("RUSSIA:\n" + "url: " + urlConnection.getURL());

                    File cacheFolder = mContext.getExternalFilesDir(null);


                    // The name is fixed, so each download overwrites the last one.
                    File outputFile = new File(cacheFolder, "update.apk");

                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(outputFile);

                    InputStream is = null;
                    try {
                        is = urlConnection.getInputStream();

                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        // Copies in 1 KB chunks until read returns -1; the finally block closes
                        // both streams even if the copy throws.
                        while ((len1 = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len1);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                        if (is != null) {
                            is.close();
                        }
                    }
                    outputFile.setReadable(true, false);


                    try {
                        Logger.log();
                        new StringBuilder().append("RUSSIA:\n" + "outputfile: " + outputFile);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The file is handed over as a content URI from the FileProvider
                        // registered under this authority string.
                        intent.setData(FileProvider.getUriForFile(mContext, "dalvalix.fi.obdii.rus.provider", outputFile));


                        // On API 26 and up, missing install permission is only logged; the install
                        // intent is still sent.
                        if (Build.VERSION.SDK_INT > 25 && !getPackageManager().canRequestPackageInstalls()) {
                            Logger.log();
                        }
                        // On API 19, the data is replaced by a file URI with the package archive
                        // type.
                        if (Build.VERSION.SDK_INT == 19) {
                            intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");

                        }

                        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, getApplicationInfo().packageName);

                        mContext.startActivity(intent);


                    } catch (Exception e) {

                        Logger.log();
                        new StringBuilder().append("RUSSIA: ERROR: " + e);
                    }

                } catch (Exception e) {
                    Logger.log();
                    new StringBuilder().append("RUSSIA: ERROR: " + e);
                    runOnUiThread(() -> Toast.makeText(mContext, "Update download failed", Toast.LENGTH_LONG).show());
                }

            }


        }).start();


    }

    /**
     * Opens the livekey dialog by simulating a tap. It finds the livekey row in the root adapter
     * of the pref_key screen and passes that position to onItemClick. The layout must contain a
     * PreferenceScreen keyed pref_key; otherwise the cast or lookup fails and onPostCreate's catch
     * stops setup.
     */
    public void selectLiveKeyItem() {
        Logger.log();
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("pref_key");
        @SuppressWarnings("rawtypes")
        Adapter adapter = preferenceScreen.getRootAdapter();
        ListPreference liveKeyPref = (ListPreference) findPreference("livekey");

        // Stops at the first matching row; when no row matches, nothing happens.
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            // Get the preference item based on it's position
            if (adapter.getItem(i).equals(liveKeyPref) == true) {

                // If item has been found, perform a click action on that item
                // Which means that we'll show up the dialog!
                preferenceScreen.onItemClick(null, null, i, 0L);
                break;
            }
        }
    }

    /**
     * Same simulated tap for Connections_list_preference, used when intentMode is 4.
     */
    public void selectConnectionItem() {
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("pref_key");
        @SuppressWarnings("rawtypes")
        Adapter adapter = preferenceScreen.getRootAdapter();
        ListPreference liveKeyPref = (ListPreference) findPreference("Connections_list_preference");

        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            // Get the preference item based on it's position
            if (adapter.getItem(i).equals(liveKeyPref) == true) {

                // If item has been found, perform a click action on that item
                // Which means that we'll show up the dialog!
                preferenceScreen.onItemClick(null, null, i, 0L);
                break;
            }
        }
    }

    /**
     * Shows a dialog listing module names from the ecudatalist array as checkboxes, ticked from
     * the PREFS_DATA_ITEMS flags. A spinner narrows the list by model series. SELECT stores the
     * ticked module as a flag and turns it into a livekey code. It then writes that code to
     * livekey and refreshes the summary.
     */
    public final void showScanItemsDialog() {
        Button bOk;
        TextView info;
        AlertDialog.Builder dialog;
        LinearLayout cBox;
        dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.mipmap.icon);

        LayoutInflater li = getLayoutInflater();
        final View dialogView = li.inflate(R.layout.dialog_scanitems, null);
        bOk = dialogView.findViewById(R.id.startstop_button);
        info = dialogView.findViewById(R.id.info_textView);
        cBox = dialogView.findViewById(R.id.checkBox);
        String[] items = getResources().getStringArray(R.array.ecudatalist);
        SharedPreferences SCANS = getApplicationContext().getSharedPreferences("PREFS_DATA_ITEMS", 0);
        SharedPreferences SCAND = getApplicationContext().getSharedPreferences("PREFS_SCAN_DROP", 0);
        SharedPreferences DROP = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // The current livekey is cached, mirrored to livekeyram and used to seed
        // selectedDataIndex, so SELECT with nothing ticked writes back the same code.
        cachedLiveKey = Integer.parseInt(DROP.getString("livekey", "0"));
        DROP.edit().putString("livekeyram", Integer.toString(cachedLiveKey)).apply();
        selectedDataIndex = cachedLiveKey;

        SharedPreferences.Editor Ed = SCANS.edit();
        SharedPreferences.Editor Ed2 = SCAND.edit();
        // First list: every array entry, with the array index as its view id. Labels are matched
        // by substring, so one label can meet several rules and be ticked by any of their flags.
        // These boxes have no single-choice listener; the spinner handler rebuilds them with one.
        for (int i = 0; i < items.length; i++) {
            CheckBox cb = new CheckBox(mContext);
            cb.setText(items[i]);
            cb.setId(i);

            if (items[i].contains("OBDII standard")) {
                boolean OBDII = SCANS.getBoolean("dataOBDII", false);
                if (OBDII) cb.setChecked(true);
            }
            if (items[i].contains("CDM")) {
                boolean CDM = SCANS.getBoolean("dataCDM", false);
                if (CDM) cb.setChecked(true);
            }
            if (items[i].contains("CEM (CAN)")) {
                boolean CEM = SCANS.getBoolean("dataCEM", false);
                if (CEM) cb.setChecked(true);
            }
            if (items[i].contains("COMBI")) {
                boolean COMBI = SCANS.getBoolean("dataCOMBI", false);
                if (COMBI) cb.setChecked(true);
            }
            // ABS (01) and ABS/BCM (CAN) need an exact match, so longer labels that merely contain
            // ABS are not ticked by these flags.
            if (items[i].equals("ABS (01)")) {
                boolean ABS = SCANS.getBoolean("dataABS", false);

                if (ABS) cb.setChecked(true);
            }
            if (items[i].equals("ABS/BCM (CAN)")) {
                boolean ABSCAN = SCANS.getBoolean("dataABSCAN", false);

                if (ABSCAN) cb.setChecked(true);
            }
            if (items[i].contains("DSA")) {
                boolean DSA = SCANS.getBoolean("dataDSA", false);

                if (DSA) cb.setChecked(true);
            }
            if (items[i].contains("RTI")) {
                boolean RTI = SCANS.getBoolean("dataRTI", false);

                if (RTI) cb.setChecked(true);
            }
            // The dash in these labels is the en dash U+2013; an array entry written with a plain
            // hyphen would not match.
            if (items[i].contains("AW50\u201342")) {
                boolean GEARBOX = SCANS.getBoolean("dataGEARBOX", false);

                if (GEARBOX) cb.setChecked(true);
            }
            // The gearbox labels share the single dataGEARBOX flag, so saving one of them ticks
            // every listed gearbox label.
            if (items[i].contains("TCM (6E)")) {
                boolean GEARBOX = SCANS.getBoolean("dataGEARBOX", false);

                if (GEARBOX) cb.setChecked(true);
            }
            if (items[i].contains("TCM (CAN)")) {
                boolean TCM = SCANS.getBoolean("dataTCM", false);

                if (TCM) cb.setChecked(true);
            }
            if (items[i].contains("SRS Airbag")) {
                boolean SRS = SCANS.getBoolean("dataSRS", false);

                if (SRS) cb.setChecked(true);
            }
            if (items[i].contains("SRS 99+")) {
                boolean SRS = SCANS.getBoolean("dataSRS99", false);

                if (SRS) cb.setChecked(true);
            }
            if (items[i].contains("ROPS")) {
                boolean ROP = SCANS.getBoolean("dataROP", false);

                if (ROP) cb.setChecked(true);
            }
            if (items[i].contains("Power Seat Left")) {
                boolean PSL = SCANS.getBoolean("dataPSL", false);

                if (PSL) cb.setChecked(true);
            }
            if (items[i].contains("Power Seat Right")) {
                boolean PSR = SCANS.getBoolean("dataPSR", false);

                if (PSR) cb.setChecked(true);
            }
            if (items[i].contains("Motronic")) {
                boolean M4X = SCANS.getBoolean("dataM4X", false);

                if (M4X) cb.setChecked(true);
            }
            if (items[i].contains("ME7")) {
                boolean ME7 = SCANS.getBoolean("dataME7", false);

                if (ME7) cb.setChecked(true);
            }
            if (items[i].contains("ETM")) {
                boolean ETM = SCANS.getBoolean("dataETM", false);

                if (ETM) cb.setChecked(true);
            }
            if (items[i].contains("MSA15.7")) {
                boolean MSA = SCANS.getBoolean("dataMSA", false);

                if (MSA) cb.setChecked(true);
            }
            if (items[i].contains("MSA15.8")) {
                boolean MSA158 = SCANS.getBoolean("dataMSA158", false);

                if (MSA158) cb.setChecked(true);
            }
            if (items[i].contains("ECC")) {
                boolean ECC = SCANS.getBoolean("dataECC", false);

                if (ECC) cb.setChecked(true);
            }
            if (items[i].contains("VGLA")) {
                boolean VGLA = SCANS.getBoolean("dataVGLA", false);

                if (VGLA) cb.setChecked(true);
            }
            if (items[i].contains("IMMO")) {
                boolean IMMO = SCANS.getBoolean("dataIMMO", false);

                if (IMMO) cb.setChecked(true);
            }
            if (items[i].contains("CAB")) {
                boolean CAB = SCANS.getBoolean("dataCAB", false);

                if (CAB) cb.setChecked(true);
            }
            if (items[i].contains("912-D")) {
                boolean HEATER = SCANS.getBoolean("dataHEATER", false);

                if (HEATER) cb.setChecked(true);
            }

            if (items[i].contains("Add Heater (CPM)")) {
                boolean HEATER = SCANS.getBoolean("dataHEATER2", false);

                if (HEATER) cb.setChecked(true);
            }

            if (items[i].contains("DENSO")) {
                boolean DENSO = SCANS.getBoolean("dataDENSO", false);

                if (DENSO) cb.setChecked(true);
            }
            if (items[i].contains("CEM (40)")) {
                boolean CEM40 = SCANS.getBoolean("dataCEM40", false);

                if (CEM40) cb.setChecked(true);
            }
            if (items[i].contains("GDM Xenon")) {
                boolean HEATER = SCANS.getBoolean("dataGDM", false);

                if (HEATER) cb.setChecked(true);
            }
            if (items[i].contains("REM (CAN)")) {
                boolean REM = SCANS.getBoolean("dataREM", false);

                if (REM) cb.setChecked(true);
            }
            if (items[i].contains("DEM (CAN)")) {
                boolean DEM = SCANS.getBoolean("dataDEM", false);

                if (DEM) cb.setChecked(true);
            }
            if (items[i].equals("ECM EDC16 (CAN)")) {
                boolean EDC16 = SCANS.getBoolean("dataEDC16", false);

                if (EDC16) cb.setChecked(true);
            }

            cBox.addView(cb);
        }

        final Spinner spinner = (Spinner) dialogView.findViewById(R.id.spinner1);

        // Nine series; the chosen position is saved as ScanYearDrpOption.
        String[] series = new String[]{"All", "850 Series", "900 Series", "40 Series -2004", "70 Series -1998", "70 Series 99-00", "C70 Series -2004", "P1 Platform", "P2 Platform"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, series);
        spinner.setAdapter(adapter);
        spinner.setSelection(SCAND.getInt("ScanYearDrpOption", 0));
        // A saved position of 9 or more lies past the last entry, so it is reset to 1 and stored.
        if (SCAND.getInt("ScanYearDrpOption", 0) >= 9) {

            spinner.setSelection(1);
            Ed2.putInt("ScanYearDrpOption", 1).apply();
        }
        // On each pick, the position is saved, the checkbox list is emptied and a filter array is
        // chosen for the series. Every array entry that contains any filter string is added back
        // with a single-choice listener and its saved tick. A filter such as Power Seat admits
        // every entry that contains it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Logger.log();
                new StringBuilder().append("DataOptions Item selected: " + spinner.getItemAtPosition(position).toString());
                String selection = spinner.getItemAtPosition(position).toString();

                Ed2.putInt("ScanYearDrpOption", position).apply();
                LinearLayout cBox = dialogView.findViewById(R.id.checkBox);
                int count = cBox.getChildCount();
                int items2 = count;
                Logger.log();
                new StringBuilder().append("ScanOptions items to remove: " + items2);

                cBox.removeAllViewsInLayout();

                // The default filter is one empty string, which every entry contains; it would
                // list everything for a series name with no branch below.
                String[] report = new String[]{
                        ""};
                // The info text is reset on each pick; some series replace it below.
                info.setText("Select below year range, model or platform to show correct listing.");
                if (selection.equals("All")) {
                    report = new String[]{
                            "OBDII standard",
                            "COMBI",
                            "ABS (01)",
                            "AW50\u201342 (6E)",
                            "SRS Airbag (Old)",
                            "SRS Airbag (99+)",
                            "Power Seat",
                            "Motronic",
                            "MSA15.7",
                            "ECC (CCM)",
                            "VGLA",
                            "IMMO",
                            "Add Heater (CPM)",

                            "ME7 (CAN)",
                            "ETM (CAN)",
                            "TCM (CAN)",

                    };
                }
                if (selection.equals("850 Series")) {
                    report = new String[]{
                            "OBDII standard",
                            "COMBI",
                            "ABS (01)",
                            "AW50\u201342 (6E)",
                            "SRS Airbag (58)",
                            "Power Seat",
                            "Motronic",
                            "MSA15.7",
                            "IMMO",
                            "912-D Heater"


                    };
                }
                if (selection.equals("900 Series")) {
                    report = new String[]{
                            "OBDII standard",
                            "AW30\u201343/40 (6E)",
                            "SRS Airbag (58)",
                            "Power Seat",
                            "Motronic",
                            "IMMO",
                            "912-D Heater"

                    };

                    info.setText("940, 960 and S/V90 models");
                }
                if (selection.equals("70 Series -1998")) {
                    report = new String[]{
                            "OBDII standard",
                            "COMBI",
                            "ABS (01)",
                            "AW50\u201342 (6E)",
                            "SRS Airbag (58)",
                            "Power Seat",
                            "Motronic",
                            "MSA15.7",
                            "ECC (29)",
                            "VGLA",
                            "IMMO",
                            "912-D Heater"


                    };
                }
                if (selection.equals("70 Series 99-00")) {
                    report = new String[]{
                            "OBDII standard",
                            "ABS/BCM (CAN)",
                            "TCM (CAN)",
                            "ME7 (CAN)",
                            "ETM (CAN)",

                            "MSA15.7",
                            "MSA15.8 (CAN)",

                            "SRS 99+",
                            "Power Seat",
                            "ECC (CCM)",
                            "VGLA",
                            "IMMO",
                            "Add Heater (CPM)"
                    };
                }

                if (selection.equals("P1 Platform")) {
                    report = new String[]{
                            "OBDII standard"
                    };
                    info.setText("S40, V50, C30, C70 years from 2004 up to 2013\n*WORK IN PROGRESS*");

                }

                if (selection.equals("P2 Platform")) {
                    report = new String[]{
                            "OBDII standard",
                            "TCM (CAN)",
                            "ME7 (CAN)",
                            "MSA15.8 (CAN)",
                            "ETM (CAN)",

                    };
                    info.setText("S80, S60, V70, XC70 and XC90 years from 1998 up to 2014");
                }
                if (selection.equals("40 Series -2004")) {
                    report = new String[]{
                            "OBDII standard",
                            "ABS (01)",

                            "SRS Airbag (58)",
                            "SRS 99+",
                            "Power Seat",
                            "VGLA",
                            "IMMO",
                            "Add Heater (CPM)"

                    };
                    info.setText("S40, V40 model years from 1996 up to 2004\nUses slight different communication from P80.\nNotice you might have KEYLESS and not VGLA.");
                }

                if (selection.equals("C70 Series -2004")) {
                    report = new String[]{
                            "OBDII standard",
                            "COMBI",
                            "ABS/BCM (CAN)",
                            "AW50\u201342 (6E)",
                            "TCM (CAN)",
                            "ME7 (CAN)",
                            "ETM (CAN)",
                            "SRS 99+",
                            "Power Seat",
                            "ECC (CCM)",
                            "VGLA",
                            "IMMO",
                            "Add Heater (CPM)"
                    };
                }
                for (int i = 0; i < items.length; i++) {
                    for (String element : report) {

                        // The label is captured so the listener can spare its own box when it
                        // unticks the others.
                        final String groupName = items[i];
                        if (items[i].contains(element)) {


                            CheckBox cb = new CheckBox(mContext);
                            cb.setText(items[i]);
                            cb.setId(i);
                            // Keep only one item checked at a time
                            cb.setOnCheckedChangeListener(
                                    new CheckBox.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(
                                                CompoundButton buttonView,
                                                boolean isChecked) {
                                            // Ticking a box unticks every other box in the list,
                                            // so at most one stays ticked; unticking does nothing.
                                            if (isChecked) {

                                                LinearLayout cBox = dialogView.findViewById(R.id.checkBox);

                                                // Uncheck every other item in the list
                                                int c = cBox.getChildCount();

                                                for (int i = 0; i < c; i++) {
                                                    View view2 = cBox.getChildAt(i);


                                                    if (view2 instanceof CheckBox) {
                                                        CheckBox cb = (CheckBox) view2;
                                                        if (!cb.getText().equals(groupName)) {
                                                            cb.setChecked(false);
                                                        }


                                                    }
                                                }
                                            }
                                        }


                                    });

                            // Same restore rules as the first list, plus the P1 flags dataCEMP1
                            // and dataABSP1 and the AW30 gearbox label.
                            if (items[i].contains("OBDII standard")) {
                                boolean OBDII = SCANS.getBoolean("dataOBDII", false);
                                if (OBDII) cb.setChecked(true);
                            }
                            if (items[i].contains("CDM")) {
                                boolean CDM = SCANS.getBoolean("dataCDM", false);
                                if (CDM) cb.setChecked(true);
                            }
                            if (items[i].contains("CEM (CAN)")) {
                                boolean CEM = SCANS.getBoolean("dataCEM", false);
                                if (CEM) cb.setChecked(true);
                            }
                            if (items[i].contains("CEM/PJB (P1)")) {
                                boolean CEM = SCANS.getBoolean("dataCEMP1", false);
                                if (CEM) cb.setChecked(true);
                            }
                            if (items[i].contains("COMBI")) {
                                boolean COMBI = SCANS.getBoolean("dataCOMBI", false);

                                if (COMBI) cb.setChecked(true);
                            }
                            if (items[i].equals("ABS (01)")) {
                                boolean ABS = SCANS.getBoolean("dataABS", false);

                                if (ABS) cb.setChecked(true);
                            }
                            if (items[i].equals("ABS/BCM (CAN)")) {
                                boolean ABSC = SCANS.getBoolean("dataABSCAN", false);

                                if (ABSC) cb.setChecked(true);
                            }
                            if (items[i].equals("ABS/BCM (P1)")) {
                                boolean ABS = SCANS.getBoolean("dataABSP1", false);

                                if (ABS) cb.setChecked(true);
                            }
                            if (items[i].contains("DSA")) {
                                boolean DSA = SCANS.getBoolean("dataDSA", false);

                                if (DSA) cb.setChecked(true);
                            }
                            if (items[i].contains("RTI")) {
                                boolean RTI = SCANS.getBoolean("dataRTI", false);

                                if (RTI) cb.setChecked(true);
                            }
                            if (items[i].contains("AW50\u201342")) {
                                boolean GEARBOX = SCANS.getBoolean("dataGEARBOX", false);

                                if (GEARBOX) cb.setChecked(true);
                            }
                            if (items[i].contains("AW30\u201343/40 (6E)")) {
                                boolean GEARBOX = SCANS.getBoolean("dataGEARBOX", false);

                                if (GEARBOX) cb.setChecked(true);
                            }
                            if (items[i].contains("TCM (6E)")) {
                                boolean GEARBOX = SCANS.getBoolean("dataGEARBOX", false);

                                if (GEARBOX) cb.setChecked(true);
                            }
                            if (items[i].contains("TCM (CAN)")) {
                                boolean TCM = SCANS.getBoolean("dataTCM", false);

                                if (TCM) cb.setChecked(true);
                            }
                            if (items[i].contains("SRS Airbag")) {
                                boolean SRS = SCANS.getBoolean("dataSRS", false);

                                if (SRS) cb.setChecked(true);
                            }
                            if (items[i].contains("SRS 99+")) {
                                boolean SRS = SCANS.getBoolean("dataSRS99", false);

                                if (SRS) cb.setChecked(true);
                            }
                            if (items[i].contains("ROPS")) {
                                boolean ROPS = SCANS.getBoolean("dataROP", false);

                                if (ROPS) cb.setChecked(true);
                            }
                            if (items[i].contains("Power Seat Left")) {
                                boolean PSL = SCANS.getBoolean("dataPSL", false);

                                if (PSL) cb.setChecked(true);
                            }
                            if (items[i].contains("Power Seat Right")) {
                                boolean PSR = SCANS.getBoolean("dataPSR", false);

                                if (PSR) cb.setChecked(true);
                            }
                            if (items[i].contains("Motronic")) {
                                boolean M4X = SCANS.getBoolean("dataM4X", false);

                                if (M4X) cb.setChecked(true);
                            }
                            if (items[i].contains("ME7")) {
                                boolean ME7 = SCANS.getBoolean("dataME7", false);

                                if (ME7) cb.setChecked(true);
                            }
                            if (items[i].contains("ETM")) {
                                boolean ETM = SCANS.getBoolean("dataETM", false);

                                if (ETM) cb.setChecked(true);
                            }
                            if (items[i].contains("MSA15.7")) {
                                boolean MSA = SCANS.getBoolean("dataMSA", false);

                                if (MSA) cb.setChecked(true);
                            }
                            if (items[i].contains("MSA15.8")) {
                                boolean MSA158 = SCANS.getBoolean("dataMSA158", false);

                                if (MSA158) cb.setChecked(true);
                            }
                            if (items[i].contains("ECC")) {
                                boolean ECC = SCANS.getBoolean("dataECC", false);

                                if (ECC) cb.setChecked(true);
                            }
                            if (items[i].contains("VGLA")) {
                                boolean VGLA = SCANS.getBoolean("dataVGLA", false);

                                if (VGLA) cb.setChecked(true);
                            }
                            if (items[i].contains("IMMO")) {
                                boolean IMMO = SCANS.getBoolean("dataIMMO", false);

                                if (IMMO) cb.setChecked(true);
                            }
                            if (items[i].contains("CAB")) {
                                boolean CAB = SCANS.getBoolean("dataCAB", false);

                                if (CAB) cb.setChecked(true);
                            }
                            if (items[i].contains("912-D")) {
                                boolean HEATER = SCANS.getBoolean("dataHEATER", false);

                                if (HEATER) cb.setChecked(true);
                            }
                            if (items[i].contains("Add Heater (CPM)")) {
                                boolean HEATER = SCANS.getBoolean("dataHEATER2", false);

                                if (HEATER) cb.setChecked(true);
                            }
                            if (items[i].contains("DENSO")) {
                                boolean DENSO = SCANS.getBoolean("dataDENSO", false);

                                if (DENSO) cb.setChecked(true);
                            }
                            if (items[i].contains("CEM (40)")) {
                                boolean CEM40 = SCANS.getBoolean("dataCEM40", false);

                                if (CEM40) cb.setChecked(true);
                            }
                            if (items[i].contains("GDM Xenon")) {
                                boolean HEATER = SCANS.getBoolean("dataGDM", false);

                                if (HEATER) cb.setChecked(true);

                            }
                            if (items[i].contains("REM (CAN)")) {
                                boolean REM = SCANS.getBoolean("dataREM", false);

                                if (REM) cb.setChecked(true);
                            }

                            if (items[i].contains("DEM (CAN)")) {
                                boolean DEM = SCANS.getBoolean("dataDEM", false);

                                if (DEM) cb.setChecked(true);
                            }
                            if (items[i].equals("ECM EDC16 (CAN)")) {
                                boolean EDC16 = SCANS.getBoolean("dataEDC16", false);

                                if (EDC16) cb.setChecked(true);
                            }

                            cBox.addView(cb);
                        }
                    }

                }

                selection.equals("All");
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Checking 'All' checks or unchecks every listed item
        CheckBox cb2 = (CheckBox) dialogView.findViewById(R.id.checkBox2);
        // Ticks or unticks every checkbox currently in the list, following this box.
        cb2.setOnCheckedChangeListener(
                new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {

                        LinearLayout cBoxa = dialogView.findViewById(R.id.checkBox);

                        if (isChecked) {

                            int c = cBoxa.getChildCount();

                            for (int i = 0; i < c; i++) {
                                View view = cBoxa.getChildAt(i);
                                if (view instanceof CheckBox) {
                                    CheckBox cb = (CheckBox) view;
                                    cb.setChecked(true);

                                }
                            }
                        }


                        if (!isChecked) {

                            int c = cBoxa.getChildCount();

                            for (int i = 0; i < c; i++) {
                                View view = cBoxa.getChildAt(i);
                                if (view instanceof CheckBox) {
                                    CheckBox cb = (CheckBox) view;
                                    cb.setChecked(false);
                                }
                            }
                        }
                    }
                });

        dialog.setView(dialogView);
        AlertDialog alertDialog = dialog.create();
        // The dialog is shown before the SELECT label is set on its button.
        alertDialog.show();

        bOk.setText("SELECT");

        // For each ticked box, PREFS_DATA_ITEMS is cleared and committed, then the matching flags
        // are put and committed through Ed. The store therefore ends up holding only the last
        // ticked box's flags. The code comes from the last rule that matches that label. With
        // nothing ticked, the store is left as it was.
        bOk.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                LinearLayout cBox = dialogView.findViewById(R.id.checkBox);

                int count = cBox.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = cBox.getChildAt(i);
                    if (view instanceof CheckBox) {
                        CheckBox cb = (CheckBox) view;

                        if (cb.isChecked()) {
                            String selection = cb.getText().toString();

                            getSharedPreferences("PREFS_DATA_ITEMS", 0).edit().clear().commit();

                            // Rules run in order, and a later match overrides the code. Examples:
                            // ABS (01) gives dataABS and 6, IMMO gives dataIMMO and 9, TCM (CAN)
                            // gives dataTCM and 22.
                            if (selection.contains("COMBI")) {
                                Ed.putBoolean("dataCOMBI", true);
                                selectedDataIndex = 0;
                            }
                            if (selection.contains("MSA15.7")) {
                                Ed.putBoolean("dataMSA", true);
                                selectedDataIndex = 1;
                            }
                            if (selection.contains("SRS Airbag")) {
                                Ed.putBoolean("dataSRS", true);
                                selectedDataIndex = 4;
                            }
                            // Every gearbox label maps to dataGEARBOX and code 5.
                            if (selection.contains("AW50\u201342") || selection.contains("TCM (6E)") || selection.contains("AW30\u201343/40")) {
                                Ed.putBoolean("dataGEARBOX", true);
                                selectedDataIndex = 5;
                            }

                            if (selection.equals("ABS (01)")) {
                                Ed.putBoolean("dataABS", true);
                                selectedDataIndex = 6;
                            }


                            if (selection.contains("OBDII standard")) {
                                Ed.putBoolean("dataOBDII", true);
                                selectedDataIndex = 7;
                            }

                            if (selection.contains("Motronic")) {
                                Ed.putBoolean("dataM4X", true);
                                selectedDataIndex = 8;
                            }
                            if (selection.contains("IMMO")) {
                                Ed.putBoolean("dataIMMO", true);
                                selectedDataIndex = 9;
                            }
                            if (selection.contains("VGLA")) {
                                Ed.putBoolean("dataVGLA", true);
                                selectedDataIndex = 10;
                            }
                            if (selection.contains("ECC")) {
                                Ed.putBoolean("dataECC", true);
                                selectedDataIndex = 11;
                            }

                            if (selection.contains("Power Seat Left")) {
                                Ed.putBoolean("dataPSL", true);
                                selectedDataIndex = 12;
                            }
                            if (selection.contains("Power Seat Right")) {
                                Ed.putBoolean("dataPSR", true);
                                selectedDataIndex = 13;
                            }
                            if (selection.contains("912-D")) {
                                Ed.putBoolean("dataHEATER", true);
                                selectedDataIndex = 14;
                            }
                            // Both heater labels map to code 14, but to different flags.
                            if (selection.contains("Add Heater (CPM)")) {
                                Ed.putBoolean("dataHEATER2", true);
                                selectedDataIndex = 14;
                            }
                            if (selection.contains("SRS 99+")) {
                                Ed.putBoolean("dataSRS99", true);
                                selectedDataIndex = 15;
                            }

                            if (selection.contains("ME7")) {
                                Ed.putBoolean("dataME7", true);
                                selectedDataIndex = 20;
                            }
                            if (selection.contains("ETM")) {
                                Ed.putBoolean("dataETM", true);
                                selectedDataIndex = 21;
                            }

                            if (selection.contains("TCM (CAN)")) {
                                Ed.putBoolean("dataTCM", true);
                                selectedDataIndex = 22;
                            }
                            if (selection.equals("ABS/BCM (CAN)")) {
                                Ed.putBoolean("dataABSCAN", true);
                                selectedDataIndex = 23;
                            }
                            // Both ABS/BCM labels map to code 23; only the CAN one needs an exact
                            // match.
                            if (selection.contains("ABS/BCM (P1)")) {
                                Ed.putBoolean("dataABSP1", true);
                                selectedDataIndex = 23;
                            }
                            if (selection.contains("MSA15.8")) {
                                Ed.putBoolean("dataMSA158", true);
                                selectedDataIndex = 24;
                            }


                        }
                    }

                    Ed.commit();

                }
                alertDialog.dismiss();

                // livekey is written before rebinding, and apply updates the in-memory value at
                // once, so the rebind reads the new code. In intentMode 2 the rebind runs the
                // close-on-pick logic, so a changed code can finish the screen.
                DROP.edit().putString("livekey", Integer.toString(selectedDataIndex)).apply();
                bindPreferenceFromTab(SettingsTab.this, findPreference("livekey"));
            }


        });
    }

    /**
     * Opens a save picker for a plain-text 850Log.txt, or a content picker below API 19. The
     * result, request 43, goes to writeLogToUri.
     */
    public void startLogExport() {

        int currentapiVersion = Build.VERSION.SDK_INT;

        Intent fileIntent = null;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        }
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("text/plain");
        fileIntent.putExtra(Intent.EXTRA_TITLE, "850Log.txt");
        startActivityForResult(fileIntent, 43);

    }

    /**
     * Same picker, answered as request 64 and written by writeExternalLogToUri from the external
     * files directory.
     */
    public void startOldLogExport() {

        int currentapiVersion = Build.VERSION.SDK_INT;

        Intent fileIntent = null;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        }
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("text/plain");
        fileIntent.putExtra(Intent.EXTRA_TITLE, "850Log.txt");
        startActivityForResult(fileIntent, 64);

    }

    /**
     * Save picker for 850live.txt. Its result, request 22, opens an open-document picker whose
     * result, request 23, receives the text.
     */
    public void startLiveTextExport() {

        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent fileIntent = null;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        }
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("text/plain");
        fileIntent.putExtra(Intent.EXTRA_TITLE, "850live.txt");
        startActivityForResult(fileIntent, 22);


    }

    public void startLiveExport() {

        // The conversion runs first, so 850live.xls exists when request 44 reads it.
        DataLogger.convertExcelToXls();

        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent fileIntent = null;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        }
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("application/vnd.ms-excel");
        fileIntent.putExtra(Intent.EXTRA_TITLE, "850live.xls");

        startActivityForResult(fileIntent, 44);


    }

    /**
     * Writes the summary, log and error files from storageDir, in that order, into the document at
     * uri. Missing files are skipped, and a failure in one file is logged before moving on to the
     * next. If none exist, the document is opened for writing and closed empty.
     */
    public void writeLogToUri(Uri uri) {

        try {
            ParcelFileDescriptor pfd = this.getContentResolver().
                    openFileDescriptor(uri, "w");

            BufferedWriter writer = null;

            writer = new BufferedWriter(new FileWriter(pfd.getFileDescriptor()));

            File logi = new File(storageDir, "850log.txt");
            File summaryFile = new File(storageDir, "850sum.txt");

            File errori = new File(storageDir, "850error.txt");

            //INPUT FROM SUM FILE
            if (summaryFile.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(summaryFile);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;// Read text from file
                    // Each line is written with a newline, and the writer is flushed every 32
                    // lines and again at the end of each file.
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }

            //FROM LOG FILE
            if (logi.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(logi);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;// Read text from file
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }
            //FROM ERROR FILE
            if (errori.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(errori);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;
                    // Read text from file
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }

            // Closing the writer and then the descriptor finishes the document. If opening the URI
            // fails, nothing after that point runs and the error is only printed.
            writer.close();
            pfd.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log();
            new StringBuilder().append(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log();
            new StringBuilder().append("Result was failure!?" + e.getMessage());
        }


    }

    /**
     * Same as writeLogToUri, but reads from getExternalFilesDir(null), where the Export Old log
     * button finds the files.
     */
    public void writeExternalLogToUri(Uri uri) {

        try {
            ParcelFileDescriptor pfd = this.getContentResolver().
                    openFileDescriptor(uri, "w");

            BufferedWriter writer = null;

            writer = new BufferedWriter(new FileWriter(pfd.getFileDescriptor()));
            File legacyLocation = mContext.getExternalFilesDir(null);
            File logi2 = new File(legacyLocation, "850log.txt");
            File summaryFile = new File(legacyLocation, "850sum.txt");

            File errori2 = new File(legacyLocation, "850error.txt");

            //INPUT FROM SUM FILE
            if (summaryFile.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(summaryFile);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;// Read text from file
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }

            //FROM LOG FILE
            if (logi2.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(logi2);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;// Read text from file
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }
            //FROM ERROR FILE
            if (errori2.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(errori2);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    int linesCount = 0;
                    // Read text from file
                    while ((line = reader.readLine()) != null) {

                        writer.write("" + line + "\n");
                        linesCount++;
                        if (linesCount == 32) {
                            writer.flush();
                            linesCount = 0;
                        }
                    }
                    writer.flush();
                    reader.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
                }
            }
            writer.close();
            pfd.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
            Logger.log();
            new StringBuilder().append(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log();
            new StringBuilder().append("Result was failure!?" + e.getMessage());
        }


    }

    /**
     * Returns the whole of 850live.txt with a newline after each line, or an empty string when the
     * file is missing or cannot be read.
     */
    public String readLiveLogText() {

        File logi2 = new File(storageDir, "850live.txt");

        String text = "";
        if (logi2.exists()) {
            try {
                FileInputStream fis = new FileInputStream(logi2);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

                String line = null;
                // Read text from file
                while ((line = reader.readLine()) != null) {
                    text += line + "\n";
                }

                reader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                DataLogger.writeLog("ERROR [ST 3]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
            }
        }
        Logger.log();
        new StringBuilder().append("Read:\n" + text);
        Logger.log();
        new StringBuilder().append("Read Path:" + logi2);

        return text;

    }

    /**
     * Reads 850live.xls fully into a byte array, four bytes per read. A missing file throws
     * FileNotFoundException to the caller, and the request 44 handler catches it.
     */
    public byte[] readLiveXlsBytes() throws IOException {
        File xlsFile = new File(storageDir, "850live.xls");

        BufferedInputStream input = new BufferedInputStream(new FileInputStream(xlsFile));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] chunk = new byte[4];

        try {
            while ((nRead = input.read(chunk, 0, 4)) != -1) {
                buffer.write(chunk, 0, nRead);

            }
        } finally {
            input.close();
        }
        buffer.flush();
        byte[] byteArray = buffer.toByteArray();


        Logger.log();
        new StringBuilder().append("Read Path:" + xlsFile);
        Logger.log();
        new StringBuilder().append("Read Check:" + byteArray.length);
        return byteArray;

    }

    /**
     * Routes picker results by request code, only for RESULT_OK. Codes 23 and 44 write the live
     * text or the spreadsheet straight to the chosen URI; 22 opens the second picker that leads to
     * 23. Codes 64 and 43 pass the URI to the old or current log writer. A cancelled picker is
     * only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {

            // The chosen document is opened for writing and receives the whole live text.
            if (requestCode == 23 && resultData != null) {
                try {

                    Uri currentUri = null;
                    currentUri = resultData.getData();
                    ParcelFileDescriptor pfd = this.getContentResolver().
                            openFileDescriptor(currentUri, "w");

                    FileOutputStream fileOutputStream =
                            new FileOutputStream(pfd.getFileDescriptor());

                    // getBytes uses the platform default charset, which on Android is UTF-8.
                    fileOutputStream.write(readLiveLogText().getBytes());
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //STATIC FILE EXPORT
            if (requestCode == 23 && resultData != null) {
                try {

                    Uri currentUri = null;
                    currentUri = resultData.getData();
                    ParcelFileDescriptor pfd = this.getContentResolver().
                            openFileDescriptor(currentUri, "w");

                    FileOutputStream fileOutputStream =
                            new FileOutputStream(pfd.getFileDescriptor());

                    fileOutputStream.write(readLiveLogText().getBytes());
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 44 && resultData != null) {
                try {

                    Uri currentUri = null;
                    currentUri = resultData.getData();
                    ParcelFileDescriptor pfd = this.getContentResolver().
                            openFileDescriptor(currentUri, "w");

                    FileOutputStream fileOutputStream =
                            new FileOutputStream(pfd.getFileDescriptor());

                    // readLiveXlsBytes throws an IOException when the file is missing; it is
                    // caught just below.
                    fileOutputStream.write(readLiveXlsBytes());
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            //LIVE FILE EXPORT
            if (requestCode == 22) {

                //Export Live Log .txt
                Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                // Step two of the live text export: an open-document picker whose result returns
                // as request 23.
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("text/plain");
                startActivityForResult(fileIntent, 23);

            }


            //LOG FILE EXPORT
            if (requestCode == 42) {

                Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("text/plain");

                try {
                    startActivityForResult(fileIntent, 43);

                } catch (Exception e) {

                    Logger.log();
                    new StringBuilder().append("Error starting activity for result: " + e.getMessage());
                }

            }


            if (requestCode == 52) {

                Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("application/vnd.ms-excel");
                startActivityForResult(fileIntent, 44);


            }

            // In this else-if chain, every code other than 64 and 43, including those handled
            // above, reaches the final branch and is logged.
            if (requestCode == 64) {
                Uri uri = null;
                if (resultData != null) {
                    try {
                        uri = resultData.getData();
                        writeExternalLogToUri(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            } else if (requestCode == 43) {
                Uri uri = null;
                if (resultData != null) {
                    Logger.log();
                    uri = resultData.getData();
                    writeLogToUri(uri);
                }

            } else {
                Logger.log();
            }
        } else {

            Logger.log();
        }
    }


    /**
     * Refreshes connectionMode each time the screen returns; a non-numeric stored value throws
     * here.
     */
    @Override
    public void onResume() {

        super.onResume();
        Logger.log();

        connectionMode = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("Connections_list_preference", "0"));

        new IntentFilter(BluetoothDevice.ACTION_FOUND);


    }

    /**
     * Adds the toolbar above the list, then builds the footer. The root is found three parents
     * above the list view and must be a LinearLayout. If the layout differs, the cast throws and
     * the catch skips setupFooterButtons as well.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {

            LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
            Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toolbar_settings, root, false);
            root.addView(bar, 0); // insert at top
            // The toolbar's navigation icon closes the screen.
            bar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsTab.this.finish();
                }
            });

            setupFooterButtons();

        } catch (Exception e) {
            Logger.log();
            new StringBuilder().append("ERROR:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage());
        }
    }

    /**
     * Cancels notifyToast, if set, when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.log();

        if (notifyToast != null) {
            notifyToast.cancel();
        }
    }

    /**
     * isPreferenceOnly always returns true, so no headers are loaded.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBuildHeaders(List<Header> target) {
        if (!isPreferenceOnly(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
    }

    /**
     * Always false, since isPreferenceOnly always returns true.
     */
    @Override
    public boolean onIsMultiPane() {
        return isLargeScreen(this) && !isPreferenceOnly(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Order matters: storageDir is set before the preferences load and before onPostCreate
        // builds the footer from files under it. intentMode is read here for setupFooterButtons to
        // use.
        Logger.log();
        super.onCreate(savedInstanceState);

        final int currentapiVersion = Build.VERSION.SDK_INT;

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Allow file:// URIs to be passed to other apps
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Storage location depends on the API level
        if (Build.VERSION.SDK_INT >= 29) {
            // Every log file path in this class resolves against this directory: internal files on
            // API 29 and up, the external storage root below that.
            storageDir = this.mContext.getFilesDir();
        } else {
            storageDir = Environment.getExternalStorageDirectory();
        }
        Logger.log();
        new StringBuilder().append("Check:\n" + storageDir);

        addPreferencesFromResource(R.xml.pref_general);

        // connectionMode is still 0 on a fresh instance, since onResume has not run yet; on a
        // later onCreate(null) it holds the last value read.
        if (connectionMode == 0) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        // Each later instance replaces this reference.
        activeTab = this;
        Intent intent = getIntent();
        // A missing extra gives 0, which opens no list and leaves the close-on-pick logic off.
        intentMode = intent.getIntExtra("key", 0);
        Logger.log();
        new StringBuilder().append("SettingsTab: " + "IntentValue: " + intentMode);


    }

    /**
     * Calls onCreate(null) again whenever a list preference changes. This re-reads storageDir and
     * intentMode and loads the preference layout again. Changes to other preference types are
     * ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        Preference pref = findPreference(key);

        if (pref instanceof ListPreference) {

            SettingsTab.this.onCreate(null);

        }


    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     *
     * @see #preferenceChangeListener
     */
    public final void bindPreferenceSummary(Preference preference) {

        // The listener is set before the immediate call, so it stays attached even if that call
        // throws. getString throws ClassCastException for a preference stored as a boolean, such
        // as DATALOG once saved. A null preference throws NullPointerException. Both are caught
        // and logged.
        try {

            // Set the listener to watch for value changes.
            preference.setOnPreferenceChangeListener(preferenceChangeListener);


            // Trigger the listener immediately with the preference's
            // current value.
            preferenceChangeListener.onPreferenceChange(preference,
                    PreferenceManager
                            .getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey().toString(), ""));


        } catch (Exception e) {
            Logger.log();
            new StringBuilder().append("bindPreferenceSummaryToValue() ERROR:" + e.getStackTrace()[0].getLineNumber() + "\n" + e.getMessage());
        }

    }

    @Override
    public synchronized void onPause() {
        super.onPause();
        Logger.log();
    }

    /**
     * Asks for read access on API 28 and up, and for write access on API 23 to 29, each only when
     * not yet granted; checkSelfPermission returns 0 when granted. The request codes are 2 and 1.
     */
    public void requestStoragePermissions() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > 27 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        }
        if (currentapiVersion > 22 && currentapiVersion < 30 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Builds an email with the start of the summary, log and error files in its body and the whole
     * files attached, then opens a chooser. The body takes at most 150 summary lines and 50 lines
     * each from the log and error files. It gains a request for a description when no service
     * section is found or when fewer than 11 lines were read.
     */
    public void sendLogEmail() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        int lines = 50;
        int maxLines = 150;
        Logger.log();
        new StringBuilder().append("StorageDir -path: " + storageDir);
        File Fpolku = new File(storageDir, "files");

        File logi2 = new File(storageDir, "850log.txt");
        File errori2 = new File(storageDir, "850error.txt");
        File summaryFile = new File(storageDir, "850sum.txt");


        Boolean hasService = false;
        Logger.log();
        new StringBuilder().append("files-path: " + Fpolku.toString());
        Logger.log();
        new StringBuilder().append("Logi-path: " + logi2.toString() + " : " + logi2.exists());

        String logContent = "", line2 = "";
        int count = 0;

        //INPUT FROM SUM FILE
        if (summaryFile.exists()) {
            Logger.log();
            try {
                FileInputStream fis = new FileInputStream(summaryFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                int linesCount = 0;// Read text from file
                // readLine runs before the limit test, so once the limit is reached one more line
                // is read and dropped.
                while (((line2 = reader.readLine()) != null) && linesCount < maxLines) {

                    logContent += line2 + "\n";
                    linesCount++;
                    count++;
                    Logger.log();
                }

                reader.close();


            } catch (Exception ex) {
                ex.printStackTrace();
                DataLogger.writeLog("ERROR [ST 0]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");

            }
        }


        if (logi2.exists()) {
            Logger.log();

            try {
                FileInputStream fis = new FileInputStream(logi2);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                int linesCount = 0;

                // Finding this marker in the part of the log that is read sets hasService; only
                // the first 50 lines are searched.
                String notice = "VOLVO 850 OBD-II LOG - SERVICE";
                // When the log has more than 50 lines, line2 is left holding the 51st log line,
                // which the error-section header below appends. For a shorter log, line2 is null
                // and an empty string is used.
                while (((line2 = reader.readLine()) != null) && linesCount < lines) {
                    // Log contains a service scan section
                    if (line2.contains(notice)) {
                        hasService = true;

                    }
                    logContent = logContent + line2 + "\n";

                    linesCount++;
                    count++;
                }

                reader.close();

            } catch (Exception ex) {
                ex.printStackTrace();
                DataLogger.writeLog("ERROR [ST 0]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");

            }
        }

        //get errors and put to string
        if (errori2.exists()) {


            // The header separating the error section is added only when a log file exists.
            if (logi2.exists()) {
                logContent = logContent + (line2 != null ? line2 : "") + "\n\n\n#VOLVO 850 OBD-II ERROR SECTION#\n\n";
            }
            try {
                FileInputStream fis = new FileInputStream(errori2);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                // Read text from file
                int linesCount = 0;
                while (((line2 = reader.readLine()) != null) && linesCount < lines) {

                    logContent = logContent + line2 + "\n";
                    linesCount++;
                    count++;
                }

                reader.close();

            } catch (Exception ex) {
                ex.printStackTrace();
                DataLogger.writeLog("ERROR [ST 1]:" + ex.getStackTrace()[0].getLineNumber() + "\n" + ex.getMessage(), 8, "");
            }
        }

        String addBodyText = logContent;
        Logger.log();
        new StringBuilder().append("Read:\n" +
                addBodyText);

        Logger.log();
        new StringBuilder().append("Read Path:" +
                logi2);

        // The type set here is replaced before the chooser is built; the last setType wins.
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"obdii@vendor.example"});

        // Both prompts can apply. Example: 4 summary lines and 5 log lines with no marker give
        // count 9. The body then starts with the empty-log prompt, followed by the no-service
        // prompt.
        if (!hasService) {
            addBodyText = "Hmm.. Looks like here is no any Service Log like from Scan of the car modules. So ELM adapter has not been tested yet most likely so please describe message of any problems (in english):\n\n\n\n" + addBodyText;
        }
        if (count > 10) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) addBodyText);
        } else {
            emailIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("Hmm.. Looks empty so please describe message of any problems (in english):\n\n\n\n" + addBodyText));
        }

        ArrayList<Uri> uris = new ArrayList<Uri>();

        //FROM SUM FILE
        if (summaryFile.exists()) {
            Logger.log();
            new StringBuilder().append("Path:" + summaryFile);
            Logger.log();
            new StringBuilder().append("Provider: " + mContext.getPackageName() + ".provider");

            summaryFile.setReadable(true, false);
            Uri u = Uri.fromFile(summaryFile);
            // From API 29, attachments go out as FileProvider content URIs under the package name
            // plus .provider; below that, as file URIs.
            if (currentapiVersion >= 29) {
                uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", summaryFile));
            } else {
                uris.add(u);
            }

        }

        //FROM LOG FILE
        if (logi2.exists()) {
            logi2.setReadable(true, false);
            Uri u = Uri.fromFile(logi2);
            if (currentapiVersion >= 29) {
                uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", logi2));
            } else {
                uris.add(u);
            }

        }

        //FROM ERROR FILE
        if (errori2.exists()) {
            errori2.setReadable(true, false);
            Uri u = Uri.fromFile(errori2);
            if (currentapiVersion >= 29) {
                uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", errori2));
            } else {
                uris.add(u);
            }

        }
        // Read and write grant flags are set on the intent only on API 29 and up.
        if (currentapiVersion >= 29) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, uris);
            emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {

            emailIntent.putExtra(Intent.EXTRA_STREAM, uris);
        }

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "#850 OBDII Log");
        emailIntent.setType("vnd.android.cursor.dir/email");
        Intent mailer = Intent.createChooser(emailIntent, "Send email...");
        // Each package that resolves the chooser intent is granted read and write access to every
        // attachment URI before the chooser starts.
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(mailer, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            String pkg = info.activityInfo.packageName;
            for (Uri u : uris)
                grantUriPermission(pkg, u, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(mailer);

    }

    // UI thread
    public void showUpToDateToast() {

        // checkForUpdate calls this from its worker thread, so the toast is posted to the UI
        // thread; toastMessage must already be set.
        runOnUiThread(() -> showToastMessage());
    }

}
