/*
 * Gathers the app's own integer resource constants into nested holders by kind, each with a
 * private constructor, plus a StyleableIds section of attribute arrays and the position constants
 * read against them. Every ThemeAttrIds value except themeAttrBase reappears inside one of those
 * arrays, which ties the two sections together. Many simple names here, such as colorAlpha,
 * styleAlpha and styleableIndexD, also exist in CoreResourceIds with different values, so the
 * class a reference imports decides the number it gets.
 */
package app.ids.theme;

/**
 * The int fields are compile-time constants that Java inlines into every class using them, so a
 * changed value reaches callers only after they are recompiled.
 */
public final class AppResourceIds {

    private AppResourceIds() {
    }

    /**
     * colorAlpha here is 0x7f050143, while CoreResourceIds.ColorIds.colorAlpha is 0x7f05003f; a
     * shared name does not mean a shared value.
     */
    public static final class ColorIds {

        public static final int colorAlpha = 0x7f050143;
        public static final int colorBeta = 0x7f050144;
        public static final int colorGamma = 0x7f050168;
        public static final int colorDelta = 0x7f050171;

        private ColorIds() {
        }
    }

    /**
     * The values form two consecutive runs with none repeated: 0x7f06006e to 0x7f060074 for
     * dimenAlpha through dimenEta, and 0x7f0601bb to 0x7f0601c9 for dimenTheta through dimenChi.
     */
    public static final class DimenIds {

        public static final int dimenAlpha = 0x7f06006e;
        public static final int dimenBeta = 0x7f06006f;
        public static final int dimenGamma = 0x7f060070;
        public static final int dimenDelta = 0x7f060071;
        public static final int dimenEpsilon = 0x7f060072;
        public static final int dimenZeta = 0x7f060073;
        public static final int dimenEta = 0x7f060074;
        public static final int dimenTheta = 0x7f0601bb;
        public static final int dimenIota = 0x7f0601bc;
        public static final int dimenKappa = 0x7f0601bd;
        public static final int dimenLambda = 0x7f0601be;
        public static final int dimenMu = 0x7f0601bf;
        public static final int dimenNu = 0x7f0601c0;
        public static final int dimenXi = 0x7f0601c1;
        public static final int dimenOmicron = 0x7f0601c2;
        public static final int dimenPi = 0x7f0601c3;
        public static final int dimenRho = 0x7f0601c4;
        public static final int dimenSigma = 0x7f0601c5;
        public static final int dimenTau = 0x7f0601c6;
        public static final int dimenUpsilon = 0x7f0601c7;
        public static final int dimenPhi = 0x7f0601c8;
        public static final int dimenChi = 0x7f0601c9;

        private DimenIds() {
        }
    }

    /**
     * The twelve values are consecutive, from 0x7f0700e4 for drawableAlpha up to 0x7f0700ef for
     * drawableMu.
     */
    public static final class DrawableIds {

        public static final int drawableAlpha = 0x7f0700e4;
        public static final int drawableBeta = 0x7f0700e5;
        public static final int drawableGamma = 0x7f0700e6;
        public static final int drawableDelta = 0x7f0700e7;
        public static final int drawableEpsilon = 0x7f0700e8;
        public static final int drawableZeta = 0x7f0700e9;
        public static final int drawableEta = 0x7f0700ea;
        public static final int drawableTheta = 0x7f0700eb;
        public static final int drawableIota = 0x7f0700ec;
        public static final int drawableKappa = 0x7f0700ed;
        public static final int drawableLambda = 0x7f0700ee;
        public static final int drawableMu = 0x7f0700ef;

        private DrawableIds() {
        }
    }

    public static final class IntegerIds {

        public static final int integerAlpha = 0x7f09001b;

        private IntegerIds() {
        }
    }

    /**
     * layoutAlpha stands apart at 0x7f0b0040, while layoutBeta through layoutEta run consecutively
     * from 0x7f0b00ca to 0x7f0b00cf.
     */
    public static final class LayoutIds {

