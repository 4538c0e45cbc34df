package g4;

/** Stands for the kotlin.Lazy interface. */
public interface e_2 extends kotlin.Lazy<Object> {
}
