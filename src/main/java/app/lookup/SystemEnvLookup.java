/*
 * Resolves an expression as an environment variable name. It asks the optional fallback only when
 * that variable is unset and returns null if neither answers.
 */
package app.lookup;

public class SystemEnvLookup implements Lookup {

    private Lookup fallback;

    public SystemEnvLookup() {
        this(null);
    }

    public SystemEnvLookup(Lookup fallback) {
        this.fallback = fallback;
    }

    @Override
    public String resolve(String expression) {
        String res = System.getenv(expression);
        if (res != null) return res;

        return fallback != null ? fallback.resolve(expression) : null;
    }
}
