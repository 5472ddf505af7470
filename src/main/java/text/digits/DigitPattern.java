/*
 * Wraps a compiled regex for characters other than ASCII digits and dots; for example, in "1.2a3"
 * only "a" matches.
 */
package text.digits;

import java.io.Serializable;
import java.util.regex.Pattern;

import app.consent.LauncherChecker;

public final class DigitPattern implements Serializable {
    public final Pattern nativePattern;

    public DigitPattern() {
        // Matches every character that is neither a digit nor a dot.
        Pattern pattern = Pattern.compile("[^0-9.]");
        // compile returns a Pattern or throws, so this check only confirms that the field is set.
        LauncherChecker.checkNotNullValue(pattern, "compile(pattern)");
        this.nativePattern = pattern;
    }

    @Override
    public final String toString() {
        // Returns the source regex text, "[^0-9.]", not any matches.
        String string = this.nativePattern.toString();
        LauncherChecker.checkNotNullValue(string, "nativePattern.toString()");
        return string;
    }
}
