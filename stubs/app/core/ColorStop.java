package app.core;

/** Stands for kotlin.Pair under its other name: fields first and second, the same pair as g4.h_2. */
public class ColorStop extends g4.h_2 {
    public final Object first;
    public final Object second;

    public ColorStop(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
