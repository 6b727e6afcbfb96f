/*
 * Holds an int kind and optional text. Only kind 2 changes how toString prints it.
 */
package app.tasks;

public final class TaggedValue {
    public final int kind;
    public String text;

    /**
     * Sets kind 1 and leaves text null.
     */
    public TaggedValue() {
        this.kind = 1;
    }

    public TaggedValue(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                String str = this.text;
                // For example, text "x" prints as "<x>", and null text prints as "<null>".
                return "<" + str + ">";
            default:
                return super.toString();
        }
    }
}
