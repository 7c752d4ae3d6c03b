package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.GraphView;
import unnamed.Logger;
import unnamed.NotificationHelper;
import unnamed.ToastHelper;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

public class LiveData extends Activity {
    public static boolean paused;
    public static boolean forwardEnabled;
    /**
     * This mode is static, so every LiveData instance shares it; it starts at 3.
     */
    public static int dataMode = 3;
    public static boolean adapterReady;
    public int pollIndex;
    public int protocolId;
    public boolean flagB0;
    public int displayMode;
    public boolean dataLogLive;
    public int retryCounter;
    public boolean autoConnect;
    public String statusText;
    public StringBuffer dataBuffer;
    public long lastUpdate;
    public LinearLayout chartContainer1;
    public HorizontalScrollView chartScroll1;
    public ScrollView dataScroll;
    public LinearLayout dataLayout;
    public HorizontalScrollView scrollView;
    public ScrollView footerBodyScroll;
    public boolean autoScroll;
    public boolean doorStatusEnabled;
    public boolean acPresEnabled;
    public boolean airbagEnabled;
    public MenuItem connectItem;
    public MenuItem refreshItem;
    public MenuItem connectItem2;
    public MenuItem menuStop;
    public String[] commands;
    public boolean cruiseOnOffEnabled;
    public boolean acCompressorEnabled;
    public boolean acRelayEnabled;
    public boolean flagU2;
    public Runnable pollRunnable;
    public boolean fuseBoxConnected;
    public boolean ecuEnabled;
    public boolean immobEnabled;
    public ApplicationCOM appCom = null;
    public IntentFilter dataFilter = new IntentFilter("CH1");
    public int connectCounter = 0;
    public int connectionState = 0;
    public Boolean enabledFlag;
    public Boolean graphMode;
    public Context context;
    public boolean active;
    public File logFile;
    public Handler handler;
    public String macTmp;
    public int dataLength;
    public int errorCounter;
    public boolean dataPending;
    public List valueList;
    public int valueIndex;
    public ArrayList frameBuffer;
    public ArrayList pidTable;
    public ArrayList pidIndexes;
    public Boolean fastRefresh;

