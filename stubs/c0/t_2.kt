package c0

import androidx.compose.foundation.layout.ColumnScope

/** Stands for ColumnScope: the real scope, under this name. */
class t_2(real: ColumnScope) : ColumnScope by real
