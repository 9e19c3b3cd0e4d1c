/*
 * Global-layout listener that keeps one of four popup types in step with its anchor after each
 * layout pass. kind picks the popup type and how owner is cast. The spinner case shows its popup
 * once and unregisters itself. The other cases show the popup again to follow the anchor, or
 * dismiss it once the anchor can no longer be used.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public PopupLayoutListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SpinnerView spinner = (SpinnerView) obj;
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                // Removing itself makes this a one-shot listener for the spinner. A null observer
                // leaves it registered.
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View view = dropdownPopup.anchorView;
                // getGlobalVisibleRect is false when no part of the anchor is on screen, and then
                // the dropdown is dismissed. Otherwise the content width is recomputed before
                // show.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                    return;
                } else {
                    dropdownPopup.dismiss();
                    return;
                }
            case 2:
                CascadingMenuPopup cascadingPopup = (CascadingMenuPopup) obj;
                ArrayList arrayList = cascadingPopup.showingMenus;
                // Modal menus, and a menu list that is empty or not showing, are left alone.
                if (cascadingPopup.isShowing() && arrayList.size() > 0 && !((CascadingMenuInfo) arrayList.get(0)).window.isModal) {
                    View view2 = cascadingPopup.shownAnchorView;
                    if (view2 == null || !view2.isShown()) {
                        cascadingPopup.dismiss();
                        return;
                    }
                    int size = arrayList.size();
                    // Shows every open menu window again, in list order starting at index 0.
                    for (int index = 0; index < size; index++) {
                        ((CascadingMenuInfo) arrayList.get(index)).window.show();
                    }
                    return;
                }
                return;
            default:
                StandardMenuPopup standardPopup = (StandardMenuPopup) obj;
                MenuPopupWindow popupWindow = standardPopup.popup;
                // Follows the same rule as the cascading case, for a single popup window.
                if (!standardPopup.isShowing() || popupWindow.isModal) {
                    return;
                }
                View view3 = standardPopup.shownAnchorView;
                if (view3 != null && view3.isShown()) {
                    popupWindow.show();
                    return;
                } else {
                    standardPopup.dismiss();
                    return;
                }
        }
    }
}
