// Shell for Apache HttpClient's AuthProtocolState switch map under a made-up name (library inner work).
package app.enums;

public final class StateOrdinals {
    private StateOrdinals() {
    }

    public static int ordinal(int state) {
        return state;
    }
}
