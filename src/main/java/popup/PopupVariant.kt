package popup

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.theme.Colors
import com.norbeto.R

/**
 * The three kinds of popup message: success is green with a check mark, warning yellow with no
 * icon, error red with an error icon; the text is white on all three.
 */
enum class PopupVariant(
    private val container: Color,
    private val content: Color,
    @DrawableRes private val icon: Int?,
) {
    SUCCESS(Colors.color18, Colors.color02, R.drawable.ic_check_white),
    WARNING(Colors.color08, Colors.color02, null),
    ERROR(Colors.color12, Colors.color02, R.drawable.ic_pop_up_error_red);

    fun containerColor(): Color = container

    fun contentColor(): Color = content

    @DrawableRes
    fun iconRes(): Int? = icon
}
