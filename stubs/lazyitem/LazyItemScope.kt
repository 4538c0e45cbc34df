package lazyitem

/** Stands for androidx.compose.foundation.lazy.LazyItemScope: the real scope, under this name. */
class LazyItemScope(real: androidx.compose.foundation.lazy.LazyItemScope) :
    androidx.compose.foundation.lazy.LazyItemScope by real
