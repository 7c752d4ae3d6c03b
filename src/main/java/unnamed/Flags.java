package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/** The gate of the log files on external storage: true when the app may write there. */
public final class Flags {

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEnabled(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean isFlagged(Context context) {
        return hasStoragePermission(context);
    }
}
