/*
 * Runs one of two deferred actions on a popup list window, chosen by kind. Kind 0 hides the list's
 * selection and lays the list out again; any other kind shows the popup again when the list needs
 * more room. Both do nothing while the window has no drop-down list.
 */
package unnamed;

import android.view.View;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final PopupListWindow owner;

    public DelayedAction(PopupListWindow popupListWindow, int i) {
        this.kind = i;
        this.owner = popupListWindow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DropDownList dropDownList = this.owner.dropDownList;
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                    return;
                }
                return;
            default:
                PopupListWindow popupListWindow = this.owner;
                View view = popupListWindow.dropDownList;
                if (view != null) {
                    // Shows the popup again only when the list is attached, holds more items than
                    // child views, and has no more children than maxVisibleItems. The input method
                    // mode is set before show.
                    if (view.isAttachedToWindow() && popupListWindow.dropDownList.getCount() > popupListWindow.dropDownList.getChildCount() && popupListWindow.dropDownList.getChildCount() <= popupListWindow.maxVisibleItems) {
                        popupListWindow.popup.setInputMethodMode(2);
                        popupListWindow.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
