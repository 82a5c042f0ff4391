/*
 * Registers the app package's DataBinderMapperImpl in the merged mapper as soon as it is
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name (normally generated): it adds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.livraria.catolica.DataBinderMapperImpl());
    }
}
