package app.firebase;

import ajl.com.bible.ui.fcm.MyFirebaseMessagingService;

import android.util.Log;

import k.d.b.b.l.e;

import n.p.b.j_2;

/**
 * Logs a failure to add a document.
 */

public final class SaveFailureListener implements e {
    public final MyFirebaseMessagingService service;

    /**
     * Logs at warning level with the exception attached, so its stack trace is kept in the log.
     */
    @Override
    public final void b(Exception exc) {
        j_2.e(exc, "e");
        Log.w(this.service.logTag, "Error adding document", exc);
    }

    public SaveFailureListener(MyFirebaseMessagingService service) {
        this.service = service;
    }
}
