/*
 * Parses and holds the verse screen's navigation arguments in a map keyed by name. fromBundle
 * requires a non-null "chapter" and copies "selectedVerse" only when present. The getters read the
 * map back, and equals, hashCode and toString are built on those getters.
 */
package app.verse.repository;

import ajl.com.domain.entities.ChapterDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class VerseFragmentArgs {
    /**
     * After fromBundle, "chapter" is always present and "selectedVerse" only if the bundle had it;
     * equals compares key presence as well as values.
     */
    public final HashMap arguments = new HashMap<>();

    public static VerseFragmentArgs fromBundle(final Bundle bundle) {
        final VerseFragmentArgs verseFragmentArgs = new VerseFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the app's ChapterDisplayEntity when
        // it is read.
        bundle.setClassLoader(VerseFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("chapter")) {
            throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class itself: it must be Parcelable or Serializable to be stored in
        // a bundle.
        if (!Parcelable.class.isAssignableFrom(ChapterDisplayEntity.class)
                && !Serializable.class.isAssignableFrom(ChapterDisplayEntity.class)) {
            throw new UnsupportedOperationException(ChapterDisplayEntity.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast throws ClassCastException if the stored value is some other type.
        final ChapterDisplayEntity chapter = (ChapterDisplayEntity) bundle.get("chapter");
        if (chapter == null) {
            throw new IllegalArgumentException("Argument \"chapter\" is marked as non-null but was passed a null value.");
        }
        verseFragmentArgs.arguments.put("chapter", chapter);
        // When the key is absent, selectedVerse is not stored at all; getSelectedVerse then reads 0.
        if (bundle.containsKey("selectedVerse")) {
            int selectedVerse = bundle.getInt("selectedVerse");
            verseFragmentArgs.arguments.put("selectedVerse", selectedVerse);
        }
        return verseFragmentArgs;
    }

    public ChapterDisplayEntity getChapter() {
        return (ChapterDisplayEntity) this.arguments.get("chapter");
    }

    /**
     * 0, the navigation graph's default, if "selectedVerse" was not supplied.
     */
    public int getSelectedVerse() {
        return this.arguments.containsKey("selectedVerse") ? (Integer) this.arguments.get("selectedVerse") : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance is never equal.
        if (o != null && VerseFragmentArgs.class == o.getClass()) {
            final VerseFragmentArgs verseFragmentArgs = (VerseFragmentArgs) o;
            if (this.arguments.containsKey("chapter") != verseFragmentArgs.arguments.containsKey("chapter")) {
                return false;
            }
            if (this.getChapter() != null ? !this.getChapter().equals(verseFragmentArgs.getChapter()) : verseFragmentArgs.getChapter() != null) {
                return false;
            }
            // An explicit selectedVerse of 0 and an absent one differ here, although both getters
            // return 0.
            if (this.arguments.containsKey("selectedVerse") != verseFragmentArgs.arguments.containsKey("selectedVerse")) {
                return false;
            }
            return this.getSelectedVerse() == verseFragmentArgs.getSelectedVerse();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is (chapterHash + 31) * 31 + selectedVerse; for example a null chapter and
        // verse 5 give 31 * 31 + 5 = 966.
        final int hashCode = ((this.getChapter() != null ? this.getChapter().hashCode() : 0) + 31) * 31;
        return this.getSelectedVerse() + hashCode;
    }

    @Override
    public String toString() {
        // An absent selectedVerse prints as 0.
        return new StringBuilder("VerseFragmentArgs{chapter=").append(this.getChapter()).append(", selectedVerse=")
                .append(this.getSelectedVerse()).append("}").toString();
    }
}
