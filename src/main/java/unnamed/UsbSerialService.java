/*
 * Finds an attached USB device, asks the user for permission and opens it as a serial port through
 * the usbserial library, reporting each step to a Handler. connect sets state 1 and calls
 * scanDevices, which sets state 2 and requests permission for one device. The reply arrives as a
 * broadcast in usbReceiver, which opens and configures the port, starts asynchronous reads and
 * sets state 3, or falls back to state 0. State lives in the state field and is changed through
 * the synchronized setState, which posts it as a what-1 message. Received bytes and written
 * commands go out as type 6 messages, and writeData sends only while state is 3.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * USB Serial Service
 * This service handles the USB Serial device connection
 * and manages the functions of the connecting device. Allows
 * single and 2-way communication with the connected device.
 */

public class UsbSerialService extends Service {
    /**
     * Receives every state and text message, so it has to be set before setup runs, because setup
     * already posts through it.
     */
    public final Handler handler;
    public Context context = this;
    public UsbSerialDevice serialDevice;

    // BUS VARIABLES
    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public UsbDeviceConnection usbConnection;
    /**
     * This is the default serial speed, and the constructor replaces it with the caller's value
     * before the port is configured.
     */
    public int baudRate = 9600;

    //PERMISSION STUFF
    public final String permissionAction = "dalvalix.fi.obdii.USB_PERMISSION";
    /**
     * The system sends this broadcast back with the permission answer. It is created in setup and
     * passed to requestPermission in scanDevices.
     */
    public PendingIntent permissionIntent;


