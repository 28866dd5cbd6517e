package moving.house.choosebike

/**
 * Whether the member moves the bike along to the new address or not.
 */
enum class MoveType {
    NOT_MOVE,
    MOVE,
}
