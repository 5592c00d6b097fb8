package app.image.option;

/**
 * Encodes resources. The encode strategy returned may depend on the given options.
 */
public interface ResourceEncoder<T> extends Encoder<resource.Resource<T>> {

    EncodeStrategy getEncoder(Options options);
}
