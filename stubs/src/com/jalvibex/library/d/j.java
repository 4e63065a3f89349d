// Stand-in for com.jalvibex.library (not served; a bug-report SDK): the tracker of the events that may start a report.
package com.jalvibex.library.d;

public class j {
    /** When the last event was seen; this stand-in sees none. */
    private volatile long lastEvent;

    /** Whether an event was seen at or after the given time. */
    public boolean g(long since) {
        return lastEvent != 0 && lastEvent >= since;
    }

    /** Whether the tracker lets a report start: only when asked for one. */
    public boolean a(boolean requested) {
        return requested;
    }
}
