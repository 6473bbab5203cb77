/*
 * Reacts only to page selection; both scroll callbacks are empty. The selected position indexes
 * into the chapter list, so the list must match the pager's pages one to one. The chosen entity
 * sets the activity title and is saved as the last-read position in the fragment's shared
 * preferences. The fragment's language decides which book-name getter feeds both the title and the
 * saved name.
 */
package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;
import ajl.com.domain.entities.ChapterDisplayEntity;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the title and the last-read preferences when a chapter page is selected.
 */
public final class ChapterPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ChaptersPagerFragment fragment;
    /**
     * Raw list of ChapterDisplayEntity in page order; an out-of-range position throws from get.
     */
    public final List chapters;

    public ChapterPageChangeListener(ChaptersPagerFragment chaptersFragment, List list) {
        this.fragment = chaptersFragment;
        this.chapters = list;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ChapterDisplayEntity chapterDisplayEntity = (ChapterDisplayEntity) this.chapters.get(position);
        int actualChapterNumber = chapterDisplayEntity.getChapterNo();

        if (Intrinsics.areEqual("afrikaans", "malayalam")) {
            actualChapterNumber = chapterDisplayEntity.getActualChapterNo();
        }

        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // Title is book name, chapter number and the full verse range. For example, chapter 3
            // with 24 verses gives "Genesis 3:1-24".
            activity.setTitle(chapterDisplayEntity.getBookEngName() + ' ' + actualChapterNumber + ":1-" + chapterDisplayEntity.getVerseCount());
        }

        String titleLanguage = this.fragment.getLanguage();
        // For the language "Afrikaans" the title is set a second time with getBookMalName, and
        // that second call wins.
        if (Intrinsics.areEqual(titleLanguage, "Afrikaans")) {
            Activity activity1 = this.fragment.getActivity();
            if (activity1 != null) {
                activity1.setTitle(chapterDisplayEntity.getBookMalName() + ' ' + actualChapterNumber + ":1-" + chapterDisplayEntity.getVerseCount());
            }
        }


        // save to prefs
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // With no preferences available nothing is saved, but the title has already been set.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putString("PREFERENCE_LAST_READ_BIBLE_BOOK", chapterDisplayEntity.getBookEngName());
            String bookLanguage = this.fragment.getLanguage();
            if (Intrinsics.areEqual(bookLanguage, "Afrikaans")) {
                // Overwrites the same key before apply, so only the language-specific name is
                // stored.
                edit.putString("PREFERENCE_LAST_READ_BIBLE_BOOK", chapterDisplayEntity.getBookMalName());
            }

            edit.putInt("PREFERENCE_LAST_READ_BIBLE_BOOK_NO", chapterDisplayEntity.getBookId());
            edit.putInt("PREFERENCE_LAST_READ_BIBLE_VERSE_NO", chapterDisplayEntity.getVerseCount());
            edit.putInt("PREFERENCE_LAST_READ_BIBLE_CHAPTER_NO", actualChapterNumber);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            edit.apply();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
