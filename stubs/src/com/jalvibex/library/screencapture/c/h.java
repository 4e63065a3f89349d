// Stand-in for com.jalvibex.library (not served; a bug-report SDK): the rule that says whether to start a screen capture.
package com.jalvibex.library.screencapture.c;

import com.jalvibex.library.a_2;
import com.jalvibex.library.d.j;

public interface h {
    boolean a();

    boolean a(j tracker, a_2 source, boolean firstFlag, boolean secondFlag, long timestamp);
}
