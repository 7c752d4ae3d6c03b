package dalvalix.fi.obdii;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.GraphView;

import dalvalix.fi.obdii.com.ApplicationCOM;

public class LiveData  extends Activity  {
    /**
     * Shared by all instances; startPolling uses it as the command list.
     */
    public static String[] checkedKeys;
    public static String lastResponse;
    public static int commandIndex=-1; // pointer to current command in the progress
    public static boolean forwardEnabled;
    public static int runState;
    /**
     * Starts at 3; startPolling sets it to 6.
     */
    public static int dataMode=3;
    public static boolean stopRequested;
    public int protocolId;
    public boolean absBrakeLight,absLamp;
    public StringBuffer dataBuffer; /* Cleared after each command is sent */
    public LinearLayout chartContainer1;
    public HorizontalScrollView chartScroll1;
    public LinearLayout dataLayout;
    public HorizontalScrollView scrollView;
    public ScrollView footerBodyScroll;
    public boolean airbagEnabled;
    public boolean ecuStatusEnabled;
    public boolean doorStatusEnabled;
    public BottomNavigationView bottomNav;
    public boolean active3;
    public boolean active2;
    public boolean graphEnabled;
    public boolean recordingDone;
    public MenuItem connectItem;
    public TextView valueView1;
    public MenuItem connectMenuItem;
    public TextView valueView2,valueView3,valueView4,absFlagsView;
    public String[] commands;
    public ArrayAdapter listAdapter;
    public SharedPreferences prefs2;
    public Runnable clearRunnable;
    public Spinner spinner;
    public String spinnerSelection;
    public boolean autoScroll;
    public boolean needsRefresh;
    /**
     * sendCommand catches and logs the failure while this is still null.
     */
    public ApplicationCOM appCom = null;
    public Boolean enabledFlag,graphMode;
    public Context context;
    public Handler refreshHandler;
    public int errorCounter;
    public int cmdIndex;
    public List valueList;
    public ArrayList chartLabels1;
    /**
     * Grows by 90 per point, up to a fixed limit; see updateChart.
     */
    public int chartWidth1;
    public int pollIndex;
    public List chartValues2;
    public ArrayList chartLabels2;
    public int chartWidth2;
    public int frameCount;
    /**
     * atst321 picks the ATST value below protocol 20 (0..7), and atst322 picks it from protocol 20
     * up (0..6).
     */
    public int atst321,atst322;
    public boolean dataPending;
    /* Sensor values and variables */
    public String sensorValue1,engineTempText,sensorValue3,sensorValue4,sensorValue5,sensorValue6,sensorValue7,sensorValue8,sensorValue9,sensorValue10,
            sensorValue11,sensorValue12,sensorValue13,sensorValue14,sensorValue15,sensorValue16,sensorValue17,sensorValue18,sensorValue19,sensorValue20,
            sensorValue21,sensorValue22,sensorValue23,sensorValue24,sensorValue25,sensorValue26,sensorValue27,sensorValue28,sensorValue29,sensorValue30,
            sensorValue31,sensorValue32,sensorValue33,sensorValue34,sensorValue35,sensorValue36,sensorValue37,sensorValue38,sensorValue39,sensorValue40,
            sensorValue41,sensorValue42,sensorValue43,sensorValue44,sensorValue45,sensorValue46,sensorValue47,sensorValue48,sensorValue49,sensorValue50,
            sensorValue51,sensorValue52,sensorValue53,sensorValue54,sensorValue55,sensorValue56,sensorValue57,sensorValue58,sensorValue59,sensorValue60,sensorValue61;
    public ArrayList logLines;



