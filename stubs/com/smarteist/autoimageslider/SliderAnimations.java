// Stand-in for the auto image slider's SliderAnimations (the library is not served): the page animations' names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
