// Stand-in for com.bugsee.library (Bugsee's bug-report SDK; see Bugsee.java): the SDK's state, here only when its dialog was last closed.
package com.bugsee.library;

public class c {
    private static final c instance = new c();

    public final DialogState c = new DialogState();

    public static c a() {
        return instance;
    }

    public static class DialogState {
        /** No dialog is shown by this stand-in, so it was never closed: 0. */
        private volatile long lastCloseDialogTimestamp;

        public long getLastCloseDialogTimestamp() {
            return lastCloseDialogTimestamp;
        }
    }
}
