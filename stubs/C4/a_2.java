package C4;

/** Stands for kotlin.sequences.Sequence. */
public interface a_2 extends kotlin.sequences.Sequence<Object> {
}
