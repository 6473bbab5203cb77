/*
 * Shows one chapter's verses, lets the user tick verses to copy or share them, and reads the
 * chapter aloud. newInstance stores the chapter, chosen verse and font size as arguments and hands
 * over the shared scroll and font-size listeners. onViewCreated reads these back, builds the
 * adapter and the lazily created VerseViewModel, observes its verses through VerseListObserver and
 * fetches the chapter. A long press opens NoteDialogFragment with VerseFragmentActions. The public
 * flags verseSelected and menuVisible decide whether taps tick verses and whether the copy and
 * share menu is inflated. Copying or sharing gathers the ticked verses, unticks them, clears both
 * flags and rebuilds the menu.
 */
package ajl.com.bible.ui.verse;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.ChapterDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.speech.SpeakableFragment;
import app.ui.base.ViewModelFactory;
import app.verse.repository.NoteDialogFragment;
import app.verse.repository.VerseAdapter;
import app.verse.repository.VerseFragmentActions;
import app.verse.repository.VerseFragmentArgs;
import app.verse.repository.VerseListObserver;
import app.verse.repository.VerseViewModel;
import app.verse.repository.VerseViewModelFactory;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

/**
 * One page of the chapter pager: the verses of a chapter. A long press opens the verse's actions;
 * after "select" taps tick verses for the copy and share menu.
 */
public final class VerseFragment extends SpeakableFragment implements VerseAdapter.VerseItemCallback {
    /**
     * While true, onVerseClicked toggles a verse's tick; it is cleared after a copy or share.
     */
    public boolean verseSelected;
    /**
     * Read only by onCreateOptionsMenu, so a change shows only after the menu is rebuilt with
     * invalidateOptionsMenu.
     */
    public boolean menuVisible;
    public FirebaseAnalytics firebaseAnalytics;
    public ChapterDisplayEntity currentChapter;
    public SharedPreferences sharedPref;
    /**
     * Stays zero unless the arguments carry selectedVerse.
     */
    public int selectedVerse;
    /**
     * Taken first from the arguments, then from the saved preference, then 20;
     * FontSizeChangeListener updates it later.
     */
    public int fontSize;
    public VerseAdapter adapter;
    public VerseViewModel verseViewModel;
    /**
     * Set only by newInstance, not read from the arguments; when it is null, no scroll listener is
     * added.
     */
    public OnRecyclerScroller onRecyclerScroller;
    public FontSizeChangeListener fontSizeChangeListener;

