/*
 * Holds one view id constant in a nested holder class whose constructor is private.
 */
package app.ids.layout;

public final class LayoutResourceIds {

    private LayoutResourceIds() {
    }

    public static final class ViewIds {
        public static final int viewAlpha = 0x7f08034c;

        private ViewIds() {
        }
    }
}
