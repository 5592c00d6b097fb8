package com.drasafen.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import v4.ActivityLicenseExpiredBindingImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // only the layout and its binding are under test
public class DataBinderMapperImplTest {

    @Test
    public void licenseExpiredLayoutIsBoundThroughDataBindingUtil() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_license_expired);

        assertTrue(binding instanceof ActivityLicenseExpiredBindingImpl);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        TextView message = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals(activity.getString(R.string.license_expired), message.getText().toString());
    }
}
