/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * A small working in-memory document store: collections and documents nested by path, documents
 * in order of id, queries answered through a Task of play-services-tasks.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;

/**
 * A collection by its path: queried whole, or the way to one of its documents.
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), Long.MAX_VALUE);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }
}
