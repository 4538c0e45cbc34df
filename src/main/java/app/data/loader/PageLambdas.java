package app.data.loader;

/**
 * The labels of an open hymn page's buttons (ComposableSingletons): PAGE_NAVIGATION goes back to
 * the hymns, PAGE_FOOTER shares the hymn.
 */
public final class PageLambdas implements u4.f_2 {
    public static final PageLambdas PAGE_NAVIGATION = new PageLambdas(0);
    public static final PageLambdas PAGE_FOOTER = new PageLambdas(1);

    public final int id;

    private PageLambdas(int id) {
        this.id = id;
    }

    @Override
    public final Object j(Object row, Object c, Object changed) {
        v0.n_2 composer = (v0.n_2) c;
        if ((((Number) changed).intValue() & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            String label = id == 0 ? "All Hymns" : "Share";
            s0.v2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
