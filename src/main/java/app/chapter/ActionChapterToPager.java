/*
 * Builds the navigation action that opens the chapter pager with a book and, optionally, a chapter
 * and verse. Arguments live in a map keyed by name: the constructor stores the book, the fluent
 * setters add chapter and verse, and getArguments copies only the keys present into a Bundle.
 * ChaptersPagerFragmentArgs.fromBundle reads the same keys on the other side. The getters fall
 * back to chapter 1 and verse 0 when a key is absent.
 */
package app.chapter;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionChapterToPager implements NavDirections {
    /**
     * Raw map of the keys "book", "selectedChapter" and "selectedVerse". Whether a key is present,
     * not just its value, decides what getArguments writes and what equals compares.
     */
    public final HashMap argumentValues = new HashMap();

    public ActionChapterToPager(BookDisplayEntity book, ChaptersDirections directions) {
        // The book is required, so a null is rejected here rather than when the Bundle is built.
        if (book == null) {
            throw new IllegalArgumentException(
                    "Argument \"book\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("book", book);
    }

    @SuppressWarnings("unchecked")
    public ActionChapterToPager setSelectedChapter(int selectedChapter) {
        // Once set, the key exists even if the value matches the default, so getArguments writes
        // it and equals treats this instance as different from one never set.
        this.argumentValues.put("selectedChapter", selectedChapter);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ActionChapterToPager setSelectedVerse(int selectedVerse) {
        this.argumentValues.put("selectedVerse", selectedVerse);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.argumentValues.containsKey("book")) {
            BookDisplayEntity book = (BookDisplayEntity) this.argumentValues.get("book");
            // The type test is on the class, not the instance. A null book takes the Parcelable
            // branch, the Serializable form is the fallback, and any other type throws.
            if (Parcelable.class.isAssignableFrom(BookDisplayEntity.class) || book == null) {
                __outBundle.putParcelable("book", (Parcelable) Parcelable.class.cast(book));
            } else if (Serializable.class.isAssignableFrom(BookDisplayEntity.class)) {
                __outBundle.putSerializable("book", (Serializable) Serializable.class.cast(book));
            } else {
                throw new UnsupportedOperationException(
                        BookDisplayEntity.class.getName()
                                + " must implement Parcelable or Serializable or must be an"
                                + " Enum.");
            }
        }
        // Chapter and verse go into the Bundle only when set, so the receiver applies its own
        // defaults otherwise.
        if (this.argumentValues.containsKey("selectedChapter")) {
            int selectedChapter = (Integer) this.argumentValues.get("selectedChapter");
            __outBundle.putInt("selectedChapter", selectedChapter);
        }
        if (this.argumentValues.containsKey("selectedVerse")) {
            int selectedVerse = (Integer) this.argumentValues.get("selectedVerse");
            __outBundle.putInt("selectedVerse", selectedVerse);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_chapter_to_pager;
    }

    @SuppressWarnings("unchecked")
    public BookDisplayEntity getBook() {
        return (BookDisplayEntity) argumentValues.get("book");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedChapter() {
        // Defaults to 1 when setSelectedChapter was never called.
        return argumentValues.containsKey("selectedChapter") ? (int) argumentValues.get("selectedChapter") : 1;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedVerse() {
        // Defaults to 0 when setSelectedVerse was never called.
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
        ActionChapterToPager that = (ActionChapterToPager) object;
        // Key presence is compared before values. For example, an instance given
        // setSelectedChapter(1) is not equal to one never given a chapter, even though both
        // getters return 1.
        if (argumentValues.containsKey("book") != that.argumentValues.containsKey("book")) {
            return false;
        }
        if (getBook() != null ? !getBook().equals(that.getBook()) : that.getBook() != null) {
            return false;
        }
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
        // Hashes the getter values, so set and unset are not told apart here. Equal objects still
        // hash alike, because equals is the stricter test. The action id is mixed in last.
        int result = 1;
        result = 31 * result + (getBook() != null ? getBook().hashCode() : 0);
        result = 31 * result + getSelectedChapter();
        result = 31 * result + getSelectedVerse();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionChapterToPager(actionId=" + getActionId() + "){"
                + "book=" + getBook()
                + ", selectedChapter=" + getSelectedChapter()
                + ", selectedVerse=" + getSelectedVerse()
                + "}";
    }
}
