package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Chart value labels: kind 4 is a whole percentage ("37 %"); any other kind the plain value. */
public class ChartValueFormatter extends ValueFormatter {
    private final int kind;

    public ChartValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        // Math.round rounds half up, so 36.5 shows "37 %" and 36.4 shows "36 %".
        return kind == 4 ? Math.round(value) + " %" : super.getFormattedValue(value);
    }
}
