package app.chapter;

/**
 * Marker type taken by the {@link ActionChapterToPager} constructor.
 */
public class ChaptersDirections {

}
