/*
 * MeasureScope that adds measureItems, which takes a header and a Function2 callback.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface MeasureProvider extends MeasureScope {
    List measureItems(Object header, Function2 payloadCallback);
}
