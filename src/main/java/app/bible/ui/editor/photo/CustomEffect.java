/*
 * Carries a caller-chosen effect name, used in place of a PhotoFilter.
 */
package app.bible.ui.editor.photo;

/** An effect named by the caller, rendered instead of a PhotoFilter. */
public class CustomEffect {
    public final String effectName;

    public CustomEffect(String effectName) {
        this.effectName = effectName;
    }
}
