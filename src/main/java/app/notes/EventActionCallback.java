/*
 * Packs many small click handlers into one NoArgAction. The integer id picks a branch, and target
 * and payload are cast to whatever that branch expects, so an id paired with the wrong objects
 * throws ClassCastException only when invoked. Most branches either pass one or more fields of an
 * object to a callback or store an object into a MutableState. One branch builds plain-text share
 * content and starts the system chooser, and one writes a note draft to the repository.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import com.caldalia.fgckcommunion.data.local.ChurchDistrict;
import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import com.caldalia.fgckcommunion.data.local.CommunionRegistration;
import com.caldalia.fgckcommunion.data.local.TimetableEvent;

import app.content.ChapterInfo;
import app.content.HeritageArticle;
import app.content.JournalNote;
import app.content.NoteDraft;
import app.content.NoteRepository;
import app.content.PceaLesson;
import app.content.ServiceOrder;
import app.parish.CountryOption;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.ThreeArgAction;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EventActionCallback implements NoArgAction {
   /**
    * Branch selector: 0 to 10 have explicit cases, and any other value, including negatives, falls
    * to the default, which stores a TimetableEvent.
    */
   public final int id;
   public final Object target;
   public final Object payload;

   public EventActionCallback(int id, Object target, Object payload) {
      this.id = id;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         String code = ((CountryOption)this.payload).code;
         ((ActionFunction)this.target).invoke(code);
         return Unit.INSTANCE;
      }
      case 1:
         ((MutableState)this.payload).setValue((ChapterInfo)this.target);
         return Unit.INSTANCE;
      case 2: {
         ChapterInfo info = (ChapterInfo)this.payload;
         Integer bookIdx = info.bookIdx;
         Integer chapter = info.chapter;
         Integer verse = info.verse;
         ((ThreeArgAction)this.target).invoke(bookIdx, chapter, verse);
         return Unit.INSTANCE;
      }
      case 3: {
         // The district's name, not the district itself, is stored into the state held in payload.
         String name = ((ChurchDistrict)this.target).name;
         ((MutableState)this.payload).setValue(name);
         return Unit.INSTANCE;
      }
      case 4: {
         String articleId = ((HeritageArticle)this.payload).id;
         ((ActionFunction)this.target).invoke(articleId);
         return Unit.INSTANCE;
      }
      case 5: {
         String lessonId = ((PceaLesson)this.payload).id;
         ((ActionFunction)this.target).invoke(lessonId);
         return Unit.INSTANCE;
      }
      case 6:
         ((MutableState)this.payload).setValue((CommunionRegistration)this.target);
         return Unit.INSTANCE;
      case 7: {
         StringBuilder builder = new StringBuilder();
         JournalNote note = (JournalNote)this.payload;
         builder.append(note.title);
         builder.append('\n');
         String sourceRef = note.sourceRef;
         // The source line is added, in parentheses, only when sourceRef is non-null and contains
         // a non-whitespace character.
         if(sourceRef != null && !StringsKt.isBlank(sourceRef)) {
            builder.append("(" + sourceRef + ")");
            builder.append('\n');
         }

         // Example: title "Grace", sourceRef "John 3" and body "Text" give "Grace\n(John
         // 3)\n\nText\n". With a blank sourceRef the same note gives "Grace\n\nText\n".
         String shareText = builder.append('\n').append(note.body).append('\n').toString();
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.TEXT", shareText);
         // The SEND intent is wrapped in a chooser titled "Share Note", and target is cast to
         // Context to start it.
         Intent chooser = Intent.createChooser(intent, "Share Note");
         ((Context)this.target).startActivity(chooser);
         return Unit.INSTANCE;
      }
      case 8: {
         NoteDraft draft = (NoteDraft)this.payload;
         String noteId = draft.id;
         ((NoteRepository)this.target).updateNote(noteId, draft.title, draft.body, "");
         return Unit.INSTANCE;
      }
      case 9:
         ((MutableState)this.payload).setValue((CommunicantMember)this.target);
         return Unit.INSTANCE;
      case 10: {
         String orderId = ((ServiceOrder)this.payload).id;
         ((ActionFunction)this.target).invoke(orderId);
         return Unit.INSTANCE;
      }
      default:
         ((MutableState)this.payload).setValue((TimetableEvent)this.target);
         return Unit.INSTANCE;
      }
   }
}
