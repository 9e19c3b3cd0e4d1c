package com.telnovan.huangmei.ui.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// References to PicPager2Activity's handlers that its content (PicPager2ContentLambda) remembers
// and hands to the pager screen, in the order the screen takes them.

/** onPageSelected of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$1$1 extends FunctionReferenceImpl implements Function1 {
    PicPager2Activity$onCreate$4$1$1$1(PicPager2Activity activity) {
        super(1, activity, PicPager2Activity.class, "onPageSelected", "onPageSelected(I)V", 0);
    }

    @Override
    public Object invoke(Object page) {
        ((PicPager2Activity) this.receiver).onPageSelected((Integer) page);
        return Unit.INSTANCE;
    }
}

/** onBack of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$3$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$3$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onBack", "onBack()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onBack();
        return Unit.INSTANCE;
    }
}

/** onShare of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$5$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$5$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onShare", "onShare()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onShare();
        return Unit.INSTANCE;
    }
}

/** onDownload of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$6$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$6$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onDownload", "onDownload()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onDownload();
        return Unit.INSTANCE;
    }
}

/** onOpenArtist of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$7$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$7$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onOpenArtist", "onOpenArtist()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onOpenArtist();
        return Unit.INSTANCE;
    }
}

/** onOpenCharacter of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$8$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$8$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onOpenCharacter", "onOpenCharacter()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onOpenCharacter();
        return Unit.INSTANCE;
    }
}

/** onCopyAddress of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$9$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$9$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onCopyAddress", "onCopyAddress()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onCopyAddress();
        return Unit.INSTANCE;
    }
}

/** onOpenUploader of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$10$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$10$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onOpenUploader", "onOpenUploader()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onOpenUploader();
        return Unit.INSTANCE;
    }
}

/** onDelete of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$11$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$11$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onDelete", "onDelete()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onDelete();
        return Unit.INSTANCE;
    }
}

/** onPageImageLoaded of the activity, as a function reference. */
final class PicPager2Activity$onCreate$4$1$13$1 extends FunctionReferenceImpl implements Function0 {
    PicPager2Activity$onCreate$4$1$13$1(PicPager2Activity activity) {
        super(0, activity, PicPager2Activity.class, "onPageImageLoaded", "onPageImageLoaded()V", 0);
    }

    @Override
    public Object invoke() {
        ((PicPager2Activity) this.receiver).onPageImageLoaded();
        return Unit.INSTANCE;
    }
}
