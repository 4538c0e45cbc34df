package C4;

/** One-argument lambdas by id; 12 turns an ID card name part's '<' fillers into spaces. */
public final class i implements u4.c_2 {
    public final int id;

    public i(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object arg) {
        return D4.f_2.F(D4.m_2.i((String) arg, '<', ' ')).toString();
    }
}
