package app.notes;

import com.caldalia.fgckcommunion.data.local.ChurchDistrict;
import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import com.caldalia.fgckcommunion.data.local.CommunionRegistration;

import app.parish.RemoteChurchRequest;

/** A list item's key: 23 a member's id, 24 a registration's id, 25 a district's name, 28 a church request's id. */
public final class KeyFunction implements u4.c_2 {
    public final int id;

    public KeyFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object item) {
        switch (id) {
            case 23:
                return ((CommunicantMember) item).a;
            case 24:
                return ((CommunionRegistration) item).id;
            case 28:
                return ((RemoteChurchRequest) item).id;
            default:
                return ((ChurchDistrict) item).name;
        }
    }
}
