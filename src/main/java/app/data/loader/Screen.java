/*
 * Enumerates eleven screens in declaration order, from HUB through ABOUT.
 */
package app.data.loader;

public enum Screen {
    HUB,
    TIMETABLE,
    CHURCH_CONNECT,
    MODULES_SETUP,
    SERVICE_BOOK,
    LESSONS,
    HERITAGE,
    NOTES_SYNC,
    PARISH_ROLL,
    REPORTS_SETUP,
    ABOUT
}
