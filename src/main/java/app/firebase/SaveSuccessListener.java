package app.firebase;

import ajl.com.bible.ui.fcm.MyFirebaseMessagingService;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the id of a document that was added.
 */

public final class SaveSuccessListener<TResult> implements OnSuccessListener {
    public final MyFirebaseMessagingService service;

    public SaveSuccessListener(MyFirebaseMessagingService service) {
        this.service = service;
    }

    /**
     * Casts the result to DocumentReference, so any other result type throws ClassCastException. The new
     * document's id is logged at debug level under the service's tag.
     */
    @Override
    public void onSuccess(Object obj) {
        MyFirebaseMessagingService myFirebaseMessagingService = this.service;
        DocumentReference documentReference = (DocumentReference) obj;
        Intrinsics.checkNotNullExpressionValue(documentReference, "documentReference");
        Log.d(myFirebaseMessagingService.getLOG_TAG(), "DocumentSnapshot added with ID: " + documentReference.getId());
    }
}