    /** Hides the play button while the verses scroll down and shows it when they scroll up. */
    public static final class OnRecyclerScroller extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The button is looked up under the list's parent, so playFab must sit within that
            // parent.
            FloatingActionButton fab = ((View) recyclerView.getParent()).findViewById(ViewIds.playFab);
            // A dy of zero leaves the button as it is.
            if (dy > 0) {
                fab.hide();
            } else if (dy < 0) {
                fab.show();
            }
        }
    }

    /** Gives a page the font size the pager shows. */
    public static final class FontSizeChangeListener {
        /**
         * Before the adapter is built, only the field is set.
         */
        public void onFontSizeChanged(VerseFragment page, int fontSize) {
            page.fontSize = fontSize;
            if (page.adapter != null) {
                page.adapter.setFontSize(fontSize);
            }
        }
    }

    /**
     * putSerializable needs the chapter to be Serializable; the two listeners go straight onto
     * fields instead of into the bundle.
     */
    public static VerseFragment newInstance(ChapterDisplayEntity chapter, int selectedVerse, int fontSize,
                                            OnRecyclerScroller onRecyclerScroller, FontSizeChangeListener fontSizeChangeListener) {
        VerseFragment fragment = new VerseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chapter", chapter);
        bundle.putInt("selectedVerse", selectedVerse);
        bundle.putInt("fontSize", fontSize);
        fragment.setArguments(bundle);
        fragment.onRecyclerScroller = onRecyclerScroller;
        fragment.fontSizeChangeListener = fontSizeChangeListener;
        return fragment;
    }

    /**
     * Redraws every row from the adapter's current data; does nothing while the adapter is null.
     */
    public static void refreshVerses(VerseFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created on first use and cached in the field; ViewModelProvider would return the same
     * instance for this fragment anyway.
     */
    public final VerseViewModel getVerseViewModel() {
        if (this.verseViewModel == null) {
            this.verseViewModel = new ViewModelProvider(this, new ViewModelFactory<>(new VerseViewModelFactory(this))).get(VerseViewModel.class);
        }
        return this.verseViewModel;
    }

    /**
     * Looks the id up in the current view on every call; returns null when there is no view.
     */
    public View _$_findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verse, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VerseFragmentArgs args = VerseFragmentArgs.fromBundle(requireArguments());
        this.currentChapter = args.getChapter();
        // Read only when present, so a missing key leaves the field unchanged.
        if (args.arguments.containsKey("selectedVerse")) {
            this.selectedVerse = args.getSelectedVerse();
        }
        this.sharedPref = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Example: with no fontSize argument and a stored 24, the size is 24; with neither, it is
        // 20.
        this.fontSize = requireArguments().getInt("fontSize", this.sharedPref.getInt("PREFERENCE_FONT_SIZE", 20));
        String language = this.sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "English");
        // The lambda returns Unit.INSTANCE because the adapter takes a Kotlin function; this
        // fragment is also passed as the long-press callback.
        this.adapter = new VerseAdapter(language, this.fontSize, verse -> {
            onVerseClicked(verse);
            return Unit.INSTANCE;
        }, this);
        // The list is looked up in this fragment's own view, which exists only from this point on.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerVersus);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        if (this.onRecyclerScroller != null) {
            recyclerView.addOnScrollListener(this.onRecyclerScroller);
        }
        _$_findCachedViewById(ViewIds.playFab).setOnClickListener(v -> onPlayClicked());
        // The observer is registered before the fetch, so the fetched verses reach the adapter
        // through VerseListObserver.
        getVerseViewModel().getVerses().observe(getViewLifecycleOwner(), new VerseListObserver(this));
        getVerseViewModel().fetchVerse(this.currentChapter, language);
    }

    /** In a selection a tap ticks or unticks the verse. */
    public final void onVerseClicked(VerseDisplayEntity verse) {
        // Outside a selection, a tap does nothing.
        if (this.verseSelected) {
            verse.setChecked(!verse.isChecked());
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVerseLongClicked(VerseDisplayEntity verse) {
        // Shown on the child fragment manager, so the dialog belongs to this page.
        new NoteDialogFragment(verse, new VerseFragmentActions(this, verse)).show(getChildFragmentManager(), "verse");
    }

    /** Reads the chapter aloud in English, or stops the reading. */
    public final void onPlayClicked() {
        FloatingActionButton fab = (FloatingActionButton) _$_findCachedViewById(ViewIds.playFab);
        // A tap while speaking stops the reading and restores the play icon; tts comes from
        // SpeakableFragment and is checked for null.
        if (this.tts != null && this.tts.isSpeaking()) {
            this.tts.stop();
            fab.setImageResource(R.drawable.ic_play);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Only the English text is read, whatever language is chosen; verses without it are
        // skipped, and each verse is followed by a space.
        for (VerseDisplayEntity verse : this.adapter.verses) {
            if (verse.getVerseEng() != null) {
                text.append(verse.getVerseEng()).append(' ');
            }
        }
        // The icon switches to stop before speaking starts; only a tap while speaking switches it
        // back here.
        fab.setImageResource(R.drawable.ic_stop);
        speak(text.toString());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates nothing outside a selection, so the copy and share items appear only while
        // menuVisible is set.
        if (this.menuVisible) {
            inflater.inflate(R.menu.menu_verse_selection, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other item goes to the default handling.
        if (id != ViewIds.action_copy && id != ViewIds.action_share) {
            return super.onOptionsItemSelected(item);
        }
        StringBuilder text = new StringBuilder();
        String language = this.sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "English");
        // Each ticked verse becomes a line "number. text" and is unticked as it is taken. Example:
        // with verses 3 and 5 of chapter 2 ticked in English, the text is "3. …", "5. …", then the
        // book name and " 2".
        for (VerseDisplayEntity verse : this.adapter.verses) {
            if (verse.isChecked()) {
                text.append(verse.getVerse_no()).append(". ")
                        .append("English".equals(language) ? verse.getVerseEng() : verse.getVerse()).append('\n');
                verse.setChecked(false);
            }
        }
        // The book name follows the language: the English name for English, otherwise
        // getBookMalName.
        String book = "English".equals(language) ? this.currentChapter.getBookEngName() : this.currentChapter.getBookMalName();
        text.append(book).append(' ').append(this.currentChapter.getChapterNo());
        if (id == ViewIds.action_copy) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "verses" only describes the clip; the copied text is the whole block built
            // above.
            clipboard.setPrimaryClip(ClipData.newPlainText("verses", text));
        } else {
            // The chooser's title is the title of the tapped menu item.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text.toString()), item.getTitle()));
        }
        // Ends the selection: later taps no longer tick, the rows redraw without ticks, and
        // invalidateOptionsMenu makes onCreateOptionsMenu run again and drop the menu.
        this.verseSelected = false;
        this.menuVisible = false;
        this.adapter.notifyDataSetChanged();
        requireActivity().invalidateOptionsMenu();
        return true;
    }
}
