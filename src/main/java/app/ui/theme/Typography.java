package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import font.ResourceFontKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.CollectionsKt;

/**
 * Builds compact, medium and expanded sets once, at class load. Static initializers run top to
 * bottom, so ICONS and BASE_TYPOGRAPHY are set before the block that reads them.
 */
public abstract class Typography {
    private static final FontFamily ICONS;

    // The first argument of each Font call is a font resource id; the trailing int
    // arguments of Font, copy and the constructors are Kotlin default-argument masks.
    static {
        // Mask 12 (0b1100) leaves the style argument at its default. The italic entry uses mask 8,
        // so its given style applies.
        Font iconFont = ResourceFontKt.Font(2131230723, FontWeight.Companion.getNormal(), 0, 0, 12, null);
        FontFamily iconFamily = FontFamilyKt.FontFamily(CollectionsKt.listOf(new Font[]{
                iconFont,
                ResourceFontKt.Font(2131230724, FontWeight.Companion.getNormal(), FontStyle.Companion.getItalic(), 0, 8, null),
                ResourceFontKt.Font(2131230720, FontWeight.Companion.getBold(), 0, 0, 12, null),
                ResourceFontKt.Font(2131230721, FontWeight.Companion.getLight(), 0, 0, 12, null),
                ResourceFontKt.Font(2131230722, FontWeight.Companion.getMedium(), 0, 0, 12, null),
        }));
        ICONS = iconFamily;
    }

    /**
     * Mask 16383 (0x3FFF) sets all 14 slot bits, so every style here is a default. The other sets
     * copy from these.
     */
    private static final app.ui.theme.Typography BASE_TYPOGRAPHY = new app.ui.theme.Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    private static final app.ui.theme.Typography COMPACT_TYPOGRAPHY;
    private static final app.ui.theme.Typography MEDIUM_TYPOGRAPHY;
    private static final TextStyle TEXT_STYLE;
    private static final app.ui.theme.Typography EXPANDED_TYPOGRAPHY;

