package ui;

import settings.ModulesConfig;

/**
 * The home screen's composable as the decompiled ContentSection calls it: R8 left one
 * changed-flags word where the compiled function, with its twelve parameters, takes two.
 */
public final class SectionViews {
    private SectionViews() {
    }

    public static void contentSection(String title, ModulesConfig modules, int upcomingEvents, int members, int registrations, int pendingRecords,
                                      u4.c_2 open, u4.a_2 openLessons, u4.a_2 openServiceBook, u4.a_2 openNotes, u4.a_2 openRoll, u4.a_2 openSync,
                                      androidx.compose.runtime.Composer composer, int changed) {
        SectionViewsBodyKt.contentSection(title, modules, upcomingEvents, members, registrations, pendingRecords, open, openLessons, openServiceBook,
                openNotes, openRoll, openSync, composer, changed, 0);
    }
}
