package v0;

import java.util.function.Function;

/**
 * Stands for a CompositionLocal key as the decompiled Java names it. consume() reads the real local
 * and converts its value into the type the Java casts it to (s0.C2_2, s0.V_2, ...).
 */
public final class Q0_2 {
    public final androidx.compose.runtime.CompositionLocal<?> real;
    private final Function<Object, Object> converter;

    public Q0_2(androidx.compose.runtime.CompositionLocal<?> real, Function<Object, Object> converter) {
        this.real = real;
        this.converter = converter;
    }

    public Object convert(Object value) {
        return converter.apply(value);
    }
}
