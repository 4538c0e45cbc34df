package app.notes

/** How the dictionary screen (widgets.ScreenContent) is shown: filled by the Bible issue. */
class ScreenConfig
