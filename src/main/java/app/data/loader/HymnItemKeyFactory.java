package app.data.loader;

import app.notes.GetNoteSheetHeaderData;

/** The key function of the study panel's verse notes: GetNoteSheetHeaderData under this name. */
public final class HymnItemKeyFactory extends GetNoteSheetHeaderData {
    public HymnItemKeyFactory(int id) {
        super(id);
    }
}
