package events

/**
 * Collects the parameters of an [AnalyticsEvent]; a repeated key keeps the value put last.
 */
class EventParamsBuilder {
    private val params = linkedMapOf<String, String>()

    fun put(key: String, value: String): EventParamsBuilder {
        params[key] = value
        return this
    }

    fun build(): Map<String, String> = params.toMap()
}
