/*
 * Exports the fragment's current search results as a text file on external storage and shows the
 * saved path in a toast. writeFile runs one coroutine on the main dispatcher: it builds the text,
 * writes it into a folder named after the app name string, then reports.
 */
package app.search.export

import ajl.com.afrikaans.R
import ajl.com.bible.ui.searchhistory.ui.searchlist.SearchListFragment
import android.os.Environment
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileWriter
import java.io.IOException

class SearchHistoryWriter
(
		private val scope: CoroutineScope,
		private val fragment: SearchListFragment
) {
	fun writeFile() {
		scope.launch(Dispatchers.Main) {
			// Each result adds one line. For example, keyword "love" with a verse in John 3:16
			// gives "LOVE:-" followed by "\n John 3:16-- " and the verse text.
			var content = "" + fragment.searchHistoryDisplayEntity.searchKeyword.uppercase() + ":-"
			for (verse in fragment.viewModel.searchResults.value.orEmpty()) {
				content += "\n " + verse.book + " " + verse.chapter + ":" + verse.verse_no + "-- " + verse.verse
			}
			
			val path = fragment.getString(R.string.app_name)
			val fileName = fragment.searchHistoryDisplayEntity.searchKeyword
			var absolutePath: String? = null
			try {
				val root = File(Environment.getExternalStorageDirectory(), path)
				if (!root.exists()) {
					root.mkdirs()
				}
				val file = File(root, fileName + ".txt")
				FileWriter(file).use { fileWriter ->
					fileWriter.append(content)
					fileWriter.flush()
				}
				absolutePath = file.absolutePath
			} catch (e: IOException) {
				e.printStackTrace()
			}
			
			// absolutePath is still null when an IOException was caught, so a failed write shows
			// no toast.
			if (absolutePath != null) {
				Toast.makeText(fragment.context, fragment.getString(R.string.label_search_history_saved) + "to " + absolutePath, Toast.LENGTH_SHORT).show()
			}
		}
	}

}
