package dalvalix.fi.obdii;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import java.util.ArrayList;

import unnamed.DebugLog;
import unnamed.GraphView;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

/**
 * Live data screen. Its layout is chosen in onCreate from forwardEnabled and protocolId, and
 * tapping a list row shows an info dialog for that reading.
 */
public class LiveData extends  Activity {
	
	/**
	 * Static, so it applies to every instance. When true, onCreate uses the graph layout and locks
	 * the orientation.
	 */
	public static boolean forwardEnabled;
	
	public SharedPreferences prefs;
	

    public static StringBuilder logBuffer;
    public static StringBuilder dataBuffer2;
    public static StringBuilder logBuffer2;
    
	public static int dataMode = 3;
	
	public Handler handler;
	public Handler timerHandler;
	public Runnable refreshRunnable;
	public boolean done;
	public boolean paused;
	public boolean stopped;
	public boolean running;
	public long timestamp;
	public ApplicationCOM appCom = null;
	
    public int protocolId;
	
	
	public ListView dataList;
	public ArrayList logLines;
	public ArrayAdapter listAdapter;
	

	public IntentFilter dataFilter = new IntentFilter("CH1");
	public TextView statusText2;
	public TextView statusText3;
	public TextView actionText;
	public TextView valueView1;
	public TextView valueView2;
	public TextView valueView3;
	public TextView valueView4;
	public TextView absFlagsView;
	public MenuItem connectItem;
	public boolean autoScroll;
	public HorizontalScrollView scrollView;
	public LinearLayout dataLayout;
    public LinearLayout chartContainer1;
    public HorizontalScrollView chartScroll1;
    public ScrollView dataScroll;
    public ScrollView footerBodyScroll;
    public int cmdIndex;
	public Context context;
    public static String currentCommand;

    public String sensorValue1;
    public String engineTempText;
    public String sensorValue3;
    public String sensorValue4;
    public String sensorValue5;
    public String sensorValue6;
    public String sensorValue7;
    public String sensorValue8;
    public String sensorValue9;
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
    public String sensorValue28;
    public String sensorValue31;
    public String sensorValue36;
    public String sensorValue37;
    public String sensorValue38;


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// The manifest must declare ApplicationCOM as the application class, otherwise this cast
		// throws.
		appCom = (ApplicationCOM) getApplicationContext();
		
		// The field initializer holds only CH1, and addAction appends. The filter therefore ends
		// with the four actions CH1 to CH4.
		dataFilter.addAction("CH2");
		dataFilter.addAction("CH3");
		dataFilter.addAction("CH4");
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs before any layout is inflated and before forwardEnabled and protocolId are read
		// below.
		loadPreferences();
		
