/*
 * Stand-in for the data-binding runtime's ViewDataBinding, which no registry here serves: only the
 * part that the app calls, the root view of a layout's binding.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
