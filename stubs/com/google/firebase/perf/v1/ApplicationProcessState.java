// Shell for Firebase Performance's ApplicationProcessState (not served).
package com.google.firebase.perf.v1;

public class ApplicationProcessState {
}
