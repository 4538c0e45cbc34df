/*
 * One function object that dispatches on kind to unrelated callbacks. Kind 0 parses recognized
 * text into a ScannedCommunicant. Kind 1 draws overlay polylines, and kind 2 invokes a captured
 * u4.a_2. Kinds 3 and 4 render collection elements and map entries as strings, guarding against
 * self-reference. Kinds 5 and 6 forward to captured objects, and every other kind applies an
 * m2.a_2 to a captured C_2. The expected type of captured depends on kind, so a mismatched pair
 * fails with ClassCastException when n runs.
 */
package mlkit.scan;

import M2.k_2;

import O0.h_2;

import com.google.mlkit.vision.text.Text;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import m2.C_2;
import m2.z_2;

public final class ScanHandler implements u4.c_2 {
    /**
     * Selects the branch in n; BarcodeAnalyzer.scanText passes 0.
     */
    public final int kind;
    /**
     * For kind 0 this is the BarcodeAnalyzer, for kind 1 a list of point lists, and otherwise the
     * object named in that branch.
     */
    public final Object captured;

    public ScanHandler(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object n(Object arg) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    String text = ((Text) arg).getText();
                    // Windows line endings are normalized first, so splitting on '\n' leaves no
                    // stray '\r' at line ends.
                    Iterable lines = StringsKt.split(StringsKt.replace(text, "\r\n", "\n", false), new char[]{'\n'}, false, 0);
                    ArrayList normalizedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                    Iterator it = lines.iterator();
                    while (it.hasNext()) {
                        // Uppercasing with Locale.ROOT and removing every space lets lines compare
                        // without regard to case or OCR spacing.
                        String upperCase = ((String) it.next()).toUpperCase(Locale.ROOT);
                        normalizedLines.add(StringsKt.trim(StringsKt.replace(upperCase, " ", "", false)).toString());
                    }
                    ArrayList longLines = new ArrayList();
                    Iterator it2 = normalizedLines.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        // Lines shorter than 22 characters after normalization are left out of
                        // every window.
                        if (((String) next).length() >= 22) {
                            longLines.add(next);
                        }
                    }
                    // lastStart is the last window start. With fewer than three long lines it is
                    // negative and nothing is parsed; five long lines give windows starting at 0,
                    // 1 and 2.
                    int lastStart = longLines.size() - 3;
                    ScannedCommunicant communicant = null;
                    if (lastStart >= 0) {
                        int index = 0;
                        // Three consecutive long lines: document code, line holding the card number, name line.
                        while (true) {
                            String codeLine = (String) longLines.get(index);
                            String numberLine = (String) longLines.get(index + 1);
                            String nameLine = (String) longLines.get(index + 2);
                            // Only windows whose first line starts with one of these three
                            // prefixes are parsed; any other window just advances.
                            if (StringsKt.startsWith(codeLine, "IDKYA", false) || StringsKt.startsWith(codeLine, "I<KEN", false) || StringsKt.startsWith(codeLine, "IDKEN", false)) {
                                // Everything except A-Z and '<' is removed, so digits and OCR
                                // noise in the name line disappear.
                                Pattern compile = Pattern.compile("[^A-Z<]");
                                String replaceAll = compile.matcher(nameLine).replaceAll("");
                                // '<<' separates the first part from the rest: 'DOE<<JOHN<PAUL'
                                // splits into 'DOE' and 'JOHN<PAUL', and blank pieces are then
                                // dropped.
                                Iterable nameParts = StringsKt.split(replaceAll, new String[]{"<<"}, false, 0);
                                ArrayList nonBlankParts = new ArrayList();
                                Iterator it3 = nameParts.iterator();
                                while (it3.hasNext()) {
                                    Object nextPart = it3.next();
                                    if (!StringsKt.isBlank((String) nextPart)) {
                                        nonBlankParts.add(nextPart);
                                    }
                                }
                                String fullName;
                                if (nonBlankParts.size() >= 2) {
                                    String firstPart = StringsKt.trim(StringsKt.replace((String) nonBlankParts.get(0), '<', ' ', false)).toString();
                                    // The parts after the first are joined with spaces, each
                                    // passed through NameFillerFunction(12), and the first part is
                                    // appended, so 'DOE' ends up last.
                                    fullName = StringsKt.trim(StringsKt.trim(CollectionsKt.joinToString(CollectionsKt.drop(nonBlankParts, 1), " ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new NameFillerFunction(12)))
                                            .toString() + " " + firstPart).toString();
                                } else {
                                    // With fewer than two parts, the unfiltered name line is used
                                    // with its '<' fillers turned into spaces.
                                    fullName = StringsKt.trim(StringsKt.replace(nameLine, '<', ' ', false)).toString();
                                }
                                // The first 14 characters are skipped and the first run of 7 to 9
                                // digits is taken; greedy matching gives the first 9 digits of a
                                // longer run, and a short line gives no match.
                                MatchResult match = new Regex("([0-9]{7,9})").find(StringsKt.drop(numberLine, 14), 0);
                                String cardNumber;
                                if (match != null) {
                                    cardNumber = match.getGroupValues().get(1);
                                } else {
                                    cardNumber = null;
                                }
                                // A missing number becomes an empty string rather than null, so
                                // the record is still reported.
                                if (cardNumber == null) {
                                    cardNumber = "";
                                }
                                // A name under 4 characters rejects this window, and the search
                                // goes on from the next start index.
                                if (fullName.length() >= 4) {
                                    Pattern compile2 = Pattern.compile("\\s+");
                                    String replaceAll2 = compile2.matcher(fullName).replaceAll(" ");
                                    // Mask 4 leaves bit 2 clear, so the collapsed name is kept.
                                    communicant = new ScannedCommunicant(4, cardNumber, replaceAll2, "KENYA_ID");
                                    break;
                                }
                            }
                            // The window at lastStart is the final one; a match breaks out
                            // earlier.
                            if (index == lastStart) {
                                break;
                            }
                            index++;
                        }
                    }
                    if (communicant != null) {
                        BarcodeAnalyzer barcodeAnalyzer = (BarcodeAnalyzer) captured;
                        // Only the first successful parse reports, even when callbacks from
                        // several frames race, and b then stops accepting frames.
                        if (barcodeAnalyzer.finished.compareAndSet(false, true)) {
                            barcodeAnalyzer.results.n(communicant);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    Q0.d_2 drawScope = (Q0.d_2) arg;
                    // Each inner list is one polyline; lists with fewer than two points cannot
                    // form a segment and are skipped.
                    for (List points : (List<List>) captured) {
                        if (points.size() >= 2) {
                            h_2 path = O0.j_2.a();
                            // Point coordinates are fractions of the canvas size.
                            float startFractionX = ((OverlayPoint) points.get(0)).x;
                            // e() packs two floats into a long: the high 32 bits scale x and the
                            // low 32 bits scale y. For example, a high half of 1000 and an x of
                            // 0.25 give 250.
                            float startX = Float.intBitsToFloat((int) (drawScope.e() >> 32)) * startFractionX;
                            float startFractionY = ((OverlayPoint) points.get(0)).y;
                            float startY = Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) * startFractionY;
                            path.a.moveTo(startX, startY);
                            int size = points.size();
                            for (int index = 1; index < size; index++) {
                                float fractionX = ((OverlayPoint) points.get(index)).x;
                                float x = Float.intBitsToFloat((int) (drawScope.e() >> 32)) * fractionX;
                                float fractionY = ((OverlayPoint) points.get(index)).y;
                                path.c(x, Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) * fractionY);
                            }
                            drawScope.s0(path, d4.a_2.a, new Q0.h_2(3.5F, 0.0F, 1, 1, 18));
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    ((u4.a_2) captured).a();
                    return unit;
                }
            case 3:
                // An element that is the collection itself prints as a marker, so toString cannot
                // recurse without end.
                return arg == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(arg);
            case 4:
                {
                    Map.Entry entry = (Map.Entry) arg;
                    AbstractMap map = (AbstractMap) captured;
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // The same self-reference guard applies separately to the key and to the
                    // value.
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 5:
                return ((k_2) captured).call();
            case 6:
                {
                    w2.a_2 db = (w2.a_2) arg;
                    ((z_2) captured).g = db;
                    return unit;
                }
            default:
                {
                    // Reached for every kind outside 0 to 6, including negative values.
                    m2.a_2 config = (m2.a_2) arg;
                    return ((C_2) captured).g(config);
                }
        }
    }
}
