/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * A small working in-memory document store: collections and documents nested by path, documents
 * in order of id, queries answered through a Task of play-services-tasks.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The documents of one collection that hold every equality filter, at most limit of them, in
 * order of id.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final List<Map.Entry<String, Object>> filters;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, List<Map.Entry<String, Object>> filters, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Map.Entry<String, Object>> more = new ArrayList<>(filters);
        more.add(new AbstractMap.SimpleImmutableEntry<>(field, value));
        return new Query(firestore, path, more, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, filters, limit);
    }

    /**
     * The listeners of the answer run on the main thread, after the caller's code has returned.
     * With the network disabled the task fails.
     */
    public Task<QuerySnapshot> get() {
        if (!firestore.networkEnabled) {
            return Tasks.forException(
                    new FirebaseFirestoreException("Failed to get documents: the client is offline."));
        }
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        Map<String, Map<String, Object>> collection =
                firestore.collections.getOrDefault(path, new TreeMap<>());
        for (Map.Entry<String, Map<String, Object>> document : collection.entrySet()) {
            if (documents.size() >= limit) {
                break;
            }
            if (matches(document.getValue())) {
                documents.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(Collections.unmodifiableList(documents)));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> filter : filters) {
            if (!fields.containsKey(filter.getKey())
                    || !Objects.equals(fields.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }
}
