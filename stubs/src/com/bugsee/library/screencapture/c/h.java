// Stand-in for com.bugsee.library (Bugsee's bug-report SDK; see Bugsee.java): the rule that says whether to start a screen capture.
package com.bugsee.library.screencapture.c;

import com.bugsee.library.a;
import com.bugsee.library.d.j;

public interface h {
    boolean a();

    boolean a(j tracker, a source, boolean firstFlag, boolean secondFlag, long timestamp);
}
