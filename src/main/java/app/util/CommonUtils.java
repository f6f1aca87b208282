package app.util;

import java.util.Arrays;

public abstract class CommonUtils {
    /**
     * Read by PatternRow when it inflates a row: true puts the speaker button in the right-hand
     * layout.
     */
    public static boolean rightButtonRows;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Drops the leading frames of this class, so the trace starts at the caller.
     */
    public static void sanitizeStackTrace(Throwable throwable) {
        StackTraceElement[] frames = throwable.getStackTrace();
        int first = 0;
        while (first < frames.length && frames[first].getClassName().equals(CommonUtils.class.getName())) {
            first++;
        }
        throwable.setStackTrace(Arrays.copyOfRange(frames, first, frames.length));
    }

    public abstract void runAction();
}
