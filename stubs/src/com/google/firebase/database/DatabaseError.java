// Stand-in for com.google.firebase.database (not served): why a listener was cancelled (this stand-in never cancels one).
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
