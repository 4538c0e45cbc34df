/*
 * Holds a page index and a pager state; a() passes that index to pagerState.h and returns Unit.
 */
package app.data.loader;

/** Moves the pager state to a fixed page; every variant does the same. */
public final class PageNavigationAction implements u4.a_2 {

    public final int variant;
    public final int targetPage;
    public final v0.a0_2 pagerState;

    /**
     * Parameters come in the order page, pager, variant, which differs from the field order; the
     * page is stored without any range check.
     */
    public PageNavigationAction(int page, v0.a0_2 pager, int variant) {
        this.variant = variant;
        targetPage = page;
        pagerState = pager;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                pagerState.h(targetPage);
                return kotlin.Unit.INSTANCE;
            case 1:
                pagerState.h(targetPage);
                return kotlin.Unit.INSTANCE;
            default:
                pagerState.h(targetPage);
                return kotlin.Unit.INSTANCE;
        }
    }
}
