// Stand-in for Firebase's DatabaseReference: reads the node from the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Adds a value listener: it gets the node's snapshot on the main thread, or onCancelled when the file
     * can't be read.
     */
    public void a(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
            DataSnapshot root = new DataSnapshot(null, new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), "UTF-8")));
            for (String part : path.split("/")) {
                root = root.a(part);
            }
            DataSnapshot snapshot = root;
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(String.valueOf(e));
            main.post(() -> listener.onCancelled(error));
        }
    }
}
