// Stand-in for com.bugsee.library (Bugsee's bug-report SDK; see Bugsee.java): the tracker of the events that may start a report.
package com.bugsee.library.d;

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
