// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): no cloud database here; documents are kept in memory, in `store`.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Collection path -> document id -> the document's fields, as stored. */
    public final Map<String, Map<String, Map<String, Object>>> store = new LinkedHashMap<>();

    private FirebaseFirestore() {
    }

    /**
     * Needs no initialized FirebaseApp here; the real call throws without one.
     */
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
