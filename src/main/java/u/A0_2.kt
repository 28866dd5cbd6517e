package u

object A0_2 {
    /**
     * Built once; g returns this same instance on every call.
     */
    private val a = f0.h_2(0.5f, 0.5f, 0.5f, 0.5f)

    // Threshold value for each converter
    private val b: Map<Any, Float> = mapOf(
        n0_2.j(Int.Companion) to 1f,
        n0_2.e(O0.r_2.b) to 1f,
        n0_2.d(O0.n_2.b) to 1f,
        n0_2.i(Float.Companion) to 0.01f,
        n0_2.g(f0.h_2.e) to 0.5f,
        n0_2.h(f0.l_2.b) to 0.5f,
        n0_2.f(f0.f_2.b) to 0.5f,
        n0_2.b(O0.h_2.e) to 0.1f,
        n0_2.c(O0.j_2.b) to 0.1f,
    )

    /**
     * The companion argument is unused and only selects the overload; b through f do the same.
     */
    fun a(companion: O0.h_2.a_2): Float {
        return O0.h_2.k(0.1f)
    }

    fun b(companion: Int.Companion): Int = 1

    fun c(companion: O0.n_2.a_2): Long {
        return O0.o_2.a(1, 1)
    }

    fun d(companion: O0.r_2.a_2): Long {
        return O0.s_2.a(1, 1)
    }

    fun e(companion: f0.f_2.a_2): Long {
        return f0.g_2.a(0.5f, 0.5f)
    }

    fun f(companion: f0.l_2.a_2): Long {
        return f0.m_2.a(0.5f, 0.5f)
    }

    fun g(companion: f0.h_2.a_2): f0.h_2 {
        return a
    }

    /**
     * Returns the same map on every call. Keys are the n0_2 results built above.
     */
    fun h(): Map<Any, Float> {
        return b
    }
}
