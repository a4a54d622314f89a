/*
 * Resolves an expression as a map key and turns a found value into text with toString. It defers
 * to the optional fallback when the map is null or holds no non-null value for the key, and
 * returns null if neither answers.
 */
package app.lookup;

import java.util.Map;

public class MapLookup implements Lookup {

    private Lookup fallback;
    private Map map;

    public MapLookup(Map map) {
        this(map, null);
    }

    public MapLookup(Map map, Lookup fallback) {
        this.fallback = fallback;
        this.map = map;
    }

    @Override
    public String resolve(String expression) {
        Object res = map != null ? map.get(expression) : null;
        if (res != null) return res.toString();

        return fallback != null ? fallback.resolve(expression) : null;
    }
}
