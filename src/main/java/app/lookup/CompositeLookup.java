/*
 * Resolves an expression by asking the added lookups, newest first, and returns the first non-null
 * answer. It returns null when none answers or none was added.
 */
package app.lookup;

import java.util.Stack;

public class CompositeLookup implements Lookup {

    private Stack<Lookup> lookups = new Stack<Lookup>();

    @Override
    public String resolve(String expression) {
        for (int i = lookups.size(); --i >= 0; ) {
            String res = lookups.get(i).resolve(expression);

            if (res != null) {
                return res;
            }
        }
        return null;
    }

    public void addLookup(Lookup lookup) {
        lookups.push(lookup);
    }
}
