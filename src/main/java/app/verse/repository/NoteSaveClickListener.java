/*
 * Reads the note from the item view's text field and trims it. Non-blank text starts a coroutine
 * on the view model's scope that saves it for the fragment's verse in folderId, and logs an
 * analytics event. Half a second later the fragment's action listener is notified, cleared and the
 * fragment closed. Blank text only shows a toast and closes the fragment.
 */
package app.verse.repository;

import ajl.com.afrikaans.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Positive-button handler of the note dialog. It saves the trimmed note for the dialog's verse in
 * the chosen folder, or rejects input that is blank.
 */
public final class NoteSaveClickListener implements DialogInterface.OnClickListener {
    public final NoteDialogFragment dialog;
    public final View itemView;
    /**
     * The folder the note goes into, passed unchanged to SaveNoteCoroutine.
     */
    public final int folderId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View view = itemView;
        TextInputEditText noteInput = (TextInputEditText) view.findViewById(ViewIds.etNote);
        // Trimming makes whitespace-only input count as empty; for example "  " becomes length 0
        // and takes the toast branch.
        String note = StringsKt.trim(String.valueOf(noteInput.getText())).toString();
        if (note.length() > 0) {
            dialogInterface.dismiss();
            VerseViewModel viewModel = this.dialog.getViewModel();
            int verseId = this.dialog.getVerse().getVerseId();
            MutableLiveData result = new MutableLiveData<>();
            // The save runs on the view model's scope, so it is tied to the view model's lifetime
            // rather than to this dialog.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveNoteCoroutine(viewModel, result, verseId, note, this.folderId, null));
            Bundle bundle = new Bundle();
            bundle.putString("value", note);
            FirebaseAnalytics analytics = this.dialog.firebaseAnalytics;
            // Analytics is optional; a null instance just skips the event.
            if (analytics != null) {
                analytics.logEvent("new_note", bundle);
            }
            // Give the save a moment before notifying the listener and closing
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The listener is read when the delayed task runs, not when the button is
                    // clicked, so a listener cleared in between is not called.
                    NoteDialogFragment.VerseActionListener listener = NoteSaveClickListener.this.dialog.actionListener;
                    if (listener != null) {
                        listener.onNoteAdded();
                    }
                    NoteDialogFragment noteDialog = NoteSaveClickListener.this.dialog;
                    // Cleared after the call so this dialog's field cannot notify the listener
                    // again.
                    noteDialog.actionListener = null;
                    noteDialog.dismiss();
                }
            }, 500L);
        } else {
            // Blank input is rejected without saving anything, and the fragment is closed as well.
            Toast.makeText(this.dialog.getContext(), this.dialog.getString(R.string.label_no_content_added), Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        }
    }

    public NoteSaveClickListener(NoteDialogFragment noteDialogFragment, View view, int folderId) {
        this.dialog = noteDialogFragment;
        this.itemView = view;
        this.folderId = folderId;
    }
}
