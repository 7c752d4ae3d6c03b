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

public class MainActivity extends AppCompatActivity {
    public static String connectedDeviceName = null;
    public static Context appContext;
    public static String placeholder = "PlaceHolder";
    public static Boolean defaultFlag = false;

    public BottomNavigationView bottomNavigationView;
    public MenuItem playMenuItem;
    public MenuItem connectMenuItem;
    public MenuItem infoMenuItem;
    public LinearLayout containerLayout;
    public ImageView deviceIcon;
    public TextView deviceLabel;
    public ListView dataList;


    public boolean pendingFlag;

    public int metricPref = 0;
    public int activeRequest = 0;
    public boolean dataLogEnabled;
    public String appVersion = "Ver173";
    public String updateUrl = "";
    public Boolean updateAvailable = false;
    public int permissionAttempts = 0;
    public ArrayAdapter dtcAdapter;

    public ApplicationCOM app = null;

    public IntentFilter intentFilter = new IntentFilter("CH1");

    public Activity hostActivity = this;

    public int connectionType = 0; // 0-Bluetooth, 1-USB, 2-WIFI
    public int connectionState = 0; // State: 0-not connected, 1-connected, 2-connecting

    public int connectedNotified = 0;

    public int retryCount = 0;

    public String lastMessage = "";

    public BufferedWriter logWriter = null;
    public File logFile = null;




    public String apkName = "";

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