    /**
     * The intent is read before finish, so the new instance starts with the same intent and
     * extras.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
    /**
     * Adds one point to one of two charts. Count 1 feeds chartContainer1, scrolled by
     * chartScroll1. Count 2 feeds dataLayout, scrolled by scrollView. Any other count does
     * nothing. Each call rebuilds the GraphView from the whole list.
     */
    public void updateChart(float value,int count, String title) {
        // Eight fixed axis labels, listed from "7" down to "0".
        String[] labels=new String[] {"7", "6", "5", "4", "3","2","1","0"};
        if (count==1) {
            pollIndex++;
            chartContainer1.invalidate();
            // Width grows by 90 per point, but only for points 2 to 99. It therefore stops at the
            // start value plus 98 × 90 = 8820 and stays there while older points drop off.
            if (pollIndex > 1 && pollIndex < 100)
                chartWidth1 = chartWidth1 + 90;
            DebugLog.log();
            new StringBuilder().append("draw total :").append(chartWidth1).append(" data1 ").append(pollIndex);
            // From the 101st point on, the oldest value and label are removed before the new one
            // is added. Both lists then hold at most 100 entries; point 100 neither widens nor
            // trims.
            if (pollIndex > 100) {
                valueList.remove(0);
                chartLabels1.remove(0);
            }
            valueList.add(value);
            chartLabels1.add(String.valueOf(pollIndex));
            int i = 0;
            // The values and labels are copied into arrays here, outside the posted task. The
            // graph therefore draws this snapshot even if more points arrive before the task runs.
            float[] floatArray = new float[valueList.size()];
            for (Object f : valueList) {
                // Null entries are drawn as 1.0.
                floatArray[i++] = (f != null ? (Float) f : 1.0f);
            }
            ArrayList arrayList = chartLabels1;
            String[] stockArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            // t is captured now, so the posted task and the scroll below use the same width.
            int t = chartWidth1;
            // The graph is built in a task queued on the view's UI thread. Container height and
            // width are read when the task runs, and the graph gets 100 less in each direction.
            chartContainer1.post(new Runnable() {
                @Override
                public void run() {
                    GraphView line_graph = new GraphView(LiveData.this.context, chartContainer1.getHeight() - 100, chartContainer1.getWidth() - 100, floatArray, title, stockArr, labels, GraphView.LINE);
                    chartContainer1.removeAllViews();
                    chartContainer1.addView(line_graph);
                    try {
                        // The container width is set one step (90) past the running width captured
                        // in t.
                        chartContainer1.getLayoutParams().width = t + 90;
                        LiveData.this.chartContainer1.requestLayout();
                        DebugLog.log();
                        new StringBuilder().append("draw total :").append(t);
                    } catch (Exception ex) {
                        DebugLog.log();
                        new StringBuilder().append("draw class ERROR :").append(ex);
                    }
                }
            });
            try {
                chartScroll1.scrollTo(t, 0);
            }catch (Exception ex){
                DebugLog.log();
                new StringBuilder().append("draw class ERROR :").append(ex);
            }
        }
        // Same steps as the first chart, but with its own counter, lists and width.
        if (count==2) {
            frameCount++;
            dataLayout.invalidate();
            if (frameCount > 1 && frameCount < 100)
                chartWidth2 = chartWidth2 + 90;
            if (frameCount > 100) {
                chartValues2.remove(0);
                chartLabels2.remove(0);
            }
            chartValues2.add(value);
            chartLabels2.add(String.valueOf(frameCount));
            int i = 0;
            float[] floatArray = new float[chartValues2.size()];
            for (Object f : chartValues2) {
                floatArray[i++] = (f != null ? (Float) f : 1.0f);
            }
            ArrayList arrayList = chartLabels2;
            String[] stockArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            int t = chartWidth2;
            dataLayout.post(new Runnable() {
                @Override
                public void run() {
                    GraphView line_graph = new GraphView(LiveData.this.context, dataLayout.getHeight() - 100, dataLayout.getWidth() - 100, floatArray, title, stockArr, labels,GraphView.LINE);
                    dataLayout.removeAllViews();
                    dataLayout.addView(line_graph);
                    try {
                        dataLayout.getLayoutParams().width = t + 90;
                        LiveData.this.dataLayout.requestLayout();
                    }catch (Exception ex) {
                        DebugLog.log();
                        new StringBuilder().append("draw class ERROR :").append(ex);
                    }
                }
            });
            try {
                scrollView.scrollTo(t, 0);
            }catch (Exception ex){
                DebugLog.log();
                new StringBuilder().append("draw class ERROR :").append(ex);
            }
        }
    }

