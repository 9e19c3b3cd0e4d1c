/*
 * Runs one of three actions on the state object it was built with, chosen by kind. Kind 0 moves
 * the value, kind 1 stores a packed size, and any other kind resets the value to 0 and then
 * invokes n.
 */
package unnamed;

public final class SliderAction implements ComposableFunction {
    public final int kind;
    public final androidx.compose.material3.a0 state;

    public SliderAction(androidx.compose.material3.a0 a0Var, int i) {
        this.kind = i;
        this.state = a0Var;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.kind;
        UnitObject unitObject = UnitObject.INSTANCE;
        androidx.compose.material3.a0 a0Var = this.state;
        switch (i) {
            case 0:
                // Clamps the input into bounds, so 1.4 with bounds 0 to 1 becomes 1.0. When that
                // equals the current value, nothing is called and false is returned. Otherwise the
                // new value goes to the d callback if set, or else to d(n); then a is invoked if
                // set, and true is returned.
                float floatValue = ((Float) obj).floatValue();
                FloatBounds bounds = a0Var.b;
                float n = Checks.coerceIn(floatValue, bounds.start, bounds.end);
                MutableFloatValue valueState = a0Var.c;
                if (n == valueState.getFloatValue()) {
                    z = false;
                } else {
                    if (n != valueState.getFloatValue()) {
                        ComposableFunction composableFunction = a0Var.d;
                        if (composableFunction != null) {
                            composableFunction.invoke(Float.valueOf(n));
                        } else {
                            a0Var.d(n);
                        }
                    }
                    Function0 function0 = a0Var.a;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                PackedSize packedSize = (PackedSize) obj;
                // The high 32 bits go into j and the low 32 bits into k; a packed
                // 0x0000006400000032 gives 100 and 50.
                a0Var.j.setIntValue((int) (packedSize.packedValue >> 32));
                a0Var.k.setIntValue((int) (packedSize.packedValue & 4294967295L));
                return unitObject;
            default:
                // b(0.0f) runs before n is invoked.
                a0Var.b(0.0f);
                a0Var.n.invoke();
                return unitObject;
        }
    }
}
