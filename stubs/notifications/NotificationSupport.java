// Stand-in for the core library's notification lock.
package notifications;

public final class NotificationSupport {
    public static final Object instance = new Object();
}
