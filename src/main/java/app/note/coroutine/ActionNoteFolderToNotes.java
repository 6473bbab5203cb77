/*
 * Navigation action from the note-folder list to the notes list, carrying the chosen folder as its
 * single argument under the key noteFolderName. The constructor stores the folder in a map,
 * getArguments turns that map into a Bundle for the navigation component, and
 * NotesListFragmentArgs.fromBundle reads the same key back on the receiving side. equals and
 * hashCode depend only on the folder, since the action id is a constant.
 */
package app.note.coroutine;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionNoteFolderToNotes implements NavDirections {
    public final HashMap arguments;

    /**
     * A null folder is rejected, so after construction the map always holds a non-null value under
     * noteFolderName.
     */
    public ActionNoteFolderToNotes(final NoteFolderDisplayEntity noteFolderName, final NavDirectionsBase marker) {
        this.arguments = new HashMap();
        if (noteFolderName == null) {
            throw new IllegalArgumentException("Argument \"noteFolderName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("noteFolderName", noteFolderName);
    }

    public NoteFolderDisplayEntity getNoteFolderName() {
        return (NoteFolderDisplayEntity)this.arguments.get("noteFolderName");
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (object != null && ActionNoteFolderToNotes.class == object.getClass()) {
            final ActionNoteFolderToNotes actionNoteFolderToNotes = (ActionNoteFolderToNotes)object;
            if (this.arguments.containsKey("noteFolderName") != actionNoteFolderToNotes.arguments.containsKey("noteFolderName")) {
                return false;
            }
            if (this.getNoteFolderName() != null) {
                if (this.getNoteFolderName().equals(actionNoteFolderToNotes.getNoteFolderName())) {
                    return true;
                }
            }
            else if (actionNoteFolderToNotes.getNoteFolderName() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_note_folder_to_notes;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("noteFolderName")) {
            final NoteFolderDisplayEntity value = (NoteFolderDisplayEntity)this.arguments.get("noteFolderName");
            // The entity type is checked rather than the value: Parcelable types go in with
            // putParcelable, otherwise the type must be Serializable, and any other type fails at
            // runtime.
            if (Parcelable.class.isAssignableFrom(NoteFolderDisplayEntity.class) || value == null) {
                bundle.putParcelable("noteFolderName", (Parcelable)Parcelable.class.cast((Object)value));
            }
            else {
                if (!Serializable.class.isAssignableFrom(NoteFolderDisplayEntity.class)) {
                    throw new UnsupportedOperationException(NoteFolderDisplayEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("noteFolderName", (Serializable)Serializable.class.cast((Object)value));
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        final NoteFolderDisplayEntity noteFolderName = this.getNoteFolderName();
        // Example: with no folder the hash is (31 + 0) * 31 + actionId, that is 961 plus the
        // resource id.
        return (31 + ((noteFolderName != null) ? noteFolderName.hashCode() : 0)) * 31 + R.id.action_note_folder_to_notes;
    }

    @Override
    public String toString() {
        return "ActionNoteFolderToNotes(actionId=" + R.id.action_note_folder_to_notes + "){noteFolderName=" + this.getNoteFolderName() + "}";
    }
}
