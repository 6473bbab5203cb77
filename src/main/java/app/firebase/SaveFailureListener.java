/*
 * Firestore failure callback that logs the exception as a warning with the text "Error adding
 * document", under the log tag from the messaging service passed to the constructor.
 */
package app.firebase;

import ajl.com.bible.ui.fcm.MyFirebaseMessagingService;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a failure to add a document.
 */

public final class SaveFailureListener implements OnFailureListener {
    public final MyFirebaseMessagingService service;

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        Log.w(this.service.getLOG_TAG(), "Error adding document", exc);
    }

    public SaveFailureListener(MyFirebaseMessagingService service) {
        this.service = service;
    }
}
