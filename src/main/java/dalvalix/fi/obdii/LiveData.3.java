package dalvalix.fi.obdii;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.Logger;

import dalvalix.fi.obdii.rus.R;

/**
 * Activity for live data. This method shows the dialog that picks one ECU data source. The choice
 * is remembered as per-ECU boolean flags in "PREFS_DATA_ITEMS" and as the year or platform spinner
 * position in "PREFS_SCAN_DROP".
 */
public class LiveData extends Activity {
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int armedState;
    public static int dataMode = 3;
    public int protocolId;
    public String cmdToSend;
    public long startTime;
    public LinearLayout dataLayout;
    public boolean done;
    public boolean graphicsOff;
    public boolean loggingData;
    public boolean ecuEnabled;
    public boolean autoScroll;
    public int lastProtocolId;
    public TextView actionBarText;
    public SharedPreferences prefs;
    public boolean scanPidNameOnly;
    public boolean faultCodes;
    public boolean scanImmo;
    public SharedPreferences prefs2;
    public Spinner scanOptionsSpinner;
    public String currentCommand2;
    public boolean scrollLocked;
    public Boolean running;
    public Context ctx;
    public int cmdIndex;
    public int pollIndex2;

    /**
     * Shows the scan options dialog unless dataMode is 6. The spinner filters which ECU entries
     * appear, stored flags restore the previous choice, and SELECT records the checked entry as a
     * preference flag and a protocolId.
     */
    public final void showScanOptionsDialog()
    {
        // In mode 6 the dialog is skipped entirely. The title is greyed to "Wait", armedState and
        // pollIndex2 are set to 1, and the method returns before any preferences are read.
        if (dataMode == 6) {
            actionBarText.setText("Wait");
            actionBarText.setEnabled(false);

            armedState = 1;
            scheduleWatchdog(1);
            pollIndex2 = 1;
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog supplies the container through setView.
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_scanitems,null);
        final TextView txtInfo = (TextView) dialogView.findViewById(R.id.info_textView);
        final ViewGroup checkboxesll = (LinearLayout) dialogView.findViewById(R.id.checkBox);
        final String[] ecuDataList = getResources().getStringArray(R.array.ecudatalist);

        // prefs2 and the clear in the SELECT handler both use "PREFS_DATA_ITEMS", so the clear
        // there also empties what this editor writes to.
        prefs2 = getApplicationContext().getSharedPreferences("PREFS_DATA_ITEMS", Activity.MODE_PRIVATE);
        // This editor is shared by the SELECT handler below and is committed there once per layout
        // child.
        SharedPreferences.Editor editor = prefs2.edit();
        SharedPreferences prefs3 = getApplicationContext().getSharedPreferences("PREFS_SCAN_DROP", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = prefs3.edit();
        // livekey must hold an integer string; parseInt throws NumberFormatException on anything
        // else. A missing key defaults to "0".
        String livekey = prefs.getString("livekey", "0");
        lastProtocolId = Integer.parseInt(livekey);
        // The parsed value is copied to "livekeyram" with apply(), which writes in the background.
        prefs.edit().putString("livekeyram",Integer.toString(lastProtocolId)).apply();
        // Builds the full list with one box per entry, using the array index as the view id. These
        // boxes carry no single-select listener. Android normally reports the spinner's initial
        // selection once it is laid out, and that replaces this list.
        for (int i = 0; i < ecuDataList.length; i++) {
            CheckBox cb = new CheckBox(ctx);
            cb.setText(ecuDataList[i]);
            cb.setId(i);
            // A stored flag checks every entry whose label contains its token. A label that hits
            // several tests is checked if any one of them is set.
            if (ecuDataList[i].contains("OBDII standard") && prefs2.getBoolean("dataOBDII", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CDM") && prefs2.getBoolean("dataCDM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CEM (CAN)") && prefs2.getBoolean("dataCEM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("COMBI") && prefs2.getBoolean("dataCOMBI", false)) {
                cb.setChecked(true);
            }
            // "ABS (01)" uses equals() so that it does not also match the "ABS/BCM" labels.
            if (ecuDataList[i].equals("ABS (01)") && prefs2.getBoolean("dataABS", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].equals("ABS/BCM (CAN)") && prefs2.getBoolean("dataABSCAN", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DSA") && prefs2.getBoolean("dataDSA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("RTI") && prefs2.getBoolean("dataRTI", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("AW50\u201342") && prefs2.getBoolean("dataGEARBOX", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("TCM (6E)") && prefs2.getBoolean("dataGEARBOX", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("TCM (CAN)") && prefs2.getBoolean("dataTCM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("SRS Airbag") && prefs2.getBoolean("dataSRS", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("SRS 99+") && prefs2.getBoolean("dataSRS99", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ROPS") && prefs2.getBoolean("dataROP", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Power Seat Left") && prefs2.getBoolean("dataPSL", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Power Seat Right") && prefs2.getBoolean("dataPSR", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Motronic") && prefs2.getBoolean("dataM4X", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ME7") && prefs2.getBoolean("dataME7", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ETM") && prefs2.getBoolean("dataETM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("MSA15.7") && prefs2.getBoolean("dataMSA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("MSA15.8") && prefs2.getBoolean("dataMSA158", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("ECC") && prefs2.getBoolean("dataECC", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("VGLA") && prefs2.getBoolean("dataVGLA", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("IMMO") && prefs2.getBoolean("dataIMMO", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CAB") && prefs2.getBoolean("dataCAB", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("912-D") && prefs2.getBoolean("dataHEATER", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("Add Heater (CPM)") && prefs2.getBoolean("dataHEATER2", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DENSO") && prefs2.getBoolean("dataDENSO", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("CEM (40)") && prefs2.getBoolean("dataCEM40", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("GDM Xenon") && prefs2.getBoolean("dataGDM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("REM (CAN)") && prefs2.getBoolean("dataREM", false)) {
                cb.setChecked(true);
            }
            if (ecuDataList[i].contains("DEM (CAN)") && prefs2.getBoolean("dataDEM", false)) {
                cb.setChecked(true);
            }
            // An exact match is used for this label.
            if (ecuDataList[i].equals("ECM EDC16 (CAN)") && prefs2.getBoolean("dataEDC16", false)) {
                cb.setChecked(true);
            }
            checkboxesll.addView(cb);
        }

        // cmdIndex restarts at 0 each time the dialog opens.
        cmdIndex = 0;

        scanOptionsSpinner = dialogView.findViewById(R.id.spinner1);
        // Position in this array is what gets stored under ScanYearDrpOption.
        final String[] items = {"All", "850 Series", "900 Series", "40 Series -2004", "70 Series -1998", "70 Series 99-00", "C70 Series -2004", "P1 Platform", "P2 Platform"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        scanOptionsSpinner.setAdapter(adapter);

        // Saved positions are indexes into items, valid from 0 to 8. A stored 9 or more is reset
        // to position 1 and written back, so reordering items changes what older saved values
        // mean.
        scanOptionsSpinner.setSelection(prefs3.getInt("ScanYearDrpOption", 0));
        if (prefs3.getInt("ScanYearDrpOption", 0) >= 9) {
            scanOptionsSpinner.setSelection(1);
            editor3.putInt("ScanYearDrpOption", 1).apply();
        }
        scanOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(android.widget.AdapterView<?> ignore, View view, int which, long l)
            {
                Logger.debug();
                StringBuilder sb = new StringBuilder().append("DataOptions Item selected: ");
                sb.append(scanOptionsSpinner.getItemAtPosition(which).toString());
                // Every branch below compares this label with equals(), so each string in items
                // must match a branch exactly. A new spinner entry also needs a branch here.
                currentCommand2 = scanOptionsSpinner.getItemAtPosition(which).toString();

                // The selection is saved the moment it changes, whether or not the dialog is later
                // confirmed with SELECT.
                editor3.putInt("ScanYearDrpOption", which).apply();

                LinearLayout checkboxsll = dialogView.findViewById(R.id.checkBox);
                int checkboxToRemove = checkboxsll.getChildCount();
                Logger.debug();
                new StringBuilder().append("ScanOptions items to remove: ").append(checkboxToRemove);
                // Clears the previous selection's boxes before rebuilding. The addView calls below
                // request a layout pass.
                checkboxsll.removeAllViewsInLayout();
                // Every spinner label matches one of the branches below, so this placeholder is
                // always replaced before use.
                String[] checkboxestoadd = {""};

                // The default hint is set before the branches, and the branches that have their
                // own text overwrite it. This way no stale hint carries over from the previous
                // selection.
                txtInfo.setText("Select below year range, model or platform to show correct listing.");
                if (currentCommand2.equals("All"))
                {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (Old)", "SRS Airbag (99+)", "Power Seat", "Motronic", "MSA15.7", "ECC (CCM)", "VGLA", "IMMO", "Add Heater (CPM)", "ME7 (CAN)", "ETM (CAN)", "TCM (CAN)"};
                }
                if (currentCommand2.equals("850 Series"))
                {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "MSA15.7", "IMMO", "912-D Heater"};
                }
                if (currentCommand2.equals("900 Series")) {
                    checkboxestoadd = new String[]{"OBDII standard", "AW30\u201343/40 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "IMMO", "912-D Heater"};
                    txtInfo.setText("940, 960 and S/V90 models");
                }
                if (currentCommand2.equals("70 Series -1998")) {
                    checkboxestoadd = new String[]{"OBDII standard", "COMBI", "ABS (01)", "AW50\u201342 (6E)", "SRS Airbag (58)", "Power Seat", "Motronic", "MSA15.7", "ECC (29)", "VGLA", "IMMO", "912-D Heater"};
                }

                if (currentCommand2.equals("70 Series 99-00"))
                {
                    checkboxestoadd = new String[]{"OBDII standard","ABS/BCM (CAN)","TCM (CAN)","ME7 (CAN)","ETM (CAN)","MSA15.7","MSA15.8 (CAN)","SRS 99+","Power Seat","ECC (CCM)","VGLA","IMMO","Add Heater (CPM)"};
                    // Only this selection and "P1 Platform" change the poll index. Every other
                    // selection leaves it at its current value.
                    LiveData.setPollIndex(LiveData.this, 0);
                }
                if (currentCommand2.equals("P1 Platform")) {
                    checkboxestoadd = new String[]{"OBDII standard"};
                    txtInfo.setText("S40, V50, C30, C70 years from 2004 up to 2013\n*WORK IN PROGRESS*");
                    LiveData.setPollIndex(LiveData.this, 2);
                }

                if (currentCommand2.equals("P2 Platform"))
                {
                    checkboxestoadd = new String[]{"OBDII standard","TCM (CAN)","ME7 (CAN)","MSA15.8 (CAN)","ETM (CAN)"};
                    txtInfo.setText("S80, S60, V70, XC70 and XC90 years from 1998 up to 2014");
                }
                if (currentCommand2.equals("40 Series -2004"))
                {  checkboxestoadd = new String[]{"OBDII standard","ABS (01)","SRS Airbag (58)","SRS 99+","Power Seat","VGLA","IMMO","Add Heater (CPM)"};
                    txtInfo.setText("S40, V40 model years from 1996 up to 2004\nUses slight different communication from P80.\nNotice you might have KEYLESS and not VGLA.");
                }
                if(currentCommand2.equals("C70 Series -2004")) {checkboxestoadd = new String[]{"OBDII standard","COMBI","ABS/BCM (CAN)","AW50\u201342 (6E)","TCM (CAN)","ME7 (CAN)","ETM (CAN)","SRS 99+","Power Seat","ECC (CCM)","VGLA","IMMO","Add Heater (CPM)"};}


                for (int i = 0; i < ecuDataList.length; i++)
                {
                    // Filters are matched with contains(), so one filter can list several entries:
                    // "Power Seat" brings in both the left and right seat entries. An entry that
                    // contains two filters is added once per filter, and both copies get the same
                    // id.
                    for (String s : checkboxestoadd) {
                        if (ecuDataList[i].contains(s)) {
                            CheckBox cb = new CheckBox(ctx);
                            cb.setText(ecuDataList[i]);
                            // The id is the entry's index in ecuDataList, not its position in the
                            // layout.
                            cb.setId(i);
                            // Checking one item unchecks all others
                            final String itemText = ecuDataList[i];
                            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public String itemName;

                                {
                                    this.itemName = itemText;
                                }

                                public void onCheckedChanged(CompoundButton v, boolean isChecked)
                                {
                                    if (isChecked)
                                    {
                                        // Setting other boxes to false fires their listeners with
                                        // isChecked false, which does nothing, so this cannot
                                        // recurse.
                                        ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                                        int nbViews = VG.getChildCount();
                                        for (int i = 0; i < nbViews; i++)
                                        {
                                            View child = VG.getChildAt(i);
                                            if (child instanceof CheckBox) {
                                                CheckBox otherCB = (CheckBox) child;
                                                // Boxes are compared by text, not by view identity,
                                                // so a duplicate entry with the same label stays
                                                // checked alongside this one.
                                                if (!otherCB.getText().equals(itemName)) {
                                                    otherCB.setChecked(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            // The single-select listener is attached before these restore calls,
                            // so restoring a check unchecks any differently labelled box already
                            // in the layout. When several stored flags match, only the last
                            // restored box (and any with the same text) stays checked.
                            if (ecuDataList[i].contains("OBDII standard") && prefs2.getBoolean("dataOBDII", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CDM") && prefs2.getBoolean("dataCDM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CEM (CAN)") && prefs2.getBoolean("dataCEM", false)) {
                                cb.setChecked(true);
                            }
                            // The P1 tests here and the AW30 gearbox test have no counterpart in
                            // the initial list built above.
                            if (ecuDataList[i].contains("CEM/PJB (P1)") && prefs2.getBoolean("dataCEMP1", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("COMBI") && prefs2.getBoolean("dataCOMBI", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS (01)") && prefs2.getBoolean("dataABS", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS/BCM (CAN)") && prefs2.getBoolean("dataABSCAN", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ABS/BCM (P1)") && prefs2.getBoolean("dataABSP1", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DSA") && prefs2.getBoolean("dataDSA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("RTI") && prefs2.getBoolean("dataRTI", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("AW50\u201342") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("AW30\u201343/40") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("TCM (6E)") && prefs2.getBoolean("dataGEARBOX", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("TCM (CAN)") && prefs2.getBoolean("dataTCM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("SRS Airbag") && prefs2.getBoolean("dataSRS", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("SRS 99+") && prefs2.getBoolean("dataSRS99", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ROPS") && prefs2.getBoolean("dataROP", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Power Seat Left") && prefs2.getBoolean("dataPSL", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Power Seat Right") && prefs2.getBoolean("dataPSR", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Motronic") && prefs2.getBoolean("dataM4X", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ME7") && prefs2.getBoolean("dataME7", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ETM") && prefs2.getBoolean("dataETM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("MSA15.7") && prefs2.getBoolean("dataMSA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("MSA15.8") && prefs2.getBoolean("dataMSA158", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("ECC") && prefs2.getBoolean("dataECC", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("VGLA") && prefs2.getBoolean("dataVGLA", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("IMMO") && prefs2.getBoolean("dataIMMO", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CAB") && prefs2.getBoolean("dataCAB", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("912-D") && prefs2.getBoolean("dataHEATER", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("Add Heater (CPM)") && prefs2.getBoolean("dataHEATER2", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DENSO") && prefs2.getBoolean("dataDENSO", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("CEM (40)") && prefs2.getBoolean("dataCEM40", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("GDM Xenon") && prefs2.getBoolean("dataGDM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("REM (CAN)") && prefs2.getBoolean("dataREM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].contains("DEM (CAN)") && prefs2.getBoolean("dataDEM", false)) {
                                cb.setChecked(true);
                            }
                            if (ecuDataList[i].equals("ECM EDC16 (CAN)") && prefs2.getBoolean("dataEDC16", false)) {
                                cb.setChecked(true);
                            }
                            checkboxsll.addView(cb);
                        }
                    }
                }
                currentCommand2.equals("All");
            }

            public void onNothingSelected(AdapterView<?> ignore){}
        });
        // The checkBox2 box toggles every box currently in the list together.
        CheckBox enterKey = (CheckBox) dialogView.findViewById(R.id.checkBox2);
        enterKey.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {

            public void onCheckedChanged(CompoundButton v, boolean isChecked)
            {
                ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                // On lists built by the spinner, checking each box fires its single-select
                // listener. That unchecks the others, so after this loop the last box and any
                // sharing its text are the ones left checked.
                if (isChecked) {
                    int nbViews = VG.getChildCount();
                    for (int i = 0; i < nbViews; i++) {
                        View v2 = VG.getChildAt(i);
                        if (v2 instanceof CheckBox) {
                            CheckBox cb = (CheckBox) v2;
                            cb.setChecked(true);
                        }
                    }
                }
                if (!isChecked) {
                    int nbViews = VG.getChildCount();
                    for (int i = 0; i < nbViews; i++) {
                        View v2 = VG.getChildAt(i);
                        if (v2 instanceof CheckBox) {
                            CheckBox cb = (CheckBox) v2;
                            cb.setChecked(false);
                        }
                    }
                }
            }
        });

        final Button btnStart = dialogView.findViewById(R.id.startstop_button);
        btnStart.setText("SELECT");
        builder.setView(dialogView);
        // The click listener is set after show(), but clicks are only handled once the dialog is
        // on screen, so none are missed.
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Walks the current list; only checked boxes write flags and set protocolId.
                ViewGroup VG = (LinearLayout) dialogView.findViewById(R.id.checkBox);
                int nbViews = VG.getChildCount();
                for (int i = 0; i < nbViews; i++)
                {
                    View v = VG.getChildAt(i);
                    if (v instanceof CheckBox)
                    {
                        CheckBox cb = (CheckBox) v;
                        if (cb.isChecked())
                        {
                            String ecuName = cb.getText().toString();
                            // This clear runs once per checked box and commits at once, so flags
                            // stored for an earlier checked box are wiped before the next one is
                            // written. With several boxes checked, only the last one's flags and
                            // protocolId survive.
                            getSharedPreferences("PREFS_DATA_ITEMS", 0).edit().clear().commit();


                            // When a label passes several tests, the later test sets protocolId.
                            // Some ids are shared: both heaters map to 14, and both ABS/BCM
                            // variants map to 23. If no box is checked, protocolId keeps its
                            // previous value.
                            if (ecuName.contains("COMBI")) {
                                editor.putBoolean("dataCOMBI", true);
                                protocolId = 0;
                            }
                            if (ecuName.contains("MSA15.7")) {
                                editor.putBoolean("dataMSA", true);
                                protocolId = 1;
                            }
                            if (ecuName.contains("SRS Airbag")) {
                                editor.putBoolean("dataSRS", true);
                                protocolId = 4;
                            }
                            // All three gearbox labels store the same dataGEARBOX flag, which
                            // restores any of them next time.
                            if (ecuName.contains("AW50\u201342")||ecuName.contains("TCM (6E)")||ecuName.contains("AW30\u201343")) {
                                editor.putBoolean("dataGEARBOX", true);
                                protocolId = 5;
                            }
                            if (ecuName.equals("ABS (01)")) {
                                editor.putBoolean("dataABS", true);
                                protocolId = 6;
                            }
                            if (ecuName.contains("OBDII standard")) {
                                editor.putBoolean("dataOBDII", true);
                                protocolId = 7;
                            }
                            if (ecuName.contains("Motronic")) {
                                editor.putBoolean("dataM4X", true);
                                protocolId = 8;
                            }
                            if (ecuName.contains("IMMO")) {
                                editor.putBoolean("dataIMMO", true);
                                protocolId = 9;
                            }
                            if (ecuName.contains("VGLA")) {
                                editor.putBoolean("dataVGLA", true);
                                protocolId = 10;
                            }
                            if (ecuName.contains("ECC")) {
                                editor.putBoolean("dataECC", true);
                                protocolId = 11;
                            }
                            if (ecuName.contains("Power Seat Left")) {
                                editor.putBoolean("dataPSL", true);
                                protocolId = 12;
                            }
                            if (ecuName.contains("Power Seat Right")) {
                                editor.putBoolean("dataPSR", true);
                                protocolId = 13;
                            }
                            if (ecuName.contains("912-D")) {
                                editor.putBoolean("dataHEATER", true);
                                protocolId = 14;
                            }
                            if (ecuName.contains("Add Heater (CPM)")) {
                                editor.putBoolean("dataHEATER2", true);
                                protocolId = 14;
                            }
                            if (ecuName.contains("SRS 99+")) {
                                editor.putBoolean("dataSRS99", true);
                                protocolId = 15;
                            }
                            if (ecuName.contains("ME7")) {
                                editor.putBoolean("dataME7", true);
                                protocolId = 20;
                            }
                            if (ecuName.contains("ETM")) {
                                editor.putBoolean("dataETM", true);
                                protocolId = 21;
                            }
                            if (ecuName.contains("TCM (CAN)")) {
                                editor.putBoolean("dataTCM", true);
                                protocolId = 22;
                            }
                            if (ecuName.equals("ABS/BCM (CAN)")) {
                                editor.putBoolean("dataABSCAN", true);
                                protocolId = 23;
                            }
                            if (ecuName.contains("ABS/BCM (P1)")) {
                                editor.putBoolean("dataABSP1", true);
                                protocolId = 23;
                            }
                            if (ecuName.contains("MSA15.8")) {
                                editor.putBoolean("dataMSA158", true);
                                protocolId = 24;
                            }
                        }
                    }
                    // Commits whatever this child added. It runs for every child, checked or not.
                    editor.commit();

                }
                // pollIndex2 becomes 3 and the live key is saved whether or not any box was
                // checked.
                pollIndex2 = 3;
                dialog.dismiss();

                saveLiveKey();
            }
        });
    }
}
