// Shell for Retrofit's Utils (minified; library inner work).
package K6;

public final class X_2 {
    private X_2() {
    }

    public static void o(Throwable t) {
        // Retrofit also rethrows ThreadDeath and LinkageError here.
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
    }
}
