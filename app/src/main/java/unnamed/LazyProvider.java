/*
 * Zero-argument factory whose id, fixed at construction, selects what invoke produces. The outputs
 * are reflected hidden SQLite methods, new home and profile fragments, fresh holder and state
 * objects, shared singletons, a random UUID, a configured Gson, or an IllegalStateException for a
 * composition local that was never provided. Most cases build a new object on every call, so a
 * caller that needs a single instance must keep the result itself. Case 8 and any unlisted id
 * return null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.PathMeasure;
import android.os.CancellationSignal;

import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.home.HomeMainFragment;
import com.telnovan.huangmei.ui.home.HomeTabFragment;
import com.telnovan.huangmei.ui.profile.ProfileFragment;

import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LazyProvider implements Function0 {
    public final int id;

    public LazyProvider(int i) {
        this.id = i;
    }

    public LazyProvider(androidx.room.a source, int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        UnitObject unitObject = UnitObject.INSTANCE;
        Method method = null;
        switch (i) {
            // Looks up the non-public SQLiteDatabase.getThreadSession and makes it accessible. Any
            // failure, such as the method being absent, is swallowed and null is returned.
            case 0:
                try {
                    Method method2 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method2.setAccessible(true);
                    method = method2;
                } catch (Throwable th) {
                }
                return method;
            // Resolves beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
            // on the return type of the method held by SqliteReflection.threadSessionMethod. The
            // result is null when that method is null or either lookup throws.
            case 1:
                try {
                    Method method3 = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (method3 == null) {
                        return null;
                    }
                    Class<?> returnType = method3.getReturnType();
                    if (returnType != null) {
                        method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                    }
                } catch (Throwable th2) {
                }
                return method;
            // Cases 2 to 4 each return a new fragment instance on every call.
            case 2:
                int i2 = HomeActivity.initialFlag;
                return new HomeMainFragment();
            case 3:
                int i3 = HomeActivity.initialFlag;
                return new HomeTabFragment();
            case 4:
                int i4 = HomeActivity.initialFlag;
                return new ProfileFragment();
            case 5:
                return new IntHolder(0);
            // Cases 6, 16 and 18 throw instead of returning a value, so reading these locals
            // without a provider fails at once.
            case 6:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 7:
                ListCache listCache = HostLocals.local;
                return HostDefault.INSTANCE;
            case 8:
                return null;
            case 9:
                return new FloatHolder(48.0f);
            case 10:
                // Cases 10, 11, 22 and 26 all return the shared UnitObject.INSTANCE.
                return unitObject;
            case 11:
                return unitObject;
            case 12:
                return new androidx.compose.ui.node.b(3);
            case 13:
                return new androidx.compose.foundation.lazy.grid.b(0, 0);
            case 14:
                return new androidx.compose.foundation.lazy.b(0, 0);
            case 15:
                return new androidx.compose.foundation.lazy.staggeredgrid.b(new int[]{0}, new int[]{0});
            case 16:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 17:
                ListCache listCache2 = LayoutLocals.local;
                return LayoutDefaults.defaultValue;
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                return new androidx.compose.ui.node.b(2);
            case 20:
                return Boolean.FALSE;
            case 21:
                return EmptyValue.INSTANCE;
            case 22:
                return unitObject;
            case 23:
                return UUID.randomUUID();
            case 24:
                // The scope is cancelled right after it is created, so the caller receives a scope
                // that is already cancelled.
                CoroutineScope scope = CoreUtils.createScope(EmptyCoroutineContext.INSTANCE);
                CoreUtils.cancelScope(scope, null);
                return scope;
            case 25:
                return new DefaultState();
            case 26:
                return unitObject;
            case 27:
                return new PathMeasureWrapper(new PathMeasure());
            case 28:
                // newBuilder derives a new Gson and leaves GsonProvider's instance unchanged. The
                // added exclusion strategy applies only to serialization, not to parsing.
                return GsonProvider.get().newBuilder().addSerializationExclusionStrategy(GsonExclusions.serializationStrategy).create();
            default:
                return null;
        }
    }
}
