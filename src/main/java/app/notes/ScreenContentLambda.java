/*
 * One SuspendTask class stands for three composable calls, chosen by the constructor used. The
 * first constructor stores id 0 and later draws ScreenContent, the third stores id 1 and draws
 * TimetableItem, and the second stores id 2 and draws ServiceOrderItem. The five shared fields are
 * untyped slots whose meaning depends on the id, and invoke casts them back in that id's layout.
 * No constructor stores its trailing changed argument, and invoke does not read changedArg.
 */
package app.notes;

import com.caldalia.fgckcommunion.data.local.TimetableEvent;

import app.content.DictionaryHolder;
import bible.BibleEdition;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.SuspendTask;
import functions.ThreeArgAction;
import app.content.ServiceOrder;
import kotlin.Function;
import kotlin.Unit;
import runtime.ComposeKt;
import runtime.Composer;
import widgets.ScreenContentKt;
import widgets.ServiceOrderKt;
import widgets.TimetableItemKt;

public final class ScreenContentLambda implements SuspendTask {
   public final int id;
   /**
    * Holds each constructor's first argument: a DictionaryHolder, a TimetableEvent or a
    * ServiceOrder.
    */
   public final Object bookIdx;
   /**
    * Holds the ScreenConfig for id 0, and a title or label String for ids 1 and 2.
    */
   public final Object data;
   public final ActionFunction text;
   /**
    * Holds the ThreeArgAction for id 0, the subtitle String for id 1 and the BibleEdition for id
    * 2.
    */
   public final Object chapterId;
   /**
    * Holds the back action for id 0, the click action for id 1 and the selection callback for id
    * 2.
    */
   public final Function bible;

   public ScreenContentLambda(DictionaryHolder holder, ScreenConfig config, ThreeArgAction onSelect, ActionFunction onChange, NoArgAction onBack, int changed) {
      this.id = 0;
      this.bookIdx = holder;
      this.data = config;
      this.chapterId = onSelect;
      this.text = onChange;
      this.bible = onBack;
   }

   public ScreenContentLambda(ServiceOrder source, String label, ActionFunction onChange, BibleEdition edition, ActionFunction onSelect, int changed) {
      this.id = 2;
      this.bookIdx = source;
      this.data = label;
      this.text = onChange;
      this.chapterId = edition;
      this.bible = onSelect;
   }

   public ScreenContentLambda(TimetableEvent event, String title, String subtitle, NoArgAction onClick, ActionFunction onChange, int changed) {
      this.id = 1;
      this.bookIdx = event;
      this.data = title;
      this.chapterId = subtitle;
      this.bible = onClick;
      this.text = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // Each branch passes a constant to updateChangedFlags instead of the incoming flags, so
         // every call in a branch sends the same value.
         int flags = ComposeKt.updateChangedFlags(24577);
         ScreenConfig config = (ScreenConfig)this.data;
         ActionFunction onChange = this.text;
         NoArgAction onBack = (NoArgAction)this.bible;
         ScreenContentKt.ScreenContent((DictionaryHolder)this.bookIdx, config, (ThreeArgAction)this.chapterId, onChange, onBack, composer, flags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int flags = ComposeKt.updateChangedFlags(3073);
         String title = (String)this.data;
         String subtitle = (String)this.chapterId;
         NoArgAction onClick = (NoArgAction)this.bible;
         ActionFunction onChange = this.text;
         TimetableItemKt.TimetableItem((TimetableEvent)this.bookIdx, title, subtitle, onClick, onChange, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int flags = ComposeKt.updateChangedFlags(199681);
         // Any id other than 0 or 1 reaches this branch. Only the second constructor sets 2, and
         // it fills chapterId with the edition and bible with the selection callback.
         BibleEdition edition = (BibleEdition)this.chapterId;
         ActionFunction onSelect = (ActionFunction)this.bible;
         ServiceOrderKt.ServiceOrderItem((ServiceOrder)this.bookIdx, (String)this.data, this.text, edition, onSelect, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
