// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentReference): set() writes the fields into the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the document with the given map's fields; any other data is refused. */
    public Task<Void> set(Object data) {
        // Only a Map is accepted here; Firestore also takes plain Java objects and stores their
        // fields.
        if (!(data instanceof Map)) {
            return new Task<>(null, new IllegalArgumentException("Only a map of fields can be stored"));
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            fields.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        synchronized (firestore.store) {
            Map<String, Map<String, Object>> collection = firestore.store.get(collectionPath);
            if (collection == null) {
                collection = new LinkedHashMap<>();
                firestore.store.put(collectionPath, collection);
            }
            collection.put(id, fields);
        }
        return new Task<>(null, null);
    }
}
