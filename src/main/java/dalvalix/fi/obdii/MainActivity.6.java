package dalvalix.fi.obdii;
import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import unnamed.Logger;
import unnamed.Flags;
import unnamed.ToastHelper;
import dalvalix.fi.obdii.rus.R;

public class MainActivity extends AppCompatActivity {

    public String appVersion = "Ver173";

    public static Context appContext;
    public static String placeholder = "PlaceHolder";

    // ===== UI state =====
    public int connectionType = 0;

    // ===== Data state =====
    public ListView dataList; // list view for data display
    public ArrayAdapter dtcAdapter; // adapter for list view
    public boolean instantDataEnabled;
    public boolean refreshPending;
    public BufferedWriter logWriter = null;
    public int retryCount = 0;

    // Runtime/status notifications
    private static final String RUNTIME_CHANNEL_ID = "850OBDII"; // Notification channel ID for Oreo+

    // =====================================================================
    // Runtime notifications
    // =====================================================================
    public final void createRuntimeChannel() { // Create (or update) a NotificationChannel for Android Oreo+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel ch = new NotificationChannel(
                    RUNTIME_CHANNEL_ID,
                    "Runtime updates",
                    NotificationManager.IMPORTANCE_LOW);
            ch.setDescription("channel");
            ch.setSound(null, null);
            NotificationManager nm = getSystemService(NotificationManager.class);
            nm.createNotificationChannel(ch);
        }
    }

    // =====================================================================
    // Install source
    // =====================================================================
    public String getInstallerPackage() {
        String installer = "";
        try {
            PackageManager m = getPackageManager();
            String packageName = getPackageName();
            installer = m.getInstallerPackageName(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installer == null ? "none" : installer;
    }

    // =====================================================================
    // Fetch remote text and show it with the Read Me
    // =====================================================================
    public void fetchText(String u) {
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
                        output1 = output1 + line;
                    }
                    reader1.close();
                } catch (Exception e) {
                }

                String runtimeText = output1;
                runtimeText = runtimeText.replace("<a class=\"close\" style=\"margin-right: 50%;\" href=\"#\">>>Close<<</a>", "");
                final String finalOutput1 = runtimeText;

                runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.setRemoteText(MainActivity.this, finalOutput1);
                        showDialog(getString(R.string.Readme) + "\n\nPlease read Privacy Policy here:\n https://vendor.example/?a=10#privacy", MainActivity.getRemoteText(MainActivity.this), 0);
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
        String logpath = "850log.txt";
        File logFullPath = new File(path, logpath);

        int filesize = 0;
        if (logFullPath.exists()) {
            filesize = Integer.parseInt(String.valueOf(logFullPath.length() / 1024));
        }
        Logger.init();
        new StringBuilder().append("DATALOG: ").append(filesize);
        return filesize <= 1800;
    }

    // =====================================================================
    // Data list
    // =====================================================================
    public void setupListView() {
        dtcAdapter = new ArrayAdapter(this, R.layout.cmd);
        dataList = (ListView) findViewById(R.id.data);
        dataList.setAdapter(dtcAdapter);
        setupBottomNav();
    }

    public void showDialog(String text, String url, int mode) {
        final int type = mode;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);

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
        final SpannableString s = new SpannableString(text);
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(s, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        textView1.setText(s);

        TextView textView = new TextView(MainActivity.this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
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

        layout1.addView(textView1); // Normal Text

        if (type < 1 && type != 4) {
            layout1.addView(space);
            layout1.addView(textView); // HTML Link
        }

        if (type != 1) {
            Space space2 = new Space(MainActivity.this);
            space2.setPadding(50, 0, 50, 0);
            button1.setLayoutParams(params);
            button2.setLayoutParams(params);

            linearLayout.addView(button2);
            linearLayout.addView(space2);
            linearLayout.addView(button1);

            if (type == 4) { // Update News
                linearLayout.removeView(button2);
            }
        }

        layout1.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        layout1.setPadding(20, 50, 20, 20);
        layout1.addView(linearLayout);
        scrollView.addView(layout1);

        builder.setView(scrollView);

        if (type == 1) {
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

        if (type != 1) {
            dialog.setCanceledOnTouchOutside(false);
        }

        if (type != 1) {
            dialog.setCancelable(false);
        }

        dialog.show();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) { // Read Me | Ok, Continue.
                    ToastHelper.show(appContext, "Thank You", Toast.LENGTH_LONG);
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                    checkStartup();
                }

                if (type == 3) { // Prominent Disclosure
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isTermsDone", true).apply();
                    showWritePermissionPrompt();
                }

                if (type == 2) { // Permission Request | Accept
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isWritePermAsked", true).apply();
                    requestWriteStoragePermission();
                }

                if (type == 4) { // Update News
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean(appVersion, true).apply();
                }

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
                            requestBluetoothPermission();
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

                if (type == 6) { // Update download.
                    downloadAndInstall(getUpdateUrl(MainActivity.this));
                    return;
                }
               dialog.dismiss();
            }
        });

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
                if (type == 3 || type == 0) {
                    finish(); // Close app.
                }
            }
        });
    }

    public void checkStartup() {
        boolean isTermsDone;

        isTermsDone = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isTermsDone", false);

        // ---- Step 1: Terms not done yet ----
        if (!isTermsDone) {
            showDialog(getString(R.string.PopProminentDisclosure), "", 3);
        }

        // ---- Step 2: Terms done, choose the next permission step by fine location state ----
        if (isTermsDone && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
        Window w = this.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    public class UpdateTask extends AsyncTask {
    }
}
