/*
 * Holds an owner type, raw type and argument array and validates them once in the constructor. The
 * argument array is copied on the way in and on the way out, so no caller can change the stored
 * arguments. Equality is delegated to LaunchKt.typesEqual against any ParameterizedType, and
 * toString renders raw<arg, arg>.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * 一个构成泛型的类型，如 {@code MyMap<String, Integer>}。
 *
 * <p>代码中交互是通过 {@link ParameterizedType} 接口。
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Require an owner type if the raw type needs it.
        if (rawType instanceof Class<?>
                && (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
            // The converse also fails: a top-level class given a non-null owner. For example,
            // Map.Entry with a null owner is rejected, and so is String with any owner.
            CoroutineErrors.fail();
            throw null;
        }

        for (Type typeArgument : typeArguments) {
            // Each argument must be non-null and pass checkTypeArgument before any field is set.
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            LaunchKt.checkTypeArgument(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType
                && LaunchKt.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // Combines the arguments, raw type and owner by XOR, with a null owner contributing 0.
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString() {
        if (typeArguments.length == 0) return LaunchKt.typeToString(rawType);
        // Capacity is a size guess of 30 characters per type; two arguments reserve 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(LaunchKt.typeToString(rawType));
        stringBuilder.append("<").append(LaunchKt.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(LaunchKt.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
