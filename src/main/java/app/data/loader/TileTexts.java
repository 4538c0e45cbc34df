package app.data.loader;

import app.notes.LabelTextContent;

/** The short texts HubTileLambdas shares among screens, as list item content: (scope, composer, changed). */
public final class TileTexts {
    public static final u4.f_2 titleContent = text("PCEA Companion");
    public static final u4.f_2 subtitleContent = text("Parish tools");
    /** Heads the roll members the door register offers to register. */
    public static final u4.f_2 searchBarHintContent = text("Roll members: tap to register");
    public static final u4.f_2 signedBadgeContent = text("\u2713 Signed");
    /** Stands where the door register has no registration yet. */
    public static final u4.f_2 pendingBadgeContent = text("No one registered yet");

    private TileTexts() {
    }

    private static u4.f_2 text(String label) {
        LabelTextContent content = new LabelTextContent(label, 1);
        return (scope, composer, changed) -> content.invoke(composer, 0);
    }
}
