package com.drasafen.screen;

/**
 * Component type for the scope that outlives configuration changes of an activity.
 */
public abstract class ActivityRetainedComponentBase implements F4.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, L4.a_2 {
}
