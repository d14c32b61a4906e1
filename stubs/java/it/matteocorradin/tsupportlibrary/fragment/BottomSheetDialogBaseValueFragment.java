// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.fragment;

/**
 * A bottom sheet that hands a chosen value back to its opener.
 */
public abstract class BottomSheetDialogBaseValueFragment<T> extends BottomSheetDialogBaseFragment {

    public interface BottomSheetDialogBaseValueFragmentListener<T> {
        void onCloseWithValue(T value);
    }

    protected BottomSheetDialogBaseValueFragmentListener<T> valueListener;

    public void setValueListener(BottomSheetDialogBaseValueFragmentListener<T> valueListener) {
        this.valueListener = valueListener;
    }
}
