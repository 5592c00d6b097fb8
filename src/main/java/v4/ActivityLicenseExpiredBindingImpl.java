package v4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout's text is a plain string resource, so there is nothing to bind: the root's layout tag
 * is cleared and the binding is stored on it for DataBindingUtil.getBinding.
 */
public class ActivityLicenseExpiredBindingImpl extends ActivityLicenseExpiredBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLicenseExpiredBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityLicenseExpiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
