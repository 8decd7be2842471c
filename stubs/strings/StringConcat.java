// Shell for the compiler's outlined string-concatenation helpers that DisplayUtils' library parts use.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
