package app.obbera.start

/**
 * Where the member moves to: within the current country or outside it.
 */
enum class MoveDistance {
    WITHIN,
    OUTSIDE,
}
