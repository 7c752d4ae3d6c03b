/*
 * Each bonded device of the default adapter becomes one row holding its name and, on a second
 * line, its address. The BluetoothDevice objects go into devices in the same loop, so a tapped
 * row's position picks its device. A tap stores the name under DEVICE and BTDEVICE and the address
 * under MAC, then closes the screen. ApplicationCOM.connect reads MAC with "Not Found" as its
 * default and opens this screen when it finds that default.
 */
package dalvalix.fi.obdii;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dalvalix.fi.obdii.rus.R;

/** The Bluetooth device picker: lists the paired devices and saves the pick in the "DEVICE" preferences. */
public class btdevice extends AppCompatActivity {

    /**
     * Holds the devices in the same order as the adapter's rows, so a row position is also an
     * index here.
     */
    public final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btdevice_list);
        setTitle(R.string.btdevice_title);
        // Each row uses the cmd layout, with the text built below.
        ArrayAdapter<String> names = new ArrayAdapter<>(this, R.layout.cmd);
        // This is null on hardware without Bluetooth; the list then stays empty and the empty view
        // shows.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    devices.add(device);
                    // A device with no name shows as "null", from string concatenation.
                    names.add(device.getName() + "\n" + device.getAddress());
                }
            }
        } catch (SecurityException e) {
            // no BLUETOOTH_CONNECT permission: the list stays empty
        }
        ListView list = findViewById(R.id.btdevice_list);
        list.setEmptyView(findViewById(R.id.btdevice_empty));
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the index because devices and names were filled in the same
                // loop.
                BluetoothDevice device = devices.get(position);
                getSharedPreferences("DEVICE", MODE_PRIVATE).edit()
                        .putString("DEVICE", device.getName())
                        .putString("BTDEVICE", device.getName())
                        .putString("MAC", device.getAddress()).apply();
                // No result is returned; the caller reads the choice back from the preferences.
                finish();
            }
        });
    }
}
