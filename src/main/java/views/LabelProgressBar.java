/*
 * Draws a horizontal bar as two rectangles: a grey track across the view's width minus labelSpace,
 * then a blue fill over the share progress/max of that track. Each setter stores its value and
 * calls invalidate, so the bar redraws with it.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A flat bar filled to progress out of max, leaving labelSpace pixels at its end for a label. */
public class LabelProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float max = 100f;
    private float labelSpace;

    public LabelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setLabelSpace(float labelSpace) {
        this.labelSpace = labelSpace;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - labelSpace;
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(0, 0, width, getHeight(), paint);
        paint.setColor(0xFF3F51B5);
        // The fraction is clamped to 0..1, and a zero or negative max or a NaN progress draws no
        // fill. For example, progress 30 of max 60 on a 200 px track fills 100 px.
        float filled = max <= 0 || Float.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress / max));
        canvas.drawRect(0, 0, width * filled, getHeight(), paint);
    }
}
