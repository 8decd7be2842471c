// Shell for a Facebook SDK internal class under its minified name; PlatformBase extends it.
package com.facebook.internal;

public abstract class a_2 {
}
