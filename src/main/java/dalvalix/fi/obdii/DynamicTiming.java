package dalvalix.fi.obdii;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.BroadcastHelper;
import unnamed.DataLogger;
import unnamed.Logger;
import unnamed.NavBarStyler;
import unnamed.ToastHelper;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

public class DynamicTiming extends androidx.appcompat.app.AppCompatActivity
{

    public BottomNavigationView bottomNav;
    public MenuItem navMenuItem;
    public MenuItem timingMenuItem;
    public static int cloneWarned;
    public static int commandMode = 3;
    public TextView statusText;
    public TextView titleText;
    public TextView loadText;
    public ListView commandList;
    public ArrayAdapter commandAdapter;
    public StringBuffer commandBuffer;
    public ApplicationCOM comApp = null;
    public IntentFilter filter = new IntentFilter( "CH1" );
    public int connectionType = 0; // connection type: 0=bluetooth, 1=usb, 2=wifi
    public int connectionState = 0; // connection state: 0=not connected,1=ok,2=busy
    public Context context = this;
    public File logFile = null;
    public File debugFile = null;
    public Handler handler = new Handler();
    public Runnable pendingTask;
    public static int programState;
    public long timingStartMillis;
    public long responseTime;
    public static int lastStatus;
    public static int timerStarted;
    public static int timingStep;
    public static int logState;
    public static String deviceName;
    public static StringBuilder messageBuffer;
    public static StringBuilder logBuffer;
    public static StringBuilder debugBuffer;
    public static StringBuilder outputBuffer;
    public static String lastCommand = "";
    public static int commandIndex = -1;
    public int elmKey;
    public int metricUnit;
    public int tempUnit;
    public boolean autoStart;
    public boolean dataLog;
    public boolean debugMode;
    public boolean timingReady = false;
    public String userName = "";
    public int skipCount = 0;
    public Boolean connected = false;
    public static boolean searching;
    public BufferedWriter logWriter = null;
    public String lastResponse = "";
    public String lastDevice = "";
    public String lastMessage = "";
    public static boolean awaitingReply;
    public SharedPreferences prefs;
    public static String[] commands;
    public String[] commands2;
    public static String[] lastCommands;
    public ArrayList commandLog = new ArrayList();
    public ArrayList historyList = new ArrayList();
    public int faultCount = 0;
    public int vehicleSpeed = 0;
    public int coolantTemp = 0;
    public int fuelTemp = 0;
    public int engineRpm = 0;
    public boolean testMode = false;
    public ImageView deviceIcon;
    public TextView deviceText;
    public LinearLayout deviceLayout;
    public MenuItem connectMenuItem;
    public MenuItem stopMenuItem;
    public MenuItem infoMenuItem;
    public static boolean keywordFlag;
    public static boolean noRetry;
    public static boolean skipRetry;
    public boolean pendingClear = false;
    public int timingState = 0;
    public TextView speedText;
    public TextView coolantText;
    public TextView fuelTempText;
    public TextView rpmText;
    public TextView liveText;
    public TextView newTimingText;
    public TextView oldTimingText;
    public CheckBox passCheckBox;
    public static String[] initCommands = {
            "ATPC",
            "AT@1",
            "AT@2",
            "ATD",
            "AT Z",
            "ATL1",
            "ATE1",
            "ATS1"
    };

    public static String[] clearCommands = {
            "ATL1",
            "ATS1",
            "ATSP 3",
            "ATH1",
            "ATAL",
            "ATKW0",
            "ATSR 13",
            "ATE0",
            "ATAT 0",
            "ATST 32",
            "ATKW"
    };

    public static String[] timingCommands = {
            "ATPC",
            "ATIIA 91",
            "ATWM 82 11 13 A1",
            "ATSI",
            "ATKW",
            "ATSH 83 11 13",
            "AE01",
            "AF01",
            "ATSH 82 11 13",
            "A0",
            "ATRV",
            "ATPC"
    };

    public static String[] iiaCommands = {
            "ATIIA 11",
            "ATWM 82 11 13 A1",
            "ATSI",
            "ATKW",
            "ATSH 83 11 13",
            "AE01",
            "ATSH 84 11 13"
    };

    public static String[] stopCommands = {
            "ATSH 82 11 13",
            "A0",
            "ATRV"
    };
    public ArrayList displayLines = new ArrayList();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        comApp = (ApplicationCOM) getApplicationContext();
        filter.addAction( "CH2" );
        filter.addAction( "CH3" );
        prefs = PreferenceManager.getDefaultSharedPreferences( this );
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        setContentView( R.layout.a_service );
        statusText = findViewById( R.id.c_status );
        statusText.setTextColor( Color.parseColor( "#A80000" ) );
        statusText.setText( "Not Connected" );
        titleText = (TextView) findViewById( R.id.cmdTitle );
        loadText = (TextView) findViewById( R.id.cmdLoad );
        loadText.setVisibility( View.GONE );
        commandList = (ListView) findViewById( R.id.cmd3 );
        SharedPreferences sp = getSharedPreferences( "DEVICE", Context.MODE_PRIVATE );
        deviceName = sp.getString( "DEVICE", "Unknown" );
        logBuffer = new StringBuilder();
        debugBuffer = new StringBuilder();
        outputBuffer = new StringBuilder();
        messageBuffer = new StringBuilder();
        setupBottomNav();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_main, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        int id = item.getItemId();
        if ( id==android.R.id.home )
        {
            Logger.Logger();
            finish();
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onStart()
    {
        super.onStart();

        //prepare the list and its' adapter
        setupAdapter();
        loadPreferences();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger.Logger();
        handler.removeCallbacks( pendingTask );
        scheduleTask( 1 );
        ToastHelper.Build( context, "", Toast.LENGTH_SHORT );
        commandIndex = 0;
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        BroadcastHelper.getInstance( this ).unregisterReceiver( statusReceiver );

        if ( !commandAdapter.isEmpty() ) {
            commandAdapter.getItem( displayLines.size()-1 );
        }
    }

    @Override
    public synchronized void onPause()
    {
        super.onPause();
        Logger.Logger();
        if ( !connected ) {
            BroadcastHelper.getInstance( this ).unregisterReceiver( statusReceiver );
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Logger.Logger();
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LOW_PROFILE );
        if ( !connected ) {
            initViews();
            BroadcastHelper.getInstance( this ).unregisterReceiver( statusReceiver );
            BroadcastHelper.getInstance( this ).registerReceiver( statusReceiver, filter );
            comApp.queryStatus();
            comApp.sendDeviceName();
        }
        if ( connectMenuItem!=null ) {
            if ( connectionType==0 ) {
                deviceIcon.setImageResource( R.drawable.ic_bt_off );
                deviceText.setText( "Select\nDevice" );
                deviceText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 5 );
                Context context = this.context;
                SharedPreferences pref = context.getSharedPreferences( "DEVICE", Context.MODE_PRIVATE );
                String savedDeviceMac = pref.getString( "DEVICE", "" );
                if ( !savedDeviceMac.equals( "" ) ) {
                    deviceText.setText( savedDeviceMac );
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) deviceText.getLayoutParams();
                    params.setMargins( 0, 0, 0, 0 );
                    deviceText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 8 );
                }
            }

            if ( connectionType==1 ) {
                deviceIcon.setImageResource( R.drawable.ic_usb_off );
                deviceText.setText( "" );

            }

            if ( connectionType==2 ) {
                Logger.Logger();
                try {
                    deviceIcon.setImageResource( R.drawable.ic_wifi );
                    deviceText.setText( "WiFi" );

                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                if ( comApp!=null ) {
                    try {
                        comApp.updateWifiStatus();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }


            }
        }

    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu )
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowHomeEnabled( true );

