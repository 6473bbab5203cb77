/*
 * Holds the search history screen's fragment for AppStateProvider, which reaches the application
 * through it.
 */
package app.search.export;

import androidx.fragment.app.Fragment;

/**
 * Hands the search history screens to AppStateProvider, which reads the application through it.
 */
public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(final Fragment fragment) {
        this.fragment = fragment;
    }
}
