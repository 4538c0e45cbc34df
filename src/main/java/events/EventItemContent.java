/*
 * Builds one row of the door list: the list calls i with an item index, and the registration at
 * that index goes to RecordRow with its name and a card-and-district line.
 */
package events;

import app.ui.screens.RollScreensKt;

import com.caldalia.fgckcommunion.data.local.CommunionRegistration;

import java.text.SimpleDateFormat;
import java.util.List;
import kotlin.text.StringsKt;

/** A registration's row at the door (id 1): the name, then card number and district, or "Visitor" without one. */
public final class EventItemContent implements u4.g_2 {
    public final int id;
    public final List items;
    public final SimpleDateFormat dateFormat;

    public EventItemContent(int id, List items, SimpleDateFormat dateFormat) {
        this.id = id;
        this.items = items;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        CommunionRegistration registration = (CommunionRegistration) items.get(((Number) index).intValue());
        // isBlank also matches whitespace, so card A12 with district "  " shows "A12  •  Visitor".
        String district = StringsKt.isBlank(registration.district) ? "Visitor" : registration.district;
        RollScreensKt.RecordRow(registration.fullName, registration.cardNumber + "  •  " + district, null, (v0.n_2) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
