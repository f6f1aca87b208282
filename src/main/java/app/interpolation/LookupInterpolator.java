/*
 * Maps an input fraction onto a table of samples spread over 0 to 1, clamping inputs outside that
 * range to 0 or 1.
 */
package app.interpolation;

import android.view.animation.Interpolator;

// Interpolates linearly between evenly spaced sample values.
public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;
    public LookupInterpolator(float[] values) {
    this.values = values;
        step = 1.0f / (values.length - 1);
    }
    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) return 1;
        if (input <= 0) return 0;
        int beforePtr = (int) ((values.length - 1) * input);
        // With five values the step is 0.25, so input 0.6 gives index 2 and diff 0.4, returning
        // values[2] plus 0.4 of the gap to values[3]; the min keeps index+1 inside the array.
        beforePtr = Math.min(beforePtr, values.length - 2);
        final float part = step;
        final float start = values[beforePtr];
        final float diff = (input - (beforePtr * part)) / part;
        return start + diff * (values[beforePtr + 1] - start);
    }
}
