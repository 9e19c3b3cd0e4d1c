/*
 * Supplies the composable body for two artist screens, chosen by variant. Variant 0 renders the
 * detail screen from ArtistActivity's values; any other value renders the list screen from
 * ArtistListActivity, followed by up to four dialogs. Each branch runs only when the composer says
 * it must, reads its values from the activity, and wraps the activity's actions in callback
 * objects remembered per activity instance, so the same objects are reused across recompositions.
 * The activity must match the variant, or the cast in that branch throws ClassCastException.
 */
package com.telnovan.huangmei.ui.artist;

import android.widget.ImageView;

import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.utils.FeatureUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArtistAction;
import unnamed.ArtistComparator;
import unnamed.ArtistListAction;
import unnamed.ArtistListValueAction;
import unnamed.Callback0;
import unnamed.Callback1;
import unnamed.Callback2;
import unnamed.Checks;
import unnamed.ComposerConstants;
import unnamed.ComposerHandle;
import unnamed.ComposerRuntime;
import unnamed.EmptyMarker;
import unnamed.LayoutParts;
import unnamed.ScreenParts;
import unnamed.StateList;
import unnamed.UiParts;
import unnamed.UnitObject;

/**
 * The composer invokes this two-argument callback with its handle and the change bits.
 */
public final class ArtistComposeContent implements Callback2 {
   /**
    * 0 selects the detail branch, and every other value selects the list branch.
    */
   public final int variant;
   /**
    * The activity is stored as BaseActivity and cast per branch, so whoever constructs this must
    * pair the activity with the matching variant.
    */
   public final BaseActivity activity;

