package animation

/** Stands for androidx.compose.animation.AnimatedVisibilityScope: the real scope, under this name. */
open class AnimatedVisibilityScope(@JvmField val real: androidx.compose.animation.AnimatedVisibilityScope) :
    androidx.compose.animation.AnimatedVisibilityScope by real
