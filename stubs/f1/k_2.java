package f1;

/** Stands for ComposeUiNode: H is its Companion, read only for a null check. */
public final class k_2 {
    public static final Object H = androidx.compose.ui.node.ComposeUiNode.Companion;

    private k_2() {
    }
}
