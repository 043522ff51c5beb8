// Stand-in for Firebase's DatabaseError: why a read was cancelled.
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
