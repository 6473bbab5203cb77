/*
 * Holds the fragment whose activity and application the chapter view model factories read.
 */
package app.chapter;

import androidx.fragment.app.Fragment;

/**
 * The fragment whose activity's application the chapter view model factories read.
 */
public final class FragmentHost {
    public final Fragment fragment;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
