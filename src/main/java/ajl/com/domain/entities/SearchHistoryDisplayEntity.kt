package ajl.com.domain.entities

import java.io.Serializable

/** A past search, carried to the list of its verses. */
data class SearchHistoryDisplayEntity(
    var _id: Int,
    var resultNo: Int,
    var searchKeyword: String,
    var dateInMillis: Long
) : Serializable