    static {
        TextStyle displayLarge = BASE_TYPOGRAPHY.getH4();
        // Mask 16646104 is 0xFFFFFF minus bits 0, 1, 2, 5 and 17. Only colour, size, weight,
        // family and line height are replaced, and the rest comes from h4. Later copies use the
        // same mask.
        TextStyle displayLarge2 = TextStyle.copy(displayLarge, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(32), FontWeight.Companion.getExtraBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(42), null, null, null, 0, 0, null, 16646104, null);
        TextStyle displayMedium = BASE_TYPOGRAPHY.getH5();
        TextStyle displayMedium2 = TextStyle.copy(displayMedium, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(24), FontWeight.Companion.getExtraBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(35), null, null, null, 0, 0, null, 16646104, null);
        TextStyle titleLarge = BASE_TYPOGRAPHY.getSubtitle1();
        TextStyle titleLarge2 = TextStyle.copy(titleLarge, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(16), FontWeight.Companion.getSemiBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null);
        TextStyle titleLarge3 = BASE_TYPOGRAPHY.getSubtitle1();
        // Mask 15183 clears bits 4, 5, 7 and 10, the only slots given. Slot 10, which MEDIUM fills
        // from body2, is built here from subtitle1 at 14 sp.
        COMPACT_TYPOGRAPHY = new app.ui.theme.Typography(null, null, null, null, displayLarge2, displayMedium2, null, titleLarge2, null, null, TextStyle.copy(titleLarge3, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null), null, null, null, 15183, null);
        TextStyle displayLarge3 = BASE_TYPOGRAPHY.getH1();
        TextStyle displayLarge4 = TextStyle.copy(displayLarge3, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(32), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(42), null, null, null, 0, 0, null, 16646104, null);
        TextStyle displayMedium3 = BASE_TYPOGRAPHY.getH2();
        TextStyle displayMedium4 = TextStyle.copy(displayMedium3, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(29), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(42), null, null, null, 0, 0, null, 16646104, null);
        TextStyle displaySmall = BASE_TYPOGRAPHY.getH3();
        TextStyle displaySmall2 = TextStyle.copy(displaySmall, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(26), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(35), null, null, null, 0, 0, null, 16646104, null);
        TextStyle headlineLarge = BASE_TYPOGRAPHY.getH4();
        TextStyle headlineLarge2 = TextStyle.copy(headlineLarge, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(23), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(35), null, null, null, 0, 0, null, 16646104, null);
        TextStyle headlineMedium = BASE_TYPOGRAPHY.getH5();
        TextStyle headlineMedium2 = TextStyle.copy(headlineMedium, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null);
        TextStyle headlineSmall = BASE_TYPOGRAPHY.getH6();
        TextStyle headlineSmall2 = TextStyle.copy(headlineSmall, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(18), FontWeight.Companion.getBold(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null);
        TextStyle titleLarge4 = BASE_TYPOGRAPHY.getBody1();
        TextStyle titleLarge5 = TextStyle.copy(titleLarge4, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null);
        TextStyle titleMedium = BASE_TYPOGRAPHY.getBody2();
        TextStyle titleMedium2 = TextStyle.copy(titleMedium, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null);
        TextStyle titleSmall = BASE_TYPOGRAPHY.getButton();
        // Mask 16645977 clears bits 1, 2, 5, 7 and 17. The colour argument 0 is therefore ignored
        // and the button colour is kept, while bit 7 applies the 0.15 em spacing.
        TextStyle titleSmall2 = TextStyle.copy(titleSmall, 0, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, ICONS, null, TextUnitKt.getEm(0.15), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.getSp(19), null, null, null, 0, 0, null, 16645977, null);
        TextStyle labelLarge = BASE_TYPOGRAPHY.getCaption();
        // Mask 8577 keeps bits 0, 7, 8 and 13 set, matching the nulls. Slots 1–6 take the h1–h6
        // copies and slots 9–12 take body1, body2, button and caption.
        MEDIUM_TYPOGRAPHY = new app.ui.theme.Typography(null, displayLarge4, displayMedium4, displaySmall2, headlineLarge2, headlineMedium2, headlineSmall2, null, null, titleLarge5, titleMedium2, titleSmall2, TextStyle.copy(labelLarge, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), null, null, ICONS, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646104, null), null, 8577, null);
        // This is a second family built from the same five fonts as ICONS, and it is a separate
        // instance. It backs TEXT_STYLE and the expanded styles copied from it.
        FontFamily iconFamily = FontFamilyKt.FontFamily(ResourceFontKt.Font(2131230723, FontWeight.Companion.getNormal(), 0, 0, 12, null), ResourceFontKt.Font(2131230724, FontWeight.Companion.getNormal(), FontStyle.Companion.getItalic(), 0, 8, null), ResourceFontKt.Font(2131230720, FontWeight.Companion.getBold(), 0, 0, 12, null), ResourceFontKt.Font(2131230721, FontWeight.Companion.getLight(), 0, 0, 12, null), ResourceFontKt.Font(2131230722, FontWeight.Companion.getMedium(), 0, 0, 12, null));
        // Mask 16777183 clears only bit 5, so this style sets only the font family.
        TextStyle tsic = new TextStyle(0L, 0L, null, null, null, iconFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TEXT_STYLE = tsic;
        // Mask 16646136 clears bits 0, 1, 2 and 17. h1 to h3 get no font family of their own,
        // unlike h4, h5, body2 and caption, which copy tsic.
        TextStyle h1 = new TextStyle(Colors.INSTANCE.getColor10(), TextUnitKt.getSp(32), FontWeight.Companion.getExtraBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(42), null, null, null, 0, 0, null, 16646136, null);
        TextStyle h2 = new TextStyle(Colors.INSTANCE.getColor10(), TextUnitKt.getSp(24), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16646136, null);
        TextStyle h3 = new TextStyle(Colors.INSTANCE.getColor10(), TextUnitKt.getSp(18), FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16646136, null);
        TextStyle h4 = TextStyle.copy(tsic, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(16), FontWeight.Companion.getExtraBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646136, null);
        TextStyle h5 = TextStyle.copy(tsic, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(16), FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646136, null);
        // Mask 16777208 clears only bits 0 to 2, so the line height stays at tsic's default.
        TextStyle body2 = TextStyle.copy(tsic, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(16), FontWeight.Companion.getExtraBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
        TextStyle caption = TextStyle.copy(tsic, Colors.INSTANCE.getColor10(), TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646136, null);
        // Mask 11201 keeps bits 0, 6–9, 11 and 13 set. Slots 1–5, 10 and 12 receive h1–h5, body2
        // and caption.
        EXPANDED_TYPOGRAPHY = new app.ui.theme.Typography(null, h1, h2, h3, h4, h5, null, null, null, null, body2, null, caption, null, 11201, null);
    }

    public static final app.ui.theme.Typography getCompactTypography() {
        return COMPACT_TYPOGRAPHY;
    }

    public static final app.ui.theme.Typography getMediumTypography() {
        return MEDIUM_TYPOGRAPHY;
    }

    public static final app.ui.theme.Typography getExpandedTypography() {
        return EXPANDED_TYPOGRAPHY;
    }
}
