/*
 * Packs several UI callbacks into one callable object. Each secondary constructor fixes a kind
 * code and maps its arguments onto the untyped slots p0, p1, state, extra, third and fourth.
 * invoke casts those slots back according to kind. The kinds cover submitting a form, launching a
 * dictionary lookup, copying a verse to the clipboard, saving a note, starting sync, forwarding
 * sync settings and stepping through a setup flow. Because the slots are untyped, wrong arguments
 * surface only as a ClassCastException when invoke runs.
 */
package app.notes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.content.ChapterInfo
import app.content.BibleStudyState as ConfigState
import app.content.DictionaryHolder
import app.content.LookupResult
import app.content.NoteRepository
import app.content.Provider
import app.sync.runSync
import bible.BibleEdition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.ModulesConfig
import settings.RolePreset
import settings.SyncMode

// Several UI actions share this class; [kind] selects which one runs.
class NoteAction private constructor(
    private val kind: Int,
    private val p0: Any?,
    private val p1: Any?,
    private val state: MutableState<*>,
    private val extra: Any?,
    private val third: Any?,
    private val fourth: Any?
) : () -> Unit {
    /**
     * Every branch reads the state values when invoke runs, not at construction, so the action
     * sees the latest input.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val note = state
                // Kind 0 needs a non-blank first field. When it is blank, neither the submit
                // callback in p0 nor the follow-up in p1 runs.
                if (!(note.value as String).isBlank()) {
                    (p0 as (String, String, String, String) -> Unit)(
                        note.value as String,
                        (extra as MutableState<*>).value as String,
                        (third as MutableState<*>).value as String,
                        (fourth as MutableState<*>).value as String
                    )
                    (p1 as () -> Unit)()
                }
            }

            1 -> {
                // Kind 1 only launches the task in the given scope, so invoke returns before the
                // lookup finishes.
                val task = LookupTask(
                    p1 as DictionaryHolder,
                    state as MutableState<Boolean>,
                    extra as MutableState<*>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<LookupResult?>
                )
                (p0 as CoroutineScope).launch { task.run() }
            }

            2 -> {
                // Kind 2 fetches the clipboard service by its string name, and the cast assumes a
                // ClipboardManager comes back. After copying, it reports "Copied" plus the
                // reference and nulls the state slot.
                val manager = (p0 as Context).getSystemService("clipboard") as ClipboardManager
                val text = (third as ChapterInfo).text
                val reference = p1 as String
                // With reference "John 3:16", translation "KJV" and text T, the clip reads John
                // 3:16 (KJV), then a newline, then T in double quotes.
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "Bible Verse",
                        reference + " (" + (extra as String) + ")\n\"" + text + "\""
                    )
                )
                (fourth as (String) -> Unit)("Copied " + reference)
                (state as MutableState<Any?>).value = null
            }

            3 -> {
                val info = p1 as ChapterInfo
                // The note text is passed to saveNote even when blank, and the message reports a
                // blank save as a removal. The extra slot is nulled last.
                val value = state.value as String
                (p0 as NoteRepository).saveNote(info.bookIdx, info.chapter, info.verse, value)
                val message = (if ((state.value as String).isBlank()) "Removed note on " else "Saved note on ") +
                    (fourth as String)
                (third as (String) -> Unit)(message)
                (extra as MutableState<Any?>).value = null
            }

            4 -> {
                val config = state
                // Kind 4 reads the provider from the config state. On the short-passcode path it
                // sets tabState to 1 and posts a hint. Otherwise runSync gets the scope, the sync
                // state, the repository and the same message callback.
                val provider = (config.value as ConfigState).syncConfig.provider
                val onMessage = p0 as (String) -> Unit
                // Cloud sync cannot start without a passcode of at least six characters.
                if (provider == Provider.CALDALIA_CLOUD && (config.value as ConfigState).syncConfig.syncCodeOrUser.length < 6) {
                    (p1 as MutableIntState).intValue = 1
                    onMessage("Set your Sync Passcode or remote URL below, then tap Sync Now")
                } else {
                    runSync(third as CoroutineScope, extra as MutableState<*>, fourth as NoteRepository, onMessage)
                }
            }

            // The kind 5 constructor stores fourthText in p1, so it is read last to keep the
            // callback's argument order.
            5 -> {
                (p0 as (SyncMode, String, String, String, String) -> Unit)(
                    state.value as SyncMode,
                    (extra as MutableState<*>).value as String,
                    (third as MutableState<*>).value as String,
                    (fourth as MutableState<*>).value as String,
                    (p1 as MutableState<*>).value as String
                )
            }

            else -> {
                // Every kind without its own branch lands here. Successive calls move the step
                // from 0 to 1 to 2. Only a call made at step 2 or above fires the completion
                // callback, and the step is never reset here.
                val step = p1 as IntStateHolder
                if (step.intValue < 2) {
                    step.intValue = step.intValue + 1
                } else {
                    (p0 as (RolePreset, ModulesConfig, String, BibleEdition) -> Unit)(
                        state.value as RolePreset,
                        (extra as MutableState<*>).value as ModulesConfig,
                        (third as MutableState<*>).value as String,
                        (fourth as MutableState<*>).value as BibleEdition
                    )
                }
            }
        }
    }

    /**
     * Kind 3 slots: repository p0, info p1, note text in state, editing state in extra, callback
     * in third, reference in fourth.
     */
    constructor(
        repository: NoteRepository,
        info: ChapterInfo,
        reference: String,
        onMessage: (String) -> Unit,
        noteText: MutableState<*>,
        editingState: MutableState<*>
    ) : this(3, repository, info, noteText, editingState, onMessage, reference)

    /**
     * Kind 2 slots: context p0, reference p1, menu state in state, translation in extra, info in
     * third, callback in fourth.
     */
    constructor(
        context: Context,
        reference: String,
        translation: String,
        info: ChapterInfo,
        onMessage: (String) -> Unit,
        menuState: MutableState<*>
    ) : this(2, context, reference, menuState, translation, info, onMessage)

    /**
     * This is the entry for kinds 0, 1 and the setup steps. Its kind comes last here but first in
     * the primary constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        state: MutableState<*>,
        extra: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>,
        kind: Int
    ) : this(kind, first, second, state, extra, third, fourth)

    /**
     * Kind 4 puts the config state in the state slot and the tab state in p1.
     */
    constructor(
        onMessage: (String) -> Unit,
        configState: MutableState<*>,
        tabState: MutableIntState,
        scope: CoroutineScope,
        syncState: MutableState<*>,
        repository: NoteRepository
    ) : this(4, onMessage, tabState, configState, syncState, scope, repository)

    constructor(
        callback: (SyncMode, String, String, String, String) -> Unit,
        modeState: MutableState<*>,
        firstText: MutableState<*>,
        secondText: MutableState<*>,
        thirdText: MutableState<*>,
        fourthText: MutableState<*>
    ) : this(5, callback, fourthText, modeState, firstText, secondText, thirdText)
}

/**
 * This is another name for MutableIntState, used only by the setup-step branch.
 */
private typealias IntStateHolder = MutableIntState
