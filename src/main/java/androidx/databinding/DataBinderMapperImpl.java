package androidx.databinding;

/** The merged mapper the data-binding generator writes into the app; DataBindingUtil loads it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.master.timewarp.DataBinderMapperImpl());
    }
}
