package dalvalix.fi.obdii.com;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dalvalix.fi.obdii.btdevice;
import unnamed.BluetoothService;
import unnamed.BroadcastHelper;
import unnamed.UsbSerialService;

/**
 * The app's link to the OBD adapter over Bluetooth, USB or WiFi (setting Connections_list_preference).
 * The screens call it; it answers with the in-app broadcasts CH1 to CH4 (extras STATE, DEVICE, POP, MSG, DIAG).
 * The services and the WiFi link report through handler: what 1 a state (0 none, 1 and 2 connecting, 3 connected),
 * 3 and 6 the adapter's text, 4 the device's name, 5 a toast, 7 a diagnostic. They become CH1 STATE, CH2 MSG,
 * CH3 DEVICE and POP, CH4 DIAG, one extra each.
 */
public class ApplicationCOM extends Application {

    public static Context context;
    public static SharedPreferences preferences;

    /** The link in use: 0 Bluetooth, 1 USB, 2 WiFi, -1 none. */
    public int mode = -1;
    public BluetoothService bluetoothService;
    public UsbSerialService usbService;
    public volatile Socket wifiSocket;
    public final ExecutorService wifiWriter = Executors.newSingleThreadExecutor();

    public String state = "Not Connected";
    public String deviceName = "Not Found";
    /** Set once a link comes up and cleared by reset: a link that comes up again after a loss is RECONNECTED. */
    public boolean wasConnected = false;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 3) {
                        state = wasConnected ? "RECONNECTED" : "CONNECTED";
                        wasConnected = true;
                    } else {
                        state = msg.arg1 == 0 ? "Not Connected" : "Connecting...";
                    }
                    send("CH1", "STATE", state);
                    break;
                case 3:
                    send("CH2", "MSG", (String) msg.obj);
                    break;
                case 4:
                    deviceName = data.getString("device_name");
                    sendDeviceName();
                    break;
                case 5:
                    send("CH3", "POP", data.getString("toast"));
                    break;
                case 6:
                    send("CH2", "MSG", data.getString("array"));
                    break;
                case 7:
                    send("CH4", "DIAG", data.getString("diag"));
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Connects over the link of the settings; Bluetooth with no saved device opens the device picker instead. */
    public void connect() {
        int type = Integer.parseInt(preferences.getString("Connections_list_preference", "0"));
        if (type == 1) {
            startUsbMode();
            usbService.connect();
        } else if (type == 2) {
            startWifiMode();
            connectWifi();
        } else {
            final String mac = getSharedPreferences("DEVICE", MODE_PRIVATE).getString("MAC", "Not Found");
            if (mac.equals("Not Found")) {
                startActivity(new Intent(this, btdevice.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            if (mode != 0) {
                stopCurrentService();
                bluetoothService = new BluetoothService(this, handler);
                mode = 0;
            }
            // the service connects on the calling thread: not on the main one
            new Thread(new Runnable() {
                public void run() {
                    bluetoothService.connectTo(mac);
                }
            }).start();
        }
    }

    /** Ends the connection of the link in use. */
    public void reset() {
        wasConnected = false;
        if (mode == 0) {
            bluetoothService.disconnect();
        } else if (mode == 1 && usbService.serialDevice != null) {
            usbService.closeConnection();
        } else if (mode == 2 && wifiSocket != null) {
            closeWifi();
        } else {
            handler.obtainMessage(1, 0, -1).sendToTarget();
        }
    }

    public void queryStatus() {
        send("CH1", "STATE", state);
    }

    public void sendDeviceName() {
        send("CH3", "DEVICE", deviceName);
    }

    public void sendCommand(String command) {
        if (mode == 0) {
            bluetoothService.write(command);
        } else if (mode == 1) {
            usbService.writeData(command);
        } else if (mode == 2) {
            writeWifi(command);
        }
    }

    /** WiFi becomes the link in use. */
    public void startWifiMode() {
        if (mode != 2) {
            stopCurrentService();
            mode = 2;
        }
    }

    /** Sends as DEVICE the name of the WiFi link. */
    public void updateWifiStatus() {
        deviceName = wifiName();
        sendDeviceName();
    }

    /** The WiFi network, or the adapter's address while the network is not known. */
    public String wifiName() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifi.getConnectionInfo().getSSID().replace("\"", "");
        return ssid.startsWith("<") ? preferences.getString("IPADRESS", "192.168.0.10") : ssid;
    }

    /** USB becomes the link in use: the service watches for the serial device. */
    public void startUsbMode() {
        if (mode != 1) {
            stopCurrentService();
            usbService = new UsbSerialService(this, handler, Integer.parseInt(preferences.getString("USBBR", "38400")));
            mode = 1;
        }
    }

    /** Ends the link in use and drops its service. */
    public void stopCurrentService() {
        if (mode != -1) {
            reset();
        }
        if (mode == 0) {
            bluetoothService.onDestroy();
            bluetoothService = null;
        } else if (mode == 1) {
            unregisterReceiver(usbService.usbReceiver);
            usbService = null;
        }
        mode = -1;
    }

    public void send(String action, String extra, String value) {
        BroadcastHelper.getInstance(this).sendBroadcast(new Intent(action).putExtra(extra, value));
    }

    /** The WiFi link: a TCP socket to the adapter at IPADRESS:IPPORT, read on its own thread. */
    public void connectWifi() {
        if (wifiSocket != null) {
            return;
        }
        final String address = preferences.getString("IPADRESS", "192.168.0.10");
        final int port = Integer.parseInt(preferences.getString("IPPORT", "35000"));
        final Socket socket = new Socket();
        wifiSocket = socket;
        new Thread(new Runnable() {
            public void run() {
                handler.obtainMessage(1, 2, -1).sendToTarget();
                try {
                    socket.connect(new InetSocketAddress(address, port), 10000);
                    wifiMessage(4, "device_name", wifiName());
                    handler.obtainMessage(1, 3, -1).sendToTarget();
                    InputStream in = socket.getInputStream();
                    byte[] buffer = new byte[1024];
                    for (int bytes = in.read(buffer); bytes > 0; bytes = in.read(buffer)) {
                        wifiMessage(6, "array", new String(buffer, 0, bytes, StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    if (!socket.isConnected()) {
                        wifiMessage(6, "array", "[WIFICOM]Connection Failed> \n");
                    }
                }
                if (wifiSocket == socket) {
                    closeWifi();
                }
            }
        }).start();
    }

    public void closeWifi() {
        try {
            wifiSocket.close();
        } catch (IOException | NullPointerException e) {
            // already closed
        }
        wifiSocket = null;
        handler.obtainMessage(1, 0, -1).sendToTarget();
    }

    /** Sends as the services do: trimmed, upper case, '\r' at the end, and echoes it as "Data Sent". */
    public void writeWifi(String command) {
        final Socket socket = wifiSocket;
        if (socket == null || !socket.isConnected()) {
            wifiMessage(5, "toast", "[WIFICOM] not connected!");
            return;
        }
        final String data = command.trim().toUpperCase() + "\r";
        wifiWriter.execute(new Runnable() {
            public void run() {
                try {
                    // the echo goes out first, so that it never follows the adapter's reply
                    wifiMessage(6, "array", "[WIFICOM]Data Sent : " + data + "\n");
                    socket.getOutputStream().write(data.getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    if (wifiSocket == socket) {
                        closeWifi();
                    }
                }
            }
        });
    }

    public void wifiMessage(int what, String key, String text) {
        Message msg = handler.obtainMessage(what);
        msg.getData().putString(key, text);
        handler.sendMessage(msg);
    }
}