   public ArtistComposeContent(BaseActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   /**
    * Returns UnitObject.INSTANCE on every path, including a skipped pass.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      UnitObject unit = UnitObject.INSTANCE;
      // rememberedValue returns this marker for a slot never written, which is how each block
      // below detects first composition.
      EmptyMarker empty = ComposerConstants.empty;
      BaseActivity baseActivity = this.activity;
      boolean fallback = false;
      switch (variant) {
         case 0:
            {
               ArtistActivity activity = (ArtistActivity) baseActivity;
               ComposerHandle composerHandle = (ComposerHandle) composerArg;
               int changed = (Integer) changedArg;
               int requestCode = ArtistActivity.REQUEST_NONE;
               // False only when the low two bits of changed are exactly binary 10; for example,
               // changed 6 gives false, while 7 or 0 give true. Bit 0 goes separately to
               // shouldExecute as the force flag.
               boolean shouldCompose = (changed & 3) != 2 ? true : fallback;
               int forceFlag = changed & 1;
               ComposerRuntime composer = (ComposerRuntime) composerHandle;
               // When shouldExecute returns false, the whole group is skipped and the previous
               // output stays.
               if (composer.shouldExecute(forceFlag, shouldCompose)) {
                  // Fourteen values are read here and coverUrl after the ivArtist check, all
                  // passed to artistDetailScreen in the order it lists them.
                  String artistName = (String) activity.artistName.getValue();
                  String artistAvatar = (String) activity.artistAvatar.getValue();
                  String artistIntro = (String) activity.artistIntro.getValue();
                  boolean introExpanded = (Boolean) activity.introExpanded.getValue();
                  String artistTitle = (String) activity.artistTitle.getValue();
                  String artistTroupe = (String) activity.artistTroupe.getValue();
                  String artistBirth = (String) activity.artistBirth.getValue();
                  boolean isFollowed = (Boolean) activity.isFollowed.getValue();
                  boolean isLoading = (Boolean) activity.isLoading.getValue();
                  boolean hasError = (Boolean) activity.hasError.getValue();
                  String errorMessage = (String) activity.errorMessage.getValue();
                  boolean showMenu = (Boolean) activity.showMenu.getValue();
                  boolean showShare = (Boolean) activity.showShare.getValue();
                  List artistWorks = (List) activity.artistWorks.getValue();
                  ImageView ivArtist = activity.ivArtist;
                  // ivArtist must be assigned before this body first runs; otherwise composition
                  // stops here, and Checks.throwUninitialized receives the field name.
                  if (ivArtist == null) {
                     Checks.throwUninitialized("ivArtist");
                     throw null;
                  }
                  String coverUrl = (String) activity.coverUrl.getValue();
                  // Each callback has its own remembered slot and is rebuilt only when the
                  // activity instance changes or the slot is empty. Because slots match by
                  // position, the six blocks must keep this order.
                  boolean changedFirst = composer.changedObject(activity);
                  Object rememberedFirst = composer.rememberedValue();
                  if (changedFirst || rememberedFirst == empty) {
                     rememberedFirst = new ArtistAction(activity, 1);
                     composer.updateRememberedValue(rememberedFirst);
                  }
                  Callback0 firstAction = (Callback0) rememberedFirst;
                  boolean changedSecond = composer.changedObject(activity);
                  Object rememberedSecond = composer.rememberedValue();
                  if (changedSecond || rememberedSecond == empty) {
                     rememberedSecond = new ArtistActivity$onCreate$1$1$2$1(activity);
                     composer.updateRememberedValue(rememberedSecond);
                  }
                  // secondAction is the only one-argument callback in this branch, matching the
                  // Callback1 position artistDetailScreen expects.
                  Callback1 secondAction = (Callback1) rememberedSecond;
                  boolean changedThird = composer.changedObject(activity);
                  Object rememberedThird = composer.rememberedValue();
                  if (changedThird || rememberedThird == empty) {
                     rememberedThird = new ArtistActivity$onCreate$1$1$3$1(activity);
                     composer.updateRememberedValue(rememberedThird);
                  }
                  Callback0 thirdAction = (Callback0) rememberedThird;
                  boolean changedFourth = composer.changedObject(activity);
                  Object rememberedFourth = composer.rememberedValue();
                  if (changedFourth || rememberedFourth == empty) {
                     rememberedFourth = new ArtistActivity$onCreate$1$1$4$1(activity);
                     composer.updateRememberedValue(rememberedFourth);
                  }
                  Callback0 fourthAction = (Callback0) rememberedFourth;
                  boolean changedFifth = composer.changedObject(activity);
                  Object rememberedFifth = composer.rememberedValue();
                  if (changedFifth || rememberedFifth == empty) {
                     rememberedFifth = new ArtistActivity$onCreate$1$1$5$1(activity);
                     composer.updateRememberedValue(rememberedFifth);
                  }
                  Callback0 fifthAction = (Callback0) rememberedFifth;
                  boolean changedSixth = composer.changedObject(activity);
                  Object rememberedSixth = composer.rememberedValue();
                  if (changedSixth || rememberedSixth == empty) {
                     rememberedSixth = new ArtistActivity$onCreate$1$1$6$1(activity);
                     // The sixth remembered object is cast to Callback0 only in the call below.
                     composer.updateRememberedValue(rememberedSixth);
                  }
                  ScreenParts.artistDetailScreen(artistName, artistAvatar, artistIntro, introExpanded, artistTitle, artistTroupe, artistBirth, isFollowed, isLoading,
                          hasError, errorMessage, showMenu, showShare, artistWorks, ivArtist, coverUrl, firstAction, secondAction, thirdAction,
                          fourthAction, fifthAction, (Callback0) rememberedSixth, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               // Any variant other than 0 lands here, so the activity must be an
               // ArtistListActivity.
               ArtistListActivity activity = (ArtistListActivity) baseActivity;
               ComposerHandle composerHandle = (ComposerHandle) composerArg;
               int changed = (Integer) changedArg;
               int requestCode = ArtistListActivity.REQUEST_LIST;
               boolean shouldCompose = (changed & 3) != 2;
               int forceFlag = changed & 1;
               ComposerRuntime composer = (ComposerRuntime) composerHandle;
               if (composer.shouldExecute(forceFlag, shouldCompose)) {
                  // shownArtists and categories are passed as the holders themselves, while the
                  // indexes and flags are read out as plain values for this pass.
                  StateList shownArtists = activity.shownArtists;
                  ArrayList categories = activity.categories;
                  int categoryIndex = activity.categoryIndex.getIntValue();
                  int sortIndex = activity.sortIndex.getIntValue();
                  boolean isLoading = (Boolean) activity.isLoading.getValue();
                  boolean isRefreshing = (Boolean) activity.isRefreshing.getValue();
                  // showFlower is read from FeatureUtil on every pass, not from activity state.
                  boolean showFlower = FeatureUtil.isShowArtistFlower();
                  boolean isGridView = (Boolean) activity.isGridView.getValue();
                  boolean hasMore = (Boolean) activity.hasMore.getValue();
                  // The eight list-screen callbacks use the same per-activity remember pattern.
                  // ArtistListAction and ArtistListValueAction are each reused with a different
                  // number per slot, and the value classes fill the Callback1 positions.
                  boolean changedArtistClick = composer.changedObject(activity);
                  Object rememberedArtistClick = composer.rememberedValue();
                  if (changedArtistClick || rememberedArtistClick == empty) {
                     rememberedArtistClick = new ArtistListValueAction(activity, 3);
                     composer.updateRememberedValue(rememberedArtistClick);
                  }
                  Callback1 onArtistClick = (Callback1) rememberedArtistClick;
                  boolean changedBack = composer.changedObject(activity);
                  Object rememberedBack = composer.rememberedValue();
                  if (changedBack || rememberedBack == empty) {
                     rememberedBack = new ArtistListAction(activity, 0);
                     composer.updateRememberedValue(rememberedBack);
                  }
                  Callback0 onBack = (Callback0) rememberedBack;
                  boolean changedSearch = composer.changedObject(activity);
                  Object rememberedSearch = composer.rememberedValue();
                  if (changedSearch || rememberedSearch == empty) {
                     rememberedSearch = new ArtistListAction(activity, 1);
                     composer.updateRememberedValue(rememberedSearch);
                  }
                  Callback0 onSearch = (Callback0) rememberedSearch;
                  boolean changedRefresh = composer.changedObject(activity);
                  Object rememberedRefresh = composer.rememberedValue();
                  if (changedRefresh || rememberedRefresh == empty) {
                     rememberedRefresh = new ArtistListAction(activity, 2);
                     composer.updateRememberedValue(rememberedRefresh);
                  }
                  Callback0 onRefresh = (Callback0) rememberedRefresh;
                  boolean changedLoadMore = composer.changedObject(activity);
                  Object rememberedLoadMore = composer.rememberedValue();
                  if (changedLoadMore || rememberedLoadMore == empty) {
                     rememberedLoadMore = new ArtistListAction(activity, 3);
                     composer.updateRememberedValue(rememberedLoadMore);
                  }
                  Callback0 onLoadMore = (Callback0) rememberedLoadMore;
                  boolean changedShowCategories = composer.changedObject(activity);
                  Object rememberedShowCategories = composer.rememberedValue();
                  if (changedShowCategories || rememberedShowCategories == empty) {
                     rememberedShowCategories = new ArtistListAction(activity, 4);
                     composer.updateRememberedValue(rememberedShowCategories);
                  }
                  Callback0 onShowCategories = (Callback0) rememberedShowCategories;
                  boolean changedCategorySelect = composer.changedObject(activity);
                  Object rememberedCategorySelect = composer.rememberedValue();
                  if (changedCategorySelect || rememberedCategorySelect == empty) {
                     rememberedCategorySelect = new ArtistListValueAction(activity, 0);
                     composer.updateRememberedValue(rememberedCategorySelect);
                  }
                  Callback1 onCategorySelected = (Callback1) rememberedCategorySelect;
                  boolean changedSortSelect = composer.changedObject(activity);
                  Object rememberedSortSelect = composer.rememberedValue();
                  if (changedSortSelect || rememberedSortSelect == empty) {
                     rememberedSortSelect = new ArtistListValueAction(activity, 1);
                     composer.updateRememberedValue(rememberedSortSelect);
                  }
                  // The list screen is emitted first, and each dialog after it is a sibling behind
                  // its own activity flag, so several can be present in one pass.
                  ArtistListActivityKt.ArtistListScreen(shownArtists, categories, categoryIndex, sortIndex, isLoading, isRefreshing, showFlower, isGridView, hasMore, onArtistClick, onBack, onSearch,
                          onRefresh, onLoadMore, onShowCategories, onCategorySelected, (Callback1) rememberedSortSelect, composer, 0);
                  // A shown dialog opens a replace group with its own key, while every hidden case
                  // opens the same empty-group key. composer.end(false) then closes whichever
                  // group was opened, so start and end must stay paired on both branches.
                  if ((Boolean) activity.showCategoryDialog.getValue()) {
                     composer.startReplaceGroup(-1432008221);
                     // categoryOptions is passed as the list object itself.
                     ArrayList categoryOptions = activity.categoryOptions;
                     boolean changedDismiss = composer.changedObject(activity);
                     Object rememberedDismiss = composer.rememberedValue();
                     if (changedDismiss || rememberedDismiss == empty) {
                        rememberedDismiss = new ArtistListAction(activity, 5);
                        composer.updateRememberedValue(rememberedDismiss);
                     }
                     Callback0 onDismiss = (Callback0) rememberedDismiss;
                     boolean changedSelect = composer.changedObject(activity);
                     Object rememberedSelect = composer.rememberedValue();
                     if (changedSelect || rememberedSelect == empty) {
                        rememberedSelect = new ArtistListValueAction(activity, 2);
                        composer.updateRememberedValue(rememberedSelect);
                     }
                     Callback1 onOptionSelected = (Callback1) rememberedSelect;
                     boolean changedConfirm = composer.changedObject(activity);
                     Object rememberedConfirm = composer.rememberedValue();
                     if (changedConfirm || rememberedConfirm == empty) {
                        // The confirm callback is a dedicated class rather than one of the
                        // numbered action classes.
                        rememberedConfirm = new ArtistListActivity$onCreate$1$1$11$1(activity);
                        composer.updateRememberedValue(rememberedConfirm);
                     }
                     LayoutParts.categoryDialog(categoryOptions, onDismiss, onOptionSelected, (Callback1) rememberedConfirm, composer, 0);
                  } else {
                     composer.startReplaceGroup(-1442741754);
                  }
                  composer.end(false);
                  // This check does not depend on the category dialog; when both flags are true,
                  // both dialogs are emitted in this order.
                  if ((Boolean) activity.showArtistDialog.getValue()) {
                     composer.startReplaceGroup(-1431132068);
                     boolean changedDismiss = composer.changedObject(activity);
                     Object rememberedDismiss = composer.rememberedValue();
                     if (changedDismiss || rememberedDismiss == empty) {
                        rememberedDismiss = new ArtistListAction(activity, 7);
                        composer.updateRememberedValue(rememberedDismiss);
                     }
                     Callback0 onDismiss = (Callback0) rememberedDismiss;
                     boolean changedSelect = composer.changedObject(activity);
                     Object rememberedSelect = composer.rememberedValue();
                     if (changedSelect || rememberedSelect == empty) {
                        rememberedSelect = new ArtistListValueAction(activity, 4);
                        composer.updateRememberedValue(rememberedSelect);
                     }
                     // ArtistDialog receives only the dismiss and select callbacks, no list.
                     ArtistListActivityKt.ArtistDialog(onDismiss, (Callback1) rememberedSelect, composer, 0);
                  } else {
                     composer.startReplaceGroup(-1442741754);
                  }
                  composer.end(false);
                  // The picker dialog follows the same pattern, with pickerOptions as its list.
                  if ((Boolean) activity.showPickerDialog.getValue()) {
                     composer.startReplaceGroup(-1430797795);
                     ArrayList pickerOptions = activity.pickerOptions;
                     boolean changedDismiss = composer.changedObject(activity);
                     Object rememberedDismiss = composer.rememberedValue();
                     if (changedDismiss || rememberedDismiss == empty) {
                        rememberedDismiss = new ArtistListAction(activity, 8);
                        composer.updateRememberedValue(rememberedDismiss);
                     }
                     Callback0 onDismiss = (Callback0) rememberedDismiss;
                     boolean changedSelect = composer.changedObject(activity);
                     Object rememberedSelect = composer.rememberedValue();
                     if (changedSelect || rememberedSelect == empty) {
                        rememberedSelect = new ArtistListValueAction(activity, 5);
                        composer.updateRememberedValue(rememberedSelect);
                     }
                     ArtistListActivityKt.ArtistPickerDialog(pickerOptions, onDismiss, (Callback1) rememberedSelect, composer, 0);
                  } else {
                     composer.startReplaceGroup(-1442741754);
                  }
                  composer.end(false);
                  // This is the only dialog that derives data during composition.
                  if ((Boolean) activity.showTopArtistsDialog.getValue()) {
                     composer.startReplaceGroup(-1430392563);
                     ArrayList allArtists = activity.allArtists;
                     // allArtists must be loaded before this flag is set; otherwise composition
                     // stops here, and the field name is reported.
                     if (allArtists == null) {
                        Checks.throwUninitialized("allArtists");
                        throw null;
                     }
                     // First 12 artists in sorted order
                     List topArtists = kotlin.collections.a.x0((Iterable) kotlin.collections.a.w0(allArtists, new ArtistComparator(9)), 12);
                     // topArtists is not remembered, so it is rebuilt on each pass while this
                     // dialog is shown.
                     boolean changedPick = composer.changedObject(activity);
                     Object rememberedPick = composer.rememberedValue();
                     if (changedPick || rememberedPick == empty) {
                        rememberedPick = new ArtistListValueAction(activity, 6);
                        composer.updateRememberedValue(rememberedPick);
                     }
                     Callback1 onArtistPicked = (Callback1) rememberedPick;
                     boolean changedDismiss = composer.changedObject(activity);
                     Object rememberedDismiss = composer.rememberedValue();
                     if (changedDismiss || rememberedDismiss == empty) {
                        rememberedDismiss = new ArtistListAction(activity, 9);
                        composer.updateRememberedValue(rememberedDismiss);
                     }
                     // The dialog receives both the full list and the derived top list, along with
                     // the pick and dismiss callbacks.
                     UiParts.topArtistsDialog(allArtists, topArtists, onArtistPicked, (Callback0) rememberedDismiss, composer, 0);
                  } else {
                     composer.startReplaceGroup(-1442741754);
                  }
                  composer.end(false);
               } else {
                  // A skipped pass also skips the dialog groups, which keep their last composed
                  // state.
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
