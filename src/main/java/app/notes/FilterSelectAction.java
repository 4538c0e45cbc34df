/*
 * Gathers a set of selection handlers into one class. Each instance holds a listener and an id,
 * and invoke sends the listener the fixed value for that id: the string "ALL", null, a
 * BibleEdition, a Screen, a new ModulesConfig or a RolePreset. The listener gets whatever type its
 * id implies, so each id must be paired with a listener that accepts that value. The listener's
 * own return value is discarded, and Unit is returned.
 */
package app.notes;

import app.data.loader.Screen;
import bible.BibleEdition;
import functions.ActionFunction;
import functions.NoArgAction;
import kotlin.Unit;
import settings.ModulesConfig;
import settings.RolePreset;

public final class FilterSelectAction implements NoArgAction {
   /**
    * Ids 0 to 22 have explicit cases. 23 and any other value, including negatives, send
    * BibleEdition.KJV.
    */
   public final int id;
   public final ActionFunction selectionListener;

   /**
    * The constructor takes the listener first and the id second, the opposite of the field order.
    */
   public FilterSelectAction(ActionFunction selectionListener, int id) {
      this.id = id;
      this.selectionListener = selectionListener;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         // Sends the literal "ALL". Ids 1 to 4, 16 and 17 send null instead.
         this.selectionListener.invoke("ALL");
         return Unit.INSTANCE;
      case 1:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 2:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 3:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 4:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 5: {
         // Ids 5 and 22 both send STANDARD, and id 6 and the default both send KJV.
         BibleEdition edition = BibleEdition.STANDARD;
         this.selectionListener.invoke(edition);
         return Unit.INSTANCE;
      }
      case 6: {
         BibleEdition edition = BibleEdition.KJV;
         this.selectionListener.invoke(edition);
         return Unit.INSTANCE;
      }
      case 7: {
         // Ids 7 to 15 each map to one Screen, in this order: TIMETABLE, CHURCH_CONNECT,
         // SERVICE_BOOK, LESSONS, NOTES_SYNC, PARISH_ROLL, MODULES_SETUP, REPORTS_SETUP and ABOUT.
         Screen screen = Screen.TIMETABLE;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 8: {
         Screen screen = Screen.CHURCH_CONNECT;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 9: {
         Screen screen = Screen.SERVICE_BOOK;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 10: {
         Screen screen = Screen.LESSONS;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 11: {
         Screen screen = Screen.NOTES_SYNC;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 12: {
         Screen screen = Screen.PARISH_ROLL;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 13: {
         Screen screen = Screen.MODULES_SETUP;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 14: {
         Screen screen = Screen.REPORTS_SETUP;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 15: {
         Screen screen = Screen.ABOUT;
         this.selectionListener.invoke(screen);
         return Unit.INSTANCE;
      }
      case 16:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 17:
         this.selectionListener.invoke(null);
         return Unit.INSTANCE;
      case 18: {
         // A fresh ModulesConfig is built on every invoke. Of its thirteen boolean arguments, only
         // the seventh and eighth are true.
         ModulesConfig config = new ModulesConfig(false, false, false, false, false, false, true, true, false, false, false, false, false);
         this.selectionListener.invoke(config);
         return Unit.INSTANCE;
      }
      case 19: {
         // Ids 19, 20 and 21 send the MEMBER, CLERGY and FULL_SUITE presets in turn.
         RolePreset preset = RolePreset.MEMBER;
         this.selectionListener.invoke(preset);
         return Unit.INSTANCE;
      }
      case 20: {
         RolePreset preset = RolePreset.CLERGY;
         this.selectionListener.invoke(preset);
         return Unit.INSTANCE;
      }
      case 21: {
         RolePreset preset = RolePreset.FULL_SUITE;
         this.selectionListener.invoke(preset);
         return Unit.INSTANCE;
      }
      case 22: {
         BibleEdition edition = BibleEdition.STANDARD;
         this.selectionListener.invoke(edition);
         return Unit.INSTANCE;
      }
      default: {
         BibleEdition edition = BibleEdition.KJV;
         this.selectionListener.invoke(edition);
         return Unit.INSTANCE;
      }
      }
   }
}
