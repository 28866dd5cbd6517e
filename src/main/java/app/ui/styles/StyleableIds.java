/*
 * Holds fixed integer tables: a long run of public int index constants and a set of public int
 * arrays, with every member static. The index constants are compile-time constants. Nothing in the
 * code ties any of them to a particular array, so callers read them directly and pair them with
 * arrays as positions. The arrays are blank finals that the static initializer builds once, on
 * first initialization of the class, and nothing reassigns them afterwards. Every array lists its
 * values in strictly ascending order, and two of them are empty.
 */
package app.ui.styles;

/**
 * Declared abstract and holding only static members with no methods, so it is used through the
 * class name and every member is plain data.
 */
public abstract class StyleableIds {
    /**
     * Declared without an initializer and filled in the static block below, as a blank final must
     * be, exactly once. The final modifier fixes only the reference and not the 29 elements the
     * array ends up holding.
     */
    public static final int[] themeAttrIdsA;

    /**
     * The compiler copies each index constant's value into any code that uses it, so changing one
     * means recompiling every user, and reading one does not run this class's static initializer.
     * Values repeat (indexA and indexA2 are both 2), so they serve as positions, not unique keys.
     */
    public static final int indexA = 2;
    public static final int indexA0 = 1;
    public static final int indexA1 = 4;
    public static final int indexA2 = 2;
    public static final int indexA3 = 0;
    public static final int indexB = 3;
    /**
     * Far above its neighbours. As an array position, 86 is valid only for an array of at least 87
     * entries, and attrIdsY0, with 127, is the only array below that long.
     */
    public static final int indexB0 = 86;
    public static final int indexB1 = 5;
    public static final int indexB2 = 3;
    public static final int indexB3 = 1;
    public static final int indexC = 4;
    /**
     * indexC0 through indexM0 run 116, 117 and so on up to 126 in steps of one. 126 is the last
     * valid position of a 127-entry array such as attrIdsY0, and any value used as a position must
     * stay below the length of the array it is used with.
     */
    public static final int indexC0 = 116;
    public static final int indexC1 = 6;
    public static final int indexC2 = 4;
    public static final int indexC3 = 2;
    public static final int indexD = 5;
    public static final int indexD0 = 117;
    public static final int indexD1 = 7;
    public static final int indexE0 = 118;
    /**
     * The suffix-1 values count up by one from indexA1 = 4 through indexS1 = 22, then restart
     * lower at indexU1 = 1. Neighbouring names therefore need not hold neighbouring values.
     */
    public static final int indexE1 = 8;
    public static final int indexF0 = 119;
    public static final int indexF1 = 9;
    public static final int indexF2 = 0;
    public static final int indexG = 0;
    public static final int indexG0 = 120;
    public static final int indexG1 = 10;
    public static final int indexG2 = 1;
    public static final int indexH = 1;
    public static final int indexH0 = 121;
    public static final int indexH1 = 11;
    public static final int indexH2 = 2;
    public static final int indexI = 2;
    public static final int indexI0 = 122;
    public static final int indexI1 = 12;
    public static final int indexI2 = 10;
    public static final int indexJ = 3;
    public static final int indexJ0 = 123;
    public static final int indexJ1 = 13;
    public static final int indexJ2 = 11;
    public static final int indexK = 4;
    public static final int indexK0 = 124;
    public static final int indexK1 = 14;
    public static final int indexK2 = 12;
    public static final int indexL = 5;
    public static final int indexL0 = 125;
    public static final int indexL1 = 15;
    public static final int indexL2 = 13;
    public static final int indexM = 6;
    public static final int indexM0 = 126;
    public static final int indexM1 = 16;
    public static final int indexM2 = 14;
    public static final int indexN = 7;
    public static final int indexN1 = 17;
    public static final int indexN2 = 15;
    /**
     * Zero is valid only for a non-empty array. attrIdsX and attrIdsUpperO have length 0, so
     * reading position 0 of either throws ArrayIndexOutOfBoundsException.
     */
    public static final int indexO0 = 0;
    public static final int indexO1 = 18;
    public static final int indexP1 = 19;
    public static final int indexP2 = 0;
    public static final int indexQ = 1;
    public static final int indexQ0 = 0;
    public static final int indexQ1 = 20;
    public static final int indexQ2 = 2;
    public static final int indexR = 2;
    public static final int indexR0 = 1;
    public static final int indexR1 = 21;
    public static final int indexR2 = 3;
    public static final int indexS = 3;
    public static final int indexS0 = 2;
    public static final int indexS1 = 22;
    public static final int indexS2 = 4;
    public static final int indexT0 = 3;
    public static final int indexT2 = 5;
    public static final int indexU = 0;
    public static final int indexU1 = 1;
    public static final int indexU2 = 6;
    public static final int indexV = 1;
    public static final int indexV0 = 0;
    public static final int indexV1 = 5;
    public static final int indexV2 = 7;
    public static final int indexW = 2;
    public static final int indexW0 = 1;
    public static final int indexW1 = 7;
    public static final int indexW2 = 8;
    public static final int indexX = 3;
    public static final int indexX0 = 2;
    public static final int indexX1 = 8;
    public static final int indexX2 = 9;
    public static final int indexY0 = 3;
    public static final int indexY2 = 10;
    public static final int indexZ = 0;
    public static final int indexZ1 = 0;
    public static final int indexZ2 = 11;
    public static final int indexLowerA0 = 1;
    public static final int indexLowerA2 = 2;
    /**
     * indexLowerA3 = 12 starts a run that rises by one to indexLowerR3 = 29, after which
     * indexLowerT3 drops back to 0. 29 is the last position of a 30-entry array such as attrIdsF2
     * or attrIdsO2.
     */
    public static final int indexLowerA3 = 12;
    public static final int indexLowerB = 0;
    public static final int indexLowerB0 = 2;
    public static final int indexLowerB1 = 0;
    public static final int indexLowerB3 = 13;
    public static final int indexLowerC = 1;
    public static final int indexLowerC0 = 3;
    public static final int indexLowerC1 = 1;
    public static final int indexLowerC3 = 14;
    public static final int indexLowerD = 2;
    public static final int indexLowerD0 = 4;
    public static final int indexLowerD1 = 2;
    public static final int indexLowerD2 = 0;
    public static final int indexLowerD3 = 15;
    public static final int indexLowerE = 3;
    public static final int indexLowerE0 = 5;
    public static final int indexLowerE1 = 3;
    public static final int indexLowerE2 = 1;
    public static final int indexLowerE3 = 16;
    public static final int indexLowerF = 7;
    public static final int indexLowerF0 = 6;
    public static final int indexLowerF1 = 4;
    public static final int indexLowerF3 = 17;
    public static final int indexLowerG = 9;
    public static final int indexLowerG1 = 5;
    public static final int indexLowerG2 = 1;
    public static final int indexLowerG3 = 18;
    public static final int indexLowerH = 10;
    public static final int indexLowerH0 = 1;
    public static final int indexLowerH1 = 6;
    public static final int indexLowerH2 = 2;
    public static final int indexLowerH3 = 19;
    public static final int indexLowerI = 12;
    public static final int indexLowerI0 = 2;
    public static final int indexLowerI1 = 7;
    public static final int indexLowerI2 = 5;
    public static final int indexLowerI3 = 20;
    public static final int indexLowerJ = 13;
    public static final int indexLowerJ0 = 3;
    public static final int indexLowerJ1 = 8;
    public static final int indexLowerJ2 = 6;
    public static final int indexLowerJ3 = 21;
    public static final int indexLowerK = 14;
    public static final int indexLowerK0 = 4;
    public static final int indexLowerK2 = 12;
    public static final int indexLowerK3 = 22;
    public static final int indexLowerL = 15;
    public static final int indexLowerL0 = 5;
    public static final int indexLowerL2 = 13;
    public static final int indexLowerL3 = 23;
    public static final int indexLowerM = 17;
    public static final int indexLowerM0 = 6;
    public static final int indexLowerM1 = 0;
    public static final int indexLowerM2 = 14;
    public static final int indexLowerM3 = 24;
    public static final int indexLowerN = 20;
    public static final int indexLowerN0 = 7;
    public static final int indexLowerN1 = 1;
    public static final int indexLowerN2 = 15;
    public static final int indexLowerN3 = 25;
    public static final int indexLowerO = 22;
    public static final int indexLowerO0 = 8;
    /**
     * indexLowerK2 = 12 through indexLowerN2 = 15 go up by one, but this value jumps to 19. The
     * numbering is not a simple count from the names.
     */
    public static final int indexLowerO2 = 19;
    public static final int indexLowerO3 = 26;
    public static final int indexLowerP = 25;
    public static final int indexLowerP0 = 9;
    public static final int indexLowerP1 = 0;
    public static final int indexLowerP2 = 20;
    public static final int indexLowerP3 = 27;
    public static final int indexLowerQ = 26;
    public static final int indexLowerQ0 = 10;
    public static final int indexLowerQ1 = 1;
    public static final int indexLowerQ2 = 21;
    public static final int indexLowerQ3 = 28;
    public static final int indexLowerR = 27;
    public static final int indexLowerR0 = 11;
    public static final int indexLowerR1 = 2;
    public static final int indexLowerR2 = 22;
    public static final int indexLowerR3 = 29;
    public static final int indexLowerS = 28;
    public static final int indexLowerS0 = 12;
    public static final int indexLowerS1 = 3;
    public static final int indexLowerS2 = 23;
    public static final int indexLowerT0 = 13;
    public static final int indexLowerT1 = 4;
    public static final int indexLowerT2 = 24;
    public static final int indexLowerT3 = 0;
    public static final int indexLowerU = 0;
    public static final int indexLowerU0 = 14;
    public static final int indexLowerU1 = 5;
    public static final int indexLowerU2 = 26;
    public static final int indexLowerU3 = 4;
    public static final int indexLowerV0 = 15;
    public static final int indexLowerV2 = 27;
    public static final int indexLowerW = 0;
    public static final int indexLowerW0 = 18;
    public static final int indexLowerW1 = 0;
    public static final int indexLowerW2 = 29;
    public static final int indexLowerW3 = 0;
    public static final int indexLowerX0 = 19;
    public static final int indexLowerX1 = 1;
    public static final int indexLowerX3 = 1;
    public static final int indexLowerY1 = 2;
    public static final int indexLowerY2 = 0;
    public static final int indexLowerY3 = 2;
    public static final int indexLowerZ = 0;
    public static final int indexLowerZ0 = 0;
    public static final int indexLowerZ1 = 3;
    /**
     * Ends the index constants. Across all of them the values range from 0 to 126, so every one is
     * non-negative, and each is usable only when it is below the length of the array it is applied
     * to.
     */
    public static final int indexLowerZ2 = 1;
    /**
     * Like themeAttrIdsA, these array fields are blank finals filled only in the static block. Any
     * first read of one of them initializes the class, which runs that block. After that, each
     * field always refers to the single array built there.
     */
    public static final int[] attrIdsT;
    public static final int[] attrIdsV;
    public static final int[] attrIdsX;
    public static final int[] attrIdsY;
    public static final int[] attrIdsUpperE;
    public static final int[] attrIdsUpperF;
    public static final int[] attrIdsUpperO;
    public static final int[] attrIdsUpperP;
    public static final int[] attrIdsUpperT;
    public static final int[] attrIdsUpperY;
    public static final int[] attrIdsG0;
    public static final int[] attrIdsY0;
    public static final int[] attrIdsN0;
    public static final int[] attrIdsP0;
    public static final int[] attrIdsU0;
    public static final int[] attrIdsZ0;
    public static final int[] attrIdsA1;
    public static final int[] attrIdsK1;
    public static final int[] attrIdsL1;
    public static final int[] attrIdsO1;
    public static final int[] attrIdsV1;
    public static final int[] attrIdsUpperT1;
    public static final int[] attrIdsY1;
    public static final int[] attrIdsB2;
    public static final int[] attrIdsC2;
    public static final int[] attrIdsF2;
    public static final int[] attrIdsX2;
    public static final int[] attrIdsD2;
    public static final int[] attrIdsE2;
    public static final int[] attrIdsO2;
    public static final int[] attrIdsS3;
    public static final int[] attrIdsV3;
    public static final int[] attrIdsZ3;

