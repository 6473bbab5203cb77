package app.firebase;

import ajl.com.bible.ui.fcm.MyFirebaseMessagingService;

import android.util.Log;

import k.d.b.b.l.f;
import k.d.d.s.d;

import n.p.b.j_2;

/**
 * Logs the id of a document that was added.
 */

public final class SaveSuccessListener<TResult> implements f {
    public final MyFirebaseMessagingService service;

    public SaveSuccessListener(MyFirebaseMessagingService service) {
        this.service = service;
    }

    /**
     * Casts the result to d, so any other result type throws ClassCastException. The new
     * document's id is logged at debug level under the service's tag.
     */
    @Override
    public void a(Object obj) {
        MyFirebaseMessagingService myFirebaseMessagingService = this.service;
        d documentReference = (d) obj;
        j_2.d(documentReference, "documentReference");
        Log.d(myFirebaseMessagingService.logTag, "DocumentSnapshot added with ID: " + documentReference.a.f.q());
    }
}