    public static String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER,
                model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public void setupBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_menu_id);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem item)
            {
                switch (item.getItemId()) {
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

                        Intent intent2 = new Intent(MainActivity.this, Service.class);
                        startActivity(intent2);
                        Logger.log();

                        return true;
                    }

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


    public void checkForUpdate(String url, String curver) {
        String currentVersion = curver;
        new Thread(new Runnable() {
            public void run() {
                ArrayList<String> eol = new ArrayList<>();
                String dv = "", newVersion = "", tempVersion = "";

                try {
                    HttpURLConnection conne = (HttpURLConnection) new URL(url).openConnection();
                    conne.setConnectTimeout(30000);
                    Logger.log();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(conne.getInputStream()));
                    String str;

                    while ((str = reader.readLine()) != null) {

                        eol.add(str);
                        Logger.log();
                        if (str.contains(".apk")) {
                            dv = str.substring(str.indexOf("850"), str.indexOf(".apk") + 4);
                        }
                        if (str.contains("eol.txt")) {
                            getSharedPreferences("JUST_PREFS", Context.MODE_PRIVATE).edit().putBoolean("niceday", true).apply();
                            finish();
                        }
                    }

                    reader.close();
                } catch (Exception e) {
                    Logger.log();

                }
                updateUrl = url + dv;
                // Numeric version taken from the apk file name
                newVersion = dv.replaceAll("\\.", "");
                newVersion = newVersion.replaceAll("850OBDIIV", "").replaceAll("apk", "").replaceAll("850obdiiv", "");
                tempVersion = dv.replaceAll("850OBDII", "").replaceAll(".apk", "");


                String finalNewVersion = newVersion;
                String finalTempVersion = tempVersion;
                String finalDv = dv;
                runOnUiThread(new Runnable() {
                    public void run() {
                        apkName = finalDv;

                        if (!currentVersion.equals("") && !finalNewVersion.equals("")) {
                            if (Integer.valueOf(currentVersion) < Integer.valueOf(finalNewVersion)) {
                                showDialog("Please update, new version: " + finalTempVersion + "\n\n\n*This update process tested on Android 4.4.x and 12 versions. Let me know if doesnt work on Android version XYZ", apkName, 6);
                                updateAvailable = true;
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void downloadAndInstall(String dURL) {
        new Thread(new Runnable() {
            public void run() {
                Logger.log();
                try {
                    URLConnection connection = (HttpURLConnection) new URL(dURL).openConnection();
                    connection.setConnectTimeout(30000);
                    Logger.log();
                    File appDir = appContext.getExternalFilesDir(null);
                    File outputFile = new File(appDir, "update.apk");
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(outputFile);
                    InputStream is = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    outputFile.setReadable(true, false);
                    try {
                        Logger.log();
                        Intent inst = new Intent(Intent.ACTION_VIEW);
                        inst.setData(FileProvider.getUriForFile(appContext, "dalvalix.fi.obdii.rus.provider", outputFile));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (!getPackageManager().canRequestPackageInstalls()) {

                                Logger.log();
                            }
                        }

                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

                            inst.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                        }

                        inst.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                        inst.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        inst.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        inst.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, getApplicationInfo().packageName);

                        appContext.startActivity(inst);
                    } catch (Exception e4) {
                        Logger.log();
                    }

                } catch (final Exception e) {
                }
            }
        }).start();
    }

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log();
            String receivedState = "";

            Logger.log();
            intent.getStringExtra("POP");

            if (intent.hasExtra("STATE")) {
                receivedState = intent.getStringExtra("STATE");
                if (receivedState.equals("Not Connected")) {
                    if (connectMenuItem != null) {
                        if (connectionType == 0) {
                            deviceIcon.setImageResource(R.drawable.ic_bt_off);
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) deviceLabel.getLayoutParams();
                            deviceLabel.setText("Select\nDevice");
                            deviceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5);
                            mlp.setMargins(0, -4, 0, 0);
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

                        if (playMenuItem != null) {
                            playMenuItem.setIcon(R.drawable.ic_play);
                        }
                    }

                    connectionState = 0;

                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(true);
                        }
                    }

                }
                if (receivedState.equals("Connecting...")) {
                    if (playMenuItem != null) {
                        playMenuItem.setIcon(R.drawable.ic_stop_gr);
                    }
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(false);
                        }
                    }
                    connectionState = 2;
                }


                if (receivedState.equals("CONNECTED") || receivedState.equals("RECONNECTED")) {
                    connectionState = 1;
                    if (connectedDeviceName == null) {
                        connectedDeviceName = MainActivity.this.getSharedPreferences("DEVICE", MODE_PRIVATE).getString("DEVICE", "Unknown");
                    }
                    if (connectionType == 0) {
                        if (playMenuItem != null) {
                            playMenuItem.setEnabled(true);
                        }
                    }
                    if (connectionState == 1) {

                        if (playMenuItem != null) {
                            playMenuItem.setIcon(R.drawable.ic_stop_g);
                        }
                        if (connectedNotified != 1) {
                            ToastHelper.show(appContext, connectedDeviceName + " Connected!", 1);
                            connectedNotified = 1;
                            // First connect notice ends handling of this broadcast
                            return;
                        }
                    }
                    if (playMenuItem != null) {
                        playMenuItem.setIcon(R.drawable.ic_stop_g);
                    }

                }
            }
            if (intent.hasExtra("MSG")) {
                intent.getStringExtra("MSG");
            }


            if (intent.hasExtra("DEVICE")) {
                connectedDeviceName = intent.getStringExtra("DEVICE");
                if (connectionType == 0) {

                    SharedPreferences devicePref = MainActivity.this.getSharedPreferences("DEVICE", MODE_PRIVATE);
                    String pref = devicePref.getString("BTDEVICE", "Not Found");
                    if (pref.equals("Not Found") && !connectedDeviceName.equals("Not Found")) {
                        devicePref.edit().putString("BTDEVICE", connectedDeviceName).apply();
                    }
                }

                if (connectionType == 2) {

                    if (deviceLabel != null) {
                        deviceLabel.setText(connectedDeviceName);

                    }
                    if (connectMenuItem != null) {
                        connectMenuItem.setTitle(connectedDeviceName);
                    }

                }
            }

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

                if (!msg2.contains("#f")) {
                    ToastHelper.show(appContext, msg2, 10);
                }
            }

            if (intent.hasExtra("DIAG")) {
                Logger.log();
                String msg3 = intent.getStringExtra("DIAG");
                Logger.log();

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

}
