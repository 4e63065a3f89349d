// Stand-in for com.google.firebase.database (not served): the root reference, which tells its listeners its value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A listener gets the value on the main thread once when added, and again after every setValue.
 */
public class DatabaseReference {
    private final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Object value;

    DatabaseReference(Object value) {
        this.value = value;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        deliver(listener, value);
        return listener;
    }

    /** Replaces the value (a Map for an object, or a String, Boolean, Number) and tells every listener. */
    public Task<Void> setValue(Object value) {
        this.value = value;
        for (ValueEventListener listener : listeners) {
            deliver(listener, value);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