		// dataMode is static, so each new screen resets it to 3 whatever an earlier instance left
		// there.
		dataMode = 3;
        // Prevent immediate keyboard popup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// Graph mode inflates a_livegraph and gets two graph areas, each inside its own horizontal
		// and vertical scroller.
		if(forwardEnabled){
			setContentView(R.layout.a_livegraph);
			dataList = (ListView) findViewById(R.id.cmd3);		  
		    chartScroll1 = (HorizontalScrollView) findViewById(R.id.scrollerh);
		    dataScroll = (ScrollView) findViewById(R.id.scrollerv);
		    chartContainer1 = (LinearLayout) findViewById(R.id.areafordrawring);
		    // Deferred with post so the container has been laid out first. During onCreate its
		    // width and height still read 0.
		    chartContainer1.post(new Runnable() {
		        @Override
		        public void run() {
		            DebugLog.trace();
		            int height = chartContainer1.getMeasuredHeight();
		            int width = chartContainer1.getMeasuredWidth();
		            StringBuilder stringbuilder = (new StringBuilder()).append("ll Height:").append(height);
		            stringbuilder.append("\nll Width").append(width);
		              
		            float afloat[] = {
		                1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
		            };
		            String as[] = {
		                "A", "B", "C"
		            };
		            String as1[] = {
		                "1", "2", "3", "4", "5", "6"
		            };
		            // Graph size comes from the container. For example, an 800x400 container gives
		            // a 1300 wide by 300 high graph. A container under 100 px tall gives a
		            // negative height.
		            GraphView titles2 = new GraphView(context, chartContainer1.getHeight() - 100, chartContainer1.getWidth() + 500, afloat, "VolvoGraph", as1, as, GraphView.DEFAULT_TYPE);
		            // Read before the views are swapped. With an 800 wide container this is 1390,
		            // which leaves the graph 90 px of slack inside the horizontal scroller.
		            int i2 = chartContainer1.getWidth() + 590;
		            // Clearing first keeps exactly one graph in the container if this runnable
		            // runs again.
		            chartContainer1.removeAllViews();
		            chartContainer1.addView(titles2);
		            // Layout params can be null for a view without a parent. The catch keeps that
		            // from escaping the posted runnable.
		            try
		            {
		                chartContainer1.getLayoutParams().width = i2;
		                chartContainer1.requestLayout();
		            }
		            catch (Exception exception1)
		            {
		                DebugLog.trace();(new StringBuilder()).append("draw class ERROR :").append(exception1);
		            }
		        }
		        });
	
		    scrollView = (HorizontalScrollView) findViewById(R.id.scrollerh2);
		    footerBodyScroll = (ScrollView) findViewById(R.id.scrollerv2);
		    dataLayout = (LinearLayout) findViewById(R.id.areafordrawring2);
		    // Same sizing as the first graph area, applied to the second scroller pair.
		    dataLayout.post(new Runnable() {
		        @Override
		        public void run() {
		            DebugLog.trace();
		            int height = dataLayout.getMeasuredHeight();
		            int width = dataLayout.getMeasuredWidth();
		            StringBuilder stringbuilder = (new StringBuilder()).append("ll2 Height:").append(height);
		            stringbuilder.append("\nll Width").append(width);

		            float afloat[] = {
		                1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
		            };
		            String as[] = {
		                "A", "B", "C"
		            };
		            String as1[] = {
		                "1", "2", "3", "4", "5", "6"
		            };
		            // An 800x400 area gives a 1300x300 graph, and the area is widened to 1390.
		            GraphView titles2 = new GraphView(context, dataLayout.getHeight() - 100, dataLayout.getWidth() + 500, afloat, "VolvoGraph", as1, as, GraphView.DEFAULT_TYPE);
		            int i2 = dataLayout.getWidth() + 590;
		            dataLayout.removeAllViews();
		            dataLayout.addView(titles2);
		            try
		            {
		                dataLayout.getLayoutParams().width = i2;
		                dataLayout.requestLayout();
		            }
		            catch (Exception exception1)
		            {
		                DebugLog.trace();(new StringBuilder()).append("draw class ERROR :").append(exception1);
		            }
		        }
		        });

		    
		} else if(!forwardEnabled && protocolId == 6) {
        	setContentView(R.layout.a_live_abs);
        	dataList = (ListView) findViewById(R.id.cmd3a);		  

		} else {
			setContentView(R.layout.a_live);
	        dataList = (ListView) findViewById(R.id.cmd3);		  
		}
        
		statusText2 = (TextView) findViewById(R.id.TimerView);
		// The timer line starts hidden.
		statusText2.setVisibility(View.GONE);
		
		statusText3 = (TextView) findViewById(R.id.c_status);
		statusText3.setTextColor(Color.parseColor("#A80000"));
		// Every new screen starts in the disconnected state, in dark red.
		statusText3.setText("Not Connected");
		
