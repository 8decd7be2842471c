package security;

/** Whether screens are to be kept out of screenshots and screen recordings. */
public final class ScreenSecurity {
    /**
     * Both are on by default; they are static, so a change applies to the whole process.
     */
    public static boolean secureScreen = true;
    public static boolean secureRecording = true;

    private ScreenSecurity() {
    }
}
