// Stand-in for the colour-wheel view library (com.apandroid:colorwheel), which no registry serves; built on the project's k.colorwheel parts.
package com.apandroid.colorwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import k.colorwheel.AttrResources;
import k.colorwheel.ColorWheelSavedState;
import k.colorwheel.StyleResources;
import k.colorwheel.color.HsvColor;
import k.colorwheel.thumb.ThumbDrawState;
import k.colorwheel.thumb.ThumbState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A hue/saturation wheel: a touch picks the colour under it and hands it to the listener. */
public class ColorWheel extends View {
    private final HsvColor hsvColor = new HsvColor(0f, 0f, 1f, 0);
    private final ThumbDrawState thumb = new ThumbDrawState();
    private final Paint huePaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Function1<? super Integer, Unit> colorChangeListener;
    /**
     * This stub has no setter, so the value changes only through a restored state; the library's
     * ColorWheel lets callers set it.
     */
    private boolean interceptTouchEvent = true;

    public ColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, AttrResources.ColorWheel, 0, StyleResources.ColorWheelDefaultStyle);
        thumb.thumbColor = a.getColor(AttrResources.ColorWheel_cw_thumbColor, Color.WHITE);
        thumb.colorCircleScale = a.getFloat(AttrResources.ColorWheel_cw_thumbColorCircleScale, 0.7f);
        thumb.thumbRadius = a.getDimension(AttrResources.ColorWheel_cw_thumbRadius, 12f * density);
        thumb.thumbStrokeColor = a.getColor(AttrResources.ColorWheel_cw_thumbStrokeColor, Color.DKGRAY);
        a.recycle();
    }

    public void setColorChangeListener(Function1<? super Integer, Unit> listener) {
        colorChangeListener = listener;
    }

    public boolean getInterceptTouchEvent() {
        return interceptTouchEvent;
    }

    /**
     * Read-only in this stub; the library's ColorWheel also lets rgb be set, which moves the
     * thumb.
     */
    public int getRgb() {
        return hsvColor.toColor();
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) return;
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        huePaintFill.setShader(new SweepGradient(cx, cy, hues, null));
        saturationPaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, huePaintFill);
        canvas.drawCircle(cx, cy, r, saturationPaint);
        double angle = Math.toRadians(hsvColor.hsv[0]);
        float tx = cx + (float) (Math.cos(angle) * hsvColor.hsv[1] * r);
        float ty = cy + (float) (Math.sin(angle) * hsvColor.hsv[1] * r);
        Paint paint = thumb.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumb.thumbColor);
        canvas.drawCircle(tx, ty, thumb.thumbRadius, paint);
        paint.setColor(getRgb());
        canvas.drawCircle(tx, ty, thumb.thumbRadius * thumb.colorCircleScale, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(thumb.thumbStrokeColor);
        canvas.drawCircle(tx, ty, thumb.thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && interceptTouchEvent && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float r = radius();
        if (r <= 0) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
        hsvColor.setHsv(hue, (float) Math.hypot(dx, dy) / r, 1f);
        invalidate();
        if (colorChangeListener != null) colorChangeListener.invoke(getRgb());
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        int c = thumb.thumbColor;
        ThumbState thumbState = new ThumbState(Color.red(c), Color.green(c), Color.blue(c), Color.alpha(c) / 255f);
        return new ColorWheelSavedState(super.onSaveInstanceState(), this, thumbState);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ColorWheelSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ColorWheelSavedState saved = (ColorWheelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        ThumbState t = saved.thumbState;
        thumb.thumbColor = Color.argb(Math.round(t.alpha * 255), t.red, t.green, t.blue);
        interceptTouchEvent = saved.interceptTouchEvent;
        float[] hsv = new float[3];
        Color.colorToHSV(saved.rgb, hsv);
        hsvColor.setHsv(hsv[0], hsv[1], hsv[2]);
        invalidate();
    }
}
