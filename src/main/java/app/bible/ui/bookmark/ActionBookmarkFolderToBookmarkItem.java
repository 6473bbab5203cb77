/*
 * Navigation directions for the action action_bookmark_folder_to_bookmark_item, carrying one
 * folder as the argument "bookmarkFolderName". The constructor stores the folder in a map.
 * getArguments converts that map into a Bundle for the navigation component, and getActionId
 * returns the action's resource id. equals, hashCode and toString are derived from the stored
 * folder and the action id.
 */
package app.bible.ui.bookmark;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookmarkFolderDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionBookmarkFolderToBookmarkItem implements NavDirections {
    /**
     * Keyed by argument name; getArguments, getBookmarkFolderName and equals all read from this
     * map.
     */
    public final HashMap arguments = new HashMap();

    public ActionBookmarkFolderToBookmarkItem(BookmarkFolderDisplayEntity bookmarkFolderName, BookmarkFolderPlaceholder placeholder) {
        // A null folder is rejected here. The stored value therefore stays non-null unless the
        // public map is changed later.
        if (bookmarkFolderName == null) {
            throw new IllegalArgumentException("Argument \"bookmarkFolderName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("bookmarkFolderName", bookmarkFolderName);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("bookmarkFolderName")) {
            BookmarkFolderDisplayEntity bookmarkFolderDisplayEntity = (BookmarkFolderDisplayEntity) this.arguments.get("bookmarkFolderName");
            // The value is stored as a Parcelable when the entity class implements Parcelable, or
            // when the value is null, since a null fits either type. Otherwise it is stored as a
            // Serializable, and a class that is neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BookmarkFolderDisplayEntity.class) || bookmarkFolderDisplayEntity == null) {
                bundle.putParcelable("bookmarkFolderName", (Parcelable) Parcelable.class.cast(bookmarkFolderDisplayEntity));
            } else if (Serializable.class.isAssignableFrom(BookmarkFolderDisplayEntity.class)) {
                bundle.putSerializable("bookmarkFolderName", (Serializable) Serializable.class.cast(bookmarkFolderDisplayEntity));
            } else {
                throw new UnsupportedOperationException(BookmarkFolderDisplayEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_bookmark_folder_to_bookmark_item;
    }

    public BookmarkFolderDisplayEntity getBookmarkFolderName() {
        return (BookmarkFolderDisplayEntity) this.arguments.get("bookmarkFolderName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj == null || ActionBookmarkFolderToBookmarkItem.class != obj.getClass()) {
            return false;
        }
        ActionBookmarkFolderToBookmarkItem actionBookmarkFolderToBookmarkItem = (ActionBookmarkFolderToBookmarkItem) obj;
        // Two directions are equal only when both have the key or both lack it, and their folders
        // are equal. Two null folders count as equal.
        if (this.arguments.containsKey("bookmarkFolderName") != actionBookmarkFolderToBookmarkItem.arguments.containsKey("bookmarkFolderName")) {
            return false;
        }
        if (getBookmarkFolderName() != null) {
            if (!getBookmarkFolderName().equals(actionBookmarkFolderToBookmarkItem.getBookmarkFolderName())) {
                return false;
            }
        } else if (actionBookmarkFolderToBookmarkItem.getBookmarkFolderName() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the folder's hash and the action id with the usual multiplier of 31. For a null
        // folder the result is 31 * 31 + action id, that is, 961 plus the id.
        return (31 + (getBookmarkFolderName() != null ? getBookmarkFolderName().hashCode() : 0)) * 31 + R.id.action_bookmark_folder_to_bookmark_item;
    }

    public String toString() {
        return "ActionBookmarkFolderToBookmarkItem(actionId=" + R.id.action_bookmark_folder_to_bookmark_item + "){bookmarkFolderName=" + getBookmarkFolderName() + "}";
    }
}
