/*
 * Stand-in for the data-binding runtime's DataBindingUtil, which no registry here serves: it sets
 * or inflates a layout and returns that layout's binding, the app's class
 * <package>.databinding.<LayoutName>Binding made on the root view.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(activity, content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(inflater.getContext(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Context context, View root, int layoutId) {
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString())
                    .getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            // A layout with no binding class throws here, whereas the library's lookup gives null
            // for a layout it has no binding for.
            throw new IllegalStateException("No binding for layout " + layoutId, e);
        }
    }
}
