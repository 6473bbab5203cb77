/*
 * Shows a five-column grid of a book's chapters from ChaptersViewModel and navigates to the
 * chapter pager on a tap. The book comes from the navigation arguments and is read first, since
 * the title, the fetch and the navigation all use it. The adapter's callback reads the chapter
 * list back from the view model's LiveData, so the grid and the navigation work from the same
 * list.
 */
package ajl.com.bible.ui.chapter;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookDisplayEntity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chapter.ActionChapterToPager;
import app.chapter.ChapterViewModelFactory;
import app.chapter.ChaptersAdapter;
import app.chapter.ChaptersDirections;
import app.chapter.ChaptersFragmentArgs;
import app.chapter.ChaptersViewModel;
import app.chapter.FragmentHost;
import app.ids.ViewIds;
import app.ui.base.ViewModelFactory;

import kotlin.Unit;

/**
 * The chapters of one book; a chapter opens the pager at that chapter.
 */
public final class ChaptersFragment extends Fragment {
    public ChaptersViewModel viewModel;
    public BookDisplayEntity book;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.book = ChaptersFragmentArgs.fromBundle(requireArguments()).getBook();
        String language = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
                .getString("PREFERENCE_BIBLE_LANGUAGE", "English");
        // Only the exact value English picks the English name. Any other stored language,
        // Afrikaans included, uses getBookMalName, and an unset preference counts as English.
        requireActivity().setTitle("English".equals(language) ? this.book.getBookEngName() : this.book.getBookMalName());
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory<>(new ChapterViewModelFactory(new FragmentHost(this))))
                .get(ChaptersViewModel.class);
        ChaptersAdapter adapter = new ChaptersAdapter(position -> {
            // The grid position is a list index, not a chapter number, so it is turned into the
            // chapter's actual number, which the pager matches against. Position 0 gives the
            // number of the first listed chapter.
            int chapter = this.viewModel.getChapters().getValue().get(position).getActualChapterNo();
            NavHostFragment.findNavController(this)
                    .navigate(new ActionChapterToPager(this.book, new ChaptersDirections()).setSelectedChapter(chapter));
            // The adapter takes a Kotlin function, so the Java lambda has to return Unit.
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerChapters);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);
        this.viewModel.getChapters().observe(getViewLifecycleOwner(), adapter::setChapters);
        this.viewModel.fetchChapters(this.book);
    }
}
