package D4;

import java.util.AbstractList;
import java.util.List;

/** Stands for the list of a kotlin.text.MatchResult's groupValues. */
public final class d_2 extends AbstractList<String> {
    private final List<String> values;

    public d_2(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
