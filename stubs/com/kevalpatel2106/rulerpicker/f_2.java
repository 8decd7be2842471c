// Shell for the ruler picker library's value listener (RulerValuePickerListener) under its minified name.
package com.kevalpatel2106.rulerpicker;

public interface f_2 {
    void e(int value);
}
