package ui;

/** Stands for androidx.compose.ui.Modifier under an invented name; H0.r_2 implements it. */
public interface Modifier {
}
