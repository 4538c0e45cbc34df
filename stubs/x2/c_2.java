package x2;

/**
 * Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase as R8 left it: M is its lazy
 * getThreadSession method (a real kotlin.Lazy), computed by the merged lambda CatalogInitializer(20).
 */
public final class c_2 {
    public static final kotlin.Lazy M = kotlin.LazyKt.lazy(new app.parish.CatalogInitializer(20));

    private c_2() {
    }
}
