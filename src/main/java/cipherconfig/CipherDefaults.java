package cipherconfig;

/** The settings that protected content is encrypted with: the counter block's start (16 bytes, zero). */
public final class CipherDefaults {
    /**
     * This one mutable array is shared, so writing into it changes it for every user.
     */
    public static final byte[] IV = new byte[16];

    private CipherDefaults() {
    }
}
