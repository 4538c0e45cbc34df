package app.data.loader

/** The church-connect view a member picks (MultiActionFunction's default case stores it). */
enum class ConnectionState {
    FIND,
    JOIN,
    HOST,
    REQUESTS
}
