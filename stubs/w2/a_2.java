package w2;

/** Stands for androidx.sqlite's SupportSQLiteDatabase. */
public interface a_2 extends androidx.sqlite.db.SupportSQLiteDatabase {
}
