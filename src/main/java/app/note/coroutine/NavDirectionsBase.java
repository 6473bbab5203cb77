/*
 * Empty marker type with no members, taken as a constructor parameter by ActionNoteFolderToNotes.
 */
package app.note.coroutine;

public class NavDirectionsBase {
}
