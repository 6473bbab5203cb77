/*
 * Shows a bottom sheet listing Bible books, each with a switch, for choosing books. onAttach opens
 * the shared preferences. onViewCreated reads the stored Bible language and builds the adapter
 * with a callback that redraws a toggled row. It then asks the lazily created BooksViewModel for
 * preference books and observes its result to fill the adapter. The cancel and save labels get
 * ButtonClickListener with actions 0 and 1, and save writes the selections back through the view
 * model.
 */
package app.verse.factory;

import ajl.com.afrikaans.R;
import app.ids.ViewIds;
import app.ui.base.ViewModelFactory;
import app.bible.ui.book.BooksViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VerseBoxSheet extends BottomSheetDialogFragment {
    /**
     * Maps view ids to views already found. It is created on first lookup and cleared in
     * onDestroyView, so a new view hierarchy is searched afresh.
     */
    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it in the current root view and caches it. With
     * no root view it returns null and caches nothing. An id that is not found is cached as null,
     * and since a null entry counts as missing, later calls search again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;
    }

    public BookSelectAdapter bookAdapter;
    /**
     * Set in onAttach. Before attachment it is null, and the language read below falls back to an
     * empty string.
     */
    public SharedPreferences prefs;
    public final Lazy viewModelLazy;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SharedPreferences sp = this.prefs;
        // Stays empty when preferences are missing or hold no value. The adapter then shows
        // getBookMalName titles, since only "English" selects the other name.
        String language = "";
        if (sp != null) {
            String stored = sp.getString("PREFERENCE_BIBLE_LANGUAGE", "");
            if (stored != null) {
                language = stored;
            }
        }
        Intrinsics.checkNotNullExpressionValue(language, "sharedPref?.getString(\n \u2026\"\n                ) ?: \"\"");

        // Refreshes the row whose selection was toggled
        final class BookNotifier extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The position comes from BookRowClickListener after the flag was already flipped,
                // so redrawing that row shows the new switch state.
                int position = ((Number) o).intValue();
                RecyclerView.Adapter adapter = VerseBoxSheet.this.bookAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }

            public BookNotifier() {
                super(1);
            }
        }
        this.bookAdapter = new BookSelectAdapter(language, new BookNotifier());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.booksRecycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "booksRecycler");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.booksRecycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "booksRecycler");
        recyclerView2.setAdapter(bookAdapter);
        getViewModel().getPreferenceBooks();
        getViewModel().preferenceBooks.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List books = (List) o;
                SharedPreferences sharedPref = VerseBoxSheet.this.prefs;
                String bibleLanguage = sharedPref != null ? sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "") : null;
                BookSelectAdapter adapter;
                // Always false in this build, so the books are shown as they come
                if (Intrinsics.areEqual("Afrikaans", "Malayalam")) {
                    List groupedBooks;
                    if (StringsKt.equals(bibleLanguage, "English", false)) {
                        // For English, this keeps indexes 0–15, 18, 21–25, 28–30 and 32–72 in
                        // order, and drops 16–17, 19–20, 26–27 and 31. It needs at least 73 books,
                        // or subList throws.
                        groupedBooks = CollectionsKt.listOf(new List[]{books.subList(0, 16), books.subList(18, 19), books.subList(21, 26),
                                books.subList(28, 31), books.subList(32, 46), books.subList(46, 73)});
                        adapter = VerseBoxSheet.this.bookAdapter;
                        if (adapter == null) {
                            return;
                        }
                    } else {
                        // Keeps indexes 0–72 as two parts, so only entries past index 72 are
                        // dropped.
                        groupedBooks = CollectionsKt.listOf(new List[]{books.subList(0, 46), books.subList(46, 73)});
                        adapter = VerseBoxSheet.this.bookAdapter;
                        if (adapter == null) {
                            return;
                        }
                    }
                    books = CollectionsKt.flatten(groupedBooks);
                } else {
                    adapter = VerseBoxSheet.this.bookAdapter;
                    if (adapter == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(books, "it");
                }
                // If the list is empty, updateBooks ignores it and the earlier rows stay.
                adapter.updateBooks(books);
            }
        });
        ((MaterialTextView) _$_findCachedViewById(ViewIds.tvCancel)).setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialTextView) _$_findCachedViewById(ViewIds.tvSave)).setOnClickListener(new ButtonClickListener(1, this));
    }

    /**
     * The first call runs the initializer set up in the constructor; later calls return the same
     * instance.
     */
    public final BooksViewModel getViewModel() {
        return (BooksViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getTheme() {
        return R.style.ModalBottomSheetDialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Opened in MODE_PRIVATE. onViewCreated reads the language key from it, both when building
        // the adapter and on each change of the observed books.
        this.prefs = context.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_verse_box_bottom_sheet, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_sheet, container, false)");
        return inflate;
    }

    /**
     * Only wraps the initializer in a Kotlin lazy, so no view model exists until getViewModel is
     * first called.
     */
    public VerseBoxSheet() {
        // Creates the view model lazily on first use
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                VerseBoxSheet sheet = VerseBoxSheet.this;
                ViewModelCreator creator = new ViewModelCreator(sheet);
                // A ViewModelProvider scoped to this fragment returns the BooksViewModel already
                // stored for that scope. The factory wrapping ViewModelCreator is used only when
                // none is stored yet.
                ViewModel viewModel = new ViewModelProvider(sheet, new ViewModelFactory<>(creator)).get(BooksViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026ator)).get(T::class.java)");
                return (BooksViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }
}
