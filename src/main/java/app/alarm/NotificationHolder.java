package app.alarm;

import android.app.Notification;

/**
 * This is for holding the notification
 */

public final class NotificationHolder {

    /**
     * Static, so one notification is shared across the whole process; null until assigned.
     */
    public static Notification notification;
}
