/*
 * Groups Android resource ids as int constants, with one nested holder class per resource type. It
 * also holds styleable arrays whose entries are attribute ids and whose companion int constants
 * are positions within those arrays. Every holder has only a private constructor, so the classes
 * serve purely as namespaces for static constants.
 */
package app.resources;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps the outer holder from being instantiated. Each nested holder
     * repeats this.
     */
    private ResourceIds(){}
    /**
     * Several of these attribute ids reappear inside the styleable arrays below, so a value here
     * and its array entry must change together.
     */
    public static final class AttrIds {
        private AttrIds(){}
        /**
         * Ids follow the 0xPPTTEEEE resource layout: package byte 0x7f for the app, type byte 0x03
         * shared by every attr here, and a 16-bit entry index. For example, 0x7f030031 has entry
         * 0x0031, that is 49, and is also the last entry of styleableAttrsA.
         */
        public static final int attrA = 0x7f030031;
        /**
         * attrB, attrI, attrJ, attrK and attrM reappear, in that order, as the app ids in
         * styleableAttrsM.
         */
        public static final int attrB = 0x7f03018a;
        /**
         * attrC through attrH equal the first six entries of styleableAttrsE.
         */
        public static final int attrC = 0x7f03018c;
        public static final int attrD = 0x7f03018d;
        public static final int attrE = 0x7f03018e;
        public static final int attrF = 0x7f03018f;
        public static final int attrG = 0x7f030190;
        public static final int attrH = 0x7f030191;
        public static final int attrI = 0x7f030193;
        public static final int attrJ = 0x7f030194;
        public static final int attrK = 0x7f030195;
        /**
         * attrL equals the single entry of styleableAttrsN.
         */
        public static final int attrL = 0x7f03036f;
        public static final int attrM = 0x7f0303ed;
    }
    public static final class ColorIds {
        private ColorIds(){}
        /**
         * Type byte 0x05 is shared by every color here. Only the low 16 bits differ between them.
         */
        public static final int colorA = 0x7f050143;
        public static final int colorB = 0x7f050144;
        public static final int colorC = 0x7f050168;
        public static final int colorD = 0x7f050171;
    }
    public static final class DimenIds {
        private DimenIds(){}
        /**
         * Every dimen id carries type byte 0x06. dimenA through dimenG run contiguously from entry
         * 0x006e to 0x0074, and dimenH through dimenV from 0x01bb to 0x01c9.
         */
        public static final int dimenA = 0x7f06006e;
        public static final int dimenB = 0x7f06006f;
        public static final int dimenC = 0x7f060070;
        public static final int dimenD = 0x7f060071;
        public static final int dimenE = 0x7f060072;
        public static final int dimenF = 0x7f060073;
        public static final int dimenG = 0x7f060074;
        public static final int dimenH = 0x7f0601bb;
        public static final int dimenI = 0x7f0601bc;
        public static final int dimenJ = 0x7f0601bd;
        public static final int dimenK = 0x7f0601be;
        public static final int dimenL = 0x7f0601bf;
        public static final int dimenM = 0x7f0601c0;
        public static final int dimenN = 0x7f0601c1;
        public static final int dimenO = 0x7f0601c2;
        public static final int dimenP = 0x7f0601c3;
        public static final int dimenQ = 0x7f0601c4;
        public static final int dimenR = 0x7f0601c5;
        public static final int dimenS = 0x7f0601c6;
        public static final int dimenT = 0x7f0601c7;
        public static final int dimenU = 0x7f0601c8;
        public static final int dimenV = 0x7f0601c9;
    }
    public static final class DrawableIds {
        private DrawableIds(){}
        /**
         * Drawable ids use type byte 0x07 and occupy one unbroken run of twelve entries, 0x00e4
         * through 0x00ef.
         */
        public static final int drawableA = 0x7f0700e4;
        public static final int drawableB = 0x7f0700e5;
        public static final int drawableC = 0x7f0700e6;
        public static final int drawableD = 0x7f0700e7;
        public static final int drawableE = 0x7f0700e8;
        public static final int drawableF = 0x7f0700e9;
        public static final int drawableG = 0x7f0700ea;
        public static final int drawableH = 0x7f0700eb;
        public static final int drawableI = 0x7f0700ec;
        public static final int drawableJ = 0x7f0700ed;
        public static final int drawableK = 0x7f0700ee;
        public static final int drawableL = 0x7f0700ef;
    }
    public static final class ViewIds {
        private ViewIds(){}
        /**
         * Constants are not declared in value order. idUpperA through idUpperG (0x7f08002d to
         * 0x7f080033) continue straight after idZ, and the rest of the idUpper series skips
         * entries.
         */
        public static final int idUpperA = 0x7f08002d;
        public static final int idUpperB = 0x7f08002e;
        public static final int idUpperC = 0x7f08002f;
        public static final int idUpperD = 0x7f080030;
        public static final int idUpperE = 0x7f080031;
        public static final int idUpperF = 0x7f080032;
        public static final int idUpperG = 0x7f080033;
        public static final int idUpperH = 0x7f08003b;
        public static final int idUpperI = 0x7f08003d;
        public static final int idUpperJ = 0x7f08003e;
        public static final int idUpperK = 0x7f080045;
        public static final int idUpperL = 0x7f080047;
        public static final int idUpperM = 0x7f080054;
        public static final int idUpperN = 0x7f080068;
        public static final int idUpperO = 0x7f0800b0;
        public static final int idUpperP = 0x7f0800d8;
        public static final int idUpperQ = 0x7f08013e;
        public static final int idUpperR = 0x7f080152;
        public static final int idUpperS = 0x7f080153;
        public static final int idUpperT = 0x7f080166;
        public static final int idUpperU = 0x7f080169;
        public static final int idUpperV = 0x7f08019b;
        public static final int idUpperW = 0x7f08019c;
        public static final int idUpperX = 0x7f0801fc;
        public static final int idUpperY = 0x7f0801fd;
        public static final int idUpperZ = 0x7f0801fe;
        /**
         * idA through idZ are the lowest view ids here, a contiguous run of 26 entries from
         * 0x7f080013 to 0x7f08002c. No value repeats anywhere in this group, so any of them can
         * serve as a switch case label.
         */
        public static final int idA = 0x7f080013;
        /**
         * The idA0 through idO0 series holds the highest view ids, starting at 0x7f0801ff, one
         * past idUpperZ.
         */
        public static final int idA0 = 0x7f0801ff;
        public static final int idB = 0x7f080014;
        public static final int idB0 = 0x7f080259;
        public static final int idC = 0x7f080015;
        public static final int idC0 = 0x7f08025a;
        public static final int idD = 0x7f080016;
        public static final int idD0 = 0x7f0802b5;
        public static final int idE = 0x7f080017;
        public static final int idE0 = 0x7f0802b6;
        public static final int idF = 0x7f080018;
        public static final int idF0 = 0x7f0802b7;
        public static final int idG = 0x7f080019;
        public static final int idG0 = 0x7f0802b8;
        public static final int idH = 0x7f08001a;
        public static final int idH0 = 0x7f0802bc;
        public static final int idI = 0x7f08001b;
        public static final int idI0 = 0x7f0802be;
        public static final int idJ = 0x7f08001c;
        public static final int idJ0 = 0x7f0802bf;
        public static final int idK = 0x7f08001d;
        public static final int idK0 = 0x7f0802c0;
        public static final int idL = 0x7f08001e;
        public static final int idL0 = 0x7f0802c6;
        public static final int idM = 0x7f08001f;
        public static final int idM0 = 0x7f0802c7;
        public static final int idN = 0x7f080020;
        public static final int idN0 = 0x7f0802db;
        public static final int idO = 0x7f080021;
        public static final int idO0 = 0x7f0802de;
        public static final int idP = 0x7f080022;
        public static final int idQ = 0x7f080023;
        public static final int idR = 0x7f080024;
        public static final int idS = 0x7f080025;
        public static final int idT = 0x7f080026;
        public static final int idU = 0x7f080027;
        public static final int idV = 0x7f080028;
        public static final int idW = 0x7f080029;
        public static final int idX = 0x7f08002a;
        public static final int idY = 0x7f08002b;
        public static final int idZ = 0x7f08002c;
    }
    public static final class IntegerIds {
        private IntegerIds(){}
        /**
         * Integer resources use type byte 0x09.
         */
        public static final int integerA = 0x7f09001b;
    }
    public static final class LayoutIds {
        private LayoutIds(){}
        /**
         * Layout ids use type byte 0x0b. layoutA stands apart at entry 0x0040, while layoutB
         * through layoutG run from 0x00ca to 0x00cf.
         */
        public static final int layoutA = 0x7f0b0040;
        public static final int layoutB = 0x7f0b00ca;
        public static final int layoutC = 0x7f0b00cb;
        public static final int layoutD = 0x7f0b00cc;
        public static final int layoutE = 0x7f0b00cd;
        public static final int layoutF = 0x7f0b00ce;
        public static final int layoutG = 0x7f0b00cf;
    }
    public static final class MipmapIds {
        private MipmapIds(){}
        /**
         * mipmapA alone uses type byte 0x0f.
         */
        public static final int mipmapA = 0x7f0f011e;
    }
    public static final class StringIds {
        private StringIds(){}
        /**
         * String ids use type byte 0x10. stringA through stringE are consecutive entries 0x0175 to
         * 0x0179, and stringF and stringG are 0x026b and 0x026c.
         */
        public static final int stringA = 0x7f100175;
        public static final int stringB = 0x7f100176;
        public static final int stringC = 0x7f100177;
        public static final int stringD = 0x7f100178;
        public static final int stringE = 0x7f100179;
        public static final int stringF = 0x7f10026b;
        public static final int stringG = 0x7f10026c;
    }
    public static final class StyleableIds {
        private StyleableIds(){}
        /**
         * Each attribute array is in ascending numeric order, with platform ids (package byte
         * 0x01) before app ids (0x7f). The constants after an array give positions in it, so
         * styleIndexB through styleIndexD, 0 to 2, select the three entries here.
         */
        public static final int[] styleableAttrsA = {0x010101a5, 0x0101031f, 0x7f030031 };
        public static final int styleIndexB = 0x00000000;
        public static final int styleIndexC = 0x00000001;
        public static final int styleIndexD = 0x00000002;
        /**
         * Seven entries, addressed by styleIndexF through styleIndexL with values 0 through 6. For
         * example, styleIndexH = 2 selects 0x7f03018e, the same id as attrE.
         */
        public static final int[] styleableAttrsE = {0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192 };
        public static final int styleIndexF = 0x00000000;
        public static final int styleIndexG = 0x00000001;
        public static final int styleIndexH = 0x00000002;
        public static final int styleIndexI = 0x00000003;
        public static final int styleIndexJ = 0x00000004;
        public static final int styleIndexK = 0x00000005;
        public static final int styleIndexL = 0x00000006;
        /**
         * Ten entries: five platform ids, then app ids in ascending order. styleIndexN through
         * styleIndexW are 0 to 9, so styleIndexS = 5 picks 0x7f03018a, which equals attrB.
         */
        public static final int[] styleableAttrsM = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f03018a, 0x7f030193, 0x7f030194, 0x7f030195, 0x7f0303ed };
        public static final int styleIndexN = 0x00000000;
        public static final int styleIndexO = 0x00000001;
        public static final int styleIndexP = 0x00000002;
        public static final int styleIndexQ = 0x00000003;
        public static final int styleIndexR = 0x00000004;
        public static final int styleIndexS = 0x00000005;
        public static final int styleIndexT = 0x00000006;
        public static final int styleIndexU = 0x00000007;
        public static final int styleIndexV = 0x00000008;
        public static final int styleIndexW = 0x00000009;
        public static final int[] styleableAttrsN = {0x7f03036f };
        public static final int styleIndexY = 0x00000000;
        public static final int styleIndexZ = 0x00000001;
        /**
         * Two platform attribute ids. styleL = 0 and styleM = 1 index this array.
         */
        public static final int[] styleableAttrsK = {0x010101a5, 0x01010514 };
        public static final int styleL = 0;
        public static final int styleM = 1;
        public static final int styleO = 0;
        /**
         * Twelve platform ids, all with package byte 0x01. styleA through styleJ hold positions 2
         * through 11; for example, styleC = 4 selects 0x010101a3.
         */
        public static final int[] styleableAttrsX = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int styleA = 2;
        public static final int styleB = 3;
        public static final int styleC = 4;
        public static final int styleD = 5;
        public static final int styleE = 6;
        public static final int styleF = 7;
        public static final int styleG = 8;
        public static final int styleH = 9;
        public static final int styleI = 10;
        public static final int styleJ = 11;
    }
}
