/*
 * Resolves an expression as a JVM system property key. It defers to the optional fallback only
 * when the property is unset and returns null if neither answers.
 */
package app.lookup;

public class SystemPropertyLookup implements Lookup {

    private Lookup fallback;

    public SystemPropertyLookup() {
        this(null);
    }

    public SystemPropertyLookup(Lookup fallback) {
        this.fallback = fallback;
    }

    @Override
    public String resolve(String expression) {
        String res = System.getProperty(expression);
        if (res != null) return res;

        return fallback != null ? fallback.resolve(expression) : null;
    }
}
