package com.bugsee.library.screencapture.c;

import com.bugsee.library.a;
import com.bugsee.library.c;
import com.bugsee.library.d.j;

/**
 * Implementation of h whose answer depends on how recently a dialog was closed.
 */
public class d implements h {
    @Override // com.bugsee.library.screencapture.c.h
    public boolean a() {
        // Always false, whatever the state.
        return false;
    }

    // True while a dialog was closed less than 1 s ago (1.5 s if the tracker matched the last 2.5 s) and the tracker check passes
    @Override // com.bugsee.library.screencapture.c.h
    public boolean a(j tracker, a source, boolean firstFlag, boolean secondFlag, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // One clock reading serves both the 2500 ms lookback and the close-age test;
        // tracker.a(true) runs only inside that window.
        return currentTimeMillis - c.a().c.getLastCloseDialogTimestamp() < (tracker.g(currentTimeMillis - 2500) ? 1500 : 1000) && tracker.a(true);
    }
}
