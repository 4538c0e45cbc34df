/*
 * Renders one step of a setup flow inside an animated-content scope, where the integer target
 * picks the step: 0 gives the title step, 1 the preset step, and any other value the modules step.
 * Each branch reads current values from the shared state holders. It builds its change callbacks
 * once per composition slot and hands values plus callbacks to a SetupSteps function, so edits
 * write back into the same holders the other steps read.
 */
package app.data.loader;

import actions.SelectionUpdate;
import androidx.compose.runtime.State;
import bible.BibleEdition;
import kotlin.jvm.internal.Intrinsics;
import settings.ModulesConfig;
import settings.RolePreset;
import ui.SetupSteps;

/**
 * The six holders come from the caller and are shared across all three steps, so a value set in
 * one step is what the next step reads.
 */
public final class AnimatedContentSection implements u4.g_2 {

    public final O0.e_2 config;
    public final v0.V_2 titleState;
    public final v0.V_2 subtitleState;
    public final v0.V_2 modeState;
    public final v0.V_2 selectionState;
    public final v0.V_2 enabledState;

    public AnimatedContentSection(O0.e_2 config, v0.V_2 titleState, v0.V_2 subtitleState, v0.V_2 modeState, v0.V_2 selectionState, v0.V_2 enabledState) {
        this.config = config;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.modeState = modeState;
        this.selectionState = selectionState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        U.l_2 scope = (U.l_2) obj;
        int intValue = ((Number) obj2).intValue();
        v0.n_2 composer = (v0.n_2) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        // The composer returns this sentinel for a slot with nothing stored yet, and each
        // comparison below against it decides whether a callback must be created.
        v0.Q_2 empty = v0.k_2.a;
        if (intValue != 0) {
            v0.V_2 enabledState = this.enabledState;
            v0.V_2 selectionState = this.selectionState;
            State modeState = this.modeState;
            // Example: a target of 2, or any value other than 0 and 1, falls through to the
            // modules step.
            if (intValue != 1) {
                // Each keyed W opens a group that a later p(false) closes, and the calls must stay
                // balanced in every branch.
                composer.W(-1532289264);
                RolePreset preset = (RolePreset) modeState.getValue();
                ModulesConfig config = (ModulesConfig) selectionState.getValue();
                boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
                composer.W(5004770);
                // The first pass stores a new ResetFilterAction over the enabled holder, and later
                // recompositions read that same instance back, so the step receives a stable
                // callback.
                Object value = composer.L();
                if (value == empty) {
                    value = new ResetFilterAction(27, enabledState);
                    composer.g0(value);
                }
                u4.a_2 noArgAction = (u4.a_2) value;
                composer.p(false);
                composer.W(5004770);
                Object value2 = composer.L();
                if (value2 == empty) {
                    value2 = new StateSetter(14, selectionState);
                    composer.g0(value2);
                }
                composer.p(false);
                SetupSteps.modulesStep(preset, config, enabled, noArgAction, (u4.c_2) value2, composer, 27648);
                composer.p(false);
            } else {
                composer.W(-1532302301);
                RolePreset preset2 = (RolePreset) modeState.getValue();
                composer.W(-1746271574);
                Object value3 = composer.L();
                if (value3 == empty) {
                    // The preset callback captures the mode, selection and enabled holders
                    // together, not only the mode.
                    value3 = new SelectionUpdate(modeState, selectionState, enabledState, 9);
                    composer.g0(value3);
                }
                composer.p(false);
                SetupSteps.presetStep(preset2, (u4.c_2) value3, composer, 48);
                composer.p(false);
            }
        } else {
            composer.W(-1532316469);
            // Title and edition are read at composition time, while the two cached setters write
            // back into titleState and subtitleState respectively.
            String title = (String) this.titleState.getValue();
            v0.V_2 titleState = this.titleState;
            composer.W(5004770);
            Object value4 = composer.L();
            if (value4 == empty) {
                value4 = new StateSetter(12, titleState);
                composer.g0(value4);
            }
            composer.p(false);
            BibleEdition edition = (BibleEdition) this.subtitleState.getValue();
            v0.V_2 subtitleState = this.subtitleState;
            composer.W(5004770);
            Object value5 = composer.L();
            if (value5 == empty) {
                value5 = new StateSetter(13, subtitleState);
                composer.g0(value5);
            }
            composer.p(false);
            SetupSteps.titleStep(this.config, title, (u4.c_2) value4, edition, (u4.c_2) value5, composer, 199680);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
