/*
 * Makes DataBindingUtil's lookups reach the app's own mapper by registering it once, when this
 * mapper is constructed.
 */
package android.databinding;

/**
 * What the data-binding compiler generates for this app: the mapper that DataBindingUtil loads by
 * this name. It hands every request on to the app's own mapper, tw.pelrolio.android.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
	DataBinderMapperImpl() {
		addMapper(new tw.pelrolio.android.DataBinderMapperImpl());
	}
}
