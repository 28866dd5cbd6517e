package app.store.ui

private class OpeningHoursKeyLambda : (Int, ItemLabels) -> Any {
    override fun invoke(p1: Int, p2: ItemLabels): Any {
        return openingHoursKey(p1, p2)
    }

    /**
     * The index is ignored. The key depends only on the labels' value, so an item keeps its key
     * when its position changes.
     */
    fun openingHoursKey(index: Int, openingHours: ItemLabels) = openingHours.hashCode()
}
