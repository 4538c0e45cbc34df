package app.data.loader;

import app.notes.LabelTextContent;

/** The short labels HubTileLambdas shares among screens, as composable content: (composer, changed). */
public final class LabelTexts {
    public static final LabelTextContent filterChipLabelContent = new LabelTextContent("Filter", 1);
    public static final LabelTextContent filterSheetHeaderContent = new LabelTextContent("Filters", 1);
    public static final LabelTextContent pinPadKeyContent = new LabelTextContent("OK", 1);
    /** The minister PIN dialog's title. */
    public static final LabelTextContent pinDialogTitleContent = new LabelTextContent("Minister PIN", 1);
    /** The camera disclosure's accept button. */
    public static final LabelTextContent consentLabelContent = new LabelTextContent("Accept", 1);
    public static final LabelTextContent emptyStateTextContent = new LabelTextContent("Nothing here yet", 1);

    private LabelTexts() {
    }
}
