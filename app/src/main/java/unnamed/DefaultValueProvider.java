/*
 * Produces a default value chosen by type on each invoke. Most cases return a constant, a fresh
 * object or null. Cases 3 to 7 report a missing composition local by name instead of returning.
 */
package unnamed;

import java.util.UUID;

import kotlin.text.CharDirectionality;

import okhttp3.android.AndroidDns;

public final class DefaultValueProvider implements ValueProducer {
    /**
     * Selects the case; any value above 28 falls to the default and yields null.
     */
    public final int type;

    public DefaultValueProvider(int i) {
        type = i;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        switch (type) {
            case 0:
                // Random value of at least 65536
                return kotlin.random.a.Default_2.nextInt(2147418112) + 65536;
            case 1:
                return null;
            case 2:
                return EmptyValue.INSTANCE;
            case 3:
                // Either missingLocal throws or the following throw null does, so cases 3 to 7
                // never return a value.
                LocalErrors.missingLocal("LocalConfiguration");
                throw null;
            case 4:
                LocalErrors.missingLocal("LocalContext");
                throw null;
            case 5:
                LocalErrors.missingLocal("LocalImageVectorCache");
                throw null;
            case 6:
                LocalErrors.missingLocal("LocalResourceIdCache");
                throw null;
            case 7:
                LocalErrors.missingLocal("LocalView");
                throw null;
            case 8:
                // Cases 8 and 10 give a new random UUID on every call, never a shared one.
                return UUID.randomUUID();
            case 9:
                return AndroidDns.a();
            case 10:
                return UUID.randomUUID();
            case 11:
                return "DEFAULT_TEST_TAG";
            case 12:
            case 13:
            case 14:
                // Cases 12, 13, 14 and 17 all yield the shared UnitValue instance.
                return unit;
            case 15:
                return DefaultStyle.INSTANCE;
            case 16:
                return StyleDefaults.standard;
            case 17:
                return unit;
            case 18:
                return new TintedValue(ColorUtils.fromArgb(1308617531));
            case 19:
            case 20:
                return null;
            case 21:
                return CharDirectionality.a();
            case 22:
                return 1.0F;
            case 23:
                return 0.0F;
            case 24:
                return 0.0F;
            case 25:
                // Returns a nested provider, not a number; invoking that provider yields 0.0F
                // through case 23.
                return new DefaultValueProvider(23);
            case 26:
                return ColorSetFactory.create(0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 27:
                return Boolean.TRUE;
            case 28:
                return new androidx.compose.ui.node.b(2);
            default:
                // Unlisted types give null, the same as cases 1, 19 and 20.
                return null;
        }
    }
}
