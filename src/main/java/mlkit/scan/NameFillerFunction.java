package mlkit.scan;

import kotlin.text.StringsKt;

/** One-argument lambdas by id; 12 turns an ID card name part's '<' fillers into spaces. */
public final class NameFillerFunction implements u4.c_2 {
    public final int id;

    public NameFillerFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object arg) {
        return StringsKt.trim(StringsKt.replace((String) arg, '<', ' ', false)).toString();
    }
}
