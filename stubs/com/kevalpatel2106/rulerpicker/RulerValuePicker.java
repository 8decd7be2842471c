// Stand-in for the ruler picker library's RulerValuePicker (not served): a value between min and max, told to its listener.
package com.kevalpatel2106.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RulerValuePicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max = 100;
    private int value;
    private f_2 listener;

    public RulerValuePicker(Context context) {
        super(context);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinMaxValue(int min, int max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    /** Moves the picker to the value (kept within min and max) and tells the listener, as scrolling there does. */
    public void selectValue(int selectedValue) {
        value = Math.max(min, Math.min(max, selectedValue));
        invalidate();
        if (listener != null) listener.e(value);
    }

    public int getCurrentValue() {
        return value;
    }

    public void setValuePickerListener(f_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        float x = max == min ? 0 : (value - min) * getWidth() / (float) (max - min);
        paint.setColor(0xFF3F51B5);
        canvas.drawRect(x - 3, 0, x + 3, getHeight(), paint);
    }
}
