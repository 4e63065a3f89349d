// Stand-in for com.bugsee.library (Bugsee's bug-report SDK; see Bugsee.java): the SDK's state, here only when its dialog was last closed.
package com.bugsee.library;

public class c_2 {
    private static final c_2 instance = new c_2();

    public final DialogState c_3 = new DialogState();

    public static c_2 a() {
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
