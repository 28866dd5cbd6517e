package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.s_2
import app.ui.theme.Colors
import com.norbeto.R
import O0.h_2
import y0.i_2
import J.E0_2
import J.j0_2
import k0.d_2
import g0.q0_2

/**
 * Object vals are created once, so these composable lambdas are reused rather than rebuilt.
 */
object StoreScreenComposables {
    val lambda1: @Composable () -> Unit = {
        j0_2.b(
            imageVector = i_2.b(d_2.k, R.drawable.ic_filter),
            contentDescription = "",
            tint = q0_2.b.g()
        )
    }
    val lambda2: @Composable () -> Unit = {
        j0_2.b(
            imageVector = i_2.b(d_2.k, R.drawable.ic_map_list),
            contentDescription = null,
            tint = q0_2.b.g()
        )
    }
    /**
     * Has a receiver, so it can only be invoked inside a t.e_2 scope.
     */
    val lambda3: @Composable t.e_2.() -> Unit = {
        E0_2.a(
            modifier = s_2.n(androidx.compose.ui.e_2.a_5, h_2.k(60)),
            color = Colors.color05
        )
    }
}