    static {
        // 29 values in strictly ascending order, valid positions 0 to 28. Its first two,
        // 2130903114 and 2130903121, also open attrIdsY, so one value can appear in several
        // arrays, each of which is a separate array object.
        themeAttrIdsA = new int[]{
                2130903114,
                2130903121,
                2130903122,
                2130903367,
                2130903368,
                2130903369,
                2130903370,
                2130903371,
                2130903372,
                2130903413,
                2130903435,
                2130903436,
                2130903469,
                2130903591,
                2130903599,
                2130903605,
                2130903606,
                2130903610,
                2130903629,
                2130903653,
                2130903787,
                2130903941,
                2130903997,
                2130904005,
                2130904006,
                2130904133,
                2130904137,
                2130904275,
                2130904289};
        // Single-entry arrays such as this one, attrIdsV, attrIdsN0 and attrIdsB2 are still
        // arrays, so their only valid position is 0.
        attrIdsT = new int[]{
                16842931};
        attrIdsV = new int[]{
                16843071};
        // Empty rather than null, as attrIdsUpperO is too. Its length is 0, a loop over it runs
        // zero times, and any indexed read throws ArrayIndexOutOfBoundsException.
        attrIdsX = new int[]{};
        // Six entries, positions 0 to 5. 2130903591, 2130904137 and 2130904289 here also appear in
        // themeAttrIdsA, in the same relative order.
        attrIdsY = new int[]{
                2130903114,
                2130903121,
                2130903282,
                2130903591,
                2130904137,
                2130904289};
        attrIdsUpperE = new int[]{
                2130903498,
                2130903636};
        // When a list mixes values near 16.8 million with values above 2.13 billion, the smaller
        // ones come first, which keeps the ascending order. Here 16842994 precedes 2130903189, and
        // the eight entries occupy positions 0 to 7.
        attrIdsUpperF = new int[]{
                16842994,
                2130903189,
                2130903192,
                2130903775,
                2130903776,
                2130903936,
                2130904075,
                2130904083};
        attrIdsUpperO = new int[]{};
        // attrIdsUpperP and attrIdsUpperT each hold four entries: one smaller value first, then
        // three larger ascending ones.
        attrIdsUpperP = new int[]{
                16843033,
                2130904102,
                2130904272,
                2130904273};
        attrIdsUpperT = new int[]{
                16843074,
                2130904266,
                2130904267,
                2130904268};
        // Seven entries, all in the smaller range. Its first value, 16842804, also begins
        // attrIdsG0 and attrIdsF2.
        attrIdsUpperY = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667};
        // 22 entries, positions 0 to 21. The block 2130903449 to 2130903457 skips 2130903453,
        // which instead appears in attrIdsZ0.
        attrIdsG0 = new int[]{
                16842804,
                2130903107,
                2130903108,
                2130903109,
                2130903110,
                2130903111,
                2130903449,
                2130903450,
                2130903451,
                2130903452,
                2130903454,
                2130903455,
                2130903456,
                2130903457,
                2130903473,
                2130903531,
                2130903567,
                2130903576,
                2130903681,
                2130903768,
                2130904181,
                2130904236};
        // The longest array, with 127 entries at positions 0 to 126. Its largest value,
        // 2130904368, is below 2147483647, so this and every other literal in the block fits a
        // signed int without turning negative.
        attrIdsY0 = new int[]{
                16842839,
                16842926,
                2130903043,
                2130903044,
                2130903045,
                2130903046,
                2130903047,
                2130903048,
                2130903049,
                2130903050,
                2130903051,
                2130903052,
                2130903053,
                2130903054,
                2130903055,
                2130903057,
                2130903058,
                2130903059,
                2130903060,
                2130903061,
                2130903062,
                2130903063,
                2130903064,
                2130903065,
                2130903066,
                2130903067,
                2130903068,
                2130903069,
                2130903070,
                2130903071,
                2130903072,
                2130903073,
                2130903074,
                2130903075,
                2130903080,
                2130903082,
                2130903083,
                2130903084,
                2130903085,
                2130903105,
                2130903162,
                2130903181,
                2130903182,
                2130903183,
                2130903184,
                2130903185,
                2130903194,
                2130903195,
                2130903229,
                2130903240,
                2130903295,
                2130903296,
                2130903297,
                2130903299,
                2130903300,
                2130903301,
                2130903302,
                2130903327,
                2130903329,
                2130903351,
                2130903382,
                2130903432,
                2130903433,
                2130903434,
                2130903438,
                2130903444,
                2130903462,
                2130903463,
                2130903466,
                2130903467,
                2130903468,
                2130903605,
                2130903623,
                2130903771,
                2130903772,
                2130903773,
                2130903774,
                2130903777,
                2130903778,
                2130903779,
                2130903780,
                2130903781,
                2130903782,
                2130903783,
                2130903784,
                2130903785,
                2130903969,
                2130903970,
                2130903971,
                2130903996,
                2130903998,
                2130904013,
                2130904015,
                2130904016,
                2130904017,
                2130904047,
                2130904048,
                2130904049,
                2130904050,
                2130904093,
                2130904094,
                2130904144,
                2130904204,
                2130904206,
                2130904207,
                2130904208,
                2130904210,
                2130904211,
                2130904212,
                2130904213,
                2130904224,
                2130904225,
                2130904292,
                2130904293,
                2130904295,
                2130904296,
                2130904345,
                2130904359,
                2130904360,
                2130904361,
                2130904362,
                2130904363,
                2130904364,
                2130904365,
                2130904366,
                2130904367,
                2130904368};
        // One entry, so only position 0 is valid.
        attrIdsN0 = new int[]{
                2130903086};
        // attrIdsP0 and attrIdsU0 share the same shape: one smaller value followed by three larger
        // ones, four entries each.
        attrIdsP0 = new int[]{
                16843016,
                2130903226,
                2130903227,
                2130903228};
        attrIdsU0 = new int[]{
                16843015,
                2130903186,
                2130903196,
                2130903197};
        // Eight entries, all in the larger range, ascending from 2130903100 to 2130904247.
        attrIdsZ0 = new int[]{
                2130903100,
                2130903101,
                2130903142,
                2130903294,
                2130903453,
                2130903582,
                2130904092,
                2130904247};
        // Nine entries, positions 0 to 8: five smaller values and then four larger ones.
        // 2130903436 also appears in themeAttrIdsA.
        attrIdsA1 = new int[]{
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130903436,
                2130903441,
                2130903873,
                2130904070};
        // Four entries, all smaller values. 16842931 is also the only entry of attrIdsT.
        attrIdsK1 = new int[]{
                16842931,
                16842996,
                16842997,
                16843137};
        attrIdsL1 = new int[]{
                16843436,
                16843437};
        // Six entries. 16842766, 16842960, 16843156, 16843230 and 16843231 also appear in
        // attrIdsV1, where other values sit between them, so their positions differ between the
        // two arrays.
        attrIdsO1 = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232};
        // 23 entries, positions 0 to 22: thirteen smaller values followed by ten larger ones.
        attrIdsV1 = new int[]{
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130903056,
                2130903076,
                2130903078,
                2130903088,
                2130903366,
                2130903616,
                2130903617,
                2130903949,
                2130904068,
                2130904298};
        // Nine entries. Seven smaller values, including the run 16843052 to 16843057, come before
        // two larger ones.
        attrIdsUpperT1 = new int[]{
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130904003,
                2130904127};
        // Three entries. 16843126 also appears in attrIdsX2, at position 1 in both arrays.
        attrIdsY1 = new int[]{
                16843126,
                16843465,
                2130903958};
        attrIdsB2 = new int[]{
                2130904113};
        // attrIdsC2 holds two larger values, and attrIdsB2 above holds one.
        attrIdsC2 = new int[]{
                2130903960,
                2130903967};
        // One of the two 30-entry arrays, positions 0 to 29. Seven smaller values are followed by
        // 23 larger ones.
        attrIdsF2 = new int[]{
                16842804,
                16842970,
                16843039,
                16843087,
                16843088,
                16843296,
                16843364,
                2130903092,
                2130903093,
                2130903106,
                2130903113,
                2130903123,
                2130903275,
                2130903356,
                2130903425,
                2130903584,
                2130903589,
                2130903590,
                2130903598,
                2130903618,
                2130903688,
                2130904010,
                2130904011,
                2130904044,
                2130904045,
                2130904046,
                2130904132,
                2130904141,
                2130904339,
                2130904351};
        // Five entries. 2130903997 is also in themeAttrIdsA and attrIdsO2.
        attrIdsX2 = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130903997};
        // Fourteen entries, positions 0 to 13. 16843074 also leads attrIdsUpperT.
        attrIdsD2 = new int[]{
                16843044,
                16843045,
                16843074,
                2130904074,
                2130904096,
                2130904142,
                2130904143,
                2130904145,
                2130904258,
                2130904259,
                2130904260,
                2130904303,
                2130904315,
                2130904316};
        // Sixteen entries. Its last four values, 2130903567, 2130903576, 2130904181 and
        // 2130904236, also appear in attrIdsG0 in the same order.
        attrIdsE2 = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130903567,
                2130903576,
                2130904181,
                2130904236};
        // The other 30-entry array, positions 0 to 29. It shares the run 2130903367 to 2130903372,
        // plus 2130903787, 2130903997, 2130904133 and 2130904275, with themeAttrIdsA.
        attrIdsO2 = new int[]{
                16842927,
                16843072,
                2130903187,
                2130903283,
                2130903284,
                2130903367,
                2130903368,
                2130903369,
                2130903370,
                2130903371,
                2130903372,
                2130903787,
                2130903789,
                2130903865,
                2130903874,
                2130903938,
                2130903939,
                2130903997,
                2130904133,
                2130904135,
                2130904136,
                2130904275,
                2130904279,
                2130904280,
                2130904281,
                2130904282,
                2130904283,
                2130904284,
                2130904286,
                2130904287};
        // Five entries, positions 0 to 4. 16842970 also appears in attrIdsF2.
        attrIdsS3 = new int[]{
                16842752,
                16842970,
                2130903962,
                2130903965,
                2130904246};
        // Three entries: one smaller value, then the consecutive 2130903123 and 2130903124.
        attrIdsV3 = new int[]{
                16842964,
                2130903123,
                2130903124};
        // The last assignment in the block. Once it completes, every blank final array field has
        // been given its value exactly once, as the compiler requires for static finals.
        attrIdsZ3 = new int[]{
                16842960,
                16842994,
                16842995};
    }
}
