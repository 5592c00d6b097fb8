package com.drasafen.screen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import v4.ActivityLicenseExpiredBindingImpl;

/**
 * Maps layout ids to binding classes. Only activity_license_expired is registered, so every other
 * layout id resolves to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYLICENSEEXPIRED = 1;
    /**
     * SparseIntArray.get returns 0 for an unknown key, which is why the lookups below test for
     * values above zero.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        // Mappers from dependent modules are added here so their layouts resolve as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unregistered layouts fall through and return null instead of throwing.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYLICENSEEXPIRED:
                    // The tag must match exactly; a tagged root with any other value is rejected
                    // with IllegalArgumentException.
                    if ("layout/activity_license_expired_0".equals(tag)) {
                        return new ActivityLicenseExpiredBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_license_expired is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // For multi-view layouts, an untagged first view of a registered layout throws. In every
        // other case the method returns null, because no multi-view binding exists here.
        if (!(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The root tag of a registered layout leads back to its id; any other tag gives 0.
        return "layout/activity_license_expired_0".equals(tag) ? R.layout.activity_license_expired : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }

    static {
        layoutIds.put(R.layout.activity_license_expired, LAYOUT_ACTIVITYLICENSEEXPIRED);
    }
}