		actionText = (TextView) findViewById(R.id.cmdTitle);
		showEcuName();		
		actionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleTitleClick(LiveData.this);			
			}
		});
		
		// Only protocol 6 looks up the four value views and the flags view. For other protocols
		// onCreate leaves them unassigned.
		if(protocolId == 6) {
	    	valueView1 = (TextView) findViewById(R.id.wView1);
	    	valueView2 = (TextView) findViewById(R.id.wView2);
	    	valueView3 = (TextView) findViewById(R.id.wView3);
	    	valueView4 = (TextView) findViewById(R.id.wView4);
	    	absFlagsView = (TextView) findViewById(R.id.abs_flags);
		}		
		
		// Protocols 0, 1 and 4 and up take the cmd_a row layout. Protocol 6 also matches the next
		// test, so it ends up with cmd. Protocol 2 matches neither test, and listAdapter keeps
		// whatever it held before, which is null on a fresh instance.
		if (protocolId <= 1 || protocolId >= 4) {
			listAdapter = new ArrayAdapter<>(this, R.layout.cmd_a, logLines);
		}
		// This test must stay after the one above. Swapping them would give protocol 6 the cmd_a
		// rows.
		if (protocolId == 3 || protocolId == 6) {
			listAdapter = new ArrayAdapter<>(this, R.layout.cmd, logLines);
		}
		
		// The adapter is attached before updateLabels and refreshDisplay run.
		dataList.setAdapter(listAdapter);	

		updateLabels();
		refreshDisplay();
		
		// A tapped row gets extra help text chosen by protocolId and by which label strings the
		// row contains. Every matching label appends its note in order, so one row can collect
		// several notes. Matching is by substring, so a short label also matches longer rows that
		// contain it. Each label compared for the current protocol must be non-null when a row is
		// tapped, because String.contains throws on null.
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView adapterview, View view, int i, long l)
		    {
		    	// The row layouts cmd and cmd_a must inflate to a TextView, or this cast fails.
		    	String text = ((TextView) view).getText().toString();

		    	if(protocolId == 1) {
		    		if(text.contains(engineTempText)) {
		    			text+="\n\nValue comes from Boost Sensor which Volvo calls it for but general term is MAP sensor. MSA15.7 connector A2 (GND) and A17 (signal in) pins.";
		    		}
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\n21.08.2024 this was fixed now to show correctly. Thanks for the feedback!";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nAlso known as Atmospheric Pressure which is the pressure within the atmosphere of Earth.";
		    	    }
			    }
		    	
		    	if(protocolId == 4) {
		    		if(text.contains(engineTempText)) {
		    			text+="\n\nThis is known too as Supply Voltage inpout signal X- Feed";
		    		}
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nThis item value conversion is under review. Please be noted.";
		    	    }
			    }
		    	
		    	if(protocolId == 5) {
		    		if(text.contains(engineTempText)) {
		    			text+="\n\nIndicates chosen Gearbox mode via button.\n\nECONOMY, SPORT or WINTER";
		    		}
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nIndicates TCM (chosen) Shift Mode but due its Winter in Finland and it shows WINTER or Sport (if used Switch) for me constantly it can show not correctly at moment. Feedback welcome!";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nGearbox warning light Request Status.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nGearbox Speed NC Sensor input.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nGearbox oil temperature.\n\n Lock-up function does not happen below 20°C (68°F)";
		    	    }
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nGearbox VSS Sensor reading.";
		    	    }
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nNormal value at the idle, at neutral and A/C off: approx. 35ms. Value of 20 or less indicates fuel shut-off in engine. Value is proportional to the signal from MAF and varies with air mass intake.";
		    	    }
		    	    if(text.contains(sensorValue17)) {
		    	    	text += "\n\nAlso known as Line Pressure Control Solenoid. It controls system pressure in gearbox. Normal value at the closed throttle position: 0.7-1.0 A.\nLow value corresponds to high reference pressure in system. High TP signal levels cause reduction of current and, as a result, increased pressure in the system.";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nAlso known as Line Pressure Control Solenoid. It controls system pressure in gearbox. Control is directly dependent on the throttle signal.";
		    	    }
			    }
		    	
		    	if(protocolId == 7) {
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nIf you read this on Volvo M4.4 this is not called IAT but Ambient Temperature Sensor (output M4.4 Pin A35).";
		    	    }
		    	} 
		    	
		    	if(protocolId == 8) {
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nNormal Ignition timing BTDC 6 degrees (+-2) /850 RPM";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nVehicle Speed.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nAmbient Temperature sensor output or as Volvo refers a Outer temperature sensor. M4.4 Pin A35.\n\nSensor is NTC resistor supplied with 5V. Output is measured across of this resistor and can be 0V to 5V.\n\nIf this goes below 7C some diagnostic functions are disabled:\n*Leak diagnostic\n*Pulsed secondary air (PAIR) diagnostic\n*Misfire diagnostic\n*Boost pressure control diagnostic\n*MAF sensor, faulty signal\n\nSensor is located on front bumper on left-hand side. As there is two. Blue connector is for ECM sensor and other one for COMBI instrument panel.";
		    	    }
		    	    if(text.contains(sensorValue13)) {
		    	    	text += "\n\nLambda at the upstream (usually before catalytic converter).";
		    	    }
		    	    if(text.contains(sensorValue14)) {
		    	    	text += "\n\nLambda at the downstream (usually after catalytic converter).";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nNormal value when idle, air con off: 1.0ms.\n\nThe internal load is calculated by the engine control module and depends on the amount of air and the speed of the engine.";
		    	    }
		    	    if(text.contains(sensorValue19)) {
		    	    	text += "\n\nAlso known as Lambda Integrator.";
		    	    }
		    	    if(text.contains(sensorValue20)) {
		    	    	text += "\n\nAlso known as Lambda Adaption (Multiplicative).";
		    	    }
		    	    if(text.contains(sensorValue21)) {
		    	    	text += "\n\nNo any reference.";
		    	    }
		    	    if(text.contains(sensorValue22)) {
		    	    	text += "\n\nNo any reference.";
		    	    }
		    	    if(text.contains(sensorValue23)) {
		    	    	text += "\n\nKnock Sensor.\n\nUnverified.";
		    	    }
		    	    if(text.contains(sensorValue24)) {
		    	    	text += "\n\nAir conditioner Pressure sensor.";
		    	    }
		    	    if(text.contains(sensorValue28)) {
		    	    	text += "\n\nInjection Time.\n\n*Attention* This is under development *unconfirmed*.";
		    	    }
		    	    if(text.contains(sensorValue31)) {
		    	    	text += "\n\nFlywheel Adaption Status.\n\nThis requires to be READY to have Emission diagnostics to run.\n\nLet the vehicle deaccelerate while ex. going downhill to have ECM in fuel cut off mode, throttle closed. Do this couple times to get this Ready.\n\nCheck B,C,D,E values as they should match to get this Ready.";
		    	    }
		    	    if(text.contains(sensorValue36)) {
		    	    	text += "\n\nWarm Up Cycle Complete Status.\n\nYES = The engine temperature was below 40°C when starting and is currently over 84°C.\n\nNO = When starting the engine, the temperature was below 40°C and is currently below 84°C.\n\nNOT POSS = Engine temperature exceeded 40°C when starting, preventing warm-up cycle..";
		    	    }
		    	    if(text.contains(sensorValue37)) {
		    	    	text += "\n\nDrive Cycle Complete Status.\n\nYES = Long-term air fuel ratio adaptation has been enabled.\n\nNO = Long-term air fuel ratio adaptation has not been enabled.";
		    	    }
		    	    if(text.contains(sensorValue38)) {
		    	    	text += "\n\nTRIP Complete Status. Related to OBDII Emission Readiness Codes\n\nYES = During the trip, at least one diagnostic was performed in all modes.\n\nNO = During the trip, diagnostics were not performed in all modes.";
		    	    }
		    	} 
		    	
		    	if(protocolId == 9) {
		    	    // Both relay labels share one note.
		    	    if(text.contains(sensorValue1)||text.contains(engineTempText)) {
		    	    	text += "\n\nRelay status. When ON you can contact ECM.\nSome IMMO has both, some just one (R1), or none.\nNon existence Relays always reports OFF. R2 is for cut COMM line between OBD Port Pin #3 and ECM, R1 is for Pin #7 and ECM.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nImmobilizer initialization signal from engine control module received status.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nImmobilizer start signal to engine control module. Requires Key Code report OK to be ever POSITIVE (If Key Code OK but still NEGATIVE then ECM signal wrong).";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nShows which engine was selected during programming.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nImmo lock timer when given wrong PIN code.\n The timer starts the countdown from 5 minutes, reducing the reading from 30 to 0 by one step every 10 seconds.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nImmobilizer antenna frequency when transponder is receiving. Or something inductive is stealing all electrons from antenna (Can happen to report LOW as such cases).";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nFrom Key transponder\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nTransponder in key in memory\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nIndicates which key is in the ignition switch. Every programmed key receives random number between 1 to 6.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue12)) {
		    	    	text += "\n\nHow many times Ignition has been switched off at least 3 seconds and on for at least 4 seconds. Raises on every 10th time.\nNot every IMMO support this";
		    	    }
		    	    if(text.contains(sensorValue13)) {
		    	    	text += "\n\nShows status of IMMO memory is it programmed or corrupted. Should show always NORM.\nNot every IMMO support this and only tested limited ways on bench. Under testing still!";
		    	    }
		    	} 
		    	
		    	if(protocolId == 11) {
		    	    if(text.contains(sensorValue11)) {
		    	    	text += "\n\nThis is under development so result can throw off.";
		    	    }
		    	    if(text.contains(sensorValue15)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue16)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue17)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	    if(text.contains(sensorValue18)) {
		    	    	text += "\n\nPropably supported only on 40 Series.";
		    	    }
		    	    if(text.contains(sensorValue19)) {
		    	    	text += "\n\nThis is under development and value can throw off still.";
		    	    }
		    	} 
		    	// Protocols 12 and 13 carry identical notes, so a change here usually needs the
		    	// same change in the block below.
		    	if(protocolId == 12) {
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(engineTempText)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	} 
		    	if(protocolId == 13) {
		    	    if(text.contains(sensorValue1)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(engineTempText)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue3)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue4)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	    if(text.contains(sensorValue5)) {
		    	    	text += "\n\nFront-rear Adjustment motor 1.";
		    	    }
		    	    if(text.contains(sensorValue6)) {
		    	    	text += "\n\nBackrest motor 2.";
		    	    }
		    	    if(text.contains(sensorValue7)) {
		    	    	text += "\n\nSeat rear edge motor 3.";
		    	    }
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nSeat front edge motor 4.";
		    	    }
		    	} 
		    	if(protocolId == 14) {
		    	    if(text.contains(sensorValue9)) {
		    	    	text += "\n\nThe control module supplies power to the combustion fan, fuel pump and coolant pump";
		    	    }

		    	} 
		    	if(protocolId == 21) {
		    	    if(text.contains(sensorValue8)) {
		    	    	text += "\n\nThis should not be over 13.";
		    	    }
		    	}

		    	// Builds the dialog from the context field, not from this activity. That field
		    	// needs an Activity context by the time a row is tapped, and onCreate does not
		    	// assign it.
		    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Info");
					builder.setMessage(text);
					builder.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {
	
							@Override
							public void onClick(
								DialogInterface dialog,
								int which) {
	
							// Cancel closes the dialog. The row text it showed is rebuilt on the
							// next tap.
							dialog.cancel();
		
							}
						});
					AlertDialog alert = builder.create();
					alert.show();
		    }
		});			
		
        // Static, so it is read from the DEVICE preferences only while no value is held. "Unknown"
        // is used when nothing is stored.
        if (currentCommand == null) {
            currentCommand = getSharedPreferences("DEVICE", 0).getString("DEVICE", "Unknown");
        }
        

        // These buffers are static and are replaced on every onCreate. Earlier contents are
        // dropped, and any holder of an old reference keeps writing to a builder nothing here
        // reads.
        dataBuffer2 = new StringBuilder();
        logBuffer2 = new StringBuilder();
        logBuffer  = new StringBuilder();
        
        initBottomMenu();
        
        // Graph mode only. After the graph dialogs are requested, orientation stops following the
        // rotation sensor.
        if(forwardEnabled) {
        	showGraphItemDialog(2);
        	showGraphItemDialog(1);
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }   

	}

}
