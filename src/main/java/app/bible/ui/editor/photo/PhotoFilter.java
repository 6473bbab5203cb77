/*
 * The filters the editor can apply: none, or black and white.
 */
package app.bible.ui.editor.photo;

/** The filters the editor's filter view can render over the source image. */
public enum PhotoFilter {
    NONE,
    BLACK_WHITE
}
