package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short text to the user. Callers pass Toast.LENGTH_LONG or a length of their own (1, 10, 100, 300):
 * anything but LENGTH_LONG is a short toast. Posted to the main thread, since some callers run off it.
 */
public final class ToastHelper {

    public static void show(final Context context, final CharSequence text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void Build(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }
}
