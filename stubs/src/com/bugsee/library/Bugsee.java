// Stand-in for Bugsee's bug-report SDK, com.bugsee.library (com.bugsee:bugsee-android 1.12.3 is served, but it is built on the Android support library, which is not, and fails at its first call): only remembers whom its reports would be from.
package com.bugsee.library;

public class Bugsee {
    private static volatile String email;

    /** The signed-in user's e-mail, or null when nobody is signed in. */
    public static void setEmail(String email) {
        Bugsee.email = email;
    }
}
