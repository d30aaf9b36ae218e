/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * A small working in-memory document store: collections and documents nested by path, documents
 * in order of id, queries answered through a Task of play-services-tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: each collection, by its path, holds its documents' fields by document id.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    /** This store keeps no local cache, so while the network is disabled every read fails. */
    boolean networkEnabled = true;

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

    public Task<Void> disableNetwork() {
        networkEnabled = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        networkEnabled = true;
        return Tasks.forResult(null);
    }
}
