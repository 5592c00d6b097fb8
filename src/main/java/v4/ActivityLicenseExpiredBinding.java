package v4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_license_expired. The layout has no variables and no views with ids, so
 * there are no fields.
 */
public abstract class ActivityLicenseExpiredBinding extends ViewDataBinding {
    protected ActivityLicenseExpiredBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
