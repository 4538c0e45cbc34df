package app.notes;

/** KeyFunction under the name the study list uses (29 a journal note, 0 a verse note). */
public class GetNoteSheetHeaderData extends KeyFunction {
    public GetNoteSheetHeaderData(int id) {
        super(id);
    }
}
