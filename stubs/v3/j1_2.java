package v3;

import java.io.BufferedReader;
import java.io.Reader;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** Stands for kotlin.io.TextStreamsKt: a = lineSequence, b = readText. */
public final class j1_2 {
    private j1_2() {
    }

    public static Object a(BufferedReader reader) {
        Sequence<String> lines = TextStreamsKt.lineSequence(reader);
        return (C4.a_2) () -> (java.util.Iterator) lines.iterator();
    }

    public static String b(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
