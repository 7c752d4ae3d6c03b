package unnamed;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

/** Asks for permissions; the answer comes to the activity's onRequestPermissionsResult with the request code. */
public final class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
