/*
 * Item key for opening-hours rows: the index is ignored and the labels' hashCode is returned.
 */
package app.store.ui

private class OpeningHoursKeyLambda : (Int, ItemLabels) -> Any {
    override fun invoke(index: Int, openingHours: ItemLabels): Any {
        return openingHoursKey(index, openingHours)
    }

    fun openingHoursKey(index: Int, openingHours: ItemLabels) = openingHours.hashCode()
}
