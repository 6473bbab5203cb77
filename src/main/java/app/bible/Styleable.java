package app.bible;

import ajl.com.afrikaans.R;

/** Attribute arrays of the app's own views. */
public final class Styleable {
    /** Index 0: photo_src, the drawable the editor's source image starts with. */
    public static final int[] PhotoEditorView = R.styleable.PhotoEditorView;
}