        getSupportActionBar().setSubtitle( "MSA15.7" );
        getSupportActionBar().setTitle( "Dynamic FP Timing" );
        infoMenuItem = menu.findItem( R.id.info_main );
        infoMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener()
        {

            public boolean onMenuItemClick( MenuItem item )
            {

                ToastHelper.Build( context, getString( R.string.TDI_DYN_INTRO ), Toast.LENGTH_SHORT );

                return true;
            }
        } );

        connectMenuItem = menu.findItem( R.id.ConnectDevice );
        deviceLayout = (LinearLayout) connectMenuItem.getActionView();
        deviceIcon = deviceLayout.findViewById( R.id.menu_device_btn_pic );
        deviceText = deviceLayout.findViewById( R.id.menu_device_btn_txt );
        if ( connectionType==0 ) {
            deviceIcon.setImageResource( R.drawable.ic_bt_off );
            deviceText.setText( "Select\nDevice" );
            deviceText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 8 );
            Context context = this.context;
            SharedPreferences pref = context.getSharedPreferences( "DEVICE", Context.MODE_PRIVATE );
            String savedDeviceMac = pref.getString( "DEVICE", "" );
            if ( !savedDeviceMac.equals( "" ) ) {
                deviceText.setText( savedDeviceMac );
            }

        }

        if ( connectionType==1 ) {
            deviceIcon.setImageResource( R.drawable.ic_usb_off );
            deviceText.setText( "" );

        }

        if ( connectionType==2 ) {
            Logger.Logger();
            try {
                deviceIcon.setImageResource( R.drawable.ic_wifi );
                deviceText.setText( "Select\nDevice" );
                deviceText.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 8 );

            } catch ( Exception e ) {
                e.printStackTrace();
            }

            if ( comApp!=null ) {
                try {
                    comApp.updateWifiStatus();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        }

        View itemView = connectMenuItem.getActionView().findViewById( R.id.ConnectDevice );
        View.OnClickListener listener = new View.OnClickListener()
        {
            public void onClick( View v )
            {
                if ( connectionType==0 ) {
                    Logger.Logger();
                    Intent myIntent = new Intent( context, btdevice.class );
                    startActivity( myIntent );
                    if ( getIntent()!=null ) {
                        Bundle extras = getIntent().getExtras();

                    }
                }
                if ( connectionType==1 ) {
                    Logger.Logger();

                    Intent myIntent = new Intent( context, SettingsTab.class );
                    myIntent.putExtra( "key", 4 );
                    startActivity( myIntent );
                    if ( getIntent()!=null ) {
                        Bundle extras = getIntent().getExtras();

                    }

                }
                if ( connectionType==2 ) {
                    Logger.Logger();
                    Intent i = new Intent( Settings.ACTION_WIFI_SETTINGS );
                    startActivity( i );
                }
            }
        };

        connectMenuItem.getActionView().setOnClickListener( listener );

        stopMenuItem = menu.findItem( R.id.stop_connection );
        stopMenuItem.setIcon( R.drawable.ic_play );
        if ( connectionState==1 ) {
            if ( stopMenuItem!=null ) {
                stopMenuItem.setIcon( R.drawable.ic_stop_g );
            }
        }
        stopMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener()
        {
            public boolean onMenuItemClick( MenuItem item )
            {
                if ( connectionState==0 ) {
                    stopMenuItem.setIcon( R.drawable.ic_stop_gr );
                    if ( connectionType==0 ) {
                        stopMenuItem.setEnabled( false );
                    }
                    try {
                        comApp.connect();
                    } catch ( Exception e ) {
                        Logger.Logger();
                        new StringBuilder().append( "ERROR:\n" ).append( e ).append( "\n" ).append( e.getStackTrace()[0] );
                        DataLogger.writeLog( "ERROR [DynT 2]:" + e
                                        .getStackTrace()[0].getLineNumber() + "\n" + e.getMessage(),
                                8, "" );
                    }
                    Logger.Logger();
                }
                if ( connectionState==1 ) {
                    comApp.reset();
                    Logger.Logger();
                }
                return false;
            }
        } );
        comApp.queryStatus();
        return super.onPrepareOptionsMenu( menu );
    }

    public BroadcastReceiver statusReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive( Context context, Intent intent )
        {
            if ( intent.hasExtra( "STATE" ) ) {
                final String notification = intent.getStringExtra( "STATE" );
                statusText.setText( notification );
                Logger.Logger();

                if ( notification.equals( "Not Connected" ) ) {
                    statusText.setTextColor( Color.parseColor( "#A80000" ) );
                    if ( connectMenuItem!=null ) {
                        stopMenuItem.setIcon( R.drawable.ic_play );
                    }
                    connectionState = 0;
                    connected = false;
                    if ( connectionType==0 ) {
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setEnabled( true );
                        }
                    }
                    new Handler().postDelayed( new Runnable()
                    {
                        public void run()
                        {
                            statusText.setVisibility( View.VISIBLE );
                            new Handler().postDelayed( new Runnable()
                            {
                                public void run()
                                {
                                    statusText.setVisibility( View.GONE );
                                }
                            }, 1000 );
                        }
                    }, 1000 );
                }

                if ( notification.equals( "Connecting..." ) ) {
                    if ( connectionType==0 ) {
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setEnabled( false );
                        }
                    }
                    connectionState = 2;
                    if ( stopMenuItem!=null ) {
                        stopMenuItem.setIcon( R.drawable.ic_stop_gr );
                    }
                }

                if ( notification.equals( "RECONNECTED" ) ) {
                    Logger.Logger();
                    connectionState = 1;
                    if ( connected ) {
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setIcon( R.drawable.ic_stop_g );
                        }
                        awaitingReply = false;
                        lastResponse = "";
                        getMessageBuffer().setLength( 0 );
                        processCommandQueue();
                        return;
                    } else {
                        statusText.setTextColor( Color.parseColor( "#33FF33" ) );
                        if ( connectionType==0 ) {
                            if ( stopMenuItem!=null ) {
                                stopMenuItem.setEnabled( true );
                            }
                        }
                        new Handler().postDelayed( new Runnable()
                        {
                            public void run()
                            {
                                statusText.setVisibility( View.GONE );
                            }
                        }, 1000 );
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setIcon( R.drawable.ic_stop_g );
                        }
                    }
                }

                if ( notification.trim().equals( "CONNECTED" ) ) {
                    connectionState = 1;
                    statusText.setTextColor( Color.parseColor( "#33FF33" ) );
                    if ( connectionType==0 ) {
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setEnabled( true );
                        }
                    }

                    new Handler().postDelayed( new Runnable()
                    {
                        public void run()
                        {
                            statusText.setVisibility( View.GONE );
                        }
                    }, 1000 );
                    if ( stopMenuItem!=null ) {
                        stopMenuItem.setIcon( R.drawable.ic_stop_g );
                    }
                }
            }

            if ( intent.hasExtra( "MSG" ) ) {
                String notification = intent.getStringExtra( "MSG" );

                if ( notification.contains( "BEAT1XYZ" ) ) {
                    return;

                }
                if ( notification.contains( "Data Sent" ) ) {
                    final String name = notification.replaceAll( "Data Sent ", "" );

                    Logger.Logger();
                    new StringBuilder().append( "[Service: $MSG] " ).append( name );
                    return;

                }
                if ( notification.contains( "Connection" ) ) {
                    return;

                } else {
                    handleResponse( notification );
                }
            }

            if ( intent.hasExtra( "DEVICE" ) ) {
                final String notification1 = intent.getStringExtra( "DEVICE" );
                deviceName = notification1;
                if ( connectionType==0 ) {
                    SharedPreferences pref = getSharedPreferences( "DEVICE", Context.MODE_PRIVATE );
                    String savedDeviceMac = pref.getString( "BTDEVICE", "Not Found" );

                    if ( savedDeviceMac.equals( "Not Found" ) && !notification1.equals( "Not Found" ) ) {
                        SharedPreferences pref1 = getSharedPreferences( "DEVICE", Context.MODE_PRIVATE );
                        pref1.edit().putString( "BTDEVICE", notification1 ).apply();
                    }
                }
                if ( connectionType==2 ) {
                    if ( deviceText!=null ) {
                        deviceText.setText( deviceName );
                    }
                    if ( connectMenuItem!=null ) {
                        connectMenuItem.setTitle( deviceName );
                    }
                }
            }

            if ( intent.hasExtra( "POP" ) ) {
                String notification = intent.getStringExtra( "POP" );
                if ( notification.contains( "#f.1" ) ) {
                    if ( stopMenuItem!=null ) {
                        stopMenuItem.setIcon( R.drawable.ic_stop_gr );
                    }
                    if ( connectionType==0 ) {
                        if ( stopMenuItem!=null ) {
                            stopMenuItem.setEnabled( false );
                        }
                    }
                }

                if ( !notification.contains( "#f" ) ) {
                    ToastHelper.Build( DynamicTiming.this.context, notification, 10 );

                }
            }
        }
    };

    public void loadPreferences()
    {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences( this );
        dataLog = prefs.getBoolean( "DATALOG", false );
        debugMode = prefs.getBoolean( "DEBUG", false );
        elmKey = Integer.parseInt( prefs.getString( "elmkey", "0" ) );
        metricUnit = Integer.parseInt( prefs.getString( "Metricpref", "0" ) );
        tempUnit = Integer.parseInt( prefs.getString( "TempUnitpref", "0" ) );
        autoStart = prefs.getBoolean( "AUTOSTART", false );
        userName = prefs.getString( "USERNAME", "NONE" );
        if ( dataLog ) {
            Logger.Logger();
        }
        connectionType = Integer.parseInt( prefs.getString( "Connections_list_preference", "0" ) );
    }

    public static StringBuilder getMessageBuffer()
    {
        return messageBuffer;
    }


    public void setupBottomNav()
    {
        // bottom menu
        bottomNav = findViewById( R.id.bottom_menu_id );
        NavBarStyler.style( bottomNav );
        timingMenuItem = bottomNav.getMenu().findItem( R.id.id99 );
        navMenuItem = bottomNav.getMenu().findItem( R.id.id97 );
        bottomNav.setOnNavigationItemSelectedListener( new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected( MenuItem item )
            {
                int id = item.getItemId();
                if ( id==R.id.id99 ) {

                    try {
                        SharedPreferences sp = getSharedPreferences( "DEVICE", MODE_PRIVATE );
                        String hwaddr = sp.getString( "MAC", "Not Found" );
                        if ( hwaddr.equals( "Not Found" ) && connectionType==0 ) {
                            ToastHelper.Build( context, "Please Select Device!", 100 );
                            Intent myIntent = new Intent( context, btdevice.class );
                            startActivity( myIntent );
                            if ( getIntent()!=null ) {
                                Bundle extras = getIntent().getExtras();
                            }
                            return false;
                        }
                        if ( connectionState==0 ) {
                            ToastHelper.Build( context, "No Connection :(", 100 );
                            return false;
                        } else
                        if ( connectionState==1 ) {
                            programState = 1;
                            timingStep = 0;
                            logState = 0;
                            commandMode = 6;
                            noRetry = false;
                            if ( timingState==1 ) {
                                programState = 17;
                                return true;
                            } else
                            if ( timingState==2 ) {
                                programState = 19;
                                return true;
                            } else
                            if ( timingState==3 ) {
                                programState = 11;
                                return true;
                            } else {

                                startTiming();
                                getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
                            }

                        }
                    } catch ( Exception e ) {
                        Logger.Logger();
                        new StringBuilder().append( "ERROR:\n" ).append( e ).append( "\n" ).append( e.getStackTrace()[0] );
                    }
                } else
                if ( id==R.id.id97 ) {
                    //called when the item is clicked
                    if ( connectionState==0 ) {
                        ToastHelper.Build( context, "No Connection :(", 100 );
                        return false;
                    } else
                    if ( connectionState==1 ) {
                        showClearDialog();
                    }
                } else {
                    return false;
                }
                return true;
            }
        } );
    }

    public static int getCommandIndex()
    {
        return commandIndex;
    }

    public static void advanceCommand( DynamicTiming dynamicTiming )
    {
        dynamicTiming.nextCommand();
    }

    public static void setCommands( String[] newCommands )
    {
        commands = newCommands;
    }

    public static void setCommandMode( int mode )
    {
        commandMode = mode;
    }

    public static void setTimingStep( int step )
    {
        timingStep = step;
    }

    public void processCommandQueue()
    {
        try {
            if ( commands2==commands ) {
                if ( commandIndex <= commands2.length - 1 ) {
                    loadText.setVisibility( View.VISIBLE );
                    int maximum = commands2.length - 1;
                    int progress = Math.max( commandIndex, 0 );
                    Logger.Logger();
                    new StringBuilder().append( "Commands()\n" ).append( maximum ).append( "\n" ).append( progress );
                    loadText.setText( buildProgressBar( progress, maximum ) );
                }
            }

            if ( connectionState==0 ) {
                ToastHelper.Build( context, "No Connection :(", 100 );
                resetState();
                return;
            }
            // if reading is done
            if ( commandIndex > commands2.length - 1 ) {

                Logger.Logger();
                loadText.setVisibility( View.GONE );
                commandIndex = 0;
                scheduleTask( 1 );
                if ( pendingClear ) {
                    programState = 4;
                    pendingClear = false;
                }
                if ( programState==16 ) {
                    displayLines.add( "CLEAR TO START DYNAMIC TIMING" );
                    commandAdapter.notifyDataSetChanged();


                }
                Logger.Logger();
                new StringBuilder().append( "Commands()\nprgcheck:" ).append( programState );

                if ( programState==11 ) {
                    commandAdapter.clear();
                    displayLines.add( "STOPPING" );
                    commandAdapter.notifyDataSetChanged();
                    sendStopSequence();
                }
                else
                if ( programState==17 ) {
                    programState = 18;
                    commandAdapter.clear();
                    displayLines.add( "STARTING DYNAMIC TIMING" );
                    commandAdapter.notifyDataSetChanged();
                    sendStartSequence();


                } else if ( programState==18 ) {
                    commandAdapter.clear();
                    displayLines.add( "WAITING" );
                    commandAdapter.notifyDataSetChanged();
                    scheduleTask( 7 );
                } else if ( programState==19 ) {
                    commandAdapter.clear();
                    displayLines.add( "STOPPING DYNAMIC TIMING" );
                    commandAdapter.notifyDataSetChanged();
                    sendStopTimingSequence();
                } else if ( programState==20 ) {
                    programState = 0;
                    commandAdapter.clear();
                    displayLines.add( "STOPPED" );
                    commandAdapter.notifyDataSetChanged();
                    timingState = 0;
                    if ( timingMenuItem!=null ) {
                        timingMenuItem.setTitle( "Start" );
                        timingState = 0;
                    }

                } else
                    if ( commands2==commands ) {
                        sendDataRequests();
                    } else {
                        programState = 0;
                        connected = false;
                        if ( commands2==lastCommands ) {
                            // keep polling the same command list
                            processCommandQueue();
                        } else {
                            Logger.Logger();
                        }
                    }
            } else {
                if ( commandIndex < 0 ) {
                    Logger.Logger();
                    commandIndex = 0;
                }

                if ( awaitingReply ) {
                    Logger.Logger();
                }

                if ( !awaitingReply && commands2!=null ) {
                    if ( timerStarted==0 ) {
                        timingStartMillis = System.currentTimeMillis();
                        timerStarted = 1;

                    }
                    sendCommand( commands2[commandIndex] );

                    awaitingReply = true;
                    scheduleTask( 0 );
                }
            }

        } catch ( Exception e ) {
            Logger.Logger();
            new StringBuilder().append( "ERROR:\n" ).append( e ).append( "\n" ).append( e.getStackTrace()[0] );
            DataLogger.writeLog( "ERROR [DynT 0]:" + e.getStackTrace()[0].getLineNumber() + "\n" + e
                    .getMessage(), 8, "" );

        }
    }

    public void handleResponse( final String response )
    {

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator( '.' );
        otherSymbols.setGroupingSeparator( ',' );
        String units = " ";
        NumberFormat formatter = new DecimalFormat( "#,###.##", otherSymbols );
        Logger.Logger();
        new StringBuilder().append( "[Service In] " ).append( response );
        String messageInMsg = response.toUpperCase().replaceAll( "\\s+[\r\n\t\f]?>[\r\n\t\f]+", ">" );

        lastResponse = "";

        appendMessage( messageInMsg );
        try {

                awaitingReply = true;
                String strippedResponse = lastResponse.trim().replaceAll( "\\s", "" ).trim();

                Logger.Logger();
                new StringBuilder().append( "[Service] " ).append( strippedResponse );

                if ( strippedResponse.contains( "BUSINIT:" ) ||
                        strippedResponse.contains( "SEARCHING" ) ) {
                    searching = true;
                }
                if ( searching ) {

                    String[] SEARCHING_RESPONSE_PATTERNS = {

                            "NODATA>",
                            "OK>",
                            "ERROR>",
                            "UNABLETOCONNECT>",
                            "STOPPED>",
                            ">"
                    };
                    String[] searchingRestart = {
                            "ERROR>",
                            "STOPPED>"
                    };
                    //check for a known response
                    for ( int i = 0; i < SEARCHING_RESPONSE_PATTERNS.length; i++ ) {
                        if ( strippedResponse.contains( SEARCHING_RESPONSE_PATTERNS[i] ) ) {
                            searching = false;
                            awaitingReply = false;
                            if ( displayLines.size() >= 1 ) {
                                if ( ( (String) displayLines.get( displayLines.size() - 1 ) ).contains( "wait" ) ) {
                                    displayLines.remove( displayLines.size() - 1 );
                                }
                            }
                            commandAdapter.notifyDataSetChanged();
                            if ( dataLog ) {
                                if ( logState==1 ) {
                                    DataLogger.writeLog( lastCommand + " >> " + lastResponse,
                                            0,
                                            userName );
                                }
                                if ( logState==0 ) {
                                    DataLogger.writeLog( lastCommand + " >> " + lastResponse,
                                            1, userName );
                                    logState = 1;
                                }
                            }
                            for ( String pattern : searchingRestart ) {
                                if ( strippedResponse.contains( pattern ) && !skipRetry && !noRetry &&
                                        commandMode!=5 ) {
                                    for ( int j = commandIndex; j <= commands2.length - 1; j++ ) {
                                        if ( commands2[commandIndex].contains( "ATKW0" ) || commands2[
                                                commandIndex].contains( "ATIIA" ) || commands2[commandIndex]
                                                .equals( "ATPC" ) ) {
                                            displayLines.add( deviceName + ":  " + lastCommand + " " + lastResponse );
                                            commandAdapter.notifyDataSetChanged();
                                            scheduleTask( 2 );
                                            processCommandQueue();
                                            return;
                                        }
                                        commandIndex++;
                                    }
                                }
                            }
                            if ( !noRetry ) {

                                scheduleTask( 2 ); // retry
                            }
                            break;
                        }
                    }
                    if ( searching ) {
                        if ( displayLines.size() >= 1 ) {
                            displayLines.set( displayLines.size() - 1, deviceName + ": " + "wait... " + lastResponse );
                        }
                        commandAdapter.notifyDataSetChanged();
                        return;
                    }

                }
                Logger.Logger();
                new StringBuilder().append( "#Message# " ).append( lastResponse );

                if ( !lastResponse.endsWith( ">" ) || lastResponse.length() < 2 ) {
                    lastResponse = "";
                    scheduleTask( 2 );
                    return;
                }
                Logger.Logger();
                responseTime = System.currentTimeMillis();

                String hexResponse = lastResponse.replace( " ", "" ).replaceAll( "<DATAERROR", "" ).trim();
                String resPretty = hexResponse.replaceAll( "..(?!$)", "$0 " );
                String senPretty = resPretty.replaceAll( "\\s+[\r\n\t\f]+", "" );
                connected = true;
                if ( !noRetry ) {
                    if ( lastCommand!=null ) {
                        if ( lastCommand.equals( "ATSI" ) && hexResponse.contains( "?" ) ) {
                            keywordFlag = true;
                        }
                        if ( lastCommand.equals( "ATKW0" ) && hexResponse.contains( "1:-- 2:--" ) ) {
                            keywordFlag = true;
                        }
                        if ( lastCommand.equals( "ATKW" ) && keywordFlag ) {
                            if ( hexResponse.contains( "D32:B0" ) ) {
                                keywordFlag = false;
                            } else {
                                keywordFlag = false;
                                showCloneWarning();
                                return;
                            }
                        }
                        if ( lastCommand.equals( "ATAL" ) && hexResponse.contains( "?" ) ) {
                            showCloneWarning();
                            return;
                        }
                        if ( lastCommand.equals( "B9F0" ) && hexResponse.contains( "NODATA" ) ||
                                lastCommand.equals( "B9F0" ) && hexResponse.contains( "?" ) ) {
                            if ( !skipRetry && !noRetry && commandMode!=5 ) {
                                for ( int i = commandIndex; i <= commands2.length - 1; i++ ) {
                                    if ( commands2[commandIndex].contains( "A0" ) ) {
                                        awaitingReply = false;
                                        commandIndex--;
                                        scheduleTask( 2 );
                                        processCommandQueue();
                                        return;
                                    }
                                    commandIndex++;
                                }
                            }
                        }
                    }
                }
                if ( hexResponse.contains( "EE01" ) && hexResponse.length() >= 14 ) {
                    List<String> dtcHexList = new ArrayList<>();
                    int dashIndex = 0;
                    String dtcHex = "";
                    while ( dashIndex!=-1 ) {
                        dashIndex = hexResponse.indexOf( "EE01", dashIndex );
                        if ( dashIndex!=-1 ) {
                            String dtcData = hexResponse.substring( dashIndex + "EE01".length(), ( hexResponse.length() ) - 2 );
                            int quantDtc = parseHex( hexResponse.substring( dashIndex - 6, hexResponse.length() - 2 )
                                    .subSequence( 0, 2 )
                                    .toString() ) - 131;
                            String dtcEnString = dtcData.subSequence( 0, quantDtc * 2 )
                                    .toString()
                                    .replaceAll( "..(?!$)", "$0 " );
                            dtcHexList.add( dtcData );
                            dtcHex = dtcHex + " " + dtcEnString;
                            dashIndex = dashIndex + "EE01".length();
                        }
                    }
                    dtcHex = dtcHex.trim();
                    int dtcQuant = dtcHex.replaceAll( " ", "" ).length()/2;
                    faultCount = dtcQuant;
                    if ( dtcQuant > 0 ) {
                        if ( hexResponse.contains( "1311EE01" ) ) {
                            SharedPreferences dtc_codes = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                            SharedPreferences.Editor dtc_editor = dtc_codes.edit();
                            dtc_editor.putString( "DTC_11", "MSA 15.7 has " + dtcQuant + " DTC: " + dtcHex ).apply();
                            if ( dtcHex.contains( "FE" ) ) {
                                SharedPreferences dtc_codes1 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor1 = dtc_codes1.edit();
                                dtc_editor1.putString( "DTC_11_131", "[PLEASE REPORT ME IF YOU GET THIS]\n" + getString( R.string.EFI131 ) ).apply();
                            }
                            if ( dtcHex.contains( "00" ) ) {
                                SharedPreferences dtc_codes2 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor2 = dtc_codes2.edit();
                                dtc_editor2.putString( "DTC_11_131", getString( R.string.EFI131 ) ).apply();
                            }
                            if ( dtcHex.contains( "01" ) ) {
                                SharedPreferences dtc_codes3 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor3 = dtc_codes3.edit();
                                dtc_editor3.putString( "DTC_11_719", getString( R.string.EFI719 ) ).apply();
                            }
                            if ( dtcHex.contains( "02" ) ) {
                                SharedPreferences dtc_codes4 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor4 = dtc_codes4.edit();
                                dtc_editor4.putString( "DTC_11_132", getString( R.string.EFI132 ) ).apply();
                            }
                            if ( dtcHex.contains( "03" ) ) {
                                SharedPreferences dtc_codes5 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor7 = dtc_codes5.edit();
                                dtc_editor7.putString( "DTC_11_711", getString( R.string.EFI711 ) ).apply();
                            }
                            if ( dtcHex.contains( "04" ) ) {
                                SharedPreferences dtc_codes6 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor8 = dtc_codes6.edit();
                                dtc_editor8.putString( "DTC_11_732", getString( R.string.EFI732 ) ).apply();
                            }
                            if ( dtcHex.contains( "05" ) ) {
                                SharedPreferences dtc_codes7 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor9 = dtc_codes7.edit();
                                dtc_editor9.putString( "DTC_11_132b", getString( R.string.EFI132b ) ).apply();
                            }
                            if ( dtcHex.contains( "06" ) ) {
                                SharedPreferences dtc_codes8 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor10 = dtc_codes8.edit();
                                dtc_editor10.putString( "DTC_11_122", getString( R.string.EFI122 ) ).apply();
                            }
                            if ( dtcHex.contains( "08" ) ) {
                                SharedPreferences dtc_codes9 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor11 = dtc_codes9.edit();
                                dtc_editor11.putString( "DTC_11_712", getString( R.string.EFI712 ) ).apply();
                            }
                            if ( dtcHex.contains( "09" ) ) {
                                SharedPreferences dtc_codes10 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor12 = dtc_codes10.edit();
                                dtc_editor12.putString( "DTC_11_415", getString( R.string.EFI415 ) ).apply();
                            }
                            if ( dtcHex.contains( "0A" ) ) {
                                SharedPreferences dtc_codes11 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor13 = dtc_codes11.edit();
                                dtc_editor13.putString( "DTC_11_112", getString( R.string.EFI112 ) ).apply();
                            }
                            if ( dtcHex.contains( "0B" ) ) {
                                SharedPreferences dtc_codes12 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor14 = dtc_codes12.edit();
                                dtc_editor14.putString( "DTC_11_121", getString( R.string.EFI121 ) ).apply();
                            }
                            if ( dtcHex.contains( "0C" ) ) {
                                SharedPreferences dtc_codes13 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor15 = dtc_codes13.edit();
                                dtc_editor15.putString( "DTC_11_743", getString( R.string.EFI743 ) ).apply();
                            }
                            if ( dtcHex.contains( "0D" ) ) {
                                SharedPreferences dtc_codes14 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor16 = dtc_codes14.edit();
                                dtc_editor16.putString( "DTC_11_112a", getString( R.string.EFI112a ) ).apply();
                            }
                            if ( dtcHex.contains( "0F" ) ) {
                                SharedPreferences dtc_codes15 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor17 = dtc_codes15.edit();
                                dtc_editor17.putString( "DTC_11_112b", getString( R.string.EFI112b ) ).apply();
                            }
                            if ( dtcHex.contains( "10" ) ) {
                                SharedPreferences dtc_codes16 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor18 = dtc_codes16.edit();
                                dtc_editor18.putString( "DTC_11_311", getString( R.string.EFI311 ) ).apply();
                            }
                            if ( dtcHex.contains( "11" ) ) {
                                SharedPreferences dtc_codes17 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor19 = dtc_codes17.edit();
                                dtc_editor19.putString( "DTC_11_235", getString( R.string.EFI235 ) ).apply();
                            }
                            if ( dtcHex.contains( "12" ) ) {
                                SharedPreferences dtc_codes18 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor20 = dtc_codes18.edit();
                                dtc_editor20.putString( "DTC_11_242", getString( R.string.EFI242 ) ).apply();
                            }
                            if ( dtcHex.contains( "14" ) ) {
                                SharedPreferences dtc_codes19 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor21 = dtc_codes19.edit();
                                dtc_editor21.putString( "DTC_11_515", getString( R.string.EFI515 ) ).apply();
                            }
                            if ( dtcHex.contains( "19" ) ) {
                                SharedPreferences dtc_codes20 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor22 = dtc_codes20.edit();
                                dtc_editor22.putString( "DTC_11_713", getString( R.string.EFI713 ) ).apply();
                            }
                            if ( dtcHex.contains( "1A" ) ) {
                                SharedPreferences dtc_codes21 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor23 = dtc_codes21.edit();
                                dtc_editor23.putString( "DTC_11_323", getString( R.string.EFI323 ) ).apply();
                            }
                            if ( dtcHex.contains( "1B" ) ) {
                                SharedPreferences dtc_codes22 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor24 = dtc_codes22.edit();
                                dtc_editor24.putString( "DTC_11_721", getString( R.string.EFI721 ) ).apply();
                            }
                            if ( dtcHex.contains( "20" ) ) {
                                SharedPreferences dtc_codes23 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor25 = dtc_codes23.edit();
                                dtc_editor25.putString( "DTC_11_714", getString( R.string.EFI714 ) ).apply();
                            }
                            if ( dtcHex.contains( "21" ) ) {
                                SharedPreferences dtc_codes24 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor26 = dtc_codes24.edit();
                                dtc_editor26.putString( "DTC_11_730", getString( R.string.EFI730 ) ).apply();
                            }
                            if ( dtcHex.contains( "22" ) ) {
                                SharedPreferences dtc_codes25 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor27 = dtc_codes25.edit();
                                dtc_editor27.putString( "DTC_11_731", getString( R.string.EFI731 ) ).apply();
                            }
                            if ( dtcHex.contains( "23" ) ) {
                                SharedPreferences dtc_codes26 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor28 = dtc_codes26.edit();
                                dtc_editor28.putString( "DTC_11_724", getString( R.string.EFI724 ) ).apply();
                            }
                            if ( dtcHex.contains( "24" ) ) {
                                SharedPreferences dtc_codes27 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor29 = dtc_codes27.edit();
                                dtc_editor29.putString( "DTC_11_112c", getString( R.string.EFI112c ) ).apply();
                            }
                            if ( dtcHex.contains( "26" ) ) {
                                SharedPreferences dtc_codes28 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor30 = dtc_codes28.edit();
                                dtc_editor30.putString( "DTC_11_514", getString( R.string.EFI514 ) ).apply();
                            }
                            if ( dtcHex.contains( "2A" ) ) {
                                SharedPreferences dtc_codes29 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor31 = dtc_codes29.edit();
                                dtc_editor31.putString( "DTC_11_725", getString( R.string.EFI725 ) ).apply();
                            }
                            if ( dtcHex.contains( "2B" ) ) {
                                SharedPreferences dtc_codes30 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor32 = dtc_codes30.edit();
                                dtc_editor32.putString( "DTC_11_715", getString( R.string.EFI715 ) ).apply();
                            }
                            if ( dtcHex.contains( "2D" ) ) {
                                SharedPreferences dtc_codes31 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor33 = dtc_codes31.edit();
                                dtc_editor33.putString( "DTC_11_726", getString( R.string.EFI726 ) ).apply();
                            }
                            if ( dtcHex.contains( "2E" ) ) {
                                SharedPreferences dtc_codes32 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor34 = dtc_codes32.edit();
                                dtc_editor34.putString( "DTC_11_716", getString( R.string.EFI716 ) ).apply();
                            }
                            if ( dtcHex.contains( "2F" ) ) {
                                SharedPreferences dtc_codes33 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor35 = dtc_codes33.edit();
                                dtc_editor35.putString( "DTC_11_718", getString( R.string.EFI718 ) ).apply();
                            }
                            if ( dtcHex.contains( "30" ) ) {
                                SharedPreferences dtc_codes34 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor36 = dtc_codes34.edit();
                                dtc_editor36.putString( "DTC_11_335", getString( R.string.EFI335 ) ).apply();
                            }
                            if ( dtcHex.contains( "31" ) ) {
                                SharedPreferences dtc_codes35 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor37 = dtc_codes35.edit();
                                dtc_editor37.putString( "DTC_11_353", getString( R.string.EFI353 ) ).apply();
                            }
                            if ( dtcHex.contains( "32" ) ) {
                                SharedPreferences dtc_codes36 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor38 = dtc_codes36.edit();
                                dtc_editor38.putString( "DTC_11_742", getString( R.string.EFI742 ) ).apply();
                            }
                            if ( dtcHex.contains( "33" ) ) {
                                SharedPreferences dtc_codes37 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor39 = dtc_codes37.edit();
                                dtc_editor39.putString( "DTC_11_225", getString( R.string.EFI225 ) ).apply();
                            }
                            if ( dtcHex.contains( "34" ) ) {
                                SharedPreferences dtc_codes38 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor40 = dtc_codes38.edit();
                                dtc_editor40.putString( "DTC_11_717", getString( R.string.EFI717 ) ).apply();
                            }
                            if ( dtcHex.contains( "36" ) ) {
                                SharedPreferences dtc_codes39 = getSharedPreferences( "DTC_PREFS", Context.MODE_PRIVATE );
                                SharedPreferences.Editor dtc_editor41 = dtc_codes39.edit();
                                dtc_editor41.putString( "DTC_11_732", getString( R.string.EFI732 ) ).apply();
                            }
                        }
                    }
                }
                if ( hexResponse.length()==14 &&
                        hexResponse.subSequence( 6, 8 )
                                .toString()
                                .contains( "7E" ) ) {
                    return;
                }
                if ( hexResponse.contains( "851311E56E" ) && hexResponse.length() >= 16 ) {
                    hexResponse = hexResponse.substring( hexResponse.indexOf( "851311E56E" ),
                            hexResponse.length() );
                    int coolantVal = parseHex( hexResponse.subSequence( 10, 14 ).toString() );
                    coolantTemp = coolantVal/10 - 273;
                    double coolant = coolantTemp;
                    if ( tempUnit==1 ) {
                        coolant = coolant * 1.8 + 32;
                        units = formatter.format( coolant ).replace( ",", " " ) + "°F";
                    } else {
                        units = formatter.format( coolant ).replace( ",", " " ) + "°C";
                    }
                    String value = "ECT:" + units;
                    coolantText.setText( value );
                }
                if ( hexResponse.contains( "851311E562" ) && hexResponse.length() >= 16 ) {
                    hexResponse = hexResponse.substring( hexResponse.indexOf( "851311E562" ),
                            hexResponse.length() );
                    int fuelVal = parseHex( hexResponse.subSequence( 10, 14 ).toString() );
                    fuelTemp = fuelVal/10 - 273;
                    double fuel = fuelTemp;
                    if ( tempUnit==1 ) {
                        fuel = fuel * 1.8 + 32;
                        units = formatter.format( fuel ).replace( ",", " " ) + "°F";
                    } else {
                        units = formatter.format( fuel ).replace( ",", " " ) + "°C";
                    }
                    String value = "Fuel Temp:" + units;
                    fuelTempText.setText( value );
                }
                if ( hexResponse.contains( "851311E576" ) && hexResponse.length() >= 16 ) {
                    hexResponse = hexResponse.substring( hexResponse.indexOf( "851311E576" ),
                            hexResponse.length() );
                    engineRpm = parseHex( hexResponse.subSequence( 10, 14 ).toString() );

                    units = formatter.format( engineRpm ).replace( ",", " " ) + "RPM";
                    rpmText.setText( units );

                }
                if ( hexResponse.contains( "851311E58D" ) && hexResponse.length() >= 16 ) {
                    hexResponse = hexResponse.substring( hexResponse.indexOf( "851311E58D" ),
                            hexResponse.length() );
                    int speedVal = parseHex( hexResponse.subSequence( 10, 14 ).toString() );
                    double speed = ( speedVal/100.0 );
                    vehicleSpeed = speedVal/100;
                    if ( metricUnit==1 ) {
                        speed = ( speed )*.62137;
                        units = formatter.format( speed ).replace( ",", " " ) + "mph";
                    } else {
                        units = formatter.format( speed ).replace( ",", " " ) + "km/h";
                    }
                    speedText.setText( units );

                }
                if ( hexResponse.contains( "851311E5BF" ) && hexResponse.length() >= 16 ) {

                    String timingFrame = hexResponse.substring( hexResponse.indexOf( "851311E5BF" ),
                            hexResponse.length() );
                    int liveVal = parseHex( timingFrame.subSequence( 10, 14 ).toString() );
                    double live = ( liveVal/100.0 );
                    live = ( live ) - 5.0;

                    units = formatter.format( live ).replace( ",", " " ) + "°";
                    String value = "Current:" + units;
                    liveText.setText( value );

                    String lower = "New: -° to -°";
                    String upper = "New: -° to -°";
                    if ( fuelTemp <= 30 ) {
                        lower = "New: 0.6° to -0.5°";
                        upper = "Used: 0.6° to -2.0°";
                    }
                    if ( fuelTemp > 30 ) {
                        double lowLimit = 0.6 - ( ( fuelTemp - 30 )*.04 );
                        double lowLimit1 = -0.5 - ( ( fuelTemp - 30 )*.04 );
                        double lowLimit2 = 0.6 - ( ( fuelTemp - 30 )*.03 );
                        if ( fuelTemp > 50 ) {
                            lowLimit2 = 0.0;
                        }
                        lower = "New: " + String.format( Locale.US, "%.1f", lowLimit ) + "° to " + String
                                .format( Locale.US, "%.1f", lowLimit1 ) + "°";
                        upper = "Used: " + String.format( Locale.US, "%.1f", lowLimit2 ) + "° to -2.0°";
                    }
                    newTimingText.setText( lower );
                    oldTimingText.setText( upper );

                }

                boolean programActive = timingState==0 || timingState==3;
                if ( vehicleSpeed < 1 &&
                        coolantTemp >= 80 &&
                        engineRpm >= 700 &&
                        engineRpm <= 1500 &&
                        fuelTemp >= 30 &&
                        fuelTemp <= 60 && faultCount==0 ) {

                    timingReady = true;
                } else {
                    timingReady = false;
                }
                if ( testMode ) {
                    if ( vehicleSpeed < 1 ) {
                        timingReady = true;
                    }
                }

                if ( !timingReady && ( timingState==0 || timingState==3 && hexResponse.contains( "EE01" ) ) ) {
                    timingState = 3;
                    if ( timingMenuItem!=null ) {
                        timingMenuItem.setTitle( "Stop" );
                    }
                    commandAdapter.clear();

                    if(faultCount >= 1){
                        displayLines.add( "FOUND FAULT CODES!" );
                    }
                    if ( programActive ) {
                        displayLines.add( "WAITING RIGHT CONDITIONS" );
                    }

                    commandAdapter.notifyDataSetChanged();

                }

                if ( timingReady && programActive ) {
                    timingState = 1;
                    if ( timingMenuItem!=null ) {
                        timingMenuItem.setTitle( "Start Timing" );
                    }
                }

                awaitingReply = false;
                if ( !noRetry ) {

                    if ( lastCommand!=null ) {
                        if ( lastCommand.equals( "ATE1" ) || lastCommand.equals( "ATE0" ) ) {
                            scheduleTask( 3 );
                            return;
                        }
                        if ( lastCommand.equals( "ATPC" ) ) {
                            scheduleTask( 2 );
                            return;
                        }
                        if ( lastCommand.contains( "ATIIA" ) ) {
                            scheduleTask( 4 );

                            return;
                        }
                    }
                }

                nextCommand();

        } catch ( IndexOutOfBoundsException e ) {
            StringWriter errors = new StringWriter();
            e.printStackTrace( new PrintWriter( errors ) );
            String errorStack = errors.toString();

            int firstAt = errorStack.indexOf( "\tat " );
            int secondAt = errorStack.indexOf( "\tat ", firstAt + 1 );
            String justOneStack = errorStack.subSequence( firstAt + 4, secondAt ).toString();
            String regex1 = "\t";
            justOneStack = justOneStack.replaceAll( regex1, "" );
            String regex = "\n";
            justOneStack = justOneStack.replaceAll( regex, "" );
            String regex2 = "\r";
            justOneStack = justOneStack.replaceAll( regex2, "" );
            AlertDialog.Builder builder = new AlertDialog.Builder( context );
            builder.setTitle( "Error" );
            builder.setMessage( justOneStack + "\n\n Send report via settings menu." );
            builder.setNegativeButton( "Ok", new DialogInterface
                    .OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {

                    dialog.cancel();
                }
            } );
            AlertDialog deleteDialog = builder.create();
            deleteDialog.show();
            String lastReply = lastResponse.replaceAll( "\\s+[\r\n\t\f]+", "" );
            DataLogger.writeLog( "ERROR [DynT 1]:" + e
                    .getMessage() + errorStack + "\n" + lastCommand + " >> " + lastReply, 8,
                    userName );


        }
    }

    public final void appendMessage( String response )
    {
        String msg = response.replaceAll( "\u0000", "" );
        Logger.Logger();
        new StringBuilder().append( "msgbuf[b] " ).append( msg.trim() );
        messageBuffer.append( msg );
        if ( msg.contains( ">" ) ) {
            //break command at end indicator in stream
            lastResponse = new String( messageBuffer ).replaceAll( ">", "" )
                    .trim() + ">";
            messageBuffer.setLength( 0 ); //clear the buffer
            Logger.Logger();
            new StringBuilder().append( "msgbuf " ).append( lastResponse.trim() );

        } else {
            //buffer new data
            lastResponse = new String( messageBuffer ).trim();
        }
    }

    public final void nextCommand()
    {
        Logger.Logger();
        awaitingReply = false;
        if ( commandIndex >= 0 && !noRetry ) {
            commandIndex++;
            processCommandQueue();

        } else {

            commandIndex++;
            processCommandQueue();

        }
    }

    public void showClearDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder( context );
        dialog.setIcon( R.mipmap.icon );
        dialog.setTitle( "Confirmation Required" );
        TextView message = new TextView( context );
        message.setText( R.string.WARN_CLEAR );
        message.setPadding( 50, 50, 50, 50 );
        dialog.setView( message );
        dialog.setPositiveButton( "Yes",
                new DialogInterface.OnClickListener()
                {
                    public void onClick( DialogInterface dialog, int whichButton )
                    {
                        logState = 0;

                        commandMode = 6;
                        noRetry = false;
                        programState = 2;
                        commandIndex = 0;
                        awaitingReply = false;
                        List<String> fullCommands = new ArrayList<>( Arrays.asList( getInitCommands() ) );
                        fullCommands.addAll( Arrays.asList( clearCommands ) );
                        String cmds = "";
                        for ( int i = 0; i < getTimingCommands().length; i++ ) {
                            cmds = cmds + " " + getTimingCommands()[i];
                        }

                        fullCommands.addAll( Arrays.asList( getTimingCommands() ) );

                        setCommands( fullCommands.toArray( new String[fullCommands.size()] ) );
                        commands2 = getCommands();

                        processCommandQueue();

                        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
                        dialog.dismiss();
                    }
                } );

        dialog.setNegativeButton( "No",
                new DialogInterface.OnClickListener()
                {
                    public void onClick( DialogInterface dialog, int whichButton )
                    {
                        dialog.dismiss();
                    }
                } );
        dialog.show();
    }

    public final void setupAdapter()
    {
        Logger.Logger();
        awaitingReply = false;
        //prepare the list and its' adapter
        commandAdapter = new ArrayAdapter( this, R.layout.cmd_a, displayLines );
        commandList.setAdapter( commandAdapter );
        commandBuffer = new StringBuffer( "" );
    }

    public static String[] getCommands()
    {
        return commands;
    }

    public static String[] getTimingCommands()
    {
        return timingCommands;
    }

    public static String[] getInitCommands()
    {
        return initCommands;
    }


    public void scheduleTask( int action )
    {
        if ( action==0 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    DataLogger.writeLog(
                            "SKIP DYN.TIMING[0]:" + "[" + getCommandIndex() + "/" + commands2.length + "]" + lastCommand + " >> " + lastResponse,
                            8,
                            "" );
                    skipCount++;
                    ToastHelper.Build( context, "Waiting...", 1 );
                    if ( skipCount > 2 ) {
                        skipCount=0;
                        String toast = "Stopped run. Too many skips of commands, lost connection?";
                        ToastHelper.Build( context,toast, 1 );
                        return;
                    }
                    advanceCommand(DynamicTiming.this);
                }
            };
            handler.postDelayed( pendingTask, 10000 ); // schedule a watchdog check in 10 seconds
        }

        if ( action==2 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    if ( searching ) {
                        scheduleTask( 2 );
                        return;
                    }

                    if ( !( lastCommand.equals( "ATPC" ) &&
                            lastResponse.endsWith( "OK>" ) ) ) {
                        DataLogger.writeLog( "SKIP DYN.TIMING[2]:" + "[" + getCommandIndex() + "/" + commands2.length + "]" + lastCommand + " >> " + lastResponse,
                                8,
                                "" );
                    }
                    advanceCommand(DynamicTiming.this);

                }
            };
            handler.postDelayed( pendingTask, 2000 ); // schedule a watchdog check in 2 seconds
        }

        if ( action==3 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    advanceCommand(DynamicTiming.this);
                }
            };
            handler.postDelayed( pendingTask, 600 ); // schedule a watchdog check in .6 seconds
        }

        if ( action==4 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    advanceCommand(DynamicTiming.this);
                }
            };
            handler.postDelayed( pendingTask, 2500 ); // schedule a watchdog check in 2.5 seconds
        }

        if ( action==5 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    processCommandQueue();

                }
            };
            handler.postDelayed( pendingTask, 250 ); // schedule a few ms to send next
        }

        if ( action==6 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {
                    processCommandQueue();
                }
            };
            handler.postDelayed( pendingTask, 250 ); // schedule a retry in .25 seconds
        }

        if ( action==7 ) {
            // schedle watchdog on
            handler.removeCallbacks( pendingTask );
            pendingTask = new Runnable()
            {
                public void run()
                {

                    sendRunningSequence();
                    commandAdapter.clear();
                    displayLines.add( "RUNNING" );
                    commandAdapter.notifyDataSetChanged();
                    if ( timingMenuItem!=null ) {
                        timingMenuItem.setTitle( "Stop Timing" );
                        timingState = 2;
                    }

                }
            };
            handler.postDelayed( pendingTask, 3000 ); // schedule a 3 sec delay
        }

        if ( action==1 ) {
            //cancel watchdog
            handler.removeCallbacks( pendingTask );
        }
    }
    
    public void initViews()
    {
        if ( getResources().getConfiguration().orientation==2 ) {

            setContentView( R.layout.a_tdi_timing_horiz );

        }

        if ( getResources().getConfiguration().orientation==1 ) {

            setContentView( R.layout.a_tdi_timing );

            titleText.setVisibility( View.VISIBLE );
        }
        TextView commandTitle = findViewById( R.id.cmdTitle );
        commandTitle.setVisibility( View.GONE );
        statusText = findViewById( R.id.c_status );
        statusText.setTextColor( Color.parseColor( "#A80000" ) );
        statusText.setText( "Not Connected" );
        titleText = (TextView) findViewById( R.id.cmdTitle );
        loadText = (TextView) findViewById( R.id.cmdLoad );
        loadText.setVisibility( View.GONE );
        commandList = (ListView) findViewById( R.id.cmd3 );
        commandAdapter = new ArrayAdapter( this, R.layout.cmd_a, displayLines );
        commandList.setAdapter( commandAdapter );
        loadText = (TextView) findViewById( R.id.cmdLoad );
        loadText.setVisibility( View.GONE );

        speedText = (TextView) findViewById( R.id.cmdSPD );
        coolantText = (TextView) findViewById( R.id.cmdECT );
        fuelTempText = (TextView) findViewById( R.id.cmdFUEL );
        rpmText = (TextView) findViewById( R.id.cmdRPM );
        liveText = (TextView) findViewById( R.id.cmdLive );
        newTimingText = (TextView) findViewById( R.id.cmdNew );

        oldTimingText = (TextView) findViewById( R.id.cmdOld );
        passCheckBox = findViewById( R.id.checkpass );
        passCheckBox.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View v )
            {
                boolean isChecked = ( (CompoundButton) v ).isChecked();
                if ( isChecked ) {
                    timingReady = true;
                    testMode = true;
                    ToastHelper.Build( context, "This is just for testing.\n\nPlease be careful.", Toast.LENGTH_SHORT );
                } else {
                    testMode = false;
                }
            }
        } );

        setupBottomNav();
    }
    //SENDS A COMMAND TO OBD
    public final void sendCommand( String command )
    {
        if ( command.length() >= 1 || command.equals( "\n" ) ) {

            lastCommand = command;

            try {

                comApp.sendCommand( command );
            } catch ( Exception e ) {
                Logger.Logger();

                new StringBuilder().append( "ERROR:\n" ).append( e ).append( "\n" ).append( e.getStackTrace()[0] );
            }
            //clear the buffer for new data
            commandBuffer.setLength( 0 );

        }
    }

    public void resetState()
    {
        connected = false;
        scheduleTask( 1 );
        loadText.setVisibility( View.GONE );
        commandMode = 3;
        cloneWarned = 0;
        awaitingReply = true;
        programState = 0;
        lastStatus = 0;
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        commandIndex = -1;
    }

    public void showCloneWarning()
    {
        cloneWarned = 1;
        scheduleTask( 1 );

        AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setTitle( "Warning" );
        builder.setMessage( getString( R.string.ELMCLONE ) );
        builder.setPositiveButton( "Ok", new DialogInterface
                .OnClickListener()
        {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {

                dialog.cancel();
                resetState();
                loadText.setVisibility( View.GONE );
            }
        } );
        builder.setNegativeButton( "Cancel", new DialogInterface
                .OnClickListener()
        {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {

                dialog.cancel();
                scheduleTask( 2 );
            }
        } );

        AlertDialog deleteDialog = builder.create();
        deleteDialog.show();
    }

    public void startTiming()
    {

        timingReady = false;
        awaitingReply = false;
        programState = 15;
        noRetry = false;
        commandMode = 6;
        List<String> fullCommands = new ArrayList<>( Arrays.asList( initCommands ) );
        String cmds = "";
        for ( int i = 0; i < clearCommands.length; i++ ) {
            cmds = cmds + " " + clearCommands[i];
        }
        fullCommands.addAll( Arrays.asList( clearCommands ) );
        for ( int i = 0; i < iiaCommands.length; i++ ) {
            cmds = cmds + " " + iiaCommands[i];
        }
        fullCommands.addAll( Arrays.asList( iiaCommands ) );
        commands = fullCommands.toArray( new String[fullCommands.size()] );
        commands2 = commands;
        processCommandQueue();


    }

    public void sendStartSequence()
    {

        noRetry = false;
        commandMode = 6;
        List<String> fullCommands = new ArrayList<>();
        fullCommands.add( "ATSH 87 11 13" );
        fullCommands.add( "B0 4D 01 FF 00 00" );
        fullCommands.add( "B0 B7 01 FF 04 B0" );
        fullCommands.add( "B0 43 01 FF 00 00" );
        fullCommands.add( "ATSH 84 11 13" );
        commands = fullCommands.toArray( new String[fullCommands.size()] );
        commands2 = commands;
        processCommandQueue();
    }

    public static int parseHex( String string )
    {
        int ret = 0;
        string = string.toUpperCase();
        for ( int i = 0; i < string.length(); i++ ) {
            ret = ret*16 + "0123456789ABCDEF".indexOf( string.charAt( i ) );
        }
        return ret;
    }

    public void sendDataRequests()
    {

        noRetry = false;

        commandMode = 6;
        List<String> fullCommands = new ArrayList<>();
        fullCommands.add( "ATSH 84 11 13" );
        fullCommands.add( "A5 6E 01" );// coolant temp 851311E56E
        fullCommands.add( "A5 8D 01" );// speed 851311E58D
        fullCommands.add( "A5 76 01" );// rpm    851311E576
        fullCommands.add( "A5 62 01" );// fuelTemp  851311E562
        commands2 = lastCommands = fullCommands.toArray( new String[fullCommands.size()] );
        processCommandQueue();

    }

    public void sendRunningSequence()
    {
        programState = 0;
        noRetry = false;
        commandMode = 6;
        List<String> fullCommands = new ArrayList<>();

        fullCommands.add( "ATSH 84 11 13" );
        fullCommands.add( "A5 BF 01" );// live data  851311E5BF
        fullCommands.add( "A5 6E 01" );// coolant temp 851311E56E
        fullCommands.add( "A5 8D 01" );// speed 851311E58D
        fullCommands.add( "A5 76 01" );// rpm    851311E576
        fullCommands.add( "A5 62 01" );// fuelTemp  851311E562
        commands2 = lastCommands = fullCommands.toArray( new String[fullCommands.size()] );
        processCommandQueue();
    }

    public void sendStopSequence()
    {
        programState = 20;
        noRetry = false;
        commandMode = 6;
        List<String> fullCommands = new ArrayList<>();

        String cmds = "";
        for ( int i = 0; i < stopCommands.length; i++ ) {
            cmds = cmds + " " + stopCommands[i];
        }
        fullCommands.addAll( Arrays.asList( stopCommands ) );

        commands2 = lastCommands = fullCommands.toArray( new String[fullCommands.size()] );
        processCommandQueue();
    }
    public void sendStopTimingSequence()
    {
        programState = 20;
        noRetry = false;
        commandMode = 6;
        List<String> fullCommands = new ArrayList<>();
        fullCommands.add( "B0 4D 00" );
        String cmds = "";
        for ( int i = 0; i < stopCommands.length; i++ ) {
            cmds = cmds + " " + stopCommands[i];
        }
        fullCommands.addAll( Arrays.asList( stopCommands ) );

        commands2 = lastCommands = fullCommands.toArray( new String[fullCommands.size()] );
        processCommandQueue();
    }


    public static String buildProgressBar( int count, int total )
    {
        int bars = ( 400*count )/total;
        int numOfLoadingBars = bars/20;
        double p;
        double d = count;
        double e = total;
        p = ( d/e )*100;

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator( '.' );
        otherSymbols.setGroupingSeparator( ',' );
        NumberFormat formatter = new DecimalFormat( "###", otherSymbols );
        String loadingBar = "";
        loadingBar = new String( new char[20] ).replace( '\u0000', '\u2007' ) + "]";
        StringBuilder tempBar = new StringBuilder();
        tempBar.append( "[" );
        for ( int j = 0; j < numOfLoadingBars; j++ ) {
            tempBar.append( "=" );
        }
        loadingBar = loadingBar.substring( numOfLoadingBars, loadingBar.length() );

        if ( count==total ) {
            return "\n";
        } else {
            return "\r" + tempBar + loadingBar + " " + formatter.format( p ) + "%";
        }
    }
}
