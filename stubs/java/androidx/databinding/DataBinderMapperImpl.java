package androidx.databinding;

/**
 * Stands in for the mapper the data binding build step generates: DataBindingUtil creates it by
 * this name, and it hands every lookup on to the app's com.drasafen.screen.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drasafen.screen.DataBinderMapperImpl());
    }
}
