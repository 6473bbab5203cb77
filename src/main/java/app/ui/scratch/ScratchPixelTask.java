/*
 * Measures how much of a ScratchTextView's scratch bitmap is cleared. doInBackground copies the
 * requested rectangle, counts zero bytes in its pixel data and returns their share, decrementing
 * the view's runningTaskCount however it ends. onPostExecute then stores the share as the view's
 * revealPercent and notifies its revealListener.
 */
package app.ui.scratch;

import ajl.com.bible.utility.custom.ScratchTextView;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.nio.ByteBuffer;

/**
 * 像素计算任务
 */
public class ScratchPixelTask extends AsyncTask<Integer, Integer, Float> {

    public final ScratchTextView scratchView;

    public ScratchPixelTask(ScratchTextView scratchView) {
        this.scratchView = scratchView;
    }

    @Override
    public Float doInBackground(Integer... params) {
        try {
            // Parameters are the rectangle's x, y, width and height, in that order; fewer than
            // four throws.
            int x = params[0];
            int y = params[1];
            int w = params[2];
            int h = params[3];

            // Copies only the rectangle, so the count below covers that area alone; a rectangle
            // outside the bitmap makes createBitmap throw.
            Bitmap bmp = Bitmap.createBitmap(scratchView.scratchBitmap, x, y, w, h);
            float percent;
            if (bmp == null) {
                percent = 0.0F;
            } else {
                int height = bmp.getHeight();
                ByteBuffer buffer = ByteBuffer.allocate(bmp.getRowBytes() * height);
                bmp.copyPixelsToBuffer(buffer);
                byte[] bytes = buffer.array();
                int length = bytes.length;
                // share of zero bytes in the pixel data of the area
                int zeroCount = 0;
                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 0) {
                        zeroCount++;
                    }
                }
                // Counts bytes, not pixels: with 4 bytes per pixel a 100x100 area has 40000 bytes,
                // and 10000 zero bytes give 0.25.
                percent = (float) zeroCount / length;
            }
            return percent;
        } finally {
            // In finally so the count also drops when the bitmap copy throws.
            scratchView.runningTaskCount--;
        }
    }

    @Override
    public void onPostExecute(Float percent) {
        // Once revealed, later results are ignored, so the listener hears of the reveal at most
        // once through this method.
        if (scratchView.isRevealed()) {
            return;
        }
        float lastPercent = scratchView.revealPercent;
        scratchView.revealPercent = percent;
        // The listener fires only when the share actually changes.
        if (lastPercent != percent) {
            scratchView.revealListener.onRevealPercentChanged(scratchView, percent);
        }
        // The earlier return means this line runs only if isRevealed() was false on entry, so
        // onRevealed fires only in a call where it has become true.
        if (scratchView.isRevealed()) {
            scratchView.revealListener.onRevealed(scratchView);
        }
    }
}
