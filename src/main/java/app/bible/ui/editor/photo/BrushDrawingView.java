/*
 * Drawing layer that sits over the editor's image. Here it only forwards the context to View.
 */
package app.bible.ui.editor.photo;

import android.content.Context;
import android.view.View;

/** The drawing layer over the editor's image; PhotoEditorView keeps it hidden. */
public class BrushDrawingView extends View {
    public BrushDrawingView(Context context) {
        super(context);
    }
}
