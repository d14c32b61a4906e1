// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary;

/**
 * A value that may be missing; the action given to ifPresent runs only when it is there.
 */
public final class Optional<T> {

    public interface Action<T> {
        void apply(T value);
    }

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public void ifPresent(Action<? super T> action) {
        if (value != null) {
            action.apply(value);
        }
    }
}
