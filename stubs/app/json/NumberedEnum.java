// Stand-in for Firebase encoders' NumberedEnum: an enum encoded as its number.
package app.json;

public interface NumberedEnum {
    int getNumber();
}
