/*
 * Groups integer resource constants by kind into nested holder classes with private constructors,
 * and pairs one attribute array with position constants that index into it. Several entries of
 * styleableArrayA carry the same values as AttrIds constants, so the two sections describe the
 * same attributes from two sides.
 */
package app.ids.core;

/**
 * The int fields are compile-time constants, so Java copies their values into each class that uses
 * them, and a changed value reaches those classes only when they are rebuilt.
 */
public final class CoreResourceIds {

    private CoreResourceIds() {
    }

    public static final class ColorIds {
        public static final int colorAlpha = 0x7f05003f;
        public static final int colorBeta = 0x7f050040;
        public static final int colorGamma = 0x7f050041;
        public static final int colorDelta = 0x7f050042;

        private ColorIds() {
        }
    }

    public static final class DimenIds {
        public static final int dimenAlpha = 0x7f060064;
        public static final int dimenBeta = 0x7f060065;
        public static final int dimenGamma = 0x7f060066;

        private DimenIds() {
        }
    }

    public static final class StyleIds {
        public static final int styleAlpha = 0x7f10000d;
        public static final int styleBeta = 0x7f1000e7;
        public static final int styleGamma = 0x7f1000e8;
        public static final int styleDelta = 0x7f1000e9;

        private StyleIds() {
        }
    }

    public static final class AttrIds {
        public static final int attrAlpha = 0x7f030091;
        public static final int attrBeta = 0x7f030092;
        public static final int attrGamma = 0x7f030093;
        public static final int attrDelta = 0x7f030095;
        public static final int attrEpsilon = 0x7f030096;
        public static final int attrZeta = 0x7f030097;
        public static final int attrEta = 0x7f030098;
        public static final int attrTheta = 0x7f0300f8;
        public static final int attrIota = 0x7f0300f9;
        public static final int attrKappa = 0x7f0300fb;
        public static final int attrLambda = 0x7f0300fc;
        public static final int attrMu = 0x7f0300fe;

        private AttrIds() {
        }
    }

    public static final class StyleableIds {

        /**
         * Entries ascend numerically, and from position 2 onward each entry is an AttrIds value.
         * Inserting or reordering an entry shifts every index constant below.
         */
        public static final int[] styleableArrayA = {
            0x0101013f, 0x01010140, 0x7f030091, 0x7f030092, 0x7f030093, 0x7f030095,
            0x7f030096, 0x7f030097, 0x7f0300f8, 0x7f0300f9, 0x7f0300fb, 0x7f0300fc,
            0x7f0300fe,
        };
        /**
         * styleableIndexB through styleableIndexN number the thirteen entries of styleableArrayA
         * in order; for example, styleableIndexJ = 8 selects 0x7f0300f8, the value of
         * AttrIds.attrTheta.
         */
        public static final int styleableIndexB = 0;
        public static final int styleableIndexC = 1;
        public static final int styleableIndexD = 2;
        public static final int styleableIndexE = 3;
        public static final int styleableIndexF = 4;
        public static final int styleableIndexG = 5;
        public static final int styleableIndexH = 6;
        public static final int styleableIndexI = 7;
        public static final int styleableIndexJ = 8;
        public static final int styleableIndexK = 9;
        public static final int styleableIndexL = 10;
        public static final int styleableIndexM = 11;
        public static final int styleableIndexN = 12;

        private StyleableIds() {
        }
    }
}
