/*
 * Builds the navigation action for R.id.action_chapter_to_pager, which carries a required book and
 * an optional chapter and verse. The static factory takes the book. The setters store values in an
 * untyped map, and a key exists there only once it has been set. getArguments copies only the keys
 * that are present into a Bundle and picks Parcelable or Serializable storage from the book's
 * class. The getters return 1 for an unset chapter and 0 for an unset verse. equals checks both
 * whether each key is present and its value, while hashCode and toString read through the getters.
 */
package ajl.com.bible.wallpaper.presentation;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookDisplayEntity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperFragmentDirections {
  @NonNull
  public static ActionChapterToPager actionChapterToPager(@NonNull BookDisplayEntity book) {
    return new ActionChapterToPager(book);
  }

  public static class ActionChapterToPager implements NavDirections {
    /**
     * A missing key means "not set". getArguments leaves such keys out of the Bundle, so the
     * destination applies its own defaults.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChapterToPager(@NonNull BookDisplayEntity book) {
      // @NonNull is only an annotation, so this check is what actually rejects a null book at
      // runtime.
      if (book == null) {
        throw new IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("book", book);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChapterToPager setBook(@NonNull BookDisplayEntity book) {
      if (book == null) {
        throw new IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("book", book);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChapterToPager setSelectedChapter(int selectedChapter) {
      // The int is stored boxed as an Integer, and the getters and getArguments unbox it again.
      this.arguments.put("selectedChapter", selectedChapter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChapterToPager setSelectedVerse(int selectedVerse) {
      this.arguments.put("selectedVerse", selectedVerse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("book")) {
        BookDisplayEntity book = (BookDisplayEntity) arguments.get("book");
        // The branch depends on the declared class, not on the instance, so every call takes the
        // same branch. A null book would take the putParcelable branch.
        if (Parcelable.class.isAssignableFrom(BookDisplayEntity.class) || book == null) {
          __result.putParcelable("book", (Parcelable) Parcelable.class.cast(book));
        } else if (Serializable.class.isAssignableFrom(BookDisplayEntity.class)) {
          __result.putSerializable("book", (Serializable) Serializable.class.cast(book));
        } else {
          // Raised only when getArguments runs, not when the action is built.
          throw new UnsupportedOperationException(BookDisplayEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedChapter")) {
        int selectedChapter = (Integer) arguments.get("selectedChapter");
        __result.putInt("selectedChapter", selectedChapter);
      }
      if (arguments.containsKey("selectedVerse")) {
        int selectedVerse = (Integer) arguments.get("selectedVerse");
        __result.putInt("selectedVerse", selectedVerse);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_chapter_to_pager;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookDisplayEntity getBook() {
      return (BookDisplayEntity) arguments.get("book");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedChapter() {
      // An unset chapter reads as the navigation graph's default, 1.
      return arguments.containsKey("selectedChapter") ? (Integer) arguments.get("selectedChapter") : 1;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedVerse() {
      // An unset verse reads as 0.
      return arguments.containsKey("selectedVerse") ? (Integer) arguments.get("selectedVerse") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChapterToPager that = (ActionChapterToPager) object;
      // Presence is compared before value. An action whose chapter was explicitly set to 1
      // therefore does not equal one with the chapter unset, even though getSelectedChapter
      // returns 1 for both.
      if (arguments.containsKey("book") != that.arguments.containsKey("book")) {
        return false;
      }
      if (getBook() != null ? !getBook().equals(that.getBook()) : that.getBook() != null) {
        return false;
      }
      if (arguments.containsKey("selectedChapter") != that.arguments.containsKey("selectedChapter")) {
        return false;
      }
      if (getSelectedChapter() != that.getSelectedChapter()) {
        return false;
      }
      if (arguments.containsKey("selectedVerse") != that.arguments.containsKey("selectedVerse")) {
        return false;
      }
      if (getSelectedVerse() != that.getSelectedVerse()) {
        return false;
      }
        // getActionId returns a constant, so two instances of this class always agree here.
        return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This is the usual 31-multiplier hash, and a null book adds 0. An unset chapter or verse
      // adds its default.
      result = 31 * result + (getBook() != null ? getBook().hashCode() : 0);
      // Presence is not hashed, so the two unequal actions above share a hash code. The equals and
      // hashCode contract allows this.
      result = 31 * result + getSelectedChapter();
      result = 31 * result + getSelectedVerse();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset keys print as their defaults, so this text cannot tell an unset chapter from one set
      // to 1.
      return "ActionChapterToPager(actionId=" + getActionId() + "){"
          + "book=" + getBook()
          + ", selectedChapter=" + getSelectedChapter()
          + ", selectedVerse=" + getSelectedVerse()
          + "}";
    }
  }
}
