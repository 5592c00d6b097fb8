package androidx.databinding;

/**
 * Stands in for the interface the data binding build step generates. It would carry a getter for
 * each binding-adapter class with instance methods; the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
