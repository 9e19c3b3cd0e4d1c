/*
 * Exposes PresetValue.DEFAULT as the implicitly static final constant defaultValue.
 */
package unnamed;

public interface Defaults2 {
    PresetValue defaultValue = PresetValue.DEFAULT;
}
