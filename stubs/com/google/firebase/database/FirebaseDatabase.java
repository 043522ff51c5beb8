// Stand-in for the Firebase Realtime Database client (a server that can't be had here): the tree is a
// JSON file named by the system property firebase.database.file. stubs/sample/sample-database.json is a sample.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The default database. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the node at this path ('/'-separated). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
