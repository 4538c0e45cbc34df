/*
 * Builds three shared static D0.i instances once, at class initialization. Each wraps one content
 * constant (HymnHeaderLambda.HYMN_HEADER, PageLambdas.PAGE_NAVIGATION or PageLambdas.PAGE_FOOTER)
 * with its own fixed integer key and a false flag.
 */
package app.data.loader;

public abstract class ComposableSingletons {

    public static final D0.i hymnHeaderLambda;
    public static final D0.i pageNavigationLambda;
    public static final D0.i pageFooterLambda;

    static {
        HymnHeaderLambda headerContent = HymnHeaderLambda.HYMN_HEADER;
        hymnHeaderLambda = new D0.i(-1862703369, headerContent, false);
        PageLambdas navigationContent = PageLambdas.PAGE_NAVIGATION;
        pageNavigationLambda = new D0.i(-815708128, navigationContent, false);
        PageLambdas footerContent = PageLambdas.PAGE_FOOTER;
        pageFooterLambda = new D0.i(1334151366, footerContent, false);
    }
}
