/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * A small working in-memory document store: collections and documents nested by path, documents
 * in order of id, queries answered through a Task of play-services-tasks.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: each collection, by its path, holds its documents' fields by document id.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
