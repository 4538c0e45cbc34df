package app.data.loader

/** How a list load ended (MultiActionFunction case 6 stores it). */
enum class LoadResult {
    LOADING,
    LOADED,
    FAILED
}
