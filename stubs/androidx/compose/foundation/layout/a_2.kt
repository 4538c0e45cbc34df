package androidx.compose.foundation.layout

/** Stands for BoxScope (the receiver of a paper surface's content): the real scope, under this name. */
class a_2(real: BoxScope) : BoxScope by real
