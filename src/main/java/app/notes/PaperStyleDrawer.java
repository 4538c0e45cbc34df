/*
 * Paints a paper background onto the receiver handed to n, with classId, fixed at construction,
 * picking one of two painters. With classId 0 only RULED_BOOK and OLD_BOOK produce output; any
 * other classId branches on the style's ordinal, covering six ordinals and throwing for anything
 * else. Every point and size passed to the d_2 calls is packed into one long, x or width in the
 * upper 32 bits and y or height in the lower 32, and the long from e() is unpacked the same way. n
 * returns Unit.INSTANCE whenever it does not throw.
 */
package app.notes;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import O0.F_2;
import O0.q_2;
import Q0.d_2;
import f3.g_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import u4.c_2;

public final class PaperStyleDrawer implements c_2 {
  /**
   * Selects the painter in n: 0 takes the first case, any other value the ordinal-based one.
   */
  public final int classId;
  public final PaperStyle style;

  /**
   * The style comes first and the id second, the reverse of the field order.
   */
  public PaperStyleDrawer(PaperStyle paperStyle, int i) {
    this.classId = i;
    this.style = paperStyle;
  }

  // Offsets and sizes are packed as (x bits << 32) | (y bits)
  @Override
  public final Object n(Object obj) {
    switch (this.classId) {
      case 0:
        d_2 Canvas = (d_2) obj;
        // Throws when the receiver is null, before anything is drawn.
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        if (this.style == PaperStyle.RULED_BOOK) {
          long color = F_2.d(4291091701L);
          float lineGapDp = 16;
          float lineGap = Canvas.N(lineGapDp);
          // Rows start one gap below the top and stop strictly before the height in the low half
          // of e(). If N yields 16 for a height of 100, rows fall at 16, 32, 48, 64, 80 and 96, so
          // none lands on the bottom edge.
          for (float y = lineGap; y < Float.intBitsToFloat((int) (Canvas.e() & 4294967295L)); y += lineGap) {
            // Each row spans from x 0 to the width in the high half of e().
            Canvas.R(color, ((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L)), ((((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas.e() >> 32)))) << 32) | (Float.floatToRawIntBits(y) & 4294967295L)), Canvas.N((float) 0.9));
          }
          long marginColor = F_2.d(4293302434L);
          long marginTop = (((long) Float.floatToRawIntBits(Canvas.N(14))) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
          float marginX = Canvas.N(14);
          float height = Float.intBitsToFloat((int) (Canvas.e() & 4294967295L));
          // Start and end share x = N(14) and differ only in y, 0 versus the full height.
          Canvas.R(marginColor, marginTop, (Float.floatToRawIntBits(height) & 4294967295L) | (((long) Float.floatToRawIntBits(marginX)) << 32), Canvas.N(1));
        } else if (this.style == PaperStyle.OLD_BOOK) {
          float margin = Canvas.N(5);
          long border = F_2.c(1435199554);
          long topLeft = (((long) Float.floatToRawIntBits(margin)) << 32) | (Float.floatToRawIntBits(margin) & 4294967295L);
          float width = Float.intBitsToFloat((int) (Canvas.e() >> 32)) - (margin * 2);
          float height = Float.intBitsToFloat((int) (Canvas.e() & 4294967295L)) - (margin * 2);
          // Inset sizes are clamped at zero. A width of 100 with a margin of 5 gives 90, but a
          // width of 8 gives -2, which becomes 0.
          long size = (((long) Float.floatToRawIntBits(width < 0.0f ? 0.0f : width)) << 32) | (Float.floatToRawIntBits(height < 0.0f ? 0.0f : height) & 4294967295L);
          d_2.n(Canvas, border, topLeft, size, 0.0f, new Q0.h_2(Canvas.N(1), 0.0f, 0, 0, 30), 104);
        }
        return Unit.INSTANCE;
      default:
        d_2 Canvas2 = (d_2) obj;
        Intrinsics.checkNotNullParameter(Canvas2, "$this$Canvas");
        // Branches on declaration position, so reordering PaperStyle constants changes which look
        // each style gets.
        int ordinal = this.style.ordinal();
        // Ordinals 0 and 5 draw nothing
        if (ordinal != 0) {
          if (ordinal == 1) {
            long edgeColor = F_2.c(226251561);
            // Four stops: edgeColor at 0 and 1.0, q_2.i from 0.1 to 0.9.
            d_2.q0(Canvas2, g_2.g(new Pair[]{new Pair(Float.valueOf(0.0f), new q_2(edgeColor)), new Pair(Float.valueOf(0.1f), new q_2(q_2.i)), new Pair(Float.valueOf(0.9f), new q_2(q_2.i)), new Pair(Float.valueOf(1.0f), new q_2(F_2.c(226251561)))}), 0L, 0L, 0.0f, null, 126);
          } else if (ordinal == 2) {
            Pair leftShade = new Pair(Float.valueOf(0.0f), new q_2(F_2.c(611009571)));
            long transparent = q_2.i;
            // Unlike the next call, this one also gives packed points (0,0) and (+infinity,0),
            // which differ only in the high x half. The stops run 0, 0.06, 0.94, 1.0.
            d_2.q0(Canvas2, g_2.f(Arrays.copyOf(new Pair[]{leftShade, new Pair(Float.valueOf(0.06f), new q_2(transparent)), new Pair(Float.valueOf(0.94f), new q_2(transparent)), new Pair(Float.valueOf(1.0f), new q_2(F_2.c(510346275)))}, 4), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L)), 0L, 0L, 0.0f, null, 126);
            Pair startShade = new Pair(Float.valueOf(0.0f), new q_2(F_2.c(476791843)));
            d_2.q0(Canvas2, g_2.g(new Pair[]{startShade, new Pair(Float.valueOf(0.05f), new q_2(transparent)), new Pair(Float.valueOf(0.95f), new q_2(transparent)), new Pair(Float.valueOf(1.0f), new q_2(F_2.c(577455139)))}), 0L, 0L, 0.0f, null, 126);
            // Same clamped inset as OLD_BOOK in the first case, but with N(7) instead of N(5).
            float margin2 = Canvas2.N(7);
            long border2 = F_2.c(1435199554);
            long topLeft2 = (((long) Float.floatToRawIntBits(margin2)) << 32) | (Float.floatToRawIntBits(margin2) & 4294967295L);
            float width2 = Float.intBitsToFloat((int) (Canvas2.e() >> 32)) - (margin2 * 2);
            float height2 = Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L)) - (margin2 * 2);
            long size2 = (((long) Float.floatToRawIntBits(width2 < 0.0f ? 0.0f : width2)) << 32) | (Float.floatToRawIntBits(height2 < 0.0f ? 0.0f : height2) & 4294967295L);
            d_2.n(Canvas2, border2, topLeft2, size2, 0.0f, new Q0.h_2(Canvas2.N(1), 0.0f, 0, 0, 30), 104);
            long grainColor = F_2.c(408698144);
            float spacingX = Canvas2.N(47);
            float spacingY = Canvas2.N(53);
            int column = 0;
            // Each column's dots start at one of three offsets and sizes
            for (float startX = Canvas2.N(19); startX < Float.intBitsToFloat((int) (Canvas2.e() >> 32)); startX += spacingX) {
              // The phase cycles 0, 1, 2 by column. The first y is N(17), N(30) or N(43), and the
              // size passed to G is N(1.1), N(1.5) or N(1.9), so neighbouring columns do not line
              // up.
              int phase = column % 3;
              for (float y = Canvas2.N((phase * 13) + 17); y < Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L)); y += spacingY) {
                // Unlike the other packings, this one masks x before shifting it into the high
                // half.
                d_2.G(Canvas2, grainColor, Canvas2.N((phase * 0.4f) + 1.1f), ((Float.floatToRawIntBits(y) & 4294967295L) | ((Float.floatToRawIntBits(startX) & 4294967295L) << 32)), 120);
              }
              column++;
            }
          } else if (ordinal == 3) {
            float lineStep2 = Canvas2.N(28);
            long color2 = F_2.d(4291091701L);
            // Rows repeat every N(28) from one step down and stop before the height, as in the
            // first case but with width N(1).
            for (float y = lineStep2; y < Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L)); y += lineStep2) {
              Canvas2.R(color2, ((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L)), ((((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas2.e() >> 32)))) << 32) | (Float.floatToRawIntBits(y) & 4294967295L)), Canvas2.N(1));
            }
            float marginX = Canvas2.N(24);
            long marginColor = F_2.d(4293302434L);
            Canvas2.R(marginColor, (((long) Float.floatToRawIntBits(marginX)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits(marginX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L))) & 4294967295L), Canvas2.N((float) 1.2));
            // The same margin colour passed through q_2.b with 0.5, used for the second vertical.
            long secondaryColor = q_2.b(0.5f, marginColor);
            float secondX = Canvas2.N(3);
            // Placed N(3) to the right of the first vertical, spanning the same full height, with
            // width N(0.8).
            Canvas2.R(secondaryColor, (((long) Float.floatToRawIntBits(secondX + marginX)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits(secondX + marginX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L))) & 4294967295L), Canvas2.N((float) 0.8));
          } else if (ordinal == 4) {
            float lineStep = Canvas2.N(30);
            long lineColor = F_2.c(1439283611);
            for (float y = lineStep; y < Float.intBitsToFloat((int) (Canvas2.e() & 4294967295L)); y += lineStep) {
              // Both ends are pulled in by N(12), so each row stops short of the left and right
              // edges.
              long start = (((long) Float.floatToRawIntBits(Canvas2.N(12))) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
              long end = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas2.e() >> 32)) - Canvas2.N(12))) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
              Canvas2.R(lineColor, start, end, Canvas2.N((float) 0.75));
            }
          } else if (ordinal != 5) {
            // Reached only for ordinals above 5.
            throw new NoWhenBranchMatchedException();
          }
        }
        // Also returned for ordinals 0 and 5, which skip every branch.
        return Unit.INSTANCE;
    }
  }
}
