// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: only the members this app calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final MergedDataBinderMapper sMapper = new MergedDataBinderMapper();
    /**
     * Nothing here assigns this field, so it stays null; the library also offers
     * setDefaultComponent to set it.
     */
    private static DataBindingComponent sDefaultComponent;

    // The app's generated mapper is found by name, as the runtime finds feature mappers; it collects the
    // library mappers it depends on.
    private static final String APP_MAPPER = "com.ixvoro.android.teddyuser.DataBinderMapperImpl";

    static {
        try {
            sMapper.addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data-binding mapper " + APP_MAPPER, e);
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // Only the first added child is bound; the library binds through the View[] overload
            // when a merge layout adds several children.
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }
}
