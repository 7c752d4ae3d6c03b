package dalvalix.fi.obdii.com;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

/**
 * The app's link to the OBD adapter over Bluetooth, USB or WiFi (setting Connections_list_preference).
 * The screens call it; it answers with the in-app broadcasts CH1 to CH4 (extras STATE, DEVICE, POP, MSG, DIAG).
 */
public class ApplicationCOM extends Application {

    public static Context context;
    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void connect() {}

    public void reset() {}

    public void queryStatus() {}

    public void sendDeviceName() {}

    public void sendCommand(String command) {}

    public void startWifiMode() {}

    public void updateWifiStatus() {}

    public void startUsbMode() {}

    public void stopCurrentService() {}
}
