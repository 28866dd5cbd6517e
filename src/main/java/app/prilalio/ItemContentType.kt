package app.prilalio

class ItemContentType(private val blocks: List<Any>) {
    // Blocks use no content type
    fun itemType(index: Int): Any? {
        // This still throws for an out-of-range index before returning null.
        blocks[index]
        return null
    }
}
