package backend

import com.google.gson.JsonObject

/** What the stand-in holds for the user with [token] (its keys that start with "_" included). */
fun BackendServer.userState(token: String): JsonObject = state.getAsJsonArray("users")
    .map { it.asJsonObject }
    .single { it["accessToken"].asString == token }
