// Stand-in for com.jalvibex.library (not served; a bug-report SDK): the source of a screen capture, which this stand-in never makes.
package com.jalvibex.library;

public class a_2 {
}