    public final void scheduleNext() {
        Logger.log();
        scheduleWatchdog(0);
        // fastRefresh must be set before this runs, since unboxing a null Boolean throws. The
        // delay is 20 ms when it is true and 250 ms otherwise.
        int delay = Boolean.valueOf(fastRefresh).booleanValue() ? 20 : 250;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                LiveData.adapterReady = false;
                // A negative counter or a pause ends the chain here, because nothing else
                // reschedules it.
                if (LiveData.getErrorCode() >= 0 && !LiveData.paused) {
                    // The counter stops growing once it reaches commands.length; with 5 commands
                    // it climbs to 5 and then stays at 5.
                    if (LiveData.getErrorCode() <= commands.length - 1) {
                        setErrorCode(LiveData.getErrorCode() + 1);
                    }
                    sendNextCommand();
                }
            }
        }, (long) delay);
    }

    public final void showNotification(String s1, String s2, String s3) {

        // Create an Intent to launch an Activity

        Intent intent = new Intent(this, LiveData.class);
        // 0x24000000 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP, so tapping the
        // notification returns to the existing LiveData instead of stacking a new copy.
        intent.setFlags(0x24000000);
        // Android 12 and later reject a PendingIntent that does not state its mutability
        // explicitly.
        PendingIntent localPendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_MUTABLE);


        // Set the info for the views that show in the notification panel.

        String DefaultStr = "";

        // An empty third text falls back to "Info"; a null one throws.
        if (s3.equals(DefaultStr)) s3 = "Info";

        NotificationHelper.Builder mBuilder = new NotificationHelper.Builder(this.context, "850OBDII")

                .setAutoCancel(false)

                .setWhen(System.currentTimeMillis())

                .setSound(null, 0)

                .setSmallIcon(R.mipmap.icon)
                .setTicker(s1)
                .setContentTitle(s1) // the status text
                .setContentText(s2) // the context text

                .setLights(Color.RED, 200, 200)
                .setContentIntent(localPendingIntent)
                .setContentInfo(s3);


        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each call replace the previous notification rather than add
        // another.
        notificationManager.notify(1, mBuilder.build());


    }

    /**
     * graphint 1 or 2 selects both the pidIndexes slot and the drawing area. Any other value
     * updates neither.
     */
    public final void showGraphItemDialog(final int graphint) {

        AlertDialog.Builder dialogb = new AlertDialog.Builder(this);
        dialogb.setIcon(R.mipmap.icon);

        final View dialogView1 = this.getLayoutInflater().inflate(R.layout.dialog_graphitems, null);

        TextView TextView1 = dialogView1.findViewById(R.id.title_textView);

        if (graphint == 1) {
            TextView1.setText("Item list for Graph 1");
        }
        if (graphint == 2) {
            TextView1.setText("Item list for Graph 2");
        }

        Button onButtonStartStop = dialogView1.findViewById(R.id.startstop_button);

        LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

        try {
            // Load failures are only printed, and the dialog is then built from whatever
            // frameBuffer and pidTable already hold.
            loadPrefItems();
        } catch (XmlPullParserException |
                 IOException e) {
            e.printStackTrace();
        }

        String[] pidFrame2 = (String[]) this.frameBuffer.toArray(new String[0]);
        Logger.log();

        // This requires pidTable to have at least one row.
        Object h = ((ArrayList) pidTable.get(0)).get(0);
        String s = String.valueOf(h);

        final RadioGroup boxes = new RadioGroup(this.context);

        for (int i = 0; i < pidFrame2.length; i++) {
            RadioButton RadioButton1 = new RadioButton(this.context);
            RadioButton1.setText(pidFrame2[i]);
            // Each radio id is its row index, so checkedId is used directly as a pidTable index.
            // frameBuffer and pidTable must list the same items in the same order.
            RadioButton1.setId(i);
            boxes.addView(RadioButton1);
        }

        Box1.addView(boxes);

        dialogb.setView(dialogView1);
        final AlertDialog dialog = dialogb.create();
        dialog.show();

// Value changed listener for radio buttons
        boxes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                Logger.log();
                // In each pidTable row, column 1 is the preference key and column 0 is the value
                // passed to drawGraph.
                String CheckedID = String.valueOf(checkedId) + " " + String.valueOf((((ArrayList) pidTable.get(checkedId)).get(1)));
                // pidIndexes holds row indexes as strings: slot 0 for graph 1 and slot 1 for graph
                // 2.
                if (graphint == 1) pidIndexes.set(0, String.valueOf(checkedId));
                if (graphint == 2) pidIndexes.set(1, String.valueOf(checkedId));

// Turn Off Graph
                String[] pidFrame2 = (String[]) frameBuffer.toArray(new String[0]);
                // Every item's key is cleared first and then only the two graphed items are set.
                // Afterwards exactly the graphed items are enabled, or one if both graphs use the
                // same row.
                for (int i = 0; i < pidFrame2.length; i++) {
                    String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, false).apply();
                }
// Set Selected Graph ON
                String k = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(0)))).get(1);

                String l = (String) ((ArrayList) pidTable.get(Integer.valueOf((String) pidIndexes.get(1)))).get(1);

                // apply() updates the in-memory preferences at once, so the reload below already
                // sees these values even though the disk write is still pending.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(k, true).apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(l, true).apply();

//Reload Preferrence
                loadPreferences();

