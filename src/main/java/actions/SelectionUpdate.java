package actions;

import androidx.compose.runtime.State;
import presets.RolePresetMapper;
import settings.RolePreset;

/**
 * The setup wizard's preset choice: the preset, its modules, and the customise flag off, so the
 * modules step starts from the preset's own set.
 */
public final class SelectionUpdate implements u4.c_2 {
    public final State presetState;
    public final v0.V_2 modulesState;
    public final v0.V_2 customiseState;
    public final int id;

    public SelectionUpdate(State presetState, v0.V_2 modulesState, v0.V_2 customiseState, int id) {
        this.presetState = presetState;
        this.modulesState = modulesState;
        this.customiseState = customiseState;
        this.id = id;
    }

    @Override
    public final Object n(Object value) {
        RolePreset preset = (RolePreset) value;
        ((v0.V_2) this.presetState).setValue(preset);
        this.modulesState.setValue(RolePresetMapper.toModules(preset));
        this.customiseState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
