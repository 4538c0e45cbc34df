package m2;

/** Stands for Room's RoomDatabase under R8's name: g = createOpenHelper(configuration). */
public abstract class C_2 extends androidx.room.RoomDatabase {
    public final Object g(a_2 configuration) {
        return createOpenHelper(configuration.real);
    }
}
