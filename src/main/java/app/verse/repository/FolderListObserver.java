/*
 * Turns each emitted folder list into a picker dialog. Folder names become single-choice rows in
 * list order, and a shared IntRef carries the tapped index from the row listener to the OK
 * handler. FolderSelectClickListener gets that IntRef and the same list, so the index maps back to
 * an entity. An empty list skips the picker and calls showCreateFolderDialog with true.
 */
package app.verse.repository;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Reacts to the note-folder list (or the bookmark folders, given as its rows). It offers a
 * single-choice picker, or goes straight to folder creation when no folders exist.
 */
public final class FolderListObserver<T> implements Observer {
    /**
     * Supplies the context, strings and bookmark-or-note flag for the title, and receives the
     * chosen folder through the button listeners.
     */
    public final NoteDialogFragment fragment;

    @Override
    public void onChanged(Object o) {
        // Each element is cast to NoteFolderDisplayEntity, so the emitted value must be a List of
        // those.
        List list = (List) o;
        if (!list.isEmpty()) {
            NoteDialogFragment dialogFragment = this.fragment;
            ArrayList folderNames = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                folderNames.add(((NoteFolderDisplayEntity) iterator.next()).getFolderName());
            }
            // The array keeps the list's order, so row i of the picker is element i of the list
            // used on OK.
            String[] names = new String[folderNames.size()];
            folderNames.toArray(names);
            // Index of the chosen folder, -1 while nothing is chosen
            Ref.IntRef selection = new Ref.IntRef();
            selection.element = -1;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogFragment.requireContext(), 0);
            String title = dialogFragment.getString(dialogFragment.pickingBookmarkFolder ? R.string.label_select_bookmark_folder : R.string.label_select_note_folder);
            builder.setTitle(title);
            FolderDialogListener choiceListener = new FolderDialogListener(0, selection);
            // Passing -1 starts with no row checked, which matches the IntRef's initial value.
            builder.setSingleChoiceItems(names, -1, choiceListener);
            builder.setPositiveButton(dialogFragment.getString(R.string.ok), new FolderSelectClickListener(dialogFragment, selection, list));
            // The negative button offers folder creation rather than a plain cancel.
            builder.setNegativeButton(dialogFragment.getString(R.string.label_create_folder), new FolderDialogListener(1, dialogFragment));
            builder.show();
        } else {
            NoteDialogFragment.showCreateFolderDialog(this.fragment, true);
        }
    }

    public FolderListObserver(final NoteDialogFragment noteDialogFragment) {
        this.fragment = noteDialogFragment;
    }
}
