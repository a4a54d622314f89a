// Stand-in for the Doodle library's IDoodle (cn.hzw.doodle.core; Doodle 5.x is JitPack only, not
// served): the doodle the listener is handed. Sizes are in pixels of the doodled bitmap.
package cn.hzw.doodle.core;

public interface IDoodle {

    /** One dp of the screen, measured in bitmap pixels at the current fit. */
    float getUnitSize();

    float getSize();

    /** The brush width, in bitmap pixels. */
    void setSize(float size);
}
