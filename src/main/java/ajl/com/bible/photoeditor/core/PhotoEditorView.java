/*
 * Stacks three views for the photo editor in one RelativeLayout: the source image, a hidden filter
 * view and a hidden brush drawing view, added in that order so each later view draws over the
 * earlier ones. The filter and brush views are aligned to the source's top and bottom, so they
 * span exactly the image's height. Applying a filter fetches the source bitmap into the filter
 * view, makes it visible and asks it to render either a preset filter or a custom effect.
 */
package ajl.com.bible.photoeditor.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.bible.Styleable;
import app.bible.ui.editor.photo.BrushDrawingView;
import app.bible.ui.editor.photo.CustomEffect;
import app.bible.ui.editor.photo.FilterImageView;
import app.bible.ui.editor.photo.ImageFilterView;
import app.bible.ui.editor.photo.PhotoFilter;
import app.bible.ui.editor.photo.SourceImageListener;

public class PhotoEditorView extends RelativeLayout {

    public BrushDrawingView brushDrawingView;
    public FilterImageView source;
    public ImageFilterView filterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //ImageViewSrc
        source = new FilterImageView(getContext());
        // The fixed ids let the layout rules of the other two views refer to the source, so ids 1,
        // 2 and 3 must stay distinct within this layout.
        source.setId(1);
        source.setAdjustViewBounds(true);
        LayoutParams imgSrcParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgSrcParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        if (attrs != null) {
            // Index 0 of the PhotoEditorView styleable is read as the initial image, and the
            // TypedArray is recycled once the drawable has been taken.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.PhotoEditorView);
            Drawable imgSrcDrawable = a.getDrawable(0);
            if (imgSrcDrawable != null) {
                source.setImageDrawable(imgSrcDrawable);
            }
            a.recycle();
        }

        //GlFilter
        filterView = new ImageFilterView(getContext());
        filterView.setId(3);
        filterView.setVisibility(GONE);
        LayoutParams glFilterParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        glFilterParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // source.getId() is read when the rule is added, so the source id must be set before this
        // point.
        glFilterParam.addRule(RelativeLayout.ALIGN_TOP, source.getId());
        glFilterParam.addRule(RelativeLayout.ALIGN_BOTTOM, source.getId());

        //BrushDrawing
        brushDrawingView = new BrushDrawingView(getContext());
        brushDrawingView.setVisibility(GONE);
        brushDrawingView.setId(2);
        LayoutParams brushParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        brushParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        brushParam.addRule(RelativeLayout.ALIGN_TOP, source.getId());
        brushParam.addRule(RelativeLayout.ALIGN_BOTTOM, source.getId());

        source.sourceImageListener = new SourceImageListener(this);

        // Order matters: views added later are drawn on top, so brush strokes appear above both
        // the filter output and the image.
        addView(source, imgSrcParam);
        addView(filterView, glFilterParam);
        addView(brushDrawingView, brushParam);
    }

    /**
     * The source bitmap is fetched again on every call, and customEffect is cleared so that the
     * preset is the only effect the filter view holds.
     */
    public void setFilterEffect(PhotoFilter filterType) {
        filterView.setVisibility(VISIBLE);
        filterView.setSourceBitmap(source.getBitmap());
        filterView.photoFilter = filterType;
        filterView.customEffect = null;
        filterView.requestRender();
    }

    /**
     * This overload mirrors the preset version: it sets customEffect and clears photoFilter, so
     * only one effect is held at a time.
     */
    public void setFilterEffect(CustomEffect customEffect) {
        filterView.setVisibility(VISIBLE);
        filterView.setSourceBitmap(source.getBitmap());
        ImageFilterView filterView = this.filterView;
        filterView.customEffect = customEffect;
        filterView.photoFilter = null;
        filterView.requestRender();
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public ImageView getSource() {
        return source;
    }
}
