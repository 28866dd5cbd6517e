package app.analytics6

/** The composition local that holds the analytics repository, as the dispatchers ask for it. */
fun getDefaultRepositoryProvider() = defaultRepositoryProvider
