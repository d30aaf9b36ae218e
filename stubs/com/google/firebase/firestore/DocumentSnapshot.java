/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * A small working in-memory document store: collections and documents nested by path, documents
 * in order of id, queries answered through a Task of play-services-tasks.
 */
package com.google.firebase.firestore;

import java.util.Map;

/**
 * A document's id and fields as they were read.
 */
public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** A missing field reads as null; a field that holds no String can't be read as one. */
    public String getString(String field) {
        Object value = fields.get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String but a "
                    + value.getClass().getSimpleName());
        }
        return (String) value;
    }
}
