package backend

import com.google.gson.JsonObject

/** A subscription in the replacement's state, changed in place to put it where no seeded user is (hence this package). */
fun BackendServer.subscription(uuid: String): JsonObject = state.getAsJsonArray("users")
    .flatMap { it.asJsonObject.getAsJsonObject("user").getAsJsonArray("subscriptions") }
    .map { it.asJsonObject }
    .single { it["uuid"].asString == uuid }

/** An invoice in the replacement's state, changed in place for a case no seeded user has. */
fun BackendServer.invoice(id: String): JsonObject = state.getAsJsonArray("users")
    .flatMap { it.asJsonObject.getAsJsonArray("invoices") }
    .map { it.asJsonObject }
    .single { it["invoiceId"].asString == id }
