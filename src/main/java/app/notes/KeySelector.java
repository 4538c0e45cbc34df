package app.notes;

/** KeyFunction under the name the lessons and heritage lists use (26 a lesson, 27 an article). */
public final class KeySelector extends KeyFunction {
    public KeySelector(int id) {
        super(id);
    }
}