    /**
     * Rewrites timing and parameter commands in the given list according to protocolId, atst321 or
     * atst322, errorCounter and cmdIndex. The list is changed in place, so it must be mutable, and
     * the same list is returned. The ATST argument is read as hex in 4 ms units: "ATST 32" is 0x32
     * = 50, about 200 ms, and "ATST FF" is 255, about 1020 ms.
     */
    public List adjustAtst32Commands(List commands){
        if (protocolId<20) {
            // Only the first "ATST 32" entry is rewritten. Numbers are concatenated as written, so
            // "ATST " + 16 sends hex 16 (22 × 4 ms), not sixteen. Index 0 writes back the same
            // text, and an atst321 outside 0..7 leaves the entry unchanged.
            if (commands.indexOf("ATST 32") != -1) {
                if (atst321 == 0)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 32);
                if (atst321 == 1)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 16);
                if (atst321 == 2)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 12);
                if (atst321 == 3)
                    commands.set(commands.indexOf("ATST 32"), "ATST 05");
                if (atst321 == 4)
                    commands.set(commands.indexOf("ATST 32"), "ATST 01");
                if (atst321 == 5)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 45);
                if (atst321 == 6)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 96);
                if (atst321 == 7)
                    commands.set(commands.indexOf("ATST 32"), "ATST FF");
            }
            // This step applies only below protocol 20, and only when errorCounter is exactly 1 or
            // cmdIndex is exactly 2.
            if (errorCounter == 1 || cmdIndex == 2) {
                for (int i = 0; i < commands.size(); i++) {
                    // The 02 check runs before the 04 check on the same element, so one pass
                    // lowers a value by one step only: 04 becomes 02, not 01. A second call with
                    // the condition still true would take it on to 01.
                    if (commands.get(i).equals("ATPB 20 02")) {
                        commands.set(i, "ATPB 20 01");
                    }
                    if (commands.get(i).equals("ATPB 20 04")) {
                        commands.set(i, "ATPB 20 02");
                    }
                }
            }
        }
        /* ATST timing for protocols 20 and above */
        if (protocolId>=20) {
            // atst322 runs from 0 to 6. Index 5 keeps "ATST 32", and any other value leaves the
            // entry unchanged.
            if (commands.indexOf("ATST 32") != -1) {
                if (atst322 == 0)
                    commands.set(commands.indexOf("ATST 32"), "ATST 08");
                if (atst322 == 1)
                    commands.set(commands.indexOf("ATST 32"), "ATST 07");
                if (atst322 == 2)
                    commands.set(commands.indexOf("ATST 32"), "ATST 06");
                if (atst322 == 3)
                    commands.set(commands.indexOf("ATST 32"), "ATST 05");
                if (atst322 == 4)
                    commands.set(commands.indexOf("ATST 32"), "ATST " + 10);
                if (atst322 == 5)
                    commands.set(commands.indexOf("ATST 32"), "ATST 32");
                if (atst322 == 6)
                    commands.set(commands.indexOf("ATST 32"), "ATST FF");
            }
        }
        return commands;
    }

    /**
     * Only a call made while runState is 0 switches the menu item to "Stop", sets the flag and
     * starts the timer. Later calls skip this, so the timer is not started again, but they still
     * restart the command sequence below.
     */
    public void startPolling(){
        stopRequested=false;
        if (runState==0) {
            connectMenuItem.setTitle("Stop");
            enabledFlag=Boolean.TRUE;
            runState=1;
            startTimer();
        }
        // commands refers to the same checkedKeys array, not a copy, so later changes to
        // checkedKeys show in the running sequence.
        commands=checkedKeys;
        dataMode=6;
        if (protocolId>=20)
            setCanGateKeeper(1);
        // Reset to 0 before sending, so the sequence restarts at the first command.
        commandIndex=0;
        sendNextCommand();
    }

    /**
     * Rebuilds the list lines from the sensor strings and, for protocol 6, the value views. Every
     * sensor field must be non-null, since equals is called on each one.
     */
    public void refreshDisplay(){
        int k=0;
        if (listAdapter!=null) {
            listAdapter.clear();
            logLines.clear();
        }
        // Protocol 6 adds no list lines; its values go to the text views further down.
        switch (protocolId){
            case 6: {

                break;
            }
            default:{
               // Each string other than "NODATA" is added in field order and counted in k.
               if  (!sensorValue1.equals("NODATA"))
                    logLines.add(sensorValue1);
                if  (!sensorValue1.equals("NODATA"))
                    k++;
                if  (!engineTempText.equals("NODATA"))
                    logLines.add(engineTempText);
                if  (!engineTempText.equals("NODATA"))
                    k++;
                if  (!sensorValue3.equals("NODATA"))
                    logLines.add(sensorValue3);
                if  (!sensorValue3.equals("NODATA"))
                    k++;
                if  (!sensorValue4.equals("NODATA"))
                    logLines.add(sensorValue4);
                if  (!sensorValue4.equals("NODATA"))
                    k++;
                if  (!sensorValue5.equals("NODATA"))
                    logLines.add(sensorValue5);
                if  (!sensorValue5.equals("NODATA"))
                    k++;
                if  (!sensorValue6.equals("NODATA"))
                    logLines.add(sensorValue6);
                if  (!sensorValue6.equals("NODATA"))
                    k++;
                if  (!sensorValue7.equals("NODATA"))
                    logLines.add(sensorValue7);
                if  (!sensorValue7.equals("NODATA"))
                    k++;
                if  (!sensorValue8.equals("NODATA"))
                    logLines.add(sensorValue8);
                if  (!sensorValue8.equals("NODATA"))
                    k++;
                if  (!sensorValue9.equals("NODATA"))
                    logLines.add(sensorValue9);
                if  (!sensorValue9.equals("NODATA"))
                    k++;
                if  (!sensorValue10.equals("NODATA"))
                    logLines.add(sensorValue10);
                if  (!sensorValue10.equals("NODATA"))
                    k++;
                if  (!sensorValue11.equals("NODATA"))
                    logLines.add(sensorValue11);
                if  (!sensorValue11.equals("NODATA"))
                    k++;
                if  (!sensorValue12.equals("NODATA"))
                    logLines.add(sensorValue12);
                if  (!sensorValue12.equals("NODATA"))
                    k++;
                if  (!sensorValue13.equals("NODATA"))
                    logLines.add(sensorValue13);
                if  (!sensorValue13.equals("NODATA"))
                    k++;
                if  (!sensorValue14.equals("NODATA"))
                    logLines.add(sensorValue14);
                if  (!sensorValue14.equals("NODATA"))
                    k++;
                if  (!sensorValue15.equals("NODATA"))
                    logLines.add(sensorValue15);
                if  (!sensorValue15.equals("NODATA"))
                    k++;
                if  (!sensorValue16.equals("NODATA"))
                    logLines.add(sensorValue16);
                if  (!sensorValue16.equals("NODATA"))
                    k++;
                if  (!sensorValue17.equals("NODATA"))
                    logLines.add(sensorValue17);
                if  (!sensorValue17.equals("NODATA"))
                    k++;
                if  (!sensorValue18.equals("NODATA"))
                    logLines.add(sensorValue18);
                if  (!sensorValue18.equals("NODATA"))
                    k++;
                if  (!sensorValue19.equals("NODATA"))
                    logLines.add(sensorValue19);
                if  (!sensorValue19.equals("NODATA"))
                    k++;
                if  (!sensorValue20.equals("NODATA"))
                    logLines.add(sensorValue20);
                if  (!sensorValue20.equals("NODATA"))
                    k++;
                if  (!sensorValue21.equals("NODATA"))
                    logLines.add(sensorValue21);
                if  (!sensorValue21.equals("NODATA"))
                    k++;
                if  (!sensorValue22.equals("NODATA"))
                    logLines.add(sensorValue22);
                if  (!sensorValue22.equals("NODATA"))
                    k++;
                if  (!sensorValue23.equals("NODATA"))
                    logLines.add(sensorValue23);
                if  (!sensorValue23.equals("NODATA"))
                    k++;
                if  (!sensorValue24.equals("NODATA"))
                    logLines.add(sensorValue24);
                if  (!sensorValue24.equals("NODATA"))
                    k++;
                if  (!sensorValue25.equals("NODATA"))
                    logLines.add(sensorValue25);
                if  (!sensorValue25.equals("NODATA"))
                    k++;
                if  (!sensorValue26.equals("NODATA"))
                    logLines.add(sensorValue26);
                if  (!sensorValue26.equals("NODATA"))
                    k++;
                if  (!sensorValue27.equals("NODATA"))
                    logLines.add(sensorValue27);
                if  (!sensorValue27.equals("NODATA"))
                    k++;
                if  (!sensorValue28.equals("NODATA"))
                    logLines.add(sensorValue28);
                if  (!sensorValue28.equals("NODATA"))
                    k++;
                if  (!sensorValue29.equals("NODATA"))
                    logLines.add(sensorValue29);
                if  (!sensorValue29.equals("NODATA"))
                    k++;
                if  (!sensorValue30.equals("NODATA"))
                    logLines.add(sensorValue30);
                if  (!sensorValue30.equals("NODATA"))
                    k++;
                if  (!sensorValue31.equals("NODATA"))
                    logLines.add(sensorValue31);
                if  (!sensorValue31.equals("NODATA"))
                    k++;
                if  (!sensorValue32.equals("NODATA"))
                    logLines.add(sensorValue32);
                if  (!sensorValue32.equals("NODATA"))
                    k++;
                if  (!sensorValue33.equals("NODATA"))
                    logLines.add(sensorValue33);
                if  (!sensorValue33.equals("NODATA"))
                    k++;
                if  (!sensorValue34.equals("NODATA"))
                    logLines.add(sensorValue34);
                if  (!sensorValue34.equals("NODATA"))
                    k++;
                if  (!sensorValue35.equals("NODATA"))
                    logLines.add(sensorValue35);
                if  (!sensorValue35.equals("NODATA"))
                    k++;
                if  (!sensorValue36.equals("NODATA"))
                    logLines.add(sensorValue36);
                if  (!sensorValue36.equals("NODATA"))
                    k++;
                if  (!sensorValue37.equals("NODATA"))
                    logLines.add(sensorValue37);
                if  (!sensorValue37.equals("NODATA"))
                    k++;
                if  (!sensorValue38.equals("NODATA"))
                    logLines.add(sensorValue38);
                if  (!sensorValue38.equals("NODATA"))
                    k++;
                if  (!sensorValue39.equals("NODATA"))
                    logLines.add(sensorValue39);
                if  (!sensorValue39.equals("NODATA"))
                    k++;
                if  (!sensorValue40.equals("NODATA"))
                    logLines.add(sensorValue40);
                if  (!sensorValue40.equals("NODATA"))
                    k++;
                if  (!sensorValue41.equals("NODATA"))
                    logLines.add(sensorValue41);
                if  (!sensorValue41.equals("NODATA"))
                    k++;
                if  (!sensorValue42.equals("NODATA"))
                    logLines.add(sensorValue42);
                if  (!sensorValue42.equals("NODATA"))
                    k++;
                if  (!sensorValue43.equals("NODATA"))
                    logLines.add(sensorValue43);
                if  (!sensorValue43.equals("NODATA"))
                    k++;
                if  (!sensorValue44.equals("NODATA"))
                    logLines.add(sensorValue44);
                if  (!sensorValue44.equals("NODATA"))
                    k++;
                if  (!sensorValue45.equals("NODATA"))
                    logLines.add(sensorValue45);
                if  (!sensorValue45.equals("NODATA"))
                    k++;
                if  (!sensorValue46.equals("NODATA"))
                    logLines.add(sensorValue46);
                if  (!sensorValue46.equals("NODATA"))
                    k++;
                if  (!sensorValue47.equals("NODATA"))
                    logLines.add(sensorValue47);
                if  (!sensorValue47.equals("NODATA"))
                    k++;
                if  (!sensorValue48.equals("NODATA"))
                    logLines.add(sensorValue48);
                if  (!sensorValue48.equals("NODATA"))
                    k++;
                if  (!sensorValue49.equals("NODATA"))
                    logLines.add(sensorValue49);
                if  (!sensorValue49.equals("NODATA"))
                    k++;
                if  (!sensorValue50.equals("NODATA"))
                    logLines.add(sensorValue50);
                if  (!sensorValue50.equals("NODATA"))
                    k++;
                if  (!sensorValue51.equals("NODATA"))
                    logLines.add(sensorValue51);
                if  (!sensorValue51.equals("NODATA"))
                    k++;
                if  (!sensorValue52.equals("NODATA"))
                    logLines.add(sensorValue52);
                if  (!sensorValue52.equals("NODATA"))
                    k++;
                if  (!sensorValue53.equals("NODATA"))
                    logLines.add(sensorValue53);
                if  (!sensorValue53.equals("NODATA"))
                    k++;
                if  (!sensorValue54.equals("NODATA"))
                    logLines.add(sensorValue54);
                if  (!sensorValue54.equals("NODATA"))
                    k++;
                if  (!sensorValue55.equals("NODATA"))
                    logLines.add(sensorValue55);
                if  (!sensorValue55.equals("NODATA"))
                    k++;
                if  (!sensorValue56.equals("NODATA"))
                    logLines.add(sensorValue56);
                if  (!sensorValue56.equals("NODATA"))
                    k++;
                if  (!sensorValue57.equals("NODATA"))
                    logLines.add(sensorValue57);
                if  (!sensorValue57.equals("NODATA"))
                    k++;
                if  (!sensorValue58.equals("NODATA"))
                    logLines.add(sensorValue58);
                if  (!sensorValue58.equals("NODATA"))
                    k++;
                if  (!sensorValue59.equals("NODATA"))
                    logLines.add(sensorValue59);
                if  (!sensorValue59.equals("NODATA"))
                    k++;
                if  (!sensorValue60.equals("NODATA"))
                    logLines.add(sensorValue60);
                if  (!sensorValue60.equals("NODATA"))
                    k++;
                if  (!sensorValue61.equals("NODATA"))
                    logLines.add(sensorValue61);
                if  (!sensorValue61.equals("NODATA"))
                    k++;
                // If no sensor has a reading yet, a single placeholder line is shown instead.
                if (k == 0)
                    logLines.add("Waiting data\n Usually takes 2-10 seconds");

                break;
            }
        }
        listAdapter.notifyDataSetChanged();
        // The value views are filled only for protocol 6, and only while forwardEnabled is false.
        if(protocolId==6 && !forwardEnabled){
            if (!sensorValue1.equals("NODATA"))
                valueView1.setText(sensorValue1);
            if (!engineTempText.equals("NODATA"))
                valueView2.setText(engineTempText);
            if (!sensorValue3.equals("NODATA"))
                valueView3.setText(sensorValue3);
            if (!sensorValue4.equals("NODATA"))
                valueView4.setText(sensorValue4);
            // This is only the default text. When either ABS flag is set, the checks below replace
            // it with sensorValue5, sensorValue6, or both on two lines, and those checks do not
            // test for NODATA.
            if  (!sensorValue5.equals("NODATA"))
                absFlagsView.setText(sensorValue5);
            if (absBrakeLight && absLamp)
                absFlagsView.setText(sensorValue5+"\n"+sensorValue6);
            if (!absBrakeLight && absLamp)
                absFlagsView.setText(sensorValue6);
            if (absBrakeLight && !absLamp)
                absFlagsView.setText(sensorValue5);


        }
        updateTimer2();

    }
    /**
     * An empty string is not sent and leaves dataBuffer as it is. The command must not be null.
     */
    public final void sendCommand(String command){
        if (command.length()>=1) {
            // A bare carriage return is sent but not stored, so lastResponse keeps the last other
            // command.
            if (!command.equals("\r"))
                this.lastResponse = command;
            try {
                // Any exception here is caught and only logged, including the one thrown while
                // appCom is still null. The buffer is still cleared below.
                appCom.sendCommand(command);
            } catch (Exception e){
                DebugLog.log();
                new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);
            }
            // The buffer is cleared after every send attempt, whether or not it succeeded, so it
            // starts empty for what comes back after this command.
            dataBuffer.setLength(0);
        }
    }
}
