/*
 * Click listener shared by two kinds of score buttons. Kind 0 forwards the activity, label and
 * clicked view to onOperaClick, and every other kind forwards them to onAccClick.
 */
package com.telnovan.huangmei.ui.mscore;

import android.view.View;

public final class MScoreClickListener implements View.OnClickListener {
    public final int kind;
    public final MScoreActivity activity;
    public final String label;

    /**
     * The parameters come in the order activity, label, kind, unlike the fields. The label reaches
     * whichever handler runs unchanged.
     */
    public MScoreClickListener(MScoreActivity activity, String label, int i) {
        this.kind = i;
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MScoreActivity$fetchMScore$1.onOperaClick(this.activity, this.label, view);
                return;
            default:
                MScoreActivity$fetchMScore$1.onAccClick(this.activity, this.label, view);
                return;
        }
    }
}
