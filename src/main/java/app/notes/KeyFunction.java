package app.notes;

import app.parish.RemoteChurchRequest;

/** A lazy list row's key: its item's id. Id 28 keys the church requests list. */
public final class KeyFunction implements u4.c_2 {
    public final int id;

    public KeyFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object item) {
        return ((RemoteChurchRequest) item).id;
    }
}
