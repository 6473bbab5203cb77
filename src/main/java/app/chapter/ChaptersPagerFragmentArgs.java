/*
 * Receiving side of ActionChapterToPager: reads the same three keys back from a navigation Bundle.
 * The book is mandatory and non-null. Chapter and verse are copied only when present, so their
 * getters can tell a missing key apart and return 1 or 0. equals, hashCode and toString all read
 * through the getters, over one map.
 */
package app.chapter;

import ajl.com.domain.entities.BookDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the arguments passed to the chapters pager fragment: the {@link BookDisplayEntity book}
 * and, when present, the selected chapter and verse.
 */
public class ChaptersPagerFragmentArgs {
    /**
     * Keys mirror those written by ActionChapterToPager.getArguments; absent optional keys are
     * left out rather than stored as defaults.
     */
    public final HashMap argumentValues = new HashMap();

    public static ChaptersPagerFragmentArgs fromBundle(Bundle bundle) {
        ChaptersPagerFragmentArgs result = new ChaptersPagerFragmentArgs();
        // Set before any get so a Parcelable book is unmarshalled with this app's class loader.
        bundle.setClassLoader(ChaptersPagerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("book")) {
            BookDisplayEntity book;
            if (Parcelable.class.isAssignableFrom(BookDisplayEntity.class) || Serializable.class
                    .isAssignableFrom(BookDisplayEntity.class)) {
                book = (BookDisplayEntity) bundle.get("book");
            } else {
                throw new UnsupportedOperationException(
                        BookDisplayEntity.class.getName()
                                + " must implement Parcelable or Serializable or must be an"
                                + " Enum.");
            }
            // Present-but-null is an error, as the book is non-null.
            if (book == null) {
                throw new IllegalArgumentException(
                        "Argument \"book\" is marked as non-null but was passed a null value.");
            }
            result.argumentValues.put("book", book);
        } else {
            // Missing book throws; unlike chapter and verse, it has no default.
            throw new IllegalArgumentException(
                    "Required argument \"book\" is missing and does not have an android:defaultValue");
        }
        // Read with getInt only after containsKey. A mapping of another type makes getInt return
        // 0, not throw.
        if (bundle.containsKey("selectedChapter")) {
            int selectedChapter = bundle.getInt("selectedChapter");
            result.argumentValues.put("selectedChapter", selectedChapter);
        }
        if (bundle.containsKey("selectedVerse")) {
            int selectedVerse = bundle.getInt("selectedVerse");
            result.argumentValues.put("selectedVerse", selectedVerse);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public BookDisplayEntity getBook() {
        return (BookDisplayEntity) argumentValues.get("book");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedChapter() {
        // 1, the navigation graph's default, if the bundle had no "selectedChapter".
        return argumentValues.containsKey("selectedChapter") ? (int) argumentValues.get("selectedChapter") : 1;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedVerse() {
        // 0 when the Bundle had no "selectedVerse".
        return argumentValues.containsKey("selectedVerse") ? (int) argumentValues.get("selectedVerse") : 0;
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
        ChaptersPagerFragmentArgs that = (ChaptersPagerFragmentArgs) object;
        if (argumentValues.containsKey("book") != that.argumentValues.containsKey("book")) {
            return false;
        }
        if (getBook() != null ? !getBook().equals(that.getBook()) : that.getBook() != null) {
            return false;
        }
        // An explicit chapter 1 and an absent chapter both read as 1, but are unequal here because
        // key presence differs.
        if (argumentValues.containsKey("selectedChapter") != that.argumentValues.containsKey("selectedChapter")) {
            return false;
        }
        if (getSelectedChapter() != that.getSelectedChapter()) {
            return false;
        }
        if (argumentValues.containsKey("selectedVerse") != that.argumentValues.containsKey("selectedVerse")) {
            return false;
        }
        if (getSelectedVerse() != that.getSelectedVerse()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With book hash h, chapter 1 and verse 0, this gives 31+h, then 962+31h, then 29822+961h.
        // Unlike ActionChapterToPager, no action id is mixed in.
        int result = 1;
        result = 31 * result + (getBook() != null ? getBook().hashCode() : 0);
        result = 31 * result + getSelectedChapter();
        result = 31 * result + getSelectedVerse();
        return result;
    }

    @Override
    public String toString() {
        // Prints getter values, so an unset chapter shows as 1 just like a set one.
        return "ChaptersPagerFragmentArgs{"
                + "book=" + getBook()
                + ", selectedChapter=" + getSelectedChapter()
                + ", selectedVerse=" + getSelectedVerse()
                + "}";
    }
}
