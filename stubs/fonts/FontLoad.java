// Stand-in for AndroidX core's font request (as the merged code calls it): the callback told when its font is loaded.
package fonts;

public class FontLoad {
    public Object callback;

    public FontLoad(Object callback) {
        this.callback = callback;
    }
}
