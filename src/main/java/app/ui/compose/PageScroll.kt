package app.ui.compose

import androidx.compose.foundation.verticalScroll

/** A reading page's modifier: it scrolls vertically with the page's scroll state. */
fun pageScroll(base: H0.r_2, scroll: W.z0_2, enabled: Boolean): H0.r_2 = H0.r_2(base.real.verticalScroll(scroll.real, enabled))
