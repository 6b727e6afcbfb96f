/*
 * Appends a and then b to sb and returns all of sb's text, including anything it already held.
 */
package text;

/** String building helper the build generated: appends two strings and returns the text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
