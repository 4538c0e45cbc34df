/*
 * Draws one hymn page: a formatted title, the hymn's lyrics styled from the current ReadingTheme
 * and text size, and a Prev/Next row tied to the pager state. j() receives the surrounding layout
 * scope, the composer and a change mask. It sets up a column, then emits LyricsText followed by
 * PrevNextRow. The selection and paging callbacks are cached through the composer and rebuilt only
 * under the conditions checked before each one. The button flags and the paging actions share the
 * same pagerState and hymn list.
 */
package app.data.loader;

import java.util.List;

import app.content.HymnItem;
import app.notes.ReadingTheme;
import app.ui.compose.LyricsTextKt;
import app.ui.compose.PageScrollKt;
import app.ui.compose.PrevNextRowKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

/**
 * Content lambda for a single hymn page inside ReadingPaperSurface.
 */
public final class HymnPageContent implements u4.f_2 {

    public final HymnItem hymn;
    public final W.z0_2 texture;
    public final ReadingTheme theme;
    public final float textSize;
    public final u4.e_2 onSelect;
    public final List hymns;
    public final v0.a0_2 pagerState;

    public HymnPageContent(
            HymnItem hymn,
            W.z0_2 texture,
            ReadingTheme theme,
            float textSize,
            u4.e_2 onSelect,
            List hymns,
            v0.a0_2 pagerState
    ) {
        this.hymn = hymn;
        this.texture = texture;
        this.theme = theme;
        this.textSize = textSize;
        this.onSelect = onSelect;
        this.hymns = hymns;
        this.pagerState = pagerState;
    }

