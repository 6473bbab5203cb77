/*
 * Builds the chapter pager once ChaptersViewModel delivers the book's chapters. showChapters makes
 * a ChaptersPagerAdapter with the saved font size, selects the page for the requested chapter and
 * verse, and attaches a ChapterPageChangeListener. The SharedPreferences field is set in
 * onViewCreated and read by getLanguage, showChapters and the font size dialog, so none of them
 * may run before the view exists. The font size dialog shares one IntRef among its seek bar, Save
 * and Cancel listeners, so all three see the same current size.
 */
package ajl.com.bible.ui.chapter;

import ajl.com.afrikaans.R;
import ajl.com.bible.ui.verse.VerseFragment;
import ajl.com.domain.entities.ChapterDisplayEntity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.chapter.ChapterPageChangeListener;
import app.chapter.ChapterViewModelFactory;
import app.chapter.ChaptersPagerAdapter;
import app.chapter.ChaptersPagerFragmentArgs;
import app.chapter.ChaptersViewModel;
import app.chapter.FontSizeDialogListener;
import app.chapter.FontSizeSaveListener;
import app.chapter.FontSizeSeekBarListener;
import app.chapter.FragmentHost;
import app.ids.ViewIds;
import app.ui.base.ViewModelFactory;

import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * The chapters of a book as pages of verses, opened at the chosen chapter, with the font size
 * dialog in its menu.
 */
public final class ChaptersPagerFragment extends Fragment {
    public SharedPreferences sharedPreferences;
    public ChaptersPagerAdapter chaptersPagerAdapter;
    public ChaptersViewModel viewModel;

    public final String getLanguage() {
        // Falls back to English when no language has been stored.
        return this.sharedPreferences.getString("PREFERENCE_BIBLE_LANGUAGE", "English");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the font size item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapters_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.sharedPreferences = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
        ChaptersPagerFragmentArgs args = ChaptersPagerFragmentArgs.fromBundle(requireArguments());
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory<>(new ChapterViewModelFactory(new FragmentHost(this))))
                .get(ChaptersViewModel.class);
        this.viewModel.getChapters().observe(getViewLifecycleOwner(), chapters -> showChapters(view, chapters, args));
        this.viewModel.fetchChapters(args.getBook());
    }

    private void showChapters(View view, List<ChapterDisplayEntity> chapters, ChaptersPagerFragmentArgs args) {
        ViewPager pager = view.findViewById(ViewIds.chaptersPager);
        // 20 is the size used whenever PREFERENCE_FONT_SIZE has not been saved yet; the font size
        // dialog uses the same default.
        this.chaptersPagerAdapter = new ChaptersPagerAdapter(getChildFragmentManager(), chapters,
                this.sharedPreferences.getInt("PREFERENCE_FONT_SIZE", 20),
                new VerseFragment.OnRecyclerScroller(), new VerseFragment.FontSizeChangeListener());
        // selectedChapter is a chapter number; its page opens, or the first page if it has none.
        int selectedPage = 0;
        for (int index = 0; index < chapters.size(); index++) {
            // The loop keeps the last matching index, so actual numbers [1, 2, 3] with
            // selectedChapter 3 give page 2. The containsKey check guards getSelectedChapter, so a
            // missing argument leaves page 0.
            if (args.argumentValues.containsKey("selectedChapter") && chapters.get(index).getActualChapterNo() == args.getSelectedChapter()) {
                selectedPage = index;
            }
        }
        this.chaptersPagerAdapter.selectedChapter = selectedPage;
        // A verse is passed on only when one was given, as HomeActivity.openVerse does; otherwise
        // the adapter keeps its own value.
        if (args.argumentValues.containsKey("selectedVerse")) {
            this.chaptersPagerAdapter.selectedVerse = args.getSelectedVerse();
        }
        pager.setAdapter(this.chaptersPagerAdapter);
        ChapterPageChangeListener pageChangeListener = new ChapterPageChangeListener(this, chapters);
        pager.addOnPageChangeListener(pageChangeListener);
        // false jumps straight to the page without the scrolling animation.
        pager.setCurrentItem(selectedPage, false);
        // The first page shown is not a change, so its title and place are set here.
        if (!chapters.isEmpty()) {
            pageChangeListener.onPageSelected(pager.getCurrentItem());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chapters_pager, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_font_size) {
            showFontSizeDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The bar previews the size on the pages; Save keeps it, Cancel goes back to the saved one. */
    public final void showFontSizeDialog() {
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_font_size, null);
        // An IntRef is a mutable box, so the listeners created below all read and write the same
        // size rather than copies of an int.
        Ref.IntRef fontSize = new Ref.IntRef();
        fontSize.element = this.sharedPreferences.getInt("PREFERENCE_FONT_SIZE", 20);
        ((TextView) itemView.findViewById(ViewIds.tvProgress)).setText("font size " + fontSize.element + " sp");
        SeekBar seekBar = itemView.findViewById(ViewIds.seekBar);
        // The bar starts at the saved size, so its progress value is the size in sp.
        seekBar.setProgress(fontSize.element);
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this, fontSize, itemView));
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_font_size)
                .setView(itemView)
                .setPositiveButton(R.string.label_save, new FontSizeSaveListener(this, fontSize))
                .setNegativeButton(R.string.cancel, new FontSizeDialogListener(this, fontSize, itemView))
                .setCancelable(false)
                .show();
    }
}
