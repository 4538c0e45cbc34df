package U

import androidx.compose.animation.AnimatedContentScope

/** Stands for AnimatedContentScope (sealed in Kotlin): the real scope, seen as its AnimatedVisibilityScope. */
class l_2(scope: AnimatedContentScope) : animation.AnimatedVisibilityScope(scope)
