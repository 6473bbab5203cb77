/*
 * Reads the arguments of the notes list screen from a navigation Bundle, mirroring
 * ActionNoteFolderToNotes, which writes them under the same key. fromBundle requires the
 * noteFolderName key and a non-null value, so an instance it returns always holds the folder.
 * equals, hashCode and toString depend only on that folder.
 */
package app.note.coroutine;

import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class NotesListFragmentArgs {
    public final HashMap arguments;

    public NotesListFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static NotesListFragmentArgs fromBundle(final Bundle bundle) {
        final NotesListFragmentArgs notesListFragmentArgs = new NotesListFragmentArgs();
        // The Bundle's class loader is set to the app's one so that the stored entity can be
        // unparceled.
        bundle.setClassLoader(NotesListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("noteFolderName")) {
            // Same type rule as the writing side: the entity type must be Parcelable or
            // Serializable, otherwise an UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(NoteFolderDisplayEntity.class) && !Serializable.class.isAssignableFrom(NoteFolderDisplayEntity.class)) {
                throw new UnsupportedOperationException(NoteFolderDisplayEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            final NoteFolderDisplayEntity value = (NoteFolderDisplayEntity)bundle.get("noteFolderName");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"noteFolderName\" is marked as non-null but was passed a null value.");
            }
            notesListFragmentArgs.arguments.put("noteFolderName", value);
            return notesListFragmentArgs;
        }
        else {
            // A Bundle without the key is an error, as the argument has no default value.
            throw new IllegalArgumentException("Required argument \"noteFolderName\" is missing and does not have an android:defaultValue");
        }
    }

    public NoteFolderDisplayEntity getNoteFolderName() {
        return (NoteFolderDisplayEntity)this.arguments.get("noteFolderName");
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && NotesListFragmentArgs.class == object.getClass()) {
            final NotesListFragmentArgs notesListFragmentArgs = (NotesListFragmentArgs)object;
            if (this.arguments.containsKey("noteFolderName") != notesListFragmentArgs.arguments.containsKey("noteFolderName")) {
                return false;
            }
            if (this.getNoteFolderName() != null) {
                if (this.getNoteFolderName().equals(notesListFragmentArgs.getNoteFolderName())) {
                    return true;
                }
            }
            else if (notesListFragmentArgs.getNoteFolderName() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final NoteFolderDisplayEntity noteFolderName = this.getNoteFolderName();
        // Example: with no folder the result is 31 + 0 = 31; unlike the action, no id is mixed in.
        return 31 + ((noteFolderName != null) ? noteFolderName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotesListFragmentArgs{noteFolderName=" + this.getNoteFolderName() + "}";
    }
}
