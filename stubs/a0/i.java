package a0;

/** Stands for androidx.compose.foundation.interaction.Interaction, the events k_2 emits. */
public interface i extends androidx.compose.foundation.interaction.Interaction {
}
