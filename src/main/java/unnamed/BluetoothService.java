/*
 * Manages one Bluetooth RFCOMM link for a caller-supplied Handler. connectTo resolves an address
 * and connect builds a ConnectThread, whose constructor creates the socket and runs
 * ConnectTask.connectInBackground on the calling thread; the thread's run then hands a connected
 * socket to connected(), which starts a ConnectedThread. ConnectedThread forwards each non-empty
 * read and each written command to the handler, and write(String) sends only while state is 3. The
 * socket, state, serviceUuid and remoteDevice fields are shared by the inner classes, and each
 * change made through setState2 reaches the handler as message 1. A read failure, stop or
 * disconnect cancels both threads and returns the state to 0.
 */
package unnamed;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import androidx.core.content.ContextCompat;

import dalvalix.fi.obdii.com.ApplicationCOM;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class BluetoothService extends Service
{
    public final IBinder binder = new BluetoothService.LocalBinder();
    /**
     * Starts as the service itself, but the constructor replaces it with the Context passed in;
     * init registers the receiver on that Context and onDestroy unregisters through this field, so
     * the two must stay the same object.
     */
    public Context context = this;
    public String deviceAddress = "";

    /**
     * Used for the null and enabled checks in init, connectTo and ConnectThread, while the final
     * adapter field below is used to cancel discovery and resolve addresses.
     */
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Used by socket modes 1 and 2 and by createFallbackSocket; connectInBackground overwrites it
     * with the first UUID the remote device reports, when it reports any.
     */
    public UUID serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public String deviceName = "Volvo 850 OBD-II";
    /**
     * After construction only setState2 changes it; the code uses 0, 2 and 3, and write(String)
     * sends only in state 3.
     */
    public int state = 0;
    /**
     * Set by connectTo when the adapter is off; StateChangeReceiver clears it and posts one toast
     * once the adapter reports state 12.
     */
    public boolean pendingEnable = false;
    /**
     * Goes from 0 to 1 on the first read failure so the teardown in ConnectedThread.run happens
     * once. connected() sets it back to 0 for each new connection.
     */
    public int connectionLost = 0;

    public BluetoothDevice remoteDevice = null;

    /**
     * Service-wide socket: ConnectThread creates it, ConnectTask connects it or replaces it with a
     * fallback socket, and ConnectThread.run passes it to connected().
     */
    public BluetoothSocket socket;

    public ConnectThread connectThread;
    public ConnectedThread connectedThread;
    public StateChangeReceiver stateReceiver = null;

    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final Handler handler;

    public static BluetoothAdapter getAdapter(BluetoothService btService) {
        return btService.adapter;
    }

    public static UUID getServiceUuid(BluetoothService btService) {
        return btService.serviceUuid;
    }

    public static void setConnectThread(BluetoothService bluetoothService, BluetoothService.ConnectThread connectThread) {
        bluetoothService.connectThread = connectThread;
    }

    public static void setServiceUuid(BluetoothService bluetoothService, UUID uuid) {
        bluetoothService.serviceUuid = uuid;
    }

    public static BluetoothSocket createSocket(BluetoothService bluetoothService, BluetoothDevice device) throws IOException {
        return bluetoothService.createFallbackSocket(device);
    }

    public static void stopConnectionThreads(BluetoothService bluetoothService) {
        bluetoothService.stopThreads();
    }

    public class LocalBinder extends Binder {
    }

    /**
     * Owns the streams of one connected socket; run reads until cancel sets stopped, and both
     * reading and writing report to the handler as message type 6.
     */
    public class ConnectedThread extends Thread {
        public final InputStream inputStream;
        public final OutputStream outputStream;
        public BluetoothSocket socket;
        public boolean stopped = false;

        public ConnectedThread(BluetoothSocket socket, String socketType) {
            Logger.log();
            new StringBuilder().append("[BTCOM] create ConnectedThread: ").append(socketType);
            this.socket = socket;

            OutputStream tmpOutputStream = null;
            InputStream tmpInputStream = null;

            // If a stream cannot be obtained, the IOException is only logged and that stream field
            // ends up null.
            try {
                tmpInputStream = socket.getInputStream();
                tmpOutputStream = socket.getOutputStream();
            } catch (IOException e) {
                Logger.log();
            }

            this.inputStream = tmpInputStream;
            this.outputStream = tmpOutputStream;
        }

        /**
         * Setting stopped before closing makes run treat the resulting IOException as a deliberate
         * stop rather than a lost connection.
         */
        public void cancel() {
            this.stopped = true;
            try {
                this.inputStream.close();
                this.outputStream.close();
                this.socket.close();
            } catch (IOException e) {
                Logger.log();
            }

        }

        public void write(byte[] buffer) {
            try {
                this.outputStream.write(buffer);
                String message = new String(buffer, StandardCharsets.UTF_8);
                sendMessageToHandler("[BTCOM]Data Sent : " + message + "\n", 6);

            } catch (IOException ioE) {
                Logger.log();
                // Only a "Broken pipe" failure drops the state to 0; other write errors are logged
                // and the state is left as it is.
                if (ioE.getMessage().contains("Broken pipe")) {
                    Logger.log();
                    setState2(0);
                }
            }
        }

        public void run() {
            Logger.log();
            while (!this.stopped) {
                try
                {
                    // The buffer is sized to the bytes already available when fewer than 1024,
                    // e.g. 5 available bytes give a 5-byte buffer; 1024 or more use the full
                    // 1024-byte buffer.
                    byte[] buffer = new byte[1024];
                    if ((this.inputStream != null) &&
                            (this.inputStream.available() < 1024))
                        buffer = new byte[this.inputStream.available()];
                    int bytes = this.inputStream.read(buffer);
                    if (bytes > 0)
                    {
                        String readMessage =
                                new String(buffer, StandardCharsets.UTF_8);
                        sendMessageToHandler(readMessage, 6);
                    }
                }
                catch (IOException e)
                {
                    // The first failure on a live connection cancels this reader, stops both
                    // threads through the service (state 0) and sets connectionLost; cancel has
                    // set stopped, so the loop then exits. A failure after a deliberate cancel is
                    // ignored because stopped is already true.
                    if ((connectionLost == 0) && !this.stopped) {
                        Logger.log();
                        cancel();
                        stopConnectionThreads(BluetoothService.this);
                        connectionLost = 1;
                    }
                }
            }
        }
    }

    /**
     * The constructor creates the service-wide socket and runs the whole connection attempt; run,
     * started afterwards by connect, only clears connectThread and hands a connected socket to
     * connected().
     */
    public class ConnectThread extends Thread {
        public String socketType;

        public ConnectThread(BluetoothDevice device, boolean secure) {

            // With the adapter off, this reports it as a toast (type 5) and a diag message (type
            // 7), sets state 0 and returns without creating a socket or setting socketType.
            if (!bluetoothAdapter.isEnabled()) {
                sendMessageToHandler("[BTCOM]Bluetooth is turned off\n", 5);
                sendMessageToHandler("[BTCOM]Bluetooth is turned off", 7);
                setState2(0);
                return;
            }
            Logger.log();
            // The "bt_socket" preference picks the socket kind: 0 uses the reflective
            // createRfcommSocket on channel 1, 1 an insecure socket for serviceUuid, 2 a secure
            // one; any other number leaves the socket null, and a non-numeric value makes parseInt
            // throw NumberFormatException out of the constructor.
            int select = Integer.parseInt(ApplicationCOM.preferences.getString("bt_socket", "0"));
            Logger.log();
            new StringBuilder().append("[BTCOM] mConnectThread Socket:").append(select);
            remoteDevice = device;
            BluetoothSocket tmpSocket = null;
            // The secure flag only sets this label and the thread name; the preference alone
            // decides which socket kind is built.
            socketType = secure ? "Secure" : "Insecure";

            sendMessageToHandler("#f.1", 5);
            Method method = null;
            // metoda pierwsza (reflection)
            if (select == 0) {
                try {
                    method = device.getClass().getMethod("createRfcommSocket", int.class);
                    tmpSocket = (BluetoothSocket) method.invoke(device, 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.log();
                    new StringBuilder().append("[BTCOM] createRfcommSocket: ERROR ").append(socketType).append("create() failed")
                            .append(ex);
                }
            }

            // metoda druga (insecure)
            if (select == 1) {
                try {
                    tmpSocket = device.createInsecureRfcommSocketToServiceRecord(BluetoothService.getServiceUuid(BluetoothService.this));
                } catch (Exception ex) {
                    Logger.log();
                    new StringBuilder().append("[BTCOM] Socket Type: ").append(socketType).append("create() failed");
                    DataLogger.writeLog("BluetoothSocket ERROR:\n" + ex.getMessage(), 8, "ERROR");
                }
            }
            // metoda trzecia (secure)
            if (select == 2) {
                try {
                    tmpSocket = device.createRfcommSocketToServiceRecord(BluetoothService.getServiceUuid(BluetoothService.this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.log();
                    new StringBuilder().append("[BTCOM] createRfcommSocket: ERROR ").append(socketType).append("create() failed")
                            .append(ex);
                }
            }
            // On a creation failure or an unknown preference value the service socket is set to
            // null and no connection is attempted.
            if (tmpSocket == null)
            {
                Logger.log();
                socket = null;
                return;
            }
            socket = tmpSocket;
            Logger.log();
            new StringBuilder().append("[BTCOM] BEGIN mConnectThread SocketType:").append(socketType);
            setName("ConnectThread" + socketType);
            // runs the connection attempt on the calling thread
            new ConnectTask().connectInBackground();
        }

        /**
         * Closes the service-wide socket field, not a socket of its own, so it also closes a
         * socket already handed to ConnectedThread.
         */
        public void cancel() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Logger.log();
                new StringBuilder().append("[BTCOM] close() of connect ").append(socketType).append(" socket failed");
            }
        }

        public void run() {
            synchronized (BluetoothService.this) {
                Logger.log();
                setConnectThread(BluetoothService.this, null);
            }
            // The constructor has already attempted the connection, so this only checks its
            // outcome.
            if ((socket != null) && (socket.isConnected())) {
                connected(socket, remoteDevice, socketType);
            } else {
                setState2(0);
            }
        }
    }

    /**
     * connectInBackground does all the work; doInBackground and onPostExecute just delegate, and
     * the result is always the string "nothing".
     */
    public class ConnectTask extends AsyncTask<String, Integer, String> {

        public ConnectTask(){
        }

        public String connectInBackground(String... config) {
            String result = "nothing";

            // State 2 is posted before any work, so the handler sees it even when the attempt
            // fails at once.
            setState2(2);

            if ((getAdapter(BluetoothService.this) != null) && (getAdapter(BluetoothService.this).isDiscovering())) {
                getAdapter(BluetoothService.this).cancelDiscovery();
            }
            try {
                // A missing BLUETOOTH_CONNECT permission is only logged; the attempt goes ahead.
                if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PERMISSION_GRANTED) {
                    Logger.log();
                }
                // The device's first reported UUID replaces serviceUuid, which the fallback socket
                // below then uses.
                if ((Build.VERSION.SDK_INT >= 15) && (remoteDevice.getUuids() != null)) {
                    setServiceUuid(BluetoothService.this, remoteDevice.getUuids()[0].getUuid());
                }
                // the socket created here is discarded; the one set up by ConnectThread is connected
                remoteDevice.createRfcommSocketToServiceRecord(getServiceUuid(BluetoothService.this));

                socket.connect();
            } catch (IOException connectException) {

                Logger.log();
                new StringBuilder().append("[BTCOM]  mmSocket.connect() Failed: ").append(connectException.getMessage());
                Logger.log();
                // After the first failure the socket is closed, replaced by createFallbackSocket's
                // insecure socket and connected once more; if that also fails it is closed, state
                // goes to 0 and a type 6 message reports the failure.
                try {
                    try {
                        socket.close();
                        socket = createSocket(BluetoothService.this, remoteDevice);
                    } catch (IOException closeException) {
                        Logger.log();
                        new StringBuilder().append("[BTCOM]: ").append(closeException.getMessage());
                    }
                    try {
                        socket.connect();
                    } catch (IOException connectException2) {
                        Logger.log();
                        new StringBuilder().append("[BTCOM]  mmSocket.connect() Failed: ").append(connectException2.getMessage());
                        try {
                            socket.close();
                        } catch (IOException closeException2) {
                            Logger.log();
                        }

                        setState2(0);
                        sendMessageToHandler("[BTCOM]Connection Failed> \n", 6);
                        return result;
                    }
                } catch (Exception ex2) {
                    // Any other exception on the retry path returns with the state still at 2.
                    Logger.log();
                    return result;
                }

                // Reached after a successful retry; the setState2(3) below then posts nothing
                // because the state is already 3.
                setState2(3);
            }
            setState2(3);

            return result;
        }

        public void onConnectResult(String result) {
        }

        @Override
        public String doInBackground(String... params) {

            return connectInBackground(params);
        }

        @Override
        public void onPostExecute(String config) {
            onConnectResult(config);
        }
    }

    /**
     * The handler is assigned before init because init may post messages to it.
     */
    public BluetoothService(Context context, Handler handler) {
        state = 0;

        this.handler = handler;
        init(context);
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    /**
     * Runs under the service lock on the caller's thread; creating ConnectThread already performs
     * the connection attempt, so this blocks until it ends, and start() only runs the hand-off.
     */
    public synchronized void connect(BluetoothDevice device, boolean secure) {
        Logger.log();
        new StringBuilder().append("connect to: ").append(device);

        this.connectThread = new ConnectThread(device, secure);
        this.connectThread.start();
    }

    /**
     * Posts the current state as message 1 with arg1 set to it, so each call notifies the handler
     * even when nothing changed.
     */
    public int getState() {
        Logger.log();
        new StringBuilder().append("[BTCOM] state:").append(Integer.toString(this.state));
        this.handler.obtainMessage(1, this.state, -1).sendToTarget();

        return this.state;
    }

    public synchronized void connected(BluetoothSocket currentSocket, BluetoothDevice
            currentDevice, String socketType) {

        Logger.log();
        new StringBuilder().append("[BTCOM] connected, Socket Type:").append(socketType);

        // Cancelling an earlier reader first keeps a single ConnectedThread per service; resetting
        // connectionLost lets the new reader report its own loss.
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
        }
        connectionLost = 0;
        this.connectedThread = new ConnectedThread(currentSocket, socketType);
        this.connectedThread.start();

        // Sends the device name under "device_name"; the setState2(3) after it is normally a no-op
        // since connectInBackground already set 3.
        Message outgoingMsg = handler.obtainMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", currentDevice.getName());
        outgoingMsg.setData(bundle);
        handler.sendMessage(outgoingMsg);

        setState2(3);
        Logger.log();
    }


    public void stop() {
        Logger.log();
        stopThreads();
    }

    public void init(Context currentContext) {
        Logger.log();
        // The receiver is registered before any adapter check, so onDestroy has a registration to
        // undo even when no adapter exists.
        this.stateReceiver = new BluetoothService.StateChangeReceiver();
        IntentFilter stateIntentFilter = new IntentFilter();
        stateIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        currentContext.registerReceiver(this.stateReceiver, stateIntentFilter);

        if (bluetoothAdapter == null) {
            sendMessageToHandler("[BTCOM]Bluetooth is not available", 5);

            Logger.log();
            return;
        }
        // Below API 30 a disabled adapter is switched on directly and the method returns without
        // posting the state; from API 30 it falls through to getState.
        if ((!this.bluetoothAdapter.isEnabled()) && (Build.VERSION.SDK_INT < 30)) {
            Logger.log();
            this.bluetoothAdapter.enable();
            return;
        }
        getState();
    }

    /**
     * Tries a reflective insecure socket for serviceUuid; if that fails it drops the state to 0
     * when BLUETOOTH_CONNECT is not granted, then calls the method directly, whose IOException
     * reaches the caller.
     */
    public final BluetoothSocket createFallbackSocket(BluetoothDevice device)
            throws IOException {
        BluetoothSocket fallbackSocket = null;
        try {
            Method createInsecureRfcommSocketToServiceRecord = device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", new Class[]{UUID.class});

            Logger.log();

            fallbackSocket = (BluetoothSocket) createInsecureRfcommSocketToServiceRecord.invoke(device, new Object[]{serviceUuid});
        } catch (Exception ex) {
            Logger.log();
            new StringBuilder().append("[BTCOM] fallbacksocket error").append(ex.getMessage());
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != PERMISSION_GRANTED) {
                setState2(0);
            }
            fallbackSocket = device.createInsecureRfcommSocketToServiceRecord(serviceUuid);
        }
        return fallbackSocket;
    }

    /**
     * Cancels and clears whichever of the two thread fields is set, then sets state 0;
     * ConnectedThread.run also reaches this from its own thread.
     */
    public final void stopThreads() {
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        setState2(0);
    }

    /**
     * Type 3 sends msg as the message object; types 4, 5, 6 and 7 put it in a Bundle under
     * "device_name", "toast", "array" and "diag"; other types are dropped.
     */
    public void sendMessageToHandler(String msg, int type) {
        if (type == 3) {
            Logger.log();
            this.handler.obtainMessage(3, msg).sendToTarget();
        } else if (type == 4) {
            Message Msg = this.handler.obtainMessage(4);
            Bundle bundle = new Bundle();
            bundle.putString("device_name", msg);

            Msg.setData(bundle);
            this.handler.sendMessage(Msg);
        } else if (type == 5) {
            Message Msg = this.handler.obtainMessage(5);
            Bundle bundle = new Bundle();
            bundle.putString("toast", msg);
            Msg.setData(bundle);
            this.handler.sendMessage(Msg);
        } else if (type == 6) {
            Message Msg = this.handler.obtainMessage(6);
            Bundle bundle = new Bundle();
            bundle.putString("array", msg);
            Msg.setData(bundle);
            this.handler.sendMessage(Msg);
        } else if (type == 7) {
            Message Msg = this.handler.obtainMessage(7);
            Bundle bundle = new Bundle();
            bundle.putString("diag", msg);
            Msg.setData(bundle);
            this.handler.sendMessage(Msg);
        }
    }

    /**
     * Repeats are ignored so message 1 fires once per real change, e.g. 0 -> 2 -> 3 -> 3 posts two
     * messages.
     */
    public synchronized void setState2(int newState) {
        Logger.log();
        new StringBuilder().append("setState() ").append(this.state).append(" -> ").append(newState);

        if (newState == this.state) {
            return;
        }
        this.state = newState;

        this.handler.obtainMessage(1, newState, -1).sendToTarget();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.context.unregisterReceiver(this.stateReceiver);
    }

    public synchronized void connectTo(String address) {
        Logger.log();

        if (this.bluetoothAdapter == null) {
            sendMessageToHandler("[BTCOM]Bluetooth is not available\n", 5);
            setState2(0);
            return;
        }
        // With the adapter off it flags pendingEnable for the receiver, reports it as a toast and
        // a diag message, and resets through disconnect without starting a connection.
        if (!this.bluetoothAdapter.isEnabled()) {
            new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.pendingEnable = true;
            sendMessageToHandler("Bluetooth is off.", 5);
            sendMessageToHandler("Bluetooth is off.", 7);
            setState2(0);
            disconnect();
            return;
        }
        this.deviceAddress = address;

        connect(this.adapter.getRemoteDevice(address), true);
    }

    public synchronized void disconnect() {
        Logger.log();
        stopThreads();
        // stopThreads has already set state 0, so this posts nothing.
        setState2(0);
    }

    public void write(String data) {
        synchronized (this)
        {
            // Only state 3 with a reader thread lets a command through; otherwise a "not
            // connected!" toast is posted.
            if ((this.state != 3) || (this.connectedThread == null)) {
                sendMessageToHandler("[BTCOM] not connected!", 5);
                return;
            }
        }
        // Commands are trimmed, upper-cased and ended with a carriage return, e.g. " atz " becomes
        // "ATZ\r"; getBytes uses the platform default charset.
        String mdata = data.trim().toUpperCase() + "\r";
        try {
            this.connectedThread.write(mdata.getBytes());
        } catch (Exception e) {
            Logger.log();
            new StringBuilder().append("ERROR:\n").append(e).append("\n").append(e.getStackTrace()[0]);
        }
    }

    public class StateChangeReceiver extends BroadcastReceiver {
        public StateChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Logger.log();

            new StringBuilder().append("BTreceiver: broadcast: ").append(action);
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // Integer.MIN_VALUE is the fallback when the broadcast has no state extra, so it
                // never equals 12.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -2147483648);
                if ((state == 12) && BluetoothService.this.pendingEnable) {
                    BluetoothService.this.pendingEnable = false;
                    BluetoothService.this.sendMessageToHandler("#f.3", 5);
                }
            }
        }
    }
}
