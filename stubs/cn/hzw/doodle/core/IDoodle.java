// Stand-in for the Doodle library's IDoodle (cn.hzw.doodle.core; Doodle 5.x is JitPack only, not
// served): the doodle the listener is handed. Sizes are in pixels of the doodled bitmap.
package cn.hzw.doodle.core;

public interface IDoodle {

    /** One dp of the screen, measured in bitmap pixels at the current fit. */
    float getUnitSize();

    float getSize();

    /** The brush width, in bitmap pixels. */
    void setSize(float size);

    /** Drops the last stroke; false when there is none. */
    boolean undo();

    /** Drops every stroke. */
    void clear();

    /** Draws the strokes onto a copy of the bitmap and hands it to IDoodleListener.onSaved. */
    void save();
}