        public static final int layoutAlpha = 0x7f0b0040;
        public static final int layoutBeta = 0x7f0b00ca;
        public static final int layoutGamma = 0x7f0b00cb;
        public static final int layoutDelta = 0x7f0b00cc;
        public static final int layoutEpsilon = 0x7f0b00cd;
        public static final int layoutZeta = 0x7f0b00ce;
        public static final int layoutEta = 0x7f0b00cf;

        private LayoutIds() {
        }
    }

    public static final class StringIds {

        public static final int stringAlpha = 0x7f0f011e;

        private StringIds() {
        }
    }

    /**
     * As with ColorIds, styleAlpha here (0x7f100175) differs from
     * CoreResourceIds.StyleIds.styleAlpha (0x7f10000d).
     */
    public static final class StyleIds {

        public static final int styleAlpha = 0x7f100175;
        public static final int styleBeta = 0x7f100176;
        public static final int styleGamma = 0x7f100177;
        public static final int styleDelta = 0x7f100178;
        public static final int styleEpsilon = 0x7f100179;
        public static final int styleZeta = 0x7f10026b;
        public static final int styleEta = 0x7f10026c;
        public static final int styleTheta = 0x7f1002ef;

        private StyleIds() {
        }
    }

    /**
     * Every value except themeAttrBase also appears as a literal entry in one of the StyleableIds
     * arrays. Those entries are separate copies, so editing a value here leaves the array
     * unchanged and the two fall out of step.
     */
    public static final class ThemeAttrIds {

        public static final int themeAttrBase = 0x7f030102;
        public static final int themeAttrAlpha = 0x7f030031;
        public static final int themeAttrGamma = 0x7f03018a;
        public static final int themeAttrDelta = 0x7f03018c;
        public static final int themeAttrEpsilon = 0x7f03018d;
        public static final int themeAttrZeta = 0x7f03018e;
        public static final int themeAttrEta = 0x7f03018f;
        public static final int themeAttrTheta = 0x7f030190;
        public static final int themeAttrIota = 0x7f030191;
        public static final int themeAttrKappa = 0x7f030193;
        public static final int themeAttrLambda = 0x7f030194;
        public static final int themeAttrMu = 0x7f030195;
        public static final int themeAttrNu = 0x7f0301e0;
        public static final int themeAttrXi = 0x7f0301e9;
        public static final int themeAttrOmicron = 0x7f0301ea;
        public static final int themeAttrPi = 0x7f0301eb;
        public static final int themeAttrRho = 0x7f030218;
        public static final int themeAttrSigma = 0x7f030221;
        public static final int themeAttrTau = 0x7f030222;
        public static final int themeAttrUpsilon = 0x7f03035c;
        public static final int themeAttrPhi = 0x7f0303ed;

        private ThemeAttrIds() {
        }
    }

    /**
     * Unsuffixed names run consecutively from 0x7f080013 (viewAlpha) to 0x7f080033 (viewUpperG)
     * before gaps open. Each Zero field follows its unsuffixed partner in the source but takes its
     * value from a separate range starting at 0x7f0801fb. No two fields here share a value, and
     * LayoutResourceIds.ViewIds.viewAlpha (0x7f08034c) is a different number from viewAlpha here.
     */
    public static final class ViewIds {

