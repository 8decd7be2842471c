// Shell for the image slider's page transformer under its minified name.
package com.smarteist.autoimageslider;

import android.view.View;

public interface j_2 {
    void d(View page, float position);
}
