/*
 * Checks the order in which lookups answer. A map comes first, then a system property, then the
 * environment. Fallbacks are asked only when a source has no value, and in a composite the lookup
 * added last wins.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

public class LookupTest {
    /**
     * PATH is read from the real environment. The assertions compare against System.getenv, so
     * they hold whether or not PATH is set.
     */
    private static final String KEY = "PATH";

    @After
    public void clearProperty() {
        // Clearing the property after each test stops a failed assertion from leaving PATH set for
        // later tests.
        System.clearProperty(KEY);
    }

    @Test
    public void mapBeatsPropertyBeatsEnvironment() {
        System.setProperty(KEY, "from-property");
        assertEquals("from-map", new DefaultLookup(Collections.singletonMap(KEY, "from-map")).resolve(KEY));
        assertEquals("from-property", new DefaultLookup().resolve(KEY));
        System.clearProperty(KEY);
        // With the property removed, resolution falls through to the environment.
        assertEquals(System.getenv(KEY), new DefaultLookup().resolve(KEY));
        assertNull(new DefaultLookup().resolve("lookup.test.unset.key"));
    }

    @Test
    public void fallbacksAnswerOnlyWhenUnset() {
        Lookup fallback = new MapLookup(Collections.singletonMap("k", "fallback"));
        // A key mapped to null counts as unset, so the fallback answers.
        assertEquals("fallback", new MapLookup(Collections.singletonMap("k", null), fallback).resolve("k"));
        assertEquals("fallback", new SystemPropertyLookup(fallback).resolve("k"));
        assertEquals("fallback", new SystemEnvLookup(fallback).resolve("k"));
        assertEquals(System.getenv(KEY), new SystemEnvLookup(fallback).resolve(KEY));

        CompositeLookup composite = new CompositeLookup();
        composite.addLookup(fallback);
        composite.addLookup(new MapLookup(Collections.singletonMap("k", "last")));
        // "last" wins even though the fallback, added earlier, also has "k".
        assertEquals("last", composite.resolve("k"));
    }
}
