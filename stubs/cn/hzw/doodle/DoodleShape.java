// Stand-in for the Doodle library's DoodleShape (cn.hzw.doodle; not served): the brush shape. The app
// only draws by hand.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
