// Stands in for the inflate helper that the precompiled layout inflaters (com.by.layout) call: it
// sits in android.view so it can reach View/ViewGroup members that are protected outside it.
package android.view;

import android.widget.TextView;

public class a {

    /** Layout params of the given size, of the type the parent makes (plain ones without a parent). */
    public static Object a(ViewGroup parent, int width, int height) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        if (parent == null) {
            return params;
        }
        ViewGroup.LayoutParams generated = parent.generateLayoutParams(params);
        return parent.checkLayoutParams(generated) ? generated : params;
    }

    /** Ends the inflation of a view built in code, as LayoutInflater does after adding its children. */
    public static void a(View view) {
        view.onFinishInflate();
    }

    /** android:minWidth on a TextView. */
    public static void a(TextView textView, int minWidth) {
        textView.setMinWidth(minWidth);
    }
}
