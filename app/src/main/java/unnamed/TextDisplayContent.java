/*
 * Compose body that draws the text page from the stored text and size. Its back callback finishes
 * the stored activity, and its copy callback copies the stored text. When Compose reports
 * unchanged inputs during a skipping pass, the whole group is skipped instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.common.TextDisplayScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of TextDisplayActivity: the text page, whose back arrow closes the screen and whose
 * copy button copies the whole text.
 */
public final class TextDisplayContent implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final int textSize;
    public final TextDisplayActivity activity;

    public TextDisplayContent(String text, int textSize, TextDisplayActivity activity) {
        this.text = text;
        this.textSize = textSize;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed equal 2 only when Compose says nothing changed. Skipping
        // happens only then and while the composer is skipping; for example, changed 2 with
        // skipping true goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            TextDisplayScreenKt.TextDisplayScreen(text, textSize,
                    () -> {
                        activity.finishThis(null);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        TextDisplayActivity.copyToClipboard(activity, text);
                        return Unit.INSTANCE;
                    },
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
