package dalvalix.fi.obdii;

import androidx.appcompat.app.AppCompatActivity;

/** The Bluetooth device picker: lists the paired devices and saves the pick in the "DEVICE" preferences. */
public class btdevice extends AppCompatActivity {
}
