package ajl.com.domain.entities

/** The home screen's badge counts. */
data class HomeItemsCount(
    var bookmarkCount: Int,
    var noteCount: Int,
    var searchHistoryCount: Int
)
