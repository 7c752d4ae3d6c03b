/*
 * Robolectric tests of ApplicationCOM's link to the adapter over Bluetooth, USB and WiFi, chosen
 * by Connections_list_preference "0", "1" and "2". An Elm327 built from a test table answers
 * commands on whichever streams the link opened: the shadow Bluetooth socket, the shadow USB
 * connection or a loopback TCP port. A receiver registered in setUp collects each broadcast on CH1
 * to CH4. text joins one string extra (STATE, DEVICE, MSG, DIAG) across those broadcasts, and
 * await polls the main looper until the joined text holds the expected value. Most tests connect
 * and then talk, and talk's reset leaves the link down again.
 */
package dalvalix.fi.obdii.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.view.menu.ActionMenuItemView;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import dalvalix.fi.obdii.MainActivity;
import dalvalix.fi.obdii.btdevice;
import dalvalix.fi.obdii.rus.R;
import elm327.Elm327;
import unnamed.BroadcastHelper;

/** The link to the adapter over Bluetooth, USB and WiFi, with the adapter stand-in (stubs/elm327) behind it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * Saved as the device address in the DEVICE preferences and used to look up the shadow remote
     * device.
     */
    private static final String MAC = "00:1D:A5:68:98:8B";

    private ApplicationCOM app;
    private Elm327 adapter;
    /**
     * Holds every broadcast the receiver gets; the helpers clear it before each step so that a
     * wait sees only that step's broadcasts.
     */
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (ApplicationCOM) RuntimeEnvironment.getApplication();
        // Parses the table read from the test resource; the same Elm327 serves every link within a
        // test.
        adapter = new Elm327(new String(getClass().getResourceAsStream("/conn/table.txt").readAllBytes(), StandardCharsets.UTF_8));
        IntentFilter filter = new IntentFilter("CH1");
        filter.addAction("CH2");
        filter.addAction("CH3");
        filter.addAction("CH4");
        BroadcastHelper.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    @After
    public void tearDown() {
        // @After runs after failing tests too, so the started link service is stopped at the end
        // of each test.
        app.stopCurrentService();
    }

    @Test
    public void bluetoothConnectsToTheSavedDevice() throws Exception {
        setting("Connections_list_preference", "0");
        setting("bt_socket", "2");
        app.getSharedPreferences("DEVICE", Context.MODE_PRIVATE).edit().putString("MAC", MAC).commit();
        // Granted so the app may use the remote device; its name OBDII is what DEVICE must report
        // in connect below.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth.getRemoteDevice(MAC)).setName("OBDII");

        connect("OBDII");
        // This is the socket ApplicationCOM opened. Elm327 reads the app's writes from the output
        // sink and answers into the input feeder.
        ShadowBluetoothSocket socket = shadowOf(app.bluetoothService.socket);
        adapter.start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
        talk("ati", "ELM327 v1.5");
    }

    @Test
    public void usbConnectsToTheSerialDevice() throws Exception {
        setting("Connections_list_preference", "1");
        // 0x81 has the IN direction bit set and 0x02 does not, so the interface holds the bulk IN
        // and bulk OUT pair that UsbSerialDevice.open claims.
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 1, 0);
        UsbEndpoint out = new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 1, 0);
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 0);
        configuration.setInterfaces(new Parcelable[] {data});
        UsbDevice cable = new UsbDevice.Builder("/dev/bus/usb/001/002", 1027, 24577, 0, 0, 0, "FTDI", "ELM327 cable",
                "1.0", new UsbConfiguration[] {configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        // The true argument grants permission for the device in the shadow UsbManager.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(cable, true);

        app.connect();
        // Android's answer to the permission request
        app.sendBroadcast(new Intent("dalvalix.fi.obdii.USB_PERMISSION"));
        // After the permission broadcast the link must open, and STATE and then DEVICE must report
        // it.
        await("STATE", "CONNECTED");
        await("DEVICE", "USBSX");
        final ShadowUsbDeviceConnection usb = shadowOf(app.usbService.usbConnection);
        // The shadow connection's outgoing stream carries what the app wrote by bulk transfer.
        // This OutputStream feeds Elm327's replies back through writeIncomingData, and the
        // one-byte write goes through the array form.
        adapter.start(usb.getOutgoingDataStream(), new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                usb.writeIncomingData(Arrays.copyOfRange(b, off, off + len));
            }
        });
        talk("atrv", "12.6V");
    }

    @Test
    public void wifiConnectsToTheAdapterAddress() throws Exception {
        wifiToTheAdapter();

        connect("127.0.0.1");
        // Elm327 strips the spaces to 0100 and answers from the table; spaces are on by default,
        // so the reply keeps them.
        talk("01 00", "41 00 BE 1F B8 10");
    }

    /** A link that comes up again after a loss is RECONNECTED; after a reset it is CONNECTED. */
    @Test
    public void aLostLinkComesBackReconnected() throws Exception {
        wifiToTheAdapter();
        connect("127.0.0.1");

        // closeWifi drops the link without a reset, so the next connect is expected to report
        // RECONNECTED.
        app.closeWifi();
        await("STATE", "Not Connected");
        connect("127.0.0.1");
        // text joins every STATE value received since connect cleared the list, so contains
        // searches the whole sequence.
        assertTrue(text("STATE").contains("RECONNECTED"));
        app.reset();
        await("STATE", "Not Connected");
        connect("127.0.0.1");
        // After a reset the exact joined sequence is checked, so no STATE value other than these
        // two may have arrived.
        assertEquals("Connecting...CONNECTED", text("STATE"));
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() throws Exception {
        setting("Connections_list_preference", "0");
        app.getSharedPreferences("DEVICE", Context.MODE_PRIVATE).edit().putString("MAC", MAC).commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        app.connect();
        // With the adapter off, connect must end with a DIAG message and the link back at Not
        // Connected.
        await("DIAG", "Bluetooth is off.");
        await("STATE", "Not Connected");
    }

    @Test
    public void withNoSavedDeviceThePickerOpensAndSavesThePick() {
        setting("Connections_list_preference", "0");
        app.connect();
        // No MAC is saved in this test, so connect opens the btdevice picker; the shadow records
        // the intent instead of starting it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(btdevice.class.getName(), started.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bluetooth.getRemoteDevice(MAC);
        shadowOf(device).setName("OBDII");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        // The bonded devices are set before setup, so the picker's list holds that one device; the
        // picker is built from the intent that connect sent.
        btdevice picker = Robolectric.buildActivity(btdevice.class, started).setup().get();
        ListView list = picker.findViewById(R.id.btdevice_list);
        // Clicking the first row must save the name and MAC under DEVICE and finish the picker.
        assertTrue(shadowOf(list).performItemClick(0));

        assertEquals("OBDII", app.getSharedPreferences("DEVICE", Context.MODE_PRIVATE).getString("DEVICE", null));
        assertEquals(MAC, app.getSharedPreferences("DEVICE", Context.MODE_PRIVATE).getString("MAC", null));
        assertTrue(picker.isFinishing());
    }

    /** The main screen: Play connects (icon, label, toast), Stop disconnects. */
    @Test
    public void playOnTheMainScreenConnectsAndStopDisconnects() throws Exception {
        // Committed before MainActivity is built, so its onCreate reads these flags.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).putBoolean("isTermsDone", true).commit();
        wifiToTheAdapter();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        received.clear();
        // The same stop_connection action connects here and disconnects below, and connectionState
        // goes from 1 to 0.
        clickAction(main, R.id.stop_connection);
        await("STATE", "CONNECTED");
        await("DEVICE", "127.0.0.1");
        // The toast is the device label followed by " Connected!".
        assertEquals("127.0.0.1 Connected!", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", main.deviceLabel.getText().toString());
        assertEquals(1, main.connectionState);

        received.clear();
        clickAction(main, R.id.stop_connection);
        await("STATE", "Not Connected");
        assertEquals(0, main.connectionState);
    }

    /** Clicks the action bar's button of the menu item. */
    private static void clickAction(Activity activity, int id) {
        // Breadth-first walk: children are appended to the list the loop is reading, and the first
        // ActionMenuItemView with the item id is clicked. An item kept in the overflow menu has no
        // such view, so the test fails.
        List<View> views = new ArrayList<>(Collections.singleton(activity.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) {
                view.performClick();
                return;
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        fail("no action " + id);
    }

    /** WiFi to the adapter stand-in on a loopback port. */
    private void wifiToTheAdapter() throws IOException {
        setting("Connections_list_preference", "2");
        setting("IPADRESS", "127.0.0.1");
        // Port 0 lets listen bind a free loopback port, and its number goes into IPPORT as text.
        setting("IPPORT", Integer.toString(adapter.listen(0)));
    }

    private void setting(String key, String value) {
        // These are ApplicationCOM's static preferences; commit writes at once, so the next
        // connect reads the value.
        ApplicationCOM.preferences.edit().putString(key, value).commit();
    }

    /** Connects over the link of the settings: STATE and DEVICE follow. */
    private void connect(String device) throws InterruptedException {
        // Cleared so that an earlier CONNECTED or device name cannot end the waits below at once.
        received.clear();
        app.connect();
        await("STATE", "CONNECTED");
        await("DEVICE", device);
    }

    /** A command through ApplicationCOM comes back as the adapter's reply in MSG; reset disconnects. */
    private void talk(String command, String reply) throws InterruptedException {
        received.clear();
        app.sendCommand(command);
        // ApplicationCOM first reports in MSG the command it sent, upper-cased, and then the
        // adapter's reply must appear there.
        await("MSG", "Data Sent : " + command.toUpperCase());
        await("MSG", reply);
        // Reset ends the link, and waiting for Not Connected hands the next step a disconnected
        // app.
        app.reset();
        await("STATE", "Not Connected");
    }

    /** The values of the extra in the broadcasts received so far, joined. */
    private String text(String extra) {
        // Values are joined without separators, so a match may span two broadcasts.
        StringBuilder text = new StringBuilder();
        for (Intent intent : received) {
            if (intent.hasExtra(extra)) {
                text.append(intent.getStringExtra(extra));
            }
        }
        return text.toString();
    }

    private void await(String extra, String value) throws InterruptedException {
        // Up to 500 tries 10 ms apart, about 5 s; each idle runs work posted to the main looper,
        // such as broadcast delivery.
        for (int i = 0; i < 500 && !text(extra).contains(value); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!text(extra).contains(value)) {
            // The failure message lists every value of the extra received so far.
            fail(extra + " " + value + " not in " + text(extra));
        }
    }
}
