// Stand-in for Firebase's DatabaseReference: reads the node from the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Adds a value listener: it gets the node's snapshot on the main thread, or onCancelled when the file
     * can't be read, unless it is removed before then. Gives back the listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        try {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
            DataSnapshot root = new DataSnapshot(null, new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), "UTF-8")));
            for (String part : path.split("/")) {
                root = root.child(part);
            }
            DataSnapshot snapshot = root;
            answer(listener, () -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(String.valueOf(e));
            answer(listener, () -> listener.onCancelled(error));
        }
        return listener;
    }

    /** Runs the answer on the main thread if the listener is still added then. */
    private void answer(ValueEventListener listener, Runnable answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                answer.run();
            }
        });
    }

    /** Removes a listener added here: nothing reaches it after this. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
