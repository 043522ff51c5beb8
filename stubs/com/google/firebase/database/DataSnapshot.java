// Stand-in for Firebase's DataSnapshot over a node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** Whether the node holds data. */
    public boolean exists() {
        return value != null;
    }

    /** The children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String child : keys) {
                children.add(new DataSnapshot(child, object.opt(child)));
            }
        }
        return children;
    }

    /** The node's key. */
    public String getKey() {
        return key;
    }

    /** The child at this key; it does not exist when the node has no such child. */
    public DataSnapshot child(String child) {
        return new DataSnapshot(child, value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    /** The value as the type asked for: numbers and strings are converted, a missing node is null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
        }
        if (type == String.class) {
            return (T) value.toString();
        }
        return type.cast(value);
    }
}
