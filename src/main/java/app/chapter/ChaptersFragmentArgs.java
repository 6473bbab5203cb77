/*
 * Rebuilds the chapters screen's arguments from a Bundle. fromBundle accepts only a Bundle holding
 * a non-null "book" and stores it in the map that getBook reads. equals and hashCode depend on the
 * book alone.
 */
package app.chapter;

import ajl.com.domain.entities.BookDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the arguments passed to the chapters fragment: the {@link BookDisplayEntity book}.
 */
public class ChaptersFragmentArgs {
    public final HashMap argumentValues = new HashMap();

    public static ChaptersFragmentArgs fromBundle(Bundle bundle) {
        ChaptersFragmentArgs result = new ChaptersFragmentArgs();
        // The class loader is set before reading so a custom Parcelable book can be unmarshalled;
        // the default loader may not find the class.
        bundle.setClassLoader(ChaptersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("book")) {
            BookDisplayEntity book;
            // Checked against the class, not the value. The result of bundle.get is then cast, so
            // a stored value of another type throws ClassCastException.
            if (Parcelable.class.isAssignableFrom(BookDisplayEntity.class) || Serializable.class
                    .isAssignableFrom(BookDisplayEntity.class)) {
                book = (BookDisplayEntity) bundle.get("book");
            } else {
                throw new UnsupportedOperationException(
                        BookDisplayEntity.class.getName()
                                + " must implement Parcelable or Serializable or must be an"
                                + " Enum.");
            }
            // A key that is present but holds null is rejected just like a missing one.
            if (book == null) {
                throw new IllegalArgumentException(
                        "Argument \"book\" is marked as non-null but was passed a null value.");
            }
            result.argumentValues.put("book", book);
        } else {
            // There is no default book, so a Bundle without "book" cannot produce arguments.
            throw new IllegalArgumentException(
                    "Required argument \"book\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public BookDisplayEntity getBook() {
        return (BookDisplayEntity) argumentValues.get("book");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChaptersFragmentArgs that = (ChaptersFragmentArgs) object;
        // Presence of the key is compared first, then the book by its own equals.
        if (argumentValues.containsKey("book") != that.argumentValues.containsKey("book")) {
            return false;
        }
        if (getBook() != null ? !getBook().equals(that.getBook()) : that.getBook() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Result is 31 plus the book's hash, or 31 when the book is null.
        result = 31 * result + (getBook() != null ? getBook().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChaptersFragmentArgs{"
                + "book=" + getBook()
                + "}";
    }
}