//build the command list
                buildCommandList();

                Logger.log();
                String m = "Graph1: " + (String) pidIndexes.get(0) + " # Graph2: " + (String) pidIndexes.get(1);
                Logger.log();
                m = "Graph Boolean: " + isConnectionAlive();

                drawGraph(String.valueOf((((ArrayList) pidTable.get(checkedId)).get(0))), graphint);

                dialog.dismiss();

            }

        });


        onButtonStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public final void showItemListDialog() {

        AlertDialog.Builder dialogb = new AlertDialog.Builder(this);
        dialogb.setIcon(R.mipmap.icon);
        final View dialogView1 = this.getLayoutInflater().inflate(R.layout.dialog_graphitems, null);

        TextView TextView1 = dialogView1.findViewById(R.id.title_textView);
        TextView InfoTextView1 = dialogView1.findViewById(R.id.info_textView);

        TextView1.setText("Item list");
        InfoTextView1.setText("Select item(s)");

        Button onButtonStartStop = dialogView1.findViewById(R.id.startstop_button);


        //Add Done button
        Button onButton = new Button(this.context);
        onButton.setText("Done");
        onButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        onButton.setId(1010);
        //Add CheckBox here Toggle All Buttons
        CheckBox toggleButton1 = new CheckBox(this.context);
        toggleButton1.setText("Toggle all");
        toggleButton1.setPadding(0, 0, 100, 0);
        toggleButton1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        toggleButton1.setId(1011);
        LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);
        LinearLayout BorRow = dialogView1.findViewById(R.id.buttonrow);

        try {
            loadPrefItems();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] pidFrame2 = (String[]) this.frameBuffer.toArray(new String[0]);

        Logger.log();

        Object h = ((ArrayList) pidTable.get(0)).get(2);
        String s = String.valueOf(h);

        for (int i = 0; i < pidFrame2.length; i++) {
            CheckBox Cb = new CheckBox(this.context);
            Cb.setText(pidFrame2[i]);
            Cb.setId(i);
            Box1.addView(Cb);

            // Items with no saved preference default to true, so they show as checked.
            boolean getPref = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(((String) ((ArrayList) pidTable.get(i)).get(1)), true);
            if (getPref == true) {

                Cb.setChecked(true);

            }

        }
// Add Buttons
        BorRow.addView(onButton, 2);
        BorRow.addView(toggleButton1, 1);
// Set View


        dialogb.setView(dialogView1);
        final AlertDialog dialog = dialogb.create();
        dialog.show();


