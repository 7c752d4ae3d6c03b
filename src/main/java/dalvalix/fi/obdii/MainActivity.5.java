package dalvalix.fi.obdii;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import java.util.Arrays;

import unnamed.PermissionHelper;
import unnamed.Logger;
import unnamed.DataLogger;
import unnamed.PermissionChecker;
import unnamed.ToastHelper;
import unnamed.BroadcastHelper;

import dalvalix.fi.obdii.com.ApplicationCOM;
import dalvalix.fi.obdii.rus.R;

public class MainActivity extends androidx.appcompat.app.b{
	public ArrayAdapter dtcAdapter;

	public boolean autoStart;

	public static String placeholder = "PlaceHolder";

	public int retryCount, connectionType, connectionState, permissionAttempts = 0;
	public int metricPref, activeRequest;

	public ApplicationCOM app = null;
	public static Context appContext;
	/** Boolean for User options*/
	public boolean dataLogEnabled;

	public MenuItem connectMenuItem;
	public MenuItem infoMenuItem;
	public MenuItem playMenuItem;
	public LinearLayout containerLayout;
	public ImageView deviceIcon;
	public TextView deviceLabel;
	public ListView dataList;
	public String appVersion = "Ver173";
	/**
	 * Starts with CH1; CH2-CH4 are added in onCreate. It is registered in onResume and
	 * unregistered in onPause.
	 */
	public IntentFilter intentFilter = new IntentFilter( "CH1" );
	public String lastMessage = "";

	public void showWritePermissionPrompt() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( appContext );
		boolean writePermiss = prefs.getBoolean( "isWritePermAsked", false );
		// Runtime permission checks exist from API 23, and WRITE_EXTERNAL_STORAGE is only asked
		// for below API 30.
		if(Build.VERSION.SDK_INT > 22&&Build.VERSION.SDK_INT<30) {
			if (checkSelfPermission( "android.permission.WRITE_EXTERNAL_STORAGE" ) != 0  ) {
				// This method only reads isWritePermAsked and never sets it.
				if(writePermiss==false) {
					showDialog( getString(R.string.PopPermissionWrite), "", 2 );
				}
			}
		}
	}



	public void requestWifiStatePermission() {

		Logger.log();
		if (Build.VERSION.SDK_INT >= 23) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.ACCESS_WIFI_STATE"},128);
		}
	}



	public void requestFineLocationPermission() {
		Logger.log();
		if (Build.VERSION.SDK_INT >= 23) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"},123);
		}
	}

	public void requestWriteStoragePermission() {

		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},1);
			return;
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		// The application context is kept in a static field because it does not hold on to this
		// activity.
		MainActivity.appContext = this.getApplicationContext();
		try {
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
		setContentView( R.layout.a_main );
		Logger.log();
		keepScreenOn();
		this.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
		/** Get version */
		try {
			appVersion = this.getPackageManager().getPackageInfo( this.getPackageName(), 0 ).versionName;

		} catch (Exception ex) {
			Logger.log();
			new StringBuilder().append("ERROR[1D]:\n").append(ex).append("\n").append(ex.getStackTrace()[0]);
		}
		/** First time run application from installation? */
		boolean isFirstRun = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( "isFirstRun", true );
		boolean isTermsDone = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( "isTermsDone", false );
		boolean isVersionDone = this.getSharedPreferences( "PREFERENCE", this.MODE_PRIVATE ).getBoolean( appVersion, false );
		Logger.log();
		new StringBuilder().append("Terms:").append(isTermsDone).append(" Firstrun:").append(isFirstRun).append(" isVersionDone:").append(isVersionDone);
		if (isTermsDone) {
			if (!isFirstRun) {
				if (!isVersionDone) {
					/** Show version information once for a new version */
					Logger.log();
					showDialog( "", getString( R.string.Version ), 4 );
				}
			}
		}
		checkFirstRun();

		// The adapter is bound after setContentView, because findViewById needs the inflated
		// layout.
		dtcAdapter = new ArrayAdapter( this, R.layout.cmd );
		dataList = (ListView) findViewById( R.id.data );
		dataList.setAdapter( dtcAdapter );
		setupBottomNav();
	}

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

	@Override
	public synchronized void onPause() {
		super.onPause();
		Logger.log();
		BroadcastHelper.getManager(this).unregister(stateReceiver);
	}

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
		G().x( appVer );
		G().t( true );
		G().v(R.mipmap.icon);
		infoMenuItem = menu.findItem(R.id.info_main);
		infoMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				showDialog( getString( R.string.INTRODUCTION ) + "\n\n" + getString( R.string.apache20 ), getString( R.string.Version ) + (getString( R.string.Mainscreen )), 1 );
				return true;
			}
		} );

		// ============================================================= OBDII MENU MENU ===============================================================	//

		connectMenuItem = menu.findItem( R.id.ConnectDevice );

		// The action view must be a LinearLayout, or this cast throws.
		containerLayout = (LinearLayout) connectMenuItem.getActionView();
		deviceIcon = containerLayout.findViewById(R.id.menu_device_btn_pic);

		deviceLabel = containerLayout.findViewById(R.id.menu_device_btn_txt);

		// connectionType 0, 1 and 2 select the Bluetooth, USB and Wi-Fi icons.
		if (connectionType == 0) {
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
		if (playMenuItem != null) {

			playMenuItem.setIcon( R.drawable.ic_play);
		}
		if (connectionState == 1) {

			if (playMenuItem != null) {
				playMenuItem.setIcon( R.drawable.ic_stop_g);

			}
		}
		playMenuItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {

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

	@Override
	public void onResume() {
		super.onResume();
		Logger.log();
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

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( this );

		// These preferences are stored as strings, so a non-numeric value throws
		// NumberFormatException here, and nothing in onResume catches it.
		metricPref = Integer.parseInt( prefs.getString( "Metricpref", "0" ) );
		activeRequest = Integer.parseInt( prefs.getString( "TempUnitpref", "0" ) );
		// The default is true here but false in the log lines, which only matters while the key is
		// absent.
		dataLogEnabled = prefs.getBoolean( "DATALOG", true );
		retryCount = Integer.parseInt( prefs.getString( "scankey", "0" ) );
		lastMessage = prefs.getString( "USERNAME", "NONE" );
		autoStart = prefs.getBoolean("AUTOSTART",false);
		// connect runs before connectionType is re-read below, so at this moment the field still
		// holds the value from the previous resume.
		if(autoStart) {
			app.connect();
		}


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
		new BackgroundTask().doInBackground();
		createRuntimeChannel();
		Logger.log();
		new StringBuilder().append("DataLog = ").append(PreferenceManager.getDefaultSharedPreferences( appContext ).getBoolean( "DATALOG", false ));
		//User Bluetooth permission
		if(app!=null) {
			// BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so older devices
			// skip this whole check.
			if (connectionType == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				try {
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
						this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).edit().putBoolean("BTPermOkay", false).apply();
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
							this.getSharedPreferences("PREFERENCE", this.MODE_PRIVATE).edit().putBoolean("WifiPermOkay2", false).apply();
							showDialog(getString(R.string.PopPermissionWifi), "WIFI2", 5);
							return;
						} else {
							Logger.log();
						}
					}

					// Check Location services
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
}
