/*
 * Collects label/value pairs in insertion order and turns them into a map; addParam returns the
 * builder so that calls can be chained.
 */
package com.norbeto.analytics

class ParameterBuilder {
    private val parameters = mutableListOf<Parameter>()

    /**
     * Each call returns a new map; when a label appears twice, the last value wins, so a=1 then
     * a=2 gives {a=2}.
     */
    fun build(): Map<String, String> {
        return parameters.associate {
            it.name to it.value
        }
    }

    fun addParam(label: String, param: String): ParameterBuilder {
        parameters.add(Parameter(label, param))
        return this
    }

    class Parameter(
        val name: String,
        val value: String
    )
}
