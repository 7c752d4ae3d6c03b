package unnamed;

import androidx.core.app.NotificationCompat;

/**
 * The notification builder of the live screen: {@code new NotificationHelper.Builder(context, channelId)} is
 * androidx's NotificationCompat.Builder, inherited as it is.
 */
public class NotificationHelper extends NotificationCompat {
}
