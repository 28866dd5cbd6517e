package app.ui.theme;

import ui.unit.DimensKt;

/**
 * The dp values are computed once when the class loads. A getter's number does not always equal
 * the dp value it returns, so check the constant before using a getter.
 */
public abstract class Dimensions {
    private static final float SIZE_2 = DimensKt.dp(2);

    private static final float SIZE_3 = DimensKt.dp(3);

    private static final float SIZE_4 = DimensKt.dp(4);

    private static final float SIZE_5 = DimensKt.dp(5);

    private static final float SIZE_8 = DimensKt.dp(8);

    private static final float SIZE_10 = DimensKt.dp(10);

    private static final float SIZE_12 = DimensKt.dp(12);

    private static final float SIZE_14 = DimensKt.dp(14);

    private static final float SIZE_16 = DimensKt.dp(16);

    private static final float SIZE_18 = DimensKt.dp(18);

    private static final float SIZE_20 = DimensKt.dp(20);

    private static final float SIZE_24 = DimensKt.dp(24);

    private static final float SIZE_26 = DimensKt.dp(26);

    private static final float SIZE_28 = DimensKt.dp(28);

    private static final float SIZE_32 = DimensKt.dp(32);

    private static final float SIZE_33 = DimensKt.dp(33);

    private static final float SIZE_34 = DimensKt.dp(34);

    private static final float SIZE_40 = DimensKt.dp(40);

    private static final float SIZE_50 = DimensKt.dp(50);

    private static final float SIZE_60 = DimensKt.dp(60);

    private static final float SIZE_260 = DimensKt.dp(260);

    /**
     * These getters map as follows: getSize2 returns 10 dp, getSize3 12, getSize4 14, getSize5 16,
     * getSize8 18, getSize10 20 and getSize12 24.
     */
    public static final float getSize2() {
        return SIZE_10;
    }

    public static final float getSize3() {
        return SIZE_12;
    }

    public static final float getSize4() {
        return SIZE_14;
    }

    public static final float getSize5() {
        return SIZE_16;
    }

    public static final float getSize8() {
        return SIZE_18;
    }

    public static final float getSize10() {
        return SIZE_20;
    }

    public static final float getSize12() {
        return SIZE_24;
    }

    /**
     * getSize260, getSize26, getSize28 and getSize32 to getSize60 return the dp value in their
     * names.
     */
    public static final float getSize260() {
        return SIZE_260;
    }

    public static final float getSize26() {
        return SIZE_26;
    }

    public static final float getSize28() {
        return SIZE_28;
    }

    /**
     * getSize22 returns 2 dp. Likewise getSize35, getSize42, getSize52 and getSize82 return 3, 4,
     * 5 and 8 dp.
     */
    public static final float getSize22() {
        return SIZE_2;
    }

    public static final float getSize32() {
        return SIZE_32;
    }

    public static final float getSize33() {
        return SIZE_33;
    }

    public static final float getSize34() {
        return SIZE_34;
    }

    public static final float getSize35() {
        return SIZE_3;
    }

    public static final float getSize40() {
        return SIZE_40;
    }

    public static final float getSize42() {
        return SIZE_4;
    }

    public static final float getSize50() {
        return SIZE_50;
    }

    public static final float getSize52() {
        return SIZE_5;
    }

    public static final float getSize60() {
        return SIZE_60;
    }

    public static final float getSize82() {
        return SIZE_8;
    }
}
