/*
 * Action value holding one Language.
 */
package app.norvaNix;

import app.model.Language;

public final class OnSelectLanguage extends NorvaNixAction {
    public final Language language;

    public OnSelectLanguage(Language language) {
        this.language = language;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSelectLanguage)) {
            return false;
        }
        // Compares language by reference, so two actions are equal only when they hold the same
        // Language object.
        return this.language == ((OnSelectLanguage) obj).language;
    }

    public final int hashCode() {
        // Throws NullPointerException for a null language, although equals treats two null
        // languages as equal.
        return this.language.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnSelectLanguage(language=" + this.language + ")";
    }
}
