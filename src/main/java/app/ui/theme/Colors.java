package app.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Colors are packed into long values once, at class load. Callers go through INSTANCE because the
 * getters are instance methods and the constructor is private.
 */
public final class Colors {
    public static final Colors INSTANCE = new Colors();
    private static final long COLOR_01 = ColorKt.Color(0xff000000L);

    private static final long COLOR_02 = ColorKt.Color(0xffffffffL);

    /**
     * COLOR_03 and COLOR_26 share one literal but are read independently, so editing one leaves
     * the other unchanged.
     */
    private static final long COLOR_03 = ColorKt.Color(0xffdfdfdfL);

    private static final long COLOR_04 = ColorKt.Color(0xfff9f9f9L);

    private static final long COLOR_05 = ColorKt.Color(0xff00a9e0L);

    private static final long COLOR_06 = ColorKt.Color(0xff6aedb0L);

    /**
     * This must stay below COLOR_06, because static fields initialize in textual order and a
     * forward read will not compile. Mask 14 (0b1110) leaves the second to fourth floats at their
     * defaults. Only the leading 0.5F changes, and everything else comes from COLOR_06.
     */
    private static final long COLOR_07 = Color.copy(COLOR_06, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);

    private static final long COLOR_08 = ColorKt.Color(0xfffea106L);

    private static final long COLOR_09 = ColorKt.Color(0xfffbcd42L);

    private static final long COLOR_10 = ColorKt.Color(0xff2e2e2eL);

    private static final long COLOR_11 = ColorKt.Color(0xffa6a6a6L);

    /**
     * COLOR_12 and COLOR_21 hold the same literal but are separate constants, so changing one does
     * not change the other.
     */
    private static final long COLOR_12 = ColorKt.Color(0xffef5564L);

    private static final long COLOR_13 = ColorKt.Color(0xfffeedeeL);

    private static final long COLOR_14 = ColorKt.Color(0xfff8f9f9L);

    private static final long COLOR_15 = ColorKt.Color(0x80000000L);

    private static final long COLOR_16 = ColorKt.Color(0xfffef7e5L);

    private static final long COLOR_17 = ColorKt.Color(0xffdfe4e5L);

    private static final long COLOR_18 = ColorKt.Color(0xff82d173L);

    private static final long COLOR_19 = ColorKt.Color(0xfff3f2f2L);

    private static final long COLOR_20 = ColorKt.Color(0xfffef5d9L);

    private static final long COLOR_21 = ColorKt.Color(0xffef5564L);

    private static final long COLOR_22 = ColorKt.Color(0xffd9d9d9L);

    private static final long COLOR_23 = ColorKt.Color(0xfff1f1f1L);

    private static final long COLOR_24 = ColorKt.Color(0xff3da35dL);

    private static final long COLOR_25 = ColorKt.Color(0xff28a745L);

    private static final long COLOR_26 = ColorKt.Color(0xffdfdfdfL);

    private Colors() {
    }

    public final long getColor09() {
        return COLOR_09;
    }

    public final long getColor26() {
        return COLOR_26;
    }

    public final long getColor25() {
        return COLOR_25;
    }

    public final long getColor04() {
        return COLOR_04;
    }

    public final long getColor14() {
        return COLOR_14;
    }

    public final long getColor23() {
        return COLOR_23;
    }

    public final long getColor01() {
        return COLOR_01;
    }

    public final long getColor17() {
        return COLOR_17;
    }

    public final long getColor03() {
        return COLOR_03;
    }

    public final long getColor22() {
        return COLOR_22;
    }

    public final long getColor24() {
        return COLOR_24;
    }

    public final long getColor20() {
        return COLOR_20;
    }

    public final long getColor11() {
        return COLOR_11;
    }

    public final long getColor16() {
        return COLOR_16;
    }

    public final long getColor21() {
        return COLOR_21;
    }

    public final long getColor18() {
        return COLOR_18;
    }

    public final long getColor10() {
        return COLOR_10;
    }

    public final long getColor05() {
        return COLOR_05;
    }

    public final long getColor13() {
        return COLOR_13;
    }

    public final long getColor12() {
        return COLOR_12;
    }

    public final long getColor06() {
        return COLOR_06;
    }

    public final long getColor07() {
        return COLOR_07;
    }

    public final long getColor15() {
        return COLOR_15;
    }

    public final long getColor19() {
        return COLOR_19;
    }

    public final long getColor08() {
        return COLOR_08;
    }

    public final long getColor02() {
        return COLOR_02;
    }
}
