// Stand-in for the auto image slider's IndicatorAnimationType (the library is not served): the indicator animations' names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
