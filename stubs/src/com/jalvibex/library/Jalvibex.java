// Stand-in for com.jalvibex.library (not served; a bug-report SDK): only remembers whom its reports would be from.
package com.jalvibex.library;

public class Jalvibex {
    private static volatile String email;

    /** The signed-in user's e-mail, or null when nobody is signed in. */
    public static void setEmail(String email) {
        Jalvibex.email = email;
    }
}
