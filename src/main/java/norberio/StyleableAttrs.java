/*
 * Holds fixed int arrays that callers read by position. The values in each array are in ascending
 * order, and several arrays share values: fontFamilyAttrs equals fontAttrs, colorBasicAttrs is
 * colorAttrs without its last value, and iconAttrs holds that last value alone.
 */
package norberio;

/**
 * Abstract with only static fields, so it is never instantiated for its data.
 */
public abstract class StyleableAttrs {
    /**
     * final fixes only the array reference; writing an element changes it for every reader.
     */
    public static final int[] basicAttrs = {
            16843247,
            16843248,
            16843249,
            2130969130,
            2130970205,
            2130970206,
    };

    /**
     * Contains every value of basicAttrs, at different indices.
     */
    public static final int[] fontAttrs = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969130,
            2130970205,
            2130970206,
            2130970214,
            2130970215,
    };

    /**
     * Same values in the same order as fontAttrs; edit both together if they must stay equal.
     */
    public static final int[] fontFamilyAttrs = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969130,
            2130970205,
            2130970206,
            2130970214,
            2130970215,
    };

    /**
     * Adding or removing an entry shifts every later index that readers rely on.
     */
    public static final int[] extendedAttrs = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130969101,
            2130969103,
            2130969104,
            2130969114,
            2130969814,
            2130969928,
    };

    /**
     * The single value is also the last entry of colorAttrs.
     */
    public static final int[] iconAttrs = {
            2130970414,
    };

    /**
     * The first four entries equal colorBasicAttrs.
     */
    public static final int[] colorAttrs = {
            16842930,
            16843256,
            2130969190,
            2130969191,
            2130970414,
    };

    public static final int[] colorBasicAttrs = {
            16842930,
            16843256,
            2130969190,
            2130969191,
    };

    /**
     * Longest array, 36 entries; keep ascending order when editing.
     */
    public static final int[] viewAttrs = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968631,
            2130968633,
            2130969083,
            2130969088,
            2130969174,
            2130969178,
            2130969320,
            2130969357,
            2130969362,
            2130969441,
            2130969473,
            2130969489,
            2130969829,
            2130969887,
            2130970044,
            2130970081,
            2130970119,
            2130970204,
            2130970345,
            2130970448,
    };

    /**
     * Three entries, indices 0 to 2.
     */
    public static final int[] gravityAttrs = {
            16843239,
            2130969415,
            2130969830,
    };

    /**
     * Four entries, indices 0 to 3.
     */
    public static final int[] paddingAttrs = {
            16843039,
            16843040,
            2130969662,
            2130969667,
    };

    /**
     * Shares its first value with viewAttrs.
     */
    public static final int[] marginAttrs = {
            16842994,
            16843062,
            2130968624,
            2130969718,
            2130970039,
            2130970094,
            2130970410,
    };
}
