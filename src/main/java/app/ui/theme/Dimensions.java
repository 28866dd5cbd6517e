package app.ui.theme;

import androidx.compose.ui.unit.DpKt;

/**
 * The dp values are computed once when the class loads. A getter's number does not always equal
 * the dp value it returns, so check the constant before using a getter.
 */
public abstract class Dimensions {
    private static final float SIZE_2 = DpKt.getDp(2);

    private static final float SIZE_3 = DpKt.getDp(3);

    private static final float SIZE_4 = DpKt.getDp(4);

    private static final float SIZE_5 = DpKt.getDp(5);

    private static final float SIZE_8 = DpKt.getDp(8);

    private static final float SIZE_10 = DpKt.getDp(10);

    private static final float SIZE_12 = DpKt.getDp(12);

    private static final float SIZE_14 = DpKt.getDp(14);

    private static final float SIZE_16 = DpKt.getDp(16);

    private static final float SIZE_18 = DpKt.getDp(18);

    private static final float SIZE_20 = DpKt.getDp(20);

    private static final float SIZE_24 = DpKt.getDp(24);

    private static final float SIZE_26 = DpKt.getDp(26);

    private static final float SIZE_28 = DpKt.getDp(28);

    private static final float SIZE_32 = DpKt.getDp(32);

    private static final float SIZE_33 = DpKt.getDp(33);

    private static final float SIZE_34 = DpKt.getDp(34);

    private static final float SIZE_40 = DpKt.getDp(40);

    private static final float SIZE_50 = DpKt.getDp(50);

    private static final float SIZE_60 = DpKt.getDp(60);

    private static final float SIZE_260 = DpKt.getDp(260);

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
