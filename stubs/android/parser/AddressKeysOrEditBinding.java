// Stand-in for AndroidPicker's AddressJsonParser.Builder (not served by Maven): the JSON key of each field of each level.
// The same merged class is also the app's edit-dialog binding (its eight-view constructor).
package parser;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class AddressKeysOrEditBinding implements ViewBinding {
    /** Province code, name and children keys; or the dialog's root, header, cancel and text field. */
    public Object a = "code";
    public Object b = "name";
    public Object c = "cityList";
    /** City code, name and children keys; or the dialog's text field, title and OK. */
    public Object d = "code";
    public Object e = "name";
    public Object f = "areaList";
    /** District code and name keys; or the dialog's two divider lines. */
    public Object g = "code";
    public Object h = "name";

    public AddressKeysOrEditBinding() {
    }

    public AddressKeysOrEditBinding(View root, View header, View cancel, View field, View title, View ok, View heightLine, View widthLine) {
        a = root;
        b = header;
        c = cancel;
        d = field;
        e = title;
        f = ok;
        g = heightLine;
        h = widthLine;
    }

    @Override
    public View getRoot() {
        return (View) a;
    }
}
