package app.lookup;

/**
 * Resolves a key (a property or variable name) to its value, or null when the source has none.
 */
public interface Lookup {

    String resolve(String expression);
}
