package androidx.databinding;

/**
 * The data-binding component the compiler would generate: every binding adapter in this app is
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
