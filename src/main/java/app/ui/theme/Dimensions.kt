package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dp values are computed once when the object is first used. A property's number does not always equal
 * its dp value, so check the constant before using a property.
 */
object Dimensions {
    private val SIZE_2 = 2.dp

    private val SIZE_3 = 3.dp

    private val SIZE_4 = 4.dp

    private val SIZE_5 = 5.dp

    private val SIZE_8 = 8.dp

    private val SIZE_10 = 10.dp

    private val SIZE_12 = 12.dp

    private val SIZE_14 = 14.dp

    private val SIZE_16 = 16.dp

    private val SIZE_18 = 18.dp

    private val SIZE_20 = 20.dp

    private val SIZE_24 = 24.dp

    private val SIZE_26 = 26.dp

    private val SIZE_28 = 28.dp

    private val SIZE_32 = 32.dp

    private val SIZE_33 = 33.dp

    private val SIZE_34 = 34.dp

    private val SIZE_40 = 40.dp

    private val SIZE_50 = 50.dp

    private val SIZE_60 = 60.dp

    private val SIZE_260 = 260.dp

    /**
     * These properties map as follows: size2 is 10 dp, size3 12, size4 14, size5 16,
     * size8 18, size10 20 and size12 24.
     */
    val size2: Dp get() = SIZE_10

    val size3: Dp get() = SIZE_12

    val size4: Dp get() = SIZE_14

    val size5: Dp get() = SIZE_16

    val size8: Dp get() = SIZE_18

    val size10: Dp get() = SIZE_20

    val size12: Dp get() = SIZE_24

    /**
     * size260, size26, size28 and size32 to size60 are the dp value in their
     * names.
     */
    val size260: Dp get() = SIZE_260

    val size26: Dp get() = SIZE_26

    val size28: Dp get() = SIZE_28

    /**
     * size22 is 2 dp. Likewise size35, size42, size52 and size82 are 3, 4,
     * 5 and 8 dp.
     */
    val size22: Dp get() = SIZE_2

    val size32: Dp get() = SIZE_32

    val size33: Dp get() = SIZE_33

    val size34: Dp get() = SIZE_34

    val size35: Dp get() = SIZE_3

    val size40: Dp get() = SIZE_40

    val size42: Dp get() = SIZE_4

    val size50: Dp get() = SIZE_50

    val size52: Dp get() = SIZE_5

    val size60: Dp get() = SIZE_60

    val size82: Dp get() = SIZE_8

    // Spacing names the newest screens use: sizes in dp, and the gaps between items, sections,
    // icons and text, and around screens, rows and sheets.
    val size16: Dp get() = 16.dp
    val size20: Dp get() = 20.dp
    val size24: Dp get() = 24.dp
    val smallPadding: Dp get() = 8.dp
    val defaultPadding: Dp get() = 16.dp
    val itemSpacing: Dp get() = 16.dp
    val sectionSpacing: Dp get() = 24.dp
    val contentPadding: Dp get() = 20.dp
    val screenPadding: Dp get() = 20.dp
    val scaffoldPadding: Dp get() = 20.dp
    val rowPadding: Dp get() = 16.dp
    val badgeVerticalPadding: Dp get() = 4.dp
    val sheetVerticalPadding: Dp get() = 24.dp
    val bottomSheetBottomPadding: Dp get() = 32.dp
    val iconSize: Dp get() = 24.dp
    val iconTextSpacing: Dp get() = 8.dp
    val textTopOffset: Dp get() = 2.dp
}
