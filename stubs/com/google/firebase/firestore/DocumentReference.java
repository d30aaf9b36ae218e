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
 * One document of a collection, and the way to the collections below it.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** Writes the document whole, as the console does, replacing what it held. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.collections.computeIfAbsent(collectionPath, path -> new TreeMap<>())
                .put(id, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
