/*
 * Draws a grey layer over the text and erases it where the finger passes. onSizeChanged creates
 * the layer bitmap and its canvas at the view's size and fills it grey through reset. onDraw
 * paints the layer over the text, and onTouchEvent erases along the finger's path with a round
 * stroke. Each lift starts a background task over the whole bitmap and counts it in
 * runningTaskCount. Once isRevealed holds, touches stop scratching and go to the normal text view
 * handling.
 */
package ajl.com.bible.utility.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.scratch.ScratchPixelTask;

/**
 * A text view under a scratch layer. Scratching clears the layer along the finger; when the finger
 * lifts, a ScratchPixelTask measures the cleared share into revealPercent. From REVEAL_PERCENT on
 * the card counts as revealed, and the default listener clears what is left of the layer.
 */
public class ScratchTextView extends AppCompatTextView {

    /**
     * Callers can replace revealListener with their own implementation to learn of progress.
     */
    public interface IRevealListener {
        void onRevealed(ScratchTextView textView);

        void onRevealPercentChanged(ScratchTextView textView, float percent);
    }

    /**
     * Compared with revealPercent in isRevealed.
     */
    private static final float REVEAL_PERCENT = 0.5f;
    /**
     * Opaque light grey; reset fills the whole layer with it.
     */
    private static final int LAYER_COLOR = Color.rgb(192, 192, 192);

    /** The scratch layer; scratched pixels are fully transparent, so all their bytes are zero. */
    public Bitmap scratchBitmap;
    /**
     * Incremented here each time a measuring task starts.
     */
    public int runningTaskCount;
    public float revealPercent;
    /**
     * The default reveal handling makes the whole layer transparent and redraws, so the text shows
     * in full.
     */
    public IRevealListener revealListener = new IRevealListener() {
        @Override
        public void onRevealed(ScratchTextView textView) {
            textView.scratchBitmap.eraseColor(Color.TRANSPARENT);
            textView.invalidate();
        }

        @Override
        public void onRevealPercentChanged(ScratchTextView textView, float percent) {
        }
    };

    /**
     * Created together with scratchBitmap and draws into it; null until the view first gets a
     * non-zero size.
     */
    private Canvas scratchCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public ScratchTextView(Context context) {
        this(context, null);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR sets every pixel it touches to transparent, so strokes with this paint erase the
        // layer rather than paint on it.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // 30 dp in pixels, for example 90 px at density 3; the round cap means a single tap erases
        // a dot of that diameter.
        erasePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 30);
    }

    public boolean isRevealed() {
        // Example: a revealPercent of 0.49 is not revealed, 0.5 is.
        return revealPercent >= REVEAL_PERCENT;
    }

    /** Covers the whole text with the scratch layer again. */
    public void reset() {
        // Setting the share back to zero makes isRevealed false, so touches scratch again.
        revealPercent = 0f;
        if (scratchBitmap != null) {
            scratchBitmap.eraseColor(LAYER_COLOR);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap of zero size cannot be created, so a zero size keeps the old layer. Every new
        // size discards what was scratched and starts fully covered.
        if (w > 0 && h > 0) {
            scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            scratchCanvas = new Canvas(scratchBitmap);
            reset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scratchBitmap != null) {
            // Drawn at the scroll offset so the layer stays over the visible area when the text
            // scrolls.
            canvas.drawBitmap(scratchBitmap, getScrollX(), getScrollY(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first sizing, or once revealed, the touch gets the normal text view handling.
        if (scratchBitmap == null || isRevealed()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press only erases a dot; the point is stored below as the start of the next
                // line.
                scratchCanvas.drawPoint(x, y, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Joins the last point to this one, so fast moves still leave a continuous line.
                scratchCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
                scratchCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                runningTaskCount++;
                // The task covers the whole bitmap, from (0, 0) to its full width and height.
                new ScratchPixelTask(this).execute(0, 0, scratchBitmap.getWidth(), scratchBitmap.getHeight());
                break;
            default:
                break;
        }
        // Kept as the start of the next event's line.
        lastX = x;
        lastY = y;
        invalidate();
        // Consuming every event keeps the later moves and the lift coming to this view.
        return true;
    }
}
