// Stand-in for com.jalvibex.library (not served; a bug-report SDK): the SDK's state, here only when its dialog was last closed.
package com.jalvibex.library;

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