        public static final int viewAlpha = 0x7f080013;
        public static final int viewAlphaZero = 0x7f0801fb;
        public static final int viewBeta = 0x7f080014;
        public static final int viewBetaZero = 0x7f0801fc;
        public static final int viewGamma = 0x7f080015;
        public static final int viewGammaZero = 0x7f0801fd;
        public static final int viewDelta = 0x7f080016;
        public static final int viewDeltaZero = 0x7f0801fe;
        public static final int viewEpsilon = 0x7f080017;
        public static final int viewEpsilonZero = 0x7f0801ff;
        public static final int viewZeta = 0x7f080018;
        public static final int viewZetaZero = 0x7f080257;
        public static final int viewEta = 0x7f080019;
        public static final int viewEtaZero = 0x7f080259;
        public static final int viewTheta = 0x7f08001a;
        public static final int viewThetaZero = 0x7f08025a;
        public static final int viewIota = 0x7f08001b;
        public static final int viewIotaZero = 0x7f0802a0;
        public static final int viewKappa = 0x7f08001c;
        public static final int viewKappaZero = 0x7f0802b5;
        public static final int viewLambda = 0x7f08001d;
        public static final int viewLambdaZero = 0x7f0802b6;
        public static final int viewMu = 0x7f08001e;
        public static final int viewMuZero = 0x7f0802b7;
        public static final int viewNu = 0x7f08001f;
        public static final int viewNuZero = 0x7f0802b8;
        public static final int viewXi = 0x7f080020;
        public static final int viewXiZero = 0x7f0802bc;
        public static final int viewOmicron = 0x7f080021;
        public static final int viewOmicronZero = 0x7f0802be;
        public static final int viewPi = 0x7f080022;
        public static final int viewPiZero = 0x7f0802bf;
        public static final int viewRho = 0x7f080023;
        public static final int viewRhoZero = 0x7f0802c0;
        public static final int viewSigma = 0x7f080024;
        public static final int viewSigmaZero = 0x7f0802c6;
        public static final int viewTau = 0x7f080025;
        public static final int viewTauZero = 0x7f0802c7;
        public static final int viewUpsilon = 0x7f080026;
        public static final int viewUpsilonZero = 0x7f0802db;
        public static final int viewPhi = 0x7f080027;
        public static final int viewPhiZero = 0x7f0802de;
        public static final int viewChi = 0x7f080028;
        public static final int viewChiZero = 0x7f0802e7;
        public static final int viewPsi = 0x7f080029;
        public static final int viewOmega = 0x7f08002a;
        public static final int viewSampi = 0x7f08002b;
        public static final int viewKoppa = 0x7f08002c;
        public static final int viewUpperA = 0x7f08002d;
        public static final int viewUpperB = 0x7f08002e;
        public static final int viewUpperC = 0x7f08002f;
        public static final int viewUpperD = 0x7f080030;
        public static final int viewUpperE = 0x7f080031;
        public static final int viewUpperF = 0x7f080032;
        public static final int viewUpperG = 0x7f080033;
        public static final int viewUpperH = 0x7f08003b;
        public static final int viewUpperI = 0x7f08003d;
        public static final int viewUpperJ = 0x7f08003e;
        public static final int viewUpperK = 0x7f080045;
        public static final int viewUpperL = 0x7f080047;
        public static final int viewUpperM = 0x7f080054;
        public static final int viewUpperN = 0x7f080068;
        public static final int viewUpperO = 0x7f08006b;
        public static final int viewUpperP = 0x7f0800b0;
        public static final int viewUpperQ = 0x7f0800d8;
        public static final int viewUpperR = 0x7f08010e;
        public static final int viewUpperS = 0x7f08013e;
        public static final int viewUpperT = 0x7f080152;
        public static final int viewUpperU = 0x7f080153;
        public static final int viewUpperV = 0x7f080166;
        public static final int viewUpperW = 0x7f080169;
        public static final int viewUpperX = 0x7f080198;
        public static final int viewUpperY = 0x7f08019b;
        public static final int viewUpperZ = 0x7f08019c;

        private ViewIds() {
        }
    }

    /**
     * Index constants come in runs that restart at 0, and each array's entries ascend numerically.
     * The seven run lengths, 7, 3, 2, 7, 12, 2 and 10, match the lengths of the seven arrays, so
     * an index has meaning only against an array of its own run's length.
     */
    public static final class StyleableIds {