    // Callback
    public UsbSerialInterface.UsbReadCallback readCallback = new UsbSerialInterface.UsbReadCallback() {
        // The library calls this for each chunk read from the port once usbReceiver has called
        // serialDevice.read. The bytes are decoded as UTF-8 and posted as a type 6 message under
        // the array key.
        @Override
        public void onReceivedData(byte[] bytes) {
            String data = null;
            try {
                Logger.getInstance();
                new StringBuilder().append("[USB] onReceivedData : ").append(bytes).append(" : ")
                        .append(new String(bytes));
                data = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            data.concat("/n");
            sendMessage(data, 6); // send received data to the handler
        }
    };

    // Binder given to clients
    public final IBinder binder = new LocalBinder();
    /**
     * Holds the connection state posted to the handler: 0 after a failure, a detach or a close, 1
     * in connect, 2 while scanning, and 3 once the port is open.
     */
    public int state;

    /**
     * Sets up the USB serial helper and registers the USB receiver.
     *
     * @param context  The context used to look up the USB manager and register the receiver.
     * @param handler  The handler that receives state changes and messages.
     * @param baudRate The baud rate to be used.
     */
    public UsbSerialService(Context context, Handler handler, int baudRate) {
        // Starts disconnected. The handler is assigned before setup because setup posts a message
        // and the current state through it.
        this.state = 0;
        this.handler = handler;
        // Looked up through the application context, and used to list devices, check permission
        // and open connections.
        this.usbManager = (UsbManager) context.getApplicationContext().getSystemService(Service.USB_SERVICE);
        this.baudRate = baudRate;
        setup(context);
    }


    //Handles communication with the system and processes data
    //BroadcastReceiver uses permissionAction action to implement the runtime callback
    public BroadcastReceiver usbReceiver = new BroadcastReceiver() {

        // Handles the three actions registered in setup: the permission reply, device attach and
        // device detach. Any other action is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.getInstance();
            new StringBuilder().append("broadcastReceiver: broadcast: ").append(action);
            if (intent.getAction().equals(permissionAction)) {
                Logger.getInstance();
                new StringBuilder().append("broadcastReceiver: USB PERM: ").append(action.toString())
                        .append("\nDataString").append(intent.getDataString());
                Logger.getInstance();
                new StringBuilder().append("broadcastReceiver: USB DEVICE: ")
                        .append((UsbDevice) intent.getParcelableExtra("device"));
                Logger.getInstance();
                new StringBuilder().append("broadcastReceiver: USB CHECK: ")
                        .append(usbManager.hasPermission(usbDevice));
                // Permission is checked on the device that scanDevices chose, not on the device
                // carried by the intent, and a null device counts as not granted.
                boolean granted = usbDevice != null && usbManager.hasPermission(usbDevice);

                if (granted) {
                    // User accepted our USB connection. Try to open the device as a serial port
                    if (usbDevice != null) {
                        // Opens the raw connection and lets the library pick a serial driver for
                        // the device. createUsbSerialDevice may return null, and the else branch
                        // below handles that case.
                        usbConnection = usbManager.openDevice(usbDevice);
                        serialDevice = UsbSerialDevice.createUsbSerialDevice(usbDevice, usbConnection);
                    }
                    if (serialDevice != null) {
                        if (serialDevice.open()) {

                            // Sets 8 data bits, 1 stop bit, no parity and no flow control at
                            // baudRate, which gives 9600 8N1 with the default speed. This happens
                            // before reading starts.
                            serialDevice.setBaudRate(baudRate);
                            serialDevice.setDataBits(UsbSerialInterface.DATA_BITS_8);
                            serialDevice.setStopBits(UsbSerialInterface.STOP_BITS_1);
                            serialDevice.setParity(UsbSerialInterface.PARITY_NONE);
                            serialDevice.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);

                            // Reads run asynchronously into readCallback. Only after that is the
                            // state set to 3, which writeData requires.
                            serialDevice.read(readCallback);
                            setState(3); // connected
                            sendMessage("Serial Connection Opened!", 5);

                        } else {
                            sendMessage("SERIAL PORT NOT OPEN", 5);
                            // On failure any raw connection that was opened is closed, and the
                            // state returns to 0.
                            if (usbConnection != null) usbConnection.close();
                            setState(0);
                        }
                    } else {
                        sendMessage("SERIAL PORT IS NULL", 5);
                        if (usbConnection != null) usbConnection.close();
                        setState(0);
                    }
                } else {
                    sendMessage("SERIAL PERM NOT GRANTED", 5);
                    setState(0);
                }

            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                sendMessage("Device attached!", 5);
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                sendMessage("Device Removed!", 5);
                // The serial port is closed only when the state shows it was opened, while the raw
                // connection is closed whenever one exists.
                if (state == 3 && serialDevice != null) serialDevice.close();
                if (usbConnection != null) usbConnection.close();
                setState(0);
            }
        }
    };

    /**
     * Return the current connection state and report it to the handler.
     */
    public synchronized int getState() {
        // Besides returning the state, this posts it to the handler as a what-1 message with the
        // state in arg1, the same message setState sends.
        Logger.getInstance();
        new StringBuilder().append("[USBCOM] state:").append(Integer.toString(state));
        handler.obtainMessage(1, state, -1).sendToTarget();
        return state;
    }

    /**
     * Scan for devices
     */
    public void scanDevices() {
        try {
            // State 2 marks scanning. It stays at 2 until the permission broadcast arrives, or
            // drops to 0 when no device is attached.
            setState(2);
            HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
            String usbInfo = "";
            // Builds a text listing of every attached device, including the class description from
            // describeUsbClass. The listing goes only into the StringBuilder below and is not sent
            // to the handler.
            for (UsbDevice device : usbDeviceList.values()) {
                usbInfo = usbInfo + "\n" + "DeviceID: " + device.getDeviceId() + "\n" +
                        "DeviceName: " + device.getDeviceName() + "\n" +
                        "DeviceClass: " + device.getDeviceClass() + " - " + describeUsbClass(device.getDeviceClass()) + "\n" +
                        "DeviceSubClass: " + device.getDeviceSubclass() + "\n" +
                        "VendorID: " + device.getVendorId() + "\n" +
                        "ProductID: " + device.getProductId() + "\n";
            }
            Logger.getInstance();
            new StringBuilder().append("USB DEV:").append(usbInfo);
            if (!usbDeviceList.isEmpty()) {  // There are devices connected

                Logger.getInstance();
                Iterator<UsbDevice> deviceIterator = usbDeviceList.values().iterator();
                // The loop breaks after its first pass, so permission is requested for just one
                // device, whichever the map yields first. usbDevice keeps that device for the
                // receiver.
                while (deviceIterator.hasNext()) {
                    usbDevice = deviceIterator.next();
                    int deviceVID = usbDevice.getVendorId();
                    Logger.getInstance();
                    new StringBuilder().append("USB Device:").append(usbDevice);
                    try {
                        // requestPermission returns at once, and the answer arrives later as the
                        // permissionAction broadcast handled in usbReceiver.
                        usbManager.requestPermission(usbDevice, permissionIntent);
                    } catch (Exception e) {
                        Logger.getInstance();
                        new StringBuilder().append("USB:").append(e.getStackTrace());
                    }
                    Logger.getInstance();
                    new StringBuilder().append("USB:").append(deviceVID);
                    // Vendor ID 1027 is reported to the handler as device name USBSX, and any
                    // other vendor as USB, through a type 4 message.
                    if (deviceVID == 1027) {

                        sendMessage("USBSX", 4);
                    } else {
                        sendMessage("USB", 4);

                    }
                    break;
                }
            } else {
                sendMessage("No Devices!", 5);
                setState(0);
            }
        } catch (Exception e) {
            Logger.getInstance();
            new StringBuilder().append("ERROR:\n").append(e);
        }
    }

    /**
     * Closes the USB serial connection.
     */
    public void closeConnection() {
        // Closes the port that usbReceiver opened, then posts state 0 and a toast message.
        serialDevice.close();
        setState(0);
        sendMessage("[USBCOM]Serial Connection Closed!", 5);
    }

    /**
     * Creates the permission intent and registers the receiver for the USB permission,
     * attach and detach broadcasts.
     */
    public void setup(Context context) {
        sendMessage("onCreate [USBCOM]\n", 6);
        // With FLAG_IMMUTABLE the system cannot fill in the intent it sends back, so usbReceiver
        // checks permission with hasPermission instead.
        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(permissionAction), PendingIntent.FLAG_IMMUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(permissionAction);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // send it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // context is the context used to register the receiver.
            context.registerReceiver(usbReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        // Posts the initial state, 0, so the handler starts from a known state.
        getState();
    }

    /**
     * Send a message to the Handler
     * @param message The text to send
     * @param messageType 3 sends the text as the message object, 4 as "device_name",
     *                    5 as "toast" and 6 as "array" in the message data
     */
    public void sendMessage(String message, int messageType) {
        // Each call posts at most one message, because messageType is reset to -1 after a branch
        // so later checks cannot match. Types other than 3 to 6 post nothing.
        if (messageType == 3) {
            handler.obtainMessage(3, message).sendToTarget();
            messageType = -1;
        }
        if (messageType == 4) {
            Message msg = handler.obtainMessage(4);
            Bundle bundle = new Bundle();
            bundle.putString("device_name", message);
            msg.setData(bundle);
            handler.sendMessage(msg);
            messageType = -1;
        }
        if (messageType == 5) {
            Message msg = handler.obtainMessage(5);
            Bundle bundle = new Bundle();
            bundle.putString("toast", message);
            msg.setData(bundle);
            handler.sendMessage(msg);
            messageType = -1;
        }
        if (messageType == 6) {
            Message msg = handler.obtainMessage(6);
            Bundle bundle = new Bundle();
            bundle.putString("array", message);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
    /**
     * Set the current state of the connection
     *
     * @param state An integer defining the current connection state
     */
    public synchronized void setState(int state) {
        // Synchronized like getState, connect and the check in writeData, so a state change and
        // its message never interleave with those on this object.
        this.state = state;
        // Give the new state to the Handler so the UI Activity can update
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /**
     * Start the connection to the USB serial device.
     *
     */
    public synchronized void connect() {
        // Posts state 1 and then scans at once, so the handler sees 1 followed by 2 from the same
        // call.
        setState(1);
        scanDevices();
    }

    /**
     * Declares no members, so a bound client receives only a plain Binder.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY;
    }

    /**
     * Describes the Device's Class
     *
     * @param deviceClassIndex The device's USB class code
     */
    public final String describeUsbClass(int deviceClassIndex) {
        // Maps a USB class code to a description, for example 8 to the mass storage text. Codes
        // with no case, such as 4 or 12, return "Unknown USB class!".
        switch (deviceClassIndex) {
            case 1:
                return "USB class for audio devices";
            case 2:
                return "USB class for communication devices";
            case 3:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case 0:
                return "USB class indicating that the class is determined on a per-interface basis";
            case 5:
                return "USB class for physical devices";
            case 6:
                return "USB class for still image devices (digital cameras)";
            case 7:
                return "USB class for printers";
            case 8:
                return "USB class for mass storage devices";
            case 9:
                return "USB class for USB hubs";
            case 10:
                return "USB class for CDC devices (communications device class)";
            case 11:
                return "USB class for content smart card devices";
            case 13:
                return "USB class for content security devices";
            case 14:
                return "USB class for video devices";
            case 224:
                return "USB class for wireless controller devices";
            case 239:
                return "USB class for wireless miscellaneous devices";
            case 254:
                return "Application specific USB class";
            case 255:
                return "Vendor specific USB class";
            default:
                return "Unknown USB class!";
        }
    }

    /**
     * Write data to connected USB serial device.
     */
    public void writeData(String message) {
        // Only the state check holds the lock, and the write itself runs outside it.
        synchronized (this) {
            if (state != 3) { // not connected
                sendMessage("[USBCOM] not connected!", 5);
                return;
            }
        }

        // Trims, uppercases and adds a carriage return, so " atz " goes out as ATZ followed by \r,
        // encoded with the platform default charset.
        String mCommand = message.trim().toUpperCase() + "\r";
        serialDevice.write(mCommand.getBytes());
        // Echoes the exact command text to the handler as a type 6 message.
        sendMessage("[USBCOM]Data Sent : " + mCommand + "\n", 6);
    }
}