    @Override
    public final Object j(Object col, Object c, Object i) {
        androidx.compose.foundation.layout.a_2 $this$ReadingPaperSurface = (androidx.compose.foundation.layout.a_2) col;
        v0.n_2 $composer = (v0.n_2) c;
        int $changed = ((Number) i).intValue();
        Intrinsics.checkNotNullParameter($this$ReadingPaperSurface, "$this$ReadingPaperSurface");
        // When the change mask's low bits equal 0x10 and $composer.B() returns true, it calls
        // $composer.R() and returns without emitting anything, so nothing below runs on that path.
        if (($changed & 0x11) == 0x10 && $composer.B()) {
            $composer.R();
            return kotlin.Unit.INSTANCE;
        }

        HymnItem currentHymn = hymn;
        int hymnNumber = currentHymn.number;
        String titleText = currentHymn.title;
        // Numbered hymns get a prefix: number 12 with title "Morning" yields "Hymn 12: Morning",
        // while a number of 0 or below leaves the bare title.
        if (hymnNumber > 0) {
            titleText = "Hymn " + hymnNumber + ": " + titleText;
        }

        final String finalTitle = titleText;

        final HymnItem finalHymn = currentHymn;
        List paginationHymns = hymns;
        ReadingTheme currentTheme = theme;

        final H0.o_2 modifier = H0.o_2.a;
        H0.r_2 colModifier = androidx.compose.foundation.layout.b_2.h(
                PageScrollKt.pageScroll(androidx.compose.foundation.layout.c_2.c, texture, true), 16);
        c0.s_2 columnMeasurePolicy = c0.r_2.a(c0.j_2.c,
                H0.c_2.V, $composer, 0);
        // The column setup reads the key hash, the locals and the materialized modifier first. It
        // then calls l(columnFactory) or j0() depending on $composer.O, and finally writes the
        // policy, locals, key hash and modifier through the f1.j_2 setters.
        final int columnCompoundKeyHash = $composer.P;
        v0.g0_2 columnLocals = $composer.m();
        H0.r_2 columnMaterializedModifier = H0.a_2.c(colModifier, $composer);
        f1.k_2.H.getClass();
        f1.i columnFactory = f1.j_2.b;
        $composer.Z();
        if ($composer.O) {
            $composer.l(columnFactory);
        } else {
            $composer.j0();
        }
        v0.b_2.x(columnMeasurePolicy, f1.j_2.f, $composer);
        v0.b_2.x(columnLocals, f1.j_2.e, $composer);
        final f1.h_2 columnSetCompositeKeyHash = f1.j_2.g;
        // The key hash is written only when $composer.O is true or the value from L() differs from
        // the hash read above.
        if ($composer.O || !Intrinsics.areEqual($composer.L(), columnCompoundKeyHash)) {
            Outlines.setCompositeKeyHash(columnCompoundKeyHash, $composer, columnCompoundKeyHash, columnSetCompositeKeyHash);
        }
        v0.b_2.x(columnMaterializedModifier, f1.j_2.d, $composer);
        final ReadingTheme theme = currentTheme;
        u1.m_2 hymnTextStyle = theme.bodyTextStyle;
        float finalTextSize = textSize;
        // Line height is 1.5 times the text size: a textSize of 18 gives a font size built from 18
        // and a line height built from 27, both through u3.K_2.c with the same second argument.
        long fontSizeValue = u3.K_2.c(finalTextSize, 0x100000000L);
        long lineHeightValue = u3.K_2.c(finalTextSize * 1.5f, 0x100000000L);
        H0.r_2 weightModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f);
        $composer.W(-1633490746);
        final u4.e_2 currentOnSelect = onSelect;
        // Uses | rather than || so that both g() calls always run. The cached action is replaced
        // when either call returns true or when L() returns the v0.k_2.a marker.
        boolean shouldInvalidate = $composer.g(currentOnSelect) | $composer.g(finalTitle);
        Object rememberedSelect = $composer.L();
        v0.Q_2 composerEmpty = v0.k_2.a;
        if (shouldInvalidate || rememberedSelect == composerEmpty) {
            // Captures finalTitle, which carries the "Hymn N:" prefix when the number is positive,
            // rather than the raw title.
            rememberedSelect = new SelectHymnAction(currentOnSelect, finalTitle, 0);
            $composer.g0(rememberedSelect);
        }
        u4.c_2 onSelectClick = (u4.c_2) rememberedSelect;
        $composer.p(false);
        LyricsTextKt.LyricsText(
            finalHymn.lyrics,
            onSelectClick,
            weightModifier,
            null,
            theme.textColor,
            fontSizeValue,
            lineHeightValue,
            null,
            hymnTextStyle,
            $composer,
            0x180, 0x88
        );
        // Pagination buttons
            v0.a0_2 currentPagerState = pagerState;
        // With five hymns the last index is 4. If pagerState.g() returns 0, Prev is disabled, and
        // if it returns 4, Next is disabled. An empty list has last index -1, so Next is disabled
        // for any index of 0 or more.
        boolean finalHasPrevious = currentPagerState.g() > 0;
        boolean finalHasNext = currentPagerState.g() < CollectionsKt.getLastIndex(paginationHymns);
        $composer.W(0x4c5de2);
        Object rememberedPrevious = $composer.L();
        // Unlike the other cached actions, this one is built only when L() returns the v0.k_2.a
        // marker, with no input check; otherwise the object from L() is reused.
        if (rememberedPrevious == composerEmpty) {
            rememberedPrevious = new PrevHymnAction(3, currentPagerState);
            $composer.g0(rememberedPrevious);
        }
        u4.a_2 prevPageAction = (u4.a_2) rememberedPrevious;
        $composer.p(false);
        $composer.W(-1633490746);
        // $composer.i on the hymn list decides whether a new NextHymnAction is built, so a changed
        // list leads to an action that captures the new list.
        boolean shouldInvalidateNext = $composer.i(paginationHymns);
        Object rememberedNext = $composer.L();
        if (shouldInvalidateNext || rememberedNext == composerEmpty) {
            rememberedNext = new NextHymnAction(paginationHymns, currentPagerState, 1);
            $composer.g0(rememberedNext);
        }
        u4.a_2 nextPageAction = (u4.a_2) rememberedNext;
        $composer.p(false);
        // The labels are fixed strings; the enabled flags come from the bounds checks above, not
        // from the actions.
        PrevNextRowKt.PrevNextRow(
            "Prev Hymn",
            "Next Hymn",
            finalHasPrevious,
            finalHasNext,
            prevPageAction,
            nextPageAction,
            null,
            $composer,
            0x6036
        );
        $composer.p(true);
        return kotlin.Unit.INSTANCE;
    }
}
