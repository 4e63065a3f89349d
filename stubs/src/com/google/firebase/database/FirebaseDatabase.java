// Stand-in for com.google.firebase.database (not served): the realtime database, its root value held in the app process.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One database per process. Its root starts as "not under maintenance"; a test changes it with
 * {@code FirebaseDatabase.getInstance().getReference().setValue(map)}.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final DatabaseReference root;

    private FirebaseDatabase() {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("is_under_maintenance", false);
        value.put("show_maintenance_alert", false);
        value.put("maintenance_alert_text", "");
        value.put("under_maintenance_title", "");
        value.put("under_maintenance_message", "");
        root = new DatabaseReference(value);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
