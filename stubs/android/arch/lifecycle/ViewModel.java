// Stand-in for the architecture components' ViewModel (not served by any registry).
package android.arch.lifecycle;

/**
 * There is no onCleared() here, unlike ViewModel.
 */
public abstract class ViewModel {
}
