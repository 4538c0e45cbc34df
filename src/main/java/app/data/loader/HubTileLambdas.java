/*
 * Holds shared static D0.i instances for hub tiles, filter chips and the filter sheet, the PIN pad
 * and PIN dialog, the consent label, the search hint, the empty state and the signed and pending
 * badges. Each pairs a fixed integer with a content object from TileTexts or LabelTexts and a
 * false flag.
 */
package app.data.loader;

public abstract class HubTileLambdas {
    /**
     * The fields are built once when the class initializes, so every reader gets the same
     * instance; only the integer and the content object differ between fields.
     */
    public static final D0.i hubTileTitle = new D0.i(116078920, TileTexts.titleContent, false);
    public static final D0.i hubTileSubtitle = new D0.i(-1139152310, TileTexts.subtitleContent, false);
    public static final D0.i filterChipLabel = new D0.i(-766959626, LabelTexts.filterChipLabelContent, false);
    public static final D0.i filterSheetHeader = new D0.i(-1654997163, LabelTexts.filterSheetHeaderContent, false);
    public static final D0.i pinPadKey = new D0.i(-1911168580, LabelTexts.pinPadKeyContent, false);
    public static final D0.i pinDialogTitle = new D0.i(-191071257, LabelTexts.pinDialogTitleContent, false);
    public static final D0.i consentLabel = new D0.i(905265936, LabelTexts.consentLabelContent, false);
    public static final D0.i searchBarHint = new D0.i(-1688689619, TileTexts.searchBarHintContent, false);
    public static final D0.i emptyStateText = new D0.i(1587818517, LabelTexts.emptyStateTextContent, false);
    public static final D0.i signedBadge = new D0.i(-187808397, TileTexts.signedBadgeContent, false);
    public static final D0.i pendingBadge = new D0.i(-822598044, TileTexts.pendingBadgeContent, false);
}
