/*
 * Composable wrapper that, when invoked with a composer, forwards a title, a ModulesConfig, four
 * size bounds, a content function and five callbacks unchanged to SectionViews.contentSection.
 */
package app.data.loader;

import settings.ModulesConfig;
import ui.SectionViews;

public final class ContentSection implements u4.e_2 {

    public final String title;
    public final ModulesConfig style;
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;
    public final u4.c_2 content;
    public final u4.a_2 onClick;
    public final u4.a_2 onEdit;
    public final u4.a_2 onDismiss;
    public final u4.a_2 onSave;
    public final u4.a_2 onCancel;

    public ContentSection(String str, ModulesConfig config, int minWidth, int maxWidth, int minHeight, int maxHeight, u4.c_2 function, u4.a_2 onClick, u4.a_2 onEdit, u4.a_2 onDismiss, u4.a_2 onSave, u4.a_2 onCancel, int flags) {
        this.title = str;
        this.style = config;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.content = function;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onCancel = onCancel;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // The second argument is only null-checked through getClass, so a null throws
        // NullPointerException, and its number is otherwise ignored.
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // The changed-flags word is derived from a fixed constant rather than from the caller's
        // integer, so every call reports the same flags to contentSection, whatever the caller
        // passed.
        int changedFlags = v0.b_2.A(805306369);
        SectionViews.contentSection(this.title, this.style, this.minWidth, this.maxWidth, this.minHeight, this.maxHeight, this.content, this.onClick, this.onEdit, this.onDismiss, this.onSave, this.onCancel, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
