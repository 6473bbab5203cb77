/*
 * Holds the home layout and a navigation host in one activity and switches between them.
 * openScreen replaces the navigation graph with one that starts at the chosen destination and
 * hides the home layout, and onBackPressed shows the home layout again once Back reaches that
 * first destination. Search results arrive through SearchViewModel's verses LiveData and are shown
 * by showResults, which also saves a search record. updateCounts reloads the home counts on every
 * resume, after each search and on returning from a screen.
 */
package ajl.com.bible.ui.home

import ajl.com.afrikaans.R
import ajl.com.bible.base.MyApplication
import ajl.com.bible.ui.verse_box.VerseBoxActivity
import ajl.com.domain.entities.HomeItemsCount
import ajl.com.domain.entities.VerseDisplayEntity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.ui.base.BaseActivity
import app.bible.ui.book.BookDaoHolder
import app.bible.ui.book.getBooks
import app.chapter.ActionChapterToPager
import app.home.HomeCountObserver
import app.home.HomeCountUpdater
import app.home.HomeViewModelInitializer
import app.home.SearchAdapter
import app.home.SearchRecordSaver
import app.home.SearchVerseContinuation
import app.home.SearchViewModel
import app.ids.ViewIds
import kotlinx.coroutines.launch

/**
 * Home: the badge counts, the verse search and the way to every screen. A screen opened from here
 * shows in the navigation host over the home content; Back from its first page returns here.
 */
class HomeActivity : BaseActivity() {
    val viewModel: SearchViewModel by lazy(HomeViewModelInitializer(this))
    private lateinit var adapter: SearchAdapter
    private var lastQuery = ""
    /**
     * Read anew on every use, so a changed language preference is seen without a restart; an unset
     * or null value counts as English.
     */
    private val language get() = sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "English") ?: "English"
    /**
     * Looked up through the fragment manager on each use rather than stored in a field.
     */
    private val navController get() = (supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Each screen shown takes its label as the title; the chapter screens then set their own.
        navController.addOnDestinationChangedListener { _, destination, _ -> title = destination.label }
        adapter = SearchAdapter(language) { verse: VerseDisplayEntity -> openVerse(verse.bookNo, verse.actualChapterNo, verse.verse_no) }
        val recycler = findViewById<RecyclerView>(ViewIds.searchRecycler)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        viewModel.verses.observe(this, Observer { showResults(it) })
        findViewById<View>(ViewIds.action_search)!!.setOnClickListener { search() }
        findViewById<EditText>(ViewIds.searchKeyword)!!.setOnEditorActionListener { _, _, _ -> search(); true }
        val screens = mapOf(
            ViewIds.bookCard to ViewIds.navigation_book,
            ViewIds.layoutBookmarks to ViewIds.navigation_bookmark_list,
            ViewIds.navigation_bookmark_folder_list to ViewIds.navigation_bookmark_folder_list,
            ViewIds.layoutNotes to ViewIds.navigation_note,
            ViewIds.layoutSearchHistory to ViewIds.navigation_search_history_fragment,
            ViewIds.navigation_foot_notes to ViewIds.navigation_foot_notes,
            ViewIds.layoutWallpapers to ViewIds.navigation_wallpaper
        )
        // Each home card opens its screen with no arguments, as a new root in the navigation host.
        for ((viewId, destination) in screens) {
            findViewById<View>(viewId)!!.setOnClickListener { openScreen(destination, null) }
        }
        findViewById<View>(ViewIds.fabVerseBox)!!.setOnClickListener { startActivity(Intent(this, VerseBoxActivity::class.java)) }
        // DailyVerseActivity hands on the verse of a tapped notification.
        val extras = intent.extras
        // getInt gives 0 for a missing key, so an absent bookNo, chapter or verse is passed on as
        // 0.
        if (extras != null && extras.getBoolean("notification")) {
            openVerse(extras.getInt("bookNo"), extras.getInt("actualChapter"), extras.getInt("verseNo"))
        }
    }

    override fun onResume() {
        super.onResume()
        updateCounts()
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    fun updateCounts() {
        // Each call makes a fresh LiveData observed with this activity as the lifecycle owner.
        // HomeCountUpdater fills it from the view model scope, and HomeCountObserver shows the
        // values.
        val counts = MutableLiveData<HomeItemsCount>()
        counts.observe(this, HomeCountObserver<HomeItemsCount>(this))
        viewModel.viewModelScope.launch { HomeCountUpdater(viewModel, counts).update() }
    }

    private fun search() {
        val query = findViewById<EditText>(ViewIds.searchKeyword)!!.text.toString().trim()
        // Blank input, including input of only spaces, is ignored and leaves lastQuery unchanged.
        if (query.isEmpty()) return
        // Kept for showResults, which saves the record after the result arrives, when the text
        // field may already hold something else.
        lastQuery = query
        viewModel.viewModelScope.launch { SearchVerseContinuation(viewModel, query, language).searchVerse() }
    }

    private fun showResults(verses: List<VerseDisplayEntity>) {
        adapter.setVerses(verses)
        // An empty result shows the no-results view in place of the list. Both views are set every
        // time, so a later search with results hides that view again.
        findViewById<View>(ViewIds.noResultsLayout)!!.visibility = if (verses.isEmpty()) View.VISIBLE else View.GONE
        findViewById<View>(ViewIds.searchRecycler)!!.visibility = if (verses.isEmpty()) View.GONE else View.VISIBLE
        viewModel.viewModelScope.launch {
            // The record stores the number of verses found, for example 12 for a query that
            // matched 12 verses. The counts are refreshed only after the record is saved.
            SearchRecordSaver(viewModel, verses.size, lastQuery).save()
            updateCounts()
        }
    }

    /** Opens the chapter pager of the book at the given chapter and verse. */
    fun openVerse(bookNo: Int, chapter: Int, verseNo: Int) {
        viewModel.viewModelScope.launch {
            val book = getBooks((application as MyApplication).bookRepository.value as BookDaoHolder)
                .firstOrNull { it._id == bookNo } ?: return@launch
            openScreen(ViewIds.navigation_pager_chapters,
                ActionChapterToPager(book, null).setSelectedChapter(chapter).setSelectedVerse(verseNo).arguments)
        }
    }

    /** Shows the screen [destination] in the navigation host, as the first page of its stack. */
    fun openScreen(destination: Int, args: Bundle?) {
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // Setting a new graph clears the old back stack. The destination becomes the root, so Back
        // from it reaches the home branch of onBackPressed.
        graph.startDestination = destination
        navController.setGraph(graph, args)
        findViewById<View>(ViewIds.nav_host_fragment)!!.visibility = View.VISIBLE
        findViewById<View>(ViewIds.mainLayout)!!.visibility = View.GONE
    }

    override fun onBackPressed() {
        val host = findViewById<View>(ViewIds.nav_host_fragment)!!
        if (host.visibility != View.VISIBLE) {
            super.onBackPressed()
            return
        }
        // With no earlier entry the host is at its first page, so instead of leaving the activity
        // this hides the host, restores the app title and refreshes the counts.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            host.visibility = View.GONE
            findViewById<View>(ViewIds.mainLayout)!!.visibility = View.VISIBLE
            setTitle(R.string.app_name)
            updateCounts()
        }
    }
}
