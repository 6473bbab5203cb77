/*
 * Holds the notes screen's fragment for the view model providers, which reach the application
 * through it.
 */
package app.note.coroutine;

import androidx.fragment.app.Fragment;

/**
 * Hands the notes screens to the view model providers, which read the application through it.
 */
public final class NoteFragmentHolder {
    public final Fragment fragment;

    public NoteFragmentHolder(final Fragment fragment) {
        this.fragment = fragment;
    }
}
