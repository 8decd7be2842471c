/*
 * Turns animation progress into a value read from a curve stored as evenly spaced samples. It
 * finds the two samples around the input and the blend weight between them, and inputs at or past
 * either end return exactly 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
  public final float step;
  public final float[] values;

  public FloatArrayInterpolator(float[] values) {
    this.values = values;
    step = 1.0f / (values.length - 1);
  }

  @Override
  public final float getInterpolation(float input) {
    if (input >= 1) return 1f;
    if (input <= 0) return 0f;

    // values needs at least two samples. Example with five: step 0.25, and input 0.6 gives
    // position 2, diff 0.1 and weight 0.4; the min keeps position + 1 in range.
    int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
    float quantized = position * step;
    float diff = input - quantized;
    float weight = diff / step;

    // blend between the two neighbouring samples
    float valueA = values[position];
    float valueB = values[position + 1];
    return com.google.firebase.crashlytics.internal.model.a_2.d(valueB, valueA, weight, valueA);
  }
}
