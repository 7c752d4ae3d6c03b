package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * The view models of a {@link BaseActivity}.
 */
public class BaseViewModelStore extends ViewModelStore {
}
