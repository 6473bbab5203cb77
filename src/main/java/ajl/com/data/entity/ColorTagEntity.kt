package ajl.com.data.entity

/** One row of tags: colorTag is stored in color_tag and verseId in verseid. */
data class ColorTagEntity(
    var _id: Int,
    var colorTag: Int,
    var verseId: Int
)
