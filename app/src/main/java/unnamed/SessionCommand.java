/*
 * Describes a session command in one of two forms: a nonzero predefined code, or code 0 with a
 * custom action string plus extras. It converts to and from a Bundle under the keys "0", "1" and
 * "2". Equality and hashing use only the code and action, never the extras.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class SessionCommand {
    public static final ImmutableList EMPTY_COMMANDS = ImmutableList.of();
    public static final ImmutableList DEFAULT_CUSTOM_CODES = ImmutableList.of(40010);
    public static final ImmutableList PLAYER_COMMAND_CODES = ImmutableList.of(
        50000, 50001, 50002,
        50003, 50004, 50005,
        50006
    );
    public static final ImmutableList EMPTY_CODES = ImmutableList.of();

    public final String customAction;
    public final Bundle customExtras;
    public final int commandCode;

    /**
     * In the custom form commandCode stays 0 and a null action throws from getClass. The extras
     * are copied into a new Bundle, so later puts on the caller's bundle do not reach this
     * command.
     */
    public SessionCommand(Bundle extras, String customAction) {
        this.commandCode = 0;
        customAction.getClass();
        this.customAction = customAction;
        this.customExtras = new Bundle(Objects.requireNonNull(extras));
    }

    public SessionCommand(int commandCode) {
        // Code 0 marks the custom form, so the predefined constructor checks against it.
        SharedHelpers.checkArgument(commandCode != 0, "commandCode shouldn't be COMMAND_CODE_CUSTOM");
        this.commandCode = commandCode;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }

    public final Bundle toBundle() {
        int i = this.commandCode;
        Bundle bundle = new Bundle();
        // All three keys are always written. For a predefined command the action is "" and the
        // extras are Bundle.EMPTY, and fromBundle ignores both when it reads the code back.
        bundle.putInt(FIELD_COMMAND_CODE, i);
        bundle.putString(FIELD_CUSTOM_ACTION, this.customAction);
        bundle.putBundle(FIELD_CUSTOM_EXTRAS, this.customExtras);
        return bundle;
    }

    public static SessionCommand fromBundle(Bundle bundle) {
        // A missing code reads as 0, so a bundle without it takes the custom path below.
        int commandCode = bundle.getInt(FIELD_COMMAND_CODE, 0);
        if (commandCode != 0) {
            return new SessionCommand(commandCode);
        }
        String customAction = bundle.getString(FIELD_CUSTOM_ACTION);
        // A custom entry must carry an action string; a missing one throws here.
        customAction.getClass();
        Bundle customExtras = MediaUtils.normalizeBundle(bundle.getBundle(FIELD_CUSTOM_EXTRAS));
        // When no extras are stored, Bundle.EMPTY is used, and the custom constructor then copies
        // it.
        if (customExtras == null) {
            customExtras = Bundle.EMPTY;
        }
        return new SessionCommand(customExtras, customAction);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SessionCommand)) {
            return false;
        }
        SessionCommand sessionCommand = (SessionCommand) o;
        return this.commandCode == sessionCommand.commandCode
                && TextUtils.equals(this.customAction, sessionCommand.customAction);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        values[0] = customAction;
        values[1] = (Integer) commandCode;
        return Objects.hash(values);
    }

    static {
        String unused = MediaUtils.DEVICE_INFO;
        // Integer.toString in radix 36 turns 0, 1 and 2 into the keys "0", "1" and "2".
        FIELD_COMMAND_CODE = Integer.toString(0x0, 36);
        FIELD_CUSTOM_ACTION = Integer.toString(0x1, 36);
        FIELD_CUSTOM_EXTRAS = Integer.toString(0x2, 36);
    }

    public static final String FIELD_COMMAND_CODE;
    public static final String FIELD_CUSTOM_ACTION;
    public static final String FIELD_CUSTOM_EXTRAS;
}