// Toggle all buttons
        toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

                // Toggling changes only the boxes in the dialog; nothing is saved until Done is
                // pressed.
                if (isChecked) {
                    int count = Box1.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = Box1.getChildAt(i);
                        if (child instanceof CheckBox) {
                            ((CheckBox) child).setChecked(true);

                        }
                    }
                }
                if (isChecked == false) {
                    int count = Box1.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = Box1.getChildAt(i);
                        if (child instanceof CheckBox) {
                            ((CheckBox) child).setChecked(false);
                        }
                    }
                }
            }
        });


        onButtonStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        onButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LinearLayout Box1 = dialogView1.findViewById(R.id.checkBox);

                // store the checked state of every item
                int count = Box1.getChildCount();
                // Child position i is used as the pidTable row. This holds only while Box1
                // contains nothing but the item checkboxes, in the order they were added.
                for (int i = 0; i < count; i++) {
                    View CB = Box1.getChildAt(i);
                    if (CB instanceof CheckBox) {
                        final CheckBox Cb = (CheckBox) CB;
                        if (Cb.isChecked()) {
                            String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, true).apply();
                            Logger.log();
                            String m = "ON: " + ((ArrayList) pidTable.get(i)).get(1);
                        }

                        if (Cb.isChecked() == false) {
                            String d = (String) ((ArrayList) pidTable.get(i)).get(1);
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(d, false).apply();
                            Logger.log();
                            String m = "OFF: " + ((ArrayList) pidTable.get(i)).get(1);

                        }


                    }
                }


                // While the init step is 6, the view is refreshed and the step is set back to 6
                // after the command list is rebuilt. The menu state is not touched in this case.
                if (getInitStep() == 6) {
                    resetSensorValues();
                    loadPreferences();
                    updateLabels();
                    refreshDisplay();
                    buildCommandList();

                    setInitStep(6);

                    dialog.dismiss();
                    return;
                }


                resetSensorValues();
                loadPreferences();
                updateLabels();
                refreshDisplay();
                buildCommandList();
                updateMenuState();

                dialog.dismiss();
            }
        });

    }


    public void drawGraph(final String int1, final int graphint1) {
        if (graphint1 == 1) {

            // GET DRAWING AREAS
            chartScroll1 = findViewById(R.id.scrollerh);
            dataScroll = findViewById(R.id.scrollerv);

            chartContainer1 = findViewById(R.id.areafordrawring);
            // The work is posted so the container's size is read after layout; before that, height
            // and width report 0.
            chartContainer1.post(new Runnable() {
                @Override
                public void run() {
                    Logger.log();
                    String testH = "ll Height:" + chartContainer1.getMeasuredHeight() + "\nll Width" + chartContainer1.getMeasuredWidth();
                    float[] ORatios = new float[]{1, 1, 1, 1, 1, 1};
                    String[] TAxis = new String[]{"A", "B", "C"};
                    String[] LAxis = new String[]{"1", "2", "3", "4", "5", "6"};
                    // Init GraphView;

                    GraphView DrawClass1 = new GraphView(context, chartContainer1.getHeight() - 100, chartContainer1.getWidth(), ORatios, int1, LAxis, TAxis, GraphView.defaultMode);
                    int getReadySize = chartContainer1.getWidth();

                    // Old graph views are removed so that a redraw replaces the graph instead of
                    // stacking another.
                    chartContainer1.removeAllViews();
                    chartContainer1.addView(DrawClass1);

                    try {
                        // The width is pinned to the value measured before the graph was added.
                        // Failures are only logged.
                        chartContainer1.getLayoutParams().width = getReadySize;
                        chartContainer1.requestLayout();
                    } catch (Exception e) {
                        Logger.log();
                        String X = "draw class ERROR :" + e;
                    }

                }
            });
        }


        if (graphint1 == 2) {

            // GET DRAWING AREAS
            scrollView = findViewById(R.id.scrollerh2);
            footerBodyScroll = findViewById(R.id.scrollerv2);
            dataLayout = findViewById(R.id.areafordrawring2);
            dataLayout.post(new Runnable() {
                @Override
                public void run() {

                    Logger.log();
                    String testH = "ll2 Height:" + dataLayout.getMeasuredHeight() + "\nll Width" + dataLayout.getMeasuredWidth();

                    float[] ORatios = new float[]{1, 1, 1, 1, 1, 1};
                    String[] TAxis = new String[]{"A", "B", "C"};
                    String[] LAxis = new String[]{"1", "2", "3", "4", "5", "6"};
                    // Init GraphView;

                    GraphView DrawClass1 = new GraphView(context, dataLayout.getHeight() - 100, dataLayout.getWidth(), ORatios, int1, LAxis, TAxis, GraphView.defaultMode);

                    int getReadySize = dataLayout.getWidth();
                    dataLayout.removeAllViews();
                    dataLayout.addView(DrawClass1);

                    try {
                        dataLayout.getLayoutParams().width = getReadySize;
                        dataLayout.requestLayout();
                    } catch (Exception e) {
                        Logger.log();
                        String X = "draw class ERROR :" + e;
                    }

                }
            });

        }


    }

    public final void resetConnection() {
        Logger.log();
        adapterReady = false;
        this.dataBuffer = new StringBuffer("");
        getSharedPreferences("DEVICE", 0).getString("MAC", "Not Found");
        // A reconnect happens only in mode 6 with autoConnect set. Connection state 0 connects;
        // any other state resets the live session.
        if (dataMode == 6 && this.autoConnect) {
            if (this.connectionState == 0) {
                try {
                    this.appCom.connect();
                } catch (Exception e) {
                    Logger.log();

                    StringBuilder sb = new StringBuilder();
                    sb.append("ERROR:\n");
                    sb.append(e);
                    sb.append("\n");
                    sb.append(e.getStackTrace()[0]);
                }
            } else {
                resetLive();
            }
        }
    }

    public void updateMenuState() {
        // For protocol ids 3–5, 8–15 and 21 upward, Stop is disabled. Ids 0 and 7 enable it as
        // "Timer" depending on their flag, and 1 disables it. Ids 2, 6 and 16–20 leave it
        // unchanged.
        if (!(this.protocolId == 3 || this.protocolId == 4 || this.protocolId == 5 || this.protocolId == 8 || this.protocolId == 9 || this.protocolId == 10 || this.protocolId == 11 || this.protocolId == 12 || this.protocolId == 13 || this.protocolId == 14 || this.protocolId == 15 || this.protocolId >= 21)) {
            if (this.protocolId == 0 && !this.flagU2) {
                this.menuStop.setEnabled(false);
                this.menuStop.setTitle("");
            }
            if (this.protocolId == 0 && this.flagU2) {
                this.menuStop.setEnabled(true);
                this.menuStop.setTitle("Timer");
            }
            if (this.protocolId == 1) {
                this.menuStop.setTitle("");
                this.menuStop.setEnabled(false);
            }
            if (this.protocolId == 7 && !this.flagB0) {
                this.menuStop.setEnabled(false);
                this.menuStop.setTitle("");
            }
            if (this.protocolId == 7 && this.flagB0) {
                this.menuStop.setEnabled(true);
                this.menuStop.setTitle("Timer");
            }
        } else {
            this.menuStop.setEnabled(false);
            this.menuStop.setTitle("");
        }
        // This check runs last, so it overrides every choice above.
        if (forwardEnabled) {
            this.connectItem2.setTitle("Item1");
            this.connectItem2.setEnabled(true);
            this.menuStop.setTitle("Item2");
            this.menuStop.setEnabled(true);
        }
    }


    public void onStartButtonClick() {
        Logger.log();
        StringBuilder sb = new StringBuilder();
        sb.append("StartBtn:\nstatus: ");
        sb.append(Integer.toString(dataMode));
        sb.append(" ");
        sb.append(Integer.toString(this.connectionState));
        String testMac = getSharedPreferences("DEVICE", 0).getString("MAC", "Not Found");
        // The code goes on only after an earlier connect or when a MAC is saved; "Not Found" is
        // the default that means no device.
        if (this.connectCounter != 0 || !testMac.equals("Not Found")) {

            // A connect that succeeds returns at once, and only then is graphMode set. If it
            // throws, the code falls through to the notification and start sequence below.
            if (this.connectionState == 0) {
                try {
                    Logger.log();
                    this.appCom.connect();
                    graphMode = true;
                    return;
                } catch (Exception e) {
                    Logger.log();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("ERROR:\n");
                    sb2.append(e);
                    sb2.append("\n");
                    sb2.append(e.getStackTrace()[0]);
                }
            }
            showNotification("850 OBD-II", "Click to return", "");

            // Starting is allowed only from modes 9 and 3. The mode is set to 2 while the protocol
            // dialog is shown; otherwise it goes back to 3 before the init commands are chosen.
            if (dataMode == 9 || dataMode == 3) {

                Logger.log();

                dataMode = 2;
                // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while data is read.
                getWindow().addFlags(128);
                if (this.protocolId == 7) {
                    showProtocolDialog();
                } else {
                    resetSensorValues();
                    dataMode = 3;
                    selectInitCommands();

                }


            }
        } else {
            ToastHelper.show(this.context, "Please Select Device!", 100);

            // With no device known, the user is sent to pick one first.
            startActivity(new Intent(this.context, btdevice.class));
            if (getIntent() != null) {
                getIntent().getExtras();
            }
        }
    }

}
