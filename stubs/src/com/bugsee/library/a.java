// Stand-in for com.bugsee.library (Bugsee's bug-report SDK; see Bugsee.java): the source of a screen capture, which this stand-in never makes.
package com.bugsee.library;

public class a {
}
