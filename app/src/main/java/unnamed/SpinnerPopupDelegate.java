/*
 * zf1 subclass built over a base oi. b returns the stored adapter, and c prepares the spinner's
 * popup.
 */
package unnamed;

public final class SpinnerPopupDelegate extends zf1 {
    public final oi spinner;
    public final li adapter;
    public SpinnerPopupDelegate(oi spinner, oi base, li adapter) {
        super(base);
        this.spinner = spinner;
        this.adapter = adapter;
    }
    @Override
    public final d94 b() {
        return adapter;
    }
    @Override
    public final boolean c() {
        oi spinner = this.spinner;
        // When the internal popup's b() is false, f.o gets the spinner's text direction and
        // alignment; c returns true either way.
        if (!spinner.getInternalPopup().b()) {
            spinner.f.o(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
