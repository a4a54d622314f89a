/*
 * Because the composite asks the last added lookup first, the map is consulted first, then system
 * properties, then environment variables. A null map contributes nothing.
 */
package app.lookup;

import java.util.Map;

public class DefaultLookup extends CompositeLookup {

    public DefaultLookup() {
        this(null);
    }

    public DefaultLookup(Map map) {
        addLookup(new SystemEnvLookup());
        addLookup(new SystemPropertyLookup());
        addLookup(new MapLookup(map));
    }
}
