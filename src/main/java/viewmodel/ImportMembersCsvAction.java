package viewmodel;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;

import java.util.List;
import java.util.UUID;
import kotlin.ResultKt;

/**
 * importMembersCsv's body: one member a line, "card number, full name, district, phone" (district
 * and phone may be left out; a first line that starts with "card" is a header). A card number
 * already on the roll updates that member. Each member is queued as a MEMBER record.
 */
public final class ImportMembersCsvAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final String csv;

    public ImportMembersCsvAction(AppViewModel viewModel, String csv, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.csv = csv;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new ImportMembersCsvAction(this.viewModel, this.csv, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((ImportMembersCsvAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        List<CommunicantMember> roll = this.viewModel.database.memberDao().all();
        String[] lines = this.csv.split("\r?\n");
        int imported = 0;
        for (int i = 0; i < lines.length; i++) {
            String[] cells = lines[i].split(",", -1);
            for (int c = 0; c < cells.length; c++) {
                cells[c] = cells[c].trim();
            }
            if (cells.length < 2 || cells[0].isEmpty() || cells[1].isEmpty() || (i == 0 && cells[0].toLowerCase().startsWith("card"))) {
                continue;
            }
            String id = UUID.randomUUID().toString();
            for (CommunicantMember known : roll) {
                if (known.b.equals(cells[0])) {
                    id = known.a;
                }
            }
            CommunicantMember member = new CommunicantMember(id, cells[0], cells[1], cells.length > 2 ? cells[2] : "", cells.length > 3 ? cells[3] : "");
            this.viewModel.database.memberDao().upsert(member);
            this.viewModel.queue("MEMBER", id, this.viewModel.record(member, false));
            imported++;
        }
        this.viewModel.refreshRecords();
        this.viewModel.showMessage("Imported " + imported + " members");
        return kotlin.Unit.INSTANCE;
    }
}
