package h4;

/** Stands for kotlin.collections.AbstractMap. */
public abstract class f_2 extends kotlin.collections.AbstractMap<Object, Object> {
}