        public static final int styleableIndexQ = 0;
        public static final int styleableIndexR = 1;
        public static final int styleableIndexS = 2;
        public static final int styleableIndexT = 3;
        public static final int styleableIndexU = 4;
        public static final int styleableIndexV = 5;
        public static final int styleableIndexW = 6;
        /**
         * styleableIndexB to styleableIndexD cover the three entries of styleableArrayA here,
         * where styleableIndexD = 2 selects 0x7f030031, ThemeAttrIds.themeAttrAlpha. The same name
         * in CoreResourceIds is also 2, but against that class's styleableArrayA it selects
         * 0x7f030091.
         */
        public static final int styleableIndexB = 0;
        public static final int styleableIndexC = 1;
        public static final int styleableIndexD = 2;
        /**
         * This two-value run has the same length as both styleableArrayV and styleableArrayE.
         */
        public static final int styleableIndexF = 0;
        public static final int styleableIndexG = 1;
        /**
         * styleableIndexI to styleableIndexO run from 0 to 6; read against styleableArrayH,
         * styleableIndexJ = 1 picks 0x7f0301e9, ThemeAttrIds.themeAttrXi.
         */
        public static final int styleableIndexI = 0;
        public static final int styleableIndexJ = 1;
        public static final int styleableIndexK = 2;
        public static final int styleableIndexL = 3;
        public static final int styleableIndexM = 4;
        public static final int styleableIndexN = 5;
        public static final int styleableIndexO = 6;
        /**
         * This twelve-value run matches the length of styleableArrayI, the only array with twelve
         * entries.
         */
        public static final int styleableIndexJJ = 0;
        public static final int styleableIndexKK = 1;
        public static final int styleableIndexLL = 2;
        public static final int styleableIndexMM = 3;
        public static final int styleableIndexNN = 4;
        public static final int styleableIndexOO = 5;
        public static final int styleableIndexPP = 6;
        public static final int styleableIndexQQ = 7;
        public static final int styleableIndexRR = 8;
        public static final int styleableIndexSS = 9;
        public static final int styleableIndexTT = 10;
        public static final int styleableIndexUU = 11;
        public static final int styleableIndexWW = 0;
        public static final int styleableIndexXX = 1;
        /**
         * The ten values from styleableIndexY to styleableIndexHH match the ten entries of
         * styleableArrayX; read against it, styleableIndexFF = 7 selects 0x7f030194,
         * ThemeAttrIds.themeAttrLambda.
         */
        public static final int styleableIndexY = 0;
        public static final int styleableIndexZ = 1;
        public static final int styleableIndexAA = 2;
        public static final int styleableIndexBB = 3;
        public static final int styleableIndexCC = 4;
        public static final int styleableIndexDD = 5;
        public static final int styleableIndexEE = 6;
        public static final int styleableIndexFF = 7;
        public static final int styleableIndexGG = 8;
        public static final int styleableIndexHH = 9;
        /**
         * Positions 5 to 9 hold themeAttrGamma, themeAttrKappa, themeAttrLambda, themeAttrMu and
         * themeAttrPhi. Inserting an entry anywhere before them shifts their positions and breaks
         * every index constant read against this array.
         */
        public static final int[] styleableArrayX = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f03018a,
            0x7f030193, 0x7f030194, 0x7f030195, 0x7f0303ed,
        };
        /**
         * Its first entry, 0x010101a5, is also the first entry of styleableArrayA.
         */
        public static final int[] styleableArrayV = {
            0x010101a5, 0x01010514,
        };
        /**
         * Positions 1 to 6 hold themeAttrXi, themeAttrOmicron, themeAttrPi, themeAttrRho,
         * themeAttrSigma and themeAttrTau, in that order.
         */
        public static final int[] styleableArrayH = {
            0x010100b3, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb, 0x7f030218, 0x7f030221,
            0x7f030222,
        };
        /**
         * Positions 0 to 5 are themeAttrDelta through themeAttrIota, in declaration order.
         */
        public static final int[] styleableArrayP = {
            0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191,
            0x7f030192,
        };
        public static final int[] styleableArrayI = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
            0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513,
        };
        /**
         * The three entries end with ThemeAttrIds.themeAttrAlpha at position 2.
         */
        public static final int[] styleableArrayA = {
            0x010101a5, 0x0101031f, 0x7f030031,
        };
        /**
         * The two entries are themeAttrNu at position 0 and themeAttrUpsilon at position 1.
         */
        public static final int[] styleableArrayE = {
            0x7f0301e0, 0x7f03035c,
        };

        private StyleableIds() {
        }
    }
}
